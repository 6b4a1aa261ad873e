/*
 * Shows the player's account menu: name, balance, level, app version, and entries that open
 * settings, recharge, bet history, messages, and web pages for activities, rules, recommendations,
 * agents and customer service. Each resume posts a user-data request on a background task; on a
 * success code it stores limits and flags in Config and refreshes the text fields, and the
 * settings and agent entries depend on what was stored. A download entry fetches an update APK
 * with a progress dialog and hands it to the system installer. UserAgentApply posts an agent
 * application whose success changes Config.isAgent.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.SettingsActivity;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.AgentActivity;
import com.obrozo.newbet.activity.DLWebActivity;
import com.obrozo.newbet.activity.GetUserMessageActivity;
import com.obrozo.newbet.activity.RechargeActivity;
import com.obrozo.newbet.activity.UserBetListActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MinesFragement extends Fragment {
    public View view;
    /**
     * Created once in onCreateView, so downloadApk relies on the view having been created first.
     */
    DownloadCircleDialog dialogProgress;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.text_level)
    TextView text_level;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;
    @BindView(R.id.layout_tj)
    LinearLayout layout_tj;
    @BindView(R.id.layout_download)
    RelativeLayout layout_download;
    @BindView(R.id.layout_rules)
    RelativeLayout layout_rules;
    @BindView(R.id.layout_activity)
    RelativeLayout layout_activity;
    @BindView(R.id.layout_message)
    RelativeLayout layout_message;
    @BindView(R.id.layout_bet_list)
    RelativeLayout layout_bet_list;
    @BindView(R.id.layout_recharge)
    RelativeLayout layout_recharge;
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.text_nickname)
    TextView text_nickname;
    @BindView(R.id.text_wh)
    TextView text_wh;
    /**
     * Stays null until a user-data response with code 0 arrives, so the settings click ignores
     * taps until then.
     */
    private UserBean userBean;
    private String value;
    LoadingDailog dialog;
    /**
     * Points at the most recently constructed instance; onDestroy clears it only if it still
     * points at the destroyed one.
     */
    public static MinesFragement mineFragement;

    public MinesFragement() {
        mineFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and kept in a field, and later calls return that same view.
        // Binding, listeners and the progress dialog are therefore set up only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_miness, container, false);
            ButterKnife.bind(this, view);
            init();
            setLister();
            dialogProgress=new DownloadCircleDialog(getContext());
        }
        return view;
    }

    private void init() {
        version.setText("v " + AppTools.getVersion(getContext()));
    }

    /**
     * Makes the root view focusable so backlistener receives key events, then wires every menu
     * entry.
     */
    private void setLister() {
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
                // userBean is only set by GetUserInfoTask on success, so before the first
                // successful fetch this tap does nothing.
                if (userBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), SettingsActivity.class);
                intent.putExtra("birthday", userBean.getData().getBirthday());
                intent.putExtra("realName", userBean.getData().getRealityName());
                intent.putExtra("mobile", userBean.getData().getMobile());
                startActivity(intent);
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), RechargeActivity.class);
                startActivity(intent);
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), UserBetListActivity.class);
                startActivity(intent);
            }
        });
        layout_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GetUserMessageActivity.class);
                startActivity(intent);
            }
        });
        layout_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_activity));
                // The parameters are appended with '&', joining onto whatever query the
                // Config.activity base already holds. Unlike the rules and recommend links, this
                // URL also carries the token.
                intent.putExtra("url", Config.activity + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()) + "&token=" + AppData.getToken());
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_play_rule));
                intent.putExtra("url", Config.playRules + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk(getContext(), Config.upgradeUrl);
            }
        });
        layout_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_tj));
                intent.putExtra("url", Config.recommend + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAgent 2 shows the same tip that UserAgentApplyTask shows after a successful
                // application, 1 opens AgentActivity, and any other value opens the agent web
                // page. The value comes from the last user-data fetch or from a successful
                // application.
                if (2 == Config.isAgent) {
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));
                } else if (1 == Config.isAgent) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AgentActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", getContext().getResources().getString(R.string.agent_text));
                    intent.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(getContext()));
                    intent.setClass(getContext(), DLWebActivity.class);
                    startActivity(intent);
                }
            }
        });
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", getContext().getResources().getString(R.string.text_kf));
                // The customer-service URL puts uid, name and device id into path segments
                // separated by '/', not into query parameters.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + AppData.getNames() + "/" + AppTools.getIMEI(getContext()));
                intent.setClass(getContext(), WebActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 下载app
     */
    public void downloadApk(Context context, String downloadUrl) {
        // The dialog is shown before the download starts and is dismissed in both the success and
        // the failure callback.
        dialogProgress.show();
        // The file goes to the app's external files dir plus /hldj/ plus the current version and
        // .apk; with version 1.0.3 that is .../hldj/1.0.3.apk. installAPK rebuilds the same path,
        // so both must change together.
        String sdCardPath = getContext().getExternalFilesDir(null) + "/";
        String filePath = sdCardPath + "hldj";
        DownloadUtils.getInstance().download(downloadUrl, filePath, AppTools.getVersion(getContext()) + ".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                //安装
                dialogProgress.dismiss();
                // installAPK is given the same version string that named the downloaded file, so
                // it opens the file just written.
                installAPK(AppTools.getVersion(getContext()));
                Toast.makeText(getContext(),"下载成功",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // Progress is pushed on every callback, while the percentage text is only updated
                // until the download reports itself finished.
                dialogProgress.setProgress(progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    String speed = progressInfo.getSpeed() + "";
                    dialogProgress.setMsg(progressInfo.getPercent() + "%");
                }
            }

            @Override
            public void onDownloadFailed() {
                dialogProgress.dismiss();
                Toast.makeText(getContext(), "下载失败,请重试", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * 安装app
     */
    private void installAPK(String versionName) {
        String sdCardPath = getContext().getExternalFilesDir(null) + "/";
        String filePath = sdCardPath + "hldj";
        File appFile = new File(filePath, versionName + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            Uri contentUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", appFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Below API 24 the plain file Uri is accepted, so no permission grant is added.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Sends only the basicInfo value from AppTools; the request runs on GetUserInfoTask. If
     * building the JSON throws, the error is logged and no fetch starts.
     */
    public void getUserData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new MinesFragement.GetUserInfoTask("/Api/GetUserData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from GetUserInfoTask.onPostExecute, so it runs on the UI thread where the
     * TextViews may be set; it also copies the balance into AppData.
     */
    private void refresh(UserBean userBean) {
        text_wh.setText(AppTools.getWH(getContext()));
        text_nickname.setText(userBean.getData().getName());
        text_money.setText(userBean.getData().getBalance());
        text_level.setText(String.valueOf(userBean.getData().getLevel()));
        AppData.setBalance(userBean.getData().getBalance());
    }

    /**
     * doInBackground posts to the opts path with infos as the body and returns the response
     * string, or null when the request throws.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils postUtils = new PostUtils();
                return postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A null result makes new JSONObject throw, which the catch only logs, so nothing
            // changes; a non-zero code likewise leaves everything as it was.
            String value = (String) o;
            try {
                Log.e("获取用户信息", "获取用户信息" + value);
                Gson gson = new Gson();
                // The response is read twice: as a JSONObject to check code, and by Gson into
                // UserBean only when code is 0.
                JSONObject object = new JSONObject(value);
                if (0 == object.getInt("code")) {
                    userBean = gson.fromJson(value, UserBean.class);
                    Config.mobile = userBean.getData().getMobile();
                    Config.birthday = userBean.getData().getBirthday();
                    Config.isAgent=userBean.getData().getIsAgent();
                    // Each range string is split on '-', so "10-5000" gives a minimum of 10 and a
                    // maximum of 5000. A string without '-' makes index 1 throw; the catch then
                    // skips refresh and keeps the Config fields already assigned above.
                    Config.minBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[0]);
                    Config.maxBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[1]);
                    Config.minPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[0]);
                    Config.maxPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[1]);
                    // For the pass-sum range the max is read before the min, so if that string
                    // lacks '-' neither of these two fields is set.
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

    @Override
    public void onResume() {
        super.onResume();
        // Refetches user data on every resume, so balance and level update after returning from
        // other screens such as recharge.
        getUserData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static reference; clearing it only when
        // it still equals this keeps the newer one reachable.
        if (mineFragement == this) {
            mineFragement = null;
        }
    }

    /**
     * Posts qq, web site and memo together with basicInfo to /Api/UserAgentApply on a background
     * task. If building the JSON fails, the error is logged and nothing is sent.
     */
    public void UserAgentApply(String qq, String webSite, String memo) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("qq", qq);
            jsonObject.put("webSite", webSite);
            jsonObject.put("memo", memo);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new UserAgentApplyTask("/Api/UserAgentApply", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class UserAgentApplyTask extends AsyncTask {
        private String opts;
        private String infos;

        private UserAgentApplyTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }


        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils postUtils = new PostUtils();
                return postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;
            try {
                Log.e("获取用户信息", "获取用户信息" + value);
                JSONObject object = new JSONObject(value);
                if (0 == object.getInt("code")) {
                    // Setting isAgent to 2 makes the agent entry show the tip instead of reopening
                    // the application page, until the next user-data fetch overwrites it.
                    Config.isAgent = 2;
                    AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_dlytj));
                } else {
                    // On any other code the server's msg text is shown; a response without msg
                    // throws and is only logged.
                    AppTools.setTipDialog(getContext(), new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false for every key, so the back key and all others are never consumed and pass on
     * to normal handling.
     */
    private View.OnKeyListener backlistener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        return false;
                }
            }
            return false;
        }
    };
}
