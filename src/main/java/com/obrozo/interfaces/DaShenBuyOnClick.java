/*
 * Callback that receives the id of an item chosen to buy.
 */
package com.obrozo.interfaces;

public interface DaShenBuyOnClick {
    void Buy(String id);
}
