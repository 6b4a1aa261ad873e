/*
 * A callback that receives a chosen date as text.
 */
package com.obrozo.newbet.interfaces;

public interface SelectDateOnClick {
    void selectDate(String date);
}
