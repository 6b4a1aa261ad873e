/*
 * Shows the page named by the "url" intent extra in a WebView, with the "title" extra as the
 * heading and a back area that finishes the activity. A WebViewClient keeps ordinary links inside
 * the view, hands a fixed list of app, mail and phone schemes to other activities, and cancels
 * loads that hit certificate errors. A WebChromeClient lets file inputs on the page open a picker.
 * On API 21 and later it uses onShowFileChooser with REQUEST_SELECT_FILE; on older versions it
 * uses openFileChooser with FILECHOOSER_REQUEST_CODE. onActivityResult returns the chosen file
 * through whichever callback field was stored, then clears it.
 */
package com.obrozo.newbet.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.StatusBarUtil;

public class WebActivity extends Activity {
    /**
     * Assigned in the constructor, so it refers to the most recently constructed instance even
     * before that instance's onCreate has run.
     */
    public static WebActivity webActivity;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    public WebActivity() {
        webActivity = this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviews);
        ButterKnife.bind(this);
        init();
        setLister();
    }


    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        Log.e("链接", "链接" + url);
        text_title.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);//设置JS支持
        webView.getSettings().setDomStorageEnabled(true);//启用DOM存储的API，让HTML5客户端的LocalStorage能使用。
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //默认情况下，为了避免当Web应用程序打开一个窗口时出现一个没有区别的弹出窗口，WebView是会阻止那些JavaScript产生的窗口。
        //但是WebChromeClient#onCreateWindow允许自定义的行为：例如打开一个对话框询问用户是否打开一个新的窗口。
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // A wide viewport together with overview mode lays the page out at its own viewport width
        // and then zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不加载缓存内容

        // setMixedContentMode only exists from API 21; calling it on older versions would fail,
        // hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//适配5.0不允许http和https混合使用情况
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Exposes a JsInterface built on this activity to page scripts as the global object jsi;
        // on API 17 and later, scripts can call only its methods annotated with
        // @JavascriptInterface.
        webView.addJavascriptInterface(new JsInterface(this), "jsi");
        webView.loadUrl(url);
        // 复写WebChromeClient类
        webView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser variants carry no @Override. They match the signatures older
            // WebView versions call. Each one stores the single-Uri callback and starts an
            // image-only picker under FILECHOOSER_REQUEST_CODE.
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_REQUEST_CODE);
            }


            // For Lollipop 5.0+ Devices
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // WebView waits for each callback to be answered, so an unanswered earlier request
                // is completed with null before the new callback replaces it.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                // createIntent builds the picker intent from the input element's own settings,
                // such as its accepted types.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    // Returning false tells WebView that no chooser opened. Clearing the field
                    // makes onActivityResult return early if a stray result arrives.
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_REQUEST_CODE);
            }

            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_REQUEST_CODE);

            }


        });
        //配置链接和SslErrorHandler
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Cancelling stops any page whose certificate fails validation from loading;
                // nothing is shown for that URL.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载链接", "加载链接" + url);
                try {
                    // URLs with these schemes go to another activity. Every other URL falls
                    // through to return false and loads inside the WebView.
                    if (url.startsWith("alipays://") || url.startsWith("mqqapi://") || url.startsWith("mailto:") || url.startsWith("tel:")
                            || url.startsWith("weixin://") || url.startsWith("alipayqr://") || url.startsWith("baiduboxlite://")) {
                        Intent intent;
                        try {
                            // URI_INTENT_SCHEME also accepts intent: style URIs.
                            // CATEGORY_BROWSABLE limits matches to activities that accept links
                            // from a browser. Clearing the component drops any explicit target
                            // named in the URI, so the system resolves the intent by scheme.
                            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            // Even when no app handles the scheme, the method returns true so the
                            // WebView does not try to load a URL it cannot display.
                            return true;
                        }
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }

                return false;
            }
        });
    }


    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }



//-----------------------------上传图片----------------------------------------

    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * The two request codes tell onActivityResult which callback field a result belongs to: 100
     * for the Uri[] path and 2 for the single-Uri path.
     */
    private final static int FILECHOOSER_REQUEST_CODE = 2;
    /**
     * Set by the openFileChooser variants and answered with a single Uri or null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Set by onShowFileChooser and answered with a Uri[] or null; each callback is answered once
     * and then cleared.
     */
    public ValueCallback<Uri[]> uploadMessage;

    //监听返回事件，获得选择的图片，上传
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // On API 21 and later only REQUEST_SELECT_FILE results are used, and any other code is
        // ignored. Below 21 only FILECHOOSER_REQUEST_CODE is handled, and any other code shows the
        // failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (requestCode == REQUEST_SELECT_FILE) {

                if (uploadMessage == null)
                    return;
                // parseResult yields null when the picker was cancelled or returned no data, so
                // the page still gets an answer meaning no file.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));

                uploadMessage = null;

            }
        } else if (requestCode == FILECHOOSER_REQUEST_CODE) {

            if (null == mUploadMessage)
                return;
            Uri result = null;
            // Example: the user backs out of the picker, resultCode is RESULT_CANCELED, and null
            // is delivered, so the pending callback is still completed.
            if (intent != null && resultCode == RESULT_OK) {
                //The user picked an image
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            // Cleared so that a later result with the same code returns early instead of answering
            // a callback twice.
            mUploadMessage = null;

        } else
            Toast.makeText(getBaseContext(), "上传失败", Toast.LENGTH_LONG).show();

    }


}
