// Stand-in for the one-key login SDK's InitListener: gets a result code and message.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
