/*
 * Holds an agent summary: data carries three money totals as strings plus lists of withdrawals and
 * promotions, each a small record of string fields. Nothing here has setters, so values arrive
 * only through the public fields. Amounts stay text, leaving any parsing or arithmetic to callers.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class AgentBean {
    public Agent data;
    public Agent getData() { return data; }
    public static class Agent {
        public String agentCostMoneyTotal;
        public String agentCommissionMoney;
        public String agentCommissionMoneyTotal;
        /**
         * Reference fields stay null until assigned. The getters return them as they are, with no
         * empty-list default.
         */
        public List<Withdraw> withdrawList;
        public List<Promotion> promotionList;
        public String getAgentCostMoneyTotal() { return agentCostMoneyTotal; }
        public String getAgentCommissionMoney() { return agentCommissionMoney; }
        public String getAgentCommissionMoneyTotal() { return agentCommissionMoneyTotal; }
        public List<Withdraw> getWithdrawList() { return withdrawList; }
        public List<Promotion> getPromotionList() { return promotionList; }
        public static class Withdraw {
            public String date;
            public String money;
            public String transactionId;
            public String result;
            public String getDate() { return date; }
            public String getMoney() { return money; }
            public String getTransactionId() { return transactionId; }
            public String getResult() { return result; }
        }
        public static class Promotion {
            public String date;
            public String money;
            public String getDate() { return date; }
            public String getMoney() { return money; }
        }
    }
}
