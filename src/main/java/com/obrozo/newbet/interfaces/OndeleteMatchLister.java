/*
 * A callback asking for the entry at a position to be deleted.
 */
package com.obrozo.newbet.interfaces;

public interface OndeleteMatchLister {
    void delete(int position);
}
