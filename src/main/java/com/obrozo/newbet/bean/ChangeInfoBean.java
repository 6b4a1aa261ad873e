/*
 * Models a response that reports odds changes: a code plus a list of per-game Info entries. Each
 * Info holds a gameId, a state and a GameInfo. The GameInfo joins a full odds snapshot (an
 * OddDataBean), bet info typed as IndexBean.Info.BetInfo, and a list of ChangeData records, each
 * giving one odds value before and after. The nested InData, Other, Datas, Infos and Odd classes
 * describe a second snapshot shape with extra event fields. Every nested type is a non-static
 * inner class, and every scalar field apart from code, state, isRoll, guessIsStringPass and
 * Odd.oddsId is a String with no parsing or checks.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class ChangeInfoBean {
    /**
     * code : 0
     * data : [{"gameId":"21982","gameData":{"InData":{"id":"","datas":[{"name":"全场","data":[{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}],"other":{"eventId":"21982","date":"2019-06-07 21:00:00","status":"0","teamScoreA":"0","teamScoreB":"0","eventName":"Valerenga IF VS Stromsgodset IF"}},"OutData":{"betId":"13423","eventId":"20883","articleId":"","name":"波胆","bet_lang":{"id":"","lang_id":"","bet_id":"13423","lang_type":"zh-cn","name":"波胆"}},"ChangeData":[{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"19","newOdds":"9.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"21.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"6.5000","newOdds":"7.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"53","newOdds":"16.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"9.0000","newOdds":"11.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"26.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"18.000","newOdds":"19.000"}]},"state":0}]
     */

    public int code;
    /**
     * One entry per game in the sample. The getter hands back this same list object rather than a
     * copy, so changes a caller makes through it show up in the bean.
     */
    public List<Info> data;

    /**
     * Returns the raw int as stored. No value is interpreted here, and a response that leaves code
     * out reads 0, the Java default for an int field.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<Info> getData() {
        return data;
    }

    public void setData(List<Info> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so code outside ChangeInfoBean must construct it through an
     * enclosing instance, as bean.new Info(). The same rule applies to each class nested below,
     * one level at a time.
     */
    public class Info {
        /**
         * gameId : 21982
         * gameData : {"InData":{"id":"","datas":[{"name":"全场","data":[{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}],"other":{"eventId":"21982","date":"2019-06-07 21:00:00","status":"0","teamScoreA":"0","teamScoreB":"0","eventName":"Valerenga IF VS Stromsgodset IF"}},"OutData":{"betId":"13423","eventId":"20883","articleId":"","name":"波胆","bet_lang":{"id":"","lang_id":"","bet_id":"13423","lang_type":"zh-cn","name":"波胆"}},"ChangeData":[{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"19","newOdds":"9.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"21.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"6.5000","newOdds":"7.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"53","newOdds":"16.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"9.0000","newOdds":"11.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"26.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"18.000","newOdds":"19.000"}]}
         * state : 0
         */

        public String gameId;
        /**
         * A GameInfo is itself an inner class of Info, so creating one in code needs an Info
         * instance first, as info.new GameInfo().
         */
        public GameInfo gameData;
        /**
         * An int that defaults to 0 when unset. The sample value is also 0, so a missing state
         * cannot be told apart from an explicit 0 by reading this field.
         */
        public int state;

        /**
         * gameId is a String, like ChangeData.gameId, so entries are matched with equals.
         * Comparing them with == tests object identity and can fail even for equal text.
         */
        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public GameInfo getGameData() {
            return gameData;
        }

        public void setGameData(GameInfo gameData) {
            this.gameData = gameData;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Groups three parts of one game's update: the odds snapshot in inData, the bet info in
         * outData, and the list of individual odds movements in changeData. Each part is
         * independent, and any of them may be null if not set.
         */
        public class GameInfo {
            /**
             * InData : {"id":"","datas":[{"name":"全场","data":[{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}],"other":{"eventId":"21982","date":"2019-06-07 21:00:00","status":"0","teamScoreA":"0","teamScoreB":"0","eventName":"Valerenga IF VS Stromsgodset IF"}}
             * OutData : {"betId":"13423","eventId":"20883","articleId":"","name":"波胆","bet_lang":{"id":"","lang_id":"","bet_id":"13423","lang_type":"zh-cn","name":"波胆"}}
             * ChangeData : [{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"19","newOdds":"9.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"21.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"6.5000","newOdds":"7.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"53","newOdds":"16.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"9.0000","newOdds":"11.0000"},{"gameId":"21982","oddsId":"f1acc4d3443a560ba567ab3f7637bfc0","oldOdds":"29","newOdds":"26.000"},{"gameId":"21982","oddsId":"326309c4f199ebef533bf6c35f64eb68","oldOdds":"18.000","newOdds":"19.000"}]
             */

            public OddDataBean inData;
            /**
             * Typed as IndexBean.Info.BetInfo rather than a class declared in this file. Any
             * change to that class changes what this field can hold and what getOutData returns.
             */
            public IndexBean.Info.BetInfo outData;
            /**
             * Each entry pairs one oddsId with its old and new value. In the sample the same
             * oddsId appears in several entries, so this is an ordered list of changes, not a
             * lookup keyed by id. Finding every change for one id means scanning the whole list.
             */
            public List<ChangeData> changeData;

            /**
             * Returns the top-level OddDataBean, not the nested InData class declared below. The
             * two are separate types, so an InData object cannot be stored here.
             */
            public OddDataBean getInData() {
                return inData;
            }

            public void setInData(OddDataBean inData) {
                this.inData = inData;
            }

            public IndexBean.Info.BetInfo getOutData() {
                return outData;
            }

            public void setOutData(IndexBean.Info.BetInfo outData) {
                this.outData = outData;
            }

            public List<ChangeData> getChangeData() {
                return changeData;
            }

            public void setChangeData(List<ChangeData> changeData) {
                this.changeData = changeData;
            }

            /**
             * An odds snapshot with other and datas, similar in shape to OddDataBean but a
             * distinct type. Its Other adds eventName and isRoll, and its Infos.Odd keeps oddsId
             * as an int.
             */
            public class InData {
                /**
                 * id :
                 * datas : [{"name":"全场","data":[{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}]
                 * other : {"eventId":"21982","date":"2019-06-07 21:00:00","status":"0","teamScoreA":"0","teamScoreB":"0","eventName":"Valerenga IF VS Stromsgodset IF"}
                 */

                public Other other;
                /**
                 * One entry per named group of bets; the sample has a single group. The getter
                 * returns this same list object.
                 */
                public List<Datas> datas;

                public Other getOther() {
                    return other;
                }

                public void setOther(Other other) {
                    this.other = other;
                }

                public List<Datas> getDatas() {
                    return datas;
                }

                public void setDatas(List<Datas> datas) {
                    this.datas = datas;
                }

                /**
                 * Event summary for this snapshot shape. Besides the fields in OddDataBean.Other,
                 * it carries eventName and isRoll. The two Other classes are unrelated types, so
                 * moving data between them means copying field by field.
                 */
                public class Other {
                    /**
                     * eventId : 21982
                     * date : 2019-06-07 21:00:00
                     * status : 0
                     * teamScoreA : 0
                     * teamScoreB : 0
                     * liveUrl :
                     * eventName : Valerenga IF VS Stromsgodset IF
                     */

                    public String eventId;
                    /**
                     * The date and time are kept as one string in the form yyyy-MM-dd HH:mm:ss in
                     * the sample. Sorting by time needs parsing with that pattern, or relying on
                     * this fixed-width layout to sort as text.
                     */
                    public String date;
                    public String status;
                    /**
                     * The score is text, for example "0". Integer.parseInt is needed before adding
                     * or comparing scores, and it throws NumberFormatException on null or empty
                     * input. The same applies to teamScoreB.
                     */
                    public String teamScoreA;
                    public String teamScoreB;
                    /**
                     * The sample lists this key with an empty value, so callers need to handle
                     * empty as well as null before using it as a URL.
                     */
                    public String liveUrl;
                    /**
                     * Holds both sides in one string joined by "VS" in the sample. No separate
                     * team-name fields exist, so splitting them means parsing this text.
                     */
                    public String eventName;
                    /**
                     * Not in the sample comment. As an int it reads 0 when the response omits it,
                     * and no value is given a meaning in this class.
                     */
                    public int isRoll;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getEventId() {
                        return eventId;
                    }

                    public void setEventId(String eventId) {
                        this.eventId = eventId;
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

                    public String getLiveUrl() {
                        return liveUrl;
                    }

                    public void setLiveUrl(String liveUrl) {
                        this.liveUrl = liveUrl;
                    }

                    public String getEventName() {
                        return eventName;
                    }

                    public void setEventName(String eventName) {
                        this.eventName = eventName;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }


                    /**
                     * Returns the int as stored, with no conversion to a boolean. Callers compare
                     * it against the values their own code expects.
                     */
                    public int getIsRoll() {
                        return isRoll;
                    }

                    public void setIsRoll(int isRoll) {
                        this.isRoll = isRoll;
                    }
                }

                /**
                 * One named group of bet markets; the sample group is named 全场. Its data list
                 * holds the Infos markets in response order.
                 */
                public class Datas {
                    /**
                     * name : 全场
                     * data : [{"betId":"1591654297597477134","betTitle":"波胆","odds":[{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]}]
                     */

                    public String name;
                    /**
                     * Bet markets of this group. The getter returns this same list object, so
                     * sorting or filtering it changes the bean's contents.
                     */
                    public List<Infos> data;

                    public List<Infos> getData() {
                        return data;
                    }

                    public void setData(List<Infos> data) {
                        this.data = data;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    /**
                     * One bet market in a group: an id, a title, a pass flag and the list of Odd
                     * selections that can be picked within it.
                     */
                    public class Infos {
                        /**
                         * betId : 1591654297597477134
                         * betTitle : 波胆
                         * odds : [{"changeOdds":"","isSelect":"0","oddsResult":"0：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 D 客","odds":"9.0000","win":"21.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"1：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：1","oddsName":"主 D 客","odds":"7.0000","win":"16.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：0","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"2：2","oddsName":"主 D 客","odds":"11.0000","win":"26.000","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"},{"changeOdds":"","isSelect":"0","oddsResult":"0：2","oddsName":"主 W 客","odds":"","win":"","oddsStatus":"0","oddsId":"34656c8dbd2b8092c9522a85a1be9953"}]
                         */

                        public String betId;
                        /**
                         * Title text such as 波胆 in the sample, held as given with no lookup or
                         * translation.
                         */
                        public String betTitle;
                        public List<Odd> odds;
                        /**
                         * Being an int, this field reads 0 when the response leaves it out. The
                         * sample comment does not include it.
                         */
                        public int guessIsStringPass;  // 是否是串关标识

                        public int getGuessIsStringPass() { return guessIsStringPass; }
                        public void setGuessIsStringPass(int guessIsStringPass) { this.guessIsStringPass = guessIsStringPass; }
                        /**
                         * betId stays a String. The sample id has 19 digits, far beyond the int
                         * maximum of 2147483647. It fits in a long (maximum 9223372036854775807),
                         * so numeric use needs Long.parseLong, not Integer.parseInt.
                         */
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
                        public List<Odd> getOdds() {
                            return odds;
                        }
                        public void setOdds(List<Odd> odds) {
                            this.odds = odds;
                        }

                        /**
                         * A leaner selection than OddDataBean.Odds.Odd.OddInfo. It declares no
                         * changeOdds or isSelect field, so those sample keys have nowhere to go in
                         * this class.
                         */
                        public class Odd {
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

                            public String oddsResult;
                            public String oddsName;
                            /**
                             * Decimal text such as "7.0000", or empty as in several sample
                             * entries. Double.parseDouble throws NumberFormatException on an empty
                             * string, so an empty check has to come first.
                             */
                            public String odds;
                            /**
                             * Also text, for example "16.000" beside odds "7.0000" in the sample.
                             * This class does not derive one value from the other.
                             */
                            public String win;
                            /**
                             * A String with sample value "0", so checks compare text, such as
                             * "0".equals(oddsStatus), rather than using a number.
                             */
                            public String oddsStatus;
                            /**
                             * Declared as an int, while ChangeData.oddsId and OddDataBean's
                             * OddInfo.oddsId are Strings. Matching this selection against a change
                             * record needs a conversion in one direction.
                             */
                            public int oddsId;
                            public int getOddsId() {
                                return oddsId;
                            }
                            public void setOddsId(int oddsId) {
                                this.oddsId = oddsId;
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
                            public String getOddsResult() {
                                return oddsResult;
                            }
                            public void setOddsResult(String oddsResult) {
                                this.oddsResult = oddsResult;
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
                        }
                    }
                }
            }

            /**
             * One recorded odds movement for a game. All four values are Strings, and nothing here
             * checks that oldOdds and newOdds differ.
             */
            public class ChangeData {
                /**
                 * gameId : 21982
                 * oddsId : 326309c4f199ebef533bf6c35f64eb68
                 * oldOdds : 19
                 * newOdds : 9.0000
                 */

                public String gameId;
                public String oddsId;
                /**
                 * Odds text comes with uneven precision, for example oldOdds "19" with newOdds
                 * "9.0000". Compared as strings, "19" sorts before "9.0000" because '1' comes
                 * before '9'. Only after parsing both do we get 19.0 greater than 9.0, so any
                 * comparison must parse first.
                 */
                public String oldOdds;
                /**
                 * Sample values mix precisions, for example "21.000" and "11.0000". Equal numbers
                 * can therefore be unequal strings, so an equality check on text alone can report
                 * a change where the value is the same.
                 */
                public String newOdds;

                /**
                 * Each record repeats the game id, so a ChangeData list can be grouped by game
                 * without going back to the enclosing Info.
                 */
                public String getGameId() {
                    return gameId;
                }

                public void setGameId(String gameId) {
                    this.gameId = gameId;
                }

                public String getOddsId() {
                    return oddsId;
                }

                public void setOddsId(String oddsId) {
                    this.oddsId = oddsId;
                }

                /**
                 * Returns the text as stored. Callers that display it get whatever precision the
                 * response used, such as "9.0000".
                 */
                public String getNewOdds() {
                    return newOdds;
                }

                public void setNewOdds(String newOdds) {
                    this.newOdds = newOdds;
                }

                /**
                 * Returns the value before the change as raw text. It may carry fewer decimal
                 * places than the new value, as in "6.5000" against "7.0000".
                 */
                public String getOldOdds() {
                    return oldOdds;
                }

                public void setOldOdds(String oldOdds) {
                    this.oldOdds = oldOdds;
                }
            }
        }
    }
}
