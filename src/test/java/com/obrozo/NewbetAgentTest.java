/*
 * Runs the newbet agent centre, agent application, invite, banner and web screens under
 * Robolectric, against a new backend replacement for each test. agent() builds the server-side
 * state over the API. home(), menu() and banner() reach screens from the launcher. Tests compare
 * screen texts, pages fetched straight from the URLs a WebView was told to load, counts from the
 * server's API log, and answers from the JavaScript bridge objects. Config.isAgent is a static, so
 * setUp puts it back to 0.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.AgentActivity;
import com.obrozo.newbet.activity.DLWebActivity;
import com.obrozo.newbet.activity.DialogActivity;
import com.obrozo.newbet.activity.HYWebActivity;
import com.obrozo.newbet.activity.JsInterface;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.NDJWebView;
import com.obrozo.newbet.activity.RecommendActivivty;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.activity.WebViewActivity;
import com.obrozo.newbet.activity.WebViewActivitys;
import com.obrozo.newbet.activity.WithDrawMoneyActivity;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.fragement.MineFragement;
import com.obrozo.newbet.fragement.TodayMatchFragement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

/** Jobs of the newbet agent, invite and web screens, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewbetAgentTest {
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // A test can leave this static at 2. Resetting it keeps the next test from starting as a
        // pending agent.
        Config.isAgent = 0;
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The newbet home from the launcher. */
    private MainActivity home() throws Exception {
        com.obrozo.config.AppData.setSelect("1");
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        MainActivity main = host.followTo(MainActivity.class);
        // The home counts as loaded once Config.agent is filled and the today fragment has made
        // its view. The extra second lets the banner and lists finish.
        host.until("home data", () -> !Config.agent.isEmpty() && TodayMatchFragement.todayMatchFragement.getView() != null);
        host.run(1000);
        return main;
    }

    /** Opens the side menu and taps one of its items. */
    private void menu(MainActivity main, int item) throws Exception {
        host.click(main.findViewById(R.id.layout_mine));
        // The second of looper time lets the side menu open so that mineFragement.view exists
        // before the item is looked up in it.
        host.run(1000);
        host.click(MineFragement.mineFragement.view.findViewById(item));
    }

    /** Taps the home's first (0) or second (1) banner: the pages the banner's pager has made. */
    private void banner(int i) {
        View banner = TodayMatchFragement.todayMatchFragement.getView().findViewById(R.id.banner);
        // The banner's first child is taken as its ViewPager, and i indexes the pager's pages.
        // Only pages the pager has already created can be tapped.
        host.click(((ViewPager) ((android.view.ViewGroup) banner).getChildAt(0)).getChildAt(i));
    }

    /** The text of the latest tip dialog (it closes itself after 1.6 s). */
    private static String tip() {
        // Searches from the newest dialog back without checking isShowing, so a tip that has
        // already closed itself is still read. Returns null when no dialog held text_tip.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            TextView t = ShadowDialog.getShownDialogs().get(i).findViewById(R.id.text_tip);
            if (t != null) return t.getText().toString();
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(View v, int id, String s) {
        ((EditText) v.findViewById(id)).setText(s);
    }

    private static String get(String url) throws Exception {
        // The \A delimiter makes next() return the whole body. This checks what a WebView was told
        // to load, since Robolectric does not load it.
        return new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private static String loaded(Activity a, int webId) {
        return shadowOf((WebView) a.findViewById(webId)).getLastLoadedUrl();
    }

    private int count(String path) {
        int n = 0;
        // The path must be followed by a space, so /Api/X does not also count /Api/XY. Two apply
        // calls give 2.
        for (String l : host.server.log()) if (l.startsWith("API " + path + " ")) n++;
        return n;
    }

    private int isAgent(int id) throws Exception {
        // Asks the server with the user's own id. The tests expect 2 after an application and
        // before approval.
        return host.api("/Api/GetUserData", new JSONObject(), id).getJSONObject("data").getInt("isAgent");
    }

    /** Lets the system bring an activity back to the front, as when the one above it finishes. */
    private void returnTo(Activity a) {
        // Runs on a's controller the lifecycle the system would run when a comes back to the
        // front, so its restart and resume code reloads. The run then lets that reload return.
        for (ActivityController<? extends Activity> ac : host.started) if (ac.get() == a) ac.pause().stop().restart().start().resume();
        host.run(500);
    }

    private void bet(int user) throws Exception {
        // A single-leg stake of 1000 at 1.85, placed over the API. The assert stops setup early if
        // the server refuses it.
        JSONObject leg = new JSONObject().put("oddsId", "100201").put("odds", "1.85");
        JSONObject bet = new JSONObject().put("passType", 1).put("id", "")
                .put("betData", new JSONArray().put(new JSONObject().put("money", 1000).put("betDetail", new JSONArray().put(leg))));
        assertEquals(0, host.api("/Api/UserCoinBet", bet, user).getInt("code"));
    }

    /** An approved agent with a bound card; an invited user and a user without the code each staked 1000; the app is logged in as the agent. */
    private JSONObject agent() throws Exception {
        JSONObject a = host.registerAndLogIn("13800000002", "abc123", "");
        int id = a.getInt("id");
        // Applying over the API and then approving on the server makes the user an approved agent
        // without going through the app's screens.
        host.api("/Api/UserAgentApply", new JSONObject().put("qq", "1").put("memo", "m"), id);
        host.server.approveAgent("13800000002");
        host.api("/Api/AddUserBankInfo", new JSONObject().put("bankName", "工商银行").put("bankNum", "6222020200001234")
                .put("idCardNumber", "110101199001011234").put("realityName", "张三"), id);
        // Only this user registers with the agent's invite code. The centre test expects 1000.00
        // and 10.00 from this stake alone, while the second user's stake must add nothing.
        bet(host.registerAndLogIn("13800000003", "abc123", a.getString("inviteCode")).getInt("id"));
        bet(host.registerAndLogIn("13800000004", "abc123", "").getInt("id"));
        // registerAndLogIn left the last registered user in the store, so this puts the agent back
        // as the logged-in user.
        AppData.setUserInfo(String.valueOf(id), a.optString("name"), "", a.optString("mobile"), "", "", "", "");
        return a;
    }

    /** The agent centre from the menu, with its data loaded. */
    private AgentActivity agentCentre() throws Exception {
        menu(home(), R.id.layout_dl);
        final AgentActivity ag = host.followTo(AgentActivity.class);
        // money2 stays empty until the agent data comes back, so its first text marks the load as
        // done.
        host.until("agent data", () -> text(ag, R.id.money2).length() > 0);
        return ag;
    }

    @Test
    public void agentCentreListsInvitedUsersAndWithdrawsCommission() throws Exception {
        agent();
        AgentActivity ag = agentCentre();
        // Only the invited user's 1000 counts here. money2 and money3 both read 10.00 before any
        // withdrawal.
        assertEquals("1000.00", text(ag, R.id.money1));
        assertEquals("10.00", text(ag, R.id.money2));
        assertEquals("10.00", text(ag, R.id.money3));
        // The first tab shows no entries. The totals tab opened below lists the users.
        assertTrue(AppHost.texts(ag.findViewById(R.id.layout_fragement)).contains("暂无数据"));
        host.click(ag.findViewById(R.id.layout_kf));
        assertEquals("在线客服", text(host.followTo(WebActivity.class), R.id.text_title));

        host.click(ag.findViewById(R.id.layout_total));
        String users = AppHost.texts(ag.findViewById(R.id.layout_fragement));
        // The user list must hold a 10.00 line and a 0.00 line.
        assertTrue(users, users.contains("10.00\n") && users.contains("0.00\n"));
        host.click(ag.findViewById(R.id.layout_tg));
        DLWebActivity detail = host.followTo(DLWebActivity.class);
        assertEquals("合约内容", text(detail, R.id.text_title));
        String invited = get(loaded(detail, R.id.webview));
        // The fetched page must hold the invited user's masked phone, and not the phone of the
        // user who registered without the code.
        assertTrue(invited.contains("138****0003") && !invited.contains("138****0004"));
        host.click(ag.findViewById(R.id.layout_wh));
        DLWebActivity info = host.followTo(DLWebActivity.class);
        assertEquals("代理中心", text(info, R.id.text_title));
        // The user is already an agent, so this page's apply button is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.layout_dl).getVisibility());
        assertTrue(get(loaded(info, R.id.webview)).contains("您已是代理"));

        host.click(ag.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w = host.followTo(WithDrawMoneyActivity.class);
        host.until("bank card", () -> text(w, R.id.bank_name).equals("工商银行(1234)"));
        assertEquals("10.00", text(w, R.id.text_balances));
        // Withdraws all 10 of the commission.
        type(w.getWindow().getDecorView(), R.id.edit_balance, "10");
        host.click(w.findViewById(R.id.layout_sure));
        host.until("withdrawn", w::isFinishing);
        assertEquals("提款申请已提交", AppHost.toast());
        // The withdrawal screen finished, but the centre reloads only after going through the
        // resume lifecycle.
        returnTo(ag);
        host.until("new commission", () -> text(ag, R.id.money2).equals("0.00"));
        // Commission drops to 0.00 while money3 stays at 10.00.
        assertEquals("10.00", text(ag, R.id.money3));
    }

    @Test
    public void commissionWithdrawalIsLimitedToTheCommissionAndTheServersRange() throws Exception {
        int id = agent().getInt("id");
        AgentActivity ag = agentCentre();
        host.click(ag.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w = host.followTo(WithDrawMoneyActivity.class);
        host.until("bank card", () -> text(w, R.id.bank_name).length() > 0);
        // text_all fills in the whole commission as a plain 10, without decimals.
        host.click(w.findViewById(R.id.text_all));
        assertEquals("10", text(w, R.id.edit_balance));

        type(w.getWindow().getDecorView(), R.id.edit_balance, "11");
        // 11 is more than the 10 available, so the app refuses it itself. The count below shows no
        // request was sent for it.
        host.click(w.findViewById(R.id.layout_sure));
        assertEquals("输入金额不可大于可提额度", tip());
        type(w.getWindow().getDecorView(), R.id.edit_balance, "5");
        host.click(w.findViewById(R.id.layout_sure));
        // 5 is within the commission, so the request goes out, and the refusal arrives later from
        // the server.
        host.until("server's answer", () -> "提款金额需在10-50000之间".equals(tip()));
        assertTrue(w.findViewById(R.id.layout_sure).isEnabled());
        assertFalse(w.isFinishing());
        // The button is enabled again, the screen stays open, and only the request for 5 reached
        // the server.
        assertEquals(1, count("/Api/UserWithdrawCommission"));
        // The server's commission is unchanged after the refusal.
        assertEquals("10.00", host.api("/Api/GetUserAgentData", new JSONObject(), id).getJSONObject("data").getString("agentCommissionMoney"));
    }

    @Test
    public void anAgentWithoutACardIsOfferedToAddOneOnTheCommissionWithdrawal() throws Exception {
        host.api("/Api/UserAgentApply", new JSONObject().put("qq", "1").put("memo", "m"), host.registerAndLogIn("13800000002", "abc123", "").getInt("id"));
        host.server.approveAgent("13800000002");
        AgentActivity ag = agentCentre();
        host.click(ag.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w = host.followTo(WithDrawMoneyActivity.class);
        // An agent with nobody under him has 0.00 to withdraw, and that text marks the data as
        // loaded.
        host.until("withdrawal data", () -> text(w, R.id.text_balances).equals("0.00"));
        host.click(w.findViewById(R.id.layout_user_bank));
        // Tapping the card row with no card bound must show a dialog offering to add a new one.
        assertTrue(AppHost.texts(AppHost.dialog().getWindow().getDecorView()).contains(w.getString(R.string.text_select_new_card)));
    }

    @Test
    public void applyFromTheMenuMakesTheUserAPendingAgent() throws Exception {
        int id = host.registerAndLogIn("13800000001", "abc123", "").getInt("id");
        menu(home(), R.id.layout_dl);
        DLWebActivity dl = host.followTo(DLWebActivity.class);
        assertEquals("代理中心", text(dl, R.id.text_title));
        // A user who is not yet an agent must be shown the cooperation page.
        assertTrue(get(loaded(dl, R.id.webview)).contains("代理合作"));
        host.click(dl.findViewById(R.id.layout_dl));
        // Applying closes the web page at once and opens a form dialog with the user's name filled
        // in.
        assertTrue(dl.isFinishing());
        Dialog d = host.waitDialog(R.id.text_qq);
        assertEquals("13800000001", ((TextView) d.findViewById(R.id.text_name)).getText().toString());
        type(d.getWindow().getDecorView(), R.id.text_qq, "12345");
        type(d.getWindow().getDecorView(), R.id.text_info, "friends");
        host.click(d.findViewById(R.id.layout_sure));
        // The server must record 2 first; the tip and Config.isAgent follow the answer.
        host.until("applied", () -> isAgent(id) == 2);
        host.until("tip", () -> "代理已提交".equals(tip()));
        assertEquals(2, Config.isAgent);
    }

    @Test
    public void memberPageApplyNeedsAWebsiteAndASecondApplyIsNotSent() throws Exception {
        int id = host.registerAndLogIn("13800000001", "abc123", "").getInt("id");
        MainActivity main = home();
        menu(main, R.id.layout_dl);
        DLWebActivity dl = host.followTo(DLWebActivity.class);
        host.click(dl.findViewById(R.id.text_dl));
        HYWebActivity hy = host.followTo(HYWebActivity.class);
        assertEquals("合约内容", text(hy, R.id.text_title));
        host.click(hy.findViewById(R.id.layout_dl));
        // Applying from the member page must close both web pages.
        assertTrue(hy.isFinishing() && dl.isFinishing());
        Dialog d = host.waitDialog(R.id.text_qq);
        type(d.getWindow().getDecorView(), R.id.text_qq, "12345");
        type(d.getWindow().getDecorView(), R.id.text_info, "friends");
        host.click(d.findViewById(R.id.layout_sure));
        // Without a website the form is refused in the app, and the apply API is never called.
        assertEquals("请输入网址", tip());
        assertEquals(0, count("/Api/UserAgentApply"));
        type(d.getWindow().getDecorView(), R.id.text_net, "http://a.example");
        host.click(d.findViewById(R.id.layout_sure));
        host.until("applied", () -> isAgent(id) == 2);

        // Clears earlier dialogs and pending start requests, so the checks below see only what the
        // second tap does.
        ShadowDialog.reset();
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) ;
        host.click(MineFragement.mineFragement.view.findViewById(R.id.layout_dl));
        // A pending agent tapping the item gets the tip, no new screen, and no second apply
        // request.
        assertEquals("代理已提交", tip());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertEquals(1, count("/Api/UserAgentApply"));

        // Once approved, the same item leads to the agent centre.
        host.server.approveAgent("13800000001");
        menu(main, R.id.layout_dl);
        assertNotNull(host.followTo(AgentActivity.class));
    }

    @Test
    public void inviteQrCodeScreenOpensFromAServerBanner() throws Exception {
        // Adds a server banner whose target is the RecommendActivivty class name, so tapping it
        // opens that screen.
        host.server.addBanner("invite", 2, RecommendActivivty.class.getName());
        home();
        banner(0);
        RecommendActivivty r = host.followTo(RecommendActivivty.class);
        // Decodes the QR bitmap's pixels with ZXing, so the check is on the encoded text rather
        // than the image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) r.findViewById(R.id.code_ewm)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals("www.baidu.com", text);
        host.click(r.findViewById(R.id.layout_back));
        // The back button must finish the screen.
        assertTrue(r.isFinishing());
    }

    @Test
    public void menuPagesLoadFromTheServerAndTheirBridgeAnswers() throws Exception {
        int id = host.registerAndLogIn("13800000001", "abc123", "").getInt("id");
        MainActivity main = home();
        // The three arrays line up by index: the menu item, the title its screen shows, and the
        // heading the fetched page holds.
        int[] items = {R.id.layout_activity, R.id.layout_rules, R.id.layout_about, R.id.layout_tj};
        String[] titles = {"活动中心", "玩法规则", "关于我们", "推荐"};
        String[] pages = {"活动中心", "玩法规则", "关于我们", "推荐好友"};
        // After the loop, web holds the last screen opened, the 推荐 one, which the bridge checks
        // below use.
        WebActivity web = null;
        for (int i = 0; i < items.length; i++) {
            menu(main, items[i]);
            web = host.followTo(WebActivity.class);
            assertEquals(titles[i], text(web, R.id.text_title));
            assertTrue(get(loaded(web, R.id.webview)).contains("<h3>" + pages[i] + "</h3>"));
        }
        // The page must show an invite code made of 8 followed by the user id.
        assertTrue(get(loaded(web, R.id.webview)).contains("邀请码：<b id=\"invite\">8" + id));

        // The bridge object registered on the WebView is called directly, since Robolectric runs
        // no page scripts.
        JsInterface jsi = (JsInterface) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("jsi");
        assertEquals(id, new JSONObject(jsi.basicInfo()).getInt("userId"));
        assertEquals("HLDJ7000", jsi.getChannel());
        assertEquals("1", jsi.orderReturn(5));
        // redirectRecord must finish this page and open the activity page with the referral query
        // and the user's token.
        jsi.redirectRecord("");
        assertTrue(web.isFinishing());
        WebActivity act = host.followTo(WebActivity.class);
        assertEquals("活动中心", text(act, R.id.text_title));
        assertTrue(loaded(act, R.id.webview).contains("redirectRecord=referral&token=" + AppData.getToken()));
        ((JsInterface) shadowOf((WebView) act.findViewById(R.id.webview)).getJavascriptInterface("jsi")).recommend("");
        assertEquals("推荐", text(host.followTo(WebActivity.class), R.id.text_title));
    }

    @Test
    public void payPageReturnsThroughTheBridge() throws Exception {
        int id = host.registerAndLogIn("13800000001", "abc123", "").getInt("id");
        host.api("/Api/AddUserBankInfo", new JSONObject().put("bankName", "工商银行").put("bankNum", "6222020200001234")
                .put("idCardNumber", "110101199001011234").put("realityName", "张三"), id);
        menu(home(), R.id.layout_recharge);
        final Activity recharge = host.followTo(com.obrozo.newbet.activity.RechargeActivity.class);
        // Gives the recharge screen time to load its pay options before one is tapped.
        host.run(1500);
        host.click(recharge.findViewById(R.id.layout_wx));
        Activity pay = host.followTo(com.obrozo.newbet.activity.RechargePaytypeActivity.class);
        type(pay.getWindow().getDecorView(), R.id.edit_money, "100");
        host.click(pay.findViewById(R.id.layout_sure));
        WebViewActivity page = host.followTo(WebViewActivity.class);
        String url = loaded(page, R.id.webview);
        assertTrue(get(url).contains("jsi.orderReturn(0,"));
        ((JsInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("jsi")).orderReturn(0, url.substring(url.lastIndexOf('/') + 1));
        assertTrue(page.isFinishing());
        // The result code handed back must be Config.receiveResult.
        assertEquals(Config.receiveResult, shadowOf(page).getResultCode());
    }

    @Test
    public void webShellShowsTheServersIndexPage() throws Exception {
        // With h5Switch on, the launcher is expected to lead to NDJWebView instead of the home.
        host.server.setInit("h5Switch", 1);
        host.launch();
        NDJWebView shell = host.followTo(NDJWebView.class);
        String index = loaded(shell, R.id.payweb);
        assertTrue(get(index).contains("<h3>赛事竞猜</h3>"));
        WebView pw = shell.findViewById(R.id.payweb);
        assertTrue(AppHost.dialog().isShowing());
        // A loading dialog shows until the page finishes. Calling onPageFinished by hand must
        // close it.
        shadowOf(pw).getWebViewClient().onPageFinished(pw, index);
        assertFalse(AppHost.dialog().isShowing());
        assertTrue(shadowOf(pw).getWebViewClient().shouldOverrideUrlLoading(pw, "weixin://wap/pay?x=1"));
        assertEquals("weixin://wap/pay?x=1", shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void portalAndDialogScreensOpenFromServerBanners() throws Exception {
        // The query part of the banner's target comes back as the from extra.
        host.server.addBanner("dialog", 2, DialogActivity.class.getName() + "?from=banner");
        host.server.addBanner("portal", 2, WebViewActivitys.class.getName());
        home();
        banner(0);
        WebViewActivitys portal = host.followTo(WebViewActivitys.class);
        assertEquals("http://www.portal.example/", shadowOf(portal.webview).getLastLoadedUrl());
        assertTrue(shadowOf(portal.webview).getWebViewClient().shouldOverrideUrlLoading(portal.webview, "alipays://platformapi/startapp"));
        assertEquals("alipays", shadowOf(AppHost.app()).getNextStartedActivity().getScheme());
        // Only the alipays scheme is taken over; plain http links stay in the WebView.
        assertFalse(shadowOf(portal.webview).getWebViewClient().shouldOverrideUrlLoading(portal.webview, "http://www.portal.example/a"));

        banner(1);
        DialogActivity dialog = host.followTo(DialogActivity.class);
        assertEquals("banner", dialog.getIntent().getStringExtra("from"));
        // The dialog screen must hold exactly one content view.
        assertEquals(1, ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount());
    }
}
