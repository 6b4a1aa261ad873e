/*
 * Holds a reply of bet orders grouped by date: data is a list of date groups, each with its own
 * list of order rows, and other carries two totals for the whole reply. All fields are public and
 * each getter only returns its field, so any list or object may be null when the reply leaves it
 * out.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class SumOrderBean {
    public List<Data> data;
    public Other other;
    public List<Data> getData() { return data; }
    public Other getOther() { return other; }
    public static class Data {
        public String date;
        public List<ListData> list;
        public String getDate() { return date; }
        public List<ListData> getList() { return list; }
        public static class ListData {
            public int id;
            public String icon;
            public String eventName;
            public int sumNum;
            public String batchNumber;
            public String date;
            public int passType;
            public int state;
            /**
             * Both amounts are kept as text, so a caller must parse them before adding or
             * comparing.
             */
            public String money;
            public String winMoney;
            public int getId() { return id; }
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
    }
    public static class Other {
        public String betMoney;
        public String profitLossMoney;
        public String getBetMoney() { return betMoney; }
        public String getProfitLossMoney() { return profitLossMoney; }
    }
}
