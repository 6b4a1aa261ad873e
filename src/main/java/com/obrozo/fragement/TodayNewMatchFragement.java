/*
 * Loads the match list for the game stored in Config.gameId and lets the user build a combined
 * pick from it. A request to "/Api/GetIndexInfo" runs in GetIndexTask, and a code-0 reply is
 * parsed by Gson into indexBean. That reply fills the banner through the static images and imgName
 * lists, the notice ticker and the match adapter. Taps on odds go through mainBetLister, which
 * edits the shared Config.list of picks and then sets the per-row A/B select flags. setList merges
 * odds updates into the loaded rows and marks rises and falls. Most public methods and the banner
 * click read indexBean, so they need a finished load first.
 */
package com.obrozo.fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obrozo.adapter.MainNewBetAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.adapter.NoticeAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.tools.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import ezy.ui.view.NoticeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 今日赛事
 */
public class TodayNewMatchFragement extends Fragment {
    /**
     * Set to true when a tap removes a pick that is already in Config.list, so the listener does
     * not append a new one.
     */
    private boolean isNotAdd = false;
    /**
     * 0 means nothing was decided, 1 means this odds is now picked (new or replacing another odds
     * of the same match), and 2 means the pick was removed. It decides which of the row's A/B
     * flags become "1".
     */
    private int selectStatus = 0;//选中状态
    /**
     * Set by the constructor, so it always points at the most recently constructed instance; other
     * classes reach this fragment through it.
     */
    public static TodayNewMatchFragement todayMatchFragement;
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.notice)
    NoticeView notice;
    @BindView(R.id.banner)    //轮播
            Banner banner;
    private MainNewBetAdapter mainBetAdapter;//比赛数据
    private NoticeAdapter noticeAdapter;
    /**
     * Notice titles fed to the NoticeView ticker, rebuilt on every successful load.
     */
    private List<String> list;
    /**
     * Last successfully parsed response, null until the first reply with code 0. The listener, the
     * banner click, the notice dialog, initInfo and setList all read its match list.
     */
    private IndexBean indexBean;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Loading dialog created anew by each GetIndexTask and dismissed in its onPostExecute.
     */
    LoadingDailog dialog;
    private Dialog noticeDialog;
    /**
     * Static banner titles and images, cleared and refilled in the same order on each successful
     * load, so index i in both lists matches picture i.
     */
    public static List<String> imgName = new ArrayList<>();
    public static List<String> images = new ArrayList<>();
    private List<IndexBean.Info.BetInfo> passList;//串关列表
    private List<IndexBean.Info.BetInfo> singleList;
    private List<IndexBean.Info.ActivityListBean> activityList;
    private List<String> showId;
    /**
     * Popup entries chosen by setDialogList; each one opens its own dialog.
     */
    private List<IndexBean.Info.ActivityListBean> showDialogList = new ArrayList<>();
    /**
     * Views of the most recently built popup; every call to showDialogPop overwrites them.
     */
    RelativeLayout rel_check;
    private CheckBox cancleCheck;
    private ImageView close_dialog;//关闭弹框
    private ImageView show_dialog;//弹框图片
    /**
     * Raw response text, written by doInBackground and parsed in onPostExecute from this field
     * rather than from the task result.
     */
    private String value;

    public TodayNewMatchFragement() {
        todayMatchFragement = this;
    }


    /**
     * Called by MainNewBetAdapter when an odds cell is tapped. It walks Config.list for an entry
     * with the same match id. The same oddsId removes that pick (status 2). A different oddsId
     * removes the old pick and shows a tip (status 1). No match means status 1. Example: with {id
     * "7", oddsId "a"} stored, tapping "7"/"a" empties the list and clears both flags, and tapping
     * "7"/"b" replaces the pick.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(String id, String oddsId, String odds, String side, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId) {
            // Reset on every call, because both fields live on the fragment and would otherwise
            // carry the previous tap's result.
            isNotAdd = false;
            selectStatus = 0;
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            if (Config.list.size() == 0) {
                selectStatus = 1;
                isNotAdd = false;
            } else {
                // The loop stops at the first entry with the same match id; entries for other
                // matches only leave the status at 1.
                for (int i = 0; i < Config.list.size(); i++) {
                    if (id.equals(Config.list.get(i).getId())) {
                        if (oddsId.equals(Config.list.get(i).getOddsId())) {
                            Config.list.remove(i);
                            isNotAdd = true;
                            selectStatus = 2;
                        } else {
                            //同一场比赛已选了其他赔率时,移除原来的选择并提示
                            isNotAdd = false;
                            Config.list.remove(i);
                            selectStatus = 1;
                            AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                        }
                        break;
                    } else {
                        selectStatus = 1;
                        isNotAdd = false;
                    }
                }
            }
            // Adding path, skipped when the tap only removed an existing pick.
            if (!isNotAdd) {
                if (Config.list.size() == 0) {
                    BetInfoBean content = new BetInfoBean();
                    content.setId(id);
                    content.setOddsId(oddsId);
                    content.setOdds(odds);
                    content.setTeamA(teamA);
                    content.setTeamB(teamB);
                    content.setOddsName(oddsName);
                    content.setOddsBetTitle(oddsBetTitle);
                    content.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(content);
                    }
                } else {
                    // Picks can only be combined within the event of the first stored pick. A
                    // different eventId shows a tip and returns before any row flag or the adapter
                    // is updated.
                    if (Config.list.get(0).getEventId().equals(eventId)) {
                        BetInfoBean content = new BetInfoBean();
                        content.setId(id);
                        content.setOddsId(oddsId);
                        content.setOdds(odds);
                        content.setTeamA(teamA);
                        content.setTeamB(teamB);
                        content.setOddsName(oddsName);
                        content.setOddsBetTitle(oddsBetTitle);
                        content.setEventId(eventId);
                        // Caps the pick list at 10. The eleventh tap shows a toast and returns
                        // without touching the rows.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Config.list.add(content);
                        }

                    } else {
                        AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_btyxbncg));
                        return;
                    }
                }
            }
            // The side tells which column was tapped: "right" matches rows by oddsIdB and "left"
            // by oddsIdA. The other column is always set to "0", so a row shows at most one picked
            // side. position ends as the index of the last matching row.
            int position = 0;
            if ("right".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                        position = i;
                    }
                }
            } else if ("left".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 2) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }
                        position = i;
                    }
                }
            }
            // Passes the updated rows and the changed position to the adapter, then has the static
            // NewBetFragement instance refresh its UI after Config.list changed.
            mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(), 1, "1", position);
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            NewBetFragement.newBetFragement.refreshUi();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so a re-created view hierarchy reuses it.
        // Binding, init and the listeners therefore run only once per fragment instance, and
        // onDestroyView detaches the view so it can be returned again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_new_todaybet, container, false);
            list = new ArrayList<>();
            mainBetAdapter = new MainNewBetAdapter(getContext(), mainBetLister);
            noticeAdapter = new NoticeAdapter(getContext());
            passList = new ArrayList<>();
            singleList = new ArrayList<>();
            activityList = new ArrayList<>();
            showId = new ArrayList<>();
            ButterKnife.bind(this, view);
            init();
            setLister();
            Log.e("重新设置fragement", "重新设置fragement");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化
     */

    private void init() {
        // The adapter is attached before the first request, so the reply has a list to fill.
        // Load-more is off because the whole list comes in one response.
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        Log.e("获取选择的gameid", "获取选择的gameid" + Config.gameId);
        setGameType(getContext(), Config.gameId);
    }

    /**
     * Rebuilt after each successful load from the static images and titles. Any exception from the
     * banner library is printed and the banner is left as it was.
     */
    private void initBanner() {
        try {
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置标题集合
            banner.setBannerTitles(imgName);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            // Three seconds between automatic slides.
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        ((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so rows updated in place after a tap are
        // redrawn without the change animation.
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        // The list's own pull-refresh and load-more are disabled; pulling is handled by the
        // SmartRefreshLayout around it.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the ticker restarts it with the current titles and opens the full notice
                // list in a bottom dialog.
                notice.start(list);
                initNoticeDialog();
            }
        });
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("刷新动画", "刷新动画");
                // Both refresh listeners reload the same request for Config.gameId.
                initIndex(getContext(), Config.gameId);
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initIndex(getContext(), Config.gameId);
                // finishRefresh is called at once, so the pull indicator stops before the reply
                // arrives; the loading dialog covers the wait.
                refreshlayout.finishRefresh();
            }
        });

        //点击轮播图跳转
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // targetType "1" opens WebActivity with targetAndroid as the url, and any
                    // other value goes to AppTools.startLocalActivity. The position indexes
                    // getPictureList directly, which works because images were filled in that
                    // list's order. A null indexBean or a bad index is caught and only printed.
                    if ("1".equals(indexBean.getData().getPictureList().get(position).getTargetType())) {
                        //跳转站外链接
                        Intent intent = new Intent();
                        intent.putExtra("url", indexBean.getData().getPictureList().get(position).getTargetAndroid());
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                    } else {
                        //跳转到本地页面
                        AppTools.startLocalActivity(getActivity(), indexBean.getData().getPictureList().get(position).getTargetAndroid());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化玩法列表
     *
     * @param context
     * @param gameId 游戏id
     */
    private void initIndex(Context context, String gameId) {
        // Builds the request body. "ids" is gameId turned into text, so a null id is sent as the
        // text "null".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", 1);
            jsonObject.put("ids", "" + gameId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps entries with loginType 1 for everyone. Type 3 is kept only when AppData.getUid() is
     * "-1", and type 2 otherwise. Each kept entry opens its own popup, so several popups can
     * stack. Example: types 1, 2 and 3 with uid "-1" open the type 1 and type 3 popups.
     */
    private void setDialogList(List<IndexBean.Info.ActivityListBean> activityList) {
        showDialogList.clear();
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getLoginType() == 1) {
                showDialogList.add(activityList.get(i));
            }
            if (AppData.getUid().equals("-1")) {
                if (activityList.get(i).getLoginType() == 3) {
                    showDialogList.add(activityList.get(i));
                }
            } else {
                if (activityList.get(i).getLoginType() == 2) {
                    showDialogList.add(activityList.get(i));
                }
            }
        }
        for (int i = 0; i < showDialogList.size(); i++) {
            showDialogPop(getActivity(), showDialogList.get(i).getTargetType(), showDialogList.get(i).getPicUrl(), showDialogList.get(i).getTargetUrl());
        }
    }


    /**
     * Builds one full-screen-style image popup. The window is sized to 95% of the screen, so a
     * 1080×1920 display gives 1026×1824. The close button is made visible only once Glide reports
     * the image ready. Both listeners return false, so Glide still places the drawable itself.
     */
    public void showDialogPop(final Activity context, final int type, String picUrl, final String dynamicurl) {
        final Dialog activityDialog = new Dialog(context, R.style.myDialog);
        activityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.show_dialog, null);
        show_dialog = dialogView.findViewById(R.id.icon);
        activityDialog.setContentView(dialogView);
        //得到当前展示的手机屏幕分辨率
        WindowManager wm = (context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //获得当前窗体
        Window window = activityDialog.getWindow();
        //设置当前窗体的属性
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽高
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.height = (int) (dm.heightPixels * 0.95);
        show_dialog = dialogView.findViewById(R.id.icon);
        close_dialog = dialogView.findViewById(R.id.close_dialog);
        rel_check = dialogView.findViewById(R.id.rel_check);
        cancleCheck = dialogView.findViewById(R.id.cancle_dialog);
        //使设置的属性生效
        window.setAttributes(lp);
        Glide.with(context)
                .load(picUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        dialogView.findViewById(R.id.close_dialog).setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(show_dialog);

        activityDialog.show();
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //关闭弹窗
                    activityDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        /**
         *点击跳转
         */
        show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 opens the target url in WebActivity; other types go to
                // AppTools.startLocalActivity. The popup is dismissed after the start call.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("url", dynamicurl);
                    intent.putExtra("title", "活动");
                    intent.setClass(getActivity(), WebActivity.class);
                    startActivity(intent);
                    activityDialog.dismiss();
                } else {
                    try {
                        AppTools.startLocalActivity(getActivity(), dynamicurl);
                        activityDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the cached view from its old parent so the next onCreateView can return it to a
        // new container; adding a view that still has a parent throws IllegalStateException. The
        // cast assumes the parent is a ViewGroup.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }


    /**
     * Public way to switch games. Config.gameId is stored first because the refresh listeners read
     * it later to reload the same game.
     */
    public void setGameType(Context context, String gameId) {
        Config.gameId = gameId;
        initIndex(context, gameId);
    }


    /**
     * Builds a new notice dialog on every tap. It sits at the bottom, full screen width and 60% of
     * the height, so a 1920 px tall screen gives 1152 px.
     */
    private void initNoticeDialog() {
        noticeDialog = new Dialog(getContext(), R.style.myDialog);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        noticeDialog.setContentView(dialogView);
        RelativeLayout layout_close = dialogView.findViewById(R.id.layout_close);
        LRecyclerView lr11 = dialogView.findViewById(R.id.lr1);
        initNoticeAdapter(lr11);
        //得到当前展示的手机屏幕分辨率
        WindowManager wm = (getActivity()).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        //获得当前窗体
        Window window = noticeDialog.getWindow();
        //设置当前窗体的属性
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置宽高
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.6);
        //使设置的属性生效
        window.setAttributes(lp);
        noticeDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
    }


    /**
     * Fills the notice dialog from the last loaded response; before the first successful load
     * the notice list is left as it is.
     */
    private void initNoticeAdapter(LRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(true);
        if (indexBean != null) {
            noticeAdapter.setItem(indexBean.getData().getNoticeList());
        }
    }

    /**
     * Raw AsyncTask that posts infos to the path in opts. Its results go to fragment fields
     * (value, indexBean, dialog), not to values the task returns.
     */
    private class GetIndexTask extends AsyncTask {
        private String msg;
        private boolean load;
        private String opts;
        private String infos;
        private Context context;

        private GetIndexTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;

        }

        /**
         * Runs on the UI thread before the request and shows a loading dialog the user cannot
         * cancel. onPostExecute dismisses it on both the success and the failure path.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                value = null;
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // A null or malformed reply throws here and lands in the catch, so the previous
                // data stays on screen.
                JSONObject js = new JSONObject(value);
                // Only code 0 counts as success; any other code leaves indexBean and the views
                // unchanged.
                if (js.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    images.clear();
                    imgName.clear();
                    //添加轮播图.

                    if (!Tools.isEmpty(indexBean.getData().getPictureList().toString()) && indexBean.getData().getPictureList().size() != 0) {
                        banner.setVisibility(View.VISIBLE);
                        for (int i = 0; i < indexBean.getData().getPictureList().size(); i++) {
                            images.add(indexBean.getData().getPictureList().get(i).getPicUrl());
                            imgName.add(indexBean.getData().getPictureList().get(i).getName());
                        }
                        initBanner();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    activityList.clear();
                    // An empty match list clears the adapter and shows the empty view. Otherwise
                    // initInfo reapplies the current picks to the new rows before display.
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        initInfo();
                    } else {
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                    Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
                    // Passes the row count to the list to end its refresh state.
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    //刷新公告
                    list.clear();
                    for (int i = 0; i < indexBean.getData().getNoticeList().size(); i++) {
                        list.add(indexBean.getData().getNoticeList().get(i).getTitle());
                    }
                    notice.start(list);
                    // Sends the match count to the static NewBetFragement instance as the text for
                    // index 0.
                    NewBetFragement.newBetFragement.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                }


            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }


    }

    /**
     * Shows the loaded rows again with "0" as the last adapter argument, where initInfo passes
     * "1"; it needs a loaded indexBean.
     */
    public void initPassList() {
        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "0");

    }

    /**
     * In pass mode (Config.isPass) it clears every row's flags, then marks the rows that match
     * each pick in Config.list. A pick whose oddsId equals the row's oddsIdA sets A; one equal to
     * oddsIdB sets B. Example: pick {id "5", oddsId "x"} and row id "5" with oddsIdB "x" give B
     * "1" and A "0". An empty pick list leaves every row at "0". Outside pass mode the flags are
     * kept as they are. Exceptions, such as a null indexBean, are only printed.
     */
    public void initInfo() {
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(Config.list));
        try {
            if (Config.isPass) {
                int rowCount = indexBean.getData().getGameMatchGuessList().size();
                int PassInfoCount = Config.list.size();
                if (PassInfoCount > 0) {
                    for (int i = 0; i < rowCount; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int k = 0; k < rowCount; k++) {
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(k).getId())) {
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(k).getOddsIdA())) {
                                    indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusB("0");
                                } else {
                                    if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(k).getOddsIdB())) {
                                        indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusB("1");
                                        indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusA("0");
                                    } else {
                                        indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusB("0");
                                        indexBean.getData().getGameMatchGuessList().get(k).setSelectStatusA("0");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < rowCount; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                }
            }
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * 设置列表
     *
     * @param changeInfoBean
     */
    public void setList(ChangeInfoBean changeInfoBean) {
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }
        if (indexBean.getData().getGameMatchGuessList().size() != 0) {
            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                for (int k = 0; k < indexBean.getData().getGameMatchGuessList().size(); k++) {

                    if (changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(k).getId())) {
                        if (changeInfoBean.getData().get(i).getGameData().getOutData().getStatus().equals("2")) {
                            indexBean.getData().getGameMatchGuessList().remove(k);
                            continue;
                        }
                        // BigDecimal compares by value regardless of scale: old "1.85" against new
                        // "1.92" gives -1, so the update is marked "1". "1.90" against "1.9" gives
                        // 0, so it is marked "0".
                        BigDecimal oldOddsA = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(k).getOddsA());
                        BigDecimal newOddsA = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA());
                        int compareA = oldOddsA.compareTo(newOddsA);
                        if (compareA > 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                        } else if (compareA < 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                        } else {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                        }
                        BigDecimal oldOddsB = new BigDecimal(indexBean.getData().getGameMatchGuessList().get(k).getOddsB());
                        BigDecimal newOddsB = new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB());
                        int compareB = oldOddsB.compareTo(newOddsB);
                        if (compareB > 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                        } else if (compareB < 0) {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                        } else {
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                        }
                        // The row object is replaced by the update's object, so the change flags
                        // set above are the ones the adapter sees.
                        indexBean.getData().getGameMatchGuessList().set(k, changeInfoBean.getData().get(i).getGameData().getOutData());
                    }

                }
            }
            lr1.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        } else {
            mainBetAdapter.setnull();
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
        }
        // The replacement rows come from the update, so the pick flags are rebuilt from
        // Config.list before the adapter is refreshed.
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
        // Here the count goes to the static MainActivity instance, while a full load sends it to
        // NewBetFragement.
        MainActivity.mainActivity.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
