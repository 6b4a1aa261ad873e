/*
 * Models an odds response: a code and msg, an event summary in other, and two lists of Odds
 * groups, data and datas, with separate accessors. Each Odds group has a name and a list of Odd
 * bet markets. Each Odd has a bet id, a title, a pass flag and a list of OddInfo selections whose
 * odds and win amounts are held as strings. Every nested type is a non-static inner class, so
 * creating one in code needs an enclosing instance. Nothing here parses or validates values.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class OddDataBean {
    /**
     * id :
     * datas : [{"name":"全场","data":[{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}]
     * other : {"eventId":"21982","date":"2019-06-07 21:00:00","status":"0","teamScoreA":"0","teamScoreB":"0","eventName":"Valerenga IF VS Stromsgodset IF"}
     */

    public int code;
    /**
     * Empty in the sample. Being a String, it reads null rather than empty when the key is
     * missing.
     */
    public String id;
    public String msg;
    /**
     * This Other has no eventName or isRoll, unlike the Other nested in ChangeInfoBean. The two
     * are unrelated types, so data moves between them only by copying each field.
     */
    public Other other;
    /**
     * Separate from datas, though of the same type. Setting one leaves the other untouched and
     * possibly null, so a reader must use whichever list the response filled.
     */
    public List<Odds> data;
    /**
     * The sample comment lists its groups under datas. The getter returns this same list object
     * rather than a copy.
     */
    public List<Odds> datas;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<Odds> getData() { return data; }
    public void setData(List<Odds> data) { this.data = data; }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public Other getOther() {
        return other;
    }
    public void setOther(Other other) {
        this.other = other;
    }
    public List<Odds> getDatas() { return datas; }
    public void setDatas(List<Odds> datas) { this.datas = datas; }

    /**
     * One named group of bets, for example 全场 in the sample, holding a list of Odd markets in
     * response order.
     */
    public class Odds {
        /**
         * name : 全场
         * data : [{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}]
         */

        public String name;
        /**
         * The getter returns this same list object, so changes made through it show up in the
         * group.
         */
        public List<Odd> data;
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public List<Odd> getData() {
            return data;
        }
        public void setData(List<Odd> data) {
            this.data = data;
        }

        /**
         * One bet market, with its id, title, pass flag and list of selections. It is an inner
         * class of Odds, so it needs an Odds instance to construct, as odds.new Odd().
         */
        public class Odd {
            /**
             * betId : 1591654297597477134
             * betTitle : 波胆
             * odds : [{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]
             */

            public String betId;
            public String betTitle;
            /**
             * Each entry is one selectable outcome. The list is returned as the same object by
             * getOdds.
             */
            public List<OddInfo> odds;
            public String getBetId() {
                return betId;
            }
            public void setBetId(String betId) {
                this.betId = betId;
            }
            public String getBetTitle() {
                return betTitle;
            }
            public void setBetTitle(String betTitle) {
                this.betTitle = betTitle;
            }
            public List<OddInfo> getOdds() {
                return odds;
            }
            public void setOdds(List<OddInfo> odds) {
                this.odds = odds;
            }
            /**
             * An int, so it reads 0 when the response leaves it out; the sample comment does not
             * include it.
             */
            public int guessIsStringPass;  // 是否是串关标识
            public int getGuessIsStringPass() { return guessIsStringPass; }
            public void setGuessIsStringPass(int guessIsStringPass) { this.guessIsStringPass = guessIsStringPass; }

            /**
             * One selectable outcome. Every field is a String, including isSelect and oddsStatus,
             * whose sample values are "0". Checks therefore compare text, such as
             * "0".equals(isSelect), and do not parse a number.
             */
            public class OddInfo {
                /**
                 * changeOdds :
                 * isSelect : 0
                 * oddsResult : 0：0
                 * oddsName : 主 W 客
                 * odds :
                 * win :
                 * oddsStatus : 0
                 * oddsId : 34656c8dbd2b8092c9522a85a1be9953
                 */

                public String changeOdds;
                /**
                 * Text flag with sample value "0". It has a setter, so a caller can change it on
                 * this object in place.
                 */
                public String isSelect;
                public String oddsResult;
                public String oddsName;
                /**
                 * Decimal text such as "9.0000", or empty as in several sample entries.
                 * Double.parseDouble throws NumberFormatException on an empty string, so an empty
                 * check has to come first.
                 */
                public String odds;
                /**
                 * Also text, for example "21.000" beside odds "9.0000" in the sample. This class
                 * does not derive one value from the other.
                 */
                public String win;
                public String oddsStatus;
                /**
                 * A String, the same type as ChangeInfoBean's ChangeData.oddsId, so a selection
                 * can be matched to its change records with equals.
                 */
                public String oddsId;

                /**
                 * Empty in the sample. It is returned as stored, so callers handle both empty and
                 * null.
                 */
                public String getChangeOdds() {
                    return changeOdds;
                }

                public void setChangeOdds(String changeOdds) {
                    this.changeOdds = changeOdds;
                }

                public String getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(String isSelect) {
                    this.isSelect = isSelect;
                }

                public String getOddsResult() {
                    return oddsResult;
                }

                public void setOddsResult(String oddsResult) {
                    this.oddsResult = oddsResult;
                }

                public String getOddsName() {
                    return oddsName;
                }

                public void setOddsName(String oddsName) {
                    this.oddsName = oddsName;
                }

                public String getOdds() {
                    return odds;
                }

                public void setOdds(String odds) {
                    this.odds = odds;
                }

                public String getWin() {
                    return win;
                }

                public void setWin(String win) {
                    this.win = win;
                }

                public String getOddsStatus() {
                    return oddsStatus;
                }

                public void setOddsStatus(String oddsStatus) {
                    this.oddsStatus = oddsStatus;
                }

                public String getOddsId() {
                    return oddsId;
                }

                public void setOddsId(String oddsId) {
                    this.oddsId = oddsId;
                }
            }
        }
    }

    /**
     * Event summary held entirely as strings. Scores and status come back as text such as "0" and
     * must be parsed before doing arithmetic on them.
     */
    public class Other {
        /**
         * eventId : 21982
         * date : 2019-06-07 21:00:00
         * status : 0
         * teamScoreA : 0
         * teamScoreB : 0
         * liveUrl :
         */

        public String eventId;
        /**
         * The date and time are in one string in the form yyyy-MM-dd HH:mm:ss in the sample.
         * Sorting by time needs parsing with that pattern, or relying on the fixed-width layout.
         */
        public String date;
        public String status;
        /**
         * The score is text. Integer.parseInt turns "0" into 0, but it throws
         * NumberFormatException on null or empty input. The same applies to teamScoreB.
         */
        public String teamScoreA;
        public String teamScoreB;
        /**
         * Not in the sample comment's JSON but listed there with no value, so callers check for
         * null and empty before opening it.
         */
        public String liveUrl;
        public String getLiveUrl() {
            return liveUrl;
        }
        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }
        public String getEventId() {
            return eventId;
        }
        public void setEventId(String eventId) {
            this.eventId = eventId;
        }
        public String getDate() {
            return date;
        }
        public void setDate(String date) {
            this.date = date;
        }
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public String getTeamScoreA() {
            return teamScoreA;
        }
        public void setTeamScoreA(String teamScoreA) {
            this.teamScoreA = teamScoreA;
        }
        public String getTeamScoreB() {
            return teamScoreB;
        }
        public void setTeamScoreB(String teamScoreB) {
            this.teamScoreB = teamScoreB;
        }
    }
}
