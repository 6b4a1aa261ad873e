/*
 * Hosts the main match screen. It fetches the game list and start-up settings from the server,
 * builds a three-page match pager with tab badges, and puts a profile fragment in a left sliding
 * drawer. Game filtering runs through a popup grid whose taps rewrite the shared Config.gameId
 * string, and the grid's confirm button passes that string to the three match fragments. A
 * WebSocket service, both started and bound, feeds messages in through a local broadcast, and odds
 * changes are handed to the fragments and to other open screens through their static instances.
 * Shared state lives in static Config fields (gameId, isPass, list) and in static references to
 * this activity, its drawer and its popup; onDestroy resets part of it.
 */
package com.obrozo.newbet.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.obrozo.hldj.R;
import com.obrozo.newbet.PostWebSocket.JWebSocketClient;
import com.obrozo.newbet.adapter.SelectGameAdapter;
import com.obrozo.newbet.bean.BankBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.Game;
import com.obrozo.newbet.bean.GameListBean;
import com.obrozo.newbet.bean.InitBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.config.WebTool;
import com.obrozo.newbet.fragement.ALLMatchFragement;
import com.obrozo.newbet.fragement.FinishMatchFragement;
import com.obrozo.newbet.fragement.MineFragement;
import com.obrozo.newbet.fragement.TodayMatchFragement;
import com.obrozo.newbet.interfaces.SelectGameViewHolderOnClick;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.receiver.LoginReceiver;
import com.obrozo.newbet.service.JWebSocketClientService;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

/**
 * The sliding-menu base class supplies getSlidingMenu and setBehindContentView, which
 * initFragements uses to put the profile fragment in a drawer behind the main content.
 */
public class MainActivity extends SlidingFragmentActivity {

    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    /**
     * Scratch reference reassigned on each pass of the tab-setup loop in init; afterwards it holds
     * only the last tab.
     */
    private TabLayout.Tab tab;
    /**
     * Badge views inside the custom tab layouts for pages 0, 1 and 2. They stay null until init
     * runs, so setText depends on the game list having loaded.
     */
    private TextView text_info1, text_info2, text_info3;

    private View windowView;

    @BindView(R.id.text_info)
    TextView text_info;
    /**
     * Static so that the static dismissAllPopWindow, which setMenu also calls, can reach it. Each
     * opening tap builds a new window and stores it here.
     */
    private static PopupWindow initSelectGamePopupWindow;

    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;

