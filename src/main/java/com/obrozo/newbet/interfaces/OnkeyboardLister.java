/*
 * Keyboard callbacks without a row position: text entry, delete, maximum amount and placing a bet
 * by type.
 */
package com.obrozo.newbet.interfaces;

public interface OnkeyboardLister {
    void onClick(String text);

    void onDelete();

    void max(String money);

    void queryBet(int type);
}
