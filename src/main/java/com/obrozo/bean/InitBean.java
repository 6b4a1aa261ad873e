/*
 * Holds a startup configuration payload: a switch and URL for a new bet feature, a forecast
 * switch, a money conversion ratio, a contact field, limits and switches for three payment
 * methods, a coin ratio, payment and betting option strings, a betting range, and upgrade details.
 * Every member is a plain field with a getter and setter and no checks. Ratios, limits and ranges
 * are kept as strings, so the caller must parse them before doing any arithmetic.
 */
package com.obrozo.bean;

public class InitBean {
	
	/**
	 * The first five fields declared here, including moneyConvertRatio and qq, are public while
	 * the rest are private; all have accessors, so direct access and setters change the same
	 * value.
	 */
	public int newBetSwitch;
	public String newBetUrl;
	public int forecastSwitch;
	/**
	 * These accessors appear before the field's declaration further down, which Java allows for
	 * fields used inside methods.
	 */
	public String getMoneyConvertRatio() {
		return moneyConvertRatio;
	}

	public void setMoneyConvertRatio(String moneyConvertRatio) {
		this.moneyConvertRatio = moneyConvertRatio;
	}

	public String moneyConvertRatio;
	public String qq;
	private String aliPayLimit;
	/**
	 * The switch fields are ints that stay 0 if never set, so an absent switch reads the same as
	 * an explicit 0.
	 */
	private int aliPaySwitch;
	private String unionPayLimit;
	private int unionPaySwitch;
	private String weiXinPayLimit;
	private int weiXinPaySwitch;
	/**
	 * The field name is a lowercase t followed by an uppercase C, so its accessors are spelled
	 * gettCoinConvertRatio and settCoinConvertRatio.
	 */
	private String tCoinConvertRatio;
	private String payOptions;
	private String bettingOptions;
	private String bettingRange;
	private int upgradeType;// 升级类型
	private String upgradeUrl;// 升级url
	private String upgradeVersion;// 升级版本
	private String upgradeDesc;

	public int getNewBetSwitch() {
		return newBetSwitch;
	}

	public void setNewBetSwitch(int newBetSwitch) {
		this.newBetSwitch = newBetSwitch;
	}

	public String getNewBetUrl() {
		return newBetUrl;
	}

	public void setNewBetUrl(String newBetUrl) {
		this.newBetUrl = newBetUrl;
	}

	public int getForecastSwitch() {
		return forecastSwitch;
	}

	public void setForecastSwitch(int forecastSwitch) {
		this.forecastSwitch = forecastSwitch;
	}

	public String getQq() {
		return qq;
	}
	
	public void setQq(String qq) {
		this.qq = qq;
	}
	
	public String getWeiXinPayLimit() {
		return weiXinPayLimit;
	}

	public void setWeiXinPayLimit(String weiXinPayLimit) {
		this.weiXinPayLimit = weiXinPayLimit;
	}

	public int getWeiXinPaySwitch() {
		return weiXinPaySwitch;
	}
	 
	public void setWeiXinPaySwitch(int weiXinPaySwitch) {
		this.weiXinPaySwitch = weiXinPaySwitch;
	}

	public String getAliPayLimit() {
		return aliPayLimit;
	}

	public void setAliPayLimit(String aliPayLimit) {
		this.aliPayLimit = aliPayLimit;
	}

	public int getAliPaySwitch() {
		return aliPaySwitch;
	}

	public void setAliPaySwitch(int aliPaySwitch) {
		this.aliPaySwitch = aliPaySwitch;
	}

	public String getUnionPayLimit() {
		return unionPayLimit;
	}

	public void setUnionPayLimit(String unionPayLimit) {
		this.unionPayLimit = unionPayLimit;
	}

	public int getUnionPaySwitch() {
		return unionPaySwitch;
	}

	public void setUnionPaySwitch(int unionPaySwitch) {
		this.unionPaySwitch = unionPaySwitch;
	}

	public String gettCoinConvertRatio() {
		return tCoinConvertRatio;
	}

	public void settCoinConvertRatio(String tCoinConvertRatio) {
		this.tCoinConvertRatio = tCoinConvertRatio;
	}

	public String getPayOptions() {
		return payOptions;
	}

	public void setPayOptions(String payOptions) {
		this.payOptions = payOptions;
	}

	public String getBettingOptions() {
		return bettingOptions;
	}

	public void setBettingOptions(String bettingOptions) {
		this.bettingOptions = bettingOptions;
	}

	public String getBettingRange() {
		return bettingRange;
	}

	public void setBettingRange(String bettingRange) {
		this.bettingRange = bettingRange;
	}

	public int getUpgradeType() {
		return upgradeType;
	}

	public void setUpgradeType(int upgradeType) {
		this.upgradeType = upgradeType;
	}

	public String getUpgradeUrl() {
		return upgradeUrl;
	}

	public void setUpgradeUrl(String upgradeUrl) {
		this.upgradeUrl = upgradeUrl;
	}

	public String getUpgradeVersion() {
		return upgradeVersion;
	}

	public void setUpgradeVersion(String upgradeVersion) {
		this.upgradeVersion = upgradeVersion;
	}

	public String getUpgradeDesc() {
		return upgradeDesc;
	}

	public void setUpgradeDesc(String upgradeDesc) {
		this.upgradeDesc = upgradeDesc;
	}
}
