package com.obrozo.newbet.PostWebSocket;

/**
 * Three connection states, as the comments say: succeeded, failed, connecting.
 */
public enum WsStatus {
    CONNECT_SUCCESS,//连接成功
    CONNECT_FAIL,//连接失败
    CONNECTING//连接中...
}
