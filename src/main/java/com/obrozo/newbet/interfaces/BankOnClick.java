/*
 * A callback that receives the name of a chosen bank.
 */
package com.obrozo.newbet.interfaces;

public interface BankOnClick {
    void selectBank(String bankName);
}