    @BindView(R.id.layout_mine)
    LinearLayout layout_mine;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.layout_select_game)
    LinearLayout layout_select_game;
    @BindView(R.id.layout_chuan)
    LinearLayout layout_chuan;
    @BindView(R.id.text_cg)
    TextView text_cg;
    @BindView(R.id.text_dg)
    TextView text_dg;
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;


    /**
     * Created in initFragements and placed in the drawer; setMenu reaches the profile fragment
     * through MineFragement's static field instead of this one.
     */
    private MineFragement mineFragement;

    /**
     * Both receivers are registered with the local broadcast manager in onCreate and unregistered
     * in onDestroy, so the two sides must stay in step.
     */
    private UpdateMessageReceiver updateMessageReceiver;
    private LoginReceiver loginReceiver;
    /**
     * Tab labels in pager order: today, all, finished. selectView compares tab text against the
     * first two to set status, so the order and strings must stay the same.
     */
    private String[] titles;
    private List<Fragment> fragments;
    /**
     * Null until a GetGameList response with code 0 arrives. After that, index 0 holds a synthetic
     * "All" entry whose id is every real id joined with commas, and the selection callback depends
     * on that position.
     */
    private GameListBean gameListBean;
    /**
     * Raw JSON of the last game-list request. It is written on the AsyncTask worker thread and
     * read back in onPostExecute, and it is null if the request threw.
     */
    private String gamelist;
    private String value;
    /**
     * Raw start-up response, filled the same way by GetInitDataTask and parsed in its
     * onPostExecute.
     */
    private String initDataResponse;
    /**
     * Created in onCreate after getGameList starts its task. The task's onPostExecute runs on the
     * main thread only after onCreate returns, so the adapter exists by the time the list arrives.
     */
    private SelectGameAdapter selectGameAdapter;
    /**
     * Parallel to bankIcons: initBankInfo pairs the two by index.
     */
    private List<String> bankNameList;
    /**
     * Download address after redirect resolution. The getUrl callback sets it, and
     * showDownloadDialog and requestPermissions read it.
     */
    private String realUrl;
    private String downloadUrl;
    private Dialog mDownloadDialog;
    private ProgressBar mProgressBar;
    /**
     * Download percentage from 0 to 100. The download thread writes it, and the handler reads it
     * on the main thread when it processes message 1.
     */
    private int mProgress;
    private String mSavePath;
    /**
     * Checked before each 1024-byte read in downloadAPK. Setting it true stops the copy loop at
     * the next chunk without sending the success message.
     */
    private boolean mIsCancel = false;
    /**
     * Static handle to the most recently constructed instance, used by the static setMenu and by
     * getUrl. Each new instance overwrites it.
     */
    public static MainActivity mainActivity;


    /**
     * Publishing the instance from the constructor means mainActivity is already set before
     * onCreate runs.
     */
    public MainActivity() {
        mainActivity = this;
    }

    /**
     * Filled in by serviceConnection once binding completes. Until then jWebSClientService is
     * null, and the receiver's logout branch calls it.
     */
    private JWebSocketClientService.JWebSocketClientBinder binder;
    public JWebSocketClientService jWebSClientService;
    private JWebSocketClient client;
    //滑动菜单
    static SlidingMenu slidingMenu;
    public String TAG = "test";

    /**
     * Set to "1" when the all-matches tab is selected; the finished tab leaves the value
     * unchanged.
     */
    private String status = "0";//默认位今日赛事

    //获取当前选中的游戏的类别
    private SelectGameViewHolderOnClick selectGameViewHolderOnClick = new SelectGameViewHolderOnClick() {
        // Toggles a game in the filter grid and rebuilds Config.gameId as a comma-joined id list.
        // Status "1" means selected, "2" means deselected and an empty status means never touched.
        // Position 0 is the synthetic "All" entry: choosing it selects only that entry and sets
        // gameId to its joined id, while choosing any other entry first drops "All". For example,
        // with gameId "3", tapping game 5 gives "3,5", and tapping 3 again then gives "5".
        @Override
        public void onClick(int position, String gameId, String s) {
            try {
                for (int i = 0; i < gameListBean.getData().size(); i++) {
                    // The loop visits every entry so that position 0 can mark all the others "2".
                    // In the other branch the real work happens only when i reaches the tapped id.
                    if (position == 0) {
                        if (i == 0) {
                            gameListBean.getData().get(0).setStatus("1");
                            Config.gameId = gameId;
                        } else {
                            gameListBean.getData().get(i).setStatus("2");
                        }
                    } else {
                        // Leaving "All" mode clears the joined id, so the tapped game becomes the
                        // whole filter instead of being appended after every id.
                        if (gameListBean.getData().get(0).getStatus().equals("1")) {
                            Config.gameId = "";
                            gameListBean.getData().get(0).setStatus("2");
                        }
                        if (gameId.equals(gameListBean.getData().get(i).getId())) {
                            Log.e("直接赋值", "直接赋值");
                            // A status that was never set counts as unselected. The game is
                            // selected and its id appended, or its id becomes the whole string
                            // when gameId is empty.
                            if (Tools.isEmpty(gameListBean.getData().get(i).getStatus())) {
                                gameListBean.getData().get(i).setStatus("1");
                                if (Tools.isEmpty(Config.gameId)) {
                                    Log.e("直接赋值", "直接赋值");
                                    Config.gameId = gameId;
                                } else {
                                    Config.gameId = Config.gameId + "," + gameId;
                                }

                            } else if (gameListBean.getData().get(i).getStatus().equals("1")) {
                                gameListBean.getData().get(i).setStatus("2");
                                // Removes the tapped id by rebuilding the list: split "3,5,8" on
                                // commas, drop "5", and rejoin to "3,8". The ArrayList copy is
                                // needed because Arrays.asList returns a fixed-size list whose
                                // remove throws.
                                String[] split = Config.gameId.split(",");
                                List<String> strings = Arrays.asList(split);
                                ArrayList<String> strings1 = new ArrayList<>(strings);
                                Log.e("获取转化的数据", "获取转化的数据" + strings);
                                for (int j = 0; j < split.length; j++) {
                                    if (gameId.equals(split[j])) {
                                        strings1.remove(j);
                                    }
                                }
                                Log.e("设置全部", "设置全部" + strings1);
                                // When nothing is left selected, the filter is emptied here, and
                                // the block below re-selects the "All" entry and takes its joined
                                // id.
                                if (strings1.size() == 0) {
                                    Config.gameId = "";
                                } else {
                                    for (int j = 0; j < strings1.size(); j++) {
                                        if (j == 0) {
                                            Config.gameId = strings1.get(j);
                                        } else {
                                            Config.gameId = Config.gameId + "," + strings1.get(j);
                                        }
                                    }
                                }
                                if (strings1.size() == 0) {
                                    Log.e("设置全部123", "设置全部123");
                                    gameListBean.getData().get(0).setStatus("1");
                                    Config.gameId = gameListBean.getData().get(0).getId();
                                    // Ends the walk once the filter has been reset to "All".
                                    break;
                                }


                            } else if (gameListBean.getData().get(i).getStatus().equals("2")) {
                                // A previously deselected game is selected again and its id
                                // appended to the filter string.
                                gameListBean.getData().get(i).setStatus("1");
                                if (Tools.isEmpty(Config.gameId)) {
                                    Config.gameId = gameId;
                                } else {
                                    Config.gameId = Config.gameId + "," + gameId;
                                }
                            }
                        }
                    }

                }
                Log.e("直接赋值", "直接赋值" + JSON.toJSON(gameListBean.getData()));
                // Pushes the changed statuses back into the grid. Exceptions, such as a null
                // gameListBean, are only logged.
                selectGameAdapter.setItem(gameListBean.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Icon resources paired by index with bankNameList in initBankInfo. Index i of the names reads
     * bankIcons[i], so the two must keep the same length and order, and the last name takes the
     * last entry here.
     */
    private int[] bankIcons = new int[]{
            R.drawable.icon_card_gsyh,//工商银行
            R.drawable.icon_card_nyyh,//农业银行
            R.drawable.icon_card_zgyh,//中国银行
            R.drawable.icon_card_jsyh,//建设银行
            R.drawable.icon_card_zsyh,//招商银行
            R.drawable.icon_card_jtyh,//交通银行
            R.drawable.icon_card_yzcxyh,//邮政储蓄银行
            R.drawable.icon_card_msyh,//民生银行
            R.drawable.icon_card_zxyh,//中信银行
            R.drawable.icon_card_gdyh,//光大银行
            R.drawable.icon_card_hxyh,//华夏银行
            R.drawable.icon_card_zgpa,//平安银行
            R.drawable.icon_card_xyyh,//兴业银行
            R.drawable.icon_card_bhyh,//渤海银行
            R.drawable.icon_card_dyyh,//东亚银行
            R.drawable.icon_card_shnsh,//上海农商行
            R.drawable.icon_card_pdfzyh,//浦东发展银行
            R.drawable.icon_card_shyh,//上海银行
            R.drawable.icon_card_bjnsh,//北京农商银行
            R.drawable.icon_card_bjyh,//北京银行
            R.drawable.icon_card_gdfzyh,//广东发展银行
            R.drawable.icon_card_njyh,//南京银行
            R.drawable.icon_card_nbyh,//宁波银行
            R.drawable.icon_card_csyh,//长沙银行
            R.drawable.icon_card_lzyh,
            R.drawable.icon_card_hsyh,//徽商银行
            R.drawable.icon_card_myssyyh,
            R.drawable.icon_card_ahncxyhzs,
            111
    };
    /**
     * 更新进度条
     */
    private Handler mUpdateProgressHandler = new Handler() {
        // Runs on the main thread because the Handler is created there, while the activity is
        // constructed. The download thread posts message 1 after each chunk to move the progress
        // bar, and message 2 at end of stream to close the dialog and start installation.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //更新进度条
                    Log.e("下载进度条", "下载进度条" + mProgress);
                    mProgressBar.setProgress(mProgress);
                    break;
                case 2:
                    mDownloadDialog.dismiss();
                    // Installs the file named after AppTools.getVersion, the same name that
                    // downloadAPK wrote.
                    installAPK(AppTools.getVersion(MainActivity.this));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Order matters here. The content view and ButterKnife binding must come before anything that
     * touches the bound views. The tab pager itself is built later, in init, when the game-list
     * request comes back with code 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the splash screen is launched on top as soon as this
        // activity starts.
        initSplashAd();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        dialogProgress = new DownloadCircleDialog(MainActivity.this);
        titles = new String[]{getResources().getString(R.string.text_today),
                getResources().getString(R.string.text_all_match),
                getResources().getString(R.string.text_finish)};
        // Asynchronous; its result builds both the pager and the filter data.
        getGameList();
        selectGameAdapter = new SelectGameAdapter(this, selectGameViewHolderOnClick);
        // Fetches start-up settings, such as the customer-service address used by the support
        // button, and any upgrade prompt.
        GetInitData();
        initFragements();
        setLister();
        //开启服务
        startJWebSClientService();
        //绑定服务
        bindService();
        initBankInfo();

        // Registers the WebSocket message receiver and the login-status receiver; onDestroy
        // removes both.
        doRegisterReceiver();
        doLoginRegisterReceiver();
    }

    /**
     * Passes the splash picture, link type and target from the launching intent on to the splash
     * activity, but only when a picture URL was supplied.
     */
    public void initSplashAd() {
        String picUrl = getIntent().getStringExtra("picUrl");
        String type = getIntent().getStringExtra("type");
        String targetUrl = getIntent().getStringExtra("targetUrl");

        if (Tools.notEmpty(picUrl)) {
            Intent intent = new Intent();
            intent.putExtra("picUrl", picUrl);
            intent.putExtra("type", type);
            intent.putExtra("targetUrl", targetUrl);
            intent.setClass(this, SplashFlashActivity.class);
            startActivity(intent);
            //去除开启页面的动画
            overridePendingTransition(0, 0);
        }
    }

    LoadingDailog dialog;
    /**
     * Circle progress dialog for the library download path. It is created in onCreate because
     * downloadApk shows it directly.
     */
    DownloadCircleDialog dialogProgress;

    //下载app
    public void downloadApk(Context context, String url) {
        // Downloads through DownloadUtils into <external files dir>/hldj/<version>.apk, the same
        // path installAPK reads. The circle dialog stays up until the success or failure callback
        // dismisses it.
        dialogProgress.show();
        String sdCard = getExternalFilesDir(null) + "/";
        String pathName = sdCard + "hldj";
        DownloadUtils.getInstance().download(url,
                pathName,
                AppTools.getVersion(MainActivity.this) + ".apk",
                new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        installAPK(AppTools.getVersion(MainActivity.this));
                        Toast.makeText(MainActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onDownloading(ProgressInfo progressInfo) {
                        // The bar follows every progress update, while the percent label is
                        // refreshed only while the download is still unfinished.
                        dialogProgress.setProgress(progressInfo.getPercent());
                        if (!progressInfo.isFinish()) {
                            dialogProgress.setMsg(progressInfo.getPercent() + "%");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        dialogProgress.dismiss();
                        Toast.makeText(MainActivity.this, "下载失败,请重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Opens a web page when the extra type is "1"; any other type hands targetUrl to
     * AppTools.startLocalActivity. Failures are only logged.
     */
    private void initInfo() {
        try {
            String type = getIntent().getStringExtra("type");
            String targetUrl = getIntent().getStringExtra("targetUrl");
            if ("1".equals(type)) {
                //跳转网页
                Intent intent = new Intent();
                intent.putExtra("url", targetUrl);
                intent.putExtra("title", "活动");
                intent.setClass(this, WebActivity.class);
                startActivity(intent);
            } else {
                //进入本地
                AppTools.startLocalActivity(this, targetUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the left drawer and puts a new MineFragement in it. TOUCHMODE_NONE stops swipes from
     * opening the drawer, so the drawer is shown and hidden through setMenu and hideMenu.
     */
    private void initFragements() {
        //开启滑动菜单，注意此处在setBehindContentView方法之前
        slidingMenu = getSlidingMenu();
        //为菜单设置布局
        setBehindContentView(R.layout.fragement_menu);
        mineFragement = new MineFragement();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_navigationview, mineFragement)
                .commit();
        //设置为左侧滑动菜单(必须设置)
        slidingMenu.setMode(SlidingMenu.LEFT);
        //设置滑动模式
        slidingMenu.setTouchModeAbove(
                SlidingMenu.TOUCHMODE_NONE
        );
        //设置淡入淡出的程度
        slidingMenu.setFadeDegree(0.35f);
        //设置菜单视图的滚动比例
        slidingMenu.setBehindScrollScale(0.5f);
        // With fade degree 0.35 and behind scroll scale 0.5, the drawer dims partly and moves at
        // half the speed of the content above it.
        slidingMenu.setFadeEnabled(true);//淡入淡出的效果

    }

    /**
     * Wires the header buttons (profile drawer, customer service, game filter and the
     * single/parlay switch) and the parlay bet badge.
     */
    private void setLister() {
        layout_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMenu();
            }
        });
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.text_kf));
                // The support URL is built as customerService/uid/name/IMEI. customerService is
                // filled by GetInitDataTask, so the link is complete only after the start-up
                // response has arrived.
                intent.putExtra("url", Config.customerService
                        + "/"
                        + AppData.getUid()
                        + "/"
                        + AppData.getNames()
                        + "/"
                        + AppTools.getIMEI(MainActivity.this)
                );
                intent.setClass(MainActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        layout_select_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the game list has not loaded yet, this tap only starts a fetch that fills the
                // adapter; the popup opens on a later tap.
                if (gameListBean == null) {
                    getGameListWindow();
                    return;
                } else {
                    selectGameAdapter.setItem(gameListBean.getData());
                }
                // The same button toggles the popup, and a new window is built each time it opens.
                if (initSelectGamePopupWindow != null && initSelectGamePopupWindow.isShowing()) {
                    dismissPopWindow(initSelectGamePopupWindow);
                } else {
                    initSelectGamePopupWindow = initSelectGamePopupWindow();
                    showPopWindow(view);
                }
            }
        });
        layout_chuan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Switching mode discards the bets collected so far, so selections are not carried
                // from one mode to the other.
                Config.list.clear();

                // Config.isPass true means parlay mode. The label for the chosen mode gets 14dp
                // text and the selected colour, the other gets 12dp, and then the flag flips.
                if (Config.isPass) {
                    text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    text_dg.setTextColor(getResources().getColor(R.color.select_text));
                    text_cg.setTextColor(getResources().getColor(R.color.unselect_text));
                    Config.isPass = false;
                    Log.e("显示", "显示");
                } else {
                    text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    text_dg.setTextColor(getResources().getColor(R.color.unselect_text));
                    text_cg.setTextColor(getResources().getColor(R.color.select_text));
                    Config.isPass = true;
                    Log.e("隐藏", "隐藏");
                }
                // Shows or hides the parlay badge to match the new mode, then the today and all
                // fragments rebuild their lists. They are reached through their static instances,
                // which must already exist.
                refreshUi();

                TodayMatchFragement.todayMatchFragement.initInfo();
                ALLMatchFragement.allMatchFragement.initInfo();
            }
        });

        layout_bets.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The parlay bet screen opens only when at least one bet has been collected;
                // otherwise a toast explains why.
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, CBetActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this,
                            getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }


            }
        });

    }


    /**
     * Builds the pager once the game list is known: three fragments, a custom tab view with a
     * badge for each, and listeners that recolour tabs and set status.
     */
    private void init() {
        //透明状态栏
        StatusBarUtil.setTransparentBlack(this);
        fragments = new ArrayList<>();
        fragments.add(new TodayMatchFragement());
        fragments.add(new ALLMatchFragement());
        fragments.add(new FinishMatchFragement());

        // An offscreen limit equal to the page count keeps all three pages created while the user
        // switches tabs.
        view_Pager.setOffscreenPageLimit(fragments.size());

        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager creates one tab per adapter page. The loop below then replaces each
        // tab's view and keeps the badge TextViews for setText.
        tab_type.setupWithViewPager(view_Pager);
        //为每个Tab设置自定义视图
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            tab = tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_match_tab_text);
            // Page 0 starts selected, so its label is marked and coloured white and its underline
            // shown by hand, because the selection listener fires only on later changes.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));
                text_info1 = tab.getCustomView().findViewById(R.id.text_info);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);

            } else if (i == 3) {
                tab.getCustomView().findViewById(R.id.text_info).setVisibility(View.GONE);

            } else if (i == 1) {
                text_info2 = tab.getCustomView().findViewById(R.id.text_info);

            } else if (i == 2) {
                text_info3 = tab.getCustomView().findViewById(R.id.text_info);
            }
            //设置Tab中文本的文字
            ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);
            // Tab events go to selectView and unSelectView, and a reselect repeats selectView.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    unSelectView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }

    /**
     * Static so that other screens can open the drawer. It first closes the filter popup. When
     * AppData reports a uid of "-1", it opens login for a result with Config.sendLoginResult;
     * otherwise it opens the drawer and has the profile fragment reload user data, tasks and its
     * view.
     */
    public static void setMenu() {

        MainActivity.dismissAllPopWindow();
        if ("-1".equals(AppData.getUid())) {
            Intent intent = new Intent();
            intent.setClass(mainActivity, LoginActivity.class);
            mainActivity.startActivityForResult(intent, Config.sendLoginResult);
        } else {
            slidingMenu.showMenu();
            MineFragement.mineFragement.getUserData();
            MineFragement.mineFragement.getUserTask();
            MineFragement.mineFragement.setView();
        }
    }

    /**
     * toggle closes the drawer here, because it is called only when the menu is showing.
     */
    public static void hideMenu() {
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.toggle();
        }
    }

    /**
     * Marks the tab's label selected, colours it white and shows its underline, then maps the
     * label text back to status: today gives "0" and all matches gives "1".
     */
    private void selectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        TextView text = tab.getCustomView().findViewById(R.id.text_game);
        text.setTextColor(getResources().getColor(R.color.white));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        // Compares against trimmed label text, so a change to the string resources changes which
        // tab sets which status.
        if (getResources().getString(R.string.text_today).equals(text.getText().toString().trim())) {
            status = "0";
        }
        if (getResources().getString(R.string.text_all_match)
                .equals(text.getText().toString().trim())) {
            status = "1";
        }
    }

    /**
     * Returns the label to the normal text colour and hides the underline. INVISIBLE keeps the
     * line's space, so the tab height does not change.
     */
    private void unSelectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(false);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.text_color));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.INVISIBLE);

    }

    /**
     * 初始化选择游戏的弹出菜单
     */
    private PopupWindow initSelectGamePopupWindow() {
        // Inflates the filter grid into a new popup. The confirm button passes Config.gameId to
        // all three match fragments and closes the popup, or shows a toast when no game id is set.
        View contentView = LayoutInflater.from(this).
                inflate(R.layout.popupwindow_select_game, null, false);
        LinearLayout layout_select_game = contentView.findViewById(R.id.layout_select_game);
        LRecyclerView gameList = contentView
                .findViewById(R.id.lr1);
        PopupWindow window = generatePopupWindow(contentView);
        // Needs gameListBean to be non-null; the click handler reaches this point only after
        // checking it.
        initSelectGameAdapter(gameList);
        layout_select_game.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(Config.gameId)) {
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.text_qzsxzykyx), Toast.LENGTH_LONG).show();
                } else {
                    TodayMatchFragement.todayMatchFragement.setGameType(MainActivity.this, Config.gameId);
                    ALLMatchFragement.allMatchFragement.setGameType(MainActivity.this, Config.gameId);
                    FinishMatchFragement.finishMatchFragement.setGameType(MainActivity.this, Config.gameId);
                    MainActivity.dismissAllPopWindow();
                }

            }
        });
        return window;
    }

    private void initSelectGameAdapter(LRecyclerView rv) {
        // Pushes the current statuses so the grid shows earlier selections.
        selectGameAdapter.setItem(gameListBean.getData());
        Log.e("获取当前选择的数据", "获取当前选择的数据" + JSON.toJSON(gameListBean.getData()));
        // Three columns. Pull refresh and load-more are turned off because one response holds the
        // whole list.
        rv.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        rv.setAdapter(new LRecyclerViewAdapter(selectGameAdapter));
        rv.setNestedScrollingEnabled(false);
        rv.setPullRefreshEnabled(false);
        rv.setLoadMoreEnabled(false);
        Log.e("解析值", "解析值" + JSON.toJSON(gameListBean));
    }

    /**
     * 生成弹出菜单
     */
    public PopupWindow generatePopupWindow(View view) {
        // Full width, content height, transparent background.
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable and not touchable outside, so touches outside do not close it. It closes
        // through the filter button, the confirm button or dismissAllPopWindow.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.caozuo_popuwindow);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        return popupWindow;
    }

    /**
     * 隐藏弹出菜单
     */
    public void dismissPopWindow(PopupWindow popup) {
        popup.dismiss();
    }

    /**
     * Static and null-checked, so it can be called before any popup exists.
     */
    public static void dismissAllPopWindow() {
        if (initSelectGamePopupWindow != null && initSelectGamePopupWindow.isShowing()) {
            initSelectGamePopupWindow.dismiss();
        }
    }

    /**
     * 在标题栏下方显示弹出菜单
     */
    public void showPopWindow(View view) {

        // Closes any open popup, then shows the new one at the top, offset by the title bar's
        // measured height plus 100 pixels.
        MainActivity.dismissAllPopWindow();
        initSelectGamePopupWindow
                .showAtLocation(
                        view,
                        Gravity.TOP, 0,
                        layout_title.getMeasuredHeight() + 100
                );
    }

    /**
     * 获取游戏列表
     */
    private void getGameList() {
        // Posts basicInfo to /Api/GetGameList, and on success the task builds the pager. JSON
        // errors while building the body are only logged.
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(MainActivity.this));
            new GetGameListTask("/Api/GetGameList", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取游戏列表 窗口
     */
    private void getGameListWindow() {
        // Same request as getGameList, but the result only refills the filter adapter and does not
        // build the pager.
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(MainActivity.this));
            new GetGameListWindowTask("/Api/GetGameList", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化银行名称和图标列表
     */
    private void initBankInfo() {
        // Builds Config.bankList from 29 names in fixed order, and each name gets the icon at the
        // same index of bankIcons.
        bankNameList = new ArrayList<>();
        bankNameList.add(getResources().getString(R.string.text_gsyh));
        bankNameList.add(getResources().getString(R.string.text_nyyh));
        bankNameList.add(getResources().getString(R.string.text_zgyh));
        bankNameList.add(getResources().getString(R.string.text_jsyh));
        bankNameList.add(getResources().getString(R.string.text_zsyh));
        bankNameList.add(getResources().getString(R.string.text_jtyh));
        bankNameList.add(getResources().getString(R.string.text_yzcxyh));
        bankNameList.add(getResources().getString(R.string.text_msyh));
        bankNameList.add(getResources().getString(R.string.text_zxyh));
        bankNameList.add(getResources().getString(R.string.text_gdyh));
        bankNameList.add(getResources().getString(R.string.text_hxyh));
        bankNameList.add(getResources().getString(R.string.text_payh));
        bankNameList.add(getResources().getString(R.string.text_xyyh));
        bankNameList.add(getResources().getString(R.string.text_bhyh));
        bankNameList.add(getResources().getString(R.string.text_dyyh));
        bankNameList.add(getResources().getString(R.string.text_shnsyh));
        bankNameList.add(getResources().getString(R.string.text_shpdfzyh));
        bankNameList.add(getResources().getString(R.string.text_shyh));
        bankNameList.add(getResources().getString(R.string.text_bjnsyh));
        bankNameList.add(getResources().getString(R.string.text_bjyh));
        bankNameList.add(getResources().getString(R.string.text_gdfzyh));
        bankNameList.add(getResources().getString(R.string.text_njyh));
        bankNameList.add(getResources().getString(R.string.text_nbyh));
        bankNameList.add(getResources().getString(R.string.text_csyh));
        bankNameList.add(getResources().getString(R.string.text_lzyh));
        bankNameList.add(getResources().getString(R.string.text_hsyh));
        bankNameList.add(getResources().getString(R.string.text_myssyyh));
        bankNameList.add(getResources().getString(R.string.ahncxyhzs));
        bankNameList.add(getResources().getString(R.string.text_qtyh));
        Config.bankList = new ArrayList<>();
        for (int i = 0; i < bankNameList.size(); i++) {
            BankBean bankBean = new BankBean();
            bankBean.setBankName(bankNameList.get(i));
            bankBean.setBankIcon(bankIcons[i]);
            Config.bankList.add(bankBean);
        }
    }

    /**
     * 获取初始化数据
     */
    public void GetInitData() {
        // Requests start-up settings. The response fills the Config links and may open the upgrade
        // dialog.
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(MainActivity.this));
            new GetInitDataTask("/Api/GetInitData", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs each time this screen comes back. It clears Config.isOddList and, in parlay mode,
     * refreshes the bet count and the two match lists; in single mode the badge stays hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            Config.isOddList = false;
            if (Config.isPass) {
                refreshUi();
                TodayMatchFragement.todayMatchFragement.initInfo();
                ALLMatchFragement.allMatchFragement.initInfo();
            } else {
                layout_bets.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定到WebSocket服务
     */
    private void bindService() {
        // BIND_AUTO_CREATE creates the service if needed. Because the service is also started, it
        // keeps running after onDestroy unbinds it.
        Intent bindIntent = new Intent(MainActivity.this, JWebSocketClientService.class);
        bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 通过WebSocket服务建立与服务器的连接
     */
    private void startJWebSClientService() {
        // The service is started as well as bound, so its lifetime does not depend on this
        // activity's binding.
        Intent intent = new Intent(MainActivity.this, JWebSocketClientService.class);
        startService(intent);
    }

    /**
     * 服务绑定成功后获取WebSocket客户端
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("MainActivity", "服务与活动成功绑定");
            // Takes the service from its binder and copies the service's client; both fields are
            // null until this callback runs.
            binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("MainActivity", "服务与活动成功断开");
        }
    };

    /**
     * 初始化注册广播
     */
    private void doRegisterReceiver() {
        // Listens on the local broadcast action "com.dj.msg" for WebSocket payloads carried in the
        // extra "message".
        updateMessageReceiver = new UpdateMessageReceiver();
        IntentFilter updateIntentFilter = new IntentFilter("com.dj.msg");
        LocalBroadcastManager.getInstance(this).registerReceiver
                (updateMessageReceiver, updateIntentFilter);
    }

    /**
     * 重新登陆广播
     */
    private void doLoginRegisterReceiver() {
        // LoginReceiver handles both Config.Loginstatus and Config.LoginsOuttatus;
        // UpdateMessageReceiver sends the latter when a type 1 message arrives.
        loginReceiver = new LoginReceiver();
        IntentFilter loginintentFilter = new IntentFilter();
        loginintentFilter.addAction(Config.Loginstatus);
        loginintentFilter.addAction(Config.LoginsOuttatus);
        LocalBroadcastManager.getInstance(this).registerReceiver
                (loginReceiver, loginintentFilter);
    }

    /**
     * 输出较长的日志
     */
    public static void loge(final String tag, final String msg) {
        // Skips null or empty tags and messages, then logs in 3072-character pieces. For example,
        // a 7000-character message is logged as 3072, 3072 and a final 856.
        if (tag == null || tag.length() == 0
                || msg == null || msg.length() == 0) {
            return;
        }
        long seg_size = 3072;
        long length = msg.length();
        String logStr = msg;
        if (length <= seg_size) { // 长度小于等于限制直接打印
            Log.e(tag, logStr);
        } else {
            while (logStr.length() > seg_size) {
                String logContent = logStr.substring(0, (int) seg_size);
                logStr = logStr.substring((int) seg_size);
                Log.e(tag, logContent);
            }
            Log.e(tag, logStr);
        }
    }

    //接收websocket消息的广播
    private class UpdateMessageReceiver extends BroadcastReceiver {
        /**
         * Parses each WebSocket message. Type 1 closes the connection and broadcasts the logout
         * action, and type 2 sets the message tip flag to "1". A message without a type is read as
         * an odds change and applied to the match lists and to any open odds, parlay or match-list
         * screen.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String msg = intent.getStringExtra("message");
                // The message is parsed before the emptiness check, so a missing or malformed
                // message throws here and the catch only logs it.
                JSONObject jsonObject = new JSONObject(msg);
                if (Tools.notEmpty(msg)) {
                    if (jsonObject.has("type")) {
                        switch (jsonObject.getInt("type")) {
                            case 1:
                                Log.e("推送新的消息", "推送新的消息");
                                jWebSClientService.closeConnect();
                                Intent intentOut = new Intent();
                                intentOut.setAction(Config.LoginsOuttatus);
                                LocalBroadcastManager.getInstance
                                        (MainActivity.this)
                                        .sendBroadcast(intentOut);
                                break;
                            case 2:
                                AppData.setMessagetip("1");
                                break;

                        }
                    } else if (new JSONObject(msg).getString("data").length() > 2) {
                        // A data string of two characters or fewer, such as an empty array "[]",
                        // is ignored.
                        ChangeInfoBean bean = new Gson().fromJson(msg, ChangeInfoBean.class);
                        if (bean.getCode() == 0) {
                            TodayMatchFragement.todayMatchFragement.setList(bean);
                            ALLMatchFragement.allMatchFragement.setList(bean);
                            // Each other screen is updated only when its isActivivty check passes.
                            if (OddsListActivity.isActivivty()) {
                                OddsListActivity.oddsListActivity.setUi(bean);
                            }
                            if (CBetActivity.isActivivty()) {
                                CBetActivity.cBetActivity.setUi(bean);
                            }
                            if (GetMatchListActivity.isActivivty()) {
                                GetMatchListActivity.getMatchListActivity.setList(bean);
                            }
                            //判断当前单式投注的列表，是否有修改的值

                            if (AppTools.setBuySingleDialog != null && AppTools.setBuySingleDialog.isShowing()) {
                                // When the single-bet dialog is open, walks every nested odds
                                // entry looking for the odds id that matches AppTools.oddids. If
                                // that entry's value differs from AppTools.odd, the dialog is
                                // refreshed with the new value.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    for (int j = 0; j < bean.getData().get(i).getGameData().getInData().getDatas().size(); j++) {
                                        for (int n = 0; n < bean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().size(); n++) {
                                            for (int m = 0; m < bean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(n).getOdds().size(); m++) {
                                                if (AppTools.oddids.equals(bean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(n).getOdds().get(m).getOddsId())
                                                        && !AppTools.odd.equals(bean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(n).getOdds().get(m).getOdds())) {
                                                    AppTools.RefreshSingleUi(MainActivity.this,
                                                            bean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(n).getOdds().get(m).getOdds());
                                                    // This break leaves only the innermost loop, so the
                                                    // outer loops keep scanning.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //刷新串关注单数量的显示
    public void refreshUi() {
        // In parlay mode the badge shows how many bets are in Config.list; otherwise it is hidden.
        if (Config.isPass) {
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        } else {
            layout_bets.setVisibility(View.GONE);
        }
    }


    //设置对应Tab的提示文字
    public void setText(int type, String s) {
        // type 0, 1 and 2 set the today, all and finished tab badges; any other value does
        // nothing.
        if (type == 0) {
            text_info1.setText(s);
        }
        if (type == 1) {
            text_info2.setText(s);
        }
        if (type == 2) {
            text_info3.setText(s);
        }
    }

    /**
     * Fetches the game list off the main thread. onPostExecute runs on the main thread and turns a
     * code 0 response into gameListBean, Config.gameId and the pager.
     */
    private class GetGameListTask extends AsyncTask {
        private String msg, opts, infos;
        private boolean load;

        /**
         * opts is the API path and infos the JSON body passed to PostUtils.gettask.
         */
        private GetGameListTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response goes into the shared gamelist field, which onPostExecute reads in
                // place of its argument.
                gamelist = postUtils.gettask(MainActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {

                // A null or non-JSON response throws here and shows the network tip dialog. A
                // non-zero code does nothing, which leaves the pager unbuilt.
                int code = new JSONObject(gamelist).getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    gameListBean = gson.fromJson(gamelist, GameListBean.class);
                    String gameids = "";
                    // Joins every real id with commas and no trailing comma, so ids 3, 5 and 8
                    // give "3,5,8".
                    for (int i = 0; i < gameListBean.getData().size(); i++) {
                        if (i == gameListBean.getData().size() - 1) {
                            gameids += gameListBean.getData().get(i).getId();
                        } else {
                            gameids += gameListBean.getData().get(i).getId() + ",";
                        }
                    }
                    Game game = new Game();
                    game.setType("1");
                    game.setStatus("1");
                    game.setName(getResources().getString(R.string.text_all));
                    game.setId(gameids);
                    game.setIcon("");
                    // Inserts the "All" entry at index 0 and selects it, so the starting filter
                    // covers every game. Gson builds List fields as ArrayList, which allows this
                    // insert.
                    gameListBean.getData().add(0, game);
                    Config.gameId = gameListBean.getData().get(0).getId();
                    Log.e("得到游戏的ID", "得到游戏的ID" + gameListBean.getData().get(0).getId());
                    // Builds the pager only now, so the tabs and badge views exist only after a
                    // successful list.
                    init();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while parsing, including a missing data list, shows this tip
                // dialog.
                AppTools.setTipDialog(MainActivity.this, "网络异常，请稍后重试");
            }

        }
    }

    /**
     * Same request and parsing as GetGameListTask, used when the filter button is tapped before
     * any list has loaded.
     */
    private class GetGameListWindowTask extends AsyncTask {
        private String msg, opts, infos;
        private boolean load;

        private GetGameListWindowTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                gamelist = postUtils.gettask(MainActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {

                int code = new JSONObject(gamelist).getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    gameListBean = gson.fromJson(gamelist, GameListBean.class);
                    String gameids = "";
                    for (int i = 0; i < gameListBean.getData().size(); i++) {
                        if (i == gameListBean.getData().size() - 1) {
                            gameids += gameListBean.getData().get(i).getId();
                        } else {
                            gameids += gameListBean.getData().get(i).getId() + ",";
                        }
                    }
                    Game game = new Game();
                    game.setType("1");
                    game.setStatus("1");
                    game.setName(getResources().getString(R.string.text_all));
                    game.setId(gameids);
                    game.setIcon("");
                    gameListBean.getData().add(0, game);
                    Config.gameId = gameListBean.getData().get(0).getId();
                    Log.e("获取当前游戏的数据", "获取当前游戏的数据" + JSON.toJSON(gameListBean));
                    // Only refills the grid, and the user opens the popup with the next tap.
                    // Config.gameId is reset to "All" here as well.
                    selectGameAdapter.setItem(gameListBean.getData());


                }

            } catch (Exception e) {
                e.printStackTrace();
                AppTools.setTipDialog(MainActivity.this, "网络异常，请稍后重试");
            }

        }
    }

    /**
     * Fetches start-up settings. Like the list tasks, its onPostExecute parses the shared response
     * field and not its argument.
     */
    private class GetInitDataTask extends AsyncTask {
        private String msg, opts, infos;
        private boolean load;

        private GetInitDataTask(String opt, String info) {
            opts = opt;
            infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                initDataResponse = postUtils.gettask(MainActivity.this, opts, infos);
                Log.e("初始化版本", "初始化版本" + value);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {

                int code = new JSONObject(initDataResponse).getInt("code");
                if (code == 0) {

                    // Copies server links and upgrade details into static Config fields that other
                    // code reads, such as the customer-service link.
                    InitBean initBean = new Gson().fromJson(initDataResponse, InitBean.class);
                    Config.about = initBean.getData().getAbout();
                    Config.activity = initBean.getData().getActivity();
                    Config.playRules = initBean.getData().getPlayRules();
                    Config.recommend = initBean.getData().getRecommend();
                    Config.customerService = initBean.getData().getCustomerService();
                    Config.agent = initBean.getData().getAgent();
                    Config.agentDetail = initBean.getData().getAgentDetail();

                    // The upgrade version, text and URL are stored before the dialog opens,
                    // because the dialog's confirm button reads Config.upgradeUrl and not a
                    // parameter.
                    Config.upgradeVersion = initBean.getData().getUpgradeVersion();
                    Config.upgradeDesc = initBean.getData().getUpgradeDesc();
                    Config.upgradeUrl = initBean.getData().getUpgradeUrl();
                    //判断升级提示框
                    if (initBean.getData().getUpgradeType() == 1) {
                        // Upgrade types 1, 2 and 3 all reach updateApk with the same arguments.
                        // Any other value leaves the upgrade settings stored but shows nothing.
                        updateApk(
                                initBean.getData().getUpgradeDesc(),
                                initBean.getData().getUpgradeType(),
                                initBean.getData().getUpgradeVersion());
                    } else if (initBean.getData().getUpgradeType() == 2) {
                        updateApk(
                                initBean.getData().getUpgradeDesc(),
                                initBean.getData().getUpgradeType(),
                                initBean.getData().getUpgradeVersion());
                    } else if (initBean.getData().getUpgradeType() == 3) {
                        updateApk(
                                initBean.getData().getUpgradeDesc(),
                                initBean.getData().getUpgradeType(),
                                initBean.getData().getUpgradeVersion());
                    }
                } else {
                    int msg = new JSONObject(initDataResponse).getInt("code");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 升级提示框
     */
    private void updateApk(String updateInfo, int upgradeType, String upgradeVersion) {
        // Builds an upgrade dialog at 95 percent of screen width and 50 percent of height. Type 1
        // builds it without showing it, type 2 lets the cancel button close it, and type 3 makes
        // cancel close this activity. The confirm button downloads from Config.upgradeUrl.
        final Dialog updataDialog = new Dialog(this, R.style.myDialog);
        updataDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);

        TextView text_update_info = view.findViewById(R.id.text_update_info);
        TextView version = view.findViewById(R.id.version);
        LinearLayout layout_cancel = view.findViewById(R.id.layout_cancel);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        updataDialog.setContentView(view);
        // Tapping outside does not close it, so the user has to choose one of the two buttons.
        updataDialog.setCanceledOnTouchOutside(false);
        WindowManager m = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = updataDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // On a 1080 by 1920 screen this gives a 1026 by 960 pixel dialog.
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (dm.widthPixels * 0.95);                // 宽度设置为屏幕的0.95
        p.height = (int) (dm.heightPixels * 0.5);
        dialogWindow.setAttributes(p);
        // Type 1 leaves the dialog built but hidden.
        if (upgradeType != 1) {
            updataDialog.show();
        }


        version.setText("V" + upgradeVersion);
        text_update_info.setText(updateInfo);
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 closes the activity and leaves no way to skip the upgrade, while type 2
                // only closes the dialog.
                if (upgradeType == 3) {
                    //立即升级和退出
                    finish();
                } else if (upgradeType == 2) {
                    //立即升级和暂不升级
                    updataDialog.dismiss();
                }
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the prompt before downloadApk shows its own progress dialog.
                updataDialog.dismiss();
                Log.e("下载链接", "下载链接" + Config.upgradeUrl);
                try {
                    downloadApk(MainActivity.this, Config.upgradeUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Second download path. It shows an AlertDialog with a progress bar and, when realUrl is set,
     * starts downloadAPK, whose thread moves mProgressBar through mUpdateProgressHandler.
     */
    protected void showDownloadDialog(Context context, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getResources().getString(R.string.text_download));
        //给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_progress, null);
        mProgressBar = v.findViewById(R.id.id_progress);
        builder.setView(v);

        mDownloadDialog = builder.create();
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        //下载文件
        if (Tools.notEmpty(realUrl)) {
            downloadAPK(realUrl);
        }

    }

    /**
     * 安装APK文件
     */
    private void installAPK(String version) {
        // Must match the directory and file name that both download paths write: <external files
        // dir>/hldj/<version>.apk.
        String sdCard = getExternalFilesDir(null) + "/";
        String pathName = sdCard + "hldj";
        File apkFile = new File(pathName, version + ".apk");
        Intent i = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(MainActivity.this, "com.obrozo.hldj.fileprovider", apkFile);//与manifest中的更换一致
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(i);
    }

    /**
     * Asks WebTool to resolve the redirect, and the callback stores the result in realUrl. The
     * method returns whatever realUrl holds at the moment GetRedirectUrl returns.
     */
    private String getUrl(String downloadUrl) {
        //获取重定向后的真实下载地址
        WebTool.GetRedirectUrl(mainActivity, downloadUrl, new WebTool.CallBackUrl() {
            @Override
            public void F(String value) {
                realUrl = value;
                Log.e("获取最终地址", "获取最终地址" + value);
            }
        });
        return realUrl;
    }


    /**
     * 开线程下载APK
     */
    private void downloadAPK(final String url) {
        // Copies the download on a background thread in 1024-byte chunks to <external files
        // dir>/hldj/<version>.apk. Progress and completion go to mUpdateProgressHandler, because
        // views may only be touched on the main thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream outputStream = null;
                File outFile = null;
                try {
                    //检查sdcard是否已经挂载
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        //获取本应用在sdcard上的目录路径
                        String sdcardPath = getExternalFilesDir(null) + "/";
                        mSavePath = sdcardPath + "hldj";

                        Log.e("下载的路径", "下载的路径" + mSavePath);
                        //创建文件路径
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {

                            // mkdir creates only the hldj level under the app's external files
                            // directory.
                            dir.mkdir();
                        }

                        Log.e("下载链接111", "下载链接111" + url);
                        URL netUrl = new URL(url);
                        conn = (HttpURLConnection) netUrl.openConnection();
                        conn.connect();

                        //获取文件大小
                        is = conn.getInputStream();
                        // getContentLength is -1 when the server sends no length, and progress
                        // then keeps its previous value.
                        int length = conn.getContentLength();

                        //文件地址
                        outFile = new File(mSavePath, AppTools.getVersion(MainActivity.this) + ".apk");
                        outputStream = new FileOutputStream(outFile);
                        //缓冲数据
                        byte[] mBuffer = new byte[1024];
                        int mReadLength = 0;
                        //当前下载大小
                        int mCurCount = 0;
                        // Each pass reads one chunk, and read returns -1 at end of stream, which
                        // posts message 2 and exits. For example, 512000 bytes read out of 2048000
                        // gives mProgress 25.
                        while (!mIsCancel) {
                            //读取这么多数据
                            mReadLength = is.read(mBuffer);
                            if (mReadLength < 0) {
                                //通知下载成功
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            //下载进度
                            mCurCount = mCurCount + mReadLength;
                            if (length > 0) {
                                //赋给下载进度变量
                                mProgress = (int) (((float) mCurCount / length) * 100);
                            }
                            // Message 1 is sent after every chunk even when the length is unknown,
                            // in which case the handler redraws the old value.
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            //写数据
                            outputStream.write(mBuffer, 0, mReadLength);
                        }
                        outputStream.close();//关闭文件流
                        is.close();//关闭输入流
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any error the partial APK is closed and deleted, so installAPK will not
                    // find a truncated file. The user is not told about the failure.
                    try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) { }
                    if (outFile != null) outFile.delete();
                } finally {
                    // Repeats the closes for paths that skipped them, ignoring errors, and
                    // releases the connection.
                    try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) { }
                    try { if (is != null) is.close(); } catch (Exception ignored) { }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * Requests the given permissions through AndPermission. Once they are granted it starts
     * downloadApk with realUrl; when the user has chosen to always deny, it opens the app's
     * permission settings.
     */
    private void requestPermissions(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are allowed.
                        downloadApk(MainActivity.this, realUrl);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            Log.e("获取到权限", "获取到权限");
                            // 这些权限被用户总是拒绝。
                            AndPermission.permissionSetting(MainActivity.this).execute();
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Undoes onCreate's receiver registrations and binding. The try keeps a failure from
            // crashing onDestroy, but a throw here skips the remaining steps.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateMessageReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
            unbindService(serviceConnection);
            // Resets shared parlay state and the game filter, so the next instance starts in
            // single mode with no collected bets and no filter.
            Config.list.clear();
            Config.isPass = false;
            Config.gameId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
