package com.obrozo.newbet.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrozo.newbet.activity.GlobalDialogActivity;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.Config;

/**
 * 登录状态: on LoginsOuttatus (logged in elsewhere) the user is logged out and the dialog that leads
 * to the log-in shows. On Loginstatus (after a log-in or registration, which closed the socket) the
 * push service connects again at once, as the user now logged in.
 */
public class LoginReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Config.LoginsOuttatus.equals(intent.getAction())) {
            AppData.setUserInfo("-1", "", "", "", "", "", "", "");
            GlobalDialogActivity.start(context);
        } else if (Config.Loginstatus.equals(intent.getAction()) && MainActivity.mainActivity != null
                && MainActivity.mainActivity.jWebSClientService != null && MainActivity.mainActivity.jWebSClientService.client == null) {
            MainActivity.mainActivity.jWebSClientService.initSocketClient();
        }
    }
}
