/*
 * Shows the privacy page bundled in the app's assets inside a WebView. It sets the title from the
 * "title" extra, and its back button closes the screen.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;

/**
 * The privacy statement from the app's own files, opened when there is no network.
 */
public class PrivacyWebviewActivity extends Activity {
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_webview);
        // Has to follow setContentView so that webView and layout_btn_back are found; both are
        // used just below.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra("title"));
        webView.loadUrl("file:///android_asset/privacy.html");
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
