// Stand-in for the one-key login SDK's GetPhoneInfoListener: gets a result code and message.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
