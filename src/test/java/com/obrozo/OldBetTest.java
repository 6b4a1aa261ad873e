/*
 * Robolectric tests that drive the app's betting screens through an AppHost test harness: they log
 * in, open the betting and experts tabs, tap odds, type stakes on the in-app keypads, place bets,
 * and then check both the screen and the test server's own data. Shared helpers turn a match id
 * into its row view by looking up its index in the server's match list. The helpers read the app's
 * static fragment references and the static Config selection list, so each test depends on a fresh
 * home launch and on the reset in setUp.
 */
package com.obrozo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.obrozo.activity.BetInfoActivity;
import com.obrozo.activity.BetListActvivity;
import com.obrozo.activity.CBetNewActivity;
import com.obrozo.activity.DashenBetInfoActivity;
import com.obrozo.activity.DashenListInfoActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.OddsNewListActivity;
import com.obrozo.fragement.ALLNewMatchFragement;
import com.obrozo.fragement.BetDota2Fragement;
import com.obrozo.fragement.BetLOLFragement;
import com.obrozo.fragement.DashenTjFragement;
import com.obrozo.fragement.MineMenuFragement;
import com.obrozo.fragement.NewBetFragement;
import com.obrozo.fragement.SelectBetFragement;
import com.obrozo.fragement.TodayNewMatchFragement;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.Config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** The old part's betting tab (coin bets, parlay slip), T-diamond bets of the variant home, and the experts' tips. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class OldBetTest {
    /**
     * Fresh per test; it owns the test server and the launched app, and tearDown closes it.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // Config.isPass is static and would keep parlay mode on from an earlier test in the same
        // JVM, so every test starts in single-bet mode.
        Config.isPass = false;
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Logged in, first launch with the betting switch on: consent, then the old home. */
    private MainActivity home() throws Exception {
        // The switch is set on the server before launch so that the home is built with its betting
        // tab; betTab asserts that the tab is visible.
        host.server.setInit("forecastSwitch", 1);
        host.registerAndLogIn("13800000001", "abc12345", "");
        host.launch();
        // The first launch shows a consent dialog, and the home activity only follows once it is
        // confirmed.
        host.click(host.waitDialog(R.id.layout_sure).findViewById(R.id.layout_sure));
        return host.followTo(MainActivity.class);
    }

    /** The old home's betting tab with its three lists loaded. */
    private MainActivity betTab() throws Exception {
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bet_container).getVisibility());
        host.click(main.findViewById(R.id.ll_bet_container));
        // The tab labels fill in only after the three lists load, so this waits until all three
        // counts are non-empty.
        host.until("three counts", new Callable<Boolean>() {
            public Boolean call() {
                return count(0).length() > 0 && count(1).length() > 0 && count(2).length() > 0;
            }
        });
        return main;
    }

    private static String count(int tab) {
        TabLayout t = NewBetFragement.newBetFragement.getView().findViewById(R.id.tab_type);
        // Before the tabs exist this returns "", which keeps the wait conditions false instead of
        // throwing.
        if (t.getTabCount() < 3) return "";
        return ((TextView) t.getTabAt(tab).getCustomView().findViewById(R.id.text_info)).getText().toString();
    }

    /**
     * Asks the server for the matches of a list type (1, 2 and 3 line up with tabs 0, 1 and 2) for
     * a game filter, where "" means no filter; the screen counts are compared against the length
     * of this array.
     */
    private JSONArray rows(int type, String ids) throws Exception {
        return host.api("/Api/GetIndexInfo", new JSONObject().put("gameType", type).put("ids", ids), -1)
                .getJSONObject("data").getJSONArray("gameMatchGuessList");
    }

    /** The row view of a match in a list fragment's LRecyclerView (position 0 is its header). */
    private View row(View page, int type, String matchId) throws Exception {
        // The row's place in the list is looked up from the server's data under the current
        // Config.gameId filter, so the index matches what the adapter shows; if the id is absent,
        // getJSONObject throws once k passes the end.
        JSONArray a = rows(type, Config.gameId);
        int k = 0;
        while (!a.getJSONObject(k).getString("id").equals(matchId)) k++;
        RecyclerView rv = page.findViewById(R.id.lr1);
        // Adapter positions are one ahead of the server index because of the header, and the row
        // must be scrolled on screen before its view holder exists.
        rv.scrollToPosition(k + 1);
        host.run(150);
        return rv.findViewHolderForAdapterPosition(k + 1).itemView;
    }

    private void tapOdds(View page, int type, String matchId, boolean left) throws Exception {
        // The left and right odds buttons are separate picks of the same match; in the picks
        // asserted below, left gives the odds id match+"01" and right gives match+"02", e.g. 1002
        // left is 100201.
        host.click(row(page, type, matchId).findViewById(left ? R.id.layout_left_bet : R.id.layout_right_bet));
        host.run(500);
    }

    private static void keys(View pad, String digits) {
        int[] ids = {R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout9};
        // Each char maps to its key id through c - '0', so "100" presses keys 1, 0, 0 in that
        // order; any non-digit would index outside the array.
        for (char c : digits.toCharArray()) pad.findViewById(ids[c - '0']).performClick();
    }

    private String coins() throws Exception {
        // Balances are read back from the server rather than the screen, so the checks prove that
        // the coins were actually debited.
        return host.api("/Api/GetUserData", new JSONObject(), 10001).getJSONObject("data").getString("coin");
    }

    @Test
    public void matchListsShowCountsNoticesDatesAndFilterByGame() throws Exception {
        betTab();
        // Each tab label must equal the number of matches the server returns for that list type,
        // with no game filter yet.
        assertEquals(String.valueOf(rows(1, "").length()), count(0));
        assertEquals(String.valueOf(rows(2, "").length()), count(1));
        assertEquals(String.valueOf(rows(3, "").length()), count(2));
        View today = TodayNewMatchFragement.todayMatchFragement.getView();
        assertEquals("春季锦标赛开赛", ((TextView) today.findViewById(R.id.notice)).getText().toString());
        host.click(today.findViewById(R.id.notice));
        // Tapping the notice opens a dialog whose texts include the full notice title.
        assertTrue(AppHost.texts(host.waitDialog(R.id.layout_close).getWindow().getDecorView()).contains("系统维护通知"));
        AppHost.dialogWith(R.id.layout_close).dismiss();

        View all = ALLNewMatchFragement.allMatchFragement.getView();
        TextView date = all.findViewById(R.id.text_date);
        // The all-matches list opens on today's date, and the right arrow moves it forward one
        // day.
        assertEquals(java.time.LocalDate.now().toString(), date.getText().toString());
        host.click(all.findViewById(R.id.layout_right));
        host.run(300);
        assertEquals(java.time.LocalDate.now().plusDays(1).toString(), date.getText().toString());

        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_select_game));
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        host.run(300);
        RecyclerView games = pop.getContentView().findViewById(R.id.lr1);
        // Picks the game at adapter position 4 of the pop-up list, then confirms it with the
        // pop-up's own select button.
        host.click(games.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.layout_game));
        host.click(pop.getContentView().findViewById(R.id.layout_select_game));
        assertEquals("3", Config.gameId);
        // After the filter becomes "3" the lists reload, so the counts are polled until all three
        // equal the server counts for gameId "3".
        host.until("CSGO counts", new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return count(0).equals(String.valueOf(rows(1, "3").length())) && count(1).equals(String.valueOf(rows(2, "3").length()))
                        && count(2).equals(String.valueOf(rows(3, "3").length()));
            }
        });
        // Confirming the choice also closes the pop-up.
        assertFalse(pop.isShowing());
    }

    @Test
    public void singleCoinBetFromTheOddsButton() throws Exception {
        betTab();
        View today = TodayNewMatchFragement.todayMatchFragement.getView();
        tapOdds(today, 1, "1002", true);
        // The keypad dialog shows the current coin balance (1000) and the odds of the tapped pick
        // (1.85).
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        assertEquals("1000", ((TextView) d.findViewById(R.id.text_money)).getText().toString());
        assertEquals("1.85", ((TextView) d.findViewById(R.id.text_bet)).getText().toString());
        keys(d.findViewById(R.id.layout_keyboard), "100");
        // The expected win is stake × odds: 100 × 1.85 = 185.00, shown with two decimals.
        assertEquals("185.00", ((TextView) d.findViewById(R.id.text_win_money)).getText().toString());
        host.click(d.findViewById(R.id.layout_query_bet));
        Dialog ok = host.waitDialog(R.id.layout_bet_list);
        assertEquals("100.00", ((TextView) ok.findViewById(R.id.text_bet_money)).getText().toString());
        assertEquals("185.00", ((TextView) ok.findViewById(R.id.text_win_money)).getText().toString());
        // 1000 − 100 = 900 on the server after the bet.
        assertEquals("900", coins());
        host.click(ok.findViewById(R.id.layout_cancel));
        tapOdds(today, 1, "1002", false);
        // A new keypad opened after the bet shows the lowered balance, so the dialog reads the
        // balance again and does not keep the old 1000.
        assertEquals("900", text(host.waitDialog(R.id.layout_keyboard).getWindow().getDecorView(), R.id.text_money));
    }

    @Test
    public void parlaySlipFromListsAndOddsPageIsBetWithCoins() throws Exception {
        betTab();
        NewBetFragement bet = NewBetFragement.newBetFragement;
        // The parlay switch sets the static Config.isPass flag, which changes the odds buttons
        // from opening a keypad to adding picks to Config.list.
        host.click(bet.getView().findViewById(R.id.layout_chuan));
        assertTrue(Config.isPass);
        View today = TodayNewMatchFragement.todayMatchFragement.getView();
        tapOdds(today, 1, "1001", false);
        tapOdds(today, 1, "1003", false);
        // The slip button's badge counts the picks: two from the list so far.
        assertEquals("2", text(bet.getView().findViewById(R.id.layout_bets), R.id.text_info));
        host.click(row(today, 1, "1005").findViewById(R.id.layout_bet));
        OddsNewListActivity odds = host.followTo(OddsNewListActivity.class);
        host.until("odds", new Callable<Boolean>() {
            public Boolean call() {
                return first(odds.findViewById(R.id.lr1), R.id.layout_left) != null;
            }
        });
        // A pick made on the odds page goes into the same list, so the badge there reads 3.
        host.click(first(odds.findViewById(R.id.lr1), R.id.layout_left));
        assertEquals("3", ((TextView) odds.findViewById(R.id.text_info)).getText().toString());
        host.click(odds.findViewById(R.id.layout_back));
        host.click(bet.getView().findViewById(R.id.layout_bets));
        CBetNewActivity slip = host.followTo(CBetNewActivity.class);
        host.run(1000);
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        assertEquals("1000", ((TextView) pop.findViewById(R.id.text_money)).getText().toString());
        RecyclerView rows = slipRows();
        View two = item(rows, 1), three = item(rows, 2);
        // With three picks, 2串1 has C(3,2) = 3 combinations and 3串1 has one; the 3串1 odds 6.36 is
        // the product of the three picked odds.
        assertEquals("2串1 3", text(two, R.id.text_pass_info) + " " + text(two, R.id.text_info));
        assertEquals("3串1 1 6.36", text(three, R.id.text_pass_info) + " " + text(three, R.id.text_info) + " " + text(three, R.id.text_odds));
        // Clicking the lower part of row 1 comes before typing its stake.
        host.click(item(rows, 1).findViewById(R.id.layout_bet_bottom));
        keys(item(rows, 1), "10");
        // A stake of 10 on each of the three pairs costs 30, and 103.70 is the sum of the three
        // pair odds × 10.
        assertEquals("103.70", text(item(rows, 1), R.id.text_win_money));
        keys(item(rows, 2), "10");
        assertEquals("63.60", text(item(rows, 2), R.id.text_win_money));
        // Total stake 30 + 10 = 40 and total win 103.70 + 63.60 = 167.30.
        assertEquals("40.00", text(slip.findViewById(android.R.id.content), R.id.text_bet_money));
        assertEquals("167.30", text(slip.findViewById(android.R.id.content), R.id.text_win_money));
        host.click(slip.findViewById(R.id.layout_bet));
        Dialog ok = host.waitDialog(R.id.layout_bet_list);
        assertEquals("40.00", text(ok.getWindow().getDecorView(), R.id.text_bet_money));
        // 1000 − 40 = 960, and a successful parlay bet empties the shared pick list.
        assertEquals("960", coins());
        assertEquals(0, Config.list.size());
        host.click(ok.findViewById(R.id.layout_cancel));
        // Closing the success dialog also finishes the slip activity.
        assertTrue(slip.isFinishing());
        host.click(bet.getView().findViewById(R.id.layout_bets));
        host.followTo(CBetNewActivity.class);
        host.run(1000);
        // Reopening the slip shows the debited balance of 960.
        assertEquals("960", text(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), R.id.text_money));
    }

    /** The rows of the parlay slip's pop-up (2串1, 3串1, ... at positions 1, 2, ...). */
    private static RecyclerView slipRows() {
        // Always the most recently shown pop-up, so this must be called after the slip has opened
        // its pop-up.
        return shadowOf(AppHost.app()).getLatestPopupWindow().getContentView().findViewById(R.id.lr1);
    }

    /** An item view of a list, brought on screen first (position 0 is the list's header). */
    private View item(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        // Scrolls first because RecyclerView only binds view holders for positions on screen;
        // without it, findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(pos);
        host.run(150);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The list item that shows this text in the view with this id. */
    private View itemWith(View list, int id, String text) {
        RecyclerView rv = (RecyclerView) list;
        // Starts at 1 to skip the header and checks each row in turn, scrolling each into view;
        // returns null when no row has the text.
        for (int p = 1; p < rv.getAdapter().getItemCount(); p++) {
            View v = item(list, p);
            if (v.findViewById(id) != null && text.equals(text(v, id))) return v;
        }
        return null;
    }

    @Test
    public void tDiamondBetOfTheVariantHomeAfterAnExchangeInTheSideMenuAndMyBets() throws Exception {
        // These static ids are cleared so that the wait below can tell when the launch has set
        // them again, to "1" and "2".
        com.obrozo.config.Config.dota2Id = com.obrozo.config.Config.lolId = "";
        host.server.setInit("forecastSwitch", 1);
        host.registerAndLogIn("13800000001", "abc12345", "");
        com.obrozo.config.AppData.setSelect("1");
        host.launch();
        host.until("game ids", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(com.obrozo.config.Config.dota2Id) && "2".equals(com.obrozo.config.Config.lolId);
            }
        });
        // The variant home is started by its class name through a launcher intent, after the game
        // ids are known.
        Activity mj = host.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(AppHost.app(), "com.obrozo.mj.Actvivity.MainActivity"));
        host.click(mj.findViewById(R.id.ll_bet_container));
        host.until("odds rows", new Callable<Boolean>() {
            public Boolean call() {
                return BetDota2Fragement.betAdapter != null && BetDota2Fragement.betAdapter.getItemCount() > 0;
            }
        });
        View bets = SelectBetFragement.selectMatchFragement.getView();
        // first() skips views that are not visible, so the list comes from the shown page of the
        // pager, not from a hidden one.
        View match = itemWith(first(bets, R.id.lr1), R.id.text_left_team, "Night Owls");
        host.click(match.findViewById(R.id.layout_bet));
        host.click(first(match.findViewById(R.id.lr1), R.id.layout_bet_two));
        BetInfoActivity info = host.followTo(BetInfoActivity.class);
        host.run(300);
        host.click(first(info.findViewById(R.id.lr1), R.id.layout_bet));
        ((TextView) info.findViewById(R.id.edt_money)).setText("99999999999");
        assertEquals("1000", text(info.getWindow().getDecorView(), R.id.edt_money));
        assertEquals("预测T钻不得大于1000", AppHost.toast());
        ((TextView) info.findViewById(R.id.edt_money)).setText("100");
        // 100 × 1.85 = 185.00 as in the coin bet.
        assertEquals("185.00", text(info.getWindow().getDecorView(), R.id.text_win_money));
        host.click(info.findViewById(R.id.layout_bet_btn));
        host.waitDialog(R.id.layout_sure);
        // The user starts with no T-diamonds, so the bet is refused and a confirm dialog appears.
        assertEquals("T钻不足", AppHost.toast());
        host.click(AppHost.dialogWith(R.id.layout_sure).findViewById(R.id.layout_sure));
        assertTrue(info.isFinishing());
        // Confirming closes the bet page and opens the side menu, where the exchange lives.
        assertTrue(((SlidingFragmentActivity) mj).getSlidingMenu().isMenuShowing());
        TextView tz = MineMenuFragement.mineMenuFragement.getView().findViewById(R.id.text_tz);
        assertEquals("T钻", tz.getText().toString());
        host.click(tz);
        Dialog exchange = host.waitDialog(R.id.edit_money);
        // The exchange dialog shows the T-coin balance of 1000, and the "all" button fills in that
        // whole amount before 300 is typed instead.
        assertEquals("T币余额：1000", ((TextView) exchange.findViewById(R.id.text_tbye)).getText().toString());
        host.click(exchange.findViewById(R.id.layout_all));
        assertEquals("1000", ((TextView) exchange.findViewById(R.id.edit_money)).getText().toString());
        ((TextView) exchange.findViewById(R.id.edit_money)).setText("300");
        host.click(exchange.findViewById(R.id.layout_sure));
        // The menu label changes from "T钻" to "T钻：300" once the exchange is done.
        host.until("exchange", () -> "T钻：300".equals(tz.getText().toString()));
        host.click(first(match.findViewById(R.id.lr1), R.id.layout_bet_two));
        BetInfoActivity again = host.followTo(BetInfoActivity.class);
        host.run(300);
        host.click(first(again.findViewById(R.id.lr1), R.id.layout_bet));
        ((TextView) again.findViewById(R.id.edt_money)).setText("100");
        host.click(again.findViewById(R.id.layout_bet_btn));
        host.until("bet placed", new Callable<Boolean>() {
            public Boolean call() {
                // A successful bet finishes the bet page, which is the signal waited on here.
                return again.isFinishing();
            }
        });
        assertEquals("投注成功", AppHost.toast());
        host.click(first(bets, R.id.layout_bet_list));
        BetListActvivity mine = host.followTo(BetListActvivity.class);
        host.run(1000);
        String shown = AppHost.texts(mine.findViewById(R.id.lr1));
        assertTrue(shown, shown.contains("Night Owls @ 1.85") && shown.contains("100"));
        // 300 exchanged − 100 bet = 200 T-diamonds left on the server.
        assertEquals("200", host.api("/Api/GetUserData", new JSONObject(), 10001).getJSONObject("data").getString("ttDiamond"));
        ((TabLayout) bets.findViewById(R.id.tab_type)).getTabAt(2).select();
        host.until("LOL odds", new Callable<Boolean>() {
            public Boolean call() {
                return BetLOLFragement.betAdapter != null && BetLOLFragement.betAdapter.getItemCount() > 0;
            }
        });
        assertNotNull(itemWith(BetLOLFragement.betLOLFragement.getView().findViewById(R.id.lr1), R.id.text_left_team, "Golden Lions"));
    }

    private MainActivity expertsTab() throws Exception {
        MainActivity main = home();
        host.click(main.findViewById(R.id.ll_dashen_container));
        // Fixed waits give the expert lists time to load, since there is no count to poll.
        host.run(1000);
        return main;
    }

    @Test
    public void buyAnExpertTipWithCoinsAndReadIt() throws Exception {
        expertsTab();
        View pager = DashenTjFragement.dashenTjFragement.getView().findViewById(R.id.view_pager);
        assertTrue(AppHost.texts(pager).contains("周末焦点：主胜"));
        View tips = first(pager, R.id.lr1);
        View tip = itemWith(tips, R.id.text_title, "联赛冷门预警");
        // Before purchase the row shows the price, and the button asks for confirmation with the
        // same 60.
        assertEquals("金币:60", text(tip, R.id.text_need_gold));
        host.click(tip.findViewById(R.id.layout_select_btn));
        Dialog ask = host.waitDialog(R.id.layout_recharge);
        assertEquals("是否要花费60金币查看此大神方案？", text(ask.getWindow().getDecorView(), R.id.text_tip));
        host.click(ask.findViewById(R.id.layout_recharge));
        host.run(500);
        tip = itemWith(tips, R.id.text_title, "联赛冷门预警");
        // The row is looked up again after buying because its view may have been rebound; it now
        // shows "已购买", and 1000 − 60 = 940 coins are left.
        assertEquals("已购买", text(tip, R.id.text_need_gold));
        assertEquals("940", coins());
        ((TabLayout) DashenTjFragement.dashenTjFragement.getView().findViewById(R.id.tab_type)).getTabAt(2).select();
        host.run(1000);
        // Splitting on the title and subtracting one counts its occurrences: after the switch to
        // tab 2 it appears twice in the pager's text.
        assertEquals(2, AppHost.texts(pager).split("联赛冷门预警").length - 1);
        host.click(tip.findViewById(R.id.layout_select_btn));
        DashenBetInfoActivity read = host.followTo(DashenBetInfoActivity.class);
        host.run(1000);
        // Once bought, the tip opens its detail page with the full recommendation and the match
        // teams.
        assertEquals("Thunder Bears 有望爆冷。", text(read.getWindow().getDecorView(), R.id.text_recommend).trim());
        assertTrue(AppHost.texts(read.findViewById(R.id.lr1)).contains("Golden Lions"));
    }

    @Test
    public void expertZoneShowsAnExpertsOngoingAndFinishedTips() throws Exception {
        MainActivity main = expertsTab();
        host.click(main.findViewById(R.id.layout_ds_list));
        host.run(1000);
        View experts = main.findViewById(R.id.lr_dj);
        host.click(itemWith(experts, R.id.text_dashen_name, "电竞老王").findViewById(R.id.layout_dashen));
        DashenListInfoActivity zone = host.followTo(DashenListInfoActivity.class);
        host.run(1500);
        String shown = AppHost.texts(zone.findViewById(R.id.view_pager));
        // In the expert's zone, the name appears three times across the pager's pages.
        assertEquals(shown, 3, shown.split("电竞老王").length - 1);
        assertTrue(shown, shown.contains("昨日复盘：龙队取胜") && shown.contains("可查看"));
    }

    /** The betting tab in parlay mode on the list of all matches. */
    private View parlayOnAll() throws Exception {
        betTab();
        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_chuan));
        ((TabLayout) NewBetFragement.newBetFragement.getView().findViewById(R.id.tab_type)).getTabAt(1).select();
        host.run(300);
        return ALLNewMatchFragement.allMatchFragement.getView();
    }

    private static String tip() {
        // Reads the message of the most recently shown dialog.
        return text(AppHost.dialog().getWindow().getDecorView(), R.id.text_tip);
    }

    private static String ids() {
        StringBuilder sb = new StringBuilder();
        // Joins the picked odds ids in list order, so the assertions check both the contents and
        // the order; an empty list gives "".
        for (com.obrozo.newbet.bean.BetInfoBean b : Config.list) sb.append(b.getOddsId()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void onePickPerMatchOfOneGame() throws Exception {
        View all = parlayOnAll();
        tapOdds(all, 2, "1002", true);
        tapOdds(all, 2, "1003", true);
        tapOdds(all, 2, "1007", true);
        tapOdds(all, 2, "2002", true);
        // Match 2002 belongs to another game, so a dialog refuses it and the list keeps the three
        // earlier picks.
        assertEquals("不同游戏不能串关", tip());
        assertEquals("100201 100301 100701", ids());
        // Tapping a chosen button again removes that pick.
        tapOdds(all, 2, "1002", true);
        assertEquals("100301 100701", ids());
        tapOdds(all, 2, "1003", false);
        assertEquals("同一场比赛只能选择一个玩法进行串关", tip());
        // Tapping the other side of match 1003 shows the one-pick rule, drops 100301, and appends
        // 100302 at the end.
        assertEquals("100701 100302", ids());
        View b = row(all, 2, "1003").findViewById(R.id.layout_right_bet);
        // The button that is now picked is drawn with the selected background; constant states are
        // compared because each getDrawable call returns a new object.
        assertEquals(AppHost.app().getDrawable(R.drawable.background_selecct_bet_btn_bg).getConstantState(), b.getBackground().getConstantState());
        tapOdds(all, 2, "1002", true);
        host.click(row(all, 2, "1007").findViewById(R.id.layout_bet));
        final OddsNewListActivity odds = host.followTo(OddsNewListActivity.class);
        host.until("odds", new Callable<Boolean>() {
            public Boolean call() {
                return first(odds.findViewById(R.id.lr1), R.id.layout_left) != null;
            }
        });
        // On the odds page of 1007, the first left option removes pick 100701, leaving 100302 and
        // the re-added 100201, and the page's count reads 2.
        host.click(first(odds.findViewById(R.id.lr1), R.id.layout_left));
        assertEquals("100302 100201", ids());
        assertEquals("2", text(odds.getWindow().getDecorView(), R.id.text_info));
    }

    @Test
    public void tenPicksAtMost() throws Exception {
        View all = parlayOnAll();
        for (String m : new String[]{"1001", "1002", "1003", "1005", "1007", "1008", "1009", "1010", "1011", "1012"}) tapOdds(all, 2, m, true);
        assertEquals(10, Config.list.size());
        // An eleventh match is refused with a toast and the list stays at ten.
        tapOdds(all, 2, "1016", true);
        assertEquals("最多只能选择10场比赛", AppHost.toast());
        assertEquals(10, Config.list.size());
        host.click(row(all, 2, "1017").findViewById(R.id.layout_bet));
        final OddsNewListActivity odds = host.followTo(OddsNewListActivity.class);
        host.until("odds", new Callable<Boolean>() {
            public Boolean call() {
                return first(odds.findViewById(R.id.lr1), R.id.layout_left) != null;
            }
        });
        // The toast record is cleared so that the next assertion can only pass if the odds page
        // raises the toast itself.
        ShadowToast.reset();
        host.click(first(odds.findViewById(R.id.lr1), R.id.layout_left));
        assertEquals("最多只能选择10场比赛", AppHost.toast());
        assertEquals(10, Config.list.size());
    }

    @Test
    public void combinationsAndCombinedOddsOfFourPicks() throws Exception {
        View all = parlayOnAll();
        for (String m : new String[]{"1001", "1003", "1007", "1008"}) tapOdds(all, 2, m, false);
        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_bets));
        CBetNewActivity slip = host.followTo(CBetNewActivity.class);
        host.run(1000);
        RecyclerView rows = slipRows();
        StringBuilder sb = new StringBuilder();
        for (int p = 1; p <= 3; p++) sb.append(text(item(rows, p), R.id.text_pass_info)).append(':').append(text(item(rows, p), R.id.text_info)).append(' ');
        // Four picks give C(4,2) = 6, C(4,3) = 4 and C(4,4) = 1 combinations.
        assertEquals("2串1:6 3串1:4 4串1:1 ", sb.toString());
        assertEquals("13.94", text(item(rows, 3), R.id.text_odds));
        keys(item(rows, 3), "10");
        // 13.94 × 10 = 139.40 for the single four-way combination.
        assertEquals("139.40", text(item(rows, 3), R.id.text_win_money));
        host.click(item(rows, 1).findViewById(R.id.layout_bet_bottom));
        keys(item(rows, 1), "10");
        // A stake of 10 on each of the 6 pairs costs 60, and 227.50 is the sum of their six wins.
        assertEquals("227.50", text(item(rows, 1), R.id.text_win_money));
        // Total stake 60 + 10 = 70, from 7 combinations, which the order's sumNum records; 1000 −
        // 70 = 930 coins left.
        assertEquals("70.00", text(slip.findViewById(android.R.id.content), R.id.text_bet_money));
        host.click(slip.findViewById(R.id.layout_bet));
        host.waitDialog(R.id.layout_bet_list);
        JSONObject order = host.api("/Api/GetUserBetOrder", new JSONObject().put("type", 1), 10001).getJSONArray("data").getJSONObject(0).getJSONArray("list").getJSONObject(0);
        assertEquals(7, order.getInt("sumNum"));
        assertEquals("930", coins());
    }

    @Test
    public void stakeAndTotalLimits() throws Exception {
        betTab();
        View today = TodayNewMatchFragement.todayMatchFragement.getView();
        tapOdds(today, 1, "1002", true);
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        View pad = d.findViewById(R.id.layout_keyboard);
        keys(pad, "5");
        host.click(d.findViewById(R.id.layout_query_bet));
        // 5 is below the minimum of 10, so confirming is refused with a toast.
        assertEquals("最小投注金额为10", AppHost.toast());
        // The keys append to the 5, making 5999, which is above 5000, so the field is capped at
        // 5000 and a toast gives the limit.
        keys(pad, "999");
        assertEquals("5000", text(d.getWindow().getDecorView(), R.id.edit_money));
        assertEquals("最大投注金额为5000", AppHost.toast());
        d.findViewById(R.id.layout_close).performClick();

        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_chuan));
        for (String m : new String[]{"1001", "1002", "1003", "1005"}) tapOdds(today, 1, m, true);
        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_bets));
        CBetNewActivity slip = host.followTo(CBetNewActivity.class);
        host.run(1000);
        RecyclerView rows = slipRows();
        host.click(item(rows, 1).findViewById(R.id.layout_bet_bottom));
        // Typing 3000 on 2串1 is capped at 2000 per combination.
        keys(item(rows, 1), "3000");
        assertEquals("2000", text(item(rows, 1), R.id.edit_money));
        assertEquals("最大金额为2000", AppHost.toast());
        host.click(item(rows, 2).findViewById(R.id.layout_bet_bottom));
        keys(item(rows, 2), "2000");
        // 2串1 costs 2000 × 6 combinations = 12000 and 3串1 costs 2000 × 4 = 8000, for a total of
        // 20000.00.
        assertEquals("20000.00", text(slip.findViewById(android.R.id.content), R.id.text_bet_money));
        // One more coin on 4串1 would make 20001, so the bet is refused before any request: the
        // server log shows no UserCoinBet call.
        keys(item(rows, 3), "1");
        host.click(slip.findViewById(R.id.layout_bet));
        assertEquals("20000为串关投注上限", AppHost.toast());
        assertFalse(String.join("\n", host.server.log()).contains("UserCoinBet"));
    }

    @Test
    public void notEnoughCoins() throws Exception {
        betTab();
        View today = TodayNewMatchFragement.todayMatchFragement.getView();
        tapOdds(today, 1, "1002", true);
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        // 2000 is above the 1000 balance, so the server refuses the bet and the balance stays at
        // 1000.
        keys(d.findViewById(R.id.layout_keyboard), "2000");
        host.click(d.findViewById(R.id.layout_query_bet));
        host.run(500);
        assertEquals("金币不足", AppHost.toast());
        assertEquals("1000", coins());
        // Cleared so that the parlay assertion below cannot pass on the single-bet toast.
        ShadowToast.reset();
        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_chuan));
        tapOdds(today, 1, "1002", true);
        tapOdds(today, 1, "1003", true);
        host.click(NewBetFragement.newBetFragement.getView().findViewById(R.id.layout_bets));
        CBetNewActivity slip = host.followTo(CBetNewActivity.class);
        host.run(1000);
        View two = item(slipRows(), 1);
        // With two picks, 2串1 has one combination, so 1500 is the whole stake and it is above the
        // balance.
        keys(two, "1500");
        host.click(slip.findViewById(R.id.layout_bet));
        host.run(500);
        assertEquals("金币不足", AppHost.toast());
        assertEquals("1000", coins());
        // A refused parlay keeps both picks in the list, unlike a successful one.
        assertEquals(2, Config.list.size());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view with this id, depth first. */
    static View first(View v, int id) {
        // A hidden view stops the search for its whole subtree, so views on off-screen pages or in
        // collapsed parts are never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = first(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }
}
