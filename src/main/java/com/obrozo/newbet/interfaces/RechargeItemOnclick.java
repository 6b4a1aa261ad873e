/*
 * A callback that receives a chosen recharge item's id and name.
 */
package com.obrozo.newbet.interfaces;

public interface RechargeItemOnclick {
    void onClick(int id, String name);
}
