/*
 * Holds a recharge reply whose data carries a single URL.
 */
package com.obrozo.bean;

public class RechargeBean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public String url;
        public String getUrl() { return url; }
    }
}
