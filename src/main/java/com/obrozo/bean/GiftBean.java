/*
 * Holds a list of gifts. Each has an id, name, picture, coin value and type.
 */
package com.obrozo.bean;

import java.util.List;

public class GiftBean {
    public List<Data> data;
    public List<Data> getData() { return data; }
    public static class Data {
        /**
         * id is the only int field; coin is a string.
         */
        public int id;
        public String name;
        public String pic;
        public String coin;
        public String type;
        public int getId() { return id; }
        public String getName() { return name; }
        public String getPic() { return pic; }
        public String getCoin() { return coin; }
        public String getType() { return type; }
    }
}
