/*
 * Drives the account screen: it shows nickname, balance, level and version, and opens settings,
 * recharge, bet list, messages, agent and web pages from taps. onCreateView inflates and binds the
 * layout once, then init and setLister wire the views. onResume refreshes the message tip and
 * starts two AsyncTasks: one loads user data, copying agent status, betting ranges and level text
 * into static Config fields, and one checks tasks for a finished but unclaimed reward. The version
 * row compares the installed version with Config.upgradeVersion, downloads an APK through
 * DownloadUtils and hands it to the system installer through a FileProvider.
 */
package com.obrozo.newbet.fragement;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.AgentActivity;
import com.obrozo.newbet.activity.DLWebActivity;
import com.obrozo.newbet.activity.GetUserMessageActivity;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.RechargeActivity;
import com.obrozo.activity.SettingsActivity;
import com.obrozo.newbet.activity.UserBetListActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.config.WebTool;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.bean.TaskBean;
import com.obrozo.newproject.download.DownloadUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

/**
 * Fragment whose views are bound by ButterKnife in onCreateView, so no bound field may be touched
 * before that call.
 */
public class MineFragement extends Fragment {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_wh)
    TextView text_wh;
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;
    @BindView(R.id.layout_recharge)
    RelativeLayout layout_recharge;
    @BindView(R.id.layout_bet_list)
    RelativeLayout layout_bet_list;
    @BindView(R.id.layout_message)
    RelativeLayout layout_message;
    @BindView(R.id.layout_activity)
    RelativeLayout layout_activity;
    @BindView(R.id.layout_rules)
    RelativeLayout layout_rules;
    @BindView(R.id.layout_about)
    RelativeLayout layout_about;
    @BindView(R.id.layout_tj)
    LinearLayout layout_tj;
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.text_nickname)
    TextView text_nickname;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_level)
    TextView text_level;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.layout_version)
    RelativeLayout layout_version;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.icon_message_red_tip)
    ImageView icon_message_red_tip;
    @BindView(R.id.icon_version_red_tip)
    ImageView icon_version_red_tip;
    /**
     * Stays null until the first GetUserData response with code 0, so the settings row ignores
     * taps until then.
     */
    private UserBean userBean;
    /**
     * Shared with UserAgentApplyTask, which stores its server response here and reads it back in
     * onPostExecute.
     */
    private String value;
    /**
     * Reassigned by every constructor call, so it holds the most recently created instance.
     */
    public static MineFragement mineFragement;
    @BindView(R.id.icon_activity_red_tip)
    ImageView icon_activity_red_tip;
    /**
     * Cached root view: once set, later onCreateView calls return it without inflating, binding or
     * adding listeners again.
     */
    public View view;
    LoadingDailog dialog;

    public MineFragement() {
        mineFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds the UI, so listeners and dialogProgress are created once per
        // fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_mine, container, false);
            ButterKnife.bind(this, view);
            init();
            setLister();
            // downloadApk shows this dialog, so a download may only start after onCreateView has
            // run.
            dialogProgress = new DownloadCircleDialog(getContext());
        }
        return view;
    }


    private void init() {
        version.setText("v " + AppTools.getVersion(getContext()));
        // "-1" means the messages were opened (the message row stores it). Any other value, null
        // included, shows the red dot.
        if ("-1".equals(AppData.getMessageTip())) {
            icon_message_red_tip.setVisibility(View.GONE);
        } else {
            icon_message_red_tip.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Removes the dots and compares the rest as numbers. For example, "1.0.2" becomes 102 and
     * "1.0.3" becomes 103; 102 < 103, so the upgrade dot shows. Both strings must be digits once
     * the dots are gone, or the BigDecimal constructor throws.
     */
    public void setView() {
        BigDecimal currentVersion = new BigDecimal(AppTools.getVersion(getContext()).replace(".", ""));
        BigDecimal latestVersion = new BigDecimal(Config.upgradeVersion.replace(".", ""));
        if (currentVersion.compareTo(latestVersion) < 0) {
            icon_version_red_tip.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE, so the row keeps its layout space either way.
            icon_version_red_tip.setVisibility(View.INVISIBLE);
        }
    }

    DownloadCircleDialog dialogProgress;

    /**
     * Saves the file under the app-specific external files directory in a "hldj" folder, names it
     * after the installed version, and installs it on success. Progress and result are shown in
     * dialogProgress and toasts.
     */
    public void downloadApk(Context mContext, String url) {
        dialogProgress.show();
        String rootPath = getContext().getExternalFilesDir(null) + "/";
        String mSavePath = rootPath + "hldj";
        // The file name comes from the installed version, and installAPK rebuilds the same path
        // from the same call, so the two must stay in step.
        DownloadUtils.getInstance().download(url, mSavePath, AppTools.getVersion(getContext()) + ".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialogProgress.dismiss();
                installAPK(AppTools.getVersion(getContext()));
                Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progress) {
                // The bar always takes the percent; the text label changes only while the download
                // is unfinished.
                dialogProgress.setProgress(progress.getPercent());
                if (!progress.isFinish()) {
                    progress.getSpeed();
                    dialogProgress.setMsg(progress.getPercent() + "%");
                }
            }

            @Override
            public void onDownloadFailed() {
                // On failure the dialog closes and nothing is installed; the user can tap the
                // version row to try again.
                dialogProgress.dismiss();
                Toast.makeText(getContext(), "下载失败,请重试", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void setLister() {
        // The root view must be focusable in touch mode to receive key events through
        // backlistener.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(backlistener);
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.hideMenu();
            }
        });
        layout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User data has not loaded yet, so there is nothing to pass to settings.
                if (userBean == null) {
                    return;
                }
                Intent i = new Intent();
                i.setClass(getContext(), SettingsActivity.class);
                i.putExtra("birthday", userBean.getData().getBirthday());
                i.putExtra("realName", userBean.getData().getRealityName());
                i.putExtra("mobile", userBean.getData().getMobile());
                startActivity(i);
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getContext(), RechargeActivity.class);
                startActivity(i);
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getContext(), UserBetListActivity.class);
                startActivity(i);
            }
        });
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getContext(), GetUserMessageActivity.class);
                startActivity(i);
                // Stores the "seen" marker that init and onResume check, so the dot is hidden the
                // next time the fragment resumes.
                AppData.setMessagetip("-1");
            }
        });
        layout_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_activity));
                // Query parameters are appended with "&": user id, device IMEI and login token.
                // The other web rows below send id and IMEI but no token.
                i.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()) + "&token=" + AppData.getToken());
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_play_rule));
                i.putExtra("url", Config.playRules + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_about));
                i.putExtra("url", Config.about + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_tj));
                // Same pattern as the other web rows, plus a fixed "c" parameter.
                i.putExtra("url", Config.recommend + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()) + "&c=HLDJ7000");
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isAgent 2 it only shows the text_dlytj tip, the same tip UserAgentApplyTask
                // shows when it sets 2. With 1 it opens AgentActivity. Any other value opens the
                // agent web page in DLWebActivity.
                if (2 == Config.isAgent) {
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));

                } else if (1 == Config.isAgent) {
                    Intent i = new Intent();
                    i.setClass(getContext(), AgentActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent();
                    i.putExtra("title", getContext().getResources().getString(R.string.agent_text));
                    i.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                    i.setClass(getContext(), DLWebActivity.class);
                    startActivity(i);
                }
            }
        });
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_kf));
                // Here the values go in as path segments: user id, name, then IMEI.
                i.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + AppData.getNames() + "/" + AppTools.getIMEI(getContext()));
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("title", getContext().getResources().getString(R.string.text_level_info));
                // Config.levelDesc is replaced by each successful user-data load; before that it
                // holds whatever Config starts with.
                i.putExtra("url", Config.levelDesc);
                i.setClass(getContext(), WebActivity.class);
                startActivity(i);
            }
        });
        layout_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same digit comparison as setView: an older install downloads Config.upgradeUrl,
                // an equal or newer one gets a success dialog.
                BigDecimal currentVersion = new BigDecimal(AppTools.getVersion(getContext()).replace(".", ""));
                BigDecimal latestVersion = new BigDecimal(Config.upgradeVersion.replace(".", ""));
                if (currentVersion.compareTo(latestVersion) < 0) {
                    downloadApk(getContext(), Config.upgradeUrl);
                } else {
                    AppTools.setSucDialog(getContext(), "太棒了，您的版本是最新的");
                }
            }
        });
    }

    private Dialog mDownloadDialog;
    private boolean mIsCancel = false;
    private String mSavePath;
    private ProgressBar mProgressBar;
    private int mProgress;

    /**
     * Builds a centred upgrade dialog sized from MainActivity's display metrics. upgradeType 1
     * never shows it. Cancel closes it only when the type is 2. Confirm closes it and asks for
     * storage write permission, which leads on to showDownloadDialog.
     */
    private void updateApk(String updateInfo, final int upgradeType, String versions) {
        final Dialog updataDialog = new Dialog(getContext(), R.style.myDialog);
        updataDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View updataView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        TextView upgradeInfo = updataView.findViewById(R.id.text_update_info);
        TextView version = updataView.findViewById(R.id.version);
        LinearLayout cancel = updataView.findViewById(R.id.layout_cancel);
        LinearLayout sure = updataView.findViewById(R.id.layout_sure);
        updataDialog.setContentView(updataView);
        updataDialog.setCanceledOnTouchOutside(false);
        WindowManager windowManager = MainActivity.mainActivity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = updataDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // For example, on a 1080x1920 screen the dialog is 1026 px wide and 960 px tall.
        params.width = (int) (dm.widthPixels * 0.95);
        params.height = (int) (dm.heightPixels * 0.5);
        dialogWindow.setAttributes(params);
        // The views are filled in after show(); the texts still appear because they are set on the
        // same UI thread before the next draw.
        if (upgradeType != 1) {
            updataDialog.show();
        }
        version.setText("V" + versions);
        upgradeInfo.setText(updateInfo);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any type other than 2, cancel does nothing, so the dialog cannot be closed
                // by cancel or by touching outside it.
                if (upgradeType == 2) {
                    updataDialog.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataDialog.dismiss();
                requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    /**
     * Builds a non-cancelable AlertDialog around dialog_progress and keeps the dialog and its bar
     * in mDownloadDialog and mProgressBar.
     */
    protected void showDownloadDialog(Context mContext, String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.text_download));
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_progress, null);
        mProgressBar = v.findViewById(R.id.id_progress);
        builder.setView(v);
        mDownloadDialog = builder.create();
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        Tools.notEmpty(realUrl);
    }

    private void installAPK(String versions) {
        String rootPath = getContext().getExternalFilesDir(null) + "/";
        String mSavePath = rootPath + "hldj";
        File apkFile = new File(mSavePath, versions + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", apkFile);
            // The install screen is started with NEW_TASK, as it runs in another app's activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

    private String realUrl;
    private String downloadUrl;

    /**
     * Asks WebTool to resolve the redirect for strUrl on MainActivity; the callback stores the
     * final address in realUrl and starts downloadApk with it.
     */
    private String getUrl(String strUrl) {
        WebTool.GetRedirectUrl(MainActivity.mainActivity, strUrl, new WebTool.CallBackUrl() {
            @Override
            public void F(String url) {
                realUrl = url;
                downloadApk(getContext(), realUrl);
                Log.e("获取最终地址", "获取最终地址" + url);

            }
        });

        return realUrl;
    }

    /**
     * Uses AndPermission: on grant it opens the download dialog. On denial it opens the system
     * permission settings only if a permission was denied with "don't ask again".
     */
    private void requestPermissions(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.M)
                    public void onAction(List<String> permissions) {
                        showDownloadDialog(getContext(), downloadUrl);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
                            AndPermission.permissionSetting(getContext()).execute();
                        }
                    }
                })
                .start();
    }

    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }
            return false;
        }
    };


    /**
     * Posts {"basicInfo": ...} to /Api/GetUserData on a background thread. Errors while building
     * the JSON are printed and no request is sent.
     */
    public void getUserData() {
        JSONObject j;
        try {
            j = new JSONObject();
            j.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetUserInfoTask("/Api/GetUserData", j.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Needs a parsed bean whose data is not null. The balance is also stored in AppData, which
     * other screens can read without waiting for this request.
     */
    private void refresh(UserBean userBean) {
        text_wh.setText(AppTools.getWH(getContext()));
        text_nickname.setText(userBean.getData().getName());
        text_money.setText(userBean.getData().getBalance());
        text_level.setText(String.valueOf(userBean.getData().getLevel()));
        AppData.setBalance(userBean.getData().getBalance());

    }


    /**
     * Runs on every return to the fragment, so the message dot, user data and activity dot are
     * rebuilt each time it becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("刷新界面", "刷新界面" + AppData.getMessageTip());
        if ("-1".equals(AppData.getMessageTip())) {
            icon_message_red_tip.setVisibility(View.GONE);
        } else {
            icon_message_red_tip.setVisibility(View.VISIBLE);
        }
        getUserData();
        getUserTask();
    }


    /**
     * The raw response is kept in the task's own value field because doInBackground returns null.
     * onPostExecute then parses it on the UI thread.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts, value;
        private String infos;

        private GetUserInfoTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Any exception, such as a null response, bad JSON or a malformed range, is caught
                // here. It leaves userBean and the Config fields as they were.
                Log.e("获取用户信息", "获取用户信息" + value);
                Gson gson = new Gson();
                JSONObject j = new JSONObject(value);
                if (0 == j.getInt("code")) {
                    userBean = gson.fromJson(value, UserBean.class);
                    Config.mobile = userBean.getData().getMobile();
                    Config.birthday = userBean.getData().getBirthday();

                    Config.isAgent = userBean.getData().getIsAgent();
                    // Each range is a "min-max" string. For example, "10-5000" splits into min 10
                    // and max 5000. A value with no "-" throws, and fields assigned before it keep
                    // their new values.
                    Config.minBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[0]);
                    Config.maxBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[1]);
                    Config.minPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[0]);
                    Config.maxPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[1]);
                    // For the pass-sum range, index 1 goes to the max field and index 0 to the min
                    // field.
                    Config.bettingMoneyPassMax = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[1]);
                    Config.bettingMoneyPassMin = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[0]);

                    Config.levelDesc = userBean.getData().getLevelDesc();
                    refresh(userBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts an agent application. Code 0 sets Config.isAgent to 2, so later taps on the agent row
     * show the pending tip instead of the form.
     */
    private class UserAgentApplyTask extends AsyncTask {
        private String opts;
        private String infos;

        private UserAgentApplyTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                Log.e("获取用户信息", "获取用户信息" + value);
                JSONObject j = new JSONObject(value);
                if (0 == j.getInt("code")) {
                    Config.isAgent = 2;
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends qq, webSite and memo with basicInfo to /Api/UserAgentApply. Its result only changes
     * Config.isAgent and shows a tip.
     */
    public void UserAgentApply(String qq, String webSite, String memo) {
        JSONObject j;
        try {
            j = new JSONObject();
            j.put("qq", qq);
            j.put("webSite", webSite);
            j.put("memo", memo);
            j.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new UserAgentApplyTask("/Api/UserAgentApply", j.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's tasks and decides whether the activity row gets a red dot.
     */
    private class UserTask extends AsyncTask {
        private String opts, value;
        private String infos;

        private UserTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                Log.e("获取用户的任务信息", "获取用户的任务信息" + value);
                // Hidden first, so the dot shows only if the current response contains a
                // qualifying entry.
                icon_activity_red_tip.setVisibility(View.INVISIBLE);
                JSONObject j = new JSONObject(value);
                if (0 == j.getInt("code")) {
                    Gson gson = new Gson();
                    TaskBean taskBean = gson.fromJson(value, TaskBean.class);
                    // For example, an entry with finish "3", total "3" and state "0" passes, since
                    // 3 >= 3 and the state is unclaimed. The break leaves only the inner loop, so
                    // each task's entries are checked in turn.
                    for (int i = 0; i < taskBean.getData().size(); i++) {
                        for (int j1 = 0; j1 < taskBean.getData().get(i).getInfo().size(); j1++) {
                            // first finished (finish >= total) but unclaimed entry of this task
                            if ((new BigDecimal(taskBean.getData().get(i).getInfo().get(j1).getFinish()).compareTo(new BigDecimal(taskBean.getData().get(i).getInfo().get(j1).getTotal())) >= 0)
                                    && "0".equals(taskBean.getData().get(i).getInfo().get(j1).getState())) {
                                Log.e("已完成未领取", "已完成未领取");
                                // A finish of "0" or "0.00" against a total of 0 passes the
                                // comparison but must not raise the dot. The match is by string,
                                // so other forms of zero still pass.
                                if (!"0".equals(taskBean.getData().get(i).getInfo().get(j1).getFinish())
                                        && !"0.00".equals(taskBean.getData().get(i).getInfo().get(j1).getFinish())) {
                                    icon_activity_red_tip.setVisibility(View.VISIBLE);
                                }
                                break;

                            }


                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts {"basicInfo": ...} to /Api/GetUserTaskResponse. onResume calls it right after
     * getUserData, and the two tasks finish in any order.
     */
    public void getUserTask() {
        JSONObject j;
        try {
            j = new JSONObject();
            j.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new UserTask("/Api/GetUserTaskResponse", j.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
