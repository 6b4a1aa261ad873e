/*
 * Holds one live-stream link: a name, a URL and a colour. Each field has a getter and a setter, so
 * a parsed link can be changed in place.
 */
package com.obrozo.bean;

public class LiveUrlBean {
    public static class Live {
        public String h5Name;
        public String h5Url;
        public String color;
        public String getH5Name() { return h5Name; }
        public void setH5Name(String h5Name) { this.h5Name = h5Name; }
        public String getH5Url() { return h5Url; }
        public void setH5Url(String h5Url) { this.h5Url = h5Url; }
        public String getColor() { return color; }
        public void setColor(String color) { this.color = color; }
    }
}
