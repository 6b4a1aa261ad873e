/*
 * A callback that receives a chosen game's list position, id and name.
 */
package com.obrozo.newbet.interfaces;

public interface SelectGameViewHolderOnClick {
    void onClick(int position, String gameId, String name);
}
