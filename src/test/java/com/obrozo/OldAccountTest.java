/*
 * Exercises the old part of the app on Robolectric: login by password, SMS and gateway;
 * registration with SMS codes; the side menu's daily sign-in and coin log; the gift shop; the old
 * recharge page; logout; and the profile birthday. Each test gets a new AppHost. Users are made
 * either through register, which calls the server API without logging in, or through
 * host.registerAndLogIn. Screens are reached from the launcher or started by a class-name string,
 * and waits go through host.until because data arrives asynchronously. Several checks read both
 * the old com.obrozo.config.AppData and the newbet one, showing that login state is shared between
 * the two parts.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obrozo.activity.AboutActivity;
import com.obrozo.activity.GameUserActivity;
import com.obrozo.activity.GiftExchangeListActivity;
import com.obrozo.activity.GoldListActivity;
import com.obrozo.activity.LoginActivity;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.MyLoginActivity;
import com.obrozo.activity.PrivacyWebviewActivity;
import com.obrozo.activity.RechargeActivity;
import com.obrozo.activity.RegistesActivity;
import com.obrozo.activity.SettingActivity;
import com.obrozo.activity.SettingsActivity;
import com.obrozo.activity.ShopActivity;
import com.obrozo.config.AppData;
import com.obrozo.fragement.MineMenuFragement;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.WebViewActivity;
import com.obrozo.newbet.config.Md5OrSha1;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The old part's account, coin and shop jobs, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    /**
     * A new host for each test, closed after it.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private MainActivity home() throws Exception {
        // Select "1" is set before launch, and followTo then expects the old MainActivity.
        AppData.setSelect("1");
        host.launch();
        return host.followTo(MainActivity.class);
    }

    private LoginsActivity loginScreen() throws Exception {
        // While logged out, the head icon opens LoginsActivity.
        host.click(home().findViewById(R.id.icon_head));
        return host.followTo(LoginsActivity.class);
    }

    private void register(String mobile, String password) throws Exception {
        // The server receives the password already hashed with Md5OrSha1.sha, in both password
        // fields.
        String digest = Md5OrSha1.sha(password);
        // Asks for a code first so that host.sms can return it. uid -1 sends both calls with no
        // user logged in.
        host.api("/Api/GetCaptchaData", new JSONObject().put("mobile", mobile).put("smsType", 0), -1);
        host.api("/Api/RegByName", new JSONObject().put("mobile", mobile).put("captcha", host.sms(mobile)).put("password", digest)
                .put("confirmPassword", digest).put("inviteCode", "").put("regType", 2), -1);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits for the latest dialog to hold a non-empty text in view id; returns that text. */
    private String tip(final int id) throws Exception {
        // Reads only the latest dialog, so an older dialog still holding text in this id satisfies
        // the wait. A test resets ShadowDialog where that would give a stale answer.
        host.until("tip " + id, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).length() > 0);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private void waitToast(final String text) throws Exception {
        // Polls for the exact toast text, because the toast appears only after the server answers.
        host.until("toast " + text, () -> text.equals(AppHost.toast()));
    }

    @Test
    public void logInWithNameAndPasswordAndTheShowPasswordToggle() throws Exception {
        register("13800000001", "secret1");
        LoginsActivity login = loginScreen();
        EditText pwd = login.findViewById(R.id.text_login_password);
        // The starting state is recorded rather than assumed. Two taps on layout_yj must flip it
        // and then flip it back.
        boolean hidden = pwd.getTransformationMethod() instanceof PasswordTransformationMethod;
        host.click(login.findViewById(R.id.layout_yj));
        assertEquals(!hidden, pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        host.click(login.findViewById(R.id.layout_yj));
        assertEquals(hidden, pwd.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.text_login_name, "13800000001");
        type(login, R.id.text_login_password, "wrong");
        host.click(login.findViewById(R.id.layout_login_btn));
        // A wrong password shows a tip and leaves the uid at "-1", the logged-out value.
        assertEquals("密码错误", tip(R.id.text_tip));
        assertEquals("-1", AppData.getUid());

        type(login, R.id.text_login_password, "secret1");
        host.click(login.findViewById(R.id.layout_login_btn));
        host.until("login", () -> login.isFinishing());
        assertFalse("-1".equals(AppData.getUid()));
        // After one login, both parts' AppData report the same uid.
        assertEquals(AppData.getUid(), com.obrozo.newbet.config.AppData.getUid());
        assertEquals("13800000001", AppData.getNames());
    }

    @Test
    public void registerWithSmsCodeThenLoggedIn() throws Exception {
        LoginsActivity login = loginScreen();
        host.click(login.findViewById(R.id.layout_registe_btn));
        RegistesActivity reg = host.followTo(RegistesActivity.class);
        // Submitting the empty form is refused with a toast.
        host.click(reg.findViewById(R.id.layout_sure));
        assertEquals("密码不能为空", AppHost.toast());

        type(reg, R.id.text_phone, "13800000002");
        host.click(reg.findViewById(R.id.layout_get_code));
        // Asking for a code shows a dialog confirming it was sent. host.sms then returns that
        // code.
        assertEquals("验证码已发送", tip(R.id.text));
        type(reg, R.id.text_password, "secret2");
        type(reg, R.id.edit_query_password, "secret2");
        type(reg, R.id.edit_yz_code, host.sms("13800000002"));
        host.click(reg.findViewById(R.id.layout_sure));
        host.until("registered", () -> reg.isFinishing());
        // Registering also finishes the login screen below and leaves the user logged in under the
        // new number.
        assertTrue(login.isFinishing());
        assertEquals("登录成功", AppHost.toast());
        assertEquals("13800000002", com.obrozo.newbet.config.AppData.getNames());
        assertFalse("-1".equals(AppData.getUid()));
    }

    @Test
    public void registerRefusesAWrongOrExpiredCode() throws Exception {
        host.click(loginScreen().findViewById(R.id.layout_registe_btn));
        RegistesActivity reg = host.followTo(RegistesActivity.class);
        type(reg, R.id.text_phone, "13800000003");
        host.click(reg.findViewById(R.id.layout_get_code));
        type(reg, R.id.text_password, "secret3");
        type(reg, R.id.edit_query_password, "secret3");
        // Picks a code certain to differ from the real one: 111111 if the real one is 000000,
        // otherwise 000000.
        type(reg, R.id.edit_yz_code, host.sms("13800000003").equals("000000") ? "111111" : "000000");
        host.click(reg.findViewById(R.id.layout_sure));
        assertEquals("验证码错误", tip(R.id.text_tip));
        type(reg, R.id.edit_yz_code, host.sms("13800000003"));
        // Expires the correct code on the server after it has been typed.
        host.server.expireSmsCodes();
        // Clears the recorded dialogs so tip waits for a new one instead of rereading 验证码错误.
        ShadowDialog.reset();
        host.click(reg.findViewById(R.id.layout_sure));
        assertEquals("验证码已过期，请重新获取", tip(R.id.text_tip));
        // Both refusals keep the user logged out and the screen open.
        assertEquals("-1", AppData.getUid());
        assertFalse(reg.isFinishing());
    }

    /** The variant home's bet tab: its bet-list button sends a logged-out user to LoginActivity. */
    private LoginActivity smsLoginScreen() throws Exception {
        AppData.setSelect("1");
        // Starts the variant launcher activity by its class-name string.
        Activity mj = host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppHost.app(), "com.obrozo.mj.Actvivity.MainActivity"));
        host.click(mj.findViewById(R.id.ll_bet_container));
        // The bet-list button is tapped on the bet tab opened by the tap before.
        host.click(mj.findViewById(R.id.layout_bet_list));
        return host.followTo(LoginActivity.class);
    }

    @Test
    public void smsLoginAfterTheOneKeyLoginRefusesAndThePrivacyPage() throws Exception {
        register("13800000004", "secret4");
        LoginActivity login = smsLoginScreen();
        // The phone field starts hidden.
        assertFalse(login.findViewById(R.id.edt_phone_num).isShown());
        host.click(login.findViewById(R.id.layout_login_btn));
        // One-key login is refused with a toast, and the phone field and login_rel then become
        // visible.
        assertEquals("未能识别您的sim卡，无法一键登录", AppHost.toast());
        assertTrue(login.findViewById(R.id.edt_phone_num).isShown() && login.findViewById(R.id.login_rel).isShown());

        // With no active network set, the privacy page still opens and loads the bundled
        // privacy.html asset.
        shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        host.click(login.findViewById(R.id.private_agree));
        PrivacyWebviewActivity privacy = host.followTo(PrivacyWebviewActivity.class);
        assertEquals("用户隐私声明", ((TextView) privacy.findViewById(R.id.text_title)).getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());

        type(login, R.id.edt_phone_num, "13800000004");
        host.click(login.findViewById(R.id.layout_get_code));
        // Waits until the server has sent a code for this number before typing it.
        host.until("sms", () -> host.sms("13800000004") != null);
        type(login, R.id.edt_code_num, host.sms("13800000004"));
        // login_rel submits the code. Success finishes the screen and logs the user in for both
        // parts.
        host.click(login.findViewById(R.id.login_rel));
        host.until("login", () -> login.isFinishing());
        assertEquals("登录成功", AppHost.toast());
        assertEquals("13800000004", com.obrozo.newbet.config.AppData.getNames());
        assertTrue(com.obrozo.newbet.config.AppTools.isLogin());
    }

    @Test
    public void myLoginActivityLogsInThroughTheGateway() throws Exception {
        register("13800000005", "secret5");
        // Starts the screen through startLocalActivity by its class-name string.
        com.obrozo.config.AppTools.startLocalActivity(home(), "com.obrozo.activity.MyLoginActivity");
        MyLoginActivity login = host.followTo(MyLoginActivity.class);
        type(login, R.id.edt_phone_num, "13800000005");
        host.click(login.findViewById(R.id.layout_get_code));
        host.until("sms", () -> host.sms("13800000005") != null);
        type(login, R.id.edt_code_num, host.sms("13800000005"));
        host.click(login.findViewById(R.id.login_rel));
        host.until("login", () -> login.isFinishing());
        assertEquals("登录成功", AppHost.toast());
        // After the gateway login, the old AppData keeps the phone number as the name.
        assertEquals("13800000005", AppData.getNames());
        assertTrue(com.obrozo.newbet.config.AppTools.isLogin());
    }

    /** Logs in a new user and opens the side menu from the home's head icon; returns the menu's view. */
    private View menu(String mobile) throws Exception {
        // Each caller passes its own number, so every test works with a separate user.
        host.registerAndLogIn(mobile, "secret", "");
        host.click(home().findViewById(R.id.icon_head));
        // The menu fragment is reached through its static instance after the head icon has opened
        // it.
        final View menu = MineMenuFragement.mineMenuFragement.getView();
        // A new user's data shows 1000 coins once loaded, and later checks rely on that.
        host.until("user data", () -> AppHost.texts(menu).contains("金币：1000"));
        return menu;
    }

    @Test
    public void sideMenuShowsTheUserAndSignsInOnceADay() throws Exception {
        View menu = menu("13800000006");
        assertEquals("13800000006", ((TextView) menu.findViewById(R.id.name)).getText().toString());
        // New users start at level 1.
        assertEquals("1", ((TextView) menu.findViewById(R.id.text_level)).getText().toString());
        host.click(menu.findViewById(R.id.layout_qidao));
        // The first sign-in of the day adds 10 coins, so 1000 becomes 1010.
        waitToast("签到成功，获得10金币");
        host.until("coins", () -> AppHost.texts(menu).contains("金币：1010"));
        host.click(menu.findViewById(R.id.layout_qidao));
        // A second sign-in is refused. After running 300 more, the count is still 1010, so no
        // coins were added.
        waitToast("今日已签到");
        host.run(300);
        assertTrue(AppHost.texts(menu).contains("金币：1010"));
    }

    @Test
    public void coinLogListsTheSignIn() throws Exception {
        View menu = menu("13800000007");
        host.click(menu.findViewById(R.id.layout_qidao));
        waitToast("签到成功，获得10金币");
        host.click(menu.findViewById(R.id.layout_gold_list));
        final GoldListActivity gold = host.followTo(GoldListActivity.class);
        // Waits until the coin log shows the sign-in row, then checks the registration gift row
        // and the 1010 total.
        host.until("coin log", () -> AppHost.texts(gold.getWindow().getDecorView()).contains("每日签到"));
        String t = AppHost.texts(gold.getWindow().getDecorView());
        assertTrue(t, t.contains("注册赠送") && t.contains("1010"));
    }

    private static View rowWith(ViewGroup list, String text) {
        // Looks only at the direct children of list and returns the first whose texts hold text,
        // or null if none does.
        for (int i = 0; i < list.getChildCount(); i++) if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    private ShopActivity shop(String mobile) throws Exception {
        host.click(menu(mobile).findViewById(R.id.layout_shop));
        final ShopActivity shop = host.followTo(ShopActivity.class);
        // Waits until the goods list has a 机械键盘 row, which shows the gifts have loaded.
        host.until("goods", () -> rowWith((ViewGroup) shop.findViewById(R.id.lr1), "机械键盘") != null);
        return shop;
    }

    /** The shop's own coin count (each gift row has a text_tz of its own). */
    private static TextView coins(ShopActivity shop) {
        // The search is confined to the subtree of layout_csgo's parent.
        return ((View) shop.findViewById(R.id.layout_csgo).getParent()).findViewById(R.id.text_tz);
    }

    @Test
    public void shopTabsExchangeAGiftAndListTheRecord() throws Exception {
        ShopActivity shop = shop("13800000008");
        TextView coins = coins(shop);
        // A new user has 1000 coins.
        assertEquals("1000", coins.getText().toString());
        host.click(shop.findViewById(R.id.layout_dota2));
        String shown = "";
        // The names of all visible fragments are joined, so the check passes only if
        // SelectMatchFragement is the one visible.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown += f.getClass().getSimpleName();
        assertEquals("SelectMatchFragement", shown);
        // The selected tab's label takes the adapter_info_bg color, and the other tab's label
        // takes unselect_match_text.
        assertEquals(shop.getResources().getColor(R.color.adapter_info_bg), ((TextView) shop.findViewById(R.id.text_dota2)).getCurrentTextColor());
        assertEquals(shop.getResources().getColor(R.color.unselect_match_text), ((TextView) shop.findViewById(R.id.text_jmlp)).getCurrentTextColor());

        host.click(rowWith((ViewGroup) shop.findViewById(R.id.lr1), "话费充值卡 10元").findViewById(R.id.layout_gift));
        // The form dialog is awaited by its edit_phone field.
        Dialog form = host.waitDialog(R.id.edit_phone);
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000008");
        host.click(form.findViewById(R.id.layout_sure));
        waitToast("兑换成功");
        // The card costs 200 coins: 1000 becomes 800, and the record lists 200.
        assertEquals("800", coins.getText().toString());

        host.click(shop.findViewById(R.id.layout_list));
        final GiftExchangeListActivity list = host.followTo(GiftExchangeListActivity.class);
        host.until("record", () -> AppHost.texts(list.getWindow().getDecorView()).contains("话费充值卡 10元"));
        String t = AppHost.texts(list.getWindow().getDecorView());
        // The new record shows 正在处理, the 200 cost and the phone number given.
        assertTrue(t, t.contains("正在处理") && t.contains("200") && t.contains("13800000008"));
    }

    @Test
    public void aGiftDearerThanTheCoinsIsRefused() throws Exception {
        ShopActivity shop = shop("13800000009");
        host.click(rowWith((ViewGroup) shop.findViewById(R.id.lr1), "机械键盘").findViewById(R.id.layout_gift));
        // This gift's form has an address field, so the dialog is awaited by edit_address.
        Dialog form = host.waitDialog(R.id.edit_address);
        ((EditText) form.findViewById(R.id.edit_phone)).setText("13800000009");
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_address)).setText("北京市");
        host.click(form.findViewById(R.id.layout_sure));
        // 1000 coins are not enough for the keyboard, so the exchange is refused.
        waitToast("金币不足");
        assertEquals("1000", coins(shop).getText().toString());
        int uid = Integer.parseInt(AppData.getUid());
        // The server agrees: coins are still 1000 and there is no exchange record.
        assertEquals("1000", host.api("/Api/GetUserData", new JSONObject(), uid).getJSONObject("data").getString("coin"));
        assertEquals(0, host.api("/Api/GetExchangeRecord", new JSONObject(), uid).getJSONArray("data").length());
    }

    @Test
    public void oldRechargeOpensThePayPageAndStaysUnpaid() throws Exception {
        // The user is logged in before launch, so the variant home starts with a user.
        host.registerAndLogIn("13800000010", "secret", "");
        AppData.setSelect("1");
        Activity mj = host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppHost.app(), "com.obrozo.mj.Actvivity.MainActivity"));
        // Waits until the recharge options include 50 before opening the recharge page.
        host.until("pay options", () -> com.obrozo.config.Config.rechargeItem.contains("50"));
        com.obrozo.config.AppTools.startLocalActivity(mj, "com.obrozo.activity.RechargeActivity");
        RechargeActivity r = host.followTo(RechargeActivity.class);
        host.run(300);
        // Picks the layout_recharge of the row holding 50.
        View item = rowWith((ViewGroup) r.findViewById(R.id.lr1), "50").findViewById(R.id.layout_recharge);
        // Delivers a raw down touch and then an up touch rather than a click. The picked amount
        // then shows in text_pay.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("50", ((TextView) r.findViewById(R.id.text_pay)).getText().toString());
        host.click(r.findViewById(R.id.layout_wx_recharge));
        host.click(r.findViewById(R.id.recharge_layout));
        WebViewActivity pay = host.followTo(WebViewActivity.class);
        // The pay page URL holds a /pay/CZ path.
        assertTrue(pay.getIntent().getStringExtra("url").contains("/pay/CZ"));
        JSONObject u = host.api("/Api/GetUserData", new JSONObject(), Integer.parseInt(AppData.getUid())).getJSONObject("data");
        // Opening the pay page changes nothing: the balance stays 1000.00 and the coins stay 1000.
        assertEquals("1000.00", u.getString("balance"));
        assertEquals("1000", u.getString("coin"));
    }

    @Test
    public void logOutIsSeenByBothParts() throws Exception {
        View menu = menu("13800000011");
        host.click(menu.findViewById(R.id.layout_setting));
        SettingActivity setting = host.followTo(SettingActivity.class);
        // The settings screen shows the version returned by AppTools.getVersion.
        assertEquals(com.obrozo.config.AppTools.getVersion(setting), ((TextView) setting.findViewById(R.id.text_version)).getText().toString());
        host.click(setting.findViewById(R.id.layout_kf));
        Intent qq = shadowOf(AppHost.app()).getNextStartedActivity();
        // The support row starts a chat intent whose data is built from Config.kf_qq.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + com.obrozo.config.Config.kf_qq, qq.getDataString());
        host.click(setting.findViewById(R.id.layout_btn_loginout));
        // Logging out finishes settings at once and resets both parts' uid to "-1".
        assertTrue(setting.isFinishing());
        assertEquals("已退出", AppHost.toast());
        assertEquals("-1", AppData.getUid());
        assertEquals("-1", com.obrozo.newbet.config.AppData.getUid());
        assertFalse(com.obrozo.config.AppTools.isLogin());
        // Back on the old home, reached through its static instance, the head icon now leads to
        // the login screen.
        host.click(MainActivity.mainActivity.findViewById(R.id.icon_head));
        assertNotNull(host.followTo(LoginsActivity.class));
    }

    @Test
    public void profileChangesTheBirthdayAndItStaysChanged() throws Exception {
        // The birthday in the registration answer is the value shown before any change.
        JSONObject u = host.registerAndLogIn("13800000012", "secret", "");
        AppData.setSelect("1");
        // forecastSwitch 1 together with select "1" makes followTo expect the newbet MainActivity.
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        host.click(host.followTo(com.obrozo.newbet.activity.MainActivity.class).findViewById(R.id.layout_mine));
        final View mine = com.obrozo.newbet.fragement.MineFragement.mineFragement.getView();
        // Waits for the newbet mine view to show the 1000.00 balance before opening settings.
        host.until("user data", () -> AppHost.texts(mine).contains("1000.00"));
        host.click(mine.findViewById(R.id.layout_setting));
        SettingsActivity s = host.followTo(SettingsActivity.class);
        TextView date = s.findViewById(R.id.date);
        assertEquals(u.getString("birthday"), date.getText().toString());
        host.click(s.findViewById(R.id.layout_date));
        Dialog picker = AppHost.dialog();
        // The first NumberPicker found depth-first in the dialog is taken as the year.
        NumberPicker year = firstPicker(picker.getWindow().getDecorView());
        year.setValue(1995);
        host.click(picker.findViewById(R.id.layout_sure));
        // A dialog tip confirms the change.
        assertEquals(s.getString(R.string.text_change), tip(R.id.text));
        // Only the first four characters are replaced by 1995, and the rest of the old birthday
        // stays.
        String changed = "1995" + u.getString("birthday").substring(4);
        assertEquals(changed, date.getText().toString());
        // Pauses and resumes the most recently started screen, so any reload on resume must still
        // show the new date.
        host.started.get(host.started.size() - 1).pause().resume();
        assertEquals(changed, date.getText().toString());
        // The server holds the changed birthday too.
        assertEquals(changed, host.api("/Api/GetUserData", new JSONObject(), u.getInt("id")).getJSONObject("data").getString("birthday"));
    }

    private static NumberPicker firstPicker(View v) {
        // Searches depth-first in child order and returns the first NumberPicker, or null if the
        // tree has none.
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = firstPicker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    @Test
    public void aboutAndPlayerScreensOpenedByAServerNamedClass() throws Exception {
        MainActivity main = home();
        com.obrozo.config.AppTools.startLocalActivity(main, "com.obrozo.activity.AboutActivity");
        AboutActivity about = host.followTo(AboutActivity.class);
        // The About screen shows "V " followed by the version.
        assertEquals("V " + com.obrozo.config.AppTools.getVersion(about), ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        // Arguments travel on the class-name string as a query, and the player screen shows the
        // name taken from it.
        com.obrozo.config.AppTools.startLocalActivity(main, "com.obrozo.activity.GameUserActivity?id=7&name=Miracle&icon=x");
        final GameUserActivity player = host.followTo(GameUserActivity.class);
        assertEquals("Miracle", ((TextView) player.findViewById(R.id.user_name)).getText().toString());
        // Stats load later, so the test waits for their text.
        host.until("stats", () -> AppHost.texts(player.getWindow().getDecorView()).contains("线上抗压能力"));
    }
}
