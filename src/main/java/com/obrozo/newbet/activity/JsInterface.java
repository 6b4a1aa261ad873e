/*
 * Exposes methods to page JavaScript through @JavascriptInterface. Two methods finish a web
 * activity held in a static field and reopen WebActivity on another page; one returns a result to
 * the activity that launched WebViewActivity. The others hand the page the basic info string, the
 * channel, or a constant.
 */
package com.obrozo.newbet.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;

public class JsInterface { //android代码
    /**
     * Used to start activities and to read strings and the device IMEI for the URLs.
     */
    private Context context;
    //context由上面一个activity传入
    public JsInterface(Context context) {
        this.context = context;
    }


    @JavascriptInterface
    public void orderReturn(int ytamount, String data) {//ytamount 是钱得数量，data是参数
        Log.e("返回的result", data + "返回的result:" + ytamount);
        // 返回上一页刷新数据
        Intent intent = new Intent();
        WebViewActivity.webViewActivity.setResult(Config.receiveResult, intent);
        WebViewActivity.webViewActivity.finish();
    }

    @JavascriptInterface
    public String orderReturn(int ytamount) {//ytamount 是钱得数量
        Log.e("返回的result111", "返回的result111:" + ytamount);
        return "1";
    }

    @JavascriptInterface
    public void redirectRecord(String data) {//data是参数

        // Closes the WebActivity in the static field before opening a new one on the activity
        // page.
        WebActivity.webActivity.finish();
        //跳转到活动页面
        Intent intent = new Intent();
        intent.putExtra("title",context.getString(R.string.text_activity));
        // Config.activity must already contain a query, because each added part starts with &; the
        // parts are id, identificationNumber (the IMEI), redirectRecord=referral and token.
        intent.putExtra("url",Config.activity+"&id="+ AppData.getUid()+"&"+ "identificationNumber"+"="+AppTools.getIMEI(context)+"&"+"redirectRecord=referral"+"&token="+AppData.getToken());
        intent.setClass(context, WebActivity.class);
        context.startActivity(intent);

    }

    @JavascriptInterface
    public void recommend(String data) {//data是参数

        WebActivity.webActivity.finish();
        //跳转到推荐页面
        Intent intent = new Intent();
        intent.putExtra("title",context.getString(R.string.text_tj));
        // Same query parameters as redirectRecord, appended to Config.recommend.
        intent.putExtra("url",Config.recommend+"&id="+ AppData.getUid()+"&"+ "identificationNumber"+"="+AppTools.getIMEI(context)+"&"+"redirectRecord=referral"+"&token="+AppData.getToken());
        intent.setClass(context, WebActivity.class);
        context.startActivity(intent);

    }


    @JavascriptInterface
    public String basicInfo()  {
        Log.e("获取个人信息",  "获取个人信息" + AppTools.getbasicInfo(context));
        // getbasicInfo is called twice, so the logged string and the returned one come from
        // separate calls.
        return AppTools.getbasicInfo(context);
    }

    @JavascriptInterface
    public String getChannel() {
        Log.e("获取个人的渠道号",  "获取个人的渠道号" + Config.channel);
        // Returns Config.channel as it is, without any lookup.
        return Config.channel;
    }


}
