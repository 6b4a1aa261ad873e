/*
 * Mutable bank entry: int id, bankName and bankNum as text, and an int bankIcon, unlike the string
 * icons elsewhere. ReachargeBean's bankInfos use this type.
 */
package com.obrozo.newbet.bean;

public class BankBean {
    public int id;
    public String bankName;
    public String bankNum;
    public int bankIcon;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankNum() { return bankNum; }
    public void setBankNum(String bankNum) { this.bankNum = bankNum; }
    public int getBankIcon() { return bankIcon; }
    public void setBankIcon(int bankIcon) { this.bankIcon = bankIcon; }
}
