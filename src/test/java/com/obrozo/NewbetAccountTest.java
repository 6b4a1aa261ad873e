/*
 * Runs the newbet account screens end to end under Robolectric, with a new AppHost and backend
 * replacement for each test that is closed again afterwards. The helpers build on one another:
 * home() goes from the launcher to MainActivity, while loginScreen() and settings() go deeper from
 * there. registered() and registerAndLogIn set up the server's user first. Tests type into
 * EditTexts and click through host.click so that the main looper runs. They then read dialogs,
 * toasts, both AppData stores, and the server through its API or its log.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.SettingsActivity;
import com.obrozo.config.AppData;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.ForgetPasswordActivity;
import com.obrozo.newbet.activity.GetUserMessageActivity;
import com.obrozo.newbet.activity.LoginActivity;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.ModifyPassWordActivivty;
import com.obrozo.newbet.activity.ModifyPhoneActivity;
import com.obrozo.newbet.activity.RegisteActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.fragement.MineFragement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The newbet part's account screens, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewbetAccountTest {
    /**
     * Every test user is registered with this password. Tests that change it use newpass1 and then
     * ask loginCode which of the two the server accepts.
     */
    private static final String PWD = "secret1";
    private AppHost host;

    /**
     * Each AppHost starts its own server and clears the static LocalBroadcastManager and
     * FileProvider state, so one test's users and receivers never reach another test.
     */
    @Before
    public void setUp() {
        host = new AppHost();
    }

    /**
     * Destroys the service and every started activity not yet destroyed, then stops the server.
     * Without this the server would outlive the test.
     */
    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Both values are set before launch so they are in place when the launcher screen starts.
     * followTo then waits up to 15 s for a request to start MainActivity.
     */
    private MainActivity home() throws Exception {
        AppData.setSelect("1");
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        return host.followTo(MainActivity.class);
    }

    /** The log-in screen, from the home's menu button while logged out. */
    private LoginActivity loginScreen() throws Exception {
        // Nobody is logged in at this point, so the menu button's start request is expected to be
        // for LoginActivity. followTo passes over any other start requests on the way.
        host.click(home().findViewById(R.id.layout_mine));
        return host.followTo(LoginActivity.class);
    }

    /** A user the server knows while the app is logged out. */
    private JSONObject registered(String mobile) throws Exception {
        JSONObject u = host.registerAndLogIn(mobile, PWD, "");
        // This resets com.obrozo.config.AppData, not the newbet store that registerAndLogIn
        // filled, to uid -1 with empty fields. The side-menu log-in test relies on this -1
        // surviving a failed log-in.
        AppData.setUserInfo("-1", "", "", "", "", "", "", "");
        return u;
    }

    /**
     * Sets the text directly, without key events. The cast fails if id is not an EditText in a.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.view.View root, int id) {
        // Takes any root view, so it works the same on an activity's decor view, a dialog's decor
        // view or the menu fragment's view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String str(int id) {
        // Resolved through the application, so assertions compare against the same text the app
        // shows in the current configuration.
        return AppHost.app().getString(id);
    }

    /** The text of the tip or success dialog that shows, which is then closed. */
    private String said(int id) throws Exception {
        // Waits for a showing dialog that holds id and closes it, so a later wait for the same id
        // cannot find this one again. The text is still read from its decor view after it is
        // dismissed.
        Dialog d = host.waitDialog(id);
        d.dismiss();
        return text(d.getWindow().getDecorView(), id);
    }

    private int loginCode(String mobile, String password) throws Exception {
        // Asks the server directly, not through the app, whether this pair logs in. The password
        // is hashed with Md5OrSha1.sha, as registerAndLogIn does, and the tests treat code 0 as
        // accepted.
        return host.api("/Api/LoginByName", new JSONObject().put("name", mobile).put("password", Md5OrSha1.sha(password)), -1).getInt("code");
    }

    /** Logs in, opens the side menu, waits for the user's data and opens the settings from it. */
    private SettingsActivity settings(String mobile) throws Exception {
        // Logging in before home() means the menu click below opens the side menu, not the log-in
        // screen that loginScreen() follows to.
        host.registerAndLogIn(mobile, PWD, "");
        host.click(home().findViewById(R.id.layout_mine));
        // The fragment is read through its static after the click. The nickname turning into the
        // mobile number shows the user's data has arrived before settings is opened.
        final TextView nick = MineFragement.mineFragement.view.findViewById(R.id.text_nickname);
        host.until("user's data", () -> mobile.equals(nick.getText().toString()));
        host.click(MineFragement.mineFragement.view.findViewById(R.id.layout_setting));
        return host.followTo(SettingsActivity.class);
    }

    @Test
    public void logInFromTheSideMenuIsSeenByBothStoresAndLoginReceiverAndTheHomeShowsTheUser() throws Exception {
        // The id is kept as a string so it can be compared with AppData.getUid and with the
        // websocket query.
        String id = String.valueOf(registered("13800000001").get("id"));
        LoginActivity login = loginScreen();
        final List<String> heard = new ArrayList<>();
        // The receiver listens on the LocalBroadcastManager that AppHost reset, so only this
        // test's Loginstatus broadcasts land in heard.
        LocalBroadcastManager.getInstance(login).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) {
                heard.add(i.getAction());
            }
        }, new IntentFilter(Config.Loginstatus));
        host.run(500); // the screen's init data is in
        // The real URL is kept so it can be put back after the failed attempt. Otherwise every
        // later request in this test would go to port 1.
        String url = Config.baseUrl;
        Config.baseUrl = "http://127.0.0.1:1"; // the backend can't be reached
        type(login, R.id.text_login_name, "13800000001");
        type(login, R.id.text_login_password, PWD);
        host.click(login.findViewById(R.id.layout_login_btn));
        host.run(500);
        Config.baseUrl = url;
        // A log-in that cannot reach the server must leave the uid at -1 and the screen open.
        assertEquals("-1", AppData.getUid());
        assertFalse(login.isFinishing());
        type(login, R.id.text_login_name, "13800000001");
        type(login, R.id.text_login_password, "wrong12");
        host.click(login.findViewById(R.id.layout_login_btn));
        // A wrong password must bring up this tip and no log-in. said also closes the tip before
        // the retry.
        assertEquals("密码错误", said(R.id.text_tip));
        type(login, R.id.text_login_password, PWD);
        host.click(login.findViewById(R.id.layout_login_btn));
        // until polls every 60 ms of looper time and fails after 15 s if the correct password
        // never closes the screen.
        host.until("log-in screen closes", login::isFinishing);
        assertEquals(id, AppData.getUid());
        // The two stores are checked separately: the uid in com.obrozo.config.AppData and the name
        // in the newbet store.
        assertEquals("13800000001", com.obrozo.newbet.config.AppData.getNames());
        // heard.get(0) throws when no broadcast arrived, so this also fails if Loginstatus was
        // never sent.
        assertEquals(Config.Loginstatus, heard.get(0));
        // The server logs each websocket open. A line starting with this user's id query shows the
        // push socket was opened for the logged-in user.
        host.until("push socket of the user", () -> host.server.log().stream().anyMatch(l -> l.startsWith("WS open /?userId=" + id + "&")));

        // The home is reached through its static instance, because loginScreen() kept no reference
        // to it.
        host.click(MainActivity.mainActivity.findViewById(R.id.layout_mine));
        final android.view.View menu = MineFragement.mineFragement.view;
        host.until("name in the menu", () -> "13800000001".equals(text(menu, R.id.text_nickname)));
        // 1000.00 is the balance the menu is expected to show for a newly registered user.
        assertEquals("1000.00", text(menu, R.id.text_money));
    }

    @Test
    public void registerWithAnInviteCodeRefusesEmptyFieldsBadPhoneAndWrongCodeThenLogsIn() throws Exception {
        // The first user's invite code is typed into the form later, so the registration carries a
        // referrer.
        String invite = registered("13800000012").getString("inviteCode");
        LoginActivity login = loginScreen();
        host.click(login.findViewById(R.id.layout_registe_btn));
        RegisteActivity reg = host.followTo(RegisteActivity.class);
        // Confirming with every field empty must be refused with a toast, not a dialog.
        host.click(reg.findViewById(R.id.layout_sure));
        assertEquals(str(R.string.text_mmbnwk), AppHost.toast());
        // Seven digits is too short for a phone number, so the code request must be refused with a
        // tip.
        type(reg, R.id.text_phone, "1380000");
        host.click(reg.findViewById(R.id.layout_get_code));
        assertEquals(str(R.string.text_sjhmgsbzq), said(R.id.text_tip));
        type(reg, R.id.text_phone, "13800000002");
        host.click(reg.findViewById(R.id.layout_get_code));
        assertEquals(str(R.string.text_code_send), said(R.id.text));
        type(reg, R.id.text_password, PWD);
        type(reg, R.id.edit_query_password, PWD);
        type(reg, R.id.edit_tj_code, invite);
        // Picks a code sure to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000. This way the wrong-code case can never match by chance.
        type(reg, R.id.edit_yz_code, "000000".equals(host.sms("13800000002")) ? "111111" : "000000");
        host.click(reg.findViewById(R.id.layout_sure));
        assertEquals("验证码错误", said(R.id.text_tip));
        // sms() returns the last SMS line logged for this phone, which is the code sent by the
        // get-code click above.
        type(reg, R.id.edit_yz_code, host.sms("13800000002"));
        host.click(reg.findViewById(R.id.layout_sure));
        host.until("registration closes", reg::isFinishing);
        // A successful registration is expected to close the log-in screen under it too, and to
        // log the user in.
        assertTrue(login.isFinishing());
        assertEquals("登录成功", AppHost.toast());
        assertEquals("13800000002", AppData.getNames());
    }

    @Test
    public void resetPasswordBySmsLeadsToTheLogInWithTheTipAndOnlyTheNewPasswordWorks() throws Exception {
        registered("13800000003");
        host.click(loginScreen().findViewById(R.id.layout_forgetpassword));
        ForgetPasswordActivity forget = host.followTo(ForgetPasswordActivity.class);
        type(forget, R.id.edt_phone, "13800000003");
        host.click(forget.findViewById(R.id.layout_code));
        assertEquals(str(R.string.text_code_send), said(R.id.text));
        type(forget, R.id.edt_code, host.sms("13800000003"));
        type(forget, R.id.edt_psd, "newpass1");
        host.click(forget.findViewById(R.id.layout_sure));
        // Resetting must open a new LoginActivity and close the reset screen, with a success
        // dialog shown on the new one.
        LoginActivity again = host.followTo(LoginActivity.class);
        assertTrue(forget.isFinishing());
        assertEquals(str(R.string.text_czmmcgqdl), said(R.id.text));
        // The server must now refuse the old password, checked directly rather than through the
        // app.
        assertTrue(loginCode("13800000003", PWD) != 0);
        type(again, R.id.text_login_name, "13800000003");
        type(again, R.id.text_login_password, "newpass1");
        host.click(again.findViewById(R.id.layout_login_btn));
        host.until("log-in screen closes", again::isFinishing);
        assertEquals("13800000003", AppData.getNames());
    }

    @Test
    public void expiredCodeIsRefused() throws Exception {
        registered("13800000004");
        host.click(loginScreen().findViewById(R.id.layout_forgetpassword));
        ForgetPasswordActivity forget = host.followTo(ForgetPasswordActivity.class);
        type(forget, R.id.edt_phone, "13800000004");
        host.click(forget.findViewById(R.id.layout_code));
        // Waits for the code-sent dialog and closes it, so that the expiry tip is the only dialog
        // found later.
        said(R.id.text);
        // Expiring after the code was sent but before the form is submitted makes even the correct
        // code stale.
        host.server.expireSmsCodes();
        type(forget, R.id.edt_code, host.sms("13800000004"));
        type(forget, R.id.edt_psd, "newpass1");
        host.click(forget.findViewById(R.id.layout_sure));
        assertEquals("验证码已过期，请重新获取", said(R.id.text_tip));
        // The reset must not take effect: PWD still logs in with code 0.
        assertEquals(0, loginCode("13800000004", PWD));
    }

    @Test
    public void changePasswordFromTheSettings() throws Exception {
        SettingsActivity set = settings("13800000005");
        host.click(set.findViewById(R.id.layout_psd));
        ModifyPassWordActivivty psd = host.followTo(ModifyPassWordActivivty.class);
        type(psd, R.id.edt_old_psd, PWD);
        type(psd, R.id.edt_new_psd, "newpass1");
        type(psd, R.id.edt_query_psd, "newpass1");
        host.click(psd.findViewById(R.id.layout_sure));
        // Success dialogs hold their message in text and failure tips hold it in text_tip, so said
        // is given the id of the kind expected.
        assertEquals("密码修改成功", said(R.id.text));
        assertEquals(0, loginCode("13800000005", "newpass1"));
    }

    @Test
    public void passwordMismatchIsRefused() throws Exception {
        SettingsActivity set = settings("13800000006");
        host.click(set.findViewById(R.id.layout_psd));
        ModifyPassWordActivivty psd = host.followTo(ModifyPassWordActivivty.class);
        // The old password is wrong as well, but the mismatch between the two new ones must be
        // caught first. Only after that is fixed does the server's wrong-old-password refusal
        // appear.
        type(psd, R.id.edt_old_psd, "wrong12");
        type(psd, R.id.edt_new_psd, "newpass1");
        type(psd, R.id.edt_query_psd, "newpass2");
        host.click(psd.findViewById(R.id.layout_sure));
        assertEquals(str(R.string.text_lcmmsubyz), said(R.id.text_tip));
        type(psd, R.id.edt_query_psd, "newpass1");
        host.click(psd.findViewById(R.id.layout_sure));
        assertEquals("原密码错误", said(R.id.text_tip));
        // Neither attempt may have changed the password on the server.
        assertEquals(0, loginCode("13800000006", PWD));
    }

    @Test
    public void changePhoneFromTheSettings() throws Exception {
        SettingsActivity set = settings("13800000007");
        // Settings must show the logged-in phone before it is changed.
        assertEquals("13800000007", text(set.getWindow().getDecorView(), R.id.text_phone));
        host.click(set.findViewById(R.id.layout_phone));
        ModifyPhoneActivity phone = host.followTo(ModifyPhoneActivity.class);
        type(phone, R.id.edt_psd, PWD);
        type(phone, R.id.edt_phone, "13900000007");
        host.click(phone.findViewById(R.id.layout_code));
        assertEquals(str(R.string.text_code_send), said(R.id.text));
        type(phone, R.id.edt_code, host.sms("13900000007"));
        host.click(phone.findViewById(R.id.layout_sure));
        assertEquals("手机号修改成功", said(R.id.text));
        // Config.mobile must take the new number, and the server must accept only the new number
        // for log-in.
        assertEquals("13900000007", Config.mobile);
        assertEquals(0, loginCode("13900000007", PWD));
        assertTrue(loginCode("13800000007", PWD) != 0);
    }

    @Test
    public void logOutFromTheSettingsLeavesBothPartsLoggedOut() throws Exception {
        SettingsActivity set = settings("13800000008");
        assertEquals("13800000008", text(set.getWindow().getDecorView(), R.id.text_phone));
        // A new user's settings are expected to show 2000-01-01 as the date.
        assertEquals("2000-01-01", text(set.getWindow().getDecorView(), R.id.date));
        host.click(set.findViewById(R.id.layout_loginout));
        // Logging out finishes settings within the click's 100 ms of looper time, with no further
        // wait.
        assertTrue(set.isFinishing());
        assertEquals(str(R.string.text_loginout_suc), AppHost.toast());
        host.followTo(LoginsActivity.class);
        // Both AppData stores must read -1, and the menu button must lead to LoginActivity again.
        assertEquals("-1", AppData.getUid());
        assertEquals("-1", com.obrozo.newbet.config.AppData.getUid());
        host.click(MainActivity.mainActivity.findViewById(R.id.layout_mine));
        host.followTo(LoginActivity.class);
    }

    @Test
    public void messagesListNewestFirst() throws Exception {
        settings("13800000009");
        // The message is pushed after the user's welcome message, so newest-first puts it above
        // that one.
        host.server.pushMessage("13800000009", "第二条", "新消息");
        host.click(MineFragement.mineFragement.view.findViewById(R.id.layout_message));
        GetUserMessageActivity msgs = host.followTo(GetUserMessageActivity.class);
        final android.view.View list = msgs.findViewById(R.id.lr1);
        // The list fills in asynchronously, so the wait is for the welcome text. texts() joins the
        // visible TextViews in view order.
        host.until("messages", () -> AppHost.texts(list).contains("欢迎加入"));
        String shown = AppHost.texts(list);
        // Order in the joined text is the on-screen order. The whole text is passed as the failure
        // message.
        assertTrue(shown, shown.indexOf("第二条") < shown.indexOf("欢迎加入"));
    }

    @Test
    public void customerServiceAndMenuPagesOpenTheInitDataUrls() throws Exception {
        String id = String.valueOf(host.registerAndLogIn("13800000010", PWD, "").get("id"));
        MainActivity home = home();
        host.click(home.findViewById(R.id.layout_kf));
        WebActivity kf = host.followTo(WebActivity.class);
        // The expected URL is the customer-service path followed by the user id, the mobile and
        // the device IMEI as the app reads it, joined with slashes.
        assertEquals(Config.baseUrl + "/page/customerService" + "/" + id + "/13800000010/" + com.obrozo.newbet.config.AppTools.getIMEI(home),
                shadowOf((android.webkit.WebView) kf.findViewById(R.id.webview)).getLastLoadedUrl());
        host.click(MineFragement.mineFragement.view.findViewById(R.id.layout_about));
        WebActivity about = host.followTo(WebActivity.class);
        // Only the prefix is checked, so anything the app adds after the id is allowed.
        assertTrue(shadowOf((android.webkit.WebView) about.findViewById(R.id.webview)).getLastLoadedUrl()
                .startsWith(Config.baseUrl + "/page/about?from=app&id=" + id));
    }
}
