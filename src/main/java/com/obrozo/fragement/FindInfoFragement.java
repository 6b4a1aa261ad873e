/*
 * Shows a list of entries fetched from the server, with three icons whose clicks lead to login,
 * the menu, the shop or an APK download. onCreateView binds the views, builds the adapter and
 * calls init, which wires the icons and starts getFindInfo. findInfoTask then opens a loading
 * dialog, posts the request off the main thread, stores the reply in value, and in onPostExecute
 * sets up the list and fills the adapter. The download icon calls downloadApk, which shows
 * progress in a dialog and on success passes the saved file to installAPK.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.ShopActivity;
import com.obrozo.adapter.FindAdaper;
import com.obrozo.bean.FindBean;
import com.obrozo.config.AppData;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class FindInfoFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView info_re;
    @BindView(R.id.icon_qd)
    ImageView icon_qd;
    @BindView(R.id.icon_coin)
    ImageView icon_coin;
    @BindView(R.id.icon_down_load)
    ImageView icon_down_load;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_find, container, false);
        ButterKnife.bind(this, view);
        // The adapter is created before init because init starts the request whose onPostExecute
        // hands its data to findAdaper.
        findAdaper = new FindAdaper(getContext());
        init();
        return view;
    }

    private void init() {
        // A forecastSwitch of 0 hides the download icon and 1 shows it; any other value keeps the
        // visibility the layout gave it.
        if (Config.forecastSwitch==0){
            icon_down_load.setVisibility(View.GONE);
        }else if (1 == Config.forecastSwitch){
            icon_down_load.setVisibility(View.VISIBLE);
        }
        Glide.with(getContext()).load(Config.newsDownLoadImg).into(icon_down_load);
        // The progress dialog must exist before the download icon can be clicked, since
        // downloadApk shows it straight away.
        dialogProgress = new DownloadCircleDialog(getContext());
        icon_qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A uid of "-1" sends the user to LoginsActivity; any other uid opens the menu
                // through MainActivity.setMenu.
                if ("-1".equals(AppData.getUid())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginsActivity.class);
                    startActivity(intent);
                } else {
                    MainActivity.setMenu();
                }

            }
        });
        icon_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same uid check as the sign-in icon, but a known user goes to ShopActivity.
                if ("-1".equals(AppData.getUid())) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ShopActivity.class);
                    startActivity(intent);
                }
            }
        });
        icon_down_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(getContext(), Config.newsDownLoadUrl);
            }
        });
        getFindInfo(true);
    }

    DownloadCircleDialog dialogProgress;

    /**
     * Saves url into the app's external files folder under hldj, naming the file after the current
     * app version plus .apk (version 1.2 gives hldj/1.2.apk); the listener callbacks drive the
     * progress dialog.
     */
    public void downloadApk(Context context, String url) {
        dialogProgress.show();
        String sdCardDir = getContext().getExternalFilesDir(null) + "/";
        String savePath = sdCardDir + "hldj";
        DownloadUtils.getInstance().download(url, savePath, AppTools.getVersion(context) + ".apk", new DownloadUtils.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                // The dialog is dismissed before the context check so that it closes even when the
                // fragment is detached; installAPK and the toast both need a context.
                dialogProgress.dismiss();
                if (getContext() == null) {
                    return;
                }
                installAPK(AppTools.getVersion(getContext()));
                Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo infor) {
                dialogProgress.setProgress(infor.getPercent());
                Log.e("下载进度", "下载进度" + infor.getPercent());
                // The percent label changes only while the transfer is unfinished, while the
                // progress value is set on every call.
                if (!infor.isFinish()) {
                    long tran = infor.getSpeed();
                    dialogProgress.setMsg(infor.getPercent() + "%");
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

    /**
     * Rebuilds the same folder and version-based file name that downloadApk wrote to, so the two
     * must stay in step, then opens the package installer on that file.
     */
    private void installAPK(String newVersion) {
        String sdCardDir = getContext().getExternalFilesDir(null) + "/";
        String savePath = sdCardDir + "hldj";
        File apkFile = new File(savePath, newVersion + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 on, the file must be shared through a FileProvider content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", apkFile);
            // The read grant lets the installer open the content URI, and FLAG_ACTIVITY_NEW_TASK
            // is set on both branches.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

    private FindAdaper findAdaper;
    LoadingDailog dialog;

    /**
     * Wraps findAdaper in an LRecyclerViewAdapter with a vertical linear layout and turns off
     * pull-to-refresh, load-more and nested scrolling.
     */
    private void initAdapter() {
        info_re.setLayoutManager(new LinearLayoutManager(getContext()));
        info_re.setAdapter(new LRecyclerViewAdapter(findAdaper));
        info_re.setNestedScrollingEnabled(false);
        info_re.setPullRefreshEnabled(false);
        info_re.setLoadMoreEnabled(false);
    }

    /**
     * Raw server reply, written by doInBackground on a worker thread and read by onPostExecute on
     * the main thread.
     */
    private String value;

    /**
     * Sends a JSON body such as {"basicInfo": ...} to /Api/GetFindData; if building the body
     * throws, the error is printed and no task is started.
     */
    public void getFindInfo(boolean refresh) {
        try {
            JSONObject data = new JSONObject();
            data.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            new findInfoTask("/Api/GetFindData", data.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * opts holds the API path and infos the JSON body; every doInBackground path returns null, so
     * the reply travels back only through value.
     */
    private class findInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private findInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog ignores the back key and outside touches, so it stays open until
            // onPostExecute dismisses it.
            LoadingDailog.Builder builder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = builder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {

                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // initAdapter runs after every finished request and sets the layout manager and
                // adapter wrapper again before the data is applied.
                initAdapter();
                dialog.dismiss();
                Gson gson = new Gson();
                // Only code 0 parses the whole reply into FindBean and hands its data list to the
                // adapter; other codes leave the list unchanged, and a reply that is not JSON
                // throws into the catch, which dismisses the dialog.
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    FindBean findBean = gson.fromJson(value, FindBean.class);
                    findAdaper.setItem(findBean.getData());
                } else {
                    code = new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
}
