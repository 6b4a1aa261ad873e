/*
 * Runs a bound service that opens a websocket when it is created and relays each text message
 * through a local broadcast. The address is built from Config.socketUrl plus the current user id
 * and token, so a connection made before log-in carries "-1" as the user. A handler task runs
 * every ten seconds and reconnects whenever client is null or closed. onDestroy removes that task
 * before it closes the socket, so no reconnect follows.
 */
package com.obrozo.newbet.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.obrozo.newbet.PostWebSocket.JWebSocketClient;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.Config;

import java.net.URI;

/**
 * 推送服务: keeps a websocket to Config.socketUrl for the user logged in and passes each message on
 * as the local broadcast "com.dj.msg" (extra "message").
 */
public class JWebSocketClientService extends Service {
    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒检查连接
    public JWebSocketClient client;
    private JWebSocketClientBinder mBinder = new JWebSocketClientBinder();
    /**
     * A Handler made without a looper binds to the creating thread, the main thread for a service,
     * so the heart beat runs there.
     */
    private Handler mHandler = new Handler();

    public class JWebSocketClientBinder extends Binder {
        public JWebSocketClientService getService() {
            return JWebSocketClientService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initSocketClient();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        super.onDestroy();
    }

    public void initSocketClient() {
        // User id and token are read at each call, so every reconnect uses the values stored at
        // that moment.
        URI uri = URI.create(Config.socketUrl + "?userId=" + AppData.getUid() + "&token=" + AppData.getToken());
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Intent intent = new Intent("com.dj.msg");
                intent.putExtra("message", message);
                LocalBroadcastManager.getInstance(JWebSocketClientService.this).sendBroadcast(intent);
            }
        };
        // client is set before connect, so it stays non-null even when connecting fails, and only
        // the heart beat's isClosed check then replaces it.
        client.connect();
    }

    /**
     * 断开连接; the heart beat connects again, as the user logged in by then
     */
    public void closeConnect() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Clearing client in finally, even when close throws, lets LoginReceiver and the heart
            // beat treat the service as disconnected.
            client = null;
        }
    }

    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (client == null || client.isClosed()) {
                closeConnect();
                initSocketClient();
            }
            // Rescheduling itself keeps the check running until onDestroy removes the callback.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };
}
