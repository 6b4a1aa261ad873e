/*
 * Mutable game entry of five strings (id, name, icon, type and status), each with a getter and
 * setter. GameListBean carries a list of them.
 */
package com.obrozo.newbet.bean;

public class Game {
    public String id;
    public String name;
    public String icon;
    public String type;
    /**
     * type and status are strings, so checks on them need equals, not ==.
     */
    public String status;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
