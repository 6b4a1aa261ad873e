/*
 * Holds a reply whose data object carries one result text, read through its getter.
 */
package com.obrozo.newbet.bean;

public class RechargeResultBean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public String result;
        public String getResult() { return result; }
    }
}
