/*
 * A callback that receives a clicked odds entry, its selection flag as text and its event id.
 */
package com.obrozo.newbet.interfaces;

public interface OddsListInfoOnclickLister {
    void onclick(String oddsId, String isSelect, String oddsName, String odds, String oddsBetTitle, String eventId);
}
