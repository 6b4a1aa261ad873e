/*
 * A callback that receives a chosen odds entry with its teams, side and event id.
 */
package com.obrozo.newbet.interfaces;

public interface MainBetLister {
    void select(String id, String oddsId, String odds, String side, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId);
}
