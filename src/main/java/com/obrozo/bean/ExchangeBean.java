/*
 * Holds a list of exchange records. Each has a state, shop name, date and coin value, plus a name,
 * mobile and address.
 */
package com.obrozo.bean;

import java.util.List;

public class ExchangeBean {
    public List<Data> data;
    public List<Data> getData() { return data; }
    public static class Data {
        /**
         * state and coin are kept as strings; this file sets no allowed values for them.
         */
        public String state;
        public String shopName;
        public String date;
        public String coin;
        public String name;
        public String mobile;
        public String address;
        public String getState() { return state; }
        public String getShopName() { return shopName; }
        public String getDate() { return date; }
        public String getCoin() { return coin; }
        public String getName() { return name; }
        public String getMobile() { return mobile; }
        public String getAddress() { return address; }
    }
}
