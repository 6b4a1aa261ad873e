/*
 * Holds the user-info reply: a numeric code plus a data object with the account's id, names,
 * mobile, balance, bank card, birthday, coin, level and three betting ranges. Each getter only
 * returns its public field, and data may be null when the reply has none.
 */
package com.obrozo.newbet.bean;

public class UserBean {
    public int code;
    public Data data;
    public int getCode() { return code; }
    public Data getData() { return data; }
    public static class Data {
        public int id;
        public String name;
        public String realityName;
        public String mobile;
        /**
         * Balance and coin stay as the text that was sent, not as numbers.
         */
        public String balance;
        public String bankName;
        public String bankNum;
        public String birthday;
        public String coin;
        /**
         * Read as an int, unlike most fields here, which are text.
         */
        public int isAgent;
        public String level;
        public String levelDesc;
        /**
         * The three ranges are plain text here and are not split into bounds.
         */
        public String bettingMoneySingleRange;
        public String bettingMoneyPassRange;
        public String bettingMoneyPassSumRange;
        public int getId() { return id; }
        public String getName() { return name; }
        public String getRealityName() { return realityName; }
        public String getMobile() { return mobile; }
        public String getBalance() { return balance; }
        public String getBankName() { return bankName; }
        public String getBankNum() { return bankNum; }
        public String getBirthday() { return birthday; }
        public String getCoin() { return coin; }
        public int getIsAgent() { return isAgent; }
        public String getLevel() { return level; }
        public String getLevelDesc() { return levelDesc; }
        public String getBettingMoneySingleRange() { return bettingMoneySingleRange; }
        public String getBettingMoneyPassRange() { return bettingMoneyPassRange; }
        public String getBettingMoneyPassSumRange() { return bettingMoneyPassSumRange; }
    }
}
