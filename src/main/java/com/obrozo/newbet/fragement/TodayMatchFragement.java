/*
 * Shows today's matches for the game in Config.gameId. On first view creation it binds a cached
 * layout, sets up the list, banner, notice ticker and pull-to-refresh, and posts an index request.
 * GetIndexTask parses the reply into indexBean and uses it to fill the banner, the one-time
 * activity popups, the match list, the notice titles and the count that MainActivity shows for
 * index 0. Odds taps arrive through mainBetLister, which edits the shared slip Config.list and
 * then sets the A/B flags on the tapped row; initInfo rebuilds those flags from the slip after
 * each load. setList merges odds updates from a ChangeInfoBean into indexBean and marks each odds
 * as up, down or unchanged.
 */
package com.obrozo.newbet.fragement;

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
import android.text.TextUtils;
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
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.adapter.MainBetAdapter;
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

//今日赛事
public class TodayMatchFragement extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.lr1)
    LRecyclerView lr1;

    @BindView(R.id.banner)
    Banner banner;
    /**
     * images and imgName are parallel lists, with picture URL i and title i both at index i. They
     * are static, so every instance shares them. onPostExecute clears and refills them before
     * initBanner hands them to the banner.
     */
    public static List<String> images = new ArrayList<String>();
    public static List<String> imgName = new ArrayList<String>();
    /**
     * Holds the last response whose code was 0, and stays null until the first one arrives. The
     * banner click handler, mainBetLister, initInfo, setList and initPassList all read it.
     */
    private IndexBean indexBean;
    private MainBetAdapter mainBetAdapter;
    private List<String> showId;


    private List<IndexBean.Info.BetInfo> passList;

    private List<IndexBean.Info.BetInfo> singleList;

    private List<IndexBean.Info.ActivityListBean> activityList;
    /**
     * Static handle to the most recently constructed instance, set in the constructor, so it
     * always points at the newest fragment object.
     */
    public static TodayMatchFragement todayMatchFragement;
    /**
     * Written by doInBackground on a worker thread and read by onPostExecute. The parser reads
     * this field, not the task's result argument.
     */
    private String value;
    /**
     * Cached root view, so the layout is inflated and bound only once per fragment instance.
     */
    private View view;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.notice)
    NoticeView notice;
    /**
     * Recreated in onPreExecute for each request and dismissed in onPostExecute.
     */
    LoadingDailog dialog;
    /**
     * Notice titles fed to the NoticeView ticker, rebuilt from the response on each successful
     * load.
     */
    private List<String> list;

    private NoticeAdapter noticeAdapter;
    private Dialog noticeDialog;
    private boolean isNotAdd = false;//看看是否加入重复
    /**
     * Set by each select call: 0 means nothing decided, 1 means the choice was added or replaced,
     * 2 means a repeat click removed it. The row-flag loops read it afterwards.
     */
    private int selectStatus = 0;//看重复选择的状态

    private ImageView show_dialog;
    private ImageView close_dialog;
    RelativeLayout rel_check;
    private CheckBox cancleCheck;
    /**
     * Activities that pass the login-type filter in setDialogList; each one gets its own popup.
     */
    private List<IndexBean.Info.ActivityListBean> showDialogList = new ArrayList<>();
    boolean isShow = true;

    public TodayMatchFragement() {
        // Each new instance overwrites the static reference, so older instances are no longer
        // reachable through it.
        todayMatchFragement = this;
    }


    /**
     * Everything inside the null check runs once per instance; later calls return the same view,
     * which onDestroyView has detached from its old parent. ButterKnife.bind must come before init
     * because init uses lr1, refreshLayout and banner.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_todaybet, container, false);
            list = new ArrayList<>();
            mainBetAdapter = new MainBetAdapter(getContext(), mainBetLister);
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
     * Load-more is turned off because the whole match list comes in one response. The first
     * request goes through setGameType, which also writes the id back into Config.gameId.
     */
    private void init() {
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        Log.e("获取选择的gameid", "获取选择的gameid" + Config.gameId);
        setGameType(getContext(), Config.gameId);
    }

    /**
     * Reads the static images and imgName lists, so they must already hold the current response's
     * pictures. The banner auto-plays with 3000 ms between slides. Any exception is printed and
     * the banner is left as it was.
     */
    private void initBanner() {
        try {
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner标题集合
            banner.setBannerTitles(imgName);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            // 设置自动轮播
            banner.isAutoPlay(true);
            // 设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turning off change animations stops rows from cross-fading when the adapter reports an item
     * change after an odds tap. Pull and load-more on the list are off; pull-to-refresh comes from
     * the outer SmartRefreshLayout. Nested scrolling is off so the list scrolls together with its
     * parent.
     */
    private void initAdapter() {
        ((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        // A tap restarts the ticker with the current titles and opens the full notice sheet.
        notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice.start(list);
                initNoticeDialog();
            }
        });

        // Reloads the index for the game id stored in Config.gameId.
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("刷新动画", "刷新动画");
                initIndex(getContext(), Config.gameId);
            }
        });

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is queued, so the pull indicator
                // closes at once. Progress is shown by the loading dialog instead.
                initIndex(getContext(), Config.gameId);
                refreshLayout.finishRefresh();
            }
        });

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                try {
                    // A target type of "1" opens the target string as a URL in WebActivity. Any
                    // other type passes the same string to AppTools.startLocalActivity. A null
                    // indexBean or a position outside the picture list throws, and the catch
                    // swallows it.
                    if ("1".equals(indexBean.getData().getPictureList().get(position).getTargetType())) {
                        Intent intent = new Intent();
                        intent.putExtra("url", indexBean.getData().getPictureList().get(position).getTargetAndroid());
                        intent.putExtra("title", "活动");
                        intent.setClass(getActivity(), WebActivity.class);
                        startActivity(intent);
                    } else {
                        AppTools.startLocalActivity(getActivity(), indexBean.getData().getPictureList().get(position).getTargetAndroid());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the request body with gameType fixed at 1, ids as the game id string, and basicInfo
     * from AppTools. Because of the "" concatenation, a null gameId is sent as the text "null".
     */
    private void initIndex(Context context, String gameId) {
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
     * Shows a blocking loading dialog, posts the request off the main thread, and parses and
     * updates views in onPostExecute. The response goes into the fragment field value, which is
     * cleared when gettask throws, so onPostExecute keeps the old content.
     */
    private class GetIndexTask extends AsyncTask {
        private boolean load;

        private String msg;

        /**
         * Request path appended by PostUtils.gettask; infos below is the JSON body.
         */
        private String opts;

        private String infos;

        private Context context;

        private GetIndexTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled or closed by tapping outside, so it blocks input
            // until onPostExecute dismisses it on either path.
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // Stored in the outer field because onPostExecute reads value, not its argument.
                // On an exception the field becomes null, parsing then fails, and the screen keeps
                // its previous content.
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
                // Only code 0 updates the screen. Any other code dismisses the dialog and leaves
                // every view and indexBean as they were.
                JSONObject js = new JSONObject(value);
                int code = js.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    // Clearing first means the banner shows only this response's pictures, and the
                    // lists stay empty when the banner is hidden.
                    images.clear();
                    imgName.clear();
                    // The banner is shown only when the picture list is non-empty; otherwise it is
                    // hidden.
                    if (!Tools.isEmpty(indexBean.getData().getPictureList().toString())) {
                        if (indexBean.getData().getPictureList().size() != 0) {
                            banner.setVisibility(View.VISIBLE);
                            for (int i = 0; i < indexBean.getData().getPictureList().size(); i++) {
                                images.add(indexBean.getData().getPictureList().get(i).getPicUrl());
                                imgName.add(indexBean.getData().getPictureList().get(i).getName());
                            }
                            initBanner();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    // Config.DialogShow acts as a guard: popups appear only while it is empty.
                    // Setting it to "1" keeps later refreshes and game switches from showing them
                    // again for as long as it keeps that value.
                    activityList.clear();
                    if (indexBean.getData().getActivityList().size() != 0) {//对话框展示活动
                        for (IndexBean.Info.ActivityListBean bean : indexBean.getData().getActivityList()) {
                            activityList.add(bean);
                        }
                        if (TextUtils.isEmpty(Config.DialogShow)) {
                            setDialogList(activityList);
                            Config.DialogShow = "1";
                        }
                    }
                    // A non-empty list goes through initInfo, so slip selections are marked again
                    // on the new rows. An empty list clears the adapter and shows the empty view.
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
                    // Tells the list how many items were loaded, which ends its refresh state.
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    list.clear();
                    for (int i = 0; i < indexBean.getData().getNoticeList().size(); i++) {
                        list.add(indexBean.getData().getNoticeList().get(i).getTitle());
                    }
                    notice.start(list);
                    // Passes the match count as text for index 0 on MainActivity through its
                    // static instance.
                    MainActivity.mainActivity.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Runs after any parse or view error. If the dialog was already dismissed above,
                // it is dismissed a second time.
                dialog.dismiss();
            }
        }
    }

    //设置对话框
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
            showDialogPop(getActivity(), showDialogList.get(i).getTargetType(), showDialogList.get(i).getPicUrl(),
                    showDialogList.get(i).getTargetUrl());
        }
    }

    /**
     * Each call creates its own Dialog. The click listeners capture that local dialog, so each
     * popup closes only itself, while the view fields are overwritten by the latest popup. The
     * window is 95% of the screen in each direction; for example, 1080x1920 gives 1026x1824.
     */
    public void showDialogPop(Activity activity, int type, String picUrl, String dynamicurl) {
        final Dialog activityDialog = new Dialog(activity, R.style.myDialog);
        activityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.show_dialog, null);
        show_dialog = dialogView.findViewById(R.id.icon);
        activityDialog.setContentView(dialogView);
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = activityDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (dm.widthPixels * 0.95);
        p.height = (int) (dm.heightPixels * 0.95);
        show_dialog = dialogView.findViewById(R.id.icon);
        close_dialog = dialogView.findViewById(R.id.close_dialog);
        rel_check = dialogView.findViewById(R.id.rel_check);
        cancleCheck = dialogView.findViewById(R.id.cancle_dialog);
        dialogWindow.setAttributes(p);
        Glide.with(activity).load(picUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                // The close button is made visible only once the picture has loaded. Returning
                // false lets Glide still put the drawable into the ImageView.
                dialogView.findViewById(R.id.close_dialog).setVisibility(View.VISIBLE);
                return false;
            }
        }).into(show_dialog);
        activityDialog.show();
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activityDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 opens the target as a URL in WebActivity. Other types go to
                // startLocalActivity, and the popup is dismissed only if that call does not throw.
                if (type == 1) {//跳转url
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
        // A view that still has a parent cannot be added to a new container. Without this removal,
        // returning the cached view from onCreateView would make Android throw an
        // IllegalStateException.
        if (view != null) {
            // 从父布局中移除缓存的根视图
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Stores the id in Config.gameId so that both refresh listeners reload the same game, then
     * requests its index.
     */
    public void setGameType(Context context, String gameId) {
        Config.gameId = gameId;
        initIndex(context, gameId);
    }

    /**
     * Builds a new bottom-anchored sheet on every tap, at full screen width and 60% of the height;
     * for example, a height of 1920 gives 1152. The shared noticeAdapter is attached to the
     * sheet's list.
     */
    private void initNoticeDialog() {
        noticeDialog = new Dialog(getContext(), R.style.myDialog);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        noticeDialog.setContentView(dialogView);
        RelativeLayout layout_close = dialogView.findViewById(R.id.layout_close);
        initNoticeAdapter(dialogView.findViewById(R.id.lr1));
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = noticeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = dm.widthPixels * 1;
        p.height = (int) (dm.heightPixels * 0.6);
        dialogWindow.setAttributes(p);
        noticeDialog.show();
        //关闭对话框
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.dismiss();
            }
        });
    }

    private void initNoticeAdapter(LRecyclerView view) {
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        view.setPullRefreshEnabled(false);
        view.setLoadMoreEnabled(false);
        // Unlike the main list, nested scrolling is on here so the notice list scrolls inside the
        // dialog.
        view.setNestedScrollingEnabled(true);
        // Reads indexBean, so before the first successful load the notice list is left as it is.
        if (indexBean != null) {
            noticeAdapter.setItem(indexBean.getData().getNoticeList());
        }
    }

    /**
     * Toggles one odds choice in the shared slip Config.list. Clicking the same odds of the same
     * match again removes it (status 2). Picking the other odds of a match already in the slip
     * replaces it and shows a tip. Any other match is appended. selectStatus, left by the loop, then
     * sets the row's A/B flags.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(final String id, final String oddsId, String odds, String side, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId) {
            isNotAdd = false;//设置默认为可以添加
            selectStatus = 0;
            // The slip is created lazily because Config.list can be null before the first tap.
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            if (Config.list.size() == 0) {
                selectStatus = 1;//添加
                isNotAdd = false;
            } else {
                // Rows for other matches set status 1 and continue. The first entry with the same
                // match id decides the outcome and stops the loop. If no entry has that id, the
                // status stays 1 and the choice is added.
                for (int i = 0; i < Config.list.size(); i++) {
                    if (id.equals(Config.list.get(i).getId())) {
                        if (oddsId.equals(Config.list.get(i).getOddsId())) {//重复事件
                            Config.list.remove(i);
                            isNotAdd = true;//重复
                            selectStatus = 2;//取消添加
                            break;
                        } else {//同一场比赛的另一事件
                            isNotAdd = false;//选择不重复
                            Config.list.remove(i);
                            selectStatus = 1;//添加
                            AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                            break;
                        }
                    } else {
                        selectStatus = 1;
                        isNotAdd = false;
                        continue;
                    }
                }
            }
            // Skipped only for a repeat click (status 2), where removing the entry is the whole
            // action.
            if (!isNotAdd) {
                if (Config.list.size() == 0) {
                    BetInfoBean betInfoBean1 = new BetInfoBean();
                    betInfoBean1.setId(id);
                    betInfoBean1.setOddsId(oddsId);
                    betInfoBean1.setOdds(odds);
                    betInfoBean1.setTeamA(teamA);
                    betInfoBean1.setTeamB(teamB);
                    betInfoBean1.setOddsName(oddsName);
                    betInfoBean1.setOddsBetTitle(oddsBetTitle);
                    betInfoBean1.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean1);
                    }
                } else {
                    // A non-empty slip accepts only choices whose eventId equals the first
                    // entry's. A mismatch shows a tip and returns before any row flags change.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_btyxbncg));
                        return;
                    } else {
                        BetInfoBean betInfoBean2 = new BetInfoBean();
                        betInfoBean2.setId(id);
                        betInfoBean2.setOddsId(oddsId);
                        betInfoBean2.setOdds(odds);
                        betInfoBean2.setTeamA(teamA);
                        betInfoBean2.setTeamB(teamB);
                        betInfoBean2.setOddsName(oddsName);
                        betInfoBean2.setOddsBetTitle(oddsBetTitle);
                        betInfoBean2.setEventId(eventId);
                        // The slip holds at most 10 entries. At 10, a toast is shown and the
                        // method returns, leaving row flags and the adapter untouched.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Config.list.add(betInfoBean2);
                        }
                    }
                }
            }
            // Index of the last row whose odds id matched, passed to the adapter with the list. It
            // stays 0 when nothing matched or side is neither "right" nor "left".
            int position = 0;
            // 更新被点击一侧的选中状态
            if ("right".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    // The right side matches OddsIdB and the left side matches OddsIdA. Status 1
                    // sets the tapped side to "1" and the other to "0"; statuses 0 and 2 clear
                    // both, so a match never has both sides flagged.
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
            mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(), 1, "1", position);
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            // Lets MainActivity update its own views after the slip has changed.
            MainActivity.mainActivity.refreshUi();
        }
    };

    //初始化
    public void initPassList() {
        // Renders the current rows with "0" as the third argument and does not re-mark slip
        // selections. It needs indexBean to be non-null.
        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "0");
    }

    public void initInfo() {
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(Config.list));
        try {
            // When Config.isPass is false, the flags from the response or from earlier taps are
            // shown unchanged.
            if (Config.isPass) {//是串关
                int size = indexBean.getData().getGameMatchGuessList().size();
                if (Config.list.size() > 0) {
                    // All flags are cleared first so that entries since removed from the slip
                    // leave no marks. For example, a slip entry with id "7" whose oddsId equals
                    // row 7's OddsIdB sets B to "1" and A to "0".
                    for (int i = 0; i < size; i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int j = 0; j < size; j++) {
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {//同一场比赛
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdA())) {//同一事件
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                } else if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdB())) {//同一事件
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                } else {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < size; i++) {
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

    public void setList(ChangeInfoBean changeInfoBean) {
        // Change markers from the previous update are reset, so only odds changed by this update
        // show an arrow state.
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {//设置默认值
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }


        // When no rows are loaded, the update is ignored and the empty view is shown.
        if (indexBean.getData().getGameMatchGuessList().size() != 0) {//本身存在的情况开始赋值
            for (int m = 0; m < changeInfoBean.getData().size(); m++) {//遍历出ID
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {//遍历当前的对象
                    if (changeInfoBean.getData().get(m).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(i).getId())) {
                        // An update with status "2" removes the matching row; other statuses
                        // replace it with the updated data.
                        if (changeInfoBean.getData().get(m).getGameData().getOutData().getStatus().equals("2")) {//状态为2时移除
                            indexBean.getData().getGameMatchGuessList().remove(i);//进行移除
                        } else {
                            // Odds are compared as BigDecimal, so "1.9" and "1.90" count as equal
                            // and give "0". Old 1.85 against new 1.90 gives "1", old 1.90 against
                            // new 1.85 gives "2". A non-numeric odds string makes the BigDecimal
                            // constructor throw, and nothing here catches it.
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(i).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(m).getGameData().getOutData().getOddsA())) > 0) {
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsAChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(i).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(m).getGameData().getOutData().getOddsA())) < 0) {
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsAChange("1");
                            } else {//不变
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsAChange("0");
                            }
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(i).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(m).getGameData().getOutData().getOddsB())) > 0) {
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsBChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(i).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(m).getGameData().getOutData().getOddsB())) < 0) {
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsBChange("1");
                            } else {//不变
                                changeInfoBean.getData().get(m).getGameData().getOutData().setOddsBChange("0");
                            }
                            // The row is replaced by the update object, so it carries no selection
                            // flags. initInfo below marks them again from the slip when
                            // Config.isPass is set.
                            indexBean.getData().getGameMatchGuessList().set(i, changeInfoBean.getData().get(m).getGameData().getOutData());
                        }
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
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        // Reports the row count after removals, and the same count is sent to MainActivity for
        // index 0.
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
        MainActivity.mainActivity.setText(0, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
