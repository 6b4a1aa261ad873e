/*
 * Drives the app's side menu panel. It inflates one view and keeps it, and wires each row to do
 * one of these jobs: open another screen, hide the menu, sign in for the day, download and install
 * an APK, or open a dialog that converts T coins into T diamonds. Three AsyncTask subclasses post
 * a JSON body built around a basicInfo object through PostUtils and apply the reply on the main
 * thread. A successful sign-in, and each onResume while logged in, trigger a user-data refresh
 * that fills the header and writes balances and betting limits into static Config fields. That
 * refresh also caches tCoin, which the exchange dialog's "all" check box copies into its input,
 * while a single loading-dialog field is shared by the sign-in and exchange tasks.
 */
package com.obrozo.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obrozo.activity.GoldListActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.activity.SettingActivity;
import com.obrozo.activity.ShopActivity;
import com.obrozo.bean.DhBean;
import com.obrozo.config.AppData;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.newbet.activity.UserBetListActivity;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.view.DownloadCircleDialog;
import com.obrozo.newproject.download.DownloadUtils;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

import org.json.JSONObject;

public class MineMenuFragement extends Fragment {
    /**
     * Set by the constructor, so it always points at the most recently constructed instance,
     * letting other code reach the fragment without a reference.
     */
    public static MineMenuFragement mineMenuFragement;
    // 侧滑菜单
    @BindView(R.id.id_drawer_layout)
    LinearLayout id_drawer_layout;
    @BindView(R.id.icon_user_head)
    ImageView icon_user_head;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.layout_setting)
    LinearLayout layout_setting;
    @BindView(R.id.layout_clean)
    RelativeLayout layout_clean;

    @BindView(R.id.layout_gold_list)
    RelativeLayout layout_gold_list;

    @BindView(R.id.layout_shop)
    RelativeLayout layout_shop;

    @BindView(R.id.layout_yc)
    RelativeLayout layout_yc;
    /**
     * A new Dialog is built on every show_bet_dialog call; the close and confirm listeners dismiss
     * whichever instance this field holds at that moment.
     */
    private Dialog exchangeDialog;
    /**
     * Inflated once and reused across onCreateView calls, so ButterKnife binding and listener
     * setup happen only on the first call; onDestroyView detaches it so it can be reattached
     * later.
     */
    private View view;
    /**
     * Kept as a field rather than a local so the check-box and confirm listeners created inside
     * show_bet_dialog can read and write it.
     */
    private EditText edit_money;
    @BindView(R.id.layout_main)
    LinearLayout layout_main;
    //签到

    @BindView(R.id.layout_qd)
    RelativeLayout layout_qd;

    @BindView(R.id.text_qiandao)
    TextView text_qiandao;

    //等级
    @BindView(R.id.text_level)
    TextView text_level;
    //名称
    @BindView(R.id.name)
    TextView text_name;

    @BindView(R.id.layout_qidao)
    LinearLayout layout_qidao;

    @BindView(R.id.layout_newbet)
    RelativeLayout layout_newbet;

    @BindView(R.id.text_coin)
    TextView text_coin;

    @BindView(R.id.text_tz)
    TextView text_tz;

    /**
     * Filled only by a successful RefreshInfoTask, from the same server value as tCoin.
     */
    private String coin;

    /**
     * Amount the exchange dialog's "all" check box copies into the input; null until the first
     * successful user-data refresh.
     */
    private String tCoin;

    private String shareTitle;

    private String shareDesc;

    private String shareUrl;

    @BindView(R.id.progressbar)
    CircularProgressBar circularProgressBar;
    /**
     * Created once in onCreateView; downloadApk shows it and the download callbacks update and
     * dismiss it, so downloadApk must not run before the view is created.
     */
    DownloadCircleDialog dialogProgress;

    /**
     * Registers the instance in the static field as soon as it is constructed.
     */
    public MineMenuFragement() {
        mineMenuFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflation branch runs only once; ButterKnife.bind must precede setLister and
        // initView because both touch bound fields.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_navigationview, container, false);
            Log.e("点击事件", "点击事件");
            ButterKnife.bind(this, view);
            setLister();
            initView();
            dialogProgress = new DownloadCircleDialog(getContext());
        }

        return view;
    }


    /**
     * Saves the download under the app's external files directory in a "hldj" folder, named by
     * AppTools.getVersion plus ".apk". For example, a version string of "2.1" gives hldj/2.1.apk.
     * installAPK rebuilds the same path from the same version call, so both places must agree on
     * folder and name.
     */
    public void downloadApk(final Context context, String downloadUrl) {
        dialogProgress.show();
        String rootDir = getContext().getExternalFilesDir(null) + "/";
        String projectDic = rootDir + "hldj";
        DownloadUtils.getInstance().download(downloadUrl, projectDic, AppTools.getVersion(context) + ".apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The dialog is dismissed before the null check, so it closes even if the fragment
                // has been detached by the time the download ends.
                dialogProgress.dismiss();
                // The callback can arrive after the fragment is detached, when getContext returns
                // null; returning here skips installing and toasting in that case.
                if (getContext() == null) {
                    return;
                }
                installAPK(AppTools.getVersion(getContext()));
                Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onDownloading(ProgressInfo progress) {
                // The percent goes to the circle every time, but the text label is only updated
                // while the transfer is still running.
                dialogProgress.setProgress(progress.getPercent());
                if (!progress.isFinish()) {
                    progress.getSpeed();
                    dialogProgress.setMsg(progress.getPercent() + "%");
                }

            }

            @Override
            public void onDownloadFailed() {
                // Failure closes the progress dialog and, if still attached, asks the user to try
                // again; nothing is retried automatically.
                dialogProgress.dismiss();
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "下载失败,请重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void installAPK(String fileName) {
        String rootDir = getContext().getExternalFilesDir(null) + "/";
        String projectDic = rootDir + "hldj";
        File file = new File(projectDic, fileName + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0 及以上
            Uri apkUri = FileProvider.getUriForFile(getContext(), "com.obrozo.hldj.fileprovider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加FLAG_GRANT_READ_URI_PERMISSION标记，赋予读的权限

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Below Android 7.0, a plain file URI is accepted, so no permission grant is needed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * A forecastSwitch of 0 hides both prediction rows and 1 shows them; any other value leaves
     * the visibility set by the layout. The progress circle is then coloured and given a stroke
     * width of 30 for both the bar and its background track.
     */
    private void initView() {
        if (0 == Config.forecastSwitch) {
            layout_newbet.setVisibility(View.GONE);
            layout_yc.setVisibility(View.GONE);
        } else if (1 == Config.forecastSwitch) {
            layout_newbet.setVisibility(View.VISIBLE);
            layout_yc.setVisibility(View.VISIBLE);
        }
        circularProgressBar.setColor(getResources().getColor(R.color.select_text_color));
        circularProgressBar.setBackgroundColor(getResources().getColor(R.color.un_color));
        circularProgressBar.setProgressBarWidth(30);
        circularProgressBar.setBackgroundProgressBarWidth(30);
    }

    /**
     * Attaches all click and touch handlers to the bound views; it must run after ButterKnife.bind
     * or the fields are still null.
     */
    private void setLister() {


        layout_clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "清除成功", Toast.LENGTH_LONG).show();
            }
        });


        //商店
        layout_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ShopActivity.class);
                getContext().startActivity(intent);
            }
        });


        layout_gold_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), GoldListActivity.class);
                startActivity(intent);

            }
        });

        //预测方案
        layout_yc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent();
                intent.setClass(getContext(), UserBetListActivity.class);
                startActivity(intent);

            }
        });


        // Closes the menu on a leftward swipe that is judged once per gesture, at the first move
        // event. For example, a press at x=300 with a first move at x=270 gives 30, which is over
        // 25, so hideMenu runs. A first move at x=290 gives 10, which is logged as right and also
        // sets isSlide, so later moves in that same gesture cannot close the menu until the next
        // ACTION_DOWN resets it. Returning true claims the whole touch stream for this view.
        layout_main.setOnTouchListener(new View.OnTouchListener() {

            //x轴方向的起始坐标
            float startX = 0;
            //x轴方向的结束坐标
            float endX;
            //定义一个标志位是否移动
            boolean isSlide = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取按下时的X坐标
                        startX = event.getX();
                        //将标记为重置为未移动
                        isSlide = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //在按下的基础上移动
                        //移动时也获取X坐标
                        endX = event.getX();
                        //判断标志位是否移动，并且保证事件只执行一次
                        if (isSlide == false) {
                            if (startX - endX > 25) {
                                MainActivity.hideMenu();
                                Log.e("MotionEvent", "向左");
                            } else {
                                Log.e("MotionEvent", "向右");
                            }
                            isSlide = true;
                        }
                        break;
                }
                return true;
            }
        });


        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.hideMenu();
            }
        });


        layout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
            }
        });


        // Checks the locally stored sign-in flag first, so a day already marked as signed only
        // shows a toast and sends no request.
        layout_qidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppData.getSignin()) {
                    Toast.makeText(getContext(), "今日已签到", Toast.LENGTH_LONG).show();
                } else {
                    sign();
                }
            }
        });


        // Starts the APK download from the URL held in Config.newsDownLoadUrl, using the progress
        // dialog created in onCreateView.
        layout_newbet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadApk(getContext(),Config.newsDownLoadUrl);
            }
        });

        //T币兑换T钻
        text_tz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_bet_dialog(getContext());
            }
        });
    }


    /**
     * Message 1 toggles the soft keyboard for the exchange dialog's input. The message is queued
     * rather than run inline, so the toggle happens only after show_bet_dialog has shown the
     * dialog and focused the field. toggleSoftInput hides the keyboard if it is already showing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("BOND", "onRefresh");
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
                    break;
            }
        }


    };


    /**
     * Builds the T coin to T diamond exchange dialog and shows it with the input focused. It fills
     * in the current balances from Config and the exchange ratio, then wires the row, check box,
     * close and confirm controls.
     */
    public void show_bet_dialog(Context context) {
        exchangeDialog = new Dialog(context, R.style.myDialog);
        exchangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dh_dialog, null);
        edit_money = view.findViewById(R.id.edit_money);
        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        TextView text_dh_tip = view.findViewById(R.id.text_dh_tip);
        LinearLayout layout_all = view.findViewById(R.id.layout_all);
        TextView text_tbye = view.findViewById(R.id.text_tbye);
        TextView text_tzye = view.findViewById(R.id.text_tzye);
        final CheckBox check_tz = view.findViewById(R.id.check_tz);
        // These balances come from Config, which RefreshInfoTask and DhTzTask update, so they show
        // whatever the last successful reply set.
        text_tbye.setText("T币余额：" + Config.tb_info);
        text_tzye.setText("T钻余额：" + Config.tz_info);
        exchangeDialog.setContentView(view);
        exchangeDialog.setCanceledOnTouchOutside(false);
        exchangeDialog.show();
        edit_money.setFocusable(true);
        edit_money.setFocusableInTouchMode(true);
        edit_money.requestFocus();
        //Config.tCoinConvertRatio 换算比
        handler.sendEmptyMessage(1);
        text_dh_tip.setText("（1T币=" + Config.tCoinConvertRatio + "T钻）");
        // Tapping anywhere on the row flips the check box, which in turn fires the change listener
        // below.
        layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (check_tz.isChecked()) {
                    check_tz.setChecked(false);
                } else {
                    check_tz.setChecked(true);
                }


            }
        });
        // Checking the box fills the input with the cached tCoin; unchecking leaves whatever text
        // is already there.
        check_tz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.e("选择器点击", "选择器点击" + b);
                if (b) {
                    edit_money.setText(tCoin);
                }
            }
        });
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exchangeDialog.dismiss();
            }
        });
        // Validation runs in order. Blank input is refused. A leading "0" is refused, so both "0"
        // and "05" fail. Integer.valueOf then rejects non-digits or values beyond int range, such
        // as "3000000000", and the dialog stays open. Otherwise the request is started and the
        // dialog closes at once, without waiting for the server's reply.
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Tools.isEmpty(edit_money.getText().toString().trim())) {
                    Toast.makeText(getContext(), "输入的T币不能空", Toast.LENGTH_LONG).show();
                } else if (edit_money.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(getContext(), "您输入的T币不符合规范", Toast.LENGTH_LONG).show();
                } else {
                    //调佣兑换钻石接口
                    Log.e("获取当前的T钻", "获取当前的T钻" + edit_money.getText().toString());
                    try {
                        dhTz(Integer.valueOf(edit_money.getText().toString()));
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "您输入的T币不符合规范", Toast.LENGTH_LONG).show();
                        return;
                    }
                    exchangeDialog.dismiss();
                }
            }
        });
    }


    /**
     * Loading dialog shared by SignTask and DhTzTask: each task's onPreExecute replaces it and
     * that task's onPostExecute dismisses it.
     */
    LoadingDailog dialog;

    /**
     * 签到
     */
    public void sign() {
        // Posts a body of the form {"basicInfo": ...} to /Api/SignInCoin; if building the JSON
        // throws, the trace is printed and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            new SignTask("/Api/SignInCoin", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * T币兑换钻石
     */


    public void dhTz(int ttCoin) {

        // Posts basicInfo together with the whole-number coin amount to /Api/UserConvert; a JSON
        // error is only printed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            jsonObject.put("ttCoin", ttCoin);
            new DhTzTask("/Api/UserConvert", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * opts holds the endpoint path and infos the JSON body; the same two-argument pattern is used
     * by SignTask and RefreshInfoTask.
     */
    private class DhTzTask extends AsyncTask {

        private String infos;
        private String opts;
        private boolean load;
        private String msg;

        private DhTzTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        /**
         * Shows a modal loading dialog that neither back nor an outside touch can close; only
         * onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder laoder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = laoder.create();
            dialog.show();
        }

        /**
         * Runs off the main thread. Any exception yields null, which makes the parse in
         * onPostExecute throw, and that lands in the catch block that dismisses the dialog.
         */
        @Override
        protected String doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;


            try {
                // Dismissed first so the spinner closes even if parsing below throws; the catch
                // block dismisses again for the same reason.
                dialog.dismiss();
                Log.e("获取签到数据", "获取签到数据" + new JSONObject(value).getString("msg"));
                // Code 0 means success: DhBean supplies the new coin and diamond totals, which go
                // into Config for the next dialog and into the header texts.
                if (new JSONObject(value).getInt("code") == 0) {


                    Gson gson = new Gson();
                    DhBean dataBean = gson.fromJson(value, DhBean.class);

                    Config.tz_info = String.valueOf(dataBean.getData().getTtDiamond());
                    Config.tb_info = String.valueOf(dataBean.getData().getTtCoin());
                    text_coin.setText("金币：" + dataBean.getData().getTtCoin());
                    text_tz.setText("T钻：" + dataBean.getData().getTtDiamond());
                    Toast.makeText(getContext(), dataBean.getMsg(), Toast.LENGTH_LONG).show();

                } else {
                    // On a non-zero code the server's own msg is shown as is.
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }

        }
    }


    /**
     * Same request and dialog handling as DhTzTask, for the daily sign-in endpoint.
     */
    private class SignTask extends AsyncTask {

        private String infos;
        private String opts;
        private boolean load;
        private String msg;

        private SignTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder laoder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = laoder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;


            try {
                dialog.dismiss();
                Log.e("获取签到数据", "获取签到数据" + new JSONObject(value).getString("msg"));
                // On success it reads data.changeCoin for the toast and calls refreshUserInfo so
                // the header picks up the new coin balance from the server.
                if (new JSONObject(value).getInt("code") == 0) {
                    String data = new JSONObject(value).getString("data");
                    String changeCoin = new JSONObject(data).getString("changeCoin");
                    refreshUserInfo();
                    Toast.makeText(getContext(), "签到成功，获得" + changeCoin + "金币", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }

        }
    }


    private String value;


    /**
     * Only acts when logged in: it shows the locally stored name at once, then starts a refresh
     * that later replaces it with the server's name, and sets the sign-in label from the local
     * flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (com.obrozo.config.AppTools.isLogin()) {
            text_name.setText(AppData.getNames());
            refreshUserInfo();
            if (AppData.getSignin()) {
                text_qiandao.setText("已签到");
            } else {
                text_qiandao.setText("签到");
            }
        }
    }

    /**
     * Posts basicInfo to /Api/GetUserData; unlike the other two requests, it shows no loading
     * dialog.
     */
    public void refreshUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(getContext()));
            new RefreshInfoTask("/Api/GetUserData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private UserBean userBean;

    private class RefreshInfoTask extends AsyncTask {

        private String infos;
        private String opts;
        private boolean load;
        private String msg;

        private RefreshInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        /**
         * No dialog here, so the refresh runs silently on each resume and after sign-in.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取用户信息111", "获取用户信息111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;


            try {
                Log.e("获取签到数据", "获取签到数据" + new JSONObject(value).getString("msg"));
                if (new JSONObject(value).getInt("code") == 0) {


                    Gson gson = new Gson();
                    userBean = gson.fromJson(value, UserBean.class);
                    // The one coin value feeds the dialog's "all" amount, Config.coin and
                    // Config.tb_info alike.
                    coin = userBean.getData().getCoin();
                    tCoin = coin;
                    Config.coin = coin;
                    Config.tb_info = coin;
                    com.obrozo.newbet.config.Config.mobile = userBean.getData().getMobile();
                    com.obrozo.newbet.config.Config.birthday = userBean.getData().getBirthday();
                    com.obrozo.newbet.config.Config.isAgent = userBean.getData().getIsAgent();
                    // Each range arrives as a "min-max" string split on "-". For example,
                    // "10-5000" gives a min of 10 and a max of 5000. A value without a dash throws
                    // at index 1 and jumps to the catch, so the fields after it and RefreshInfo
                    // are skipped, while those already assigned keep their new values.
                    com.obrozo.newbet.config.Config.minBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[0]);
                    com.obrozo.newbet.config.Config.maxBetRecharge = Integer.valueOf(userBean.getData().getBettingMoneySingleRange().split("-")[1]);
                    com.obrozo.newbet.config.Config.minPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[0]);
                    com.obrozo.newbet.config.Config.maxPassRecharge = Integer.valueOf(userBean.getData().getBettingMoneyPassRange().split("-")[1]);
                    com.obrozo.newbet.config.Config.bettingMoneyPassMax = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[1]);
                    com.obrozo.newbet.config.Config.bettingMoneyPassMin = Integer.valueOf(userBean.getData().getBettingMoneyPassSumRange().split("-")[0]);
                    com.obrozo.newbet.config.Config.levelDesc = userBean.getData().getLevelDesc();
                    RefreshInfo(userBean);
                } else {
                    Toast.makeText(getContext(), new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                // Any parse or format failure is only printed; the header keeps its previous text
                // and no toast appears.
                e.printStackTrace();
            }

        }
    }

    /**
     * 刷新用户信息
     */
    private void RefreshInfo(UserBean user) {
        // Fills the header from the parsed reply, turning the level into text before display.
        text_coin.setText("金币：" + user.getData().getCoin());
        text_name.setText(user.getData().getName());
        text_level.setText(String.valueOf(user.getData().getLevel()));
    }


    /**
     * Because the cached view is returned again by the next onCreateView, it is removed from its
     * old parent here; a view that still has a parent cannot be added to a new container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
