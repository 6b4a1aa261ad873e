/*
 * data gathers realityName, balance, a list of PayChannel entries, a list of BankBean entries,
 * three limit strings and withdrawMoney. Amounts and limits are text, so comparing an entered sum
 * to a limit needs parsing first. There are only getters, but the BankBean entries themselves are
 * mutable.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class ReachargeBean {
    public Info data;
    public Info getData() { return data; }
    public static class Info {
        public String realityName;
        public String balance;
        public List<PayChannel> payChannels;
        /**
         * Reuses BankBean, whose setters let code change entries inside this list in place.
         */
        public List<BankBean> bankInfos;
        public String weiXinPayLimit;
        public String aliPayLimit;
        public String unionPayLimit;
        public String withdrawMoney;
        public String getRealityName() { return realityName; }
        public String getBalance() { return balance; }
        public List<PayChannel> getPayChannels() { return payChannels; }
        public List<BankBean> getBankInfos() { return bankInfos; }
        public String getWeiXinPayLimit() { return weiXinPayLimit; }
        public String getAliPayLimit() { return aliPayLimit; }
        public String getUnionPayLimit() { return unionPayLimit; }
        public String getWithdrawMoney() { return withdrawMoney; }
        public static class PayChannel {
            public int id;
            public String name;
            public String icon;
            /**
             * isActivity and isQuota are int flags beside their text descriptions and payLimit;
             * they compare with ==.
             */
            public int isActivity;
            public String activityDesc;
            public int isQuota;
            public String payLimit;
            public String quotaDesc;
            public int getId() { return id; }
            public String getName() { return name; }
            public String getIcon() { return icon; }
            public int getIsActivity() { return isActivity; }
            public String getActivityDesc() { return activityDesc; }
            public int getIsQuota() { return isQuota; }
            public String getPayLimit() { return payLimit; }
            public String getQuotaDesc() { return quotaDesc; }
        }
    }
}
