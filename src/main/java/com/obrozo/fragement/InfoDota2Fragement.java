/*
 * Fragment that shows a paged news feed for the game whose id is Config.dota2Id, with an image
 * carousel, a recommended-match card and a promotional pop-up on top. onCreateView builds the view
 * once and caches it; init then sets up the list, sends the first page request, configures the
 * banner and attaches the click, refresh and load-more listeners. Every request goes through
 * GetDota2Task, whose onPostExecute fills the banner lists, the match card and the adapter from
 * the parsed InfoBean. Taps on banners or the pop-up open a web page or a local activity, or
 * download an APK and hand it to the installer. pageIndex is shared state between the listeners
 * and the task.
 */
package com.obrozo.fragement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.TextView;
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.activity.InfoWebViewActivity;
import com.obrozo.activity.MatchActivity;
import com.obrozo.adapter.GameInfoAdapter;
import com.obrozo.bean.InfoBean;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;
import com.obrozo.tools.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class InfoDota2Fragement extends Fragment {

    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.info_re)
    LRecyclerView info_re;
    LoadingDailog dialog;//等待框
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;
    @BindView(R.id.text_tj_match_name)
    TextView text_tj_match_name;
    @BindView(R.id.tj_match_logo)
    ImageView icon_tj_match_logo;
    @BindView(R.id.text_match_time)
    TextView text_match_time;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_tj_bg)
    LinearLayout layout_tj_bg;
    /**
     * Inflated once and reused across view recreations; onDestroyView detaches it from its parent
     * so it can be attached again.
     */
    private View root;
    /**
     * Banner entries from the last first-page response; banner clicks index into it by carousel
     * position, so it must stay in the same order as images and names.
     */
    private List<InfoBean.Banner> bannerList;
    private GameInfoAdapter gameInfoAdapter;
    /**
     * Image URLs handed to the banner by reference; onPostExecute clears and refills this same
     * list, then calls initBanner again.
     */
    private List images = new ArrayList<>();
    private String value;
    /**
     * show_dialog, close_dialog, rel_check and cancleCheck are overwritten on each showDialogPop
     * call, so they refer to the most recently shown pop-up.
     */
    private ImageView show_dialog;
    private ImageView close_dialog;
    private CheckBox cancleCheck;
    /**
     * 1-based page number of the feed. Refresh resets it to 1, load-more increments it before
     * requesting, and a non-zero response code on a load-more steps it back.
     */
    private int pageIndex = 1;
    private List<String> names = new ArrayList<>();
    /**
     * Stays null until a response carries a recommended match with a non-empty name; the card
     * click does nothing while it is null.
     */
    private InfoBean.Match matchs;//推荐比赛
    RelativeLayout rel_check;
    boolean isShow = true;
    private List<IndexBean.Info.ActivityListBean> showDialogList = new ArrayList<>();
    DownloadCircleDialog dialogProgress;//更新版本

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views and the adapter are created only on the first call, so returning to this fragment
        // does not send the first-page request again or reset the list.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            ButterKnife.bind(this, root);
            gameInfoAdapter = new GameInfoAdapter(getContext());
            // init needs ButterKnife to have bound the views and the adapter to exist first.
            init();
        }
        return root;
    }

    /**
     * Each step is inside one try, so an exception in any step skips all the steps after it,
     * including the listeners.
     */
    private void init() {
        try {
            dialogProgress = new DownloadCircleDialog(getContext());
            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.icon_tj_match_bg));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once from init with empty lists and again after every first-page response, re-reading
     * images and names before start() restarts the carousel.
     */
    private void initBanner() {
        try {
            //设置banner样式
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            banner.setBannerTitles(names);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the file as <external files dir>/hldj/<app version>.apk; installAPK rebuilds this same
     * path from the version string, so the two must build it the same way.
     */
    public void downloadApk(Context context, String url) {
        dialogProgress.show();
        final String pa = getContext().getExternalFilesDir(null) + "/";
        String fileDir = pa + "hldj";
        DownloadUtils.getInstance().download(url, fileDir,
                AppTools.getVersion(context) + ".apk", new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        // The fragment may be detached by the time the download ends; without a
                        // Context the install cannot start, so it is skipped.
                        if (getContext() == null) {
                            return;
                        }
                        installAPK(AppTools.getVersion(getContext()));
                    }

                    @Override
                    public void onDownloading(ProgressInfo progressInfo) {
                        dialogProgress.setProgress(progressInfo.getPercent());
                        Log.e("下载进度", "下载进度" + progressInfo.getPercent());
                        // Once progress reports finished, the percentage label is no longer
                        // updated, but the progress bar value above still is.
                        if (!progressInfo.isFinish()) {
                            progressInfo.getSpeed();
                            dialogProgress.setMsg(progressInfo.getPercent() + "%");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        dialogProgress.dismiss();
                    }
                });
    }

    /**
     * Expects the APK written by downloadApk under the same version name; it does not check that
     * the file exists.
     */
    private void installAPK(String appVersion) {
        final String pa = getContext().getExternalFilesDir(null) + "/";
        String fileDir = pa + "hldj";
        File apkfile = new File(fileDir, appVersion + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", apkfile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        // NEW_TASK is set on both branches so the package installer opens in its own task.
        startActivity(intent);
    }

    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置adapter
        info_re.setAdapter(new LRecyclerViewAdapter(gameInfoAdapter));
        // Scrolling is left to the enclosing layout, and the list's own pull-to-refresh and auto
        // load-more are switched off because SmartRefreshLayout handles both.
        info_re.setNestedScrollingEnabled(false);
        //禁用下拉刷新
        info_re.setPullRefreshEnabled(false);
        //禁用自动加载更多
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Keeps entries with login type 1 for every user, plus type 3 when the uid is "-1" or type 2
     * otherwise; for types [1, 2, 3] with uid "-1" the result is [1, 3]. Only the first kept entry
     * is shown.
     */
    private void setDialogList(List<IndexBean.Info.ActivityListBean> list) {
        showDialogList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLoginType() == 1) {
                showDialogList.add(list.get(i));
            }
            if (AppData.getUid().equals("-1")) {
                if (list.get(i).getLoginType() == 3) {
                    showDialogList.add(list.get(i));
                }
            } else {
                if (list.get(i).getLoginType() == 2) {
                    showDialogList.add(list.get(i));
                }
            }
        }
        if (showDialogList.size() > 0)
            showDialogPop(getActivity(), showDialogList.get(0).getTargetType(), showDialogList.get(0).getPicUrl(), showDialogList.get(0).getTargetUrl(), showDialogList.get(0).getPositionType(), showDialogList.size(), showDialogList, 1);
    }

    /**
     * type picks what a tap on the image does: 1 opens WebActivity with dynamicurl, 2 opens a
     * local screen named by dynamicurl, 4 downloads the APK from Config.newsDownLoadUrl. Any other
     * value makes the image tap do nothing.
     */
    public void showDialogPop(final Activity mContext, int type, String url, String dynamicurl, String positionType, int size, List<IndexBean.Info.ActivityListBean> showDialogList, int page) {
        //创建Dialog并设置样式主题
        final Dialog activityDialog = new Dialog(mContext, R.style.myDialog);
        activityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取自定义的Dialog布局文件

        View mView = LayoutInflater.from(mContext).inflate(R.layout.show_dialog, null);
        show_dialog = mView.findViewById(R.id.icon);
        //将布局设置给Dialog
        activityDialog.setContentView(mView);
        WindowManager windowManager = mContext.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        //获取Dialog所在的窗体
        Window dialogWindow = activityDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to 95% of the screen in each direction, e.g. 1080x1920 pixels gives
        // 1026x1824.
        lp.width = (int) (dm.widthPixels * 0.95);
        lp.height = (int) (dm.heightPixels * 0.95);
        show_dialog = mView.findViewById(R.id.icon);
        close_dialog = mView.findViewById(R.id.close_dialog);
        rel_check = mView.findViewById(R.id.rel_check);
        cancleCheck = mView.findViewById(R.id.cancle_dialog);
        dialogWindow.setAttributes(lp);
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The close button is made visible only once the image has loaded; returning false
                // lets Glide go on to put the drawable into the view.
                close_dialog.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(show_dialog);

        // The dialog is shown before the click listeners are attached; both happen on the main
        // thread, so no tap can arrive in between.
        activityDialog.show();
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activityDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        show_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("url", dynamicurl);
                    intent.putExtra("title", "活动");
                    intent.setClass(getActivity(), WebActivity.class);
                    startActivity(intent);
                    activityDialog.dismiss();
                } else if (type == 2) {
                    try {
                        AppTools.startLocalActivity(getActivity(), dynamicurl);
                        activityDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 4) {
                    downloadApk(getContext(), Config.newsDownLoadUrl);
                }
            }
        });
    }

    private void initTask() {
        // First page of 10 items with isload false, so the result is appended to the empty adapter
        // and the banner and pop-up are filled.
        initDota2Info(Config.dota2Id, 1, 10, false);
    }

    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // checkNet's result is compared as text, with "-1" meaning no network.
                String net = String.valueOf(com.obrozo.config.AppTools.checkNet(getContext()));
                if ("-1".equals(net)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    if (1 == bannerList.get(position).getTargetType()) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), InfoWebViewActivity.class);
                        intent.putExtra("title", "消息详情");
                        // The channel and app version are appended as query parameters, so
                        // getTargetAndroid is expected to carry no query string of its own.
                        intent.putExtra("url", bannerList.get(position).getTargetAndroid() + "?c=" + Config.channel + "&v=" + com.obrozo.config.AppTools.getVersion(getContext()));
                        intent.putExtra("shareTitle", bannerList.get(position).getName());
                        intent.putExtra("imgUrl", bannerList.get(position).getPicUrl());
                        intent.putExtra("desc", bannerList.get(position).getName());
                        getContext().startActivity(intent);
                    } else if (2 == bannerList.get(position).getTargetType()) {
                        try {
                            com.obrozo.config.AppTools.startLocalActivity(getContext(), bannerList.get(position).getTargetAndroid());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (4 == bannerList.get(position).getTargetType()) {
                        downloadApk(getContext(), Config.newsDownLoadUrl);
                    }
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String net = String.valueOf(com.obrozo.config.AppTools.checkNet(getContext()));
                if ("-1".equals(net)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Refresh passes isload true, which makes onPostExecute replace the list items
                    // and skip the banner and pop-up update.
                    pageIndex = 1;
                    initDota2Info(Config.dota2Id, 1, 10, true);
                }
                // The refresh indicator is closed right away, before the request returns; the
                // loading dialog covers the wait instead.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String net = String.valueOf(com.obrozo.config.AppTools.checkNet(getContext()));
                if ("-1".equals(net)) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // The page is advanced before the request so the response handler sees the new
                    // value; a non-zero response code steps it back.
                    pageIndex++;
                    initDota2Info(Config.dota2Id, pageIndex, 10, false);
                }
                refreshLayout.finishLoadMore();
            }
        });
        layout_tj_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (matchs == null) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("id",matchs.getId());
                intent.putExtra("name",matchs.getName());
                intent.putExtra("logo",matchs.getIcon());
                // The date extra is the formatted start and end joined by "~", the same layout as
                // the card's date text.
                intent.putExtra("date",com.obrozo.config.AppTools.getTime(matchs.getStartDate())+"~"+com.obrozo.config.AppTools.getTime(matchs.getEndDate()));
                intent.setClass(getContext(),MatchActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Builds the JSON body with id, page number, page size and basic device info, and posts it to
     * the news list endpoint; isload is carried to the task to tell a refresh from a first load or
     * load-more.
     */
    public void initDota2Info(String id, int pageNum, int pageSizes, boolean isload) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", String.valueOf(id));
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSizes);
            json.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            new GetDota2Task("/Api/GetNewsList", json.toString(), isload).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the cached root from its old parent lets onCreateView return it again; a view
        // that still has a parent cannot be added to a new container.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /**
     * opts is the endpoint path and infos the JSON request body; load is true only for
     * pull-to-refresh.
     */
    private class GetDota2Task extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetDota2Task(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancellable loading dialog is kept in the fragment's dialog field, so
            // overlapping requests replace the reference and only the latest one is dismissed by
            // it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils p = new PostUtils();
                // The response is written to the fragment's value field, and onPostExecute reads
                // that field rather than its argument.
                value = p.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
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
                // A null or empty response ends here with no toast and no change to pageIndex.
                if (Tools.notEmpty(value)) {
                    JSONObject object = new JSONObject(value);
                    int code = object.getInt("code");
                    // code 0 means success; the payload under "data" is parsed into InfoBean with
                    // Gson.
                    if (code == 0) {

                        InfoBean infoBean = new Gson().fromJson(new JSONObject(value).getString("data"), InfoBean.class);
                        Log.e("轮播图", "轮播图" + JSON.toJSON(infoBean));
                        // The pop-up and banner are refreshed only for the first page of a
                        // non-refresh load, that is the initial request; a pull-to-refresh keeps
                        // the existing banner.
                        if (!load && pageIndex == 1) {
                            if (infoBean.getActivityList().size() > 0) {
                                showDialogPop(getActivity(), infoBean.getActivityList().get(0).getTargetType(), infoBean.getActivityList().get(0).getPicUrl(), infoBean.getActivityList().get(0).getTargetUrl(), infoBean.getActivityList().get(0).getPositionType(), infoBean.getActivityList().size(), infoBean.getActivityList(), 1);
                            }
                            bannerList = infoBean.getActivePictureArr();
                            images.clear();
                            names.clear();
                            for (int i = 0; i < infoBean.getActivePictureArr().size(); i++) {
                                images.add(infoBean.getActivePictureArr().get(i).getPicUrl());
                                names.add(infoBean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();
                        }
                        Log.e("获取推荐比赛", "获取推荐比赛" + infoBean.getHotMatchSpecial());
                        // The card is hidden when the match name is empty; otherwise the match is
                        // kept for the card click.
                        if (Tools.isEmpty(infoBean.getHotMatchSpecial().getName())) {
                            layout_tj_bg.setVisibility(View.GONE);
                        } else {
                            if (Tools.notEmpty(infoBean.getHotMatchSpecial().getName())) {
                                matchs = infoBean.getHotMatchSpecial();
                                layout_tj_bg.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(infoBean.getHotMatchSpecial().getIcon()).into(icon_tj_match_logo);
                                text_tj_match_name.setText(infoBean.getHotMatchSpecial().getName());
                                // Only the part before the first space of each date is shown, e.g.
                                // "2020-05-01 10:00" becomes "2020-05-01".
                                text_match_time.setText(infoBean.getHotMatchSpecial().getStartDate().split(" ")[0] + "~" + infoBean.getHotMatchSpecial().getEndDate().split(" ")[0]);
                            } else {
                                layout_tj_bg.setVisibility(View.GONE);
                            }
                        }
                        // A refresh replaces the list; the initial load and load-more append to
                        // it.
                        if (load) {
                            gameInfoAdapter.setItem(infoBean.getNewsArr());
                        } else {
                            gameInfoAdapter.setMoreItem(infoBean.getNewsArr());
                        }
                    } else {
                        // Steps back the page a load-more advanced, so the next load-more asks for
                        // the same page again.
                        if (!load && pageIndex > 1) {
                            pageIndex--;
                        }
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse or view error ends here, and the loading dialog is still closed.
                dialog.dismiss();
            }

        }
    }
}
