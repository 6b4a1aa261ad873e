/*
 * Runs phone-number registration: five input fields, a button that requests an SMS code, and a
 * submit button that registers and then logs in with the same values. Focus listeners highlight
 * the active field's label and underline, and every text watcher calls setRegisteBtn to restyle
 * the submit button. The code button starts Task; submit starts RegisterTask, whose success calls
 * Login and starts LoginTask. The three tasks share the value and dialog fields. The channel value
 * "NBDJ8999" changes the invite-code hint and makes the invite code required.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegistesActivity extends Activity {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.edit_query_password)
    EditText edit_query_password;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_password)
    EditText text_password;
    /**
     * Anchored at both ends, so the whole input must be 2 to 20 characters, each drawn from the
     * listed character class.
     */
    public static final String REGEX_USERNAME = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d·s]{2,20}$";
    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    @BindView(R.id.layout_tip4)
    LinearLayout layout_tip4;
    @BindView(R.id.text_phone)
    EditText text_phone;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.edit_yz_code)
    EditText edit_yz_code;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.layout_get_code)
    LinearLayout layout_get_code;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.line4)
    LinearLayout line4;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line6)
    LinearLayout line6;
    @BindView(R.id.line7)
    LinearLayout line7;
    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_query_psd)
    TextView text_query_psd;
    @BindView(R.id.text_xm)
    TextView text_xm;
    @BindView(R.id.text_dh)
    TextView text_dh;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.text_tj_code)
    TextView text_tj_code;
    @BindView(R.id.edit_tj_code)
    EditText edit_tj_code;
    /**
     * Shared by all three tasks. Each onPreExecute replaces it with a new dialog, and the matching
     * onPostExecute dismisses whatever dialog it holds at that moment.
     */
    LoadingDailog dialog;//加载框
    /**
     * Shared by all three tasks. doInBackground writes the raw response here, and onPostExecute on
     * the main thread parses it. If the network call throws, value is set to null, so the parse
     * fails and lands in the catch.
     */
    private String value;//返回结果
    /**
     * Null until the first code request succeeds; then it holds the latest 60-second countdown,
     * which onDestroy cancels.
     */
    private CountDownTimer timer;
    /**
     * Binding has to come before init and setLister, because both read the bound views. The sizes
     * passed afterward are 9 for the label TextViews and 10 for the input fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        ButterKnife.bind(this);
        init();
        setLister();
        AppTools.setTextSize(text_zh,9);//账号
        AppTools.setTextSize(text_psd,9);//密码
        AppTools.setTextSize(text_query_psd,9);//确认密码
        AppTools.setTextSize(text_xm,9);//姓名
        AppTools.setTextSize(text_dh,9);//电话
        AppTools.setTextSize(text_get_code,9);//获取验证码
        AppTools.setTextSize(text_tj_code,9);//推荐码
        AppTools.setTextSize(text_password,10);//输入密码
        AppTools.setTextSize(edit_query_password,10);//输入密码
        AppTools.setTextSize(edit_yz_code,10);//输入验证码
        AppTools.setTextSize(text_phone,10);//手机号码
        AppTools.setTextSize(edit_tj_code,10);//推荐码
    }

    /**
     * Cancelling the countdown keeps its onTick and onFinish from updating layout_get_code and
     * text_code after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null when no code was ever sent successfully, so this check keeps a plain
        // exit from throwing.
        if(timer != null){
            timer.cancel();
        }
    }

    public void init(){
        StatusBarUtil.setTransparentBlack(this);
        // The same channel comparison also makes the invite code mandatory in the submit handler
        // and in setRegisteBtn, so a change here must be matched in both places.
        if(Config.channel.equals("NBDJ8999")){
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjm));//邀请码
        }else{
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjms));//邀请码
        }
    }

    /**
     * 账号验证
     */
    public static boolean isUserName(String username) {
        // Pattern.matches compiles REGEX_USERNAME on each call and tests the whole string. A null
        // username makes the matcher throw.
        return Pattern.matches(REGEX_USERNAME, username);
    }

    /**
     * Registers every listener once. Each field gets a focus listener that repaints seven labels
     * and seven underlines, and a watcher that ends by calling setRegisteBtn. Field-to-underline
     * mapping: password→line2, confirm→line3, phone→line5, code→line6, invite→line7. line1, line4,
     * text_zh and text_xm are only ever reset.
     */
    private void setLister(){
        /**
         * 返回
         */
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 输入密码
         */
        text_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Acts only when focus arrives. Losing focus changes nothing; the next field to gain
            // focus repaints all labels and lines.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));//账号
                    text_psd.setTextColor(getResources().getColor(R.color.text_bule));//密码
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));//确认密码
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));//姓名
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));//电话
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));//获取验证码
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));//推荐码

                    line1.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line2.setBackgroundColor(getResources().getColor(R.color.password_bg));//注册长线
                    line3.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line4.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line5.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line6.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line7.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                }
            }
        });
        // Only afterTextChanged does work, so the UI updates once per edit, after the text has
        // changed.
        text_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint shows only while a trimmed, non-empty password is shorter than 6. For
                // example, "abc" shows it and "abcdef" hides it. Clearing the field hides it too,
                // so an empty field shows no warning.
                if(Tools.notEmpty(text_password.getText().toString().trim())){
                    if(text_password.getText().toString().trim().length() >= 6){
                        layout_tip2.setVisibility(View.GONE);
                    }else{
                        layout_tip2.setVisibility(View.VISIBLE);
                    }
                }else{
                    layout_tip2.setVisibility(View.GONE);
                }
                setRegisteBtn();
            }
        });

        /**
         * 输入确认密码
         */
        edit_query_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));//账号
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));//密码
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_bule));//确认密码
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));//姓名
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));//电话
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));//获取验证码
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));//推荐码

                    line1.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line2.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));//注册长线
                    line4.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line5.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line6.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line7.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                }
            }
        });
        // Nothing compares the two passwords while typing. The equality check happens only in
        // setRegisteBtn and in the submit handler.
        edit_query_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisteBtn();
            }
        });

        /**
         * 输入手机号码
         */
        text_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));//账号
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));//密码
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));//确认密码
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));//姓名
                    text_dh.setTextColor(getResources().getColor(R.color.text_bule));//电话
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));//获取验证码
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));//推荐码

                    line1.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line2.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line3.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line4.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line5.setBackgroundColor(getResources().getColor(R.color.password_bg));//注册长线
                    line6.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line7.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                }
            }
        });
        // Works like the password watcher, but the hint is layout_tip4 and the rule is exactly 11
        // characters.
        text_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(Tools.notEmpty(text_phone.getText().toString().trim())){
                    // The length here is taken before trimming. With "1380000000 " (ten digits
                    // plus a space), the trimmed text is not empty but the raw length is 11, so
                    // the hint hides.
                    if(11 == text_phone.getText().toString().length()){
                        layout_tip4.setVisibility(View.GONE);
                    }else{
                        layout_tip4.setVisibility(View.VISIBLE);
                    }
                }else{
                    layout_tip4.setVisibility(View.GONE);
                }
                setRegisteBtn();
            }
        });

        /**
         * 输入验证码
         */
        edit_yz_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));//账号
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));//密码
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));//确认密码
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));//姓名
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));//电话
                    text_get_code.setTextColor(getResources().getColor(R.color.text_bule));//获取验证码
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));//推荐码

                    line1.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line2.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line3.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line4.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line5.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line6.setBackgroundColor(getResources().getColor(R.color.password_bg));//注册长线
                    line7.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                }
            }
        });
        // The SMS code has no length or format check, so any non-empty text counts for
        // setRegisteBtn.
        edit_yz_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisteBtn();
            }
        });

        /**
         * 输入推荐码
         */
        edit_tj_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));//账号
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));//密码
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));//确认密码
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));//姓名
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));//电话
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));//获取验证码
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_bule));//推荐码

                    line1.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line2.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line3.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line4.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line5.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line6.setBackgroundColor(getResources().getColor(R.color.line));//注册短线
                    line7.setBackgroundColor(getResources().getColor(R.color.password_bg));//注册长线
                }
            }
        });
        // The invite code counts for setRegisteBtn only on the "NBDJ8999" channel. On other
        // channels it is sent as typed, possibly empty.
        edit_tj_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRegisteBtn();
            }
        });

        /**
         * 获取验证码
         */
        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手机号相关
                if(Tools.isEmpty(text_phone.getText().toString().trim())){
                 AppTools.setTipDialog(RegistesActivity.this,getResources().getString(R.string.text_qsrsjhm));//请输入手机号码
                    return;
                }
                // The phone number is checked only for a trimmed length of 11, not for its digits.
                // "abcdefghijk" passes, and the server's reply decides.
                if(text_phone.getText().toString().trim().length() != 11){
                    AppTools.setTipDialog(RegistesActivity.this,getResources().getString(R.string.text_sjhmgsbzq));//手机号码格式不正确
                    return;
                }
                //将光标移动到最后方
                text_phone.setSelection(text_phone.getText().toString().trim().length());
                //获取验证码
                getPhoneCode();
            }
        });

        /**
         * 马上玩
         */
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks run in the same order as setRegisteBtn, but each failure shows a
                // toast naming the first unmet rule. They run even while the button looks
                // inactive, because setRegisteBtn changes only the style, not whether the button
                // can be clicked.
                if(Tools.isEmpty(text_password.getText().toString().trim())){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_mmbnwk),Toast.LENGTH_LONG).show();//密码不能为空
                    return;
                }
                if(Tools.isEmpty(edit_query_password.getText().toString().trim())){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_qrmmbnwk),Toast.LENGTH_LONG).show();//请再次输入密码
                    return;
                }
                if(Tools.isEmpty(text_phone.getText().toString().trim())){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_sjhmbnwk),Toast.LENGTH_LONG).show();//手机号码不能为空
                    return;
                }
                if(Tools.isEmpty(edit_yz_code.getText().toString().trim())){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_yzmbnwk),Toast.LENGTH_LONG).show();//验证码不能为空
                    return;
                }
                // The length limit of 6 matches the layout_tip2 rule in the password watcher.
                if(text_password.getText().toString().trim().length() < 6){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_mmbnxy6w),Toast.LENGTH_LONG).show();//密码不能小于六位
                    return;
                }
                if(!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())){
                    Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_mmbt),Toast.LENGTH_LONG).show();//密码必须相同
                    return;
                }
                // Same channel rule as init: only this channel needs a non-empty invite code.
                if(Config.channel.equals("NBDJ8999")){
                    if(Tools.isEmpty(edit_tj_code.getText().toString().trim())){
                        Toast.makeText(RegistesActivity.this,getResources().getString(R.string.text_qsryzm),Toast.LENGTH_LONG).show();//请输入推荐码
                        return;
                    }
                }
                // Every check passed. register builds the request from the same trimmed field
                // values.
                register();
            }
        });

    }

    /**
     * Returns a filter that drops an inserted chunk by returning "" or keeps it by returning null.
     * Empty src is dropped. A chunk with any character outside U+4E00–U+9FA5 is dropped unless it
     * contains "。" or "，". A chunk found inside CHINESE_RADICAL_DIGISTS is dropped. Typing "a",
     * for example, is rejected at the first test.
     */
    public InputFilter getInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                if (TextUtils.isEmpty(src)) {
                    return "";
                }
                for (int i = start; i < end; i++) {
                    // The test covers the whole src, not src.charAt(i), so each pass of the loop
                    // returns the same answer as the first.
                    if (stringFilterChinese(src) && !src.toString().contains("。") && !src.toString().contains("，")) {
                        return "";
                    }
                    // Here the constant is plain text searched with String.contains, not a
                    // compiled regex. src is rejected when it appears as a substring of that text.
                    if (CHINESE_RADICAL_DIGISTS.contains(src)) {
                        return "";
                    }
                }
                // Returning null tells the framework to insert src as typed.
                return null;
            }
        };
    }

    public static final String LETTER_NUMBER = "^[\u4E00-\u9FA5\uF900-\uFA2D·s]{2,20} $";
    /***
     * 输入时需要过滤的偏旁部首
     */
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
    /**
     * 是否包含非中文字符
     */
    public boolean stringFilterChinese(CharSequence str) {
        // Returns true as soon as one character falls outside U+4E00–U+9FA5. An empty sequence has
        // no such character and returns false.
        Pattern p = Pattern.compile("[^\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 获取验证码
     */
    private void getPhoneCode(){
        // Builds the code request from the trimmed phone number, with smsType 0 and the device
        // info from AppTools.getbasicInfo. A JSON error is only printed, so no task starts and no
        // dialog appears.
        try {
            JSONObject object = new JSONObject();
            object.put("mobile",text_phone.getText().toString().trim());
            object.put("smsType",0);
            object.put("basicInfo",AppTools.getbasicInfo(this));

            // Sends the path and JSON text to Task. The UI thread gets control back at once, and
            // the reply arrives in onPostExecute.
            new Task("/Api/GetCaptchaData",object.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask. opts is the API path, infos is the JSON body, and the result goes through the
     * shared value field, not the return value.
     */
    private class Task extends AsyncTask {
        private String opts; // 向服务端请求所敲的信息
        private String infos;

        private Task(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // setCancelable(false) and setCancelOutside(false) keep the dialog up until
            // onPostExecute dismisses it, which blocks further taps while the request runs.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RegistesActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        /**
         * Runs off the main thread. It stores the server text in value and always returns null, so
         * result in onPostExecute carries nothing.
         */
        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils post = new PostUtils();
                value = post.gettask(RegistesActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 网络访问完成后执行该方法 ,在主线程中执行,可以更新UI
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // The reply must be JSON with an integer "code"; 0 means the SMS was sent. Any
                // other code shows the server's "msg" text. A missing key or non-JSON text throws
                // into the catch, which prints the error and closes the dialog.
                if(new JSONObject(value).getInt("code") == 0){
                    AppTools.setSucDialog(RegistesActivity.this,getResources().getString(R.string.text_code_send));//验证码已发送到您的手机
                    // Counts down 60000 ms in 1000 ms ticks. The code button stays disabled until
                    // onFinish runs.
                    timer = new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            layout_get_code.setEnabled(false);
                            // The shown seconds use integer division. At 59400 ms left the label
                            // reads "(59)", and at 999 ms it reads "(0)".
                            text_code.setText(getResources().getString(R.string.text_code_send)+"("+millisUntilFinished/1000+")");
                        }

                        // Runs after the full 60 seconds unless onDestroy cancels the timer first.
                        // It re-enables the button and restores the original label.
                        public void onFinish() {
                            layout_get_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));
                        }
                    }.start();
                }else{
                    AppTools.setTipDialog(RegistesActivity.this,new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * 注册
     */
    private void register(){
        // Both password fields are hashed with Md5OrSha1.sha before sending, so the server never
        // receives the typed text. regType is fixed at 2. inviteCode is sent even when it is
        // empty.
        try {
            JSONObject object = new JSONObject();
            object.put("mobile",text_phone.getText().toString().trim());
            object.put("captcha",edit_yz_code.getText().toString().trim());
            object.put("confirmPassword", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            object.put("inviteCode",edit_tj_code.getText().toString().trim());
            object.put("password", Md5OrSha1.sha(text_password.getText().toString().trim()));
            object.put("regType",2);
            object.put("basicInfo",AppTools.getbasicInfo(this));

            // Only a reply with code 0 leads to the automatic login in RegisterTask.onPostExecute.
            new RegisterTask("/Api/RegByName",object.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Follows the same dialog and shared-value pattern as Task. On success it goes on to Login.
     */
    private class RegisterTask extends AsyncTask {
        private String opts; // 向服务端请求所敲的信息
        private String infos;

        private RegisterTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RegistesActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils post = new PostUtils();
                value = post.gettask(RegistesActivity.this,opts,infos);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 网络访问完成后执行该方法 ,在主线程中执行,可以更新UI
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                // Login is called from the main thread and starts a separate task, so this dialog
                // is already dismissed when LoginTask shows its own.
                if(new JSONObject(value).getInt("code") == 0){
                    Login();
                }else{
                    AppTools.setTipDialog(RegistesActivity.this,new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * 登陆
     */
    private void Login(){
        // Logs in with the phone number as the name and the hash of the confirm field. That hash
        // equals the password hash, because submit requires the two fields to match after
        // trimming.
        try {
            JSONObject object = new JSONObject();
            object.put("name",text_phone.getText().toString().trim());
            object.put("password", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            object.put("basicInfo",AppTools.getbasicInfo(this));

            new LoginTask("/Api/LoginByName",object.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as Task, but the reply is read through Gson into UserBean, not JSONObject.
     */
    private class LoginTask extends AsyncTask {
        private String opts; // 向服务端请求所敲的信息
        private String infos;

        private LoginTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RegistesActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog=loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils post = new PostUtils();
                value = post.gettask(RegistesActivity.this,opts,infos);
                Log.e("获取手机验证码","获取手机验证码"+value);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        /**
         * 网络访问完成后执行该方法 ,在主线程中执行,可以更新UI
         */
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                final UserBean userBean;
                Gson gson = new Gson();
                // Gson returns null for a null value, so a failed request ends with
                // userBean.getCode throwing into the catch, where the dialog is closed.
                userBean = gson.fromJson(value,UserBean.class);
                if(userBean.getCode() == 0){
                    // Stores the user fields in AppData, with the numeric id turned into a string
                    // by appending "".
                    AppData.setUserInfo(userBean.getData().getId()+"",
                            userBean.getData().name,
                            userBean.getData().getRealityName(),
                            userBean.getData().getMobile(),
                            userBean.getData().getBalance(),
                            userBean.getData().getBankName(),
                            userBean.getData().getBankNum(),
                            userBean.getData().getBirthday());
                    // A second AppData, in com.obrozo.config, also gets the same id as its uid.
                    com.obrozo.config.AppData.setUid(userBean.getData().getId()+"");
                    Toast.makeText(RegistesActivity.this,"登录成功",Toast.LENGTH_LONG).show();
                    // Finishes the login screen through its static loginsActivity field, so the
                    // user returns past both screens.
                    LoginsActivity.loginsActivity.finish();
                    Intent intent= new Intent();
                    intent.setAction(Config.Loginstatus);
                    // The broadcast carries only the Config.Loginstatus action, with no extras.
                    // Receivers learn the logged-in state from the stored AppData, not from the
                    // intent.
                    sendBroadcast(intent);
                    finish();
                }else{
                    AppTools.setTipDialog(RegistesActivity.this,new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * Styles layout_sure from the current field values. The button is first reset to the inactive
     * background and white text. Each unmet rule returns early and leaves that look; only when
     * every rule passes does the active style replace it. Taps are never blocked here.
     */
    private void setRegisteBtn(){
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));//登录按钮
        text_sure.setTextColor(getResources().getColor(R.color.text_wh));//登录按钮
        // The checks mirror the submit handler, except that the phone rule joins emptiness and the
        // 11-character trimmed length in one test.
        if(Tools.isEmpty(text_password.getText().toString().trim())){
            return;
        }
        if(Tools.isEmpty(edit_query_password.getText().toString().trim())){
            return;
        }
        if(Tools.isEmpty(text_phone.getText().toString().trim()) || text_phone.getText().toString().trim().length() != 11){
            return;
        }
        if(Tools.isEmpty(edit_yz_code.getText().toString().trim())){
            return;
        }
        if(text_password.getText().toString().trim().length() < 6){
            return;
        }
        if(!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())){
            return;
        }
        // Channel rule again: only "NBDJ8999" needs an invite code before the button turns active.
        if(Config.channel.equals("NBDJ8999")){
            if(Tools.isEmpty(edit_tj_code.getText().toString().trim())){
                return;
            }
        }
        //可以登录
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));//登录按钮
        // Reached only when every check above passed. The drawable and white text mark the button
        // as ready.
        text_sure.setTextColor(getResources().getColor(R.color.white));//登录按钮
    }

}
