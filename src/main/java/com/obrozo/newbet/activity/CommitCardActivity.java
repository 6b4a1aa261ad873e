/*
 * Lets the user bind a bank card. The screen shows the passed-in name, formats the card number
 * into groups of four as it is typed, lets the user pick a bank from a list in a bottom dialog,
 * and submits bank name, card number, ID number and basic info to the server. The intent extra
 * news decides whether the ID-number row is shown and whether it is required. setBtn re-runs after
 * every edit or bank choice to restyle the confirm button, while the confirm click repeats the
 * checks and reports failures in tip dialogs. Submission goes through AddCardTask, which shares
 * the value and dialog fields with the activity and opens WithDrawMoneyActivity on success.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.obrozo.newbet.bean.BankInfoBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.BankOnClick;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class CommitCardActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_kh)
    TextView text_kh;
    @BindView(R.id.edit_card_num)
    EditText edit_card_num;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.line3)
    LinearLayout line3;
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
    @BindView(R.id.layout_id_card_num)
    RelativeLayout layout_id_card_num;

    /**
     * Rebuilt on every click of the bank row; the adapter's selection callback dismisses whichever
     * dialog this field holds at that moment.
     */
    private Dialog selectBankDialog;
    /**
     * One adapter instance serves every dialog built by initDialog. It is created in onCreate
     * before setLister registers its selection callback on it.
     */
    private BankAdapter bankAdapter;
    /**
     * Raw server response, written by AddCardTask on its worker thread and read back in
     * onPostExecute; null means the request threw.
     */
    private String value;
    private String name;
    /**
     * Overwritten from the intent in init. When Tools.isEmpty reports it empty, the ID-number row
     * is shown and required; otherwise the row is hidden and both setBtn and the confirm click
     * skip it.
     */
    private String news = "";
    /**
     * Loading dialog created in onPreExecute and dismissed in onPostExecute on both the success
     * and the failure path.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_money);
        // Binding must come before init and setLister, because both read the bound views and
        // attach listeners to them.
        ButterKnife.bind(this);
        bankAdapter = new BankAdapter(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        name = getIntent().getStringExtra("name");
        news = getIntent().getStringExtra("news");
        text_name.setText(name);
        // With no news extra, the ID-number row and its underline are shown so an ID number can be
        // entered, and setBtn and the confirm click then demand it.
        if (Tools.isEmpty(news)) {
            layout_id_card_num.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        } else {
            layout_id_card_num.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        edit_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Focus recolors the card label and its underline; losing focus restores the
                // default colors.
                if (hasFocus) {
                    Log.e("获取焦点","获取焦点");
                    text_kh.setTextColor(getResources().getColor(R.color.text_bule));
                    line.setBackgroundColor(getResources().getColor(R.color.password_bg));
                } else {
                    Log.e("失去焦点","失去焦点");
                    text_kh.setTextColor(getResources().getColor(R.color.text_color));
                    line.setBackgroundColor(getResources().getColor(R.color.line));
                }

            }
        });

        edit_id_card_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    Log.e("获取焦点","获取焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.password_bg));
                } else {
                    Log.e("失去焦点","失去焦点");
                    line3.setBackgroundColor(getResources().getColor(R.color.line));
                }

            }
        });
        // The formatter is attached here, before setLister adds its own watcher. The card field
        // therefore carries two watchers, and both run on every edit, including the formatter's
        // own setText.
        bankCardInput(edit_card_num);
        // Focuses the card field and asks for the soft keyboard as soon as the screen opens.
        initBankEditText();
    }

    private void setLister() {

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edit_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void afterTextChanged(Editable s) {
                // The tip shows while the trimmed card text has 1 to 15 characters. Spaces
                // inserted by the formatter count, so 13 digits shown as 1234 5678 9012 3 are
                // already 16 characters and hide it.
                if (Tools.notEmpty(edit_card_num.getText().toString().trim())) {
                    if (edit_card_num.getText().toString().trim().length() > 15) {
                        layout_tip.setVisibility(View.GONE);
                    } else {
                        layout_tip.setVisibility(View.VISIBLE);
                    }
                } else {

                    layout_tip.setVisibility(View.GONE);
                }
                setBtn();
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
                // Edits to the ID number only re-evaluate the button; no formatting is applied to
                // this field.
                setBtn();
            }
        });


        layout_select_bank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the focus listener, which restores the card field's
                // unfocused colors before the dialog opens.
                edit_card_num.clearFocus();
                initDialog();
            }
        });

        // The callback uses selectBankDialog, which is set only once initDialog has run. A bank
        // can only be chosen from that dialog's list, so the field is filled by the time this
        // fires.
        bankAdapter.setBankLister(new BankOnClick() {
            @Override
            public void selectBank(String bankName) {
                // setBtn and the confirm click treat the label as unset while it still equals the
                // string text_qxztkyh, so this assignment is what satisfies their bank check.
                text_bankName.setText(bankName);
                text_bankName.setTextColor(getResources().getColor(R.color.white));
                selectBankDialog.dismiss();
                setBtn();
            }
        });

        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure with a tip dialog: empty card,
                // bank not chosen, fewer than 15 trimmed characters (spaces included), then a
                // missing ID number when news is empty. addBank is called only when all of them
                // pass.
                if (Tools.isEmpty(edit_card_num.getText().toString().trim())) {
                    AppTools.setTipDialog(CommitCardActivity.this, getResources().getString(R.string.text_qsryhkh));
                    return;
                }

                if (text_bankName.getText().toString().equals(getResources().getString(R.string.text_qxztkyh))) {
                    AppTools.setTipDialog(CommitCardActivity.this, getResources().getString(R.string.text_qxztkyh));
                    return;
                } else if (edit_card_num.getText().toString().trim().length() < 15) {
                    AppTools.setTipDialog(CommitCardActivity.this, "银行卡格式不正确");
                    return;
                } else if (Tools.isEmpty(news) && Tools.isEmpty(edit_id_card_num.getText().toString().trim())) {

                    // No return is needed here, because this is the last branch before addBank.
                    AppTools.setTipDialog(CommitCardActivity.this, getResources().getString(R.string.text_qsrsfzh));
                } else {
                    addBank();
                }

            }
        });

    }

    /**
     * Public and static, so any card EditText can get the same formatting. The 24-character cap
     * fits 20 digits plus the four separators, and each call creates a watcher with its own state
     * for that field.
     */
    public static void bankCardInput(EditText cardEt) {
        cardEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
        //监听EditText值变化，每4位插入一个空格
        cardEt.addTextChangedListener(new TextWatcher() {
            char kongge = ' ';//空格
            private char[] tempChar;
            // Text lengths before and during the change. Equal lengths mean a same-length
            // replacement, which is left unformatted.
            int beforeTextLength = 0;
            int onTextLength = 0;
            // Set in onTextChanged when the edit needs formatting. It also guards against the
            // formatter's own setText: the nested onTextChanged sees it true, clears it and
            // returns, so the nested afterTextChanged does nothing.
            boolean isChanged = false;
            int location = 0;//记录光标的位置
            // Spaces counted in the old text; afterTextChanged compares this with the spaces it
            // inserts to decide how far to move the cursor.
            int konggeNumberB = 0;//空格数量
            // beforeTextChanged empties this buffer and onTextChanged fills it with the new text,
            // so each edit starts from a clean copy.
            private StringBuffer buffer = new StringBuffer();
            private CharSequence beforeChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++ ;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onTextLength = s.length();
                buffer.append(s.toString());
                // Skips formatting when the length did not change, while the text has 3 or fewer
                // characters, or when this change comes from the formatter's own setText.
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
                    // Strips every existing space, so separators are always rebuilt from the bare
                    // digits rather than patched.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == kongge) {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // index keeps advancing over the growing buffer, so spaces land at 4, 9, 14
                    // and 19 and give groups of four; 12345678 becomes 1234 5678.
                    while (index < buffer.length()) {
                        if ((index == 4 || index == 9 || index == 14 || index == 19)) {
                            buffer.insert(index, kongge);
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Only added separators push the cursor forward. Typing a fifth digit after
                    // 1234 leaves the cursor at 5; one space now exists against none before, so
                    // the cursor moves to 6, after 1234 5.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Clamps the cursor into the new text so setSelection receives a valid index.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // setText re-enters this watcher while isChanged is still true, and the check
                    // in onTextChanged absorbs that. isChanged is cleared only after the cursor is
                    // placed.
                    cardEt.setText(str);
                    Selection.setSelection(cardEt.getText(), location);
                    isChanged = false;
                }
            }
        });
    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the main thread's
     * looper. Message 1 is the only one it acts on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };

    private void initBankEditText() {
        edit_card_num.setFocusable(true);
        edit_card_num.setFocusableInTouchMode(true);
        edit_card_num.requestFocus();
        // The keyboard request goes through the message queue, so the soft-input mode changes only
        // after onCreate has returned, not in the middle of setup.
        handler.sendEmptyMessage(1);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setBtn() {
        if (Tools.isEmpty(news)) {
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(
                    getResources().getString(R.string.text_qxztkyh)) && Tools.notEmpty(edit_card_num.getText().toString().trim())
                    && edit_card_num.getText().toString().trim().length() > 15 &&
                    edit_id_card_num.getText().toString().length() > 14) {
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            } else {
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }
        } else {
            if (Tools.notEmpty(text_bankName.getText().toString().trim()) && !text_bankName.getText().toString().trim().equals(
                    getResources().getString(R.string.text_qxztkyh)) && Tools.notEmpty(edit_card_num.getText().toString().trim())){
                text_sure.setTextColor(getResources().getColor(R.color.white));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            }else{
                text_sure.setTextColor(getResources().getColor(R.color.text_color));
                layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            }

        }

    }

    private void initDialog() {
        // A fresh dialog is built on each open, reusing the shared adapter, so nothing from an
        // earlier dialog needs resetting.
        selectBankDialog = new Dialog(this, R.style.myDialog);//指定自定义样式

        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题栏

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_bank_name, null);
        selectBankDialog.setContentView(view);

        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        LRecyclerView recyclerView = view.findViewById(R.id.lr1);


        initBankAdapter(recyclerView);

        //获取对话框所在的窗体
        Window dialogWindow = selectBankDialog.getWindow();
        WindowManager m = getWindowManager();

        //获取屏幕宽、高用
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值

        dialogWindow.setGravity(Gravity.BOTTOM);
        // Anchors the dialog at the bottom at full screen width and 60 percent of screen height; a
        // 1080 by 1920 pixel screen gives 1080 by 1152.
        p.width = (int) (d.widthPixels * 1.0);   //宽度设置为屏幕
        p.height = (int) (d.heightPixels * 0.6);
        dialogWindow.setAttributes(p);     //设置生效
        selectBankDialog.show();

        // The close row only dismisses the dialog; the bank label keeps its earlier value.
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBankDialog.dismiss();

            }
        });


    }

    private void initBankAdapter(LRecyclerView recyclerView) {
        // The shared adapter is wrapped in LRecyclerViewAdapter, and pull-to-refresh and load-more
        // are switched off, so the list only scrolls.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(bankAdapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(true);
    }

    private void addBank() {
        // 添加绑定银行卡

        try {
            JSONObject json = new JSONObject();
            json.put("bankName", text_bankName.getText().toString().trim());
            // Removes the spaces added by the formatter so the server gets bare digits; 1234 5678
            // is sent as 12345678.
            json.put("bankNum", edit_card_num.getText().toString().trim().replace(" ", ""));
            // The ID number is always sent as the field's current trimmed text, even when its row
            // is hidden.
            json.put("idCardNumber", edit_id_card_num.getText().toString().trim());
            json.put("basicInfo", AppTools.getbasicInfo(CommitCardActivity.this));

            // The request runs asynchronously: addBank returns at once, and
            // AddCardTask.onPostExecute handles the result.
            new AddCardTask("/Api/AddUserBankInfo", json.toString()).execute();

        } catch (Exception e) {

            // Any failure while building the request is only logged, and no request is sent.
            e.printStackTrace();
        }

    }

    /**
     * Runs the add-card request off the main thread. opts is the API path and infos the JSON body
     * passed to PostUtils.gettask; the raw response comes back through the activity's value field,
     * and the loading dialog spans the whole call.
     */
    private class AddCardTask extends AsyncTask {

        private String infos;
        private String opts;

        private AddCardTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled, so the screen stays blocked until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(CommitCardActivity.this)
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
                // Runs on a worker thread and hands the response over through value;
                // doInBackground itself always returns null.
                value = postUtils.gettask(CommitCardActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {

                e.printStackTrace();
                // A failed request leaves value null; parsing it in onPostExecute then throws and
                // ends in the generic failure dialog.
                value = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // The dialog is dismissed before parsing, so it closes whatever the response
                // holds. A missing or non-JSON response throws into the catch below.
                JSONObject json = new JSONObject(value);
                int code = json.getInt("code");
                // Code 0 means success: a toast is shown, WithDrawMoneyActivity is opened with
                // type 1, and this screen finishes so Back does not return to the form.
                if (code == 0) {
                    Toast.makeText(CommitCardActivity.this, getResources().getString(R.string.text_add_suc), Toast.LENGTH_LONG).show();
                    BankInfoBean bankInfoBean = new Gson().fromJson(value, BankInfoBean.class);
                    Intent intent = new Intent();
                    intent.setClass(CommitCardActivity.this, WithDrawMoneyActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    finish();

                } else {
                    // Any other code shows the server's msg field; a response without msg throws
                    // and falls through to the generic failure dialog.
                    AppTools.setTipDialog(CommitCardActivity.this, new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                AppTools.setTipDialog(CommitCardActivity.this, "添加银行卡失败，请稍后重试");


            }

        }
    }
}
