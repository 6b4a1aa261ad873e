/*
 * Robolectric tests drive the app through an AppHost: they launch it, click views, follow started
 * activities, and read intents, dialogs and toasts to check the old home and the variant home.
 * Each test gets a fresh host in setUp, which tearDown closes. Helpers find the visible tab
 * fragment, search fragments one level into child managers, count list rows without the header and
 * footer, scroll rows into view, and fake finger drags. Tests that need a given bet tab, download
 * URL or limits set server init values before they launch.
 */
package com.obrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.obrozo.activity.InfoWebViewActivity;
import com.obrozo.activity.LoginActivity;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.MatchActivity;
import com.obrozo.activity.SettingActivity;
import com.obrozo.activity.ShopActivity;
import com.obrozo.activity.TeamListActivity;
import com.obrozo.activity.WebViewActivity;
import com.obrozo.config.AppData;
import com.obrozo.config.Config;
import com.obrozo.fragement.DaShenFragement;
import com.obrozo.fragement.FindInfoFragement;
import com.obrozo.fragement.InfoCsFragement;
import com.obrozo.fragement.InfoDota2Fragement;
import com.obrozo.fragement.InfoLOLFragement;
import com.obrozo.fragement.NewBetFragement;
import com.obrozo.fragement.SelectBetFragement;
import com.obrozo.fragement.SelectInfoFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.Md5OrSha1;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The old home (com.obrozo.activity.MainActivity) and the variant home: tabs, side menu, news, discover, downloads. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeTest {
    /**
     * Replaced before every test, so nothing a test does to the host reaches the next one.
     */
    private AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the host is closed either way.
        host.close();
    }

    /** A later launch (consent given earlier) reaches the old home. */
    private MainActivity home() throws Exception {
        // Set before launch; firstHome leaves it alone and taps through the dialog instead.
        AppData.setSelect("1");
        host.launch();
        return host.followTo(MainActivity.class);
    }

    /** A first launch: the consent dialog's 同意 opens the old home, also when forecastSwitch is 1. */
    private MainActivity firstHome() throws Exception {
        host.launch();
        // The dialog is found by its layout_sure view, and the click goes to that same view inside
        // it.
        host.click(host.waitDialog(R.id.layout_sure).findViewById(R.id.layout_sure));
        return host.followTo(MainActivity.class);
    }

    /** The tab fragment shown in the home's content frame. */
    private static Class<?> shown(FragmentActivity h) {
        // Only fragments placed in the content frame count, and hidden ones are skipped; with none
        // visible the result is null.
        Class<?> c = null;
        for (Fragment f : h.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fl_content_container && !f.isHidden()) {
                // A second visible fragment in the frame fails here, so a result always means
                // exactly one tab is shown.
                assertNull("one tab shown", c);
                c = f.getClass();
            }
        return c;
    }

    /**
     * Checks top-level fragments and their direct children in manager order and returns the first
     * instance of c. Deeper nesting is not searched, and no match gives null.
     */
    private static <T extends Fragment> T frag(FragmentActivity h, Class<T> c) {
        for (Fragment f : h.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            for (Fragment g : f.getChildFragmentManager().getFragments()) if (c.isInstance(g)) return c.cast(g);
        }
        return null;
    }

    private static int rows(RecyclerView rv) {
        // Item count minus the header and footer, so an adapter of 12 items gives 10 rows; a list
        // with no adapter yet counts 0.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 2;
    }

    /**
     * Returns n itself, so assertEquals(n, rowsWhen(...)) only adds the wait.
     */
    private int rowsWhen(final RecyclerView rv, final int n) throws Exception {
        host.until(n + " rows", new Callable<Boolean>() {
            public Boolean call() {
                return rows(rv) == n;
            }
        });
        return n;
    }

    /** Row i of a list, scrolled into view. */
    private View row(RecyclerView rv, int i) {
        // Position i + 1 skips the header row, and run(100) lets layout place the holder so
        // findViewHolderForAdapterPosition does not return null.
        rv.scrollToPosition(i + 1);
        host.run(100);
        return rv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** A finger drag of dy pixels on v (down pulls to refresh, up loads more). */
    private void drag(View v, float dy) {
        // A downward drag starts a fifth of the way down and an upward one four fifths down, so
        // the finger stays inside v. On a 1000 px view with dy -300 it moves from 800 to 500.
        float x = v.getWidth() / 2f, y = dy > 0 ? v.getHeight() / 5f : v.getHeight() * 4 / 5f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 10 ms apart, each a fifth further: dy 300 gives offsets 60, 120, 180, 240 and
        // 300.
        for (int k = 1; k <= 5; k++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y + dy * k / 5, 0));
        // UP comes 60 ms after DOWN at the final point, ending the gesture the moves began.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private Intent next() {
        // Robolectric's getNextStartedActivity takes the intent off its queue, so each call
        // consumes one start; null when nothing was started.
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    private static String target(Intent i) {
        // Null when no activity was started, which lets assertions compare target(next())
        // directly.
        return i == null ? null : i.getComponent().getClassName();
    }

    private Intent installIntent() throws Exception {
        // A one-element array carries the result out of the anonymous Callable.
        final Intent[] install = new Intent[1];
        host.until("install intent", new Callable<Boolean>() {
            public Boolean call() {
                // Each check consumes one started intent; non-VIEW starts are dropped, and the
                // first VIEW intent ends the wait.
                Intent i = shadowOf(AppHost.app()).getNextStartedActivity();
                if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) install[0] = i;
                return install[0] != null;
            }
        });
        return install[0];
    }

    private void resume(Activity a) {
        // Only the controller that started a runs pause and resume, giving the activity the
        // onResume it would get on return from another screen.
        for (ActivityController<? extends Activity> c : host.started) if (c.get() == a) c.pause().resume();
        host.run(200);
    }

    // ---- the home ----

    /** The tournaments tab (1) scrolls to this month 400 ms after its data comes; so it is left only after that (Dota2MatchFragement throws when its rows are hidden by then). */
    private void dwell(int tab) {
        if (tab == 1) host.run(2000);
    }

    @Test
    public void homeTabsShowTheirScreensAndMarkTheirButtonsWithTheBetTabAsForecastSwitchSays() throws Exception {
        host.server.setInit("forecastSwitch", 1);
        MainActivity h = firstHome();
        // The three arrays line up by index: tabs[t] is clicked, icons[t] should be selected and
        // screens[t] shown.
        int[] tabs = {R.id.ll_info_container, R.id.ll_match_container, R.id.ll_bet_container, R.id.ll_discover_container, R.id.ll_dashen_container};
        int[] icons = {R.id.iv_info_icon, R.id.iv_match_icon, R.id.iv_bet_icon, R.id.iv_discover_icon, R.id.iv_dashen_icon};
        Class<?>[] screens = {SelectInfoFragement.class, SelectMatchFragement.class, NewBetFragement.class, FindInfoFragement.class, DaShenFragement.class};
        assertEquals(SelectInfoFragement.class, shown(h));
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_bet_container).getVisibility());
        // The order leaves the news tab first and ends back on it, so every tab, the starting one
        // too, is entered by a click.
        for (int t : new int[]{1, 2, 3, 4, 0}) {
            host.click(h.findViewById(tabs[t]));
            dwell(t);
            assertEquals(screens[t], shown(h));
            // Exactly one icon, the clicked tab's, is selected: k == t is true for one k only.
            for (int k = 0; k < 5; k++) assertEquals("icon " + k + " on tab " + t, k == t, h.findViewById(icons[k]).isSelected());
        }

        // The second home() launches again on the same host, now with the switch at 0.
        host.server.setInit("forecastSwitch", 0);
        assertEquals(View.GONE, home().findViewById(R.id.ll_bet_container).getVisibility());
    }

    /** Both login stores: a log-in in the app's log-in screen opens the menu from every head icon, a log-out sends them all to log-in again. */
    @Test
    public void headIconOpensTheLogInWhenLoggedOutAndTheSideMenuWhenLoggedInAsBothStoresSay() throws Exception {
        // The same SHA digest goes in both password fields of the registration; the log-in screen
        // below is given the plain password.
        String digest = Md5OrSha1.sha("pass123");
        host.api("/Api/GetCaptchaData", new JSONObject().put("mobile", "13800000011").put("smsType", 0), -1);
        host.api("/Api/RegByName", new JSONObject().put("mobile", "13800000011").put("captcha", host.sms("13800000011"))
                .put("password", digest).put("confirmPassword", digest).put("inviteCode", "").put("regType", 2), -1);
        MainActivity h = home();
        ImageView head = frag(h, SelectInfoFragement.class).getView().findViewById(R.id.icon_head);
        // While logged out, the head icon has no drawable.
        assertNull(head.getDrawable());
        host.click(head);
        LoginsActivity login = host.followTo(LoginsActivity.class);
        ((EditText) login.findViewById(R.id.text_login_name)).setText("13800000011");
        ((EditText) login.findViewById(R.id.text_login_password)).setText("pass123");
        host.click(login.findViewById(R.id.layout_login_btn));
        // The log-in screen finishing is what this waits for.
        host.until("log-in", login::isFinishing);
        // The home gets pause and resume as if returning from log-in, and only then is the avatar
        // checked.
        resume(h);
        assertNotNull("avatar after log-in", head.getDrawable());

        host.click(head);
        // Once logged in, the same head icon opens the sliding menu instead.
        assertTrue(h.getSlidingMenu().isMenuShowing());
        host.until("name in menu", () -> AppHost.texts(h.findViewById(R.id.id_drawer_layout)).contains("13800000011"));
        host.click(h.findViewById(R.id.btn_back_layout));
        assertFalse(h.getSlidingMenu().isMenuShowing());
        // The dashen tab's layout_mine is the second way into the menu.
        host.click(h.findViewById(R.id.ll_dashen_container));
        host.click(h.findViewById(R.id.layout_mine));
        assertTrue(h.getSlidingMenu().isMenuShowing());

        host.click(h.findViewById(R.id.layout_setting));
        SettingActivity settings = host.followTo(SettingActivity.class);
        // Logging out from settings closes the menu and resets both AppData stores to uid "-1", as
        // the next two lines check.
        host.click(settings.findViewById(R.id.layout_btn_loginout));
        assertFalse(h.getSlidingMenu().isMenuShowing());
        assertEquals("-1", AppData.getUid());
        assertEquals("-1", com.obrozo.newbet.config.AppData.getUid());
        // After log-out, both the dashen entry and the news head icon start LoginsActivity, and
        // the menu stays shut.
        host.click(h.findViewById(R.id.layout_mine));
        assertEquals(LoginsActivity.class.getName(), target(next()));
        host.click(h.findViewById(R.id.ll_info_container));
        host.click(head);
        assertEquals(LoginsActivity.class.getName(), target(next()));
        assertFalse(h.getSlidingMenu().isMenuShowing());
    }

    // ---- game news ----

    @Test
    public void newsTabListsEachGamesNewsAndAnArticleOpensInTheWebScreen() throws Exception {
        MainActivity h = home();
        InfoDota2Fragement dota = frag(h, InfoDota2Fragement.class);
        RecyclerView list = dota.getView().findViewById(R.id.info_re);
        // The first page of news holds 10 rows.
        assertEquals(10, rowsWhen(list, 10));
        assertTrue(AppHost.texts(list).contains("春季锦标赛首日回顾"));

        host.click(row(list, 0).findViewById(R.id.adapter_text));
        InfoWebViewActivity web = host.followTo(InfoWebViewActivity.class);
        // The article URL is built from the base URL, the channel and version 1.0; the web screen
        // receives it as an extra and loads it unchanged.
        String url = com.obrozo.newbet.config.Config.baseUrl + "/page/news?id=1&c=" + Config.channel + "&v=1.0";
        assertEquals(url, web.getIntent().getStringExtra("url"));
        assertEquals("消息详情", ((TextView) web.findViewById(R.id.text_title)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        TabLayout tabs = frag(h, SelectInfoFragement.class).getView().findViewById(R.id.tab_type);
        // The click goes to the tab's own view, the parent of its custom view, just as a finger
        // tap would.
        host.click((View) tabs.getTabAt(1).getCustomView().getParent());
        RecyclerView cs = frag(h, InfoCsFragement.class).getView().findViewById(R.id.info_re);
        rowsWhen(cs, 2);
        assertTrue(AppHost.texts(cs).contains("公开大师赛小组赛抽签"));
        host.click((View) tabs.getTabAt(2).getCustomView().getParent());
        // The LOL page is checked through all text in the window, without looking up its fragment.
        host.until("LOL news", () -> AppHost.texts(h.getWindow().getDecorView()).contains("职业联赛第二周前瞻"));
    }

    @Test
    public void newsLoadMoreAppendsTheNextPageAndPullReloadsTheFirst() throws Exception {
        MainActivity h = home();
        View page = frag(h, InfoDota2Fragement.class).getView();
        RecyclerView list = page.findViewById(R.id.info_re);
        rowsWhen(list, 10);
        // Row 9 is scrolled into view first, so the upward drag that follows reaches the list's
        // end and loads more.
        row(list, 9);
        drag(page.findViewById(R.id.refreshLayout), -300);
        // The second page adds two rows: 10 + 2 = 12.
        rowsWhen(list, 12);
        assertTrue(AppHost.texts(row(list, 11)).contains("Jade Tigers 新赛季展望"));
        // Back at the top, a downward drag reloads the first page, and the count returns to 10.
        row(list, 0);
        drag(page.findViewById(R.id.refreshLayout), 300);
        rowsWhen(list, 10);
    }

    /** Taps banner page k of the news banner (its pager shows one page at a time). */
    private void tapBanner(View banner, int k) {
        // The banner's first child is taken as its ViewPager.
        android.support.v4.view.ViewPager p = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        View page = null;
        // setCurrentItem and run(100) repeat until a child whose left edge equals the pager's
        // scroll X, the page on screen, is found for item k.
        while (page == null) {
            p.setCurrentItem(k, false);
            host.run(100);
            for (int c = 0; c < p.getChildCount(); c++)
                if (p.getCurrentItem() == k && p.getChildAt(c).getLeft() == p.getScrollX()) page = p.getChildAt(c);
        }
        // performClick goes straight to the page, with no touch events.
        page.performClick();
    }

    @Test
    public void newsBannerOpensItsPageItsScreenOrTheDownloadAsItsTypeSays() throws Exception {
        MainActivity h = home();
        View banner = frag(h, InfoDota2Fragement.class).getView().findViewById(R.id.banner);
        // The banner text is waited for before any tap, since the pages come with the data.
        host.until("banner", () -> AppHost.texts(banner).contains("全球战队排行"));
        // Banner pages 0, 2 and 3 each open something different: the team list, the web screen
        // with the activity URL, or a download with its progress dialog and then an install intent
        // of the APK MIME type.
        tapBanner(banner, 0);
        assertEquals(TeamListActivity.class.getName(), target(next()));
        tapBanner(banner, 2);
        Intent web = next();
        assertEquals(InfoWebViewActivity.class.getName(), target(web));
        assertEquals(com.obrozo.newbet.config.Config.baseUrl + "/page/activity?c=" + Config.channel + "&v=1.0", web.getStringExtra("url"));
        tapBanner(banner, 3);
        assertNotNull("progress dialog", AppHost.dialogWith(R.id.circle_view));
        assertEquals("application/vnd.android.package-archive", installIntent().getType());
    }

    // ---- the featured tournament ----

    @Test
    public void featuredTournamentCardOfEachGameOpensItsMatchScreen() throws Exception {
        // For each game tab, the featured card's name is compared with cards[g][1], and the match
        // screen it opens is given the id cards[g][0].
        MainActivity h = home();
        TabLayout tabs = frag(h, SelectInfoFragement.class).getView().findViewById(R.id.tab_type);
        Class<?>[] pages = {InfoDota2Fragement.class, InfoCsFragement.class, InfoLOLFragement.class};
        String[][] cards = {{"11", "DOTA2 春季锦标赛"}, {"31", "CSGO 公开大师赛"}, {"21", "LOL 职业联赛"}};
        for (int g = 0; g < 3; g++) {
            host.click((View) tabs.getTabAt(g).getCustomView().getParent());
            // The cast is unchecked because pages holds Class<?>.
            View page = frag(h, (Class<? extends Fragment>) pages[g]).getView();
            // The card is filled only after its data comes, so the wait is for a non-empty name.
            host.until("featured card", () -> ((TextView) page.findViewById(R.id.text_tj_match_name)).length() > 0);
            assertEquals(cards[g][1], ((TextView) page.findViewById(R.id.text_tj_match_name)).getText().toString());
            host.click(page.findViewById(R.id.layout_tj_bg));
            MatchActivity match = host.followTo(MatchActivity.class);
            assertEquals(cards[g][0], match.getIntent().getStringExtra("id"));
            assertEquals(cards[g][1], ((TextView) match.findViewById(R.id.text_title)).getText().toString());
        }
    }

    // ---- discover ----

    @Test
    public void discoverTabListsTheFindDataAndItsItemsOpenTheirPages() throws Exception {
        MainActivity h = home();
        host.click(h.findViewById(R.id.ll_discover_container));
        RecyclerView list = h.findViewById(R.id.lr1);
        // The discover list shows four rows: 0 opens a web page, 1 the shop, 2 the team list, and
        // 3 is not open yet.
        assertEquals(4, rowsWhen(list, 4));

        host.click(row(list, 0).findViewById(R.id.layout_find));
        WebViewActivity web = host.followTo(WebViewActivity.class);
        assertEquals(com.obrozo.newbet.config.Config.baseUrl + "/page/activity", web.getIntent().getStringExtra("url"));
        assertEquals("新人活动", ((TextView) web.findViewById(R.id.text_title)).getText().toString());
        host.click(row(list, 2).findViewById(R.id.layout_find));
        assertEquals(TeamListActivity.class.getName(), target(next()));
    }

    @Test
    public void discoverShopNeedsALogInAndAnItemBeforeItsPostDateOnlyShowsItsToast() throws Exception {
        MainActivity h = home();
        host.click(h.findViewById(R.id.ll_discover_container));
        RecyclerView list = h.findViewById(R.id.lr1);
        rowsWhen(list, 4);
        host.click(row(list, 1).findViewById(R.id.layout_find));
        // Logged out, the shop row starts LoginActivity and shows the log-in toast.
        assertEquals(LoginActivity.class.getName(), target(next()));
        assertEquals("请先登录", AppHost.toast());
        host.registerAndLogIn("13800000012", "pass123", "");
        host.click(row(list, 1).findViewById(R.id.layout_find));
        assertEquals(ShopActivity.class.getName(), target(next()));
        host.click(row(list, 3).findViewById(R.id.layout_find));
        // Row 3 starts no activity and only shows its toast.
        assertNull(next());
        assertEquals("活动未开始", AppHost.toast());
    }

    // ---- downloads ----

    @Test
    public void sideMenuDownloadsThePromotedAppWithItsProgressDialogAndAsksToInstallIt() throws Exception {
        host.server.setInit("forecastSwitch", 1);
        MainActivity h = firstHome();
        host.registerAndLogIn("13800000013", "pass123", "");
        host.click(frag(h, SelectInfoFragement.class).getView().findViewById(R.id.icon_head));
        assertTrue(h.getSlidingMenu().isMenuShowing());
        // The file is deleted first, so the length checked at the end belongs to this download and
        // not to a file left over from an earlier run.
        File apk = new File(AppHost.app().getExternalFilesDir(null), "hldj/1.0.apk");
        apk.delete();
        // performClick on the menu entry itself, not host.click.
        h.findViewById(R.id.layout_newbet).performClick();
        assertNotNull("progress dialog", AppHost.dialogWith(R.id.circle_view));
        assertEquals("application/vnd.android.package-archive", installIntent().getType());
        assertEquals("下载成功", AppHost.toast());
        // After success the progress dialog is gone and the file holds 204800 bytes.
        assertNull(AppHost.dialogWith(R.id.circle_view));
        assertEquals(204800, apk.length());
    }

    @Test
    public void aFailedDownloadFromDiscoverClosesTheDialogAndSaysSo() throws Exception {
        host.server.setInit("forecastSwitch", 1);
        // Set before launch to a URL under the base URL that this test expects to fail.
        host.server.setInit("newsDownLoadUrl", com.obrozo.newbet.config.Config.baseUrl + "/nothing/news.apk");
        MainActivity h = firstHome();
        host.click(h.findViewById(R.id.ll_discover_container));
        View download = h.findViewById(R.id.icon_down_load);
        // The download icon is visible on discover when forecastSwitch is 1.
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertNotNull(AppHost.dialogWith(R.id.circle_view));
        host.until("failure", () -> "下载失败,请重试".equals(AppHost.toast()));
        assertNull(AppHost.dialogWith(R.id.circle_view));
        // A failed download starts no install intent.
        assertNull(next());
    }

    // ---- the variant home ----

    @Test
    public void variantHomeHasFourTabsItsSideMenuAndFillsTheBetAndPayLimitsFromInitData() throws Exception {
        // These init values are set before launch, and the asserts below check what the app
        // derives from them.
        host.server.setInit("bettingRange", "20-800");
        host.server.setInit("bettingOptions", "20,100,300");
        host.server.setInit("payOptions", "30,60");
        host.server.setInit("aliPaySwitch", 0);
        Config.betItem.clear();
        Config.rechargeItem.clear();
        Config.dota2Id = Config.lolId = Config.csgoId = ""; // only start-up sets them; statics outlive a test
        host.launch(1);
        host.click(host.waitDialog(R.id.layout_sure).findViewById(R.id.layout_sure));
        SlidingFragmentActivity m = host.followTo(com.obrozo.mj.Actvivity.MainActivity.class);
        assertEquals("1", Config.dota2Id);
        // The variant home shows the same Dota2 news list, with 10 rows on its first page.
        assertEquals(10, rowsWhen(frag(m, InfoDota2Fragement.class).getView().findViewById(R.id.info_re), 10));
        host.until("init data", () -> !Config.betItem.isEmpty());
        // "20-800" splits into min 20 and max 800, "20,100,300" gains a trailing "全部" item, and
        // "30,60" a trailing "其他金额" item.
        assertEquals(20, Config.betMinMoney);
        assertEquals(800, Config.betMaxMoney);
        assertEquals(Arrays.asList("20", "100", "300", "全部"), Config.betItem);
        assertEquals(Arrays.asList("30", "60", "其他金额"), Config.rechargeItem);
        assertEquals(0, Config.aliPaySwitch);
        // The test sets none of these, so they come from the server's own init values.
        assertEquals(1, Config.wxPaySwitch);
        assertEquals(10, Config.wxMin);
        assertEquals(5000, Config.wxMax);
        assertEquals(100, Config.unionMin);
        assertEquals("800800800", Config.kf_qq);

        int[] tabs = {R.id.ll_info_container, R.id.ll_match_container, R.id.ll_bet_container, R.id.ll_discover_container};
        Class<?>[] screens = {SelectInfoFragement.class, SelectMatchFragement.class, SelectBetFragement.class, FindInfoFragement.class};
        // Same order trick as the old home, over four tabs; the variant's bet tab shows
        // SelectBetFragement.
        for (int t : new int[]{1, 2, 3, 0}) {
            host.click(m.findViewById(tabs[t]));
            dwell(t);
            assertEquals(screens[t], shown(m));
        }
        // Once logged in, the head icon opens the variant's side menu, and the back button shuts
        // it.
        host.registerAndLogIn("13800000014", "pass123", "");
        host.click(frag(m, SelectInfoFragement.class).getView().findViewById(R.id.icon_head));
        assertTrue(m.getSlidingMenu().isMenuShowing());
        host.click(m.findViewById(R.id.btn_back_layout));
        assertFalse(m.getSlidingMenu().isMenuShowing());
    }
}
