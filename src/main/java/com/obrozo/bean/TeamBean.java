/*
 * Holds a list of teams in which each entry carries only an icon.
 */
package com.obrozo.bean;

import java.util.List;

public class TeamBean {
    public List<Team> data;
    public List<Team> getData() { return data; }
    public static class Team {
        public String icon;
        public String getIcon() { return icon; }
    }
}
