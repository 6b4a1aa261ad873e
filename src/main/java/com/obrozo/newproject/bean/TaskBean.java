/*
 * Holds a task reply: data lists groups, and each group has info rows whose finished count, total
 * and state all arrive as text, so a caller must parse them before comparing.
 */
package com.obrozo.newproject.bean;

import java.util.List;

public class TaskBean {
    public List<Data> data;
    public List<Data> getData() { return data; }
    public static class Data {
        public List<Info> info;
        public List<Info> getInfo() { return info; }
        public static class Info {
            public String finish;
            public String total;
            public String state;
            public String getFinish() { return finish; }
            public String getTotal() { return total; }
            public String getState() { return state; }
        }
    }
}
