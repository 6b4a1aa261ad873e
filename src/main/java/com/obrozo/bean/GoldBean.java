/*
 * Holds coin records grouped by day. Each Data has a date and its list of entries, and each entry
 * has a name, a coinChange, a date and a coin value, all strings.
 */
package com.obrozo.bean;

import java.util.List;

public class GoldBean {
    public List<Data> data;
    public List<Data> getData() { return data; }
    public static class Data {
        public String date;
        public List<Gold> list;
        public String getDate() { return date; }
        public List<Gold> getList() { return list; }
        public static class Gold {
            public String name;
            public String coinChange;
            public String date;
            public String coin;
            public String getName() { return name; }
            public String getCoinChange() { return coinChange; }
            public String getDate() { return date; }
            public String getCoin() { return coin; }
        }
    }
}
