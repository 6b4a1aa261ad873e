/*
 * Splits a response into two parts, both with getters only. data is a summary with ints sumNum,
 * passType and state and text for names, batchNumber, date and money. other carries only
 * userBanlce.
 */
package com.obrozo.newbet.bean;

public class PaySucResultBean {
    public Data data;
    public Other other;
    public Data getData() { return data; }
    public Other getOther() { return other; }
    public static class Data {
        public String icon;
        public String eventName;
        public int sumNum;
        public String batchNumber;
        public String date;
        public int passType;
        public int state;
        public String money;
        public String winMoney;
        public String getIcon() { return icon; }
        public String getEventName() { return eventName; }
        public int getSumNum() { return sumNum; }
        public String getBatchNumber() { return batchNumber; }
        public String getDate() { return date; }
        public int getPassType() { return passType; }
        public int getState() { return state; }
        public String getMoney() { return money; }
        public String getWinMoney() { return winMoney; }
    }
    public static class Other {
        /**
         * Reached through getOther, so a missing other part leaves no balance even when data is
         * filled.
         */
        public String userBanlce;
        public String getUserBanlce() { return userBanlce; }
    }
}
