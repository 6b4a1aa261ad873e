/*
 * Drives a reset-password screen where the user enters an 11-character phone number, requests a
 * 6-character verification code and types a new password of at least 6 characters, then posts
 * these to the server. Focus listeners recolor one label and underline per field to mark the
 * active one, and text watchers call setBtn so the confirm button switches between its idle and
 * ready look as the user types. Each network call runs in its own AsyncTask that shows a
 * non-cancelable loading dialog, stores the raw reply in the shared value field and parses it on
 * the UI thread, treating a code of 0 as success. A successful code request starts a 60-second
 * countdown that locks the request button, and a successful reset opens LoginActivity and closes
 * this screen.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.obrozo.hldj.R;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

//忘记密码
public class ForgetPasswordActivity extends Activity {

    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate and stay null until
     * that call, so listeners and font sizes can only be set after it.
     */
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.layout_code)
    LinearLayout layout_code;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.edt_psd)
    EditText edt_psd;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.layout_line2)
    LinearLayout line;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.layout_line)
    LinearLayout layout_line;
    @BindView(R.id.text_new_psd)
    TextView text_new_psd;
    @BindView(R.id.layout_line3)
    LinearLayout layout_line3;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.text_sure)
    TextView text_sure;
    /**
     * Raw response string of the most recent network task, written in doInBackground and parsed in
     * onPostExecute; both tasks use this one field.
     */
    private String value;
    /**
     * Countdown started after a code is sent, kept so onDestroy can cancel it; null until the
     * first successful code request.
     */
    private CountDownTimer timer;
    /**
     * Loading dialog of the running task, created in onPreExecute and dismissed in onPostExecute
     * on both the success and the exception path.
     */
    LoadingDailog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Must come after setContentView so the bound views exist, and before setLister and the
        // font calls that use them.
        ButterKnife.bind(this);
        init();
        setLister();
        //设置字体大小
        AppTools.setTextSize(text_phone,9);
        AppTools.setTextSize(code,9);
        AppTools.setTextSize(text_new_psd,9);
        // Labels get size 9 and input fields size 10; how the number is applied is up to
        // AppTools.setTextSize.
        AppTools.setTextSize(edt_phone,10);
        AppTools.setTextSize(edt_code,10);
        AppTools.setTextSize(edt_psd,10);
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取验证码
        layout_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code request validates only the phone: empty first, then exactly 11
                // characters after trimming, so " 13800000000 " passes while an inner space still
                // counts toward the length.
                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_sjhmbnwk));
                    return;
                }
                if (11 != edt_phone.getText().toString().trim().length()) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }
                getPhoneCode();
            }
        });
        // Each focus listener paints its own label and underline with text_bule and password_bg
        // and resets the other two pairs to text_color and line, so one field at a time looks
        // active; losing focus changes nothing and leaves the repaint to the field that gains it.
        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_phone.setTextColor(getResources().getColor(R.color.text_bule) );
                    line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_phone.setTextColor(getResources().getColor(R.color.text_color) );
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                    code.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        // Every edit in any of the three fields reruns setBtn, so the button look follows the
        // current input.
        edt_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtn();
            }
        });
        edt_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_phone.setTextColor(getResources().getColor(R.color.text_color) );
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });
        edt_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setBtn();
            }
        });
        //设置按钮
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The hint row shows whenever the trimmed phone is not exactly 11 characters,
                // including while the field is empty.
                if(edt_phone.getText().toString().trim().length()==11){
                    layout_tip.setVisibility(View.GONE);
                }else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });
        //完成
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click rechecks the same rules setBtn uses, because the button stays
                // clickable whatever its look; the first failing rule shows its message and stops
                // the request.
                if (Tools.isEmpty(edt_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_sjhmbnwk));
                    return;
                }
                if (11 != edt_phone.getText().toString().trim().length()) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_sjhmgsbzq));
                    return;
                }
                // The code must be exactly 6 characters after trimming, so "12345" and "1234567"
                // are both rejected.
                if (Tools.isEmpty(edt_code.getText().toString().trim())||
                        edt_code.getText().toString().trim().length()!=6) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_yzmgsbzq));
                    return;
                }
                // The password has only a lower bound of 6 trimmed characters; longer passwords
                // pass.
                if (Tools.isEmpty(edt_psd.getText().toString().trim())||
                        edt_psd.getText().toString().trim().length()<6) {
                    AppTools.setTipDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_mmgsbzq));
                    return;
                }
                forgetPassword();
            }
        });
    }

    //获取验证码
    private void getPhoneCode() {
        try {
            JSONObject json = new JSONObject();
            // The body holds the trimmed phone, smsType 1 and the basicInfo value from AppTools;
            // if building it throws, the error is only printed and no request or dialog follows.
            json.put("mobile",edt_phone.getText().toString().trim());
            json.put("smsType",1);
            json.put("basicInfo",AppTools.getbasicInfo(this));
            // A new task is created on every click because an AsyncTask instance can be executed
            // only once.
            new GetCaptchaTask("/Api/GetCaptchaData", json.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //忘记密码
    private void forgetPassword(){
        try {
            // The body carries the trimmed phone and code, and the password entry is the output of
            // Md5OrSha1.sha applied to the trimmed input rather than the input itself.
            JSONObject json = new JSONObject();
            json.put("mobile",edt_phone.getText().toString().trim());
            json.put("captcha",edt_code.getText().toString().trim());
            json.put("password", Md5OrSha1.sha(edt_psd.getText().toString().trim()));
            json.put("basicInfo",AppTools.getbasicInfo(this));
            // As in getPhoneCode, a failure while building the body is printed and no request
            // starts.
            new ForgetPasswordTask("/Api/ResetPassword", json.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the button to its idle drawable and text color first, then returns at the first
     * failing rule, so the ready look appears only when all three rules pass; for example, an
     * 11-character phone, code "12345" and password "abcdef" stop at the code check and stay idle.
     */
    private void setBtn() {
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (Tools.isEmpty(edt_phone.getText().toString().trim())||
                edt_phone.getText().toString().trim().length()!=11) {
            return;
        }
        if (Tools.isEmpty(edt_code.getText().toString().trim())||
                edt_code.getText().toString().trim().length()!=6) {
            return;
        }
        if (Tools.isEmpty(edt_psd.getText().toString().trim())||
                edt_psd.getText().toString().trim().length()<6) {
            return;
        }
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }

    //获取验证码
    private class GetCaptchaTask extends AsyncTask {
        /**
         * Request path appended by PostUtils, for example "/Api/GetCaptchaData".
         */
        private String opts;
        /**
         * JSON request body as a string.
         */
        private String infos;

        private GetCaptchaTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Back and outside touches cannot close the dialog, so the screen stays blocked until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ForgetPasswordActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false).setCancelOutside(false);
            // Stored in the activity field so onPostExecute can reach and dismiss it.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] arg0) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response is stored in the activity field value rather than returned.
                // onPostExecute reads that field. If the request throws, value stays null.
                value = null;
                value = postUtils.gettask(ForgetPasswordActivity.this, opts, infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value is ignored; the result reaches onPostExecute only through value.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Dismissed before parsing; if value is null or not JSON, new JSONObject throws
                // and the catch prints and dismisses again, showing no message.
                dialog.dismiss();
                JSONObject json = new JSONObject(value);
                // A code of 0 means success; any other code shows the server's msg text.
                if (json.getInt("code") == 0) {
                    AppTools.setSucDialog(ForgetPasswordActivity.this,
                            getResources().getString(R.string.text_code_send));
                    // Runs 60,000 ms with a tick every 1,000 ms; each tick keeps the request
                    // button disabled and onFinish enables it again and restores the original
                    // label.
                    timer = new CountDownTimer(1000*60, 1000) {
                        @Override
                        public void onTick(long l) {
                            layout_code.setEnabled(false);
                            // The remaining time is shown in whole seconds by integer division,
                            // e.g. l = 59,400 shows (59).
                            text_code.setText(getResources().getString(R.string.text_code_send)+"("+l/1000+")");
                        }

                        @Override
                        public void onFinish() {
                            layout_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));
                        }
                    }.start();
                } else {
                    // The reply is parsed a second time to read msg; if msg is absent, getString
                    // throws and the catch only dismisses the dialog.
                    AppTools.setTipDialog(ForgetPasswordActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    //忘记密码
    private class ForgetPasswordTask extends AsyncTask {
        /**
         * Same roles as in GetCaptchaTask: request path and JSON body string.
         */
        private String opts;
        private String infos;

        private ForgetPasswordTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ForgetPasswordActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false).setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] arg0) {
            try {
                PostUtils postUtils = new PostUtils();
                // This task writes the same value field as GetCaptchaTask, and onPostExecute parses whatever
                // that field holds.
                value = null;
                value = postUtils.gettask(ForgetPasswordActivity.this, opts, infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                JSONObject json = new JSONObject(value);
                // On code 0 the server's msg is shown, LoginActivity is started and this activity
                // finishes; other codes show msg and leave the form as it is.
                if (json.getInt("code") == 0) {
                    AppTools.setSucDialog(ForgetPasswordActivity.this,
                            new JSONObject(value).getString("msg"));
                    Intent intent = new Intent();
                    intent.setClass(ForgetPasswordActivity.this,LoginActivity.class);
                    // The extra key is spelled frogetStatus, so the receiving activity must read
                    // exactly this key.
                    intent.putExtra("frogetStatus","0");
                    startActivity(intent);
                    finish();
                } else {
                    AppTools.setTipDialog(ForgetPasswordActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful code request; cancelling it stops ticks from
        // updating views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
