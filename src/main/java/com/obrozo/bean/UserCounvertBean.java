/*
 * Holds only the nested Data type: a record with a transactionId, an int result, and money, date
 * and type as strings.
 */
package com.obrozo.bean;

public class UserCounvertBean {
    public static class Data {
        public String transactionId;
        public int result;
        public String money;
        public String date;
        public String type;
        public String getTransactionId() { return transactionId; }
        public int getResult() { return result; }
        public String getMoney() { return money; }
        public String getDate() { return date; }
        public String getType() { return type; }
    }
}
