/*
 * Drives the newbet app under Robolectric against a test server held by AppHost, and checks the
 * home lists, a match's odds screen, the league list, single and parlay bets, stake limits and
 * server pushes. Each test builds a fresh host, registers one user, launches the app and follows
 * it to MainActivity. It then finds match rows by their two team names, taps bet buttons and
 * keypad digits, and checks three things: the texts on screen, the user record the server returns,
 * and the app's static Config and AppData fields. Config.isPass and Config.list are static and
 * outlive a test, so setUp and tearDown both reset them.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.CBetActivity;
import com.obrozo.newbet.activity.GetMatchListActivity;
import com.obrozo.newbet.activity.GlobalDialogActivity;
import com.obrozo.newbet.activity.LoginActivity;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.OddsListActivity;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.fragement.ALLMatchFragement;
import com.obrozo.newbet.fragement.FinishMatchFragement;
import com.obrozo.newbet.fragement.MineFragement;
import com.obrozo.newbet.fragement.TodayMatchFragement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Collections;
import java.util.concurrent.Callable;

/** The newbet home, a match's odds, single and parlay bets and the live pushes, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h4000dp") // a tall screen: lists and the slip's pop-up show many rows at once
public class NewbetBetTest {
    /**
     * Login name used to register, to check the nickname on the mine tab and to address server
     * pushes and the forced logout.
     */
    private static final String USER = "13800000001";
    /**
     * A new host is made for each test and closed after it.
     */
    private AppHost host;
    private MainActivity home;
    /**
     * Server id of the registered user, returned at registration; user() and the push-socket log
     * line both need it.
     */
    private int uid;

    @Before
    public void setUp() {
        host = new AppHost();
        // The parlay switch and the picked bets are static, so a test that leaves parlay mode on
        // or picks in the list would change the next test's first tap.
        Config.isPass = false;
        Config.list.clear();
    }

    @After
    public void tearDown() {
        host.close();
        Config.isPass = false;
        Config.list.clear();
    }

    /**
     * Registers and logs in even when logIn is false, because uid is still needed. The logged-out
     * case then overwrites the stored user with uid "-1", the same value a forced logout leaves
     * behind. The select flag and forecastSwitch are set before launch so the app finds them when
     * it starts.
     */
    private MainActivity openHome(final boolean logIn) throws Exception {
        uid = host.registerAndLogIn(USER, "abc123", "").getInt("id");
        if (!logIn) AppData.setUserInfo("-1", "", "", "", "", "", "", "");
        com.obrozo.config.AppData.setSelect("1");
        host.server.setInit("forecastSwitch", 1);
        host.launch();
        home = host.followTo(MainActivity.class);
        host.until("rows", new Callable<Boolean>() {
            public Boolean call() {
                // Home counts as ready when today's list holds a known match and tab 1's badge has
                // a count. A logged-in home must also have loaded the parlay stake cap of 2000,
                // which the limit test relies on.
                return row(today(), "Night Owls", "Storm Riders") != null && !badge(1).isEmpty()
                        && (!logIn || Config.maxPassRecharge == 2000);
            }
        });
        return home;
    }

    /**
     * Read from a static field of the fragment class, so it is only usable once the home activity
     * has created that fragment.
     */
    static Fragment today() {
        return TodayMatchFragement.todayMatchFragement;
    }

    /** The row of a match, by the names on its two bet buttons, scrolled into view; null when the list has none. */
    View row(Fragment f, String a, String b) {
        return row((RecyclerView) f.getView().findViewById(R.id.lr1), a, b);
    }

    /**
     * pos starts at -1 so the first pass checks the rows already on screen without scrolling.
     * Later passes scroll to each adapter position in turn and give the list time to lay out.
     * Example: in a 6-item list whose match sits at position 4, off screen, the passes for -1 and
     * 0 through 3 miss and the pass for 4 finds it. Every position missed means null.
     */
    View row(RecyclerView rv, String a, String b) {
        for (int pos = -1; pos < rv.getAdapter().getItemCount(); pos++) {
            if (pos >= 0) {
                rv.scrollToPosition(pos);
                host.run(20);
            }
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                // Rows without team views, such as header rows, fail the first check before text()
                // would cast a missing view.
                if (r.findViewById(R.id.text_left_team) != null && a.equals(text(r, R.id.text_left_team)) && b.equals(text(r, R.id.text_right_team))) return r;
            }
        }
        return null;
    }

    /**
     * Casts whatever has the id to TextView, so an absent id or a non-text view throws instead of
     * returning a value.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The nearest view around the first text view (of this id) showing text that holds a view of id. */
    static View find(View root, int textId, String text, int id) {
        // Depth-first, in child order, so the first matching text view in layout order wins. From
        // there it climbs parents until one contains the wanted id; for example, an odds label
        // climbs to the cell that holds its layout_left button.
        if (root.getId() == textId && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v.findViewById(id) == null) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), textId, text, id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Tab 0 and tab 1 badges show how many matches each list holds; the filter test reads these
     * numbers.
     */
    private String badge(int tab) {
        TabLayout t = home.findViewById(R.id.tab_type);
        return text(t.getTabAt(tab).getCustomView(), R.id.text_info);
    }

    /** A tap on a bet button: the app takes one such tap each 500 ms. */
    private void tap(Fragment f, String a, String b, int side) {
        AppHost.sleep(520);
        host.click(row(f, a, b).findViewById(side));
    }

    private void keys(View v, String digits) {
        // Indexed by digit: c - '0' turns '0'..'9' into 0..9, so "100" clicks layout1, layout0,
        // layout0.
        int[] ids = {R.id.layout0, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout9};
        for (char c : digits.toCharArray()) host.click(v.findViewById(ids[c - '0']));
    }

    /** The system's answer to "which activity is on top", which the app asks before it hands on a push. */
    private static void onTop(Activity a) {
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.topActivity = a.getComponentName();
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(t));
    }

    /**
     * The 800 ms run lets the slip load its rows and its stake pop-up before tests read them.
     */
    private CBetActivity openSlip() throws Exception {
        host.click(home.findViewById(R.id.layout_bets));
        CBetActivity c = host.followTo(CBetActivity.class);
        host.run(800);
        return c;
    }

    /** The stake row of a play type (e.g. "2串1") in the slip's pop-up, scrolled into view. */
    private View stakeRow(String playType) {
        PopupWindow p = shadowOf(AppHost.app()).getLatestPopupWindow();
        RecyclerView rv = p.getContentView().findViewById(R.id.lr1);
        for (int pos = 0; pos < rv.getAdapter().getItemCount(); pos++) {
            rv.scrollToPosition(pos);
            host.run(100);
            View r = find(p.getContentView(), R.id.text_pass_info, playType, R.id.layout_bet_bottom);
            if (r != null) return r;
        }
        throw new AssertionError("no row " + playType);
    }

    /** Types a stake on the row's keypad; null taps its max key. */
    private void stake(String playType, String digits) {
        View r = stakeRow(playType);
        host.click(r.findViewById(R.id.layout_bet_bottom));
        r = stakeRow(playType);
        if (digits == null) host.click(r.findViewById(R.id.layout_max));
        else keys(r, digits);
    }

    /**
     * Reads the user's record from the server as the given uid; tests compare its coin and balance
     * fields as strings.
     */
    private JSONObject user() throws Exception {
        return host.api("/Api/GetUserData", new JSONObject(), uid).getJSONObject("data");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h800dp") // the date arrows scroll the list, so it must not fit the screen
    public void homeShowsTheDayListsFilterNoticesDatesAndTheMenuBalance() throws Exception {
        openHome(true);
        // Tab 0 counts 10 matches and tab 1 counts 22 before any filter.
        assertEquals("10", badge(0));
        assertEquals("22", badge(1));
        View todayView = today().getView();
        assertEquals(View.VISIBLE, todayView.findViewById(R.id.banner).getVisibility());
        host.click(todayView.findViewById(R.id.notice));
        assertTrue(AppHost.texts(host.waitDialog(R.id.layout_close).getWindow().getDecorView()).contains("系统维护通知"));
        AppHost.dialogWith(R.id.layout_close).dismiss();

        View fin = row(FinishMatchFragement.finishMatchFragement, "Azure Dragons", "Iron Wolves");
        assertEquals("2", text(fin, R.id.text_left_score));
        assertEquals("1", text(fin, R.id.text_right_score));

        View all = ALLMatchFragement.allMatchFragement.getView();
        assertEquals(LocalDate.now().toString(), text(all, R.id.text_date));
        // The right arrow moves the all-matches list one day on, from today to tomorrow.
        host.click(all.findViewById(R.id.layout_right));
        assertEquals(LocalDate.now().plusDays(1).toString(), text(all, R.id.text_date));

        host.click(home.findViewById(R.id.layout_select_game));
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        // Ticks the LOL entry in the game pop-up; the pop-up's own select button then applies it.
        host.click(find(pop, R.id.text_game, "LOL", R.id.layout_game));
        host.click(pop.findViewById(R.id.layout_select_game));
        host.until("LOL only", new Callable<Boolean>() {
            public Boolean call() {
                // With only LOL picked, the badges drop to 2 and 4.
                return "2".equals(badge(0)) && "4".equals(badge(1));
            }
        });
        assertNotNull(row(today(), "Golden Lions", "Shadow Foxes"));

        // The parlay switch turns on Config.isPass and shows the slip button.
        host.click(home.findViewById(R.id.layout_chuan));
        assertTrue(Config.isPass);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_bets).getVisibility());

        host.click(home.findViewById(R.id.layout_mine));
        host.until("balance", new Callable<Boolean>() {
            public Boolean call() {
                return "1000.00".equals(text(MineFragement.mineFragement.getView(), R.id.text_money));
            }
        });
        assertEquals(USER, text(MineFragement.mineFragement.getView(), R.id.text_nickname));
    }

    @Test
    public void aHomeThatCannotReachTheServerSaysSo() throws Exception {
        // Port 1 on loopback refuses the connection, so the very first request fails and the app
        // must show its network error tip.
        Config.baseUrl = "http://127.0.0.1:1";
        host.start(MainActivity.class);
        assertEquals("网络异常，请稍后重试", text(host.waitDialog(R.id.text_tip).getWindow().getDecorView(), R.id.text_tip));
    }

    @Test
    public void theFinishedListsLeftArrowWhenAShorterListShowsItsHeaderRowOnTop() throws Exception {
        // Logged out is enough here, because only the finished list and the game filter are used.
        openHome(false);
        View finished = FinishMatchFragement.finishMatchFragement.getView();
        host.click(finished.findViewById(R.id.layout_right));
        host.click(home.findViewById(R.id.layout_select_game));
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        host.click(find(pop, R.id.text_game, "LOL", R.id.layout_game));
        host.click(pop.findViewById(R.id.layout_select_game));
        // The adapter's 4 items for LOL's two matches include rows that are not matches, such as
        // the header row named in the test.
        host.until("LOL's two finished matches", () -> ((RecyclerView) finished.findViewById(R.id.lr1)).getAdapter().getItemCount() == 4);
        String day = text(finished, R.id.text_date);
        // The date is expected to stay as it was, because the filtered list has no earlier day.
        host.click(finished.findViewById(R.id.layout_left)); // no earlier day
        assertEquals(day, text(finished, R.id.text_date));
    }

    @Test
    public void aMatchShowsItsMarketsScoreAndLiveStateTakesASingleBetAndALeagueItsMatchesAndTheirPushedOdds() throws Exception {
        openHome(true);
        host.click(row(today(), "Azure Dragons", "Iron Wolves").findViewById(R.id.layout_bet));
        final OddsListActivity odds = host.followTo(OddsListActivity.class);
        host.until("markets", new Callable<Boolean>() {
            public Boolean call() {
                // The first market tab's label appearing shows the odds screen has loaded its
                // markets.
                return "全场".equals(text(odds, R.id.text_bo0));
            }
        });
        assertEquals("第一局", text(odds, R.id.text_bo1));
        assertEquals("特殊", text(odds, R.id.text_bo2));
        // The test server reports this match as live with a 1–0 score, which the live icon and the
        // score views show.
        assertEquals(View.VISIBLE, odds.findViewById(R.id.icon_live).getVisibility());
        assertEquals("1", text(odds, R.id.text_left_scoreing));
        assertEquals("0", text(odds, R.id.text_right_scoreing));
        String shown = AppHost.texts(odds.findViewById(R.id.lr1));
        assertTrue(shown, shown.contains("第一局获胜") && shown.contains("一血") && shown.contains("2.20"));
        // Keeps this tap outside the app's 500 ms tap window, as tap() does for list rows.
        AppHost.sleep(520);
        host.click(find(odds.findViewById(R.id.lr1), R.id.text_left_odds, "1.65", R.id.layout_left).findViewById(R.id.layout_left));
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        assertEquals("1.65", text(d, R.id.text_bet));
        // A 100 stake at 1.65 is placed from the keypad dialog as a single bet.
        keys(d.getWindow().getDecorView(), "100");
        host.click(d.findViewById(R.id.layout_query_bet));
        assertEquals("投注成功", text(host.waitDialog(R.id.layout_bet_list), R.id.text_bet_status));

        host.click(row(today(), "Night Owls", "Storm Riders").findViewById(R.id.text_match_name));
        final GetMatchListActivity league = host.followTo(GetMatchListActivity.class);
        host.until("league rows", new Callable<Boolean>() {
            public Boolean call() {
                return row((RecyclerView) league.findViewById(R.id.lr1), "Night Owls", "Azure Dragons") != null;
            }
        });
        assertEquals("DOTA2 春季锦标赛", text(league, R.id.text_title));
        assertNotNull(row((RecyclerView) league.findViewById(R.id.lr1), "Azure Dragons", "Iron Wolves"));
        // Without this, the app would not hand the odds push on to the league screen.
        onTop(league);
        // Odds id 100201 is the left odds of Night Owls v Storm Riders, as the row check below
        // shows.
        host.server.setOdds("100201", "2.26");
        host.until("league row odds", () -> "2.26".equals(text(row((RecyclerView) league.findViewById(R.id.lr1), "Night Owls", "Storm Riders"), R.id.text_left_odd)));
    }

    @Test
    public void aSingleBetTakesCoinsAndShowsTheSuccessDialog() throws Exception {
        openHome(true);
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        // Night Owls' left odds are 1.85, so a 100 stake shows 100 × 1.85 = 185.00 as the possible
        // win.
        assertEquals("1.85", text(d, R.id.text_bet));
        keys(d.getWindow().getDecorView(), "100");
        assertEquals("185.00", text(d, R.id.text_win_money));
        host.click(d.findViewById(R.id.layout_query_bet));
        Dialog ok = host.waitDialog(R.id.layout_bet_list);
        assertEquals("投注成功", text(ok, R.id.text_bet_status));
        assertEquals("100.00", text(ok, R.id.text_bet_money));
        assertEquals("185.00", text(ok, R.id.text_win_money));
        // A single bet takes coins, not money: coins drop from 1000 to 900 and the 1000.00 balance
        // stays. The server's values and the app's own copies agree.
        assertEquals("900", user().getString("coin"));
        assertEquals("1000.00", user().getString("balance"));
        assertEquals("900", com.obrozo.config.Config.coin);
        assertEquals("1000.00", AppData.getBalance());
    }

    @Test
    public void aParlayBetTakesMoneyForEachCombination() throws Exception {
        openHome(true);
        host.click(home.findViewById(R.id.layout_chuan));
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(today(), "Crimson Tide", "Frost Giants", R.id.layout_right_bet);
        tap(today(), "Azure Dragons", "Iron Wolves", R.id.layout_left_bet);
        // The slip button's badge counts the three picks.
        assertEquals("3", text(home.findViewById(R.id.layout_bets), R.id.text_info));
        host.click(row(today(), "Night Owls", "Storm Riders").findViewById(R.id.layout_bet));
        final OddsListActivity odds = host.followTo(OddsListActivity.class);
        host.until("markets", () -> "全场".equals(text(odds, R.id.text_bo0)));
        // The first tap on 1.85 drops the Night Owls pick, leaving 2; the second adds it back,
        // making 3.
        for (int n : new int[] {2, 3}) { // the first pick is cancelled on its odds screen, then taken again
            AppHost.sleep(520);
            host.click(find(odds.findViewById(R.id.lr1), R.id.text_left_odds, "1.85", R.id.layout_left).findViewById(R.id.layout_left));
            assertEquals(n, Config.list.size());
        }
        CBetActivity c = openSlip();
        // Three picks give C(3,2) = 3 two-match combinations.
        assertEquals("3", text(stakeRow("2串1"), R.id.text_info));
        assertEquals("5.19", text(stakeRow("3串1"), R.id.text_odds));
        stake("2串1", "10");
        // Each of the 3 combinations is staked 10, so 30.00 is taken. A parlay takes balance,
        // 1000.00 down to 970.00, and the slip list is emptied after the bet.
        assertEquals("30.00", text(c, R.id.text_bet_money));
        assertEquals("90.10", text(c, R.id.text_win_money));
        host.click(c.findViewById(R.id.layout_bet));
        Dialog ok = host.waitDialog(R.id.layout_bet_list);
        assertEquals("30.00", text(ok, R.id.text_bet_money));
        assertEquals("90.10", text(ok, R.id.text_win_money));
        assertEquals("970.00", AppData.getBalance());
        assertEquals("970.00", user().getString("balance"));
        assertEquals(0, Config.list.size());
    }

    @Test
    public void combinationsOfFourPicksAndTheirCombinedOdds() throws Exception {
        openHome(true);
        host.click(home.findViewById(R.id.layout_chuan));
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(today(), "Crimson Tide", "Frost Giants", R.id.layout_right_bet);
        tap(today(), "Azure Dragons", "Iron Wolves", R.id.layout_left_bet);
        tap(today(), "Azure Dragons", "Night Owls", R.id.layout_right_bet);
        CBetActivity c = openSlip();
        // Four picks give C(4,2)=6, C(4,3)=4 and C(4,4)=1 combinations.
        assertEquals("6", text(stakeRow("2串1"), R.id.text_info));
        assertEquals("4", text(stakeRow("3串1"), R.id.text_info));
        assertEquals("1", text(stakeRow("4串1"), R.id.text_info));
        assertEquals("10.90", text(stakeRow("4串1"), R.id.text_odds));
        stake("4串1", "10");
        stake("2串1", "10");
        // One 4-fold at 10 plus six pairs at 10 gives 10 + 60 = 70.00 across 7 bets, and the
        // balance drops from 1000.00 to 930.00.
        assertEquals("70.00", text(c, R.id.text_bet_money));
        String win = text(c, R.id.text_win_money);
        host.click(c.findViewById(R.id.layout_bet));
        Dialog ok = host.waitDialog(R.id.layout_bet_list);
        assertEquals("7", text(ok, R.id.text_num));
        assertEquals(win, text(ok, R.id.text_win_money));
        assertEquals("930.00", user().getString("balance"));
    }

    @Test
    public void stakeLimitsOfSingleAndParlayBets() throws Exception {
        openHome(true);
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        View v = d.getWindow().getDecorView();
        // A stake of 5 is below the minimum of 10, so confirming only shows a toast.
        keys(v, "5");
        host.click(d.findViewById(R.id.layout_query_bet));
        assertEquals("最小投注金额为10", AppHost.toast());
        // The typed digits follow the 5 already entered, giving 5999, so the field is capped at
        // 5000 with a toast.
        keys(v, "999");
        assertEquals("5000", ((EditText) d.findViewById(R.id.edit_money)).getText().toString());
        assertEquals("最大投注金额为5000", AppHost.toast());
        host.click(d.findViewById(R.id.layout_close));

        host.click(home.findViewById(R.id.layout_chuan));
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(today(), "Crimson Tide", "Frost Giants", R.id.layout_right_bet);
        tap(today(), "Azure Dragons", "Iron Wolves", R.id.layout_left_bet);
        tap(today(), "Azure Dragons", "Night Owls", R.id.layout_right_bet);
        CBetActivity c = openSlip();
        // 2001 per pair is over the parlay cap, so each of the 6 pairs is held at 2000.
        stake("2串1", "2001");
        assertEquals("最大金额为2000", AppHost.toast());
        stake("3串1", null);
        stake("4串1", null);
        // 6 × 2000 for pairs + 4 × 2000 for the max 3-folds + 1 × 2000 for the max 4-fold =
        // 22000.00. That is over the daily limit of 20000, so the bet is refused and the balance
        // is unchanged.
        assertEquals("22000.00", text(c, R.id.text_bet_money));
        host.click(c.findViewById(R.id.layout_bet));
        assertEquals("20000今日单注金额", AppHost.toast());
        assertEquals("1000.00", user().getString("balance"));
    }

    @Test
    public void onePickPerMatchOneGameAndTenPicksAtMost() throws Exception {
        openHome(true);
        host.click(home.findViewById(R.id.layout_chuan));
        Fragment all = ALLMatchFragement.allMatchFragement;
        // The all-matches list is used because it holds matches from more than one game and enough
        // matches for ten picks.
        tap(all, "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(all, "Night Owls", "Storm Riders", R.id.layout_right_bet);
        // The second side of the same match shows the tip, and the one pick left then holds odds
        // id 100202, the right side. Tapping that side again removes it.
        assertEquals("同一场比赛只能选择一个玩法进行串关", text(host.waitDialog(R.id.text_tip), R.id.text_tip));
        assertEquals(1, Config.list.size());
        assertEquals("100202", Config.list.get(0).getOddsId());
        tap(all, "Night Owls", "Storm Riders", R.id.layout_right_bet);
        assertEquals(0, Config.list.size());

        String[][] picks = {{"Night Owls", "Storm Riders"}, {"Crimson Tide", "Frost Giants"}, {"Azure Dragons", "Iron Wolves"}, {"Azure Dragons", "Night Owls"},
                {"Crimson Tide", "Sky Hunters"}, {"Frost Giants", "Jade Tigers"}, {"Azure Dragons", "Storm Riders"}, {"Iron Wolves", "Night Owls"},
                {"Crimson Tide", "Jade Tigers"}, {"Frost Giants", "Sky Hunters"}, {"Night Owls", "Sky Hunters"}};
        // Three picks, then a tap on the first one again removes it, leaving two, whose ids the
        // next lines check in list order.
        for (int i = 0; i < 3; i++) tap(all, picks[i][0], picks[i][1], R.id.layout_left_bet);
        tap(all, picks[0][0], picks[0][1], R.id.layout_left_bet);
        assertEquals(2, Config.list.size());
        assertEquals("1003", Config.list.get(0).getId());
        assertEquals("1001", Config.list.get(1).getId());

        // Golden Lions v Shadow Foxes is a LOL match, so it cannot join picks from the other game;
        // the tip shows and the list stays at 2.
        tap(all, "Golden Lions", "Shadow Foxes", R.id.layout_left_bet);
        assertEquals("不同游戏不能串关", text(host.waitDialog(R.id.text_tip), R.id.text_tip));
        assertEquals(2, Config.list.size());

        tap(all, picks[0][0], picks[0][1], R.id.layout_left_bet);
        // 2 picks + picks[0] again + 8 more makes 11 tries. The list stops at 10 with a toast, and
        // the slip badge shows 10.
        for (int i = 3; i < 11; i++) tap(all, picks[i][0], picks[i][1], R.id.layout_left_bet);
        assertEquals(10, Config.list.size());
        assertEquals("最多只能选择10场比赛", AppHost.toast());
        assertEquals("10", text(home.findViewById(R.id.layout_bets), R.id.text_info));
    }

    @Test
    public void tooFewCoinsOrTooLittleBalanceStopsTheBet() throws Exception {
        openHome(true);
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        Dialog d = host.waitDialog(R.id.layout_keyboard);
        // The max key fills in the 5000 single-bet cap, more than the 1000 coins the user holds.
        host.click(d.findViewById(R.id.layout_max));
        assertEquals("5000", ((EditText) d.findViewById(R.id.edit_money)).getText().toString());
        host.click(d.findViewById(R.id.layout_query_bet));
        host.until("no coins", new Callable<Boolean>() {
            public Boolean call() {
                return "金币不足".equals(AppHost.toast());
            }
        });

        host.click(home.findViewById(R.id.layout_chuan));
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(today(), "Crimson Tide", "Frost Giants", R.id.layout_right_bet);
        CBetActivity c = openSlip();
        // The max key on the only 2-fold stakes 2000, more than the 1000.00 balance, so the
        // recharge dialog opens. Picks, balance and coins all stay as they were.
        stake("2串1", null);
        host.click(c.findViewById(R.id.layout_bet));
        host.waitDialog(R.id.layout_recharge);
        assertEquals(2, Config.list.size());
        assertEquals("1000.00", user().getString("balance"));
        assertEquals("1000", user().getString("coin"));
    }

    @Test
    public void anOddsPushChangesTheHomeRowAndTheSlipAndTheNewOddsAreBet() throws Exception {
        openHome(true);
        host.click(home.findViewById(R.id.layout_chuan));
        tap(today(), "Night Owls", "Storm Riders", R.id.layout_left_bet);
        tap(today(), "Crimson Tide", "Frost Giants", R.id.layout_right_bet);
        final CBetActivity c = openSlip();
        // The slip is made the top activity so the pushed odds reach it.
        onTop(c);
        host.server.setOdds("100201", "1.95");
        host.until("slip odds", new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.texts(c.findViewById(R.id.lr1)).contains("1.95");
            }
        });
        // Once odds change under the slip, its bet button asks to accept the new odds before it
        // can place a bet.
        assertEquals("接受新赔率", text(c, R.id.text_bet_btn));
        host.until("home row", new Callable<Boolean>() {
            public Boolean call() {
                View r = row(today(), "Night Owls", "Storm Riders");
                // 1.85 rising to 1.95 shows the up arrow beside the home row's left odds.
                return "1.95".equals(text(r, R.id.text_left_odd)) && r.findViewById(R.id.icon_left_up).getVisibility() == View.VISIBLE;
            }
        });
        // Accepting the new odds only switches the button back to confirm; the bet is placed by
        // the second click.
        host.click(c.findViewById(R.id.layout_bet));
        assertEquals("确认投注", text(c, R.id.text_bet_btn));
        assertEquals("3.32", text(stakeRow("2串1"), R.id.text_odds));
        stake("2串1", "10");
        host.click(c.findViewById(R.id.layout_bet));
        // The pair's combined odds of 3.32 times the stake of 10 gives a win of 33.20, and the
        // balance drops from 1000.00 to 990.00.
        assertEquals("33.20", text(host.waitDialog(R.id.layout_bet_list), R.id.text_win_money));
        assertEquals("990.00", user().getString("balance"));
    }

    @Test
    public void afterALogInPushesReachTheUserAndALogOutPushLeadsBackToTheLogIn() throws Exception {
        openHome(false);
        host.click(home.findViewById(R.id.layout_mine));
        LoginActivity login = host.followTo(LoginActivity.class);
        ((EditText) login.findViewById(R.id.text_login_name)).setText(USER);
        ((EditText) login.findViewById(R.id.text_login_password)).setText("abc123");
        // Logs in as the user openHome registered, then waits below for the app to open its push
        // socket with that uid and the new token.
        login.findViewById(R.id.layout_login_btn).performClick();
        // only what is due runs, the clock stands: the push service's 10 s check can't be what connects again
        for (int i = 0; i < 1000 && !host.server.log().contains("WS open /?userId=" + uid + "&token=" + AppData.getToken()); i++) {
            // Each turn runs only the main-looper work that is due and sleeps 10 ms of real time.
            // This gives up after about 1000 turns.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            AppHost.sleep(10);
        }
        assertTrue(login.isFinishing());
        assertTrue(host.server.log().contains("WS open /?userId=" + uid + "&token=" + AppData.getToken()));
        // A message push for this user should set the app's message-tip flag to "1".
        host.server.pushMessage(USER, "title", "content");
        host.until("message tip", new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(AppData.getMessageTip());
            }
        });
        // A forced-logout push clears the stored uid back to "-1" and shows a global dialog. Its
        // confirm button closes that dialog and leads to the login screen.
        host.server.forceLogout(USER);
        GlobalDialogActivity out = host.followTo(GlobalDialogActivity.class);
        assertEquals("-1", AppData.getUid());
        host.click(host.waitDialog(R.id.layout_sure).findViewById(R.id.layout_sure));
        assertTrue(out.isFinishing());
        assertNotNull(host.followTo(LoginActivity.class));
    }
}
