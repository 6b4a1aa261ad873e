/*
 * Mutable record of one chosen bet: its id, eventId and oddsId, the odds with their name and
 * title, both team names, and an isChangeOdd marker. Every field is a String with a plain getter
 * and setter, so numbers such as odds must be parsed before use.
 */
package com.obrozo.newbet.bean;

public class BetInfoBean {
    public String id;
    public String eventId;
    public String oddsId;
    /**
     * Held as text, so "1.85" and "1.850" differ under equals even though they parse to the same
     * value.
     */
    public String odds;
    public String oddsName;
    public String oddsBetTitle;
    public String teamA;
    public String teamB;
    public String isChangeOdd;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getOddsId() { return oddsId; }
    public void setOddsId(String oddsId) { this.oddsId = oddsId; }
    public String getOdds() { return odds; }
    public void setOdds(String odds) { this.odds = odds; }
    public String getOddsName() { return oddsName; }
    public void setOddsName(String oddsName) { this.oddsName = oddsName; }
    public String getOddsBetTitle() { return oddsBetTitle; }
    public void setOddsBetTitle(String oddsBetTitle) { this.oddsBetTitle = oddsBetTitle; }
    public String getTeamA() { return teamA; }
    public void setTeamA(String teamA) { this.teamA = teamA; }
    public String getTeamB() { return teamB; }
    public void setTeamB(String teamB) { this.teamB = teamB; }
    public String getIsChangeOdd() { return isChangeOdd; }
    public void setIsChangeOdd(String isChangeOdd) { this.isChangeOdd = isChangeOdd; }
}
