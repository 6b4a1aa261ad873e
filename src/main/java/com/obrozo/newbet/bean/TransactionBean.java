/*
 * Holds a reply of transactions grouped by date: data lists the date groups, and each group lists
 * its entries with name, amount, id, time, pay type and result, all as text.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class TransactionBean {
    public List<InfoBean> data;
    public List<InfoBean> getData() { return data; }
    public static class InfoBean {
        public String date;
        public List<Info> list;
        public String getDate() { return date; }
        public List<Info> getList() { return list; }
        public static class Info {
            public String name;
            /**
             * The amount is text, so it must be parsed before any arithmetic.
             */
            public String money;
            public String transactionId;
            public String date;
            public String payType;
            public String result;
            public String getName() { return name; }
            public String getMoney() { return money; }
            public String getTransactionId() { return transactionId; }
            public String getDate() { return date; }
            public String getPayType() { return payType; }
            public String getResult() { return result; }
        }
    }
}
