/*
 * Collects a real name, an ID-card number, a bank card number and a bank choice, then submits them
 * to the server as a new bank binding. onCreate binds the views, installs the name filter and the
 * card-number formatter, then wires the listeners. The name and ID text watchers and the bank
 * picker call setBtn to recolor the confirm button. The bank picker is a bottom dialog listing
 * bankAdapter, whose callback writes the chosen name back into text_bankName. Pressing confirm
 * checks the fields in order; if all pass, addBank builds JSON and AddCardTask posts it in the
 * background, closing the screen on a zero code.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.BankAdapter;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.BankOnClick;
import com.obrozo.newbet.net.PostUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Views are injected by ButterKnife into these package-visible fields, so their names and types
 * must stay in step with BindUserInfoActivity_ViewBinding.
 */
public class BindUserInfoActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.edit_real_name)
    EditText edit_real_name;
    @BindView(R.id.text_kh)
    TextView text_kh;
    @BindView(R.id.edit_card_num)
    EditText edit_card_num;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.layout_select_bank)
    LinearLayout layout_select_bank;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.text_bankName)
    TextView text_bankName;
    @BindView(R.id.layout_select_bank_name)
    RelativeLayout layout_select_bank_name;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.edit_id_card_num)
    EditText edit_id_card_num;
    @BindView(R.id.line3)
    LinearLayout line3;
    @BindView(R.id.layout_id_card_num)
    RelativeLayout layout_id_card_num;
    @BindView(R.id.layout_tip2)
    LinearLayout layout_tip2;
    @BindView(R.id.line5)
    LinearLayout line5;
    @BindView(R.id.line4)
    LinearLayout line4;

    /**
     * Recreated on each tap of the bank selector; the adapter's selection callback dismisses
     * whichever instance was created last.
     */
    private Dialog selectBankDialog;
    /**
     * Single adapter shared by every picker dialog, so the selection listener set once in
     * setLister still applies after the dialog is rebuilt.
     */
    private BankAdapter bankAdapter;
    /**
     * Loading indicator created in AddCardTask.onPreExecute and dismissed in onPostExecute.
     */
    LoadingDailog dialog;
    private String name;
    /**
     * Raw server response, written by AddCardTask on the worker thread and read back on the UI
     * thread in onPostExecute; null means the request threw.
     */
    private String value;
    // 汉字偏旁部首
    public static final String CHINESE_RADICAL_DIGISTS = "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
    public static final String REGEX_USERNAME = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d·s]{2,20} $";
    //声明一个空串
    private String news = "";
    //定义一个handler
    private Handler handler = new Handler() {
        // Message 1 forces the soft keyboard open. initBankEditText posts it right after moving
        // focus to the card field, so the keyboard change runs on a later pass of the main loop.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                BindUserInfoActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_user_info);
        // setContentView must come first, because binding looks up every id in the window's decor
        // view.
        ButterKnife.bind(this);
        // Created before setLister, which registers the bank-selection callback on this adapter.
        bankAdapter = new BankAdapter(this);
        init();
        setLister();
    }


    private void init() {
        StatusBarUtil.setTransparentBlack(BindUserInfoActivity.this);
        // Replaces any filters set in the layout, so the name field keeps only this
        // Chinese-character filter.
        edit_real_name.setFilters(new InputFilter[]{getInputFilter()});
        // Groups the card number in blocks of four and caps its length.
        bankCardInput(edit_card_num);
    }

    public InputFilter getInputFilter() {
        InputFilter inputFilter = new InputFilter() {
            // Returning an empty string drops the whole inserted text, and returning null keeps it
            // as typed. Example: typing 'A' contains a character outside the CJK range and neither
            // 。 nor ，, so it is dropped.
            public CharSequence filter(CharSequence source,
                                       int start, int end, Spanned dest, int dstart, int dend) {
                // Deletions arrive as an empty source, and an empty replacement lets them go
                // through.
                if (TextUtils.isEmpty(source)) {
                    return "";
                }
                // Each pass tests the whole source rather than the character at i, so the first
                // pass decides the result.
                for (int i = start; i < end; i++) {
                    // 禁止输入非汉字（句号、逗号除外）
                    if (stringFilterChinese(source)
                            && !source.toString().contains("。") && !source.toString().contains("，")) {
                        return "";
                    }
                    // 禁止输入偏旁部首
                    if (CHINESE_RADICAL_DIGISTS.contains(source)) {
                        return "";
                    }
                }
                return null;
            }
        };
        return inputFilter;
    }

    /**
     * True when the text holds at least one character outside U+4E00–U+9FA5; an empty string gives
     * false. The pattern is compiled on every call.
     */
    public boolean stringFilterChinese(CharSequence str) {
        Pattern pattern = Pattern.compile("[^\u4e00-\u9fa5]");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Wires focus highlighting, button-state refresh and navigation; it must run after bankAdapter
     * exists.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // While the name field has focus, the hint layout_tip2 is shown and both underlines take
        // the focus color; losing focus reverses both.
        edit_real_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.e("获取焦点", "获取焦点");
                    layout_tip2.setVisibility(View.VISIBLE);
                    line5.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.password_bg));
                    line4.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.password_bg));
                } else {
                    Log.e("失去焦点", "失去焦点");
                    layout_tip2.setVisibility(View.GONE);
                    line5.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.line));
                    line4.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.line));
                }
            }
        });
        edit_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecks the confirm button after every edit of the name.
                setBtn();
            }
        });
        edit_id_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.e("获取焦点", "获取焦点");
                    line3.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.password_bg));
                } else {
                    Log.e("失去焦点", "失去焦点");
                    line3.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.line));
                }
            }
        });
        edit_id_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtn();
            }
        });
        edit_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    Log.e("获取焦点", "获取焦点");
                    text_kh.setTextColor(BindUserInfoActivity.this.getResources().getColor(R.color.text_bule));
                    line.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.password_bg));
                } else {
                    Log.e("失去焦点", "失去焦点");
                    text_kh.setTextColor(BindUserInfoActivity.this.getResources().getColor(R.color.text_color));
                    line.setBackgroundColor(BindUserInfoActivity.this.getResources().getColor(R.color.line));
                }
            }
        });
        layout_select_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus fires the card field's focus listener, which resets its label and
                // underline colors before the picker opens.
                edit_card_num.clearFocus();
                initDialog();
            }
        });


        //绑定银行卡选择 银行接口
        bankAdapter.setBankLister(new BankOnClick() {
            // Runs when a bank is tapped in the list. It sets the label and turns it white, closes
            // the open picker and rechecks the button. The list is shown only inside
            // selectBankDialog, so that dialog already exists here.
            @Override
            public void selectBank(String bankName) {
                text_bankName.setText(bankName);
                text_bankName.setTextColor(BindUserInfoActivity.this.getResources().getColor(R.color.white));
                selectBankDialog.dismiss();
                setBtn();
            }
        });
        //绑定银行卡确认
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in this order, and the first failure shows its tip and stops:
                // empty card, bank label still showing the placeholder, card text shorter than 15
                // characters, then an empty ID number while news is empty.
                if (Tools.isEmpty(edit_card_num.getText().toString().trim())) {
                    AppTools.setTipDialog(BindUserInfoActivity.this, getResources().getString(R.string.text_qsryhkh));
                    return;
                }
                if (text_bankName.getText().toString().equals(getResources().getString(R.string.text_qxztkyh))) {
                    AppTools.setTipDialog(BindUserInfoActivity.this, getResources().getString(R.string.text_qxztkyh));
                    return;
                }
                // Length counts the inserted spaces, so '1234 5678 9012 3' (16 characters, 13
                // digits) passes.
                if (edit_card_num.getText().toString().trim().length() < 15) {
                    AppTools.setTipDialog(BindUserInfoActivity.this, "银行卡格式不正确");
                    return;
                }
                // news selects the rule set, here and in setBtn: the ID number is required only
                // while it is empty.
                if (Tools.isEmpty(news)) {
                    if (Tools.isEmpty(edit_id_card_num.getText().toString().trim())) {
                        AppTools.setTipDialog(BindUserInfoActivity.this, getResources().getString(R.string.text_qsrsfzh));
                        return;
                    }
                }
                addBank();
            }
        });

    }

    /**
     * 通过EditText的addTextChangedListener方法监听其内容的改变，即可实现银行卡格式输入
     */

    public static void bankCardInput(final EditText cardEt) {
        //定义银行卡最大长度为24位
        cardEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});

        // Reformats after each real length change. beforeTextChanged counts the spaces in the old
        // text, onTextChanged copies the new text and decides whether to act, and afterTextChanged
        // strips the spaces, reinserts one every four digits, writes the text back and moves the
        // cursor. Example: with '1234' typed and '5' added, '12345' becomes '1234 5', one space
        // more than before, so the cursor moves from 5 to 6.
        cardEt.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeChar;
            char kongge = ' ';//定义一个空格
            int beforeTextLength = 0;//输入前字符串长度
            int onTextLength = 0;   //输入后字符串长度
            // Set when a reformat is due. It also guards the nested callbacks that setText fires
            // inside afterTextChanged: their onTextChanged sees it true, clears it and returns
            // without reformatting.
            boolean isChanged = false;
            int location = 0; //记录光标的位置
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Space count in the text before the edit, compared with the count after reformatting
            // to shift the cursor.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                // Emptied each time so the buffer holds only the current text.
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == kongge) {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips when the length is unchanged (for example one digit replaced by another),
                // when the text has three characters or fewer and needs no space yet, and on the
                // nested call from setText.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    location = cardEt.getSelectionEnd();
                    int index = 0;
                    // Removes every space; the index advances only when nothing was deleted, so
                    // adjacent spaces are all caught.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }
                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        // Positions 4, 9, 14 and 19 are tested on the growing buffer, so each
                        // inserted space shifts the later digits and the text falls into groups of
                        // four. Twenty digits become '1234 5678 9012 3456 7890', 24 characters,
                        // the length cap.
                        if ((index == 4 || index == 9 || index == 14 || index == 19)) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }
                    // Only a gain in spaces moves the cursor right; when the count drops, as after
                    // a deletion, the cursor stays where the edit left it.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }
                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor to the new text so setSelection stays in range.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }
                    // setText re-enters this watcher, and isChanged still being true turns that
                    // pass into a no-op.
                    cardEt.setText(str);
                    Selection.setSelection(cardEt.getText(), location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * Makes the card field focusable, focuses it, then has the handler show the keyboard.
     * Focusability must be set before requestFocus, or the request is ignored.
     */
    private void initBankEditText() {
        // 在获得焦点之前一定要设置为可获得焦点。
        edit_card_num.setFocusable(true);
        edit_card_num.setFocusableInTouchMode(true);
        edit_card_num.requestFocus();
        handler.sendEmptyMessage(1);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBtn() {
        if (Tools.isEmpty(news)) {
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_qxztkyh))
                    && Tools.notEmpty(edit_card_num.getText().toString().trim()) && edit_card_num.getText().toString().trim().length() > 15 &&
                    edit_id_card_num.getText().toString().length() > 14
            ) {
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            } else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        } else {
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(getResources().getString(R.string.text_xztkyh))
                    && Tools.notEmpty(edit_card_num.getText().toString().trim())
            ) {
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            } else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        }

    }


    /**
     * 选择银行
     */
    private void initDialog() {
        // Each open builds a new dialog and a new list wrapper, all backed by the shared
        // bankAdapter.
        selectBankDialog = new Dialog(this, R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_bank_name, null);
        selectBankDialog.setContentView(view);
        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        LRecyclerView lRecyclerView = view.findViewById(R.id.lr1);
        initBankAdapter(lRecyclerView);
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        Window dialogWindow = selectBankDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full screen width and 60% of the height, anchored to the bottom; on a 1920-pixel-high
        // display the sheet is 1152 pixels tall. The attributes are applied before show().
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.6);

        dialogWindow.setAttributes(lp);
        selectBankDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBankDialog.dismiss();
            }
        });
    }

    /**
     * 初始化银行卡列表
     */
    private void initBankAdapter(LRecyclerView lRecyclerView) {
        // Pull-to-refresh and load-more are turned off, so the list shows only what bankAdapter
        // already holds.
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(bankAdapter));
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setNestedScrollingEnabled(true);
    }


    /**
     * 添加银行卡
     */
    private void addBank() {
        // Any exception while building the JSON is printed, and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bankName", text_bankName.getText().toString().trim());
            // Strips the formatting spaces so the server receives digits only.
            jsonObject.put("bankNum", edit_card_num.getText().toString().trim().replace(" ", ""));
            jsonObject.put("idCardNumber", edit_id_card_num.getText().toString().trim());
            jsonObject.put("realityName", edit_real_name.getText().toString().trim());
            jsonObject.put("basicInfo", AppTools.getbasicInfo(BindUserInfoActivity.this));
            // A new task is made for each submission, since an AsyncTask instance can run only
            // once.
            new AddCardTask("/Api/AddUserBankInfo", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the add request off the UI thread. The spinner and the response pass through the
     * activity fields dialog and value, not through the task's own result.
     */
    private class AddCardTask extends AsyncTask {
        private String opts;
        private String infos;

        private AddCardTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Neither back nor outside touches can dismiss the spinner while the request is in
            // flight.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(BindUserInfoActivity.this)
                    .setMessage(BindUserInfoActivity.this.getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response is kept in the activity field; the null this method returns is not
                // read by onPostExecute.
                value = postUtils.gettask(BindUserInfoActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Code 0 shows a success toast and closes the screen, and any other code shows the
            // server's msg. A null or unparseable response, or a missing field, goes to the catch,
            // which dismisses the spinner and shows a generic network error.
            try {

                dialog.dismiss();
                if (new JSONObject(value).getInt("code") == 0) {
                    Toast.makeText(BindUserInfoActivity.this, getResources().getString(R.string.text_add_suc), Toast.LENGTH_LONG).show();
                    Gson gson = new Gson();
                    finish();
                } else {
                    AppTools.setTipDialog(BindUserInfoActivity.this, new JSONObject(value).getString("msg"));

                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                AppTools.setTipDialog(BindUserInfoActivity.this, "网络异常，请稍后重试");
            }
        }
    }
}
