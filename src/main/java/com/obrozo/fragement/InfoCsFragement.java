/*
 * Shows a news screen for one game id: a banner carousel, an optional featured-match card and a
 * paged news list, all filled from POSTs to "/Api/GetNewsList". onCreateView inflates, binds and
 * initialises once, then reuses the cached root. Each request runs in a GetCsTask, whose
 * onPostExecute parses the reply into an InfoBean and, for a first page, refills the shared images
 * and names lists before restarting the banner. Refresh resets pageIndex to 1, load-more
 * increments it, and a failed load-more reply rolls it back. Banner taps open a web page, open a
 * local screen, or download and install an APK.
 */
package com.obrozo.fragement;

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
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class InfoCsFragement extends Fragment {

    @BindView(R.id.banner)
    Banner banner;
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
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;
    /**
     * Progress dialog for downloadApk; it is created in init, so a download must not start before
     * init has run.
     */
    DownloadCircleDialog dialogProgress;
    /**
     * Raw response body, written by doInBackground and read back by onPostExecute; it is null
     * after a request that threw.
     */
    private String value;
    /**
     * Picture URLs passed to the banner as this same list object in initBanner; they are cleared
     * and refilled in place on each first-page reply and stay index-aligned with names and
     * bannerList.
     */
    private List images = new ArrayList<>();
    /**
     * Current news page: starts at 1, is reset by refresh, incremented by load-more and
     * decremented again when a load-more reply has a non-zero code.
     */
    private int pageIndex = 1;
    private List<String> names = new ArrayList<>();
    LoadingDailog dialog;
    private GameInfoAdapter gameInfoAdapter;
    /**
     * Banner entries from the last first-page reply; OnBannerClick indexes into it by carousel
     * position, so it is null until that reply arrives.
     */
    private List<InfoBean.Banner> bannerList;
    /**
     * Featured match behind the card; it is set only when the reply carries a non-empty name, and
     * card clicks are ignored while it is null.
     */
    private InfoBean.Match matchs;

    /**
     * Cached inflated view, so a recreated view hierarchy reuses the same views without re-running
     * init or requesting the data again.
     */
    private View root;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Only the first call inflates, binds and loads; later calls return the cached root, which
        // onDestroyView detached from its old parent.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_info_dota2, container, false);
            ButterKnife.bind(this, root);
            gameInfoAdapter = new GameInfoAdapter(getContext());
            init();
        }
        return root;
    }

    private void init() {
        try {
            // Any exception stops the remaining steps, e.g. a failure in initAdapter means no
            // request is sent and no listeners are installed.
            dialogProgress = new DownloadCircleDialog(getContext());
            initAdapter();
            initTask();
            initBanner();
            setLister();
            tj_bg.setBackground(getResources().getDrawable(R.drawable.csgo_bg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the carousel settings and starts it; it runs once from init with empty lists and
     * again after each first-page reply, so the banner shows the refilled images and names.
     */
    private void initBanner() {
        try {
            banner.setBannerStyle(5);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置标题集合（当banner样式有显示title时）
            banner.setBannerTitles(names);
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            //设置轮播图片间隔时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads into <external files dir>/hldj/<app version>.apk while dialogProgress shows the
     * percentage; on success installAPK opens that same path. The context argument only supplies
     * the version for the file name.
     */
    public void downloadApk(Context context, final String url) {
        //开始下载
        dialogProgress.show();
        String baseDir = getContext().getExternalFilesDir(null) + "/";
        String dirPath = baseDir + "hldj";
        //开始下载执行方法
        DownloadUtils.getInstance().download(url, dirPath, AppTools.getVersion(context) + ".apk",
                new DownloadUtils.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        dialogProgress.dismiss();
                        // The download can end after the fragment is detached, when getContext()
                        // returns null; returning here skips the install and the toast in that
                        // case.
                        if (getContext() == null) {
                            return;
                        }
                        installAPK(AppTools.getVersion(getContext()));
                        Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onDownloading(ProgressInfo progress) {
                        dialogProgress.setProgress(progress.getPercent());
                        // While the download is unfinished the message mirrors the bar, e.g. 42
                        // percent shows "42%".
                        if (!progress.isFinish()) {
                            progress.getSpeed();
                            dialogProgress.setMsg(progress.getPercent() + "%");
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        dialogProgress.dismiss();
                        if (getContext() == null) {
                            return;
                        }
                        Toast.makeText(getContext(), "下载失败,请重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    //安装apk
    private void installAPK(String version) {

        // Rebuilds the path used by downloadApk; both must use the same directory and
        // version-based name, or the installer is pointed at a file that does not exist.
        String baseDir = getContext().getExternalFilesDir(null) + "/";
        String dirPath = baseDir + "hldj";
        File file = new File(dirPath, version + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 判断是否低于Android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android 7.0以上要使用FileProvider
            Uri contentUri = FileProvider.getUriForFile(
                    getContext(), "com.obrozo.hldj.fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older releases accept the plain file URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        this.startActivity(intent);
    }

    /**
     * The list's own pull-refresh and load-more are turned off, so only the SmartRefreshLayout
     * listeners from setLister drive refreshing and paging.
     */
    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        info_re.setAdapter(new LRecyclerViewAdapter(gameInfoAdapter));
        info_re.setNestedScrollingEnabled(false);
        // 禁用下拉刷新功能并且禁用加载更多功能
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    private void initTask() {
        // Requests page 1 of size 10 with load set to true, so the reply also fills the banner and
        // replaces the list.
        initCsInfo(Config.csgoId, 1, 10, true);
    }

    private void setLister() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A checkNet result of -1 is treated as having no network, and the tap does
                // nothing beyond the toast.
                if (-1 == com.obrozo.config.AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();
                } else {
                    // Target type 1 opens the target URL in InfoWebViewActivity with the channel
                    // and app version appended as c and v, giving
                    // "<target>?c=<channel>&v=<version>"; type 2 hands the target to
                    // startLocalActivity; type 4 downloads Config.newsDownLoadUrl; any other type
                    // does nothing.
                    if (1 == bannerList.get(position).getTargetType()) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), InfoWebViewActivity.class);
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("url", bannerList.get(position).getTargetAndroid() + "?c=" + com.obrozo.config.Config.channel + "&v=" + com.obrozo.config.AppTools.getVersion(getContext()));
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
                if (-1 == com.obrozo.config.AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();

                } else {
                    pageIndex = 1;
                    initCsInfo(Config.csgoId, pageIndex, 10, true);
                }
                // The header closes as soon as the task is started, not when the reply arrives;
                // the task's loading dialog covers the wait.
                refreshLayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (-1 == com.obrozo.config.AppTools.checkNet(getContext())) {
                    Toast.makeText(getContext(), "无法连接网络", Toast.LENGTH_LONG).show();

                } else {
                    // The page is advanced before the request; GetCsTask decrements it when the
                    // server answers with a non-zero code, so the next load-more asks for the same
                    // page again.
                    pageIndex++;
                    initCsInfo(Config.csgoId, pageIndex, 10, false);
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
                // Both ends of the range go through AppTools.getTime and are joined with "~".
                intent.putExtra("date",com.obrozo.config.AppTools.getTime(matchs.getStartDate())+"~"+com.obrozo.config.AppTools.getTime(matchs.getEndDate()));
                intent.setClass(getContext(),MatchActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Builds the body {id, pageNum, pageSize, basicInfo} and starts a GetCsTask with isFrist as
     * its load flag. The id must parse as an integer; otherwise Integer.valueOf throws, the
     * exception is only printed and no request is sent.
     */
    public void initCsInfo(String id, int pageNum, int pageSize, boolean isFrist) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", Integer.valueOf(id));
            json.put("pageNum", pageNum);
            json.put("pageSize", pageSize);
            json.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            new GetCsTask("/Api/GetNewsList", json.toString(), isFrist).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable loading dialog, posts infos (the JSON body) to the path in opts off
     * the main thread, then applies the reply on the main thread. When load is true the list and
     * banner are replaced; when false a page is appended.
     */
    private class GetCsTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;


        private GetCsTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is neither cancelable nor dismissed by outside taps, so it stays until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                PostUtils post = new PostUtils();
                // The result is kept in the fragment's value field; onPostExecute reads that field
                // rather than its argument.
                value = post.gettask(getContext(), opts, infos);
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
                // A null or empty reply only closes the dialog. Otherwise the reply carries "code"
                // and "data", and code 0 means success.
                if (Tools.notEmpty(value)) {
                    JSONObject json = new JSONObject(value);
                    if (json.getInt("code") == 0) {
                        Gson gson = new Gson();
                        InfoBean bean = gson.fromJson(new JSONObject(value).getString("data"), InfoBean.class);
                        Log.e("轮播图", "轮播图" + JSON.toJSON(bean));
                        // Only first-page replies rebuild the banner; images and names are
                        // refilled in place because the banner holds these same list objects.
                        if (load) {
                            bannerList = bean.getActivePictureArr();
                            images.clear();
                            names.clear();
                            for (int i = 0; i < bean.getActivePictureArr().size(); i++) {
                                images.add(bean.getActivePictureArr().get(i).getPicUrl());
                                names.add(bean.getActivePictureArr().get(i).getName());
                            }
                            initBanner();
                        }
                        // The card is hidden when the featured match is missing or has an empty
                        // name, so its click listener only acts on a match that is shown.
                        if (bean.getHotMatchSpecial() == null) {
                            layout_tj_bg.setVisibility(View.GONE);
                        } else {
                            if (Tools.notEmpty(bean.getHotMatchSpecial().getName())) {
                                matchs = bean.getHotMatchSpecial();
                                layout_tj_bg.setVisibility(View.VISIBLE);
                                Glide.with(getContext()).load(bean.getHotMatchSpecial().getIcon()).into(icon_tj_match_logo);
                                text_tj_match_name.setText(bean.getHotMatchSpecial().getName());
                                // Each timestamp is cut at its first space, so a value holding a
                                // date and a time separated by a space shows only the date part.
                                text_match_time.setText(bean.getHotMatchSpecial().getStartDate().split(" ")[0] + "~" + bean.getHotMatchSpecial().getEndDate().split(" ")[0]);
                            } else {
                                layout_tj_bg.setVisibility(View.GONE);
                            }
                        }
                        // setItem replaces the list contents; setMoreItem appends the new page
                        // after them.
                        if (load) {
                            gameInfoAdapter.setItem(bean.getNewsArr());
                        } else {
                            gameInfoAdapter.setMoreItem(bean.getNewsArr());
                        }
                    } else {
                        new JSONObject(value).getInt("code");
                        // Only a load-more failure rolls pageIndex back, since a first page is
                        // always requested as page 1.
                        if (!load) {
                            pageIndex--;
                        }
                        Toast.makeText(getContext(), "加载失败", Toast.LENGTH_LONG).show();
                    }

                }
            } catch (Exception e) {
                // A parse or view error is printed and the dialog closed; the list, banner and
                // pageIndex stay as they were.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }


    /**
     * The cached root is reused by the next onCreateView, and adding a view that still has a
     * parent throws IllegalStateException, so it is detached from its old container here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
//        rootView判空，否则第二次启动会crash
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }

    }
}
