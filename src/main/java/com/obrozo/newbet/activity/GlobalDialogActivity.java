/*
 * Shows a blocking logout dialog with no layout of its own behind it. Its single button opens
 * LoginActivity in a new task, cancels the dialog and finishes this activity. start() launches it
 * from any context.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.obrozo.hldj.R;

public class GlobalDialogActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLoginDialog(this);
    }

    public void setLoginDialog(Context context) {
        final Dialog loginOutDialog = new Dialog(context, R.style.myDialog);
        loginOutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with the application context, while the Dialog itself is built on the activity
        // context passed in.
        View loginOutView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_loginout, null);
        LinearLayout layout_sure = loginOutView.findViewById(R.id.layout_sure);
        loginOutDialog.setContentView(loginOutView);
        loginOutDialog.show();
        // Once set, the back key cannot close the dialog, so the button is the only way out.
        loginOutDialog.setCancelable(false);
        //确定
        layout_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转到登录
                Intent intent = new Intent();
                // The new-task flag lets this start work even when the given context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
                loginOutDialog.cancel();
                GlobalDialogActivity.this.finish();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GlobalDialogActivity.class);
        // Needed because callers may pass a non-Activity context, such as the application, which
        // cannot start an activity without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
