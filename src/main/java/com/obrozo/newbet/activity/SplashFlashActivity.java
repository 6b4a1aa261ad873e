/*
 * Shows the picture from picUrl and closes itself by one of three paths: the picture tap, the skip
 * text, or a close Runnable posted for 3000 ms. A tap first acts on type and then always finishes,
 * so an unknown or missing type simply closes the screen. onDestroy withdraws the pending close,
 * so the timer does not outlive the activity.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.AppTools;

/**
 * The launch picture (extras picUrl, type, targetUrl), shown over the home for 3 seconds. A tap
 * follows its target: "1" opens targetUrl as a web page, "2" the local activity it names, "4"
 * returns 1001, on which the home downloads the news app.
 */
public class SplashFlashActivity extends Activity {
    private Handler handler = new Handler();
    private Runnable close = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_flash);
        final String type = getIntent().getStringExtra("type");
        final String targetUrl = getIntent().getStringExtra("targetUrl");
        ImageView icon_splash = findViewById(R.id.icon_splash_flash);
        Glide.with(this).load(getIntent().getStringExtra("picUrl")).into(icon_splash);
        icon_splash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing from the literal keeps a missing type extra (null) from throwing; it
                // just matches nothing.
                if ("1".equals(type)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", targetUrl);
                    intent.setClass(SplashFlashActivity.this, WebActivity.class);
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    try {
                        AppTools.startLocalActivity(SplashFlashActivity.this, targetUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("4".equals(type)) {
                    // Set before finish so the caller receives 1001; the other paths leave the
                    // result untouched.
                    setResult(1001);
                }
                finish();
            }
        });
        findViewById(R.id.text_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        handler.postDelayed(close, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending close when the screen ends before 3 seconds; its anonymous Runnable
        // holds the activity.
        handler.removeCallbacks(close);
    }
}
