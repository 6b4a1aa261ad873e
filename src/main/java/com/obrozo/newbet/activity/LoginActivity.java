/*
 * Login screen that signs a user in by name and password and also fetches app-wide settings when
 * it is created. onCreate binds the views and starts GetInitDataTask, which copies values from the
 * init response into static Config fields. It then wires the click and focus listeners. The login
 * button checks both fields, Login builds a JSON body, and LoginTask posts it in the background;
 * on success the user info goes to AppData, a local broadcast is sent and the screen closes. Both
 * tasks write their response into the shared value field, which each onPostExecute reads instead
 * of the task result.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import com.obrozo.newbet.bean.InitBean;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class LoginActivity extends Activity {

    /**
     * Static handle set by the constructor, so it refers to the most recently constructed
     * instance, even after that instance finishes.
     */
    public static LoginActivity loginActivity;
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

    /**
     * Whether the password is currently shown as plain text; starts hidden and is flipped only by
     * the layout_yj click handler.
     */
    private boolean isShowPsd = false;

    /**
     * Loading dialog created in LoginTask.onPreExecute and dismissed in its onPostExecute; it
     * stays null until the first login attempt.
     */
    LoadingDailog dialog;
    /**
     * Raw response text, written by a task's doInBackground on a worker thread and read by its
     * onPostExecute on the main thread; both tasks share it, so a later response replaces an
     * earlier one.
     */
    private String value;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Binding has to run before init, setLister and the text-size calls, since all of them use
        // the annotated view fields.
        ButterKnife.bind(this);

        // Config.customerService, used by the customer-service row below, is filled in only when
        // this request succeeds.
        GetInitData();

        init();

        setLister();
        AppTools.setTextSize(text_zh, 9.0f);
        AppTools.setTextSize(text_psd, 9.0f);
    }

    public LoginActivity() {
        loginActivity = this;
    }

    /**
     * Posts the device basicInfo to /Api/GetInitData; if building the JSON throws, the error is
     * only printed and no request starts.
     */
    public void GetInitData() {
        try {
            JSONObject obj1 = new JSONObject();
            obj1.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            new GetInitDataTask("/Api/GetInitData", obj1.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        StatusBarUtil.setTransparentBlack(this);
        // Shows a success dialog when the launching intent carries status "0"; calling equals on
        // the literal also covers a missing extra, which returns null and simply skips the dialog.
        if ("0".equals(getIntent().getStringExtra("status"))) {
            AppTools.setSucDialog(LoginActivity.this, getResources().getString(R.string.text_zccgqdl));
        }
        // Checked independently of status, so an intent carrying both extras as "0" shows both
        // dialogs.
        if ("0".equals(getIntent().getStringExtra("frogetStatus"))) {
            AppTools.setSucDialog(LoginActivity.this, getResources().getString(R.string.text_czmmcgqdl));
        }
    }

    public void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layout_registe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, RegisteActivity.class);
                startActivity(intent);
            }
        });

        layout_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getResources().getString(R.string.text_kf));
                // The URL is Config.customerService followed by three slash-separated segments:
                // the stored uid, the text_yk string and the device IMEI.
                intent.putExtra("url", Config.customerService + "/" + AppData.getUid() + "/" + getResources().getString(R.string.text_yk) + "/" + AppTools.getIMEI(LoginActivity.this));
                intent.setClass(LoginActivity.this, WebActivity.class);
                startActivity(intent);
            }
        });

        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name is checked before password, so with both fields empty only the account
                // prompt appears; whitespace-only input counts as empty because of trim.
                if (Tools.isEmpty(text_login_name.getText().toString().trim())) {
                    AppTools.setTipDialog(LoginActivity.this, "请输入帐号");
                } else if (Tools.isEmpty(text_login_password.getText().toString().trim())) {
                    AppTools.setTipDialog(LoginActivity.this, "请输入密码");
                } else {
                    Login();
                }
            }
        });

        layout_forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        layout_yj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching back to the password variation masks the text again, and the icon is
                // swapped to match the new state.
                if (isShowPsd) {
                    text_login_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPsd = false;
                    icon_yj.setImageResource(R.drawable.icon_yj);
                } else {
                    text_login_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    isShowPsd = true;
                    icon_yj.setImageResource(R.drawable.icon_unyj);
                }
                // Changing the input type can move the cursor, so it is put back at the end; the
                // trimmed length never exceeds the real length, so for "abc  " the cursor lands at
                // 3, before the two trailing spaces.
                text_login_password.setSelection(text_login_password.getText().toString().trim().length());
            }
        });

        // Focus on the name field marks its label and underline as active and resets the password
        // pair; losing focus does nothing, because the other field's listener repaints both pairs.
        text_login_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_bule));
                    line1.setBackgroundColor(getResources().getColor(R.color.password_bg));

                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });

        // Mirror of the name-field listener, with the password label and underline marked as
        // active.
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


    /**
     * Sends the trimmed name, the sha hash of the trimmed password in place of the plain text, and
     * basicInfo to /Api/LoginByName; the click handler has already checked that both fields are
     * non-empty.
     */
    private void Login() {
        try {
            JSONObject obj1 = new JSONObject();
            obj1.put("name", text_login_name.getText().toString().trim());
            obj1.put("password", Md5OrSha1.sha(text_login_password.getText().toString().trim()));
            obj1.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            new LoginTask("/Api/LoginByName", obj1.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * opts holds the API path and infos the JSON body; the response travels through the value
     * field rather than the task result.
     */
    private class LoginTask extends AsyncTask {

        private String opts;
        private String infos;

        private LoginTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog ignores back presses and outside taps, so it blocks input until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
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
                // If this throws, value is cleared to null in the catch block.
                value = postUtils.gettask(LoginActivity.this, opts, infos);

                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            // The result is unused; onPostExecute reads value instead.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Gson returns null for null input, so a failed request makes getCode throw, and
                // the catch below still dismisses the dialog.
                UserBean userBean = new Gson().fromJson(value, UserBean.class);
                if (userBean.getCode() == 0) {
                    // The numeric id is stored as a string alongside the other account fields in
                    // AppData.
                    AppData.setUserInfo(String.valueOf(userBean.getData().getId()), userBean.getData().name, userBean.getData().getRealityName(), userBean.getData().getMobile(), userBean.getData().getBalance(), userBean.getData().getBankName(), userBean.getData().getBankNum(), userBean.getData().getBirthday());

                    // Needs MainActivity.mainActivity to be set. If this throws, the user info
                    // stored just above stays, but the broadcast and finish() are skipped.
                    MainActivity.mainActivity.jWebSClientService.closeConnect();
                    // Receivers registered for Config.Loginstatus through LocalBroadcastManager
                    // learn of the login before this screen finishes.
                    Intent intent1 = new Intent();
                    intent1.setAction(Config.Loginstatus);
                    LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent1);
                    finish();
                } else {
                    // A non-zero code re-parses the same text to show the server's msg; if msg is
                    // missing, getString throws and the catch only dismisses the dialog.
                    JSONObject jsonObject = new JSONObject(value);
                    AppTools.setTipDialog(LoginActivity.this, jsonObject.getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }


    /**
     * Same request pattern as LoginTask; a successful response is copied into static Config
     * fields, which the customer-service URL above reads.
     */
    private class GetInitDataTask extends AsyncTask {

        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private GetInitDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If the post throws, the exception is logged and value keeps whatever it held
                // before.
                value = postUtils.gettask(LoginActivity.this, opts, infos);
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
                // A null or non-JSON value makes the constructor throw, and the catch leaves
                // Config untouched.
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 updates Config, and all seven fields are overwritten together from
                // the same InitBean data.
                if (jsonObject.getInt("code") == 0) {
                    InitBean initBean = new Gson().fromJson(value, InitBean.class);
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
