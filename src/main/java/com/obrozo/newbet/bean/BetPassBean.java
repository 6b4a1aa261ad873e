/*
 * Constructible with no arguments; holds one private String field, betDetail.
 */
package com.obrozo.newbet.bean;

public class BetPassBean {
	public BetPassBean() {
	}
	
	private String betDetail;

}
