/*
 * Callback that passes the position of a clicked item to its listener.
 */
package com.obrozo.interfaces;

public interface ViewHolderItemOnClick {
    void onClick(int position);
}
