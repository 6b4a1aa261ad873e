/*
 * Shows a news feed for one game: an image carousel, a paged news list and an optional
 * featured-match card, all filled from one POST to /Api/GetNewsList. onCreateView inflates and
 * binds the view once and caches it, and init wires the list, carousel and listeners. initLOLInfo
 * starts a GetLOLInfoTask whose onPostExecute decides what to update from its load flag. With load
 * true the carousel data and the list are replaced; with load false the page is appended and
 * pageIndex advances. Banner clicks can open a web page, start a local screen, or download and
 * install an APK.
 */
package com.obrozo.fragement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.activity.InfoWebViewActivity;
import com.obrozo.activity.MatchActivity;
import com.obrozo.adapter.GameInfoAdapter;
import com.obrozo.bean.InfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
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

public class InfoLOLFragement extends Fragment {

    @BindView(R.id.banner)
    Banner banner;
    /**
     * Carousel image URLs, rebuilt in step with names and bannerList on every load-true response.
     */
    private List images = new ArrayList();
    /**
     * Last page appended to the list; it advances only after a load-more response succeeds and
     * resets to 1 on pull-to-refresh.
     */
    private int pageIndex = 1;
    private List<String> names = new ArrayList();
    private GameInfoAdapter gameInfoAdapter;
    @BindView(R.id.info_re)
    LRecyclerView info_re;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_tj_bg)
    LinearLayout layout_tj_bg;
    @BindView(R.id.tj_match_logo)
    ImageView icon_tj_match_logo;
    @BindView(R.id.text_tj_match_name)
    TextView text_tj_match_name;
    @BindView(R.id.text_match_time)
    TextView text_match_time;
    /**
     * Featured match from the last response with a non-empty name; until one arrives, clicks on
     * the match card do nothing.
     */
    private InfoBean.Match matchs;
    /**
     * Raw response body, written by doInBackground and read back in onPostExecute through this
     * shared field.
     */
    private String value;
    private boolean isFirstNet = false;
    LoadingDailog dialog;
    /**
     * Carousel entries in the same order as images, so a clicked carousel position indexes
     * straight into this list.
     */
    private List<InfoBean.Banner> bannerList;
    DownloadCircleDialog dialogProgress;
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // root is cached, so a view recreated for the same fragment reuses the inflated tree and
        // skips binding and init.
        if (root == null) {
            // The Dota2 layout is reused; its ids match the fields bound in
            // InfoLOLFragement_ViewBinding.
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            ButterKnife.bind(this,root);
            gameInfoAdapter = new GameInfoAdapter(getContext());
            init();
        }
        return root;
    }


    /**
     * 初始化
     */
    @SuppressLint("NewApi")
    private void init() {
        // execute() runs onPreExecute at once on this thread, but onPostExecute is posted to the
        // main thread later. That is why initBanner and setLister, run after initTask, finish
        // before the first response is handled.
        try {
            dialogProgress = new DownloadCircleDialog(getContext());
            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.lol_bg));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        try {
            //设置banner样式
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置标题集合
            banner.setBannerTitles(names);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // Also called after every load-true response, so the carousel restarts with the images
            // and titles that were just refilled.
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the progress dialog and saves the file under the external files directory, in the hldj
     * folder, named with the version from the newbet AppTools plus ".apk". installAPK rebuilds
     * that same path, so both must use the same folder and version source.
     */
    public void downloadApk(Context context, String url) {

            dialogProgress.show();
            String dicPath = getContext().getExternalFilesDir(null) + "/";
            String dirName = dicPath + "hldj";

            DownloadUtils.getInstance()
                    .download(url, dirName, com.obrozo.newbet.config.AppTools.getVersion(context) + ".apk", new DownloadUtils.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            dialogProgress.dismiss();
                            // The callback can arrive after the fragment has left its host;
                            // without a context it stops after dismissing the dialog.
                            if (getContext() == null) {
                                return;
                            }
                            installAPK(com.obrozo.newbet.config.AppTools.getVersion(getContext()));
                            Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onDownloading(ProgressInfo progressInfo) {
                            // Only the percentage is shown; the message text stops updating once
                            // progress reports finished.
                            dialogProgress.setProgress(progressInfo.getPercent());
                            if (!progressInfo.isFinish()) {
                                progressInfo.getSpeed();
                                dialogProgress.setMsg(progressInfo.getPercent() + "%");
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            dialogProgress.dismiss();
                            if (getContext() == null) {
                                return;
                            }
                            Toast.makeText(getContext(),"下载失败,请重试",Toast.LENGTH_LONG).show();
                        }
                    });
    }

    /**
     * 安装app
     *
     * @param version
     */
    private void installAPK(String version) {
        // Builds the same path as downloadApk, so a renamed folder or a different version string
        // would point at a file that was never written.
        String dirpath = getContext().getExternalFilesDir(null) + "/";
        String dirName = dirpath + "hldj";

        File apkFile = new File(dirName, version + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            //设置安装的路径 并且确定安装的文件类型
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        // The LRecyclerViewAdapter wraps the shared gameInfoAdapter; later responses change data
        // through gameInfoAdapter only.
        info_re.setAdapter(new LRecyclerViewAdapter(gameInfoAdapter));
        // Pull and load-more gestures belong to the surrounding SmartRefreshLayout, so the list's
        // own versions are turned off and its nested scrolling is disabled.
        info_re.setNestedScrollingEnabled(false);
        // 禁用下拉刷新
        info_re.setPullRefreshEnabled(false);
        // 禁用自动加载更多
        info_re.setLoadMoreEnabled(false);
    }

    private void initTask() {
        isFirstNet = true;
        // The first request uses load true, so it fills the carousel and replaces the list with
        // page 1 of 10 items.
        initLOLInfo(Config.lolId, 1, 10,true);
    }

    /**
     * 设置监听
     */
    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //轮播图点击
                if (-1 == AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                    return;
                }
                // targetType 1 opens a web page with the channel and app version added as query
                // parameters. Type 2 starts a local screen named by targetAndroid, and type 4
                // downloads the APK from Config.newsDownLoadUrl. Any other type does nothing.
                if (1 == bannerList.get(position).getTargetType()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), InfoWebViewActivity.class);
                    intent.putExtra("title", "消息详情");
                    intent.putExtra("url", bannerList.get(position).getTargetAndroid() + "?c=" + Config.channel + "&v=" + AppTools.getVersion(getContext()));
                    intent.putExtra("shareTitle", bannerList.get(position).getName());
                    intent.putExtra("imgUrl", bannerList.get(position).getPicUrl());
                    intent.putExtra("desc", bannerList.get(position).getName());
                    getContext().startActivity(intent);
                } else if (2 == bannerList.get(position).getTargetType()) {
                    try {
                        AppTools.startLocalActivity(getContext(), bannerList.get(position).getTargetAndroid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 最新版
                } else if (4 == bannerList.get(position).getTargetType()) {
                    downloadApk(getContext(), Config.newsDownLoadUrl);
                }
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (-1 == AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    pageIndex = 1;
                    initLOLInfo(Config.lolId, 1, 10, true);

                }
                // The refresh indicator is closed right away; the request keeps running and the
                // loading dialog covers it instead.
                refreshlayout.finishRefresh();
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (-1 == AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Asks for the page after pageIndex, which moves forward only in
                    // onPostExecute. If pageIndex is 1, page 2 is requested, and pageIndex becomes
                    // 2 only once that response is appended; a failed request leaves pageIndex at
                    // 1, so the next attempt asks for page 2 again.
                    initLOLInfo(Config.lolId, pageIndex + 1, 10, false);
                }
                refreshlayout.finishLoadMore();
            }
        });

        layout_tj_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchs == null) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("id",matchs.getId());
                intent.putExtra("name",matchs.getName());
                intent.putExtra("logo",matchs.getIcon());
                // The date extra joins the formatted start and end times with "~".
                intent.putExtra("date",com.obrozo.config.AppTools.getTime(matchs.getStartDate())+"~"+com.obrozo.config.AppTools.getTime(matchs.getEndDate()));
                intent.setClass(getContext(),MatchActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 获取lol资讯信息
     */
    public void initLOLInfo(String id, int page, int num, boolean load) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", Integer.valueOf(id));
            object.put("pageNum", page);
            object.put("pageSize", num);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetLOLInfoTask("/Api/GetNewsList", object.toString(), load).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the JSON body in infos to the path in opts off the main thread while a non-cancelable
     * loading dialog blocks the screen. The response is applied to the views on the main thread.
     */
    private class GetLOLInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetLOLInfoTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
                PostUtils post = new PostUtils();
                // On an exception value is set to null, and onPostExecute then skips every update.
                value = post.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
                Log.e("异常", "异常" + e.getMessage());
            }

            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try {

                // The dialog is dismissed first, so it closes even when the body is empty or the
                // code is not 0.
                dialog.dismiss();
                if(Tools.notEmpty(value)) {
                    JSONObject object = new JSONObject(value);
                    // Only code 0 is treated as success; the data member is then parsed with Gson
                    // into an InfoBean.
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        InfoBean infoBean = gson.fromJson((new JSONObject(value)).getString("data"), InfoBean.class);
                        // The carousel is rebuilt only on a first load or a refresh, never on a
                        // load-more.
                        if (load) {
                            Log.e("加载轮播图111", "加载轮播图111");
                            bannerList = infoBean.getActivePictureArr();
                            images.clear();
                            names.clear();
                            for (int i = 0; i < infoBean.getActivePictureArr().size(); i++) {
                                images.add(infoBean.getActivePictureArr().get(i).getPicUrl());
                                names.add(infoBean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();
                        }

                        if (load) {
                            Log.e("刷新数据", "刷新数据");
                            gameInfoAdapter.setItem(infoBean.getNewsArr());
                        } else {
                            Log.e("加载更多数据", "加载更多数据" + JSON.toJSON(infoBean.getNewsArr()));
                            gameInfoAdapter.setMoreItem(infoBean.getNewsArr());
                            // Incremented only after a successful append, so pageIndex always
                            // names the last page shown.
                            InfoLOLFragement.this.pageIndex++;
                        }

                        // The match card is hidden when the response has no featured match or its
                        // name is empty. Otherwise it is shown and its data is kept in matchs for
                        // the click handler.
                        if (infoBean.getHotMatchSpecial() == null) {
                            layout_tj_bg.setVisibility(View.GONE);
                        } else {
                            if (Tools.notEmpty(infoBean.getHotMatchSpecial().getName())) {
                                matchs = infoBean.getHotMatchSpecial();
                                layout_tj_bg.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(infoBean.getHotMatchSpecial().getIcon()).into(icon_tj_match_logo);
                                text_tj_match_name.setText(infoBean.getHotMatchSpecial().getName());
                                // Each date keeps only the text before its first space, so a value
                                // "D T" is shown as "D".
                                text_match_time.setText(infoBean.getHotMatchSpecial().getStartDate().split(" ")[0] + "~" + infoBean.getHotMatchSpecial().getEndDate().split(" ")[0]);
                            } else {
                                layout_tj_bg.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        int code = object.getInt("code");
                    }
                }
            } catch (Exception e) {
                // Any parse or view error is printed, and the dialog is dismissed again.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }




    /**
     * The view inflated on the first onCreateView, reused for the life of the fragment.
     */
    private View root;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root is detached from its old parent, so the next onCreateView can return it
        // to a new container without it already having a parent.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
