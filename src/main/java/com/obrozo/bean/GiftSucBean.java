/*
 * Holds the two balances returned after a gift: ttCoin as text and ttDiamond as a BigDecimal for
 * exact decimal arithmetic.
 */
package com.obrozo.bean;

import java.math.BigDecimal;

public class GiftSucBean {
	
	private String ttCoin;
	private BigDecimal ttDiamond;
	public String getTtCoin() {
		return ttCoin;
	}
	public void setTtCoin(String ttCoin) {
		this.ttCoin = ttCoin;
	}
	public BigDecimal getTtDiamond() {
		return ttDiamond;
	}
	public void setTtDiamond(BigDecimal ttDiamond) {
		this.ttDiamond = ttDiamond;
	}

}
