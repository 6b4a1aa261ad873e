package com.obrozo.newbet.net;

import android.content.Context;

import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求
 */
public class PostUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * POSTs the JSON body text to Config.baseUrl + path with the header token, off the main thread.
     *
     * @return the reply's body
     */
    public String gettask(Context context, String path, String body) throws Exception {
        Request request = new Request.Builder()
                .url(Config.baseUrl + path)
                .header("token", AppData.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        Response response = client.newCall(request).execute();
        try {
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
