/*
 * Holds a series reply: a numeric code and a list of series, each with an icon, a name and start
 * and end dates.
 */
package com.obrozo.bean;

import java.util.List;

public class SeriesBean {
    public int code;
    public List<Series> data;
    public int getCode() { return code; }
    public List<Series> getData() { return data; }
    public static class Series {
        public String icon;
        public String name;
        /**
         * Dates are strings, so they need parsing before any comparison.
         */
        public String startDate;
        public String endDate;
        public String getIcon() { return icon; }
        public String getName() { return name; }
        public String getStartDate() { return startDate; }
        public String getEndDate() { return endDate; }
    }
}
