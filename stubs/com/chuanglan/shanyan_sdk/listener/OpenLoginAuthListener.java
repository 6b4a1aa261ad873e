// Stand-in for the one-key login SDK's OpenLoginAuthListener: gets a result code and message.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
