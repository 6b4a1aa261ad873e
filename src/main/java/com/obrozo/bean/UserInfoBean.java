/*
 * Holds a user's profile: id, name, nickName, mobile and headImg as strings, level, nextLevel, exp
 * and nextExp as ints, and the signIn flag.
 */
package com.obrozo.bean;

public class UserInfoBean {
    public String id;
    public String name;
    public String nickName;
    public String mobile;
    public String headImg;
    public int level;
    public boolean signIn;
    public int nextLevel;
    public int exp;
    public int nextExp;
    public String getId() { return id; }
    public String getName() { return name; }
    public String getNickName() { return nickName; }
    public String getMobile() { return mobile; }
    public String getHeadImg() { return headImg; }
    public int getLevel() { return level; }
    public boolean isSignIn() { return signIn; }
    public int getNextLevel() { return nextLevel; }
    public int getExp() { return exp; }
    public int getNextExp() { return nextExp; }
}
