// Stand-in for the carrier one-key login SDK's OneKeyLoginManager: the service is not available, so every call reports failure.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

public final class OneKeyLoginManager {
    private static final int FAILED = -1;
    private static final String NOT_AVAILABLE = "one-key login is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, String appKey, InitListener listener) {
        if (listener != null) listener.getInitStatus(FAILED, NOT_AVAILABLE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        if (listener != null) listener.getPhoneInfoStatus(FAILED, NOT_AVAILABLE);
    }

    /** Takes whatever page style the caller builds; there is no page to style here. */
    public void setAuthThemeConfig(Object uiConfig) {
    }

    public void openLoginAuth(boolean isFinish, int timeout, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener != null) openListener.getOpenLoginAuthStatus(FAILED, NOT_AVAILABLE);
        if (loginListener != null) loginListener.getOneKeyLoginStatus(FAILED, NOT_AVAILABLE);
    }

    public void finishAuthActivity() {
    }
}
