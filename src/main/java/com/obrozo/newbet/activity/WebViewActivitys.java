/*
 * Opens a fixed start page in a WebView with JavaScript and DOM storage on and caching off.
 * Navigation stays inside that view except for six listed link prefixes, which are turned into
 * intents and started as other activities. Certificate errors cancel the load. Unlike
 * WebViewActivity, it sets no loading dialog, back handling or result code.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrozo.hldj.R;

public class WebViewActivitys extends Activity {
    public WebView webview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load come from the network rather than the cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.loadUrl("http://www.portal.example/");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { // 证书错误
                handler.cancel(); // 拒绝无效证书
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载链接","加载链接"+url);
                // True means the URL was handled here and the WebView skips it; false lets the
                // WebView load it inline.
                boolean flag = false;
                try {
                        if (url.startsWith("alipays://")
                                || url.startsWith("mqqapi://")
                                || url.startsWith("mailto:")
                                || url.startsWith("tel:")
                                || url.startsWith("weixin://")
                                || url.startsWith("alipayqr://")) {
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Clearing the component after parsing drops any explicit class named
                            // in the URI, so the system resolves the intent by its action, data
                            // and the browsable category.
                            intent.setComponent(null);
                            startActivity(intent);
                            flag = true;
                        } else {
                            flag = false;
                        }

                } catch (Exception e) {
                    // Unlike WebViewActivity, the failure is not logged; returning true still
                    // keeps the WebView from loading the URL.
                    flag = true;
                }
                return flag;
            }
        });

    }
}
