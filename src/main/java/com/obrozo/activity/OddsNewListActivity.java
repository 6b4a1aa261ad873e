/*
 * Shows one match's header and its odds list, lets the user pick odds into the shared slip
 * Config.list, and keeps each odd's selection and change markers in step with that slip and with
 * pushed updates. onCreate reads the match from the intent's betInfo JSON, fills the header and
 * starts GetOddsTask. That task's onPostExecute parses the reply into oddDataBean, builds up to
 * eight group tabs and hands the groups to OddsAdapter. Taps on odds return through
 * oddsListInfoOnclickLister, which edits Config.list and rewrites isSelect flags; onResume and
 * setUi rerun the sync through refresh. Tabs scroll the list, scrolling highlights a tab, and the
 * live icon loads a stream URL from the reply into an X5 WebView.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.CBetActivity;
import com.obrozo.newbet.adapter.OddsAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.bean.OddDataBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.OddsListInfoOnclickLister;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.TopSmoothScroller;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Besides its views, the activity works on static state it does not own: Config.list, the slip it
 * both reads and edits; Config.isPass, which gates the slip bar in refreshUi; and
 * Config.isOddList, which is true from onCreate until onDestroy.
 */
public class OddsNewListActivity extends Activity {
    /**
     * A single MATCH_PARENT params object, used twice in showCustomView: once for the fullscreen
     * view inside its holder and once for the holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * layout0 to layout7 are the group tabs. Each one's click passes its index to setScollView.
     * text_bo0..text_bo7 hold their labels, and icon_line_all plus icon_line_bo1..icon_line_bo7
     * are their underlines; selectLayout colours and shows these as one set.
     */
    @BindView(R.id.layout0)
    RelativeLayout layout0;
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.layout4)
    RelativeLayout layout4;
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    @BindView(R.id.layout6)
    RelativeLayout layout6;
    @BindView(R.id.layout7)
    RelativeLayout layout7;
    /**
     * Shows "BO" followed by the match's bo value, set once in initView.
     */
    @BindView(R.id.text_bo)
    TextView text_bo;
    /**
     * Starts with the intent's type extra. initView and the status branches of onPostExecute
     * replace it with status strings, except where a branch leaves it unchanged.
     */
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_finish)
    LinearLayout layout_finish;
    /**
     * layout_unstart, layout_starting and layout_finish are the three header states. Each status
     * branch in initView, onPostExecute and setUi shows exactly one of them and hides the other
     * two.
     */
    @BindView(R.id.layout_unstart)
    LinearLayout layout_unstart;
    @BindView(R.id.layout_starting)
    LinearLayout layout_starting;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.icon_left_team)
    ImageView icon_left_team;
    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;
    @BindView(R.id.text_left_score)
    TextView text_left_score;
    @BindView(R.id.text_right_score)
    TextView text_right_score;
    @BindView(R.id.icon_line_all)
    ImageView icon_line_all;
    @BindView(R.id.icon_line_bo1)
    ImageView icon_line_bo1;
    @BindView(R.id.icon_line_bo2)
    ImageView icon_line_bo2;
    @BindView(R.id.icon_line_bo3)
    ImageView icon_line_bo3;
    @BindView(R.id.icon_line_bo4)
    ImageView icon_line_bo4;
    @BindView(R.id.icon_line_bo5)
    ImageView icon_line_bo5;
    @BindView(R.id.icon_line_bo6)
    ImageView icon_line_bo6;
    @BindView(R.id.icon_line_bo7)
    ImageView icon_line_bo7;
    @BindView(R.id.icon_match)
    ImageView icon_match;
    @BindView(R.id.icon_live)
    ImageView icon_live;
    @BindView(R.id.text_match_name)
    TextView text_match_name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.times)
    TextView text_times;
    /**
     * Hidden in onCreate. The live icon swaps it in for layout_top, and icon_close swaps it back.
     */
    @BindView(R.id.layout_live)
    RelativeLayout layout_live;
    @BindView(R.id.icon_close)
    ImageView icon_close;
    /**
     * The stream player, configured in init. It loads liveUrl on the live icon's click and
     * about:blank on close.
     */
    @BindView(R.id.webview)
    WebView live_web;
    /**
     * Pulling this layout runs getOddsInfo again.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows Config.list.size(). Only refreshUi writes it.
     */
    @BindView(R.id.text_info)
    TextView text_info;
    /**
     * The slip bar. refreshUi shows it only while Config.isPass is true, and tapping it opens
     * CBetActivity when the slip is not empty.
     */
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;
    /**
     * The odds list. Its adapter wraps oddsAdapter, and mManager reports its first visible
     * position for tab highlighting.
     */
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.date_finish)
    TextView date_finish;
    @BindView(R.id.text_week)
    TextView text_week;
    @BindView(R.id.text_left_scoreing)
    TextView text_left_scoreing;
    @BindView(R.id.text_right_scoreing)
    TextView text_right_scoreing;
    @BindView(R.id.text_bo0)
    TextView text_bo0;
    @BindView(R.id.text_bo1)
    TextView text_bo1;
    @BindView(R.id.text_bo2)
    TextView text_bo2;
    @BindView(R.id.text_bo3)
    TextView text_bo3;
    @BindView(R.id.text_bo4)
    TextView text_bo4;
    @BindView(R.id.text_bo5)
    TextView text_bo5;
    @BindView(R.id.text_bo6)
    TextView text_bo6;
    @BindView(R.id.text_bo7)
    TextView text_bo7;
    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    /**
     * Raw JSON from the intent extra "betInfo". It is parsed once into betInfo, which supplies the
     * match id used in every slip comparison here.
     */
    private String betInfoJson;
    private IndexBean.Info.BetInfo betInfo;
    /**
     * Written on the AsyncTask's background thread and read in onPostExecute on the main thread.
     * It carries the response text between the two.
     */
    private String value;
    /**
     * The loading dialog of the latest GetOddsTask. onPreExecute replaces it and onPostExecute
     * dismisses it.
     */
    LoadingDailog dialog;
    /**
     * Names of the top-level groups in the last response with code 0. Its size (1 to 8) picks how
     * many tabs are shown.
     */
    private List<String> groupNames;
    private OddsAdapter oddsAdapter;
    /**
     * Null until the first response is parsed. Its three levels are group → sub-group → odds, and
     * every sync loop here walks all three.
     */
    private OddDataBean oddDataBean;
    /**
     * Taken from the response. An empty value hides the live icon, and the click handler checks it
     * again.
     */
    private String liveUrl;
    /**
     * Static reference set in the constructor to the most recently constructed instance.
     * isActivivty passes it to AppTools.isForeground.
     */
    public static OddsNewListActivity oddsListActivity;
    /**
     * customView, fullscreenContainer and customViewCallback are set together by showCustomView
     * and cleared by hideCustomView. A non-null customView marks fullscreen as active.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Decides whether the tapped odd is added after the slip scan. It is reset to false at the
     * start of every tap.
     */
    private boolean isAdd;
    /**
     * Only firstVisiblePosition is written, in onScrolled, and it is read right after to pick the
     * tab.
     */
    private int firstVisiblePosition, totalItemCount, visibleItemCount;
    private LinearLayoutManager mManager;
    /**
     * The event id from the response's other block. It is passed to the adapter in initInfo and
     * refresh. This is separate from betInfo.getEventId(), which is sent as gameId.
     */
    private String eventId;
    /**
     * Handles a tap on one odd. It scans the slip for this match, then may add an entry, then
     * rewrites every isSelect flag from the slip and re-feeds the adapter.
     */
    private OddsListInfoOnclickLister oddsListInfoOnclickLister = new OddsListInfoOnclickLister() {
        @Override
        public void onclick(String oddsId, String oddsKey, String oddsName, String odds, String oddsBetTitle, String eventId) {
            //在该玩法是否已经添加过
            isAdd = false;
            // An empty slip skips the scan, and the tap is always an add.
            if (Config.list.size() > 0) {
                //添加过
                for (int i = 0; i < Config.list.size(); i++) {
                    // Compares slip entries by match id (betInfo's id), not by odds id. The first
                    // entry of this match decides the outcome, and the break below ends the scan.
                    if (Config.list.get(i).getId().equals(betInfo.getId())) {
                        Log.e("在同一场比赛下啊", "在同一场比赛下啊");
                        //这里判断是否存在id,如果存在清除
                        if (oddsId.equals(Config.list.get(i).getOddsId())) {
                            Log.e("用户已经取消这个玩法", "用户已经取消这个玩法");
                            //在同一场次下
                            Config.list.remove(i);
                            isAdd = false;
                        } else {
                            Log.e("在同一场比赛下11", "在同一场比赛下11");
                            // A different odd of the same match replaces the stored one: the old
                            // entry is removed here and the new one is added below. At most one
                            // entry per match id is kept through taps.
                            Config.list.remove(i);
                            isAdd = true;
                            AppTools.setTipDialog(OddsNewListActivity.this, getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                        }
                        break;
                    } else {
                        // An entry for another match sets isAdd but does not stop the scan. A
                        // later entry of this match can still lead to a removal, and that branch
                        // breaks the loop.
                        Log.e("没有这场比赛，直接添加", "没有这场比赛，直接添加");
                        //直接添加
                        isAdd = true;
                    }
                }
            } else {
                //直接添加
                isAdd = true;
            }
            if (isAdd) {
                // With an empty slip, whether it started empty or was emptied just above, the
                // entry is added with no event check.
                if (Config.list.size() == 0) {
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(betInfo.getId());
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOdds(odds);
                    betInfoBean.setOddsId(oddsId);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setTeamA(betInfo.getTeamNameA());
                    betInfoBean.setTeamB(betInfo.getTeamNameB());
                    betInfoBean.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(OddsNewListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }
                } else {
                    // A non-empty slip accepts only odds whose eventId equals the first entry's.
                    // For example, with entries of event "A", a tap carrying "B" shows a toast and
                    // returns, so no flag rewrite or adapter refresh follows.
                    if (Config.list.get(0).getEventId().equals(eventId)) {
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(betInfo.getId());
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOdds(odds);
                        betInfoBean.setOddsId(oddsId);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setTeamA(betInfo.getTeamNameA());
                        betInfoBean.setTeamB(betInfo.getTeamNameB());
                        betInfoBean.setEventId(eventId);
                        // Caps the slip at 10 entries. With exactly 10 present, an eleventh is
                        // refused with a toast before any flags change.
                        if (Config.list.size() == 10) {
                            Toast.makeText(OddsNewListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfoBean);
                    } else {
                        Toast.makeText(OddsNewListActivity.this, getResources().getString(R.string.text_btyxbncg), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // With the slip empty after the edit, every odd in the loaded data is marked "0".
            if (Config.list.size() == 0) {
                for (int i = 0; i < oddDataBean.getData().size(); i++) {
                    for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                            oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setIsSelect("0");
                        }
                    }
                }
            } else {
                // Each slip entry in turn walks every odd. It sets "1" where the odd's oddsId
                // equals that entry's and "0" everywhere else. Entries of all matches take part
                // here, unlike refresh and initInfo.
                for (int i = 0; i < Config.list.size(); i++) {
                    for (int j = 0; j < oddDataBean.getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                            for (int l = 0; l < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); l++) {
                                if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).getOddsId())) {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("1");
                                } else {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("0");
                                }
                            }
                        }
                    }
                }
            }
            // eventId here is the onclick parameter, which shadows the field, so the adapter
            // receives the tapped odd's event id.
            oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
            // Updates the slip count shown on the bar after the add or remove.
            refreshUi();
        }
    };

    /**
     * Records every newly constructed instance in the static field used by isActivivty.
     */
    public OddsNewListActivity() {
        oddsListActivity = OddsNewListActivity.this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_odds);
        // Cleared again in onDestroy.
        Config.isOddList = true;
        Log.e("获取当前的状态", "获取当前的状态" + Config.isPass);
        // The bind must come before init, because init and initView write to the bound views.
        ButterKnife.bind(this);

        // The adapter must exist before init: initView calls initAdapter, which wraps oddsAdapter
        // in the list's adapter.
        oddsAdapter = new OddsAdapter(this, oddsListInfoOnclickLister);
        groupNames = new ArrayList<String>();
        init();
        setLister();
        // The live panel stays hidden until the live icon is tapped.
        layout_live.setVisibility(View.GONE);

    }

    /**
     * Parses the match passed by the caller, fills the header through initView, which also starts
     * the first odds request, and then configures the stream WebView.
     */
    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        betInfoJson = getIntent().getStringExtra("betInfo");
        // If the extra is missing or is not valid JSON for this type, the error happens here in
        // onCreate, and the later betInfo getters depend on this value.
        betInfo = new Gson().fromJson(betInfoJson, IndexBean.Info.BetInfo.class);
        // initView overwrites this text for status "0" and for other statuses besides "2". The
        // intent's type text remains only for a finished match.
        text_status.setText(getIntent().getStringExtra("type"));
        initView(betInfo);
        // These settings apply to the com.tencent.smtt WebView. JavaScript, DOM storage and
        // database storage are turned on, caching is turned off, and the page is fitted to the
        // view's width with 100% text zoom.
        live_web.getSettings().setJavaScriptEnabled(true);
        live_web.getSettings().setDomStorageEnabled(true);
        //设置启用或禁用缓存
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        live_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        live_web.getSettings().setPluginState(WebSettings.PluginState.ON);
        live_web.getSettings().setUseWideViewPort(true);
        live_web.getSettings().setAllowFileAccess(true);
        live_web.getSettings().setSupportZoom(true);
        live_web.getSettings().setLoadWithOverviewMode(true);
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        live_web.getSettings().setDatabaseEnabled(true);
        live_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        live_web.getSettings().setTextZoom(100);
        //android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            live_web.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Fills the header from the intent's match data before any response arrives. It then prepares
     * the list and starts the request. onPostExecute later repaints the same header from the
     * server's data.
     */
    private void initView(IndexBean.Info.BetInfo betInfo) {
        // Glide loads the match and team icons asynchronously from the URLs in betInfo.
        Glide.with(this).load(betInfo.getIcon()).into(icon_match);
        Glide.with(this).load(betInfo.getTeamIconA()).into(icon_left_team);
        Glide.with(this).load(betInfo.getTeamIconB()).into(icon_right_team);
        text_match_name.setText(betInfo.getMatchName());
        text_bo.setText("BO" + betInfo.getBo());
        text_left_team.setText(betInfo.getTeamNameA());
        text_right_team.setText(betInfo.getTeamNameB());
        // Expects a date shaped like yyyy-MM-dd HH:mm:ss. The part before the space is split on
        // "-" into year, month and day, and a value with fewer than three dash parts fails at
        // ymd[2].
        String[] dateParts = betInfo.getDate().split(" ");
        String datePart = dateParts[0];
        String[] ymd = datePart.split("-");
        // Joins the parts with the Chinese year, month and day characters, then appends the
        // weekday text from AppTools.dateToWeek.
        date.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日 " + AppTools.dateToWeek(betInfo.getDate()));
        Date matchDate = Tools.str2Date(betInfo.getDate(), "yyyy-MM-dd HH:mm:ss");
        // Parses the full date string, then formats only the hours and minutes for the kick-off
        // time.
        text_times.setText(Tools.date2Str(matchDate, "HH:mm"));
        // The adapter is attached before the request starts, so onPostExecute can feed it right
        // away.
        initAdapter();
        getOddsInfo();
        // The intent's status codes: "2" shows the final score and date, "0" shows the not-started
        // panel, and any other value shows the live score panel.
        if (betInfo.getStatus().equals("2")) {
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.VISIBLE);
            layout_starting.setVisibility(View.GONE);
            text_left_score.setText(betInfo.getTeamScoreA());
            text_right_score.setText(betInfo.getTeamScoreB());
            date_finish.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日");
            text_week.setText(AppTools.dateToWeek(betInfo.getDate()));
        } else if (betInfo.getStatus().equals("0")) {
            layout_unstart.setVisibility(View.VISIBLE);
            layout_finish.setVisibility(View.GONE);
            layout_starting.setVisibility(View.GONE);
            text_status.setText(getResources().getString(R.string.text_wks));
        } else {
            layout_starting.setVisibility(View.VISIBLE);
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.GONE);
            text_left_scoreing.setText(betInfo.getTeamScoreA());
            text_right_scoreing.setText(betInfo.getTeamScoreB());
            text_status.setText(getResources().getString(R.string.text_jxz));
        }

    }

    /**
     * A vertical LinearLayoutManager is kept in mManager because onScrolled and setScollView both
     * need it.
     */
    private void initAdapter() {
        mManager = new LinearLayoutManager(this);
        lr1.setLayoutManager(mManager);
        // LRecyclerView needs its own wrapper adapter, and the rows still come from oddsAdapter.
        lr1.setAdapter(new LRecyclerViewAdapter(oddsAdapter));
        lr1.setNestedScrollingEnabled(true);
        // The list's own pull-to-refresh is disabled, and SmartRefreshLayout handles the pull
        // instead.
        lr1.setPullRefreshEnabled(false);
        /**
         * 是否禁用自动加载更多功能
         * Disable the function of automatically loading more
         */
        lr1.setLoadMoreEnabled(false);
    }

    /**
     * Wires every click and scroll listener. It runs once from onCreate, after init has created
     * mManager and the adapter.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the task starts, so the pull indicator closes
                // before the reply arrives. The task's modal dialog covers the wait.
                getOddsInfo();
                refreshLayout.finishRefresh();
            }
        });
        icon_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panels swap even when there is no URL. The live area then shows only the
                // toast, and icon_close and the WebView stay as they were.
                layout_top.setVisibility(View.GONE);
                layout_live.setVisibility(View.VISIBLE);
                if (Tools.isEmpty(liveUrl)) {
                    Toast.makeText(OddsNewListActivity.this, getResources().getString(R.string.text_zwspzby), Toast.LENGTH_LONG).show();
                } else {
                    icon_close.setVisibility(View.VISIBLE);
                    live_web.setVisibility(View.VISIBLE);
                    // resumeTimers and onResume run before loadUrl, to restart the WebView's
                    // timers and playback state before the stream page loads.
                    live_web.resumeTimers();
                    live_web.onResume();
                    live_web.loadUrl(liveUrl);
                }
            }
        });
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading about:blank replaces the stream page and stops its playback before the
                // panel is hidden.
                live_web.loadUrl("about:blank");
                layout_live.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);
            }
        });
        // Each tab click passes its own index, 0 to 7, to setScollView.
        layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(0);

            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(1);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(2);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(3);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(4);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(5);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(6);
            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setScollView(7);
            }
        });
        lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int dx, int dy) {
                // Maps scrolling back to a tab: the first visible list position minus one is the
                // tab index, the reverse of the +1 in setScollView.
                firstVisiblePosition = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + firstVisiblePosition);
                // When position 0 is first visible, -1 is passed and matches no case in
                // selectLayout, so the current highlight stays.
                selectLayout(firstVisiblePosition - 1);


            }

            @Override
            public void onScrollStateChanged(int i) {

            }
        });
        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bet screen opens only with at least one slip entry. An empty slip shows a
                // toast.
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(OddsNewListActivity.this, CBetActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(OddsNewListActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Builds the request body from the match id, the match's event id as gameId, and
     * AppTools.getbasicInfo. It then posts it to /Api/GetOddsData on a new GetOddsTask.
     */
    private void getOddsInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", betInfo.getId());
            jsonObject.put("gameId", betInfo.getEventId());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetOddsTask("/Api/GetOddsData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights one tab: its label turns white and only its underline shows, while every other
     * label gets text_new_color and every other underline becomes INVISIBLE. The same eight-way
     * pattern repeats in each case.
     */
    private void selectLayout(int positon) {

        // There is no default case, so values outside 0 to 7, such as -1 from onScrolled, change
        // nothing.
        switch (positon) {
            case 0:

                text_bo0.setTextColor(getResources().getColor(R.color.white));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.VISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 1:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.white));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.VISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 2:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.white));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.VISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 3:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.white));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.VISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 4:

                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.white));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.VISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 5:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.white));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.VISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 6:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.white));
                text_bo7.setTextColor(getResources().getColor(R.color.text_new_color));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.VISIBLE);
                icon_line_bo7.setVisibility(View.INVISIBLE);
                break;
            case 7:
                text_bo0.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo1.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo2.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo3.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo4.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo5.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo6.setTextColor(getResources().getColor(R.color.text_new_color));
                text_bo7.setTextColor(getResources().getColor(R.color.white));
                icon_line_all.setVisibility(View.INVISIBLE);
                icon_line_bo1.setVisibility(View.INVISIBLE);
                icon_line_bo2.setVisibility(View.INVISIBLE);
                icon_line_bo3.setVisibility(View.INVISIBLE);
                icon_line_bo4.setVisibility(View.INVISIBLE);
                icon_line_bo5.setVisibility(View.INVISIBLE);
                icon_line_bo6.setVisibility(View.INVISIBLE);
                icon_line_bo7.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Scrolls the list to a tab's section with a TopSmoothScroller driven by mManager.
     */
    private void setScollView(int position) {
        LinearSmoothScroller smoothScroller = new TopSmoothScroller(this);
        // Tab n maps to list position n + 1. onScrolled applies the reverse mapping with
        // firstVisiblePosition - 1, so both must change together.
        smoothScroller.setTargetPosition(position + 1);
        mManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Runs one odds request. onPreExecute shows a modal dialog, doInBackground posts on a worker
     * thread, and onPostExecute parses the reply and rebuilds the tabs, header and list on the
     * main thread.
     */
    private class GetOddsTask extends AsyncTask {
        private String opts, infos;

        private GetOddsTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled by back or an outside tap. It closes only through
            // dismiss in onPostExecute.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(OddsNewListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Stored in the activity field, so onPostExecute dismisses the dialog created by the
            // last onPreExecute.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response text reaches onPostExecute through the field value, not through the
                // return value. On an exception, value is set to null.
                value = postUtils.gettask(OddsNewListActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed first, so a failed or empty reply still closes it.
                dialog.dismiss();
                // A failed request leaves value null, and the loaded data stays as it was.
                if (value == null) {
                    return;
                }
                Gson gson = new Gson();
                // The parsed bean replaces oddDataBean whatever its code. The code check only
                // decides whether the tabs and header are rebuilt.
                oddDataBean = gson.fromJson(value, OddDataBean.class);
                if (oddDataBean.getCode() == 0) {
                    // groupNames is cleared first, so a refresh doesn't append names on top of the
                    // previous reply's.
                    groupNames.clear();
                    for (int i = 0; i < oddDataBean.getData().size(); i++) {
                        groupNames.add(oddDataBean.getData().get(i).getName());
                    }
                    // The event id from this reply is used by initInfo and refresh for the
                    // adapter.
                    eventId = oddDataBean.getOther().getEventId();
                    // One branch for each group count from 1 to 8. Unused tabs 1 to 5 become
                    // INVISIBLE and keep their space, while tabs 6 and 7 become GONE. For example,
                    // 3 groups show layout0 to layout2, keep layout3 to layout5 as blank space,
                    // and remove layout6 and layout7. Counts of 0 or above 8 match no branch and
                    // leave the tabs unchanged.
                    if (groupNames.size() ==1) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.INVISIBLE);
                        layout2.setVisibility(View.INVISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        text_bo0.setText(groupNames.get(0));
                    }else if (groupNames.size() ==2) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.INVISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                    } else if (groupNames.size() == 3) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                    } else if (groupNames.size() == 4) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                        text_bo3.setText(groupNames.get(3));
                    } else if (groupNames.size() == 5) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);

                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                        text_bo3.setText(groupNames.get(3));
                        text_bo4.setText(groupNames.get(4));
                    } else if (groupNames.size() == 6) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                        text_bo3.setText(groupNames.get(3));
                        text_bo4.setText(groupNames.get(4));
                        text_bo5.setText(groupNames.get(5));
                    } else if (groupNames.size() == 7) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.VISIBLE);
                        layout7.setVisibility(View.GONE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        icon_line_bo6.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                        text_bo3.setText(groupNames.get(3));
                        text_bo4.setText(groupNames.get(4));
                        text_bo5.setText(groupNames.get(5));
                        text_bo6.setText(groupNames.get(6));
                    } else if (groupNames.size() == 8) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.VISIBLE);
                        layout2.setVisibility(View.VISIBLE);
                        layout3.setVisibility(View.VISIBLE);
                        layout4.setVisibility(View.VISIBLE);
                        layout5.setVisibility(View.VISIBLE);
                        layout6.setVisibility(View.VISIBLE);
                        layout7.setVisibility(View.VISIBLE);
                        icon_line_bo1.setVisibility(View.INVISIBLE);
                        icon_line_bo2.setVisibility(View.INVISIBLE);
                        icon_line_bo3.setVisibility(View.INVISIBLE);
                        icon_line_bo4.setVisibility(View.INVISIBLE);
                        icon_line_bo5.setVisibility(View.INVISIBLE);
                        icon_line_bo6.setVisibility(View.INVISIBLE);
                        icon_line_bo7.setVisibility(View.INVISIBLE);
                        text_bo0.setText(groupNames.get(0));
                        text_bo1.setText(groupNames.get(1));
                        text_bo2.setText(groupNames.get(2));
                        text_bo3.setText(groupNames.get(3));
                        text_bo4.setText(groupNames.get(4));
                        text_bo5.setText(groupNames.get(5));
                        text_bo6.setText(groupNames.get(6));
                        text_bo7.setText(groupNames.get(7));
                    }
                    // Marks the slip's choices for this match and feeds the adapter before the
                    // header fields are updated.
                    initInfo();
                    // An empty URL hides the live icon, and any other value shows it.
                    liveUrl = oddDataBean.getOther().getLiveUrl();
                    if (Tools.isEmpty(liveUrl)) {
                        icon_live.setVisibility(View.GONE);
                    } else {
                        icon_live.setVisibility(View.VISIBLE);
                    }
                    // Same date split as initView, this time on the server's date, and with the
                    // same three-part requirement.
                    String dateTime = oddDataBean.getOther().getDate();
                    String[] dateParts = dateTime.split(" ");
                    String datePart = dateParts[0];
                    String[] ymd = datePart.split("-");
                    date.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日 " + AppTools.dateToWeek(oddDataBean.getOther().getDate()));
                    Date matchDate = Tools.str2Date(oddDataBean.getOther().getDate(), "yyyy-MM-dd HH:mm:ss");
                    text_times.setText(Tools.date2Str(matchDate, "HH:mm"));
                    // The reply's status codes: "0" not started, "1" in progress, and anything
                    // else finished. This differs from initView, where "2" alone means finished.
                    if ("0".equals(oddDataBean.getOther().getStatus())) {
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                        text_status.setText(getResources().getString(R.string.text_wks));
                    } else if ("1".equals(oddDataBean.getOther().getStatus())) {
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        // These two values come from the intent's betInfo. The lines after the
                        // branch overwrite both from the reply.
                        text_left_scoreing.setText(betInfo.getTeamScoreA());
                        text_right_scoreing.setText(betInfo.getTeamScoreB());
                        text_status.setText(getResources().getString(R.string.text_jxz));
                    } else {
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                        text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                        date_finish.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日");
                        text_week.setText(AppTools.dateToWeek(oddDataBean.getOther().getDate()));
                        // In this branch text_status becomes the finished string, unlike initView,
                        // which leaves the type text for a finished match.
                        text_status.setText(getResources().getString(R.string.text_yjs));
                    }
                    // All four score fields are set from the reply whatever the status, so the
                    // hidden panels also hold current scores.
                    text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                    text_left_scoreing.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_scoreing.setText(oddDataBean.getOther().getTeamScoreB());
                }
                // Runs for any parsed reply, including a non-zero code, and highlights the first
                // tab.
                selectLayout(0);
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                lr1.refreshComplete(0);
            }
        }
    }


    /**
     * After a fresh reply, marks the odds chosen in the slip for this match. Entries of other
     * matches are skipped. The data then goes to the adapter and the slip count is updated.
     */
    private void initInfo() {
        for (int i = 0; i < Config.list.size(); i++) {
            // Only entries with this match's id rewrite flags. With none, the flags stay as parsed
            // from the reply.
            if (Config.list.get(i).getId().equals(betInfo.getId())) {
                for (int j = 0; j < oddDataBean.getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                        // For each matching entry, every odd in every group is set to "1" or "0"
                        // by oddsId, so each matching entry's pass overwrites the flags of the one
                        // before.
                        for (int l = 0; l < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); l++) {
                            Log.e("获取ID", "获取ID" + Config.list.get(i).getOddsId());
                            if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).getOddsId())) {
                                oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("1");
                            } else {
                                oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("0");
                            }
                        }
                    }
                }
            }
        }
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(oddDataBean));
        // Gives the adapter the groups, both team names, the match id and the event id from the
        // reply.
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowers the flag raised in onCreate.
        Config.isOddList = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("获取数据111", "获取数据111");
        // oddDataBean is null until the first reply, so on the first resume after onCreate only
        // the slip bar is updated. On later resumes, such as returning from CBetActivity, the
        // flags are rebuilt from the current slip.
        if (oddDataBean != null) {
            refresh();
        }
        refreshUi();
    }


    /**
     * Syncs isSelect with Config.list. With no entry of this match every flag is cleared;
     * otherwise only entries with this match's id are applied. oddDataBean must already be loaded.
     */
    private void refresh() {
        if (!hasSelectionForMatch()) {
            for (int i = 0; i < oddDataBean.getData().size(); i++) {
                for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                        oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setIsSelect("0");
                    }
                }
            }
        } else {
            // Same per-entry pass as initInfo. Each entry with this match's id rewrites every
            // flag, so the last such entry's pass decides the final flags.
            for (int i = 0; i < Config.list.size(); i++) {
                if (Config.list.get(i).getId().equals(betInfo.getId())) {
                    for (int j = 0; j < oddDataBean.getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                            for (int l = 0; l < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); l++) {
                                Log.e("获取刷新信息", Config.list.get(i).getOddsId() + "获取刷新信息" + oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).getOddsId());
                                if (Config.list.get(i).getOddsId().equals(oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).getOddsId())) {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("1");
                                } else {
                                    oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("0");
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(oddDataBean));
        // Re-feeds the adapter even when nothing changed, so the list redraws from the updated
        // flags.
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();
    }

    /**
     * True when at least one slip entry has this match's id. An empty slip gives false.
     */
    private boolean hasSelectionForMatch() {
        for (BetInfoBean bean : Config.list) {
            if (bean.getId().equals(betInfo.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the most recently constructed instance and this class's name to AppTools.isForeground
     * and returns its answer.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(oddsListActivity, OddsNewListActivity.class.getName());
    }

    /**
     * Shows the slip bar with the current entry count while Config.isPass is true, and hides it
     * otherwise. It is called after each slip change, after each flag sync and in onResume.
     */
    public void refreshUi() {
        if (Config.isPass) {
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        } else {
            layout_bets.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a pushed update. It clears every stored change marker, then, for each pushed game
     * with this match's id, repaints the header and swaps in the pushed odds with up, down or
     * unchanged markers, and finally re-syncs selection flags through refresh.
     */
    public void setUi(ChangeInfoBean changeInfoBean) {
        Log.e("获取赔率主页的状态", "获取赔率主页的状态" + JSON.toJSON(changeInfoBean));
        try {
            // Resets changeOdds to "0" on every stored odd, so only odds present in this push show
            // an arrow afterwards. If oddDataBean is still null, the catch ends the call here.
            for (int i = 0; i < oddDataBean.getData().size(); i++) {
                for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                        oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setChangeOdds("0");
                    }
                }
            }

            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                // Pushed games are matched by gameId against the match id. Games for other matches
                // are ignored.
                if (betInfo.getId().equals(changeInfoBean.getData().get(i).getGameId())) {
                    // ymd is indexed only in the finished branch. There, a pushed date with fewer
                    // than three dash parts throws, and the rest of the update is skipped.
                    String[] dateParts = changeInfoBean.getData().get(i).getGameData().getInData().getOther().getDate().split(" ");
                    String datePart = dateParts[0];
                    String[] ymd = datePart.split("-");
                    // Same status codes as onPostExecute: "0" not started, "1" in progress, and
                    // anything else finished. Unlike onPostExecute, text_status is not changed
                    // here.
                    if ("0".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                    } else if ("1".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    } else {
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                        date_finish.setText(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日");
                        text_week.setText(AppTools.dateToWeek(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getDate()));
                    }
                    // All four score fields are set from the push whatever the status.
                    text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());

                    // Every pushed odd is compared with every stored odd, across all groups on
                    // both sides. The stored odd with the same oddsId is found and replaced.
                    for (int k = 0; k < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size(); k++) {
                        for (int l = 0; l < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().size(); l++) {
                            for (int m = 0; m < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().size(); m++) {
                                for (int n = 0; n < oddDataBean.getData().size(); n++) {
                                    for (int o = 0; o < oddDataBean.getData().get(n).getData().size(); o++) {
                                        for (int p = 0; p < oddDataBean.getData().get(n).getData().get(o).getOdds().size(); p++) {
                                            if (changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).getOddsId().equals(oddDataBean.getData().get(n).getData().get(o).getOdds().get(p).getOddsId())) {
                                                // Compares the prices as BigDecimal. A push of
                                                // "1.85" over a stored "1.80" marks "1", "1.75"
                                                // marks "2", and "1.8" against "1.80" marks "0",
                                                // because compareTo ignores scale. A price that
                                                // isn't numeric throws, and the catch skips the rest
                                                // of the update, including refresh.
                                                if (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).getOdds()).compareTo(new BigDecimal(oddDataBean.getData().get(n).getData().get(o).getOdds().get(p).getOdds())) > 0) {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).setChangeOdds("1");
                                                } else if (new BigDecimal(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).getOdds()).compareTo(new BigDecimal(oddDataBean.getData().get(n).getData().get(o).getOdds().get(p).getOdds())) < 0) {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).setChangeOdds("2");
                                                } else {
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m).setChangeOdds("0");
                                                }
                                                // The stored odd object is replaced by the pushed
                                                // one, so its isSelect comes from the push. The
                                                // refresh call below restores selection from the
                                                // slip.
                                                oddDataBean.getData().get(n).getData().get(o).getOdds().set(p, changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(k).getData().get(l).getOdds().get(m));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Must come after the replacements, because the swapped-in odds carry the push's
            // isSelect. refresh rebuilds the flags from Config.list and re-feeds the adapter.
            refresh();
        } catch (Exception e) {
            // Any failure in parsing or painting the push is printed. Changes made before the
            // failure stay in place.
            e.printStackTrace();
        }
    }

    /**
     * Black container for fullscreen video, added over the whole decor view.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returns true for every touch, so taps never reach the views beneath while fullscreen is
         * shown.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Enters fullscreen with a custom view. If one is already showing, the new callback is told it
     * was hidden and the current view stays.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        setStatusBarVisibility(false);
        // Hides the status bar and forces landscape before the video view is attached.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        /* 隐藏容器 */
        live_web.setVisibility(View.INVISIBLE);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        // The view is wrapped in FullscreenHolder and added straight to the decor view, so it
        // covers the whole window, including the activity's layout.
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        // Saved so hideCustomView can remove the holder and notify the same callback.
        customView = view;
        customViewCallback = callback;
    }

    /**
     * Leaves fullscreen. It restores the status bar and portrait orientation, removes the holder
     * from the decor view, clears the saved state, notifies the callback, and shows the WebView
     * again.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The callback is notified only after the holder is removed and customView is cleared, so
        // a new showCustomView can proceed.
        customViewCallback.onCustomViewHidden();
        /* 显示web_view */
        live_web.setVisibility(View.VISIBLE);
    }

    /**
     * setFlags applies only the bits in the FLAG_FULLSCREEN mask. Passing that flag sets it and
     * hides the status bar, and passing 0 clears it and shows the status bar again.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
