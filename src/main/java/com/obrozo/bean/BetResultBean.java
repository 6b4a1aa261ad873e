/*
 * Holds a reply made of a numeric code and a message text.
 */
package com.obrozo.bean;

public class BetResultBean {
    public int code;
    public String msg;
    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
