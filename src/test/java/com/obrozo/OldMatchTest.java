/*
 * Robolectric tests go from the old home into its tournaments tab, the rankings, the live page and
 * the day schedule, all driven through an AppHost. The tall screen qualifier keeps long lists laid
 * out at once, which months and ranking depend on because they read only attached children.
 * fragmentView waits for a fragment with a view anywhere in the nested managers, and rows waits
 * until the adapter count equals n plus a header and a footer. Expected month and day labels are
 * computed from today's date, so the tests follow the clock.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrozo.activity.LiveActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.MatchActivity;
import com.obrozo.activity.TeamActivity;
import com.obrozo.activity.TeamListActivity;
import com.obrozo.activity.TeamListPmActivity;
import com.obrozo.config.AppData;
import com.obrozo.fragement.AnalysisFragement;
import com.obrozo.fragement.BetDota2Fragement;
import com.obrozo.fragement.CSgoScoreFragement;
import com.obrozo.fragement.CsgoMatchFragement;
import com.obrozo.fragement.Dota2MatchFragement;
import com.obrozo.fragement.Dota2ScoreFragement;
import com.obrozo.fragement.DtMatchWebviewFragement;
import com.obrozo.fragement.InfoDota2Fragement;
import com.obrozo.fragement.LOLMatchFragement;
import com.obrozo.fragement.LOLScoreFragement;
import com.obrozo.fragement.LiveLineFragement;
import com.obrozo.fragement.MyDota2MatchFragement;
import com.obrozo.fragement.MySelectMatchFragement;
import com.obrozo.fragement.ScFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.fragement.TeamInfoFragement;
import com.obrozo.hldj.R;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The old part's tournaments tab and what it opens, from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OldMatchTest {
    /**
     * A new host is made per test and closed after it.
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
        // Set before launch, so the start-up goes straight to the old home.
        AppData.setSelect("1");
        host.launch();
        return host.followTo(MainActivity.class);
    }

    /** The view of the first fragment of class c under the activity, once it is up. */
    private View fragmentView(final FragmentActivity a, final Class<? extends Fragment> c) throws Exception {
        // The array lets the lambda store the fragment it found; the assignment inside the
        // condition both records it and tests it.
        final Fragment[] f = new Fragment[1];
        host.until(c.getSimpleName(), () -> (f[0] = find(a.getSupportFragmentManager(), c)) != null);
        // Run for 200 ms after the fragment appears, so its view has laid out before callers read
        // it.
        host.run(200);
        return f[0].getView();
    }

    @SuppressWarnings("unchecked")
    private <T extends android.app.Activity> T recreate(T a) {
        // Only activities started through the host's controllers can be recreated. The returned
        // instance replaces a, so callers must use it; any other activity throws an
        // AssertionError.
        for (ActivityController<? extends android.app.Activity> c : host.started) if (c.get() == a) return (T) c.recreate().get();
        throw new AssertionError("not started: " + a);
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> c) {
        for (Fragment x : fm.getFragments()) {
            // Depth-first in manager order: an instance of c counts only once its view exists;
            // otherwise the search goes into that fragment's children.
            Fragment r = c.isInstance(x) && x.getView() != null ? x : find(x.getChildFragmentManager(), c);
            if (r != null) return r;
        }
        return null;
    }

    /** Taps tab i of the TabLayout under v. */
    private void tab(View v, int i) {
        ((TabLayout) v.findViewById(R.id.tab_type)).getTabAt(i).select();
        // select() switches tabs programmatically, with no touch; run(200) lets the page change
        // settle.
        host.run(200);
    }

    /** Page i of the tournaments tab, a calendar of class c. */
    private View calendar(MainActivity home, int i, Class<? extends Fragment> c) throws Exception {
        host.click(home.findViewById(R.id.ll_match_container));
        tab(fragmentView(home, SelectMatchFragement.class), i);
        return fragmentView(home, c);
    }

    /** Waits until a list of the app (a header and a footer around its rows) shows n rows. */
    private RecyclerView rows(final RecyclerView list, final int n) throws Exception {
        // The adapter count includes the header and footer, so 16 rows means 18 items.
        host.until(n + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == n + 2);
        host.run(300);
        return list;
    }

    /** The month labels of a calendar page, top to bottom, once it shows n of them. */
    private List<String> months(View page, int n) throws Exception {
        RecyclerView list = rows((RecyclerView) page.findViewById(R.id.match_re), n);
        List<String> out = new ArrayList<>();
        // Only attached children are read, and those without a text_date view are skipped, so the
        // list holds month labels alone.
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.text_date);
            if (t != null) out.add(((TextView) t).getText().toString());
        }
        return out;
    }

    /** What drawing a frame does to scrolling views: their scrollers step on (Robolectric draws none). */
    private static void frame(View v) {
        // computeScroll on every view in the tree advances running scrollers one step, as a drawn
        // frame would.
        v.computeScroll();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /** Drags down (pull to refresh) or up (load more) on a pull layout, as a finger would. */
    private void drag(View layout, boolean down) {
        // Pending scrolls are stepped first, so the pull layout is at rest when the finger goes
        // down.
        frame(layout);
        long t = SystemClock.uptimeMillis();
        // The drag is 400 dp turned into pixels by density; at density 2 that is 800 px, down for
        // a pull and up for load more.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, dy = (down ? 1 : -1) * 400 * layout.getResources().getDisplayMetrics().density;
        // DOWN at the middle, then a single MOVE and UP both at the full offset.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, y + step[1] * dy, 0);
            layout.dispatchTouchEvent(e);
            // The event is recycled after dispatch; the layout must not keep it.
            e.recycle();
        }
        host.run(100);
    }

    /** The first view under v with this id that shows the text. */
    private static View find(View v, int id, String text) {
        // Checked before the children, so the outermost matching view in pre-order wins.
        if (v.getId() == id && AppHost.texts(v).contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), id, text);
            if (r != null) return r;
        }
        return null;
    }

    private static String get(String url) throws Exception {
        // The delimiter \A makes the whole stream one token; an empty body gives "".
        Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A");
        return in.hasNext() ? in.next() : "";
    }

    private static String label(YearMonth m) {
        // MM pads the month to two digits, so March gives a label ending in "03月".
        return m.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
    }

    @Test
    public void calendarShowsLeaguesByMonthAndTheLeagueOpensItsScheduleAndTeam() throws Exception {
        View page = calendar(home(), 0, Dota2MatchFragement.class);
        YearMonth now = YearMonth.now();
        // The calendar starts with three months: the previous, the current and the next.
        assertEquals(Arrays.asList(label(now.minusMonths(1)), label(now), label(now.plusMonths(1))), months(page, 3));
        assertTrue(AppHost.texts(page).contains("DOTA2 春季锦标赛"));

        host.click(find(page, R.id.layout_match, "DOTA2 春季锦标赛"));
        MatchActivity match = host.followTo(MatchActivity.class);
        assertEquals("DOTA2 春季锦标赛", ((TextView) match.findViewById(R.id.text_title)).getText().toString());
        host.click(find(rows((RecyclerView) match.findViewById(R.id.lr1), 16), R.id.layout_left_team, "Azure Dragons"));
        tab(match.getWindow().getDecorView(), 2);
        rows((RecyclerView) match.findViewById(R.id.rl1), 8);
        tab(match.getWindow().getDecorView(), 1);
        WebView bracket = (WebView) fragmentView(match, DtMatchWebviewFragement.class);
        // The bracket tab loads the dtMatch page for id 11; get fetches that same URL to check the
        // score it serves.
        assertEquals(com.obrozo.newbet.config.Config.baseUrl + "/page/dtMatch?id=11", shadowOf(bracket).getLastLoadedUrl());
        assertTrue(get(shadowOf(bracket).getLastLoadedUrl()).contains("Azure Dragons 2 : 1 Iron Wolves"));

        // This follows the team screen started by the left-team tap earlier.
        TeamActivity team = host.followTo(TeamActivity.class);
        rows((RecyclerView) team.findViewById(R.id.rl), 5);
        rows((RecyclerView) team.findViewById(R.id.rl3), 5);
        String shown = AppHost.texts(team.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Azure Dragons") && shown.contains("Ryu") && shown.contains("1号位"));
        assertTrue(shown, shown.contains("DOTA2 春季锦标赛 小组赛") && shown.contains("Iron Wolves") && shown.contains("进行中 BO3"));

        match = recreate(match); // as after a rotation: the system rebuilds the schedule, bracket and team pages
        // After recreate, the rebuilt pages load the same 16 schedule rows, 8 rows and bracket URL
        // again.
        rows((RecyclerView) match.findViewById(R.id.lr1), 16);
        rows((RecyclerView) match.findViewById(R.id.rl1), 8);
        bracket = (WebView) fragmentView(match, DtMatchWebviewFragement.class);
        assertEquals(com.obrozo.newbet.config.Config.baseUrl + "/page/dtMatch?id=11", shadowOf(bracket).getLastLoadedUrl());
    }

    @Test
    public void pullAndLoadMoreAddThreeMonthsBeforeAndAfterOnEachCalendar() throws Exception {
        MainActivity home = home();
        List<String> want = new ArrayList<>();
        // The expected nine months run from four before the current month to four after.
        for (int k = -4; k <= 4; k++) want.add(label(YearMonth.now().plusMonths(k)));
        List<Class<? extends Fragment>> pages = Arrays.asList(Dota2MatchFragement.class, CsgoMatchFragement.class, LOLMatchFragement.class);
        for (int i = 0; i < 3; i++) {
            View page = calendar(home, i, pages.get(i));
            months(page, 3);
            // Pulling adds three earlier months, 3 to 6; scrolling to the end and loading more
            // adds three later ones, 6 to 9.
            drag(page.findViewById(R.id.refreshLayout), true);
            months(page, 6);
            ((NestedScrollView) page.findViewById(R.id.scoll)).scrollTo(0, 1 << 20);
            drag(page.findViewById(R.id.refreshLayout), false);
            // The page class name is the failure message, so a mismatch shows which game failed.
            assertEquals(pages.get(i).getSimpleName(), want, months(page, 9));
        }
    }

    /** The rows of a ranking list: "rank team points". */
    private List<String> ranking(View list, int n) throws Exception {
        RecyclerView rl = rows((RecyclerView) list.findViewById(R.id.rl1), n);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rl.getChildCount(); i++) {
            // Newlines become spaces, so a row's texts read as one line such as "1 Azure Dragons
            // 2310"; empty children are skipped.
            String t = AppHost.texts(rl.getChildAt(i)).trim().replace('\n', ' ');
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    private void tapBanner(Banner banner, int k) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter's item for page k is clicked directly, so the pager need not scroll; the
        // FrameLayout only serves as a container for instantiateItem.
        host.click((View) pager.getAdapter().instantiateItem(new FrameLayout(banner.getContext()), k));
    }

    @Test
    public void newsBannersOpenTheTeamRankingsInPointsOrder() throws Exception {
        MainActivity home = home();
        final Banner banner = fragmentView(home, InfoDota2Fragement.class).findViewById(R.id.banner);
        // The banner has no adapter until its data comes.
        host.until("banners", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        tapBanner(banner, 0);
        TeamListActivity list = host.followTo(TeamListActivity.class);
        List<String> dota = Arrays.asList("1 Azure Dragons 2310", "2 Iron Wolves 2180", "3 Night Owls 1960", "4 Storm Riders 1875",
                "5 Crimson Tide 1720", "6 Frost Giants 1540", "7 Sky Hunters 1390", "8 Jade Tigers 1205");
        assertEquals(dota, ranking(fragmentView(list, Dota2ScoreFragement.class), 8));
        tab(list.getWindow().getDecorView(), 1);
        assertEquals(Arrays.asList("1 Steel Sharks 1890", "2 Red Falcons 1760", "3 Blue Vipers 1610", "4 Black Panthers 1480"),
                ranking(fragmentView(list, CSgoScoreFragement.class), 4));
        tab(list.getWindow().getDecorView(), 2);
        assertEquals(Arrays.asList("1 Golden Lions 1980", "2 Shadow Foxes 1815", "3 Thunder Bears 1650", "4 Silver Hawks 1420"),
                ranking(fragmentView(list, LOLScoreFragement.class), 4));

        // Banner page 1 opens the league ranking for tournament id 11.
        tapBanner(banner, 1);
        TeamListPmActivity league = host.followTo(TeamListPmActivity.class);
        assertEquals("11", league.getIntent().getStringExtra("id"));
        assertEquals(dota, ranking(league.getWindow().getDecorView(), 8));
    }

    @Test
    public void liveRowOfTheVariantHomeOpensSourcesLineupsAndAnalysis() throws Exception {
        host.server.setInit("forecastSwitch", 1);
        AppData.setSelect("1");
        host.launch();
        // Start-up sets the game ids; the variant home is started only after they are set.
        host.until("game ids", () -> !com.obrozo.config.Config.dota2Id.isEmpty());
        // Started by class name string through the host, not through any launch flow.
        FragmentActivity mj = (FragmentActivity) host.start(new Intent(Intent.ACTION_MAIN).setClassName(AppHost.app(), "com.obrozo.mj.Actvivity.MainActivity"));
        host.until("init data", () -> com.obrozo.config.Config.forecastSwitch == 1);
        host.click(mj.findViewById(R.id.ll_bet_container));
        final View bets = fragmentView(mj, BetDota2Fragement.class);
        final RecyclerView rows = bets.findViewById(R.id.lr1);
        // Child 0 is the list header, so the first data row is child 1.
        host.until("live row", () -> rows.getChildCount() > 1 && AppHost.texts(rows.getChildAt(1)).contains("Iron Wolves"));
        host.click(rows.getChildAt(1).findViewById(R.id.layout_bet));
        LiveActivity live = host.followTo(LiveActivity.class);
        // LiveActivity keeps its WebView in the static live_web, and the URL is read from there.
        assertTrue(shadowOf(LiveActivity.live_web).getLastLoadedUrl().endsWith("/page/live?id=1001"));
        assertTrue(AppHost.texts(fragmentView(live, LiveLineFragement.class)).contains("直播"));
        tab(live.getWindow().getDecorView(), 1);
        final View lineups = fragmentView(live, TeamInfoFragement.class);
        host.until("lineups", () -> AppHost.texts(lineups).contains("Pike"));
        assertTrue(AppHost.texts(lineups).contains("Ryu"));
        live = recreate(live); // as after a rotation: the system rebuilds the three pages
        // After recreate the live layout is visible again, and the lineups reload with the same
        // players.
        assertEquals(View.VISIBLE, fragmentView(live, LiveLineFragement.class).findViewById(R.id.layout_live).getVisibility());
        final View lineupsAgain = fragmentView(live, TeamInfoFragement.class);
        host.until("lineups again", () -> AppHost.texts(lineupsAgain).contains("Pike"));
        tab(live.getWindow().getDecorView(), 2);
        final View analysis = fragmentView(live, AnalysisFragement.class);
        // The analysis page is read only once its percentages have arrived.
        host.until("analysis", () -> AppHost.texts(analysis).contains("51.4%"));
        String shown = AppHost.texts(analysis);
        assertTrue(shown, shown.contains("48.6%") && shown.contains("Storm Riders") && shown.contains("2 - 1"));
    }

    /**
     * The day schedule (ScFragement with ScAdapter) lives under MySelectMatchFragement, which nothing in the app creates
     * (the README says so); it is hosted here as a home would host it, and reached from there as its code joins it.
     */
    @Test
    public void dayScheduleShowsTheDaysMatchesAndTheArrowsStepOneDay() throws Exception {
        // A static that outlives tests; it is emptied so the schedule starts on today.
        com.obrozo.config.Config.getSelectTime = "";
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the fragments inflate with the app's styles.
        c.get().setTheme(R.style.AppTheme);
        FragmentActivity a = c.setup().get();
        // commitNow adds the fragment at once, before fragmentView starts searching.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MySelectMatchFragement()).commitNow();
        View dota = fragmentView(a, MyDota2MatchFragement.class);
        host.click(dota.findViewById(R.id.sc));
        View day = fragmentView(a, ScFragement.class);
        RecyclerView list = day.findViewById(R.id.rl1);
        // Today's schedule holds 6 matches.
        String today = AppHost.texts(rows(list, 6));
        assertTrue(today, today.contains("DOTA2 春季锦标赛 小组赛") && today.contains("进行中 BO3") && today.contains("Crimson Tide"));
        LocalDate now = LocalDate.now();
        assertEquals(now.format(DateTimeFormatter.ofPattern("MM月dd日")), ((TextView) day.findViewById(R.id.today)).getText().toString());

        // The left arrow steps back one day to a single finished match, and the stored select time
        // becomes yesterday in LocalDate's ISO form.
        host.click(day.findViewById(R.id.left_date));
        String before = AppHost.texts(rows(list, 1));
        assertTrue(before, before.contains("已结束 BO3") && before.contains("Iron Wolves"));
        assertEquals(now.minusDays(1).toString(), com.obrozo.config.Config.getSelectTime);
        // Six taps of the right arrow go from yesterday to five days ahead, a day with no rows,
        // which shows the no-data toast.
        for (int k = 0; k < 6; k++) host.click(day.findViewById(R.id.right_date));
        rows(list, 0);
        assertEquals(now.plusDays(5).format(DateTimeFormatter.ofPattern("MM月dd日")), ((TextView) day.findViewById(R.id.today)).getText().toString());
        assertEquals("暂无数据", AppHost.toast());
    }
}
