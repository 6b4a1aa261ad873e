/*
 * Hosts the app's main screen, which has five bottom tabs, each backed by a lazily created
 * fragment, plus a left sliding menu. onCreate binds the views, shows tab 0, builds the menu, may
 * open a splash screen, and starts a background request for init data. When that data arrives, it
 * fills static Config fields and can raise an upgrade dialog. From there, an APK is downloaded
 * into the app's external files directory and handed to the system installer. Static fields
 * mainActivity and slidingMenu let other classes open the menu, show a share dialog and share to
 * QQ or Qzone without holding a reference to this activity.
 */
package com.obrozo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.fragement.DaShenFragement;
import com.obrozo.fragement.FindInfoFragement;
import com.obrozo.fragement.MineMenuFragement;
import com.obrozo.fragement.MinesFragement;
import com.obrozo.fragement.NewBetFragement;
import com.obrozo.fragement.SelectInfoFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.newbet.activity.SplashFlashActivity;
import com.obrozo.newbet.bean.InitBean;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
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
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MainActivity extends SlidingFragmentActivity {

    /**
     * Request code for the splash activity; onActivityResult compares incoming results against it.
     */
    public static int sendSplashFlashCode = 1000;


    /**
     * Static so that setMenu and hideMenu can reach it. It is assigned in initSlidingMenu, so both
     * methods need onCreate to have run first.
     */
    public static SlidingMenu slidingMenu;


    private MineMenuFragement mineMenuFragement;

    @BindView(R.id.ll_info_container)
    LinearLayout ll_info_container;


    @BindView(R.id.ll_match_container)
    LinearLayout ll_match_container;

    @BindView(R.id.ll_bet_container)
    LinearLayout ll_bet_container;

    @BindView(R.id.ll_discover_container)
    LinearLayout ll_discover_container;

    @BindView(R.id.ll_dashen_container)
    LinearLayout ll_dashen_container;

    @BindView(R.id.iv_info_icon)
    ImageView iv_info_icon;
    @BindView(R.id.iv_match_icon)
    ImageView iv_match_icon;
    @BindView(R.id.iv_bet_icon)
    ImageView iv_bet_icon;
    @BindView(R.id.iv_discover_icon)
    ImageView iv_discover_icon;
    @BindView(R.id.iv_dashen_icon)
    ImageView iv_dashen_icon;

    /**
     * Tab fragments start null and are created the first time their tab is chosen in
     * onTabFragmentSelected. After that they are only hidden and shown, so each tab keeps its
     * state.
     */
    private SelectInfoFragement selectInfoFragement;
    private SelectMatchFragement selectMatchFragement;
    private NewBetFragement newBetFragement;
    private FindInfoFragement findInfoFragement;
    private DaShenFragement daShenFragement;
    private MinesFragement minesFragement;

    private List<Fragment> fragments;

    @BindView(R.id.right_layout)
    RelativeLayout right_layout;


    private String version;
    private String downloadUrl;
    private String gamelist;
    private String value;
    private String valuses;
    /**
     * Dialog and progress bar for the path through showDownloadDialog and downloadAPK.
     * mProgressBar is updated from mUpdateProgressHandler.
     */
    private Dialog mDownloadDialog;
    private ProgressBar mProgressBar;
    /**
     * Written by the download thread and read on the main thread when message 1 arrives. It holds
     * a whole percent from 0 to 100.
     */
    private int mProgress;
    private String mSavePath;
    /**
     * Checked before each read in downloadAPK's loop. Once true, the loop stops and message 2
     * (install) is never sent.
     */
    private boolean mIsCancel = false;

    private static Tencent mTencent;

    /**
     * Publishes the instance to the static field as soon as it is constructed. The static helpers
     * below use it as their Context.
     */
    public MainActivity() {
        mainActivity = this;
    }

    public static MainActivity mainActivity;

    /**
     * Progress dialog shared by downloadApk and downloadApks. It is created in onCreate before any
     * download can start.
     */
    DownloadCircleDialog dialogProgress;

    /**
     * The order matters here. setContentView must come before ButterKnife.bind so the bound views
     * exist, and showTabCheck(0) then needs those bound views. The first tab's container is
     * disabled because it is the current tab.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mains);
        ButterKnife.bind(this);

        initFragement();
        showTabCheck(0);
        ll_info_container.setEnabled(false);
        ll_match_container.setEnabled(true);
        ll_bet_container.setEnabled(true);
        ll_discover_container.setEnabled(true);
        StatusBarUtil.setTransparentBlacks(this);
        setLister();
        initSlidingMenu();
        initSplashAd();
        // Created before GetInitDatas. The init response can lead to downloadApks, which shows
        // this dialog.
        dialogProgress = new DownloadCircleDialog(this);
        GetInitDatas();
        initImageView();

    }

    /**
     * Posts a JSON body of the form {"basicInfo": ...} to /Api/GetInitData on a background task. A
     * failure while building the JSON is only printed, and then no request is sent.
     */
    public void GetInitDatas() {

        try {

            JSONObject data = new JSONObject();
            data.put("basicInfo", com.obrozo.newbet.config.AppTools.getbasicInfo(this));
            new GetInitDataTasks("/Api/GetInitData", data.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    升级版本
     */
    private void updateApks(String upgradeDesc, int type, String version) {
        // Shows the upgrade dialog for GetInitDataTasks. type 1 builds the dialog but never shows
        // it. type 2 lets the user close it. type 3 makes Cancel finish the activity. Confirming
        // starts downloadApks with Config.upgradeUrl.
        Dialog updataDialog = new Dialog(this, R.style.myDialog);
        updataDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        updataDialog.setContentView(view);
        TextView text_update_info = view.findViewById(R.id.text_update_info);
        TextView text_version = view.findViewById(R.id.version);
        LinearLayout layout_cancel = view.findViewById(R.id.layout_cancel);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);

        updataDialog.setCanceledOnTouchOutside(false);
        WindowManager m = this.getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        Window dialogWindow = updataDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 90% of the screen, so a 1080 px wide display gives (int)(1080 * 0.9) = 972 px.
        p.width = (int) (d.widthPixels * 0.9);   // 宽度设置为屏幕宽度的0.9
        dialogWindow.setAttributes(p);
        if (type != 1) {
            updataDialog.show();
        }
        text_version.setText("V" + version);
        text_update_info.setText(upgradeDesc);
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does nothing when type is 1. The dialog stays open, and with
                // setCanceledOnTouchOutside(false) a touch outside does not close it either.
                if (type == 3) {
                    finish();
                } else if (type == 2) {
                    updataDialog.dismiss();
                }

            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataDialog.dismiss();
                Log.e("下载链接", "下载链接" + Config.upgradeUrl);
                try {
                    downloadApks(MainActivity.this, Config.upgradeUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * 服务器开关开启时，根据启动参数打开闪屏页面
     */
    public void initSplashAd() {
        // The splash activity is launched only when forecastSwitch is 1 and the launch intent
        // carries a non-empty picUrl. Its picUrl, type and targetUrl extras are copied across.
        // When forecastSwitch is 0, nothing happens.
        if (1 == com.obrozo.config.Config.forecastSwitch) {
            String picUrl = getIntent().getStringExtra("picUrl");
            String type = getIntent().getStringExtra("type");
            String targetUrl = getIntent().getStringExtra("targetUrl");
            if (Tools.notEmpty(picUrl)) {
                Intent intent = new Intent();
                intent.putExtra("picUrl", picUrl);
                intent.putExtra("type", type);
                intent.putExtra("targetUrl", targetUrl);
                intent.setClass(this, SplashFlashActivity.class);
                // Started for a result, so that onActivityResult can react when the splash screen
                // returns result code 1001.
                startActivityForResult(intent, sendSplashFlashCode);
                // Passing 0 for both animations makes the switch to the splash screen happen
                // without a transition.
                overridePendingTransition(0, 0);
            }
        } else if (0 == com.obrozo.config.Config.forecastSwitch) {

        }
    }

    /**
     * 初始化Fragement
     */
    private void initFragement() {
        // Fills a list with one new instance of each of the five tab fragments. Tab switching uses
        // the separate per-tab fields, not this list.
        fragments = new ArrayList<>();
        fragments.add(new SelectInfoFragement());// 选手
        fragments.add(new SelectMatchFragement());// 赛事
        fragments.add(new DaShenFragement());//大神
        fragments.add(new NewBetFragement());//下注
        fragments.add(new FindInfoFragement());//发现

    }


    /**
     * Attaches MineMenuFragement as the content behind the main view, on the left side.
     */
    private void initSlidingMenu() {
        slidingMenu = getSlidingMenu();
        setBehindContentView(R.layout.fragement_menus);
        mineMenuFragement = new MineMenuFragement();

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.layout_navigationview, mineMenuFragement).commit();
        slidingMenu.setMode(SlidingMenu.LEFT);
        // TOUCHMODE_NONE stops swipes over the content from opening the menu. It opens only
        // through setMenu and closes through hideMenu.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        slidingMenu.setFadeDegree(0.35f);
        // 0.5 makes the menu behind scroll at half the speed of the content sliding over it. The
        // fade of 0.35 dims it while closed.
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setFadeEnabled(true);

    }


    /**
     * 下载APK并在成功后安装
     *
     * @param context
     * @param url
     */
    public void downloadApk(Context context, String url) {
        // Downloads into <external files dir>/hldj as "<version>.apk" and installs on success.
        // installAPK rebuilds the same path from the same getVersion call, so the two names must
        // stay in step.
        dialogProgress.show();
        String sdCardPath = getExternalFilesDir(null) + "/";
        final String savePath = sdCardPath + "hldj";
        DownloadUtils.getInstance().download(url, savePath, com.obrozo.newbet.config.AppTools.getVersion(context) + ".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                installAPK(com.obrozo.newbet.config.AppTools.getVersion(MainActivity.this));
                Toast.makeText(MainActivity.this, "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // getPercent is used both for the progress bar and, until the download finishes,
                // as the "NN%" text on the dialog.
                dialogProgress.setProgress(progressInfo.getPercent());
                Log.e("下载进度", "下载进度" + progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    progressInfo.getSpeed();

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
     * Same flow as downloadApk, but the file is saved as "<version>s.apk" and installed through
     * installAPKss, which adds the same suffix. It is reached by confirming the dialog in
     * updateApks.
     */
    public void downloadApks(Context context, String url) {
        dialogProgress.show();

        String sdCardPath = getExternalFilesDir(null) + "/";
        final String savePath = sdCardPath + "hldj";
        DownloadUtils.getInstance().download(url, savePath, com.obrozo.newbet.config.AppTools.getVersion(context) + "s" + ".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                installAPKss(com.obrozo.newbet.config.AppTools.getVersion(MainActivity.this));
                Toast.makeText(MainActivity.this, "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                dialogProgress.setProgress(progressInfo.getPercent());
                Log.e("下载进度", "下载进度" + progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    progressInfo.getSpeed();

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

    private void installAPK(String version) {
        String sdCardPath = getExternalFilesDir(null) + "/";
        String savePath = sdCardPath + "hldj";
        File apkFile = new File(savePath, version + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority has to match a FileProvider declared for this app, or getUriForFile
            // throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(this, "com.obrozo.hldj.fileprovider", apkFile);
            // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Differs from installAPK only in the "s" suffix on the file name, which matches what
     * downloadApks writes.
     */
    private void installAPKss(String version) {
        String sdCardPath = getExternalFilesDir(null) + "/";
        String savePath = sdCardPath + "hldj";
        File apkFile = new File(savePath, version + "s" + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.obrozo.hldj.fileprovider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Static entry point that opens the sliding menu. A uid of "-1" sends the user to
     * LoginsActivity instead. Otherwise the menu opens, and MineMenuFragement's static instance
     * refreshes its user info.
     */
    public static void setMenu() {

        String  uid = AppData.getUid();

        if ("-1".equals(uid)) {
            Intent intent = new Intent();
            intent.setClass(mainActivity, LoginsActivity.class);
            mainActivity.startActivity(intent);
        } else {
            slidingMenu.showMenu();
            MineMenuFragement.mineMenuFragement.refreshUserInfo();
        }
    }

    /**
     * toggle closes the menu if it is open and opens it if it is closed.
     */
    public static void hideMenu() {
        slidingMenu.toggle();
    }


    /**
     * The bet tab is hidden when forecastSwitch is 0 and shown when it is 1. For any other value
     * the layout's own visibility stays.
     */
    public void setLister() {
        if (com.obrozo.config.Config.forecastSwitch == 0) {//关闭
            ll_bet_container.setVisibility(View.GONE);
        } else if (1 == com.obrozo.config.Config.forecastSwitch) {//开启
            ll_bet_container.setVisibility(View.VISIBLE);
        }
        // Each tab click selects its index and disables only its own container. Tapping the
        // current tab again therefore does nothing, and every other tab stays clickable.
        ll_info_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabCheck(0);
                ll_info_container.setEnabled(false);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_dashen_container.setEnabled(true);
            }
        });
        ll_match_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabCheck(1);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(false);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_dashen_container.setEnabled(true);
            }
        });
        ll_bet_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabCheck(2);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(false);
                ll_discover_container.setEnabled(true);
                ll_dashen_container.setEnabled(true);
            }
        });
        ll_discover_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabCheck(3);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(false);
                ll_dashen_container.setEnabled(true);
            }
        });
        ll_dashen_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTabCheck(4);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
                ll_dashen_container.setEnabled(false);
            }
        });
    }


    /**
     * Updates the icons first and then swaps the fragment. Index 0 is info, 1 match, 2 bet, 3
     * discover and 4 dashen, in the same order as the listeners in setLister.
     */
    public void showTabCheck(int index) {
        Log.e("点击日志", "点击日志" + index);
        onTabViewSelectd(index);
        onTabFragmentSelected(index);
    }

    /**
     * 当底部的按钮被点击了，对应的图片要发生改变
     *
     * @param index
     */
    private void onTabViewSelectd(int index) {
        // Exactly one icon is selected per valid index. That selected state makes the
        // StateListDrawable from CreatPressedSelector show its selected image. An index outside 0
        // to 4 leaves the icons unchanged.
        switch (index) {
            case 0:
                iv_info_icon.setSelected(true);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_dashen_icon.setSelected(false);
                break;
            case 1:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(true);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_dashen_icon.setSelected(false);
                break;
            case 2:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(true);
                iv_discover_icon.setSelected(false);
                iv_dashen_icon.setSelected(false);
                break;
            case 3:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(true);
                iv_dashen_icon.setSelected(false);
                break;
            case 4:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                iv_dashen_icon.setSelected(true);
                break;
        }

    }

    /**
     * Reassigned on every tab switch, so they hold only the most recent transaction and manager.
     */
    FragmentTransaction transaction;
    FragmentManager fm;

    /**
     * Every case hides all existing tab fragments, then adds the chosen one on first use or shows
     * it later. For example, choosing tab 1 twice adds SelectMatchFragement once and then shows
     * it. Any other index commits an empty transaction.
     */
    public void onTabFragmentSelected(int index) {
        //获取fragment管理器
        fm = getSupportFragmentManager();
        //开启事务
        transaction = fm.beginTransaction();
        switch (index) {
            case 0:// 选手
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.fl_content_container, selectInfoFragement);
                } else {
                    transaction.show(selectInfoFragement);
                }
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:// 赛事
                hideFragment(transaction);
                if (selectMatchFragement == null) {
                    selectMatchFragement = new SelectMatchFragement();
                    transaction.add(R.id.fl_content_container, selectMatchFragement);
                } else {
                    transaction.show(selectMatchFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:// 下注页面
                hideFragment(transaction);
                if (newBetFragement == null) {
                    newBetFragement = new NewBetFragement();
                    transaction.add(R.id.fl_content_container, newBetFragement);
                } else {
                    transaction.show(newBetFragement);
                }
                break;
            case 3:// 发现
                hideFragment(transaction);
                if (findInfoFragement == null) {
                    findInfoFragement = new FindInfoFragement();
                    transaction.add(R.id.fl_content_container, findInfoFragement);
                } else {
                    transaction.show(findInfoFragement);
                }
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
            case 4:// 大神
                hideFragment(transaction);
                if (daShenFragement == null) {
                    daShenFragement = new DaShenFragement();
                    transaction.add(R.id.fl_content_container, daShenFragement);
                } else {
                    transaction.show(daShenFragement);
                }
                Log.e("MyMainActivity", "  大神 显示");
                break;
        }
        // commitAllowingStateLoss does not throw if a tab is switched after the activity has saved
        // its state. In that case the change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each null check skips tabs that have not been created yet, because hide needs a fragment
     * already added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (selectInfoFragement != null) {
            transaction.hide(selectInfoFragement);
        }
        if (selectMatchFragement != null) {
            transaction.hide(selectMatchFragement);
        }
        if (newBetFragement != null) {
            transaction.hide(newBetFragement);
        }
        if (findInfoFragement != null) {
            transaction.hide(findInfoFragement);

        }
        if (daShenFragement != null) {
            transaction.hide(daShenFragement);

        }

    }

    /**
     * Gives each tab icon a two-state drawable. The selected images come from the first resource
     * of each pair.
     */
    private void initImageView() {
        Log.e("返回值", "返回值" + com.obrozo.config.Config.forecastSwitch);
        iv_info_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.info_select, R.drawable.info_unselect));
        iv_match_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.match_select, R.drawable.match_unselect));
        iv_bet_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.bet_select, R.drawable.bet_unselect));
        iv_discover_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.icon_shop_select, R.drawable.icon_shop_unselect));
        iv_dashen_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.dashen_select, R.drawable.dashen_unselect));

    }


    /**
     * 创建选中/未选中两种状态的Drawable
     *
     * @param context
     * @param resPressedId
     * @param resNormalId
     * @return Drawable
     */
    public static Drawable CreatPressedSelector(Context context, int resPressedId, int resNormalId) {
        // Builds a drawable that shows resPressedId while the view is selected and resNormalId
        // otherwise.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = ContextCompat.getDrawable(context, resNormalId);
        Drawable pressed = ContextCompat.getDrawable(context, resPressedId);

        // The selected state must be added before the empty state set. StateListDrawable uses the
        // first entry that matches, and an empty set matches every state.
        bg.addState(new int[]{android.R.attr.state_selected},
                pressed);// 选中状态
        bg.addState(new int[]{},
                normal);// 默认状态
        // The fade calls exist only above API 10. Switching between the two images then
        // cross-fades over 400 ms.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // 3.0 出现的新的API，为selector的状态改变设置动画效果
            bg.setEnterFadeDuration(400);
            bg.setExitFadeDuration(400);
        }
        return bg;
    }


    /**
     * Upgrade dialog for the permission-based download path. Confirming asks for
     * WRITE_EXTERNAL_STORAGE, and the grant leads to showDownloadDialog. The type rules for
     * showing and cancelling are the same as in updateApks, but no width is set.
     */
    private void updateApk(String upgradeDesc, int type, String version) {
        Dialog updataDialog = new Dialog(this, R.style.myDialog);
        updataDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_updates, null);
        TextView text_update_info = view.findViewById(R.id.text_update_info);
        TextView text_version = view.findViewById(R.id.version);
        LinearLayout layout_cancel = view.findViewById(R.id.layout_cancel);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        updataDialog.setContentView(view);
        updataDialog.setCanceledOnTouchOutside(false);
        if (type != 1) {
            updataDialog.show();
        }
        text_version.setText("V" + version);


        text_update_info.setText(upgradeDesc);
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 3) {
                    finish();
                } else if (type == 2) {
                    updataDialog.dismiss();
                }
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updataDialog.dismiss();
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

    }

    /**
     * Opens a non-cancellable progress dialog and starts downloadAPK. mProgressBar must be
     * assigned here before the handler receives its first progress message.
     */
    protected void showDownloadDialog(Context context, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("下载中");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        mProgressBar = view.findViewById(R.id.id_progress);
        builder.setView(view);
        mDownloadDialog = builder.create();
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        downloadAPK(url);
    }

    /**
     * Builds the same "<version>.apk" install intent as installAPK, using the same FileProvider
     * authority.
     */
    private void installAPKs(String version) {
        String sdCardPath = getExternalFilesDir(null) + "/";
        String savePath = sdCardPath + "hldj";
        File apkFile = new File(savePath, version + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.obrozo.hldj.fileprovider", apkFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * Built on the thread that constructs the activity, so its messages run on that thread. That
     * is how downloadAPK's background work reaches views. Message 1 pushes mProgress to the bar.
     * Message 2 closes the dialog and installs the file.
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("下载进度条", "下载进度条" + mProgress);

                    mProgressBar.setProgress(mProgress);
                    break;
                case 2:
                    mDownloadDialog.dismiss();
                    // Uses the same getVersion as downloadAPK, so the file name it installs
                    // matches the one that was written.
                    installAPK(AppTools.getVersion(MainActivity.this));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Streams the URL on a new thread into "<version>.apk" under hldj, 1 KB at a time. Nothing
     * happens unless external storage is mounted.
     */
    private void downloadAPK(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                File apkFile = null;
                try {
                    if (Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {
                        String sdCardPath = getExternalFilesDir(null) + "/";
                        mSavePath = sdCardPath + "hldj";
                        Log.e("下载的路径", "下载的路径" + mSavePath);
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {
                            // mkdir creates only the last folder. It relies on the external files
                            // directory already existing.
                            dir.mkdir();
                        }

                        Log.e("下载链接111", "下载链接111" + url);
                        URL urls = new URL(url);
                        conn = (HttpURLConnection) urls.openConnection();
                        conn.connect();
                        is = conn.getInputStream();

                        // getContentLength returns -1 when the server sends no length. The percent
                        // is then left unchanged rather than divided by a bad length.
                        int length = conn.getContentLength();
                        apkFile = new File(mSavePath, AppTools.getVersion(MainActivity.this) + ".apk");
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        byte buf[] = new byte[1024];
                        while (!mIsCancel) {
                            int numRead = is.read(buf);
                            if (numRead < 0) {
                                // read returns -1 at end of stream. Only then is install message 2
                                // posted, and the loop ends.
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            count += numRead;
                            if (length > 0) {
                                // For example, 512000 of 1024000 bytes gives (512000f / 1024000) *
                                // 100 = 50. The float division keeps values below 1 from
                                // truncating to 0.
                                mProgress = (int) (((float) count / length) * 100);
                            }
                            // A progress message goes out for every 1 KB chunk. This happens
                            // before the chunk is written to disk.
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            fos.write(buf, 0, numRead);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                    // A failed download deletes the partial file, so the installer never gets a
                    // truncated APK.
                    if (apkFile != null) apkFile.delete();
                } finally {
                    // These closes also run after a normal finish or a failure. Closing a stream
                    // that is already closed has no effect, so doing it twice is harmless.
                    try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                    try { if (is != null) is.close(); } catch (Exception ignored) { }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }


    /**
     * @param permissions
     */
    private void requestPermission(String... permissions) {
        // Asks for the given permissions through AndPermission. Granting starts the download
        // dialog for downloadUrl. If the user has permanently denied them, the app settings screen
        // opens so they can be turned on there.
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    @TargetApi(23)
                    public void onAction(List<String> permissions) {
                        showDownloadDialog(MainActivity.this, downloadUrl);
                        Log.e("发现版本的数据", "下载url： " + downloadUrl);
                        dialog.dismiss();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            AndPermission.permissionSetting(MainActivity.this).execute();
                        }
                    }
                })
                .start();
    }


    LoadingDailog dialog;

    //获取初始化数据
    private class GetInitDataTasks extends AsyncTask {
        /**
         * Sends the init request off the main thread and applies the answer on the main thread.
         * Its URL path and JSON body come in through the constructor.
         */
        private String opts, infos;
        private boolean load;
        private String msg;

        private GetInitDataTasks(String url, String info) {
            this.opts = url;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils post = new PostUtils();
                // The raw response is stored in the outer field valuses, and onPostExecute reads
                // it from there.
                valuses = post.gettask(MainActivity.this, opts, infos);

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
                JSONObject j = new JSONObject(valuses);
                int codes = j.getInt("code");
                // Only code 0 counts as success. Then the about, activity, rules, recommend,
                // service and agent links, and the upgrade fields, are copied into static Config
                // fields for other screens to read.
                if (codes == 0) {
                    InitBean bean = new Gson().fromJson(valuses, InitBean.class);
                    Config.about = bean.getData().getAbout();
                    Config.activity = bean.getData().getActivity();
                    Config.playRules = bean.getData().getPlayRules();
                    Config.recommend = bean.getData().getRecommend();
                    Config.customerService = bean.getData().getCustomerService();
                    Config.agent = bean.getData().getAgent();
                    Config.agentDetail = bean.getData().getAgentDetail();

                    Config.upgradeVersion = bean.getData().getUpgradeVersion();
                    Config.upgradeDesc = bean.getData().getUpgradeDesc();
                    Config.upgradeUrl = bean.getData().getUpgradeUrl();

                    // Upgrade types 1, 2 and 3 all reach updateApks with their own type, which
                    // decides whether the dialog shows and what Cancel does. Any other type shows
                    // nothing.
                    if (bean.getData().getUpgradeType() == 1) {//升级版本
                        MainActivity.this.updateApks(bean.getData().getUpgradeDesc(), bean.getData().getUpgradeType(), bean.getData().getUpgradeVersion());
                    } else if (bean.getData().getUpgradeType() == 2) {//升级版本
                        MainActivity.this.updateApks(bean.getData().getUpgradeDesc(), bean.getData().getUpgradeType(), bean.getData().getUpgradeVersion());

                    } else if (bean.getData().getUpgradeType() == 3) {//升级版本
                        MainActivity.this.updateApks(bean.getData().getUpgradeDesc(), bean.getData().getUpgradeType(), bean.getData().getUpgradeVersion());

                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Every result is first passed to the QQ SDK, so share callbacks reach a BaseUiLister. After
     * that, a return from the splash screen with result code 1001 starts downloadApk for
     * Config.newsDownLoadUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiLister());
        // 闪屏页返回下载请求
        if (sendSplashFlashCode == requestCode && 1001 == resultCode) {
            downloadApk(this, com.obrozo.config.Config.newsDownLoadUrl);
        }
    }

    /**
     * Static so other classes can open it. It relies on mainActivity for its Context and window
     * manager. The dialog sits at the bottom, 95% of the screen wide and raised 20 px from the
     * edge, so a 1080 px display gives 1026 px.
     */
    public static void initShareView() {
        final Dialog shareDialog = new Dialog(mainActivity, R.style.myDialog);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.share_dialog, null);
        shareDialog.setContentView(view);
        LinearLayout layout_qq_share = view.findViewById(R.id.layout_qq_share);
        LinearLayout layout_qzone_share = view.findViewById(R.id.layout_qzone_share);
        LinearLayout layout_wx_share = view.findViewById(R.id.layout_wx_share);
        LinearLayout layout_wxpyq_share = view.findViewById(R.id.layout_wxpyq_share);
        LinearLayout layout_cancel = view.findViewById(R.id.layout_cancel);
        WindowManager m = mainActivity.getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.widthPixels * 0.95);
        p.y = 20;
        dialogWindow.setAttributes(p);
        shareDialog.show();
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        // The QQ and Qzone buttons close the dialog and share Config's title, description and URL.
        // The two remaining buttons only close it.
        layout_qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                shareQQ(com.obrozo.config.Config.shareTitle, com.obrozo.config.Config.shareDesc, com.obrozo.config.Config.shareUrl);
            }
        });
        layout_qzone_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
                shareQzone(com.obrozo.config.Config.shareTitle, com.obrozo.config.Config.shareDesc, com.obrozo.config.Config.shareUrl);
            }
        });
        layout_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        layout_wxpyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
    }

    /**
     * Shares a link card to QQ with a fixed image URL and app name. The result arrives in a new
     * BaseUiLister, which is also reached through onActivityResult.
     */
    public static void shareQQ(String title, String desc, String url) {

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        params.putString("imageUrl", "https://assets.example/app/app_logo.png");
        params.putString("appName", "示例应用");
        params.putString("cflag", "其它附加功能");
        mTencent.shareToQQ(mainActivity, params, new BaseUiLister());
    }

    /**
     * Qzone takes its image as a list of URLs under "imageUrl", not the single string that shareQQ
     * uses.
     */
    public static void shareQzone(String title, String desc, String url) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", url);
        final ArrayList<String> imgUrlList = new ArrayList<>();
        imgUrlList.add("https://assets.example/app/app_logo.png");
        params.putStringArrayList("imageUrl", imgUrlList);
        mTencent.shareToQzone(mainActivity, params, new BaseUiLister());
    }

    /**
     * Callback for QQ SDK calls. Only onComplete does anything.
     */
    public static class BaseUiLister implements IUiListener {

        @Override
        public void onComplete(Object o) {
            Log.e("分享数据", "分享数据" + o);
            try {
                // A toast is shown only if the reply is not valid JSON or has no integer "ret".
                // The value of ret itself is not checked.
                JSONObject j = new JSONObject(o.toString());

                j.getInt("ret");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mainActivity, "连接失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * The back key is handled here, before any view sees it. Each back event finishes the activity
     * and is consumed, so the super call is reached only for other keys.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Left empty, so the default behaviour does not run and does not finish the activity a second
     * time. Back handling lives in dispatchKeyEvent.
     */
    @Override
    public void onBackPressed() {

    }
}
