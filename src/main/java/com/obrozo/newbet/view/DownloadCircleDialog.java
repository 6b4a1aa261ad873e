/*
 * A non-cancelable dialog with a circular progress view and a message line. Both views are looked
 * up in onCreate, which runs on the first show(), so setProgress and setMsg work only after the
 * dialog has been shown.
 */
package com.obrozo.newbet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obrozo.hldj.R;
import com.obrozo.newproject.view.DownloadCircleView;

public class DownloadCircleDialog extends Dialog {

    DownloadCircleView circleView;
    TextView tvMsg;

    public DownloadCircleDialog(Context context) {
        super(context, R.style.Theme_Ios_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.download_circle_dialog_layout);

        // The back key and outside touches cannot close it, so the caller must dismiss it when the
        // download ends.
        setCancelable(false);

        circleView = findViewById(R.id.circle_view);
        tvMsg = findViewById(R.id.tv_msg);
    }

    /**
     * The value is passed straight to the circle view with no range check.
     */
    public void setProgress(int i){
        circleView.setProgress(i);
    }

    public void setMsg(String msg) {
        tvMsg.setText(msg);
    }
}
