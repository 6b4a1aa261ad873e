/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript, DOM storage and a
 * JavaScript bridge named "jsi" turned on. A loading dialog opens in onCreate and closes when the
 * WebView reports a finished page. Links that start with one of six listed prefixes, such as tel:
 * or mailto:, become intents for other activities instead of loading in the page. Leaving through
 * the back row or the back key sets the Config.receiveResult result code before finishing.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;

public class WebViewActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.webview)
    WebView payWeb;
    /**
     * Set in the constructor, so it holds the newest instance even before onCreate runs; onDestroy
     * clears it only while it still refers to that same instance.
     */
    public static WebViewActivity webViewActivity;
    LoadingDailog dialog;


    public WebViewActivity() {
        webViewActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        StatusBarUtil.setTransparentBlack(this);
        // Binding needs the layout set just above, and it must come before init and setLister,
        // which use payWeb and layout_back.
        ButterKnife.bind(this);
        LoadingDailog.Builder loadBuilder1 = new LoadingDailog.Builder(this)
                .setMessage(getResources().getString(R.string.text_loading))
                .setCancelable(false)
                .setCancelOutside(false);
        dialog = loadBuilder1.create();
        // Both cancel options are off, so the dialog stays up until onPageFinished dismisses it.
        dialog.show();
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        String url = getIntent().getStringExtra("url");
        payWeb.getSettings().setJavaScriptEnabled(true);
        payWeb.getSettings().setDomStorageEnabled(true);
        payWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        payWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // js接口
        payWeb.addJavascriptInterface(new JsInterface(this), "jsi");
        payWeb.loadUrl(url);
        payWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) { // 证书错误
                handler.cancel(); // 拒绝无效证书
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载链接","加载链接"+url);
                // Returning true tells the WebView the URL was handled here and must not be
                // loaded; false lets the WebView load it itself.
                boolean flag = false;
                try {
                        if (url.startsWith("alipays://")
                                || url.startsWith("mqqapi://")
                                || url.startsWith("mailto:")
                                || url.startsWith("tel:")
                                || url.startsWith("weixin://")
                                || url.startsWith("alipayqr://")) {
                            // URI_INTENT_SCHEME parsing turns the URL into an intent; adding
                            // CATEGORY_BROWSABLE and clearing the component leaves the system to
                            // resolve it among activities that accept browsable links, not an
                            // explicit class named in the URI.
                            Intent intent = Intent.parseUri(url,
                                    Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                            flag = true;
                        } else {
                            flag = false;
                        }
                } catch (Exception e) {
                    Log.e("加载链接", "无法打开链接" + url, e);
                    // Any exception, for example when no activity takes the intent, is logged and
                    // still reports the URL as handled, so the WebView does not try to load it.
                    flag = true;
                }
                return flag;
            }
        });
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                setResult(Config.receiveResult,intent);
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result as the back row and finishes; other keys go straight
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            setResult(Config.receiveResult,intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance's reference in place when an older instance is
        // destroyed after it.
        if (webViewActivity == this) {
            webViewActivity = null;
        }
        super.onDestroy();
    }
}
