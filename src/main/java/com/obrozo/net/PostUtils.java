package com.obrozo.net;

/**
 * 网络请求: the newbet PostUtils (same base URL, and the token that both AppData share).
 */
public class PostUtils extends com.obrozo.newbet.net.PostUtils {
}
