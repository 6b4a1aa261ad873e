/*
 * Holds a single OddsBetListBean.OddBet.Bet in data, which stays null until setData is called.
 */
package com.obrozo.newbet.bean;

public class BetInfoListBean {
	
	public OddsBetListBean.OddBet.Bet data;
	
	public BetInfoListBean() {
	}

	public OddsBetListBean.OddBet.Bet getData() {
		return this.data;
	}

	public void setData(OddsBetListBean.OddBet.Bet data) {
		this.data = data;
	}
}
