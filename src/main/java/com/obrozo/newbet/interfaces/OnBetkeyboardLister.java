/*
 * Keyboard callbacks for the row at a position: digit entry, delete, maximum amount and placing
 * the bet.
 */
package com.obrozo.newbet.interfaces;

public interface OnBetkeyboardLister {
    void onClick(int position, String num);

    void onDelete(int position);

    void max(int position, String money);

    void queryBet(int position);
}
