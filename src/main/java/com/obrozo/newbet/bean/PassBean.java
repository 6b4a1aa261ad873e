/*
 * Mutable pass option: name, passNum, a list of odds strings, a String isSelect marker, and money
 * and winMoney kept as text.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class PassBean {
    public String name;
    public String passNum;
    /**
     * The setter keeps the caller's list itself, not a copy, so later edits to that list show
     * through getOddList.
     */
    public List<String> oddList;
    /**
     * A String marker, so selection checks need equals rather than a boolean test.
     */
    public String isSelect;
    public String money;
    public String winMoney;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPassNum() { return passNum; }
    public void setPassNum(String passNum) { this.passNum = passNum; }
    public List<String> getOddList() { return oddList; }
    public void setOddList(List<String> oddList) { this.oddList = oddList; }
    public String getIsSelect() { return isSelect; }
    public void setIsSelect(String isSelect) { this.isSelect = isSelect; }
    public String getMoney() { return money; }
    public void setMoney(String money) { this.money = money; }
    public String getWinMoney() { return winMoney; }
    public void setWinMoney(String winMoney) { this.winMoney = winMoney; }
}
