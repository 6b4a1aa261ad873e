/*
 * Wraps a list of bet records in data. Each BetReasult has ints id and state, money amounts and
 * labels as strings, and a detail list of Info entries with an int result. The nested types match
 * OddsBetListBean's Bet and Detail field for field, yet they are separate classes, so one can't
 * stand in for the other without copying. Only getters exist; values come in through the public
 * fields.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class BetResultBean {
    public List<BetReasult> data;
    public List<BetReasult> getData() { return data; }
    public static class BetReasult {
        public int id;
        public int state;
        public String winMoney;
        public String icon;
        public String name;
        public String playType;
        public String money;
        public String transactionId;
        public String date;
        /**
         * Null until assigned; getDetail returns it as is.
         */
        public List<Info> detail;
        public int getId() { return id; }
        public int getState() { return state; }
        public String getWinMoney() { return winMoney; }
        public String getIcon() { return icon; }
        public String getName() { return name; }
        public String getPlayType() { return playType; }
        public String getMoney() { return money; }
        public String getTransactionId() { return transactionId; }
        public String getDate() { return date; }
        public List<Info> getDetail() { return detail; }
        public static class Info {
            public String icon;
            public String betTitle;
            public String teamNameA;
            public String teamNameB;
            public String date;
            public String odds;
            public int result;
            public String getIcon() { return icon; }
            public String getBetTitle() { return betTitle; }
            public String getTeamNameA() { return teamNameA; }
            public String getTeamNameB() { return teamNameB; }
            public String getDate() { return date; }
            public String getOdds() { return odds; }
            public int getResult() { return result; }
        }
    }
}
