/*
 * Shows a web page whose address arrives in the "url" intent extra, inside a WebView with
 * JavaScript and DOM storage on and caching off. A loading dialog stays up until a page finishes
 * loading. Links with certain payment, mail and phone schemes are turned into intents and handed
 * to other apps, while other links load in place. Pages with SSL errors are cancelled, and a
 * static field exposes the most recent instance.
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

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.obrozo.hldj.R;

public class NDJWebView extends Activity {

    LoadingDailog dialog;
    public WebView payWeb;

    /**
     * Holds the most recently constructed instance. It is set in the constructor and cleared when
     * that instance is destroyed.
     */
    public static NDJWebView webView = null;
    /**
     * Android creates the activity through this constructor, so webView is set before onCreate
     * runs.
     */
    public NDJWebView(){
        webView = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_ndj);
        ButterKnife.bind(this);
        setLister();
        // A missing extra gives null, which is then passed to loadUrl unchanged.
        final String url = getIntent().getStringExtra("url");
        LoadingDailog.Builder builder = new LoadingDailog.Builder(this)
                .setMessage(getResources().getString(R.string.text_loading))
                .setCancelable(false)
                .setCancelOutside(false);
        dialog = builder.create();
        dialog.show();
        // Looked up directly rather than bound, since the class has no @BindView fields.
        payWeb = findViewById(R.id.payweb);

        payWeb.getSettings().setJavaScriptEnabled(true);// 允许使用JS
        payWeb.getSettings().setDomStorageEnabled(true);// html5 特性
        payWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        payWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        payWeb.loadUrl(url);
        payWeb.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Dismissed on every finished page; later page loads do not show the
                        // dialog again.
                        dialog.dismiss();
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel();  // 拒绝无效证书
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        Log.e("加载链接","加载链接"+url);

                        // 支付、通讯类链接交给外部应用处理
                        try {
                            // Only these six prefixes leave the WebView; any other scheme returns
                            // false and the WebView loads it itself.
                            if (url.startsWith("alipays://")
                                    || url.startsWith("mqqapi://")
                                    || url.startsWith("mailto:")
                                    || url.startsWith("tel:")
                                    || url.startsWith("weixin://")
                                    || url.startsWith("alipayqr://")
                                    ) {
                                {
                                    // URI_INTENT_SCHEME also accepts "intent:" style URIs, and the
                                    // browsable category plus a cleared component make the intent
                                    // resolve only through apps that declare a matching filter.
                                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    NDJWebView.this.startActivity(intent);

                                    // true tells the WebView not to load this link itself, since
                                    // another app handles it.
                                    return true;
                                }

                            }
                        }catch (Exception e){
                            // If parsing fails or no app handles the link, true keeps the WebView
                            // from loading it.
                            return true;
                        }
                        return false;
                    }

                }
        );
    }

    public void setLister(){

    }

    @Override
    protected void onDestroy() {
        // Clears the static only when it still points at this instance, so a newer instance
        // created meanwhile keeps its reference.
        if (webView == this) {
            webView = null;
        }
        super.onDestroy();
    }
}
