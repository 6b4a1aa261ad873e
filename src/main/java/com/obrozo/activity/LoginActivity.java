/*
 * Shows the login screen and signs the user in, either through OneKeyLoginManager's one-key flow
 * or by SMS code. initView and setLister choose which controls to show and wire the buttons.
 * One-key login prefetches phone info, then SyLonginTask opens the authorization page. A 1000
 * result goes to dataProcessing, which builds a body that FlashLoginTask posts to
 * /Api/LoginByFlash. The SMS path posts /Api/GetCaptchaData through Task while a 60 s countdown
 * runs, then LoginTask posts /Api/LoginByMobile. The three request tasks share the dialog and
 * value fields, and each successful login stores the user through AppData.setUserInfo and finishes
 * the activity.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.utils.AbScreenUtils;
import com.google.gson.Gson;
import com.obrozo.bean.UserInfoBean;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginActivity extends Activity {
    @BindView(R.id.login_rel)
    RelativeLayout login_rel;

    @BindView(R.id.layout_login_btn)
    RelativeLayout layout_login_btn;

    @BindView(R.id.icon_wx_login)
    RelativeLayout icon_wx_login;

    @BindView(R.id.icon_qq_login)
    RelativeLayout icon_qq_login;

    @BindView(R.id.btn_close)
    LinearLayout btn_close;

    @BindView(R.id.private_agree)
    LinearLayout layout_private_agree;

    @BindView(R.id.layout_num)
    RelativeLayout layout_num;

    @BindView(R.id.edt_phone_num)
    EditText edt_phone_num;

    @BindView(R.id.edt_code_num)
    EditText edt_code_num;

    @BindView(R.id.layout_get_code)
    RelativeLayout layout_get_code;

    @BindView(R.id.code_text)
    TextView code_text;

    private String QQopenId = "";
    private String nickName = "";
    private String province = "";
    private String headImg = "";
    private String gender = "";
    private static String openid;
    private static String accesstoken;
    private static String expires;
    /**
     * Written from the OkHttp callback thread in getUnionid. Because it is static, every instance
     * of the activity sees the same value.
     */
    private static String unionidQQ;
    /**
     * 通信结果
     */
    private String value = "";

    /**
     * Set in the constructor, so it refers to the most recently created instance, and cleared
     * when that instance is destroyed.
     */
    public static LoginActivity loginActivity;
    /**
     * Shared by SyLonginTask, Task, FlashLoginTask and LoginTask. Each onPreExecute replaces it
     * with a new dialog, and each onPostExecute dismisses whatever it holds at that moment.
     */
    LoadingDailog dialog;
    /**
     * Stays null until the first code request. codeFailed and onDestroy cancel it, so a stopped
     * timer no longer updates the button.
     */
    private CountDownTimer countDownTimer;

    public LoginActivity() {
        loginActivity = this;
    }

    /********************
     * 闪验授权页返回码
     ********************/
    private int loginCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logins);
        // Must run after setContentView so the ids resolve in the inflated layout, and before
        // initView and setLister, which read the bound views.
        ButterKnife.bind(this);
        initView();
        setLister();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a running countdown from calling onTick or onFinish on views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears the static reference only if no newer instance has replaced it in the meantime.
        if (loginActivity == this) {
            loginActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Called from Task.onPostExecute when the captcha request fails. The timer is cancelled before
     * the button is re-enabled, because a live onTick would disable it again within a second.
     */
    private void codeFailed(String msg) {
        Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        layout_get_code.setEnabled(true);
        code_text.setText("获取验证码");
    }

    /**
     * 根据是否有SIM卡显示一键登录或短信登录
     */
    private void initView() {
        StatusBarUtil.setTransparentBlacks(this);
        // With a SIM card, only the one-key button shows. Otherwise the phone and code fields and
        // the SMS login button show, the same state flashFail sets later.
        if (AppTools.ishasSimCard(this)) {
            layout_login_btn.setVisibility(View.VISIBLE);
            layout_num.setVisibility(View.GONE);
            login_rel.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            layout_login_btn.setVisibility(View.INVISIBLE);
            layout_num.setVisibility(View.VISIBLE);
            login_rel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置监听器
     */
    private void setLister() {
        layout_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone info is fetched again on every tap, and its result code is also stored in
                // Config.syCode.
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        Config.syCode = code;
                        Log.e("VVV", "预取号code=" + code);
                        //预取号成功
                        if (1022 == code) {
                            initFlashSdk();
                        } else {
                            flashFail();
                            Toast.makeText(LoginActivity.this,"未能识别您的sim卡，无法一键登录",Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }


        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        icon_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        icon_qq_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        layout_private_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkNet returns -1, PrivacyWebviewActivity opens with only a title. Any
                // other value opens Config.privacyUrl in WebViewActivity.
                if (-1 == AppTools.checkNet(LoginActivity.this)) {
                    Intent i = new Intent();
                    i.putExtra("title", "用户隐私声明");
                    i.setClass(LoginActivity.this, PrivacyWebviewActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent();
                    i.putExtra("title", "用户隐私声明");
                    i.putExtra("url", Config.privacyUrl);
                    i.setClass(LoginActivity.this, WebViewActivity.class);
                    startActivity(i);
                }
            }
        });
        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number gets its own message before the format check, so
                // AppTools.isMobileNO never sees an empty string.
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (AppTools.isMobileNO(edt_phone_num.getText().toString().trim())) {
                    getPhoneCode();
                    // The countdown runs 60 s in 1 s steps and starts as soon as the request is
                    // queued; it is cancelled if the request fails. The button is disabled on each
                    // tick. The label uses integer seconds, so 45300 ms remaining shows "已发送(45)".
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            layout_get_code.setEnabled(false);
                            code_text.setText("已发送(" + millisUntilFinished / 1000 + ")");
                        }

                        public void onFinish() {
                            layout_get_code.setEnabled(true);
                            code_text.setText("获取验证码");
                        }

                    }.start();

                } else {
                    Toast.makeText(LoginActivity.this, "手机号码格式输入有误，请重新输入", Toast.LENGTH_LONG).show();
                }

            }
        });
        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: phone empty, code empty,
                // phone length not 11, code length not 6. For example, a 10-digit number with a
                // 6-digit code stops at the length check. Unlike the get-code button, this path
                // does not call isMobileNO.
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }

                if (Tools.isEmpty(edt_code_num.getText().toString().trim())) {
                    Toast.makeText(LoginActivity.this, "请先输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }

                if (edt_phone_num.getText().toString().trim().length() != 11) {
                    Toast.makeText(LoginActivity.this, "手机号码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                if (edt_code_num.getText().toString().trim().length() != 6) {
                    Toast.makeText(LoginActivity.this, "验证码格式不正确", Toast.LENGTH_LONG).show();
                    return;
                }
                login();
            }
        });

    }

    /*
     *开始登录
     * */
    private void initFlashSdk() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        new SyLonginTask().execute();
    }

    //一键登录失败时切换为短信验证码登录
    public void flashFail() {
        // Same visibility as initView sets when there is no SIM card. Being public, it can also be
        // reached through the static loginActivity reference.
        layout_login_btn.setVisibility(View.INVISIBLE);
        layout_num.setVisibility(View.VISIBLE);
        login_rel.setVisibility(View.VISIBLE);
    }

    /**
     * 拉起闪验授权页并处理一键登录结果
     */
    private class SyLonginTask extends AsyncTask {
        private String results;
        private int succode;
        private int codes = 2000;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // The UI config is set before openLoginAuth so that the authorization page opens with
            // it.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(AppTools.getUiConfig(getApplicationContext()));
            OneKeyLoginManager.getInstance().openLoginAuth(true, 10, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    Log.e("授权界面", "授权界面" + code);
                    loginCode = code;
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, String result) {
                    Log.e("授权界面111", code + "授权界面111");
                    codes = code;
                    results = result;
                    // Only code 1000 continues to the server login. Any other code is stored in
                    // codes and results and goes no further here.
                    if (code == 1000) {
                        dataProcessing(code, result);
                        Toast.makeText(LoginActivity.this, "正在为您跳转", Toast.LENGTH_LONG).show();
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // If dismiss throws, the exception is logged and dismiss is tried once more.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }


    /**
     * Copies the eight token fields from the SDK result, plus basicInfo, into a new body and
     * passes it to getPhone. optString yields an empty string for a missing key, so a partial
     * result still produces a request. A result that is not JSON throws, is only logged, and no
     * request is sent. For any code other than 1000, the raw result text is shown as a toast.
     */
    private void dataProcessing(int code, String result) {
        if (code == 1000) {
            try {
                JSONObject object = new JSONObject(result);
                String appId = object.optString("appId");
                String accessToken = object.optString("accessToken");
                String telecom = object.optString("telecom");
                String timestamp = object.optString("timestamp");
                String randoms = object.optString("randoms");
                String version = object.optString("version");
                String sign = object.optString("sign");
                String device = object.optString("device");
                JSONObject body = new JSONObject();
                body.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
                body.put("appId", appId);
                body.put("accessToken", accessToken);
                body.put("telecom", telecom);
                body.put("timestamp", timestamp);
                body.put("randoms", randoms);
                body.put("version", version);
                body.put("sign", sign);
                body.put("device", device);
                getPhone(body);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AbScreenUtils.showToast(getApplicationContext(), result);
        }
    }

    /**
     * The body is sent as a string to /Api/LoginByFlash, and FlashLoginTask.onPostExecute handles
     * the reply.
     */
    private void getPhone(JSONObject body) {
        new FlashLoginTask("/Api/LoginByFlash", body.toString()).execute();
    }

    //  获取UNionId
    private void getUnionid(final String accesstoken) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient(); //创建OKHttpClient对象
                    // The URL is built by appending access_token and unionid=1 directly to
                    // Config.getUidUrl, so that base must already end in a query separator.
                    Request request = new Request.Builder()
                            .get()
                            .url(Config.getUidUrl + "access_token=" + accesstoken + "&unionid=1")
                            .build();
                    client.newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // A network failure is only logged, and unionidQQ keeps its previous
                            // value.
                            Log.e("MyMainActivity", "onFailure: ");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {

                                // The reply is wrapped in a callback. Stripping the "callback( "
                                // prefix and the " );" suffix leaves plain JSON, so callback(
                                // {"unionid":"u1"} ); becomes {"unionid":"u1"}. If the spacing
                                // differs, JSONObject throws, which is logged and leaves unionidQQ
                                // unchanged.
                                String json = response.body().string().replace("callback( ", "").replace(" );", "");
                                JSONObject jsonObject = new JSONObject(json);
                                unionidQQ = jsonObject.getString("unionid");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

    }

    /**
     * 网络请求封装异步返回
     * 根据参数默认实例化请求
     **/
    private class Task extends AsyncTask {
        private String opts;
        private String infos;


        private Task(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {              //==  NETWORK

                PostUtils request = new PostUtils();
                // Written on the background thread and read only in onPostExecute, which runs
                // after doInBackground completes. If gettask throws, value stays empty.
                value = "";
                value = request.gettask(LoginActivity.this, this.opts, this.infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);


            } catch (Exception e) {
                e.printStackTrace();//IO
            }


            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            //UI
            super.onPostExecute(o);
            try {
                dialog.dismiss();

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
            try {
                // A non-zero code shows the server's msg, or the default text if msg is missing. A
                // reply that is not JSON, or one without a code, reaches the catch and shows a
                // generic retry message.
                int code = new JSONObject(value).getInt("code");
                if (0 != code) {
                    codeFailed(new JSONObject(value).optString("msg", "获取验证码失败"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                codeFailed("获取验证码失败，请重试");
            }

        }
    }

    /**
     * If building the JSON throws, the error is only logged and no request is sent, but the caller
     * still starts its countdown.
     */
    private void getPhoneCode() {
        try {
            JSONObject body = new JSONObject();
            body.put("mobile", edt_phone_num.getText().toString().trim());
            body.put("smsType", 1);
            body.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            new Task("/Api/GetCaptchaData", body.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Input was already validated by the login button listener. A JSON error here is only logged,
     * and no request is made.
     */
    private void login() {
        try {
            JSONObject body = new JSONObject();
            body.put("mobile", edt_phone_num.getText().toString().trim());
            body.put("captcha", edt_code_num.getText().toString().trim());
            body.put("basicInfo", AppTools.getbasicInfo(LoginActivity.this));
            new LoginTask("/Api/LoginByMobile", body.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络请求封装异步返回
     * 闪验一键登录
     **/
    private class FlashLoginTask extends AsyncTask {
        private String opts;
        private String infos;


        private FlashLoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Reset before the request so that a thrown exception leaves value empty rather than
            // holding an earlier task's reply.
            value = "";
            try {              //==  NETWORK

                PostUtils request = new PostUtils();
                value = request.gettask(LoginActivity.this, this.opts, this.infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);


            } catch (Exception e) {
                e.printStackTrace();//IO
            }


            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            //UI
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // A value that is not JSON, such as "", throws here. The catch block then
                // dismisses the dialog a second time, closes the authorization page and tells the user.
                int code = new JSONObject(value).getInt("code");
                if (0 == code) {
                    // data is deserialized by Gson into UserInfoBean. The two literal 0 arguments
                    // are passed in place of bean fields.
                    String data = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                    AppData.setUserInfo(
                            String.valueOf(userInfoBean.getId()),
                            userInfoBean.getName(),
                            userInfoBean.getNickName(),
                            userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(),
                            0,
                            userInfoBean.getLevel(),
                            userInfoBean.isSignIn(),
                            userInfoBean.getNextLevel(),
                            userInfoBean.getExp(),
                            0,
                            userInfoBean.getNextExp()
                    );
                    // 关闭闪验授权页
                    handler.sendEmptyMessage(0);
                    // finish runs immediately, while the authorization page closes only when the
                    // handler processes the queued message.
                    LoginActivity.this.finish();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                } else {
                    // The server's msg is shown, and both the authorization page and this activity
                    // stay open. If msg is absent, getString throws, which lands in the catch and
                    // closes the page.
                    String msg = new JSONObject(value).getString("msg");
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                handler.sendEmptyMessage(0);
                Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * 网络请求封装异步返回
     * 手机验证码登录
     **/
    private class LoginTask extends AsyncTask {
        private String opts;
        private String infos;


        private LoginTask(String opt, String info) {
            this.opts = opt;
            this.infos = info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(LoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Reset before the request so that a failed call leaves an empty value instead of an
            // earlier reply.
            value = "";
            try {              //==  NETWORK

                PostUtils request = new PostUtils();
                value = request.gettask(LoginActivity.this, this.opts, this.infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);


            } catch (Exception e) {
                e.printStackTrace();//IO
            }


            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            //UI
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                int code = new JSONObject(value).getInt("code");
                if (0 == code) {
                    String data = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                    // fastjson is used here only to print the bean in the log line.
                    Log.e("获取用户的名字", "获取用户的名字"+JSON.toJSON(userInfoBean));
                    AppData.setUserInfo(
                            String.valueOf(userInfoBean.getId()),
                            userInfoBean.getName(),
                            userInfoBean.getNickName(),
                            userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(),
                            0,
                            userInfoBean.getLevel(),
                            userInfoBean.isSignIn(),
                            userInfoBean.getNextLevel(),
                            userInfoBean.getExp(),
                            0,
                            userInfoBean.getNextExp()
                    );
                    LoginActivity.this.finish();
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                } else {
                    String msg = new JSONObject(value).getString("msg");
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }

        }
    }


    /**
     * Created in the constructor on the main thread, so messages are handled on the main looper.
     * what 0 is the only handled case and closes the one-key authorization page; other values do
     * nothing.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    OneKeyLoginManager.getInstance().finishAuthActivity();
            }

        }
    };

}
