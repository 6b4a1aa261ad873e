/*
 * Mutable option with an int id, a name and a String select marker, so testing the selection needs
 * equals rather than a boolean check.
 */
package com.obrozo.newbet.bean;

public class RechargeDean {
    public int id;
    public String name;
    public String select;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSelect() { return select; }
    public void setSelect(String select) { this.select = select; }
}
