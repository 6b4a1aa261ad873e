package com.obrozo.newbet.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络地址
 */
public class WebTool {

    public interface CallBackUrl {
        void F(String url);
    }

    /**
     * 获取重定向后的真实下载地址: follows the redirects off the main thread and hands the last address
     * (the given one when the request fails) to the callback on the main thread.
     */
    public static void GetRedirectUrl(Context context, final String url, final CallBackUrl callBackUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String realUrl = url;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).head().build()).execute();
                    realUrl = response.request().url().toString();
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = realUrl;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBackUrl.F(result);
                    }
                });
            }
        }).start();
    }
}
