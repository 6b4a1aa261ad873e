/*
 * Login screen. On creation it binds its views, posts device basic info to the init endpoint and
 * copies the returned links into Config, shows the success dialogs that intent extras ask for, and
 * wires the click and focus listeners. The login button sends the trimmed name, the hashed
 * password and basic info to the login endpoint. On code 0 the user data goes into AppData and the
 * screen closes; otherwise the server's msg is shown. Both AsyncTask subclasses keep their raw
 * responses in the activity's value field, and the dialog field holds the login loading dialog.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.ForgetPasswordActivity;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.bean.InitBean;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class LoginsActivity extends Activity {
    /**
     * Set by the constructor to the newest instance; nothing in this class clears it.
     */
    public static LoginsActivity loginsActivity;
    @BindView(R.id.layout_registe_btn)
    LinearLayout layout_registe_btn;
    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.text_login_name)
    EditText text_login_name;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_login_password)
    EditText text_login_password;
    @BindView(R.id.layout_yj)
    LinearLayout layout_yj;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.layout_forgetpassword)
    LinearLayout layout_forgetpassword;
    @BindView(R.id.layout_login_btn)
    LinearLayout layout_login_btn;
    @BindView(R.id.layout_kf)
    LinearLayout layout_kf;
    @BindView(R.id.icon_yj)
    ImageView icon_yj;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_yhzcxy)
    TextView text_yhzcxy;
    @BindView(R.id.text_yszc)
    TextView text_yszc;
    /**
     * Toggle state for the eye button. It starts false, so the first click takes the else branch,
     * which sets the password variation and the icon_unyj image.
     */
    private boolean isShowPsd = false;
    /**
     * Raw response text from whichever task wrote it last. Both tasks assign it in doInBackground
     * and read it in onPostExecute instead of using the task result.
     */
    private String value;
    /**
     * Created by LoginTask.onPreExecute and dismissed in its onPostExecute; it stays null until
     * the first login attempt.
     */
    LoadingDailog dialog;

    public LoginsActivity() {
        loginsActivity = this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginss);
        // Binding must come before init and setLister, since both touch the bound views.
        ButterKnife.bind(this);
        GetInitData();
        init();
        setLister();
    }

    // 初始化信息
    public void GetInitData() {
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(this));
            // The request is asynchronous. Config is updated only when
            // GetInitDataTask.onPostExecute sees code 0, so code that reads Config right after
            // this call sees its earlier values.
            new GetInitDataTask("/Api/GetInitData", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        //沉浸状态栏的显示
        StatusBarUtil.setTransparentBlack(LoginsActivity.this);
        // The literal "0" is the receiver, so a missing extra (null) just skips the dialog. If
        // both extras are "0", both dialogs are shown.
        if ("0".equals(getIntent().getStringExtra("status"))) {
            AppTools.setSucDialog(this, getResources().getString(R.string.text_zccgqdl));
        }
        if ("0".equals(getIntent().getStringExtra("frogetStatus"))) {
            AppTools.setSucDialog(this, getResources().getString(R.string.text_czmmcgqdl));
        }
    }

    public void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //用户注册协议
        text_yhzcxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://www.site-host.example/agreement.html");
                intent.setClass(LoginsActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        //隐私政策
        text_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.site-host.example/privacy.html");
                intent.setClass(LoginsActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        layout_registe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginsActivity.this, RegistesActivity.class);
                startActivity(intent);
            }
        });
        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.text_kf));
                // The URL joins four parts with slashes: Config.customerService, the uid from
                // AppData, the text_yk string and the device IMEI. Config.customerService comes
                // from the init response, so until that succeeds the prefix is whatever Config
                // already held.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/"
                        + getResources().getString(R.string.text_yk) + "/" + AppTools.getIMEI(LoginsActivity.this));
                intent.setClass(LoginsActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });
        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login();
            }
        });
        layout_forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginsActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });
        layout_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click swaps between the visible-password and password variations, flips
                // isShowPsd and changes the icon. TYPE_CLASS_TEXT is kept in both so the field
                // stays a text field.
                if (isShowPsd) {
                    //设置EditText文本为可见的
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShowPsd = false;
                    icon_yj.setImageResource(R.drawable.icon_yj);
                } else {
                    //设置EditText文本为隐藏的
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPsd = true;
                    icon_yj.setImageResource(R.drawable.icon_unyj);
                }
                //光标定位到最尾端
                text_login_password.setSelection(text_login_password.getText().toString().trim().length());
            }
        });
        text_login_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled. The field that loses focus is restyled by the
                // other field's listener, so the highlight stays on whichever of the two fields
                // was focused last.
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_bule));
                    line1.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_login_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    text_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });
    }

    private void Login() {
        try {
            JSONObject object = new JSONObject();
            // Name and password are trimmed, so leading and trailing spaces are dropped. The
            // password is sent only as the Md5OrSha1.sha digest of the trimmed text.
            object.put("name", text_login_name.getText().toString().trim());
            object.put("password", Md5OrSha1.sha(text_login_password.getText().toString().trim()));
            object.put("basicInfo", AppTools.getbasicInfo(this));
            new LoginTask("/Api/LoginByName"
                    , object.toString()).execute();
        } catch (Exception e) {
            // A failure while building the JSON is only printed; no task starts and no dialog
            // appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Runs the login request. onPreExecute shows the loading dialog on the UI thread,
     * doInBackground posts through PostUtils, and onPostExecute dismisses the dialog and handles
     * the response.
     */
    private class LoginTask extends AsyncTask {
        /**
         * opts is the endpoint path and infos the serialized JSON body, both passed unchanged to
         * PostUtils.gettask.
         */
        private String opts;
        private String infos;

        private LoginTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled by the back key or an outside touch, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginsActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the UI thread. value is cleared first, so a failure leaves it null; the
                // error is printed here and onPostExecute's catch shows the login-failed tip.
                value = null;
                value = postUtils.gettask(LoginsActivity.this, opts, infos);
                // The login response carries the user's personal data, so it is not logged
                Log.e("获取手机验证码", "获取手机验证码");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is always null; onPostExecute reads the value field instead.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                Gson gson = new Gson();
                // Gson returns null for a null string, so the getCode call that follows throws and
                // control goes to the catch.
                UserBean userBean = gson.fromJson(value, UserBean.class);
                // Code 0 means success. The user fields go to the newbet AppData, and the id as a
                // string (for example 1024 becomes "1024") also goes to com.obrozo.config.AppData
                // as the uid; then the screen closes.
                if (0 == userBean.getCode()) {
                    AppData.setUserInfo(String.valueOf(userBean.getData().getId())
                            , userBean.getData().name
                            , userBean.getData().getRealityName()
                            , userBean.getData().getMobile()
                            , userBean.getData().getBalance()
                            , userBean.getData().getBankName()
                            , userBean.getData().getBankNum()
                            , userBean.getData().getBirthday());
                    com.obrozo.config.AppData.setUid(String.valueOf(userBean.getData().getId()));
                    finish();
                } else {
                    // On a non-zero code the raw text is parsed a second time only to read msg. If
                    // msg is absent, getString throws and the catch shows the generic tip instead.
                    JSONObject json = new JSONObject(value);
                    AppTools.setTipDialog(LoginsActivity.this, json.getString("msg"));
                }
            } catch (Exception e) {
                // Errors are printed and a tip dialog tells the user the login failed. The dialog
                // is dismissed here as well.
                e.printStackTrace();
                dialog.dismiss();
                AppTools.setTipDialog(LoginsActivity.this, "登录失败");
            }
        }
    }

    /**
     * Fetches startup settings. It posts basicInfo to /Api/GetInitData and, on code 0, copies
     * seven link fields from InitBean into the static Config fields. opts and infos play the same
     * roles as in LoginTask.
     */
    private class GetInitDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetInitDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginsActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils utils = new PostUtils();
                // Writes the shared value field. Unlike LoginTask, it doesn't clear value first,
                // so a failed request leaves the earlier contents in place.
                value = utils.gettask(LoginsActivity.this, opts, infos);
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
                // A response that isn't a JSON object with an integer code ends in the catch and
                // leaves Config unchanged.
                JSONObject jsonObject = new JSONObject(value);
                if (0 == jsonObject.getInt("code")) {
                    Gson gson = new Gson();
                    InitBean initBean = gson.fromJson(value, InitBean.class);
                    // These assignments replace the Config values read elsewhere, such as
                    // customerService in the customer-service button's URL.
                    Config.about = initBean.getData().getAbout();
                    Config.activity = initBean.getData().getActivity();
                    Config.playRules = initBean.getData().getPlayRules();
                    Config.recommend = initBean.getData().getRecommend();
                    Config.customerService = initBean.getData().getCustomerService();
                    Config.agent = initBean.getData().getAgent();
                    Config.agentDetail = initBean.getData().getAgentDetail();
                } else {
                    jsonObject.getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
