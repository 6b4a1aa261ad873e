// Stand-in for the one-key login SDK's OneKeyLoginListener: gets a result code and message.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
