/*
 * Holds a reply made of a message text and a GiftSucBean payload.
 */
package com.obrozo.bean;

public class DhBean {
    public String msg;
    public GiftSucBean data;
    public String getMsg() { return msg; }
    public GiftSucBean getData() { return data; }
}
