/*
 * Logs a user in with a phone number and an SMS code. Requesting a code checks the number, posts
 * it through Task and starts a 60 s countdown that disables the request button. A failed reply
 * calls codeFailed, which stops the countdown and re-enables the button. The login button runs
 * userLogin, which checks the number and the code before LoginTask posts them; on a reply with
 * code 0 the returned user data is stored through AppData and the screen closes. Both tasks share
 * the dialog and value fields, which are written before or during the background work and read in
 * onPostExecute.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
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
import com.obrozo.bean.UserInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MyLoginActivity extends Activity {

    @BindView(R.id.qq_login)
    ImageView qq_login; //qq登录

    @BindView(R.id.wx_login)
    ImageView wx_login; //微信登录

    @BindView(R.id.close_rel)
    RelativeLayout close_rel; //关闭界面

    @BindView(R.id.edt_phone_num)
    EditText edt_phone_num; //电话号码

    @BindView(R.id.edt_code_num)
    EditText edt_code_num; //验证码

    @BindView(R.id.layout_get_code)
    RelativeLayout layout_get_code; //获取验证码

    @BindView(R.id.code_text)
    TextView code_text; //获取验证码倒计时

    @BindView(R.id.login_rel)
    RelativeLayout login_rel; //登录

    @BindView(R.id.private_agree)
    LinearLayout layout_private_agree; //用户协议

    private String QQopenId = "";

    private String nickName = "";
    private String province = "";
    private String headImg = "";
    private String gender = "";

    private static String openid;
    private static String accesstoken;

    /**
     * Written from an OkHttp callback thread in getUnionid; being static, it outlives this
     * activity.
     */
    private static String unionidQQ;
    private static String expires;

    /**
     * Shared by Task and LoginTask: each onPreExecute replaces it, and onPostExecute dismisses
     * whichever dialog is current.
     */
    LoadingDailog dialog;
    /**
     * Server reply text, written in doInBackground and parsed in onPostExecute; an empty string
     * makes the JSON parse throw and takes the error path.
     */
    private String value="";

    /**
     * Replaced on each code request; onDestroy and codeFailed cancel it so its callbacks stop
     * updating the views.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylogin);
        ButterKnife.bind(this);
        setLister();
        StatusBarUtil.setTransparentBlack(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows msg, stops the countdown and restores the button at once, so the user can ask again
     * without waiting out the 60 s.
     */
    private void codeFailed(String msg) {
        Toast.makeText(MyLoginActivity.this, msg, Toast.LENGTH_LONG).show();
        if (timer != null) {
            timer.cancel();
        }
        layout_get_code.setEnabled(true);
        code_text.setText("获取验证码");
    }

    /**
     * 设置事件
     */
    public void setLister() {

        close_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a number made only of spaces count as empty.
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }

                // The format check is left to AppTools.isMobileNO; only a number that passes
                // triggers the request and the countdown.
                if (AppTools.isMobileNO(edt_phone_num.getText().toString().trim())) {
                    getPhoneCode(); //获取验证码
                    // 60000 ms in 1000 ms steps; onTick gets the remaining ms and l / 1000
                    // truncates, so 59500 ms left shows as 已发送(59).
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Disabling on every tick keeps the button off for the whole
                            // countdown.
                            layout_get_code.setEnabled(false);
                            code_text.setText("已发送(" + l / 1000 + ")");
                        }

                        @Override
                        public void onFinish() {
                            // The button is re-enabled after 60 s, or at once by codeFailed when
                            // the code request fails.
                            layout_get_code.setEnabled(true);
                            code_text.setText("获取验证码");
                        }
                    };
                    timer.start();


                } else {
                    Toast.makeText(MyLoginActivity.this, "手机号码格式输入有误，请重新输入", Toast.LENGTH_LONG).show();
                }

            }
        });


        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Tools.isEmpty(edt_code_num.getText().toString().trim())) {
                    Toast.makeText(MyLoginActivity.this, "请先输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        });


        //用户隐私声明
        layout_private_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page title and Config.privacyUrl to WebViewActivity as extras.
                Intent intent = new Intent();
                intent.putExtra("title", "用户隐私声明");
                intent.putExtra("url", Config.privacyUrl);
                intent.setClass(MyLoginActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });


        //登录按钮，替换上面设置的监听
        login_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userLogin();//用户登录
            }
        });


    }

    /**
     * 获取用户的登录信息
     *
     * @param accessToken
     */
    private void getUnionid(final String accessToken) {
        // enqueue already runs the call on OkHttp's own threads, so the callbacks below arrive
        // there and not on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // The token is added to the query string as is, followed by unionid=1.
                    String reqUrl = Config.getUidUrl + "access_token=" + accessToken + "&unionid=1";

                    Request.Builder requestBuilder = new Request.Builder().get();
                    requestBuilder.url(reqUrl);
                    Request request = requestBuilder.build();
                    Call call = client.newCall(request);

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("MyMainActivity", "onFailure: ");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                //返回的是 callback( ... ); 包裹的JSON，去掉包裹部分
                                String body = (response.body()).string();
                                // Two literal replaces strip the wrapper: 'callback(
                                // {"unionid":"u1"} );' becomes '{"unionid":"u1"}'. A reply with
                                // other spacing keeps the wrapper, and JSONObject throws.
                                String withoutPrefix = body.replace("callback( ", "");
                                String jsonText = withoutPrefix.replace(" );", "");
                                JSONObject unionIdJson = new JSONObject(jsonText);
                                // getString throws if the key is missing; the catch below logs it
                                // and unionidQQ keeps its old value.
                                unionidQQ = unionIdJson.getString("unionid");

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }


    /**
     * 用户登录
     */
    public void userLogin() {

        if (Tools.isEmpty(edt_phone_num.getText().toString().trim())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // Only the length is checked here: exactly 11 characters after trimming, unlike the code
        // request, which uses isMobileNO.
        if (edt_phone_num.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "手机号码格式不对", Toast.LENGTH_LONG).show();
            return;
        }

        if (Tools.isEmpty(edt_code_num.getText().toString().trim())) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        // The code must be exactly 6 characters after trimming.
        if (edt_code_num.getText().toString().trim().length()!=6){
            Toast.makeText(this, "验证码格式不正确", Toast.LENGTH_LONG).show();
            return;
        }

        login(); //登录
    }


    /**
     * 获取手机验证码
     */
    private void getPhoneCode() {
        try {
            JSONObject json = new JSONObject();
            json.put("mobile", edt_phone_num.getText().toString().trim());
            json.put("smsType", 1);
            json.put("basicInfo", AppTools.getbasicInfo(this));
            // The reply is only checked for failure; on success the running countdown is the only
            // feedback.
            new Task("/GateWay/GetCaptchaData", json.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 登录
     */
    private void login() {

        try {
            JSONObject json = new JSONObject();
            json.put("mobile", edt_phone_num.getText().toString().trim());
            json.put("captcha", edt_code_num.getText().toString().trim());
            json.put("basicInfo", AppTools.getbasicInfo(this));
            new LoginTask("/GateWay/LoginByMobile", json.toString()).execute();
        } catch (Exception e) {
            // If building the body fails, no request is sent and the user gets no message.
            e.printStackTrace();
        }

    }



    //验证码请求


    private class Task extends AsyncTask {
        /**
         * Gateway path, such as /GateWay/GetCaptchaData, passed to PostUtils.gettask.
         */
        private String opts;
        private String infos;

        private Task(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled, by back or by an outside touch, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MyLoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Reset first so that a failed post leaves an empty reply, which fails parsing and is
            // reported through codeFailed.
            value = "";
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(MyLoginActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The result travels through the value field, not the return value, so onPostExecute
            // ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
            }
            try {
                JSONObject job = new JSONObject(value);
                // Any code other than 0 is a failure: the reply's msg is shown, or a default if it
                // has none. Code 0 leaves the countdown running.
                if (job.getInt("code") != 0) {
                    codeFailed(job.optString("msg", "获取验证码失败"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached when the reply is not JSON or has no code field.
                codeFailed("获取验证码失败，请重试");
            }

        }
    }


    //登录

    /**
     * 登陆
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
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MyLoginActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(MyLoginActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            }catch (Exception e){
                e.printStackTrace();
                // An exception leaves value empty, so parsing in onPostExecute fails and only the
                // dialog is dismissed, with no message to the user.
                value = "";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            try {
                // Dismissed before parsing so the dialog closes whatever the reply holds; the
                // catch below dismisses again on any exception.
                dialog.dismiss();
                JSONObject job = new JSONObject(value);
                int code = job.getInt("code");
                if (code == 0) {
                    //请求成功
                    String data = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(data, UserInfoBean.class);
                    // The numeric id is stored as text through String.valueOf, and two arguments
                    // are passed as a literal 0.
                    com.obrozo.config.AppData.setUserInfo(String.valueOf(userInfoBean.getId()), userInfoBean.getName(), userInfoBean.getNickName(), userInfoBean.getMobile(),
                            userInfoBean.getHeadImg(), 0, userInfoBean.getLevel(), userInfoBean.isSignIn(), userInfoBean.getNextLevel(), userInfoBean.getExp(), 0, userInfoBean.getNextExp());
                    // The screen closes only on success; on failure it stays open and shows the
                    // server's msg.
                    finish();
                    Toast.makeText(MyLoginActivity.this,"登录成功",Toast.LENGTH_LONG).show();
                } else {
                    // getString throws if msg is missing, which sends control to the catch, and no
                    // message is shown.
                    String msg = new JSONObject(value).getString("msg");
                    Toast.makeText(MyLoginActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
            }



        }
    }


}
