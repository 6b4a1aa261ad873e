/*
 * Runs the registration screen, which collects a password, its confirmation, a phone number, an
 * SMS code and an invite code, then creates and logs in the account. Text watchers re-run the
 * length checks that show or hide the tip rows, and call setRegisteBtn to restyle the submit
 * button. The get-code button checks the phone, starts GetCaptchaTask and runs a 60-second
 * countdown. Submit runs its own checks and starts RegisterTask; when the server replies code 0,
 * that task calls Login, and LoginTask stores the user, notifies the app by local broadcast and
 * closes this screen and the login screen. The three tasks share the value and dialog fields: each
 * sets dialog in onPreExecute, writes value in doInBackground and reads both in onPostExecute.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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

//注册页面
public class RegisteActivity extends Activity {
    /**
     * ButterKnife injects all of these views in onCreate; init, setLister and the validators all
     * use them, so none of them may run before bind.
     */
    @BindView(R.id.text_dh)
    TextView text_dh;
    @BindView(R.id.text_code)
    TextView text_code;
    @BindView(R.id.text_phone)
    EditText text_phone;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.edit_query_password)
    EditText edit_query_password;
    @BindView(R.id.text_get_code)
    TextView text_get_code;
    @BindView(R.id.edit_yz_code)
    EditText edit_yz_code;
    @BindView(R.id.edit_tj_code)
    EditText edit_tj_code;
    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    @BindView(R.id.layout_tip4)
    LinearLayout layout_tip4;
    @BindView(R.id.layout_get_code)
    LinearLayout layout_get_code;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_xm)
    TextView text_xm;
    @BindView(R.id.text_tj_code)
    TextView text_tj_code;
    @BindView(R.id.text_zh)
    TextView text_zh;
    @BindView(R.id.text_psd)
    TextView text_psd;
    @BindView(R.id.text_query_psd)
    TextView text_query_psd;
    @BindView(R.id.text_password)
    EditText text_password;
    /**
     * line1 to line7 are the underlines that the focus listeners recolor; in this class line1 and
     * line4 only ever get the plain line color.
     */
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
    /**
     * Holds the raw response text, written by the doInBackground of whichever task ran last and
     * read by that task's onPostExecute. It is null after a failed request, which makes the later
     * parse throw into the task's catch.
     */
    private String value;
    /**
     * Countdown for the get-code button; it is replaced on each accepted click, and onDestroy
     * cancels it.
     */
    private CountDownTimer timer;
    /**
     * Loading dialog of the latest request; each task creates one in onPreExecute and stores it
     * here, so this field refers to the most recently started one.
     */
    LoadingDailog dialog;
    //中文偏旁部首
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
    /**
     * Used by isUserName through Pattern.matches, so the whole string must be 2 to 20 characters,
     * each from the bracketed class.
     */
    public static final String REGEX_USERNAME = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d·s]{2,20}$";
    public static final String LETTER_NUMBER = "^[\u4e00-\u9fa5\uf900-\ufa2d·s]{2,20} $";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registe);
        // Binding must come before init and setLister, because both use the injected views at once
        // and would meet null fields otherwise.
        ButterKnife.bind(this);
        init();
        setLister();
        // Labels get size 9 and the input fields size 10 through AppTools.setTextSize.
        AppTools.setTextSize(text_zh,9);
        AppTools.setTextSize(text_psd,9);
        AppTools.setTextSize(text_query_psd,9);
        AppTools.setTextSize(text_xm,9);
        AppTools.setTextSize(text_dh,9);
        AppTools.setTextSize(text_get_code,9);
        AppTools.setTextSize(text_tj_code,9);
        AppTools.setTextSize(text_password,10);
        AppTools.setTextSize(edit_query_password,10);
        AppTools.setTextSize(edit_yz_code,10);
        AppTools.setTextSize(text_phone,10);
        AppTools.setTextSize(edit_tj_code,10);
    }

    /**
     * Makes the status bar transparent and picks the invite-code hint by channel. The same channel
     * test makes the invite code mandatory in the submit click and in setRegisteBtn, so the three
     * places must change together.
     */
    public void init() {
        StatusBarUtil.setTransparentBlack(this);
        // equals is called on Config.channel itself, so that value must be non-null here.
        if(Config.channel.equals("NBDJ8999")){
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjm));
        }else{
            edit_tj_code.setHint(getResources().getString(R.string.text_txtjms));
        }
    }


    /**
     * 验证用户名
     *
     * @param username 用户名
     * @return true 效验通过
     */
    public static boolean isUserName(String username) {
        // Pattern.matches compiles the pattern on every call and needs a whole-string match, so a
        // one-character name fails on length even when that character is in the class.
        return Pattern.matches(REGEX_USERNAME, username);

    }

    /**
     * Wires the back button, a focus listener and a text watcher for each of the five input
     * fields, the get-code button and the submit button. Every text watcher ends by calling
     * setRegisteBtn, so the submit style is worked out again after any edit in any field.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes the activity; a running countdown is stopped by onDestroy.
                finish();
            }
        });
        // Each focus listener paints its own label text_bule and its own underline password_bg,
        // and resets all the others. Losing focus does nothing, because the field that gains focus
        // repaints everything. The password field pairs with text_psd and line2.
        text_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tip for a short password: "abc" (3 characters after trimming) shows layout_tip2,
                // and "abcdef" hides it. An empty field also hides it, so the tip does not appear
                // before anything is typed.
                if(Tools.notEmpty(text_password.getText().toString().trim())){
                    if(text_password.getText().toString().trim().length()>=6){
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
        // The confirmation field pairs with text_query_psd and line3.
        edit_query_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        // The confirmation has no tip of its own; only setRegisteBtn and the submit click check
        // that it matches.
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
        // The phone field pairs with text_dh and line5.
        text_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_bule));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
        text_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty test trims, but the length test counts the text as typed. Exactly 11
                // characters hides layout_tip4, 10 characters shows it, and an emptied field hides
                // it.
                if(Tools.notEmpty(text_phone.getText().toString().trim())){
                    if(11==text_phone.getText().toString().length()){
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
        // The SMS code field pairs with text_get_code and line6.
        edit_yz_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_bule));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_color));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    line7.setBackgroundColor(getResources().getColor(R.color.line));
                }
            }
        });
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
        // The invite code field pairs with text_tj_code and line7.
        edit_tj_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    text_zh.setTextColor(getResources().getColor(R.color.text_color));
                    text_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_xm.setTextColor(getResources().getColor(R.color.text_color));
                    text_dh.setTextColor(getResources().getColor(R.color.text_color));
                    text_get_code.setTextColor(getResources().getColor(R.color.text_color));
                    text_tj_code.setTextColor(getResources().getColor(R.color.text_bule));
                    line1.setBackgroundColor(getResources().getColor(R.color.line));
                    line2.setBackgroundColor(getResources().getColor(R.color.line));
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                    line4.setBackgroundColor(getResources().getColor(R.color.line));
                    line5.setBackgroundColor(getResources().getColor(R.color.line));
                    line6.setBackgroundColor(getResources().getColor(R.color.line));
                    line7.setBackgroundColor(getResources().getColor(R.color.password_bg));
                }
            }
        });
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
        layout_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is checked in the same order as on submit, empty first and then the
                // 11-character length; each failure shows a tip dialog and sends nothing.
                if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    AppTools.setTipDialog(RegisteActivity.this, getResources().getString(R.string.text_qsrsjhm));
                } else if (text_phone.getText().toString().trim().length() != 11) {
                    AppTools.setTipDialog(RegisteActivity.this, getResources().getString(R.string.text_sjhmgsbzq));
                }  else {
                    // Puts the cursor at the end of the trimmed text before the request starts.
                    text_phone.setSelection(text_phone.getText().toString().trim().length());
                    // The request starts before the timer, and the countdown runs whatever the
                    // server replies, since the task reports its result only through dialogs.
                    getPhoneCode();
                    // Counts 60000 ms in 1000 ms steps. Each tick disables the button and shows
                    // the whole seconds left; with 45300 ms left it shows "(45)", because long
                    // division truncates. onFinish enables the button again and restores the
                    // label.
                    timer = new CountDownTimer(60000, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            layout_get_code.setEnabled(false);
                            text_code.setText(getResources().getString(R.string.text_code_send) + "(" + millisUntilFinished / 1000 + ")");
                        }

                        @Override
                        public void onFinish() {
                            layout_get_code.setEnabled(true);
                            text_code.setText(getResources().getString(R.string.text_get_code));
                        }

                    }.start();

                }
            }
        });
        // Checks in a fixed order and toasts only the first failure: password empty, confirmation
        // empty, phone empty, code empty, password shorter than 6, passwords different, then the
        // invite code on that channel. Here the phone is only tested for being empty; the
        // 11-character rule is applied by the get-code click and by the button styling.
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(text_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbnwk), Toast.LENGTH_LONG).show();
                } else if (Tools.isEmpty(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_qrmmbnwk), Toast.LENGTH_LONG).show();
                } else if (Tools.isEmpty(text_phone.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_sjhmbnwk), Toast.LENGTH_LONG).show();
                } else if (Tools.isEmpty(edit_yz_code.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_yzmbnwk), Toast.LENGTH_LONG).show();
                } else if (text_password.getText().toString().trim().length()<6) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbnxy6w), Toast.LENGTH_LONG).show();
                } else if (!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_mmbt), Toast.LENGTH_LONG).show();
                }else if (Config.channel.equals("NBDJ8999")&&Tools.isEmpty(edit_tj_code.getText().toString().trim())) {
                    Toast.makeText(RegisteActivity.this, getResources().getString(R.string.text_qsryzm), Toast.LENGTH_LONG).show();
                } else {
                    // register sends the form, and RegisterTask then calls Login itself after a
                    // code 0 reply.
                    register();
                }
            }
        });

    }

    /**
     * 输入过滤规则
     *
     * @return filter
     */
    public InputFilter getInputFilter() {
        // Returning "" drops the inserted text and returning null keeps it. For a deletion the
        // source is empty, and returning "" lets the deletion stand.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                // Each pass tests the whole source, not character i, so the first pass decides.
                // Text with any character outside the CJK range is dropped unless it contains the
                // full-width period or comma; typing "a" is dropped and "张" is kept.
                for (int i = start; i < end; i++) {
                    if ((stringFilterChinese(source) && !source.toString().contains("。") && !source.toString().contains("，"))) {
                        return "";
                    } else if (CHINESE_RADICAL_DIGISTS.contains(source)) {
                        return "";
                    }
                }
                return null;
            }
        };
        return filter;
    }

    /**
     * 校验文本是否含有非中文字符
     *
     * @param str   文本
     * @return 是否含有非中文字符
     */
    public boolean stringFilterChinese(CharSequence str) {
        // find stops at the first character outside the range: "张a" gives true, "张三" false, and ""
        // false because there is nothing to match. The pattern is compiled on every call.
        Pattern p = Pattern.compile("[^\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //获取手机验证码
    private void getPhoneCode() {
        try {
            // The request body is built as JSON and sent by GetCaptchaTask on a background thread. JSON
            // errors are only printed and nothing is sent.
            JSONObject infoJS = new JSONObject();
            // The phone is trimmed the same way as in the checks that ran before this call.
            infoJS.put("mobile", text_phone.getText().toString().trim());
            infoJS.put("smsType", 0);
            infoJS.put("basicInfo", AppTools.getbasicInfo(this));
            new GetCaptchaTask("/Api/GetCaptchaData", infoJS.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //注册
    private void register() {
        // Builds the registration body from the trimmed fields; both password fields are hashed
        // with Md5OrSha1.sha, and the invite code is sent even when empty.
        try {
            JSONObject infoJS = new JSONObject();
            infoJS.put("mobile", text_phone.getText().toString().trim());
            infoJS.put("captcha", edit_yz_code.getText().toString().trim());
            infoJS.put("confirmPassword", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            infoJS.put("inviteCode", edit_tj_code.getText().toString().trim());
            infoJS.put("password", Md5OrSha1.sha(text_password.getText().toString().trim()));
            infoJS.put("regType", 2);
            infoJS.put("basicInfo", AppTools.getbasicInfo(this));
            // Any exception while building the body is only printed, so no request is sent and no
            // dialog appears.
            new RegisterTask("/Api/RegByName", infoJS.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录
    private void Login() {
        // Logs in with the phone as the name and the hashed confirmation field. Submit allowed
        // registration only if this equalled the password after trimming, so it is the same value
        // that was registered. Only RegisterTask calls this, after a code 0 reply.
        try {
            JSONObject infoJS = new JSONObject();
            infoJS.put("name", text_phone.getText().toString().trim());
            infoJS.put("password", Md5OrSha1.sha(edit_query_password.getText().toString().trim()));
            infoJS.put("basicInfo", AppTools.getbasicInfo(this));
            new LoginTask("/Api/LoginByName", infoJS.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sets the inactive style first, then runs the submit checks plus the 11-character phone rule,
     * and returns at the first one that fails, leaving the button inactive. Only when all pass
     * does it switch to the login-button drawable and white text. This changes style only;
     * layout_sure stays clickable and the click runs its own checks.
     */
    private void setRegisteBtn(){
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
        text_sure.setTextColor(getResources().getColor(R.color.text_wh));
        if(Tools.isEmpty(text_password.getText().toString().trim())){
            return;
        }else if(Tools.isEmpty(edit_query_password.getText().toString().trim())){
            return;
        }else if(Tools.isEmpty(text_phone.getText().toString().trim())||text_phone.getText().toString().trim().length()!=11){
            return;
        }else if(Tools.isEmpty(edit_yz_code.getText().toString().trim())){
            return;
        }else if (text_password.getText().toString().trim().length()<6) {
            return;
        }else if(!text_password.getText().toString().trim().equals(edit_query_password.getText().toString().trim())){
            return;
        }else if (Config.channel.equals("NBDJ8999")&&Tools.isEmpty(edit_tj_code.getText().toString().trim())) {
            return;
        } else{
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            text_sure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    //获取手机验证码
    private class GetCaptchaTask extends AsyncTask {
        /**
         * opts is the API path and infos the JSON body; both go to PostUtils.gettask on the
         * background thread.
         */
        private String opts;
        private String infos;

        private GetCaptchaTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can't be cancelled by back or by touching outside it, so the user waits
            // until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();


        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // If this throws, value is set to null and the parse below fails into its catch.
                value = postUtils.gettask(RegisteActivity.this, opts, infos);

                // Writes the whole response to the log at error level.
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // 当执行完成后，进度对话框关闭
            try {
                // The dialog is dismissed before parsing so it closes whatever the response holds;
                // the catch dismisses it again on the failure path.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Code 0 shows the code-sent success dialog; any other code shows the server's
                // msg. A null or non-JSON value throws, and the catch only prints it.
                if (code == 0) {
                    AppTools.setSucDialog(RegisteActivity.this, getResources().getString(R.string.text_code_send));
                } else {
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();


            }
        }

    }

    //注册
    private class RegisterTask extends AsyncTask {
        /**
         * Same shape as GetCaptchaTask, but a successful reply moves on to the login request.
         */
        private String opts;
        private String infos;

        private RegisterTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();


        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // No log line here, unlike the captcha task; a failure sets value to null and
                // onPostExecute then fails to parse it.
                value = postUtils.gettask(RegisteActivity.this, opts, infos);


            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // 当执行完成后，进度对话框关闭
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    // Success chains into Login. LoginTask opens a new loading dialog and stores
                    // it in the shared field, replacing the one just dismissed.
                    Login();
                } else {
                    // On a non-zero code the response is parsed a second time just to read msg,
                    // and the user stays on the form.
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();


            }
        }

    }

    //登录
    private class LoginTask extends AsyncTask {
        /**
         * Same shape as the other tasks, but the reply is mapped with Gson to UserBean, and
         * success updates state outside this screen.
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
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RegisteActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();


        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(RegisteActivity.this, opts, infos);

                // 登录响应含用户资料，不写入日志
                Log.e("获取手机验证码", "获取手机验证码");
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // 当执行完成后，进度对话框关闭
            try {
                dialog.dismiss();

                Gson gson = new Gson();
                // Gson returns null for null input, so a failed request throws at getCode and goes
                // to the catch.
                UserBean userBean = gson.fromJson(value, UserBean.class);
                if (userBean.getCode() == 0) {
                    // Stores the id as a string along with the profile fields through AppData.
                    // This comes before the calls on the other activities, so it has already taken
                    // effect if one of those throws.
                    AppData.setUserInfo(String.valueOf(userBean.getData().getId()), userBean.getData().name, userBean.getData().getRealityName(), userBean.getData().getMobile(), userBean.getData().getBalance(), userBean.getData().getBankName(), userBean.getData().getBankNum(), userBean.getData().getBirthday());
                    // Goes through static instance fields of MainActivity and LoginActivity, which
                    // must be set; a null here throws into the catch, so no toast or broadcast
                    // follows and this screen stays open.
                    MainActivity.mainActivity.jWebSClientService.closeConnect();
                    Toast.makeText(RegisteActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                    LoginActivity.loginActivity.finish();
                    // Sends an intent with the Config.Loginstatus action through
                    // LocalBroadcastManager, so in-process receivers registered for that action
                    // can react before this screen finishes.
                    Intent intent = new Intent();
                    intent.setAction(Config.Loginstatus);
                    LocalBroadcastManager.getInstance(RegisteActivity.this).sendBroadcast(intent);
                    finish();
                } else {
                    // A non-zero code shows the server's msg, read by parsing the response again
                    // as a JSONObject.
                    AppTools.setTipDialog(RegisteActivity.this, new JSONObject(value).getString("msg"));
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
        // Cancelling stops ticks from updating views after the activity is destroyed; only the
        // most recent timer is held, so only it is cancelled.
        if (timer != null) {
            timer.cancel();
        }
    }
}
