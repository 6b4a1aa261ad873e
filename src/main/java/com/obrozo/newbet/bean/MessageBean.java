/*
 * Wraps a list of messages in data, each with title, postDate and content strings, the same fields
 * as IndexBean's Notice.
 */
package com.obrozo.newbet.bean;

import java.util.List;

public class MessageBean {
    public List<Info> data;
    public List<Info> getData() { return data; }
    public static class Info {
        public String title;
        public String postDate;
        public String content;
        public String getTitle() { return title; }
        public String getPostDate() { return postDate; }
        public String getContent() { return content; }
    }
}
