package com.obrozo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;

import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.service.JWebSocketClientService;

/** Does the host's part under Robolectric: starts the backend replacement, starts activities as the system would, and runs the loopers. */
public class AppHost {
    public final BackendServer server;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    public Activity current;
    /** The websocket service, created as the system would when an activity binds it. */
    public final JWebSocketClientService service;

    public AppHost() {
        server = BackendServer.start(0, 0);
        com.obrozo.newbet.config.Config.baseUrl = "http://127.0.0.1:" + server.httpPort();
        com.obrozo.newbet.config.Config.socketUrl = "ws://127.0.0.1:" + server.wsPort();
        com.obrozo.config.Config.privacyUrl = "http://127.0.0.1:" + server.httpPort() + "/privacy.html";
        try { // LocalBroadcastManager keeps the application of the first test in a static: each test's app gets its own
            java.lang.reflect.Field lbm = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            lbm.setAccessible(true);
            lbm.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service = Robolectric.buildService(JWebSocketClientService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), JWebSocketClientService.class), service.onBind(null));
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try { // FileProvider keeps the roots it first read in a static cache; each test has its own storage folder
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity of the manifest's first MAIN/LAUNCHER entry, or of entry i. */
    public Activity launch() throws Exception {
        return launch(0);
    }

    public Activity launch(int i) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo ri = app().getPackageManager().queryIntentActivities(main, 0).get(i);
        return start(new Intent(main).setClassName(app(), ri.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        android.content.pm.ActivityInfo ai = app().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(ai.targetActivity != null ? ai.targetActivity : ai.name);
        ActivityController<? extends Activity> ac = Robolectric.buildActivity(c, intent).setup();
        started.add(ac);
        current = ac.get();
        return current;
    }

    public <T extends Activity> T start(Class<T> c) throws Exception {
        return c.cast(start(new Intent(app(), c)));
    }

    /** Runs the main looper for about ms of real and looper time, so that background requests come back. */
    public void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the loopers until cond holds; fails after 15 s. */
    public void until(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            run(60);
        }
    }

    /** Starts the next activity that the app asked for, as the system would; null when none. */
    public Activity follow() throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Waits for the app to ask for an activity of class c and starts it. */
    public <T extends Activity> T followTo(final Class<T> c) throws Exception {
        final Intent[] got = new Intent[1];
        until("start of " + c.getSimpleName(), new Callable<Boolean>() {
            public Boolean call() {
                Intent i;
                while ((i = shadowOf(app()).getNextStartedActivity()) != null) {
                    if (i.getComponent() != null && c.getName().equals(i.getComponent().getClassName())) {
                        got[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        return c.cast(start(got[0]));
    }

    public void click(View v) {
        v.performClick();
        run(100);
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The showing dialog that holds a view with this id, or null. */
    public static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Waits for a showing dialog that holds a view with this id. */
    public Dialog waitDialog(final int id) throws Exception {
        until("dialog with view " + id, new Callable<Boolean>() {
            public Boolean call() {
                return dialogWith(id) != null;
            }
        });
        return dialogWith(id);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts under a view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    public String sms(String phone) {
        String code = null;
        for (String line : server.log()) {
            String[] p = line.split(" ");
            if (p.length == 4 && "SMS".equals(p[0]) && phone.equals(p[1])) code = p[3];
        }
        return code;
    }

    /** Posts a body to the backend replacement as the app's PostUtils does, for a test's own setup; returns the reply. */
    public JSONObject api(String path, JSONObject body, int userId) throws Exception {
        body.put("basicInfo", new JSONObject().put("os", "1").put("userId", userId).toString());
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        return new JSONObject(s.hasNext() ? s.next() : "");
    }

    /** Registers a user on the backend replacement (SMS code read from its log) and logs in as the app's log-in screens store it; returns the user's data. */
    public JSONObject registerAndLogIn(String mobile, String password, String inviteCode) throws Exception {
        String digest = Md5OrSha1.sha(password);
        api("/Api/GetCaptchaData", new JSONObject().put("mobile", mobile).put("smsType", 0), -1);
        JSONObject reg = api("/Api/RegByName", new JSONObject().put("mobile", mobile).put("captcha", sms(mobile)).put("password", digest)
                .put("confirmPassword", digest).put("inviteCode", inviteCode).put("regType", 2), -1);
        if (reg.getInt("code") != 0) throw new AssertionError(reg.toString());
        JSONObject u = api("/Api/LoginByName", new JSONObject().put("name", mobile).put("password", digest), -1).getJSONObject("data");
        com.obrozo.newbet.config.AppData.setUserInfo(String.valueOf(u.get("id")), u.optString("name"), u.optString("realityName"), mobile,
                u.optString("balance"), u.optString("bankName"), u.optString("bankNum"), u.optString("birthday"));
        return u;
    }

    public void close() {
        service.onDestroy();
        for (ActivityController<? extends Activity> ac : started) {
            try {
                if (!ac.get().isDestroyed()) ac.pause().stop().destroy();
            } catch (Exception ignored) {
            }
        }
        server.stop();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
