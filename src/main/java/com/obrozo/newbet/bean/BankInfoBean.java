/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.obrozo.newbet.bean;

public class BankInfoBean {
}
