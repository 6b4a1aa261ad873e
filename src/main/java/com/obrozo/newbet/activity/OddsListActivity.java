/*
 * Shows the odds of one match and lets the user add picks to a shared bet slip. The match arrives
 * as JSON in the "betInfo" intent extra; initView fills the header from it, and getOddsInfo starts
 * a GetOddsTask whose response replaces oddDataBean and then drives the section tabs, live-stream
 * icon, status, scores and adapter contents. Taps on odds go to oddsListInfoOnclickLister, which
 * edits the static Config.list slip, rewrites the isSelect flags across the three-level odds data
 * and hands that data back to the adapter. setUi merges pushed odds changes into the same data,
 * and refreshUi, run after each change, shows the slip count while Config.isPass is set. Tab index
 * and list position are kept in step through a one-position offset.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import java.util.List;

import org.json.JSONObject;

/**
 * 赔率详情页面
 */
public class OddsListActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_finish)
    LinearLayout layout_finish;
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;
    @BindView(R.id.layout_starting)
    LinearLayout layout_starting;
    /**
     * Names of the top-level groups in the latest response with code 0, in order; index i labels
     * text_bo{i}. The list is cleared and rebuilt on each such response, and only sizes 1 to 8 are
     * turned into tabs.
     */
    private List<String> sectionNames;
    @BindView(R.id.layout_unstart)
    LinearLayout layout_unstart;
    @BindView(R.id.layout_top)
    LinearLayout layout_top;


    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.text_match_name)
    TextView text_match_name;
    @BindView(R.id.icon_match)
    ImageView icon_match;
    @BindView(R.id.text_bo)
    TextView text_bo;
    @BindView(R.id.text_left_score)
    TextView text_left_score;
    @BindView(R.id.text_right_score)
    TextView text_right_score;
    @BindView(R.id.text_left_scoreing)
    TextView text_left_scoreing;
    @BindView(R.id.text_right_scoreing)
    TextView text_right_scoreing;
    @BindView(R.id.icon_left_team)
    ImageView icon_left_team;
    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.times)
    TextView text_times;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * firstVisiblePosition is rewritten on every scroll callback from mManager and drives the tab
     * highlight.
     */
    private int firstVisiblePosition, visibleItemCount, totalItemCount;
    /**
     * Layout manager of lr1, created in initAdapter; setScollView and the scroll listener both
     * read it, so initAdapter must have run before any tab tap or scroll.
     */
    private LinearLayoutManager mManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.icon_live)
    ImageView icon_live;


    /**
     * Built in onCreate before init, because initView calls initAdapter, which wraps this adapter;
     * the click listener is passed in so taps on odds reach oddsListInfoOnclickLister.
     */
    private OddsAdapter oddsAdapter;
    /**
     * Raw JSON from the "betInfo" extra and its parsed form. The extra must be present and valid:
     * Gson returns null for a null string, and initView dereferences betInfo at once. betInfo
     * supplies the match id that ties slip entries to this screen.
     */
    private String betInfoJson;
    private IndexBean.Info.BetInfo betInfo;
    @BindView(R.id.text_info)
    TextView text_info;

    @BindView(R.id.webview)
    WebView live_web;

    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;

    @BindView(R.id.layout_live)
    RelativeLayout layout_live;

    @BindView(R.id.icon_close)
    ImageView icon_close;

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
    @BindView(R.id.date_finish)
    TextView date_finish;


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

    @BindView(R.id.text_week)
    TextView text_week;

    /**
     * Loading dialog of the most recent GetOddsTask; each onPreExecute creates a new one, and
     * onPostExecute dismisses whichever dialog this field holds at that moment.
     */
    LoadingDailog dialog;

    /**
     * Response body written by doInBackground on the worker thread and read by onPostExecute on
     * the main thread; it is null after a failed request.
     */
    private String value;

    /**
     * Odds data of the last parsed response; null until the first one arrives, which is why
     * onResume checks it. A response with a non-zero code still replaces it. The click handler,
     * initInfo, refresh and setUi all edit its isSelect and changeOdds flags in place.
     */
    private OddDataBean oddDataBean;

    /**
     * Static handle to the instance, set in the constructor, so each new instance overwrites it;
     * isActivivty passes it to AppTools.isForeground.
     */
    public static OddsListActivity oddsListActivity;

    /**
     * Event id from the "other" block of the last response, passed to the adapter by initInfo and
     * refresh. Inside the click handler a parameter of the same name hides this field.
     */
    private String eventId;

    /**
     * One MATCH_PARENT by MATCH_PARENT params object, shared when adding the custom view to its
     * holder and the holder to the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Fullscreen state: customView is non-null from the moment showCustomView adds
     * fullscreenContainer to the decor view until hideCustomView removes it, and
     * customViewCallback is the callback run on removal.
     */
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Stream address from the last response with code 0; an empty value hides icon_live, and the
     * icon's listener loads it into live_web.
     */
    private String liveUrl;

    /**
     * Runs before onCreate, so the static handle points at the newest instance as soon as it
     * exists.
     */
    public OddsListActivity() {
        oddsListActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife.bind resolves the bound views,
        // and oddsAdapter and sectionNames must exist before init, because init leads to
        // initAdapter and starts the request whose response fills sectionNames. Config.isOddList
        // stays true until onDestroy clears it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odds);
        Config.isOddList = true;
        Log.e("获取当前的状态", "获取当前的状态" + Config.isPass);
        ButterKnife.bind(this);
        oddsAdapter = new OddsAdapter(this, oddsListInfoOnclickLister);
        sectionNames = new ArrayList<>();
        init();
        setLister();

        // The live panel starts hidden; only a tap on icon_live shows it.
        layout_live.setVisibility(View.GONE);
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        betInfoJson = getIntent().getStringExtra("betInfo");
        // Gson maps the extra onto the nested BetInfo type; every header field below is read from
        // this object.
        betInfo = new Gson().fromJson(betInfoJson, IndexBean.Info.BetInfo.class);
        String type = getIntent().getStringExtra("type");
        // text_status first shows the "type" extra; initView replaces it for every status other
        // than "2", so only a finished match keeps this text until the response arrives.
        text_status.setText(type);
        initView(betInfo);

        // The web view plays the live stream: scripts, DOM storage and file access are on, the
        // page is fitted to the view width with text at 100 percent, and no cache is used, so each
        // load fetches the page again.
        live_web.getSettings().setJavaScriptEnabled(true);
        //设置适应Html5
        live_web.getSettings().setDomStorageEnabled(true);
        //不使用缓存
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        live_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        live_web.getSettings().setPluginState(WebSettings.PluginState.ON);//可以使用插件
        live_web.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        live_web.getSettings().setAllowFileAccess(true);// 允许访问文件
        live_web.getSettings().setSupportZoom(true);// 设置支持缩放
        //自适应屏幕
        live_web.getSettings().setLoadWithOverviewMode(true);
        //不使用缓存
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        live_web.getSettings().setDatabaseEnabled(true);
        live_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        live_web.getSettings().setTextZoom(100);
        // setMixedContentMode exists from API 21, so it is only called on Lollipop or later; older
        // versions keep their default handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 http 与 https 混合内容
            live_web.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void initView(IndexBean.Info.BetInfo betInfo) {
        // Glide loads the match and team icons asynchronously into the bound image views.
        Glide.with(this).load(betInfo.getIcon()).into(icon_match);
        Glide.with(this).load(betInfo.getTeamIconA()).into(icon_left_team);
        Glide.with(this).load(betInfo.getTeamIconB()).into(icon_right_team);
        text_match_name.setText(betInfo.getMatchName());
        text_bo.setText("BO" + betInfo.getBo());
        text_left_team.setText(betInfo.getTeamNameA());
        text_right_team.setText(betInfo.getTeamNameB());
        // The date must have the form "yyyy-MM-dd HH:mm:ss": the part before the space is split on
        // '-' into year, month and day for the 年/月/日 label, and the full string is parsed again to
        // show only "HH:mm". A date whose first part lacks three '-' separated pieces throws here.
        String[] dateArrays = betInfo.getDate().split(" ");

        String[] dateArray = dateArrays[0].split("-");

        date.setText(dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日" + " " + AppTools.dateToWeek(betInfo.getDate()));
        text_times.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
        // initAdapter must run before getOddsInfo, so the recycler already has its adapter and
        // layout manager when the response is handed to the adapter. The status checks below run
        // right after the request starts, so this header shows until onPostExecute overwrites it
        // with server values.
        initAdapter();
        getOddsInfo();
        //已结束
        if (betInfo.getStatus().equals("2")) {
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.VISIBLE);
            layout_starting.setVisibility(View.GONE);
            text_left_score.setText(betInfo.getTeamScoreA());
            text_right_score.setText(betInfo.getTeamScoreB());
            date_finish.setText(dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日");
            text_week.setText(AppTools.dateToWeek(betInfo.getDate()));
        } else if (betInfo.getStatus().equals("0")) {
            //未开始
            layout_unstart.setVisibility(View.VISIBLE);
            layout_finish.setVisibility(View.GONE);
            layout_starting.setVisibility(View.GONE);
            text_status.setText(getResources().getString(R.string.text_wks));
        } else {
            //进行中
            layout_starting.setVisibility(View.VISIBLE);
            layout_unstart.setVisibility(View.GONE);
            layout_finish.setVisibility(View.GONE);
            text_left_scoreing.setText(betInfo.getTeamScoreA());
            text_right_scoreing.setText(betInfo.getTeamScoreB());
            text_status.setText(getResources().getString(R.string.text_jxz));
        }
    }

    private void initAdapter() {
        // The adapter is wrapped in LRecyclerViewAdapter, and the recycler's own pull-refresh and
        // load-more are switched off since pulling is handled by refreshLayout. Tab index and list
        // position differ by one: setScollView adds 1 and the scroll listener subtracts 1.
        mManager = new LinearLayoutManager(this);
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(oddsAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    private OddsListInfoOnclickLister oddsListInfoOnclickLister = new OddsListInfoOnclickLister() {
        @Override
        public void onclick(String oddsId, String isSelect, String oddsName, String odds, String oddsBetTitle, String eventId) {
            // Called by the adapter when an odd is tapped. Worked example: the slip holds one
            // entry for this match with oddsId "a"; tapping "a" removes it and adds nothing, while
            // tapping "b" removes "a", shows the tip dialog and then adds "b". Entries of other
            // matches only set isAdd and are kept. Every return in this handler comes before the
            // adapter and counter are updated.
            isAdd = false;
            if (Config.list.size() > 0) {
                // isAdd ends as set by the last entry examined, or false when a tap on an already
                // chosen oddsId breaks the loop.
                for (int b = 0; b < Config.list.size(); b++) {
                    // Slip entries are tied to this match by id. A second pick from the same match
                    // either removes the entry, when the same oddsId is tapped again, or removes
                    // the old entry so the new pick can be added in its place, with a tip dialog.
                    if (Config.list.get(b).getId().equals(betInfo.getId())) {
                        Log.e("在同一场比赛下啊", "在同一场比赛下啊");
                        //此处是同一场比赛
                        if (oddsId.equals(Config.list.get(b).getOddsId())) {
                            //属于取消
                            Log.e("用户已经取消这个玩法", "用户已经取消这个玩法");
                            Config.list.remove(b);
                            isAdd = false;
                            break;
                        } else {
                            //属于增加
                            Log.e("在同一场比赛下11", "在同一场比赛下11");
                            Config.list.remove(b);
                            isAdd = true;
                            AppTools.setTipDialog(OddsListActivity.this, getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                        }
                    } else {

                        Log.e("没有这场比赛，直接添加", "没有这场比赛，直接添加");
                        isAdd = true;
                    }
                }
            } else {
                isAdd = true;
            }


            if (isAdd) {
                // An empty slip accepts the pick without an eventId check, and the new entry's
                // eventId becomes the one that later picks are compared with at index 0.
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
                        Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }
                } else {
                    // A non-empty slip accepts a new pick only when its eventId equals the eventId
                    // of the first slip entry, so all entries share one eventId. Otherwise a toast
                    // is shown and the handler returns before selection marks or the slip counter
                    // are touched.
                    if (Config.list.size() >= 10) {
                        Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    }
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
                        Config.list.add(betInfoBean);
                    } else {
                        Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_btyxbncg), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // Selection marks are rebuilt from the slip. With an empty slip every odd becomes "0";
            // otherwise each slip entry's pass sets "1" on the odd with its oddsId and "0" on
            // every other odd, so each pass rewrites all flags.
            if (Config.list.size() == 0) {

                for (int i = 0; i < oddDataBean.getData().size(); i++) {
                    for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                        for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                            oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setIsSelect("0");
                        }
                    }
                }
                //没有数据

            } else {
                for (int b = 0; b < Config.list.size(); b++) {
                    for (int i = 0; i < oddDataBean.getData().size(); i++) {
                        for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                            for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                                if (Config.list.get(b).getOddsId().equals(oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).getOddsId())) {
                                    oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setIsSelect("1");

                                } else {
                                    oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setIsSelect("0");

                                }
                            }
                        }
                    }
                }
            }
            // The adapter receives the eventId of the tapped item here. The loaders pass eventId
            // from the server response instead.
            oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
            // Updates the slip counter after the slip or the marks changed.
            refreshUi();
        }
    };


    private void setLister() {
        // Wires every listener once from onCreate; the views already come from ButterKnife.bind by
        // then.
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each pull starts a new GetOddsTask; the pull indicator is finished at once and
                // the task's own loading dialog covers the wait.
                getOddsInfo();

                refreshLayout.finishRefresh();
            }

        });

        icon_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header is hidden and the live panel shown even when no URL exists; in that
                // case only a toast follows, and the web view and close icon keep their earlier
                // visibility.
                layout_top.setVisibility(View.GONE);
                layout_live.setVisibility(View.VISIBLE);
                if (Tools.isEmpty(liveUrl)) {
                    Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_zwspzby), Toast.LENGTH_LONG).show();
                    return;
                } else {
                    icon_close.setVisibility(View.VISIBLE);
                    live_web.setVisibility(View.VISIBLE);
                    // Timers and the page are resumed before loading so the stream page's scripts
                    // run.
                    live_web.resumeTimers();
                    live_web.onResume();
                    live_web.loadUrl(liveUrl);
                }


            }
        });

        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading about:blank replaces the stream page, which stops playback before the
                // panel is hidden and the header comes back.
                live_web.loadUrl("about:blank");
                layout_live.setVisibility(View.GONE);
                layout_top.setVisibility(View.VISIBLE);
            }
        });


        // Tab i scrolls the list to adapter position i + 1 through setScollView; the eight
        // listeners differ only in that index.
        layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(0);
            }
        });

        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(1);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(2);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(3);
            }
        });


        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(4);
            }
        });


        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(5);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setScollView(6);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onScrolled(int distanceX, int distanceY) {
                // Maps the first visible adapter position back to a tab: position 3 highlights tab
                // 2, while position 0 gives -1, which selectLayout ignores, so the highlight stays
                // as it was.
                firstVisiblePosition = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + firstVisiblePosition);
                selectLayout(firstVisiblePosition - 1);
            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slip screen only opens with at least one entry; otherwise a toast is shown.
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(OddsListActivity.this, CBetActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(OddsListActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    private void getOddsInfo() {
        // Builds the request body with the match id, its event id under "gameId" and the device
        // info from AppTools, then starts a GetOddsTask on "/Api/GetOddsData". Errors while
        // building the JSON are printed and no request is sent. Called from initView and from
        // pull-to-refresh.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", betInfo.getId());
            jsonObject.put("gameId", betInfo.getEventId());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(OddsListActivity.this));
            new GetOddsTask("/Api/GetOddsData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectLayout(int checkPage) {

        // Highlights tab checkPage: its text turns white and its underline shows, while the other
        // seven texts get text_wh and their underlines are hidden; tab 0 uses icon_line_all as its
        // underline. Values outside 0 to 7 match no case and change nothing.
        switch (checkPage) {
            case 0:
                text_bo0.setTextColor(getResources().getColor(R.color.white));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.white));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.white));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.white));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.white));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.white));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.white));


                text_bo7.setTextColor(getResources().getColor(R.color.text_wh));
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
                text_bo0.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo1.setTextColor(getResources().getColor(R.color.text_wh));

                text_bo2.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo3.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo4.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo5.setTextColor(getResources().getColor(R.color.text_wh));
                text_bo6.setTextColor(getResources().getColor(R.color.text_wh));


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


    private void setScollView(int position) {
        // A new scroller is built per tap with its own target. Worked example: tab 2 targets
        // adapter position 3, and when position 3 is first visible the scroll listener maps it
        // back to tab 2.
        TopSmoothScroller mTopSmoothScroller = new TopSmoothScroller(this);
        mTopSmoothScroller.setTargetPosition(position + 1);
        mManager.startSmoothScroll(mTopSmoothScroller);
    }


    /*
     * @Description: 更新数据赔率数据
     */
    private void initInfo() {
        // Applies the slip to freshly loaded data and hands it to the adapter. Only slip entries
        // whose id equals this match's id are used; each such entry sets "1" on the odd with its
        // oddsId and "0" on all others. When the slip has no entry for this match, the isSelect
        // values parsed from the server stay as they are, unlike refresh, which clears them on an
        // empty slip.
        for (int i = 0; i < Config.list.size(); i++) {
            if (Config.list.get(i).getId().equals(betInfo.getId())) {
                for (int j = 0; j < oddDataBean.getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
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
        // eventId here is the field, so onPostExecute must set it before calling this method.
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();
    }


    /**
     * Outcome of the slip scan in the click handler; reset at the start of every tap and read only
     * there.
     */
    private boolean isAdd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag set in onCreate and releases the web view, which stops any stream.
        Config.isOddList = false;
        live_web.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("获取数据111", "获取数据111");
        // On the first resume the request is still running and oddDataBean is null, so only the
        // slip counter updates. On later resumes the static Config.list is applied again, so the
        // marks follow whatever the slip holds now.
        if (oddDataBean != null) {
            refresh();
        }

        refreshUi();


    }

    /*
     * @Description: 赔率购物车刷新
     */
    private void refresh() {

        // Same marking as initInfo, except that an empty slip clears every mark. A non-empty slip
        // with no entry for this match leaves all marks unchanged before the data goes back to the
        // adapter.
        if (Config.list.size() == 0) {

            for (int j = 0; j < oddDataBean.getData().size(); j++) {
                for (int k = 0; k < oddDataBean.getData().get(j).getData().size(); k++) {
                    for (int l = 0; l < oddDataBean.getData().get(j).getData().get(k).getOdds().size(); l++) {
                        oddDataBean.getData().get(j).getData().get(k).getOdds().get(l).setIsSelect("0");

                    }
                }
            }

            //没有数据

        } else {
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
        oddsAdapter.setItem(oddDataBean.getData(), betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getId(), eventId);
        refreshUi();

    }

    /**
     * Raw AsyncTask that posts infos to path opts. As an inner class it reads and writes the
     * activity's value, dialog, oddDataBean, eventId, liveUrl and sectionNames fields;
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker.
     */
    private class GetOddsTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetOddsTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or outside taps, so the screen stays blocked
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(OddsListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils mPostUtils = new PostUtils();
                // Exceptions are printed, and value is cleared so no earlier body is reused.
                value = mPostUtils.gettask(OddsListActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            // The body travels through the value field rather than through this return value.
            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so a parse error still leaves it closed.
                dialog.dismiss();
                Gson gson = new Gson();
                // doInBackground stores the body in the value field and returns null, so the
                // result is read from value here. If the request failed, value is null;
                // fromJson then returns null and the data already shown is kept.
                OddDataBean newData = gson.fromJson(value, OddDataBean.class);
                if (newData == null) {
                    return;
                }
                oddDataBean = newData;

                // Only code 0 refreshes the screen. Any other code still replaces oddDataBean, but
                // only the tab highlight below is reset, so the adapter keeps the rows from the
                // previous data.
                if (oddDataBean.getCode() == 0) {
                    sectionNames.clear();

                    for (int m = 0; m < oddDataBean.getData().size(); m++) {
                        sectionNames.add(oddDataBean.getData().get(m).getName());

                    }
                    // eventId must be set before initInfo below, which passes it to the adapter.
                    eventId = oddDataBean.getOther().getEventId();

                    // Shows one tab per section name, at most eight. Example with three names:
                    // layout0 to layout2 are visible, layout3 to layout5 are INVISIBLE and keep
                    // their space, and layout6 and layout7 are GONE. Zero names or more than eight
                    // match no branch, so the tabs keep their previous state. Underline 0 is shown
                    // and the others hidden, in line with selectLayout(0) at the end.
                    if (sectionNames.size() == 1) {
                        layout0.setVisibility(View.VISIBLE);
                        icon_line_all.setVisibility(View.VISIBLE);
                        layout1.setVisibility(View.INVISIBLE);
                        layout2.setVisibility(View.INVISIBLE);
                        layout3.setVisibility(View.INVISIBLE);
                        layout4.setVisibility(View.INVISIBLE);
                        layout5.setVisibility(View.INVISIBLE);
                        layout6.setVisibility(View.GONE);
                        layout7.setVisibility(View.GONE);
                        text_bo0.setText(sectionNames.get(0));
                    } else if (sectionNames.size() == 2) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                    } else if (sectionNames.size() == 3) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                    } else if (sectionNames.size() == 4) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                        text_bo3.setText(sectionNames.get(3));
                    } else if (sectionNames.size() == 5) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                        text_bo3.setText(sectionNames.get(3));
                        text_bo4.setText(sectionNames.get(4));

                    } else if (sectionNames.size() == 6) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                        text_bo3.setText(sectionNames.get(3));
                        text_bo4.setText(sectionNames.get(4));
                        text_bo5.setText(sectionNames.get(5));
                    } else if (sectionNames.size() == 7) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                        text_bo3.setText(sectionNames.get(3));
                        text_bo4.setText(sectionNames.get(4));
                        text_bo5.setText(sectionNames.get(5));
                        text_bo6.setText(sectionNames.get(6));
                    } else if (sectionNames.size() == 8) {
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
                        text_bo0.setText(sectionNames.get(0));
                        text_bo1.setText(sectionNames.get(1));
                        text_bo2.setText(sectionNames.get(2));
                        text_bo3.setText(sectionNames.get(3));
                        text_bo4.setText(sectionNames.get(4));
                        text_bo5.setText(sectionNames.get(5));
                        text_bo6.setText(sectionNames.get(6));
                        text_bo7.setText(sectionNames.get(7));
                    }


                    initInfo();
                    // liveUrl is read again on each response, so the live icon can appear or
                    // vanish on refresh.
                    liveUrl = oddDataBean.getOther().getLiveUrl();

                    if (Tools.isEmpty(liveUrl)) {
                        icon_live.setVisibility(View.GONE);
                    } else {
                        icon_live.setVisibility(View.VISIBLE);
                    }

                    // The server date replaces the header date from the intent and must have the
                    // same "yyyy-MM-dd HH:mm:ss" form as in initView.
                    String[] dateArrays = oddDataBean.getOther().getDate().split(" ");

                    String[] dateArray = dateArrays[0].split("-");

                    date.setText(dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日" + " " + AppTools.dateToWeek(oddDataBean.getOther().getDate()));
                    text_times.setText(Tools.date2Str(Tools.str2Date(oddDataBean.getOther().getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
                    // Status now comes from the server: "0" not started, "1" in progress, and any
                    // other value, null included, finished.
                    if ("0".equals(oddDataBean.getOther().getStatus())) {
                        //未开始
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);
                        text_status.setText(getResources().getString(R.string.text_wks));
                    } else if ("1".equals(oddDataBean.getOther().getStatus())) {
                        //进行中
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        // These intent scores are overwritten by server scores a few lines below.
                        text_left_scoreing.setText(betInfo.getTeamScoreA());
                        text_right_scoreing.setText(betInfo.getTeamScoreB());
                        text_status.setText(getResources().getString(R.string.text_jxz));
                    } else {
                        //已结束
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                        text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                        date_finish.setText(dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日");
                        text_week.setText(AppTools.dateToWeek(oddDataBean.getOther().getDate()));
                        text_status.setText(getResources().getString(R.string.text_yjs));
                    }
                    // All four score views are set from the server after the branch, whichever
                    // layout is visible, so both score pairs always end with the latest values.
                    text_left_score.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_score.setText(oddDataBean.getOther().getTeamScoreB());
                    text_left_scoreing.setText(oddDataBean.getOther().getTeamScoreA());
                    text_right_scoreing.setText(oddDataBean.getOther().getTeamScoreB());
                }
                // Runs for every parsed response, whatever its code, resetting the highlight to
                // tab 0.
                selectLayout(0);

            } catch (Exception e) {
                // Reached on malformed JSON, a missing other block or a date without three '-'
                // parts. The dialog is dismissed again and lr1 gets refreshComplete(0) so the
                // screen is not left in a loading state.
                e.printStackTrace();
                dialog.dismiss();
                lr1.refreshComplete(0);
            }
        }
    }


    /**
     * 是否在前台
     *
     * @return
     */
    public static boolean isActivivty() {
        // Reports whether the most recently constructed instance is in the foreground, through
        // AppTools.isForeground with this class name.
        return AppTools.isForeground(oddsListActivity, OddsListActivity.class.getName());
    }

    /*
     * @Description: 刷新购物车状态
     */
    public void refreshUi() {
        // The slip bar is shown only while Config.isPass is set, and its text is the slip size, so
        // three entries show "3". Called after every change to the slip or to the marks, and from
        // onResume.
        if (Config.isPass) {
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        } else {
            layout_bets.setVisibility(View.GONE);
        }

    }


    /*
     * @Description: 更新赔率数据
     */
    public void setUi(ChangeInfoBean changeInfoBean) {
        Log.e("获取赔率主页的状态", "获取赔率主页的状态" + JSON.toJSON(changeInfoBean));
        // Merges pushed odds changes into oddDataBean. All changeOdds flags are first reset to
        // "0", so only odds present in this push keep an up or down mark. Only change entries
        // whose gameId equals this match's id are used. Any exception, such as oddDataBean still
        // null before the first response or an odds string BigDecimal cannot parse, is printed and
        // the rest, refresh included, is skipped.
        try {
            for (int i = 0; i < oddDataBean.getData().size(); i++) {
                for (int j = 0; j < oddDataBean.getData().get(i).getData().size(); j++) {
                    for (int k = 0; k < oddDataBean.getData().get(i).getData().get(j).getOdds().size(); k++) {
                        oddDataBean.getData().get(i).getData().get(j).getOdds().get(k).setChangeOdds("0");

                    }
                }
            }


            for (int i = 0; i < changeInfoBean.getData().size(); i++) {

                // Status and scores follow the same rules as in onPostExecute; the split date is
                // only indexed in the finished branch.
                if (betInfo.getId().equals(changeInfoBean.getData().get(i).getGameId())) {
                    String[] dateArrays = changeInfoBean.getData().get(i).getGameData().getInData().getOther().getDate().split(" ");

                    String[] dateArray = dateArrays[0].split("-");
                    if ("0".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        //未开始
                        layout_unstart.setVisibility(View.VISIBLE);
                        layout_finish.setVisibility(View.GONE);
                        layout_starting.setVisibility(View.GONE);

                    } else if ("1".equals(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getStatus())) {
                        //进行中
                        layout_starting.setVisibility(View.VISIBLE);
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.GONE);
                        text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());

                    } else {
                        //已结束
                        layout_unstart.setVisibility(View.GONE);
                        layout_finish.setVisibility(View.VISIBLE);
                        layout_starting.setVisibility(View.GONE);
                        text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                        text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                        date_finish.setText(dateArray[0] + "年" + dateArray[1] + "月" + dateArray[2] + "日");
                        text_week.setText(AppTools.dateToWeek(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getDate()));
                    }
                    text_left_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_score.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    text_left_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreA());
                    text_right_scoreing.setText(changeInfoBean.getData().get(i).getGameData().getInData().getOther().getTeamScoreB());
                    // Each changed odd is looked up by oddsId across every group, play and odd of
                    // the current data, a six-level scan.
                    for (int m = 0; m < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size(); m++) {
                        for (int x = 0; x < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().size(); x++) {
                            for (int y = 0; y < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().size(); y++) {
                                for (int z = 0; z < oddDataBean.getData().size(); z++) {
                                    for (int k = 0; k < oddDataBean.getData().get(z).getData().size(); k++) {
                                        for (int e = 0; e < oddDataBean.getData().get(z).getData().get(k).getOdds().size(); e++) {

                                            if (changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y).getOddsId().equals(oddDataBean.getData().get(z).getData().get(k).getOdds().get(e).getOddsId())) {
                                                // 比较新旧赔率并标记变化，再用新赔项替换旧赔项
                                                BigDecimal newOdds = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y).getOdds());
                                                // BigDecimal.compareTo ignores scale: new "1.85"
                                                // against old "1.80" gives 1 and mark "1", "1.75"
                                                // gives -1 and mark "2", and "1.8" against "1.80"
                                                // gives 0 and mark "0".
                                                BigDecimal oldOdds = new BigDecimal(oddDataBean.getData().get(z).getData().get(k).getOdds().get(e).getOdds());
                                                if (newOdds.compareTo(oldOdds) > 0) {
                                                    //升高
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y).setChangeOdds("1");

                                                } else if (newOdds.compareTo(oldOdds) < 0) {
                                                    //下降
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y).setChangeOdds("2");
                                                } else {
                                                    //平
                                                    changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y).setChangeOdds("0");
                                                }


                                                // The pushed object replaces the old one at the same
                                                // index, so all its fields, isSelect included, come
                                                // from the push; refresh below reapplies the slip
                                                // marks afterward.
                                                oddDataBean.getData().get(z).getData().get(k).getOdds().set(e, changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(m).getData().get(x).getOdds().get(y));


                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }


            }
            // refresh re-marks selection and updates the adapter and counter once, after all
            // changes are merged.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        // 全屏时隐藏状态栏
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        setStatusBarVisibility(false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        live_web.setVisibility(View.INVISIBLE);
        // Finally show the custom view container.
        decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new OddsListActivity.FullscreenHolder(OddsListActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;

        this.customViewCallback = customViewCallback;
    }

    private void hideCustomView() {
        // Undoes showCustomView in reverse: status bar back, portrait orientation, holder removed
        // from the decor view, state cleared, then the callback is told the view is hidden and
        // live_web is shown again. With nothing shown it returns at once.
        if (customView == null) {
            return;
        }
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        live_web.setVisibility(View.VISIBLE);

    }


    private void setStatusBarVisibility(boolean visible) {
        // setFlags only changes the bits in the FLAG_FULLSCREEN mask: visible passes 0 and clears
        // the flag, hidden passes the flag and sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black container that holds the full-screen view above the activity's content.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes every touch that reaches the holder, so touches do not fall
         * through to the activity views beneath it in the decor view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

}
