/*
 * Wraps two strings, orderId and url, in data; only getters are provided.
 */
package com.obrozo.newbet.bean;

public class PayBean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public String orderId;
        public String url;
        public String getOrderId() { return orderId; }
        public String getUrl() { return url; }
    }
}
