/*
 * Holds one recommendation's detail reply: its content text and its bet records, typed with
 * DashenListDataBean's UserBetRecord.
 */
package com.obrozo.bean;

import java.util.List;

public class DashenRecommendBean {
    public Data data;
    public Data getData() { return data; }
    public static class Data {
        public List<DashenListDataBean.Data.UserBetRecord> dsRecommendDetail;
        public String recommendContent;
        public List<DashenListDataBean.Data.UserBetRecord> getDsRecommendDetail() { return dsRecommendDetail; }
        public String getRecommendContent() { return recommendContent; }
    }
}
