/*
 * A callback that receives the position of a clicked key.
 */
package com.obrozo.newbet.interfaces;

public interface KeybroadLister {
    void onClick(int position);
}
