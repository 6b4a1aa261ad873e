/*
 * Drives the newbet wallet and bet-record screens end to end on Robolectric, with each test
 * starting from a newly registered, logged-in user whose balance starts at 1000.00. Some setup
 * goes straight through the server API: binding a card, depositing, withdrawing and betting. Other
 * steps tap real views. Results are checked both on screen and by asking the server again through
 * payInfo. Screens are reached through menu, and followTo picks up each activity a tap starts.
 * waitForView and tip poll through host.until because screens fill in asynchronously.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrozo.config.AppData;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.BetListInfoActivity;
import com.obrozo.newbet.activity.BindUserInfoActivity;
import com.obrozo.newbet.activity.CommitCardActivity;
import com.obrozo.newbet.activity.DeRechargeActivity;
import com.obrozo.newbet.activity.GetUserBetListActivity;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.RechargeActivity;
import com.obrozo.newbet.activity.RechargePaytypeActivity;
import com.obrozo.newbet.activity.UserBetListActivity;
import com.obrozo.newbet.activity.UserTransactionActivity;
import com.obrozo.newbet.activity.WebViewActivity;
import com.obrozo.newbet.activity.WithDrawMoneyActivity;
import com.obrozo.newbet.fragement.MineFragement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Newbet wallet and bet records, from the launcher through the newbet side menu against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NewbetWalletTest {
    /**
     * Card number bound by bindCard. The withdraw screen shows it as the bank name plus its last
     * four digits, 3445.
     */
    private static final String CARD = "6222020200112233445";
    /**
     * A new host for each test, closed after each one.
     */
    private AppHost host;
    /**
     * Server id of the user logged in by setUp. api sends every request as this user.
     */
    private int uid;
    /**
     * Last tip dialog read by tip. It is kept so the next call waits for a different dialog
     * instead of rereading this one.
     */
    private Dialog lastTip;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        // The id is taken from the user record that registration returns and is kept for api
        // calls.
        uid = host.registerAndLogIn("13800000011", "secret1", "").getInt("id");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Launcher, newbet home, side menu; taps the menu entry with this id. */
    private void menu(int id) throws Exception {
        // Select "1" and forecastSwitch 1 are set before launch, and followTo then expects the
        // newbet MainActivity.
        AppData.setSelect("1");
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        MainActivity main = host.followTo(MainActivity.class);
        // Runs the host for 300 before the mine tab is tapped, so the home can settle.
        host.run(300);
        host.click(main.findViewById(R.id.layout_mine));
        // The mine fragment is reached through its static instance, which is only usable after the
        // layout_mine tap has shown it.
        host.click(MineFragement.mineFragement.view.findViewById(id));
    }

    private RechargeActivity recharge() throws Exception {
        menu(R.id.layout_recharge);
        RechargeActivity r = host.followTo(RechargeActivity.class);
        // Returns only once a visible layout_recharge row holding 微信支付 exists, so callers see the
        // channel list already loaded.
        waitForView(r, R.id.layout_recharge, "微信支付");
        return r;
    }

    private JSONObject api(String path, JSONObject body) throws Exception {
        return host.api(path, body, uid);
    }

    private void bindCard() throws Exception {
        // Binds CARD, a bank, an ID number and a real name straight through the API, without using
        // the bind screen. Tests that need a bound card call this before opening any screen.
        api("/Api/AddUserBankInfo", new JSONObject().put("bankName", "工商银行").put("bankNum", CARD)
                .put("idCardNumber", "110101199001011234").put("realityName", "张三"));
    }

    private JSONObject payInfo() throws Exception {
        // The answer's data object holds balance, realityName and the bankInfos list that the
        // tests read.
        return api("/Api/GetPayInfo", new JSONObject().put("type", 2)).getJSONObject("data");
    }

    private String balance() throws Exception {
        // The balance comes back as a formatted string such as "1000.00" and is compared as text.
        return payInfo().getString("balance");
    }

    /** Waits for a visible view with this id whose texts hold text, under the activity or dialog. */
    private View waitForView(final Object in, final int id, final String text) throws Exception {
        // A one-slot array lets the lambda hand the found view out, because captured locals must
        // be effectively final.
        final View[] got = new View[1];
        // Searches from the activity's or dialog's decor view on every poll, so views added later
        // are still found.
        host.until(text, () -> (got[0] = find(in instanceof Activity ? ((Activity) in).getWindow().getDecorView()
                : ((Dialog) in).getWindow().getDecorView(), id, text)) != null);
        return got[0];
    }

    private static View find(View v, int id, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so matches under a gone or
        // invisible parent are skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // An empty text matches any view with the id, since every string contains "". The
        // bet-record test relies on this to take the first visible row.
        if (v.getId() == id && AppHost.texts(v).contains(text)) return v;
        // Searches depth-first in child order, so the first match in layout order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), id, text);
            if (f != null) return f;
        }
        return null;
    }

    /** The message of the next tip dialog (it closes itself after 1.6 s, so it may be gone already). */
    private String tip() throws Exception {
        // Comparing with lastTip stops two tips in a row, even with the same text, from being read
        // off one dialog.
        host.until("tip", () -> AppHost.dialog() != null && AppHost.dialog() != lastTip && AppHost.dialog().findViewById(R.id.text_tip) != null);
        lastTip = AppHost.dialog();
        return ((TextView) lastTip.findViewById(R.id.text_tip)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        // Clearing first matters when a field is typed again, as edit_money and edit_balance are
        // after a refused amount.
        e.getText().clear();
        e.getText().append(text);
    }

    /** Hands the result of a screen opened for a result back to its opener, as the system does. */
    private void back(Activity opener, Activity opened) {
        // Takes the start-for-result request the opener made. The opened screen must already have
        // set its result, here through its back button.
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        shadowOf(opener).receiveResult(asked.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        // Lets the opener act on the result, such as showing the dialog the tests wait for next,
        // before any check runs.
        host.run(100);
    }

    private static String texts(Activity a) {
        // Prefers the layout_fragement container so text outside it is left out. Screens without
        // that container fall back to the whole window.
        View list = a.findViewById(R.id.layout_fragement);
        return AppHost.texts(list != null ? list : a.getWindow().getDecorView());
    }

    @Test
    public void depositOpensThePayPageAndTheUnpaidAnswerLeavesTheBalance() throws Exception {
        bindCard();
        RechargeActivity r = recharge();
        // 1000.00 is the starting balance shown on the recharge screen.
        assertTrue(texts(r).contains("1000.00"));
        host.click(waitForView(r, R.id.layout_recharge, "微信支付"));
        RechargePaytypeActivity p = host.followTo(RechargePaytypeActivity.class);
        // The pay-type screen shows this channel's limits, 10-5000, and 100 lies inside them.
        assertTrue(texts(p).contains("10-5000"));
        type(p, R.id.edit_money, "100");
        host.click(p.findViewById(R.id.layout_sure));
        WebViewActivity web = host.followTo(WebViewActivity.class);
        String url = web.getIntent().getStringExtra("url");
        // The pay page sits under the newbet base URL's /pay/ path.
        assertTrue(url.startsWith(com.obrozo.newbet.config.Config.baseUrl + "/pay/"));
        // The web view actually loaded that URL, not only received it in the intent.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        host.click(web.findViewById(R.id.layout_back));
        back(p, web);
        // The pay-type screen then asks about the payment, and tapping layout_recharge in that
        // dialog gives the unpaid answer.
        host.click(host.waitDialog(R.id.layout_recharge).findViewById(R.id.layout_recharge));
        host.until("unpaid answer", p::isFinishing);
        assertEquals(p.getString(R.string.text_select_other_recharge), AppHost.toast());
        // Nothing was paid, so the server balance stays at 1000.00.
        assertEquals("1000.00", balance());
    }

    @Test
    public void depositAmountsOutsideTheChannelLimitsAreRefusedAndFixedAmountsGoThrough() throws Exception {
        bindCard();
        RechargeActivity r = recharge();
        host.click(r.findViewById(R.id.layout_union));
        RechargePaytypeActivity p = host.followTo(RechargePaytypeActivity.class);
        // Union pay limits are 100-1000, so 50 is refused with a tip naming them and 150 goes on
        // to the pay page.
        assertTrue(texts(p).contains("100-1000"));
        type(p, R.id.edit_money, "50");
        host.click(p.findViewById(R.id.layout_sure));
        assertEquals("银联支付单笔充值金额需在100-1000之间", tip());
        type(p, R.id.edit_money, "150");
        host.click(p.findViewById(R.id.layout_sure));
        host.followTo(WebViewActivity.class);

        // The recharge screen r is still there under the pay page, so the quick-pay row is tapped
        // on it directly.
        host.click(waitForView(r, R.id.layout_recharge, "快捷支付"));
        DeRechargeActivity d = host.followTo(DeRechargeActivity.class);
        host.click(d.findViewById(R.id.layout_sure));
        // With no amount chosen, sure is refused with a tip.
        assertEquals("请输入充值金额", tip());
        // Tapping the preset 300 row fills text_money with 300.
        host.click(waitForView(d, R.id.layout_bg, "300"));
        assertEquals("300", ((TextView) d.findViewById(R.id.text_money)).getText().toString());
        host.click(d.findViewById(R.id.layout_sure));
        WebViewActivity web = host.followTo(WebViewActivity.class);
        host.click(web.findViewById(R.id.layout_back));
        back(d, web);
        // This time the follow-up dialog is answered through layout_close, and the screen still
        // ends with the balance unchanged.
        host.click(host.waitDialog(R.id.layout_close).findViewById(R.id.layout_close));
        host.until("unpaid answer", d::isFinishing);
        assertEquals("1000.00", balance());
    }

    @Test
    public void depositWithoutABoundCardLeadsToBinding() throws Exception {
        // No bindCard here, so both deposit paths stop at binding.
        RechargeActivity r = recharge();
        host.click(waitForView(r, R.id.layout_recharge, "微信支付"));
        RechargePaytypeActivity p = host.followTo(RechargePaytypeActivity.class);
        type(p, R.id.edit_money, "100");
        host.click(p.findViewById(R.id.layout_sure));
        // A dialog with layout_sure asks for binding first, and confirming it opens the bind
        // screen.
        Dialog ask = host.waitDialog(R.id.layout_sure);
        assertEquals("请先绑定真实姓名和银行卡", ((TextView) ask.findViewById(R.id.text_tip)).getText().toString());
        host.click(ask.findViewById(R.id.layout_sure));
        host.followTo(BindUserInfoActivity.class);

        host.click(waitForView(r, R.id.layout_recharge, "快捷支付"));
        DeRechargeActivity d = host.followTo(DeRechargeActivity.class);
        host.click(waitForView(d, R.id.layout_bg, "100"));
        host.click(d.findViewById(R.id.layout_sure));
        // Quick pay opens the bind screen on sure, with no dialog tapped in between.
        host.followTo(BindUserInfoActivity.class);
    }

    @Test
    public void bindingRefusesEmptyFieldsThenStoresNameIdAndCard() throws Exception {
        RechargeActivity r = recharge();
        // With no card bound, layout_commit_money opens the bind screen. With one bound it opens
        // withdraw, as the next tests show.
        host.click(r.findViewById(R.id.layout_commit_money));
        BindUserInfoActivity b = host.followTo(BindUserInfoActivity.class);
        // Fields are checked in this order: card number, bank, ID number, real name. Each sure
        // shows the tip for the first one still missing.
        host.click(b.findViewById(R.id.layout_sure));
        assertEquals(b.getString(R.string.text_qsryhkh), tip());
        type(b, R.id.edit_card_num, CARD);
        host.click(b.findViewById(R.id.layout_sure));
        assertEquals(b.getString(R.string.text_qxztkyh), tip());
        host.click(b.findViewById(R.id.layout_select_bank_name));
        // The bank is picked from a dialog of layout_bank rows.
        host.click(waitForView(AppHost.dialog(), R.id.layout_bank, "工商银行"));
        host.click(b.findViewById(R.id.layout_sure));
        assertEquals(b.getString(R.string.text_qsrsfzh), tip());
        type(b, R.id.edit_id_card_num, "110101199001011234");
        host.click(b.findViewById(R.id.layout_sure));
        assertEquals("请输入真实姓名", tip());
        type(b, R.id.edit_real_name, "张三");
        host.click(b.findViewById(R.id.layout_sure));
        host.until("bound", b::isFinishing);
        assertEquals(b.getString(R.string.text_add_suc), AppHost.toast());
        // The server now holds the real name, and the card and bank as the first bankInfos entry.
        JSONObject info = payInfo();
        assertEquals("张三", info.getString("realityName"));
        assertEquals(CARD, info.getJSONArray("bankInfos").getJSONObject(0).getString("bankNum"));
        assertEquals("工商银行", info.getJSONArray("bankInfos").getJSONObject(0).getString("bankName"));
    }

    @Test
    public void anotherCardIsAddedFromTheWithdrawScreenAndListedThere() throws Exception {
        bindCard();
        RechargeActivity r = recharge();
        host.click(r.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w = host.followTo(WithDrawMoneyActivity.class);
        // The bound card shows as the bank name plus the card's last four digits.
        waitForView(w, R.id.bank_name, "工商银行(3445)");
        host.click(w.findViewById(R.id.layout_user_bank));
        // The card dialog includes an entry for adding a new card.
        host.click(waitForView(AppHost.dialog(), R.id.layout_bank, w.getString(R.string.text_select_new_card)));
        CommitCardActivity c = host.followTo(CommitCardActivity.class);
        type(c, R.id.edit_card_num, "6228480402564890018");
        host.click(c.findViewById(R.id.layout_select_bank_name));
        host.click(waitForView(AppHost.dialog(), R.id.layout_bank, "农业银行"));
        host.click(c.findViewById(R.id.layout_sure));
        // Saving the card opens a new withdraw screen, w2, which shows the first card until
        // another is picked.
        WithDrawMoneyActivity w2 = host.followTo(WithDrawMoneyActivity.class);
        assertEquals(c.getString(R.string.text_add_suc), AppHost.toast());
        waitForView(w2, R.id.bank_name, "工商银行(3445)");
        host.click(w2.findViewById(R.id.layout_user_bank));
        host.click(waitForView(AppHost.dialog(), R.id.layout_bank, "农业银行"));
        // 6228480402564890018 ends in 0018, so the second card shows as 农业银行(0018).
        assertEquals("农业银行(0018)", ((TextView) w2.findViewById(R.id.bank_name)).getText().toString());
    }

    @Test
    public void withdrawTakesTheAmountFromTheBalanceAndMoreThanTheBalanceIsRefused() throws Exception {
        bindCard();
        RechargeActivity r = recharge();
        host.click(r.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w = host.followTo(WithDrawMoneyActivity.class);
        waitForView(w, R.id.text_balances, "1000.00");
        // 1001 is above the 1000.00 balance, so the screen refuses it with a tip.
        type(w, R.id.edit_balance, "1001");
        host.click(w.findViewById(R.id.layout_sure));
        assertEquals(w.getString(R.string.text_srjebkdykted), tip());
        // A decimal amount is accepted: 1000.00 - 100.5 leaves 899.50.
        type(w, R.id.edit_balance, "100.5");
        host.click(w.findViewById(R.id.layout_sure));
        host.until("withdrawn", w::isFinishing);
        assertEquals("提款申请已提交", AppHost.toast());
        assertEquals("899.50", balance());

        host.click(r.findViewById(R.id.layout_commit_money));
        WithDrawMoneyActivity w2 = host.followTo(WithDrawMoneyActivity.class);
        waitForView(w2, R.id.text_balances, "899.50");
        // Withdraws 500 behind the screen's back, so w2 still shows 899.50 while the server holds
        // 399.50.
        api("/Api/UserWithdraw", new JSONObject().put("id", payInfo().getJSONArray("bankInfos").getJSONObject(0).getInt("id")).put("money", "500"));
        type(w2, R.id.edit_balance, "899");
        // 899 is below the 899.50 shown, but the server refuses it for lack of funds, and the
        // balance stays at 399.50.
        host.click(w2.findViewById(R.id.layout_sure));
        assertEquals("余额不足", tip());
        assertEquals("399.50", balance());
    }

    @Test
    public void transactionTabsListAllDepositsWithdrawalsAndOffers() throws Exception {
        bindCard();
        // The id of the first bankInfos entry names the card for the withdrawal.
        int card = payInfo().getJSONArray("bankInfos").getJSONObject(0).getInt("id");
        api("/Api/UserWithdraw", new JSONObject().put("id", card).put("money", "100"));
        // Records are made through the API before the screen opens: a 100 withdrawal and a 50
        // deposit on channel 2, alongside the 1000 registration bonus.
        api("/Api/UserDeposit", new JSONObject().put("payChannelId", 2).put("money", "50"));
        RechargeActivity r = recharge();
        host.click(r.findViewById(R.id.layout_recharge_list));
        UserTransactionActivity t = host.followTo(UserTransactionActivity.class);
        waitForView(t, R.id.lr1, "注册彩金");
        String all = texts(t);
        // Each row reads as the type, a newline, then the signed amount. The first tab holds all
        // three records.
        assertTrue(all, all.contains("存款\n+ 50.00") && all.contains("提款\n- 100.00") && all.contains("注册彩金\n+ 1000.00"));
        // Each later tab is awaited on a text only its own rows carry, 未支付 or 处理中 or 注册彩金. It must
        // then show no row of the other two types.
        host.click(t.findViewById(R.id.layout_ck));
        waitForView(t, R.id.lr1, "未支付");
        assertFalse(texts(t).contains("提款") || texts(t).contains("注册彩金"));
        host.click(t.findViewById(R.id.layout_tk));
        waitForView(t, R.id.lr1, "处理中");
        assertFalse(texts(t).contains("存款") || texts(t).contains("注册彩金"));
        host.click(t.findViewById(R.id.layout_yh));
        waitForView(t, R.id.lr1, "注册彩金");
        assertFalse(texts(t).contains("存款") || texts(t).contains("提款"));
    }

    @Test
    public void betRecordsShowTheOrderItsBetsAndLegsThenTheSettledResult() throws Exception {
        // Two legs at odds 1.85 and 2.10, placed as one 2串1 bet with passType 2 and a stake of 10.
        JSONArray legs = new JSONArray().put(new JSONObject().put("odds", "1.85").put("oddsId", "100201"))
                .put(new JSONObject().put("odds", "2.10").put("oddsId", "100301"));
        JSONObject bet = api("/Api/UserBet", new JSONObject().put("id", "1").put("passType", 2).put("betData",
                new JSONArray().put(new JSONObject().put("betDetail", legs).put("id", "1").put("money", 10).put("playType", "2串1"))));
        // The batch number from the bet answer is used to find the order in the list.
        String batch = bet.getJSONObject("data").getString("batchNumber");
        menu(R.id.layout_bet_list);
        UserBetListActivity u = host.followTo(UserBetListActivity.class);
        host.click(waitForView(u, R.id.layout_bet, batch));
        GetUserBetListActivity g = host.followTo(GetUserBetListActivity.class);
        waitForView(g, R.id.lr1, "2串1");
        // An empty text takes the first visible bet row of the order.
        host.click(waitForView(g, R.id.layout_bet_list, ""));
        BetListInfoActivity i = host.followTo(BetListInfoActivity.class);
        waitForView(i, R.id.lr1, "Night Owls");
        assertTrue(texts(i).contains("Crimson Tide") && texts(i).contains("2.10"));

        // Settles both matches, and the later tap on text_yjss reloads u's list with the settled
        // order.
        host.server.finishMatch("1002", 2, 0);
        host.server.finishMatch("1003", 2, 1);
        host.click(u.findViewById(R.id.text_yjss));
        waitForView(u, R.id.lr1, batch);
        assertEquals("10.00", ((TextView) u.findViewById(R.id.text_touzhu)).getText().toString());
        // Shows a profit of 28.80 on the 10.00 stake. The balance of 1028.80 is the 1000.00 start
        // plus that profit.
        assertEquals("28.80", ((TextView) u.findViewById(R.id.text_yingli)).getText().toString());
        assertEquals("1028.80", balance());
    }
}
