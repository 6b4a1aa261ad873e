/*
 * Lets the user change the account's phone number by entering a password, a new 11-character
 * number and a 6-character SMS code. Tapping layout_code checks the number and runs
 * GetCaptchaTask; tapping layout_sure checks all three fields and runs ChangeMobileTask. Both
 * tasks show a loading dialog that cannot be cancelled, post a JSON body through PostUtils in the
 * background, keep the raw reply in the shared value field, and on the UI thread treat a "code" of
 * 0 as success. Text watchers call setBtn so the submit button's look follows the same checks as
 * the submit click. A successful change also writes the number to Config.mobile.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class ModifyPhoneActivity extends Activity {

    /**
     * ButterKnife.bind in onCreate fills these view fields through the matching _ViewBinding
     * class; they are null before that call and after unbind.
     */
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.textpsd)
    TextView textpsd;
    @BindView(R.id.edt_psd)
    EditText edt_psd;
    @BindView(R.id.text_phone)
    TextView text_phone;
    @BindView(R.id.edt_phone)
    EditText edt_phone;
    @BindView(R.id.layout_code)
    LinearLayout layout_code;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.layout_line)
    LinearLayout layout_line;
    @BindView(R.id.layout_line2)
    LinearLayout layout_line2;
    @BindView(R.id.layout_line3)
    LinearLayout layout_line3;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;


    /**
     * Response body of the last request. GetCaptchaTask or ChangeMobileTask writes it in the background and
     * parses it in onPostExecute; both tasks share this field and dialog.
     */
    private String value;
    /**
     * Each task's onPreExecute replaces this with a new dialog, so onPostExecute dismisses
     * whichever dialog was created last.
     */
    LoadingDailog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Must run before init and setLister, which use the bound views and would hit null fields
        // otherwise.
        ButterKnife.bind(this);
        init();
        setLister();
        // Labels are sized 9 and inputs 10, in whatever unit AppTools.setTextSize applies, after
        // binding so the views exist.
        AppTools.setTextSize(text_phone, 9.0F);
        AppTools.setTextSize(code, 9.0F);
        AppTools.setTextSize(textpsd, 9.0F);
        AppTools.setTextSize(edt_phone, 10.0F);
        AppTools.setTextSize(edt_code, 10.0F);
        AppTools.setTextSize(edt_psd, 10.0F);
    }

    private void init() {

        // The tip stays hidden until a field gains focus or the phone text changes.
        layout_tip.setVisibility(View.GONE);
        StatusBarUtil.setTransparentBlack(ModifyPhoneActivity.this);
    }

    private void setLister() {

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order and the first one that fails shows its tip dialog and
                // stops; for example, a password of "abc12" passes the empty check but fails the
                // length check of at least 6 after trimming.
                if (Tools.isEmpty(edt_psd.getText().toString().trim())){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_qsrmm));

                }else if (edt_psd.getText().toString().trim().length() < 6){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_mmgsbzq));

                }else if (Tools.isEmpty(edt_phone.getText().toString().trim())){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_qsrsjhm));

                }else if (edt_phone.getText().toString().trim().length() != 11){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                }else if (Tools.isEmpty(edt_code.getText().toString().trim())){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_qsryzm));

                }else if (edt_code.getText().toString().trim().length() != 6){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_yzmgsbzq));

                }else {

                    // Reached only when the trimmed password has 6 or more characters, the phone
                    // has exactly 11 and the code has exactly 6.
                    changeMobile();

                }
            }
        });

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        edt_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus restyles; losing focus leaves the colours set by whichever
                // field gains it next.
                if (b){
                    textpsd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));

                    layout_tip.setVisibility(View.VISIBLE);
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
                // Every edit re-runs setBtn, so the button's look always matches the current
                // contents of all three fields.
                setBtn();
            }
        });

        edt_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    textpsd.setTextColor(getResources().getColor(R.color.text_color));
                    text_phone.setTextColor(getResources().getColor(R.color.text_bule));
                    code.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.line));

                    layout_tip.setVisibility(View.VISIBLE);
                }
            }
        });
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the submit checks, this counts untrimmed length, so "1380000000 " (11
                // characters with a trailing space) hides the tip but trims to 10 and fails on
                // submit.
                if (11 == edt_phone.getText().toString().length()) {
                    layout_tip.setVisibility(View.GONE);
                }else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });

        edt_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    textpsd.setTextColor(getResources().getColor(R.color.text_color));
                    text_phone.setTextColor(getResources().getColor(R.color.text_color));
                    code.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line2.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line3.setBackgroundColor(getResources().getColor(R.color.password_bg));

                    layout_tip.setVisibility(View.VISIBLE);

                }
            }
        });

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

        layout_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies only the phone checks from the submit handler; the password and code may
                // still be empty when requesting a code.
                if (Tools.isEmpty(edt_phone.getText().toString().trim())){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_qsrsjhm));

                }else if (edt_phone.getText().toString().trim().length() != 11){

                    AppTools.setTipDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                }else {

                    getPhoneCode();

                }
            }
        });

    }

    /**
     * Restyles layout_sure as active only when the fields pass the same six checks as the submit
     * click; it does not enable or disable the click itself.
     */
    private void setBtn() {
        // Resets to the inactive look first, so each early return below leaves the button
        // inactive.
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (Tools.isEmpty(edt_psd.getText().toString().trim())){
            return;
        }else if (edt_psd.getText().toString().trim().length() < 6){
            return;
        }else if (Tools.isEmpty(edt_phone.getText().toString().trim())){
            return;
        }else if (edt_phone.getText().toString().trim().length() != 11){
            return;
        }else if (Tools.isEmpty(edt_code.getText().toString().trim())){
            return;
        }else if (edt_code.getText().toString().trim().length() != 6){
            return;
        }
        // Reached only when every check above passed.
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Requests an SMS code for the entered number and, on success, locks layout_code behind a
     * countdown.
     */
    private class GetCaptchaTask extends AsyncTask<Object, Object, String> {

        /**
         * opts is the request path and infos the JSON body, both passed straight to
         * PostUtils.gettask.
         */
        private String opts;
        private String infos;

        private GetCaptchaTask(String opt, String info){
            opts=opt;
            infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(ModifyPhoneActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object... arg0) {

            try {

                PostUtils postUtils=new PostUtils();
                // An exception here leaves value null.
                value=postUtils.gettask(ModifyPhoneActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);

            }catch (Exception e){
                e.printStackTrace();
                value=null;
            }

            // The reply is passed through value, not through the result, so onPostExecute's result
            // is always null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                dialog.dismiss();

                // A null or non-JSON reply throws here and lands in the catch, which only
                // dismisses the dialog and shows nothing.
                if (new JSONObject(value).getInt("code") == 0) {

                    AppTools.setSucDialog(ModifyPhoneActivity.this, getResources().getString(R.string.text_code_send));

                    // Lock the "get code" button for 60 seconds, showing the remaining time
                    new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            layout_code.setEnabled(false);
                            // Seconds come from integer division, so 59400 ms left shows as 59;
                            // CountDownTimer calls onTick once right away, so the button is
                            // disabled from the start.
                            text_code.setText(getResources().getString(R.string.text_code_send) + "(" + millisUntilFinished / 1000 + ")");
                        }

                        @Override
                        public void onFinish() {
                            // Re-enables requests and restores the original label once the 60
                            // seconds have passed.
                            layout_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));

                        }
                    }.start();
                }else {
                    // Any non-zero code shows the reply's "msg" text; unlike the success branch,
                    // which uses a fixed string resource.
                    AppTools.setTipDialog(ModifyPhoneActivity.this, new JSONObject(value).getString("msg"));
                }

            }catch (Exception e){
                e.printStackTrace();
                // A second dismiss on the same dialog is possible if the exception came after the
                // first one.
                dialog.dismiss();
            }
        }
    }

    /**
     * Sends the change request. Like GetCaptchaTask, it reads the response from value rather than from
     * result.
     */
    private class ChangeMobileTask extends AsyncTask<Object, Object, String> {

        private String opts;
        private String infos;

        /**
         * Mirrors GetCaptchaTask: opts is the request path and infos the JSON body.
         */
        private ChangeMobileTask(String opt, String info){
            opts=opt;
            infos=info;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(ModifyPhoneActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object... arg0) {

            try {

                PostUtils postUtils=new PostUtils();
                value=postUtils.gettask(ModifyPhoneActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);

            }catch (Exception e){
                e.printStackTrace();
                value=null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                if (new JSONObject(value).getInt("code") == 0) {
                    // The number is re-read from the field when the reply arrives, so edits made
                    // during the request are what get stored.
                    Config.mobile=edt_phone.getText().toString().trim();
                    // Shows the reply's own "msg" text on success, unlike GetCaptchaTask, which
                    // uses a string resource.
                    AppTools.setSucDialog(ModifyPhoneActivity.this, new JSONObject(value).getString("msg"));
                }else {

                    AppTools.setTipDialog(ModifyPhoneActivity.this, new JSONObject(value).getString("msg"));
                }

            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds the code-request body from the trimmed phone field and starts GetCaptchaTask; callers
     * check the number first.
     */
    private void getPhoneCode() {

        try {

            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("mobile",edt_phone.getText().toString().trim());
            // smsType is always sent as 2 from this screen.
            jsonObject1.put("smsType",2);
            jsonObject1.put("basicInfo",AppTools.getbasicInfo(ModifyPhoneActivity.this));

            new GetCaptchaTask("/Api/GetCaptchaData",jsonObject1.toString()).execute();

        }catch (Exception e){
            // A JSON error is only printed, so no task starts and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Builds the change request from all three fields and starts ChangeMobileTask; the submit
     * handler runs the checks first.
     */
    private void changeMobile() {


        try {

            JSONObject jsonObject1=new JSONObject();
            jsonObject1.put("mobile",edt_phone.getText().toString().trim());
            jsonObject1.put("captcha",edt_code.getText().toString().trim());
            // The password is sent as Md5OrSha1.sha of the trimmed input, not as typed.
            jsonObject1.put("password", Md5OrSha1.sha(edt_psd.getText().toString().trim()));
            jsonObject1.put("basicInfo",AppTools.getbasicInfo(ModifyPhoneActivity.this));

            new ChangeMobileTask("/Api/ChangeMobile",jsonObject1.toString()).execute();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
