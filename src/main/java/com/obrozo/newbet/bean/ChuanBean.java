/*
 * Pairs an odds value with a name, cName, both stored as Strings that stay null until their
 * setters run.
 */
package com.obrozo.newbet.bean;

public class ChuanBean {
	/**
	 * 保存串信息数据
	 */
	public ChuanBean() {
	}

	public String getOdds() {
		return odds;
	}

	public void setOdds(String odds) {
		this.odds = odds;
	}
	
	public String odds;
	public String cName;

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

}
