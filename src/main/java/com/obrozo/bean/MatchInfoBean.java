/*
 * Holds matches grouped under dates: dateArr lists date strings, and dataArr is a list of match
 * lists.
 */
package com.obrozo.bean;

import java.util.List;

public class MatchInfoBean {
    public List<String> dateArr;
    /**
     * A list of lists; each inner list is one group of matches.
     */
    public List<List<Match>> dataArr;
    public List<String> getDateArr() { return dateArr; }
    public List<List<Match>> getDataArr() { return dataArr; }
    public static class Match {
        public String id;
        public String name;
        public String icon;
        public String startDate;
        public String endDate;
        public String getId() { return id; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
    }
}
