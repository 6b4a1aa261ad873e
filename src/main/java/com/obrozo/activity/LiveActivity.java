/*
 * Shows one match: a WebView playing a live stream taken from a JSON array in the launching
 * intent, the two team names, and a three-page tab pager of stream list, lineup and analysis
 * fragments. onCreate binds the views and then runs init, which reads the extras, fills liveList,
 * configures and loads the WebView, builds the pager and wires the back button, in that order
 * because loading reads liveList and the fragments take the team fields. The static live_web and
 * liveActivity let setLive_web switch the stream without an instance reference. Fullscreen video
 * goes from the WebChromeClient to showCustomView and hideCustomView, which share customView,
 * fullscreenContainer and customViewCallback.
 */
package com.obrozo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obrozo.bean.LiveUrlBean;
import com.obrozo.config.Tools;
import com.obrozo.fragement.AnalysisFragement;
import com.obrozo.fragement.LiveLineFragement;
import com.obrozo.fragement.TeamInfoFragement;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends FragmentActivity {
    @BindView(R.id.tab_type)
    TabLayout tab_type ;
    @BindView(R.id.view_pager)
    ViewPager view_Pager ;
    /**
     * Pager pages in the order stream list, lineup, analysis; a page's index is also its tab index
     * and its index into titles.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels by tab position; initView reads titles[i] for every page, so this needs at least
     * as many entries as fragments.
     */
    private String[] titles = {"直播源","阵容","分析"};
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.layout_unlive)
    LinearLayout layout_unlive;
    public static WebView live_web;
    private String liveUrl;
    /**
     * One entry per stream parsed from the liveUrl extra, or a single placeholder when there is
     * none, so index 0 exists when loadLiveUrl reads it.
     */
    private List<LiveUrlBean.Live> liveList = new ArrayList<>();
    private String teamAName , teamBName , id , teamAIcon , teamBIcon , teamAId , teamBId;
    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        liveList.clear();
        // live_web is not bound by ButterKnife, so it is looked up here and stored in the static
        // field before loadLiveUrl uses it.
        live_web = findViewById(R.id.live_web);
        liveUrl = getIntent().getStringExtra("liveUrl");
        // Takes the no-stream branch when Tools.isEmpty accepts the extra or it parses to an empty
        // array such as "[]"; the || skips parsing when the text is empty.
        if (Tools.isEmpty(liveUrl) || JSON.parseArray(liveUrl).size() == 0){
            //暂无直播
            layout_unlive.setVisibility(View.VISIBLE);
            live_web.setVisibility(View.GONE);
            // The placeholder has an empty URL, which loadLiveUrl still loads into the now hidden
            // WebView.
            LiveUrlBean.Live live = new LiveUrlBean.Live();
            live.setH5Url("");
            live.setH5Name("暂无直播");
            liveList.add(live);
        }else {
            live_web.setVisibility(View.VISIBLE);
            layout_unlive.setVisibility(View.GONE);
            // Each array element's h5Name and h5Url are copied in order, so
            // [{"h5Name":"A","h5Url":"x"},{"h5Name":"B","h5Url":"y"}] gives two entries and "x"
            // plays first; a missing key gives null.
            JSONArray parseArray = JSON.parseArray(liveUrl);
            for (int i = 0; i < parseArray.size(); i++) {
                LiveUrlBean.Live live = new LiveUrlBean.Live();
                live.setH5Name(parseArray.getJSONObject(i).getString("h5Name"));
                live.setH5Url(parseArray.getJSONObject(i).getString("h5Url"));
                liveList.add(live);
            }
        }
        // Absent extras come back null and go unchanged to the TextViews and fragments.
        teamAName = getIntent().getStringExtra("teamA");
        teamBName = getIntent().getStringExtra("teamB");
        id = getIntent().getStringExtra("gameId");
        teamAIcon = getIntent().getStringExtra("teamAIcon");
        teamBIcon = getIntent().getStringExtra("teamBIcon");
        teamAId = getIntent().getStringExtra("teamAId");
        teamBId = getIntent().getStringExtra("teamBId");
        loadLiveUrl(liveUrl);
        initView();
        setLister();
    }
    /**
     * Each new instance overwrites the static reference, and onResume sets it again, so it points
     * at the most recently constructed or resumed activity until that one is destroyed.
     */
    public LiveActivity(){
        liveActivity = this;
    }
    public static LiveActivity liveActivity;

    /**
     * Settings are applied before loadUrl so the first page load already runs with JavaScript, DOM
     * storage and the no-cache mode.
     */
    private void loadLiveUrl(String liveUrl) {
        /* 设置后才可以进行js交互*/
        live_web.getSettings().setJavaScriptEnabled(true);
        live_web.getSettings().setDomStorageEnabled(true);
        live_web.getSettings().setPluginState(WebSettings.PluginState.ON); // 支持插件
        live_web.getSettings().setUseWideViewPort(true);
        live_web.getSettings().setAllowFileAccess(false);
        live_web.getSettings().setSupportZoom(true);
        live_web.getSettings().setLoadWithOverviewMode(true);
        live_web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from Lollipop on; ALWAYS_ALLOW lets an https page load
        // http resources such as stream segments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            live_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Plays only the first stream; other entries are reached through setLive_web.
        live_web.loadUrl(liveList.get(0).getH5Url());
        live_web.setWebChromeClient(new WebChromeClient() {
            // WebChromeClient主要处理解析,渲染网页等浏览器做的事情

            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
                // Shown while video buffers: an empty full-size frame, so nothing is drawn over
                // the player.
                FrameLayout frameLayout = new FrameLayout(LiveActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // The page asked for fullscreen video; the player view is moved into a
                // window-level container.
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // Replaces the alert dialog with a toast; confirm() releases the page's script, which
            // waits for the result, and returning true stops the WebView from showing its own
            // dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                //这里写入你自定义的window alert
                Toast.makeText(LiveActivity.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }


        });
        live_web.setWebViewClient(new WebViewClient() {
            /*
             * 不实现此方法时，所有的链接跳转都在webview内部跳转，
             * 实现此方法时，可以判断url，需要的时候做external跳转
             */

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // On a load error only the mixed-content mode is set again; no error page or retry
                // is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    live_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("加载的地址","加载的地址"+url);
                try {
                    // These schemes open in another app via an intent; any other URL falls through
                    // to return false, so the WebView loads it itself.
                    if (url.startsWith("alipays://")
                            || url.startsWith("mqqapi://")
                            || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                            || url.startsWith("weixin://")
                            || url.startsWith("alipayqr://")) {
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        // With CATEGORY_BROWSABLE and no component, only activities that accept
                        // browsable links can receive the intent, never a component named inside
                        // the URI.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {//防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    e.printStackTrace();
                    // Covers parse failures and having no app for the scheme; the WebView does
                    // not load the URL.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Fills the team labels, builds the three fragments with the intent data, attaches them to the
     * pager and styles the tabs.
     */
    private void initView() {
        text_left_team.setText(teamAName);
        text_right_team.setText(teamBName);
        fragments = new ArrayList<>();
        fragments.add(new LiveLineFragement(liveUrl));
        fragments.add(new TeamInfoFragement(id , teamAName , teamAIcon , teamBName , teamBIcon));
        fragments.add(new AnalysisFragement(id , teamAName , teamAIcon , teamBName , teamBIcon , teamAId , teamBId));
        // The adapter hands back the pre-built fragments from the list instead of creating new
        // ones per position.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // Creates one tab per adapter page and selects tab 0 before any listener below exists, so
        // tab 0's selected look is set by hand in the loop.
        tab_type.setupWithViewPager(view_Pager);
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            TabLayout.Tab tab = tab_type.getTabAt(i);
            // The custom view holds text_game, line_layout and view_line, which selectView and
            // unSelectView restyle.
            tab.setCustomView(R.layout.select_live_tab_text);
            if (i == 0){
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                ((TextView)tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.select_text_color));
                tab.getCustomView().findViewById(R.id.view_line).setBackgroundColor(getResources().getColor(R.color.select_text_color));

            }
            ((TextView)tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);
            // Registered on each pass of the loop; every callback restyles only the tab it is
            // given.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                /*选中当前的item*/
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }
                /*不选中*/
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }
                /*重新选中*/
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }
    /**
     * Shows the tab's underline and sets the selected color; it does not touch view_line or the
     * selected state that initView set on tab 0.
     */
    private void selectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
        TextView liveTabText = view.findViewById(R.id.text_game);
        liveTabText.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据","获取当前的数据"+liveTabText.getText().toString());
    }
    /**
     * Reverses selectView: hides the underline and sets the unselected color.
     */
    private void unSelectView(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        view.findViewById(R.id.line_layout).setVisibility(View.GONE);
        TextView liveTabText  =view.findViewById(R.id.text_game);
        liveTabText.setTextColor(getResources().getColor(R.color.unselect_match_text));
    }
    /**
     * Static so callers need no activity reference. It loads into the WebView stored by the latest
     * init() or onResume(), and live_web is null before any init() or after its activity is destroyed.
     */
    public static void setLive_web(String url){
        Log.e("直播地址","直播地址"+url);
        live_web.loadUrl(url);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Points the statics back at this instance, so after returning to an older LiveActivity
        // setLive_web drives its WebView again.
        live_web = findViewById(R.id.live_web);
        liveActivity = this;
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * 视频全屏参数
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {

        /**
         * Black backdrop for fullscreen video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch the video view leaves unhandled so none reach the views under
            // it in the decor view.
            return true;
        }

    }

    /**
     * customView is non-null exactly while fullscreen video is shown; showCustomView sets all
     * three and hideCustomView clears the view and container.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * 全屏播放配置
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second fullscreen request while one is showing is declined by telling the WebView its
        // new view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        View decorView = getWindow().getDecorView();
        setStatusBarVisibility(false);
        // Forces landscape; hideCustomView forces portrait rather than restoring the earlier
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        live_web.setVisibility(View.INVISIBLE);
        FrameLayout decor = (FrameLayout) decorView;
        fullscreenContainer = new FullscreenHolder(LiveActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // Added to the window's decor view so the container covers the whole window above the
        // activity layout.
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        if (customView == null) {
            return;
        }

        //退出全屏
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView fullscreen has ended so the page's player leaves its fullscreen state.
        customViewCallback.onCustomViewHidden();
        live_web.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the mask: 0 clears FLAG_FULLSCREEN and shows the
        // status bar, the flag sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first leaves fullscreen, then steps back through web history, and finishes only
        // when there is none; returning true without super keeps the default back handling from
        // also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (live_web.canGoBack()) {
                live_web.goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView in this activity's own layout; the statics are cleared only if they
        // still point here, so a newer activity's references survive.
        WebView web = findViewById(R.id.live_web);
        web.destroy();
        if (live_web == web) {
            live_web = null;
        }
        if (liveActivity == this) {
            liveActivity = null;
        }

        super.onDestroy();
    }
}
