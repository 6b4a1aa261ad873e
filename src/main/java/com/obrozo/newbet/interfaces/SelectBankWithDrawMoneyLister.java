/*
 * A callback that receives a chosen bank card's name, number and id.
 */
package com.obrozo.newbet.interfaces;

public interface SelectBankWithDrawMoneyLister {
    void seleckBank(String bankName, String bankNum, int id);
}
