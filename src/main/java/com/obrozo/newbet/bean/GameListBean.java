/*
 * Wraps the list of Game entries in data, read through getData.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class GameListBean {
    public List<Game> data;
    public List<Game> getData() { return data; }
}
