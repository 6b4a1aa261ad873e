/*
 * A password-change screen with three inputs: old password, new password and confirmation. The
 * focus listeners highlight the label and underline of whichever field has focus and show the tip
 * panel. Each text watcher calls setBtn, which restyles the confirm button once the input passes
 * the same four checks the click handler runs. A confirmed click builds a JSON body and runs
 * ChangePasswordTask. That task shows a blocking loading dialog, posts the body on a worker
 * thread, stores the reply in value and reads it back on the main thread to pick a success or tip
 * dialog.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.obrozo.newbet.config.Md5OrSha1;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

/**
 * 修改密码
 **/
public class ModifyPassWordActivivty extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_old_psd)
    TextView text_old_psd;//老密码
    @BindView(R.id.edt_old_psd)
    EditText edt_old_psd;
    @BindView(R.id.text_new_psd)
    TextView text_new_psd;//新密码
    @BindView(R.id.edt_new_psd)
    EditText edt_new_psd;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.text_query_psd)
    TextView text_query_psd;//确认密码
    @BindView(R.id.edt_query_psd)
    EditText edt_query_psd;
    @BindView(R.id.layout_line_old)
    LinearLayout layout_line_old;
    @BindView(R.id.layout_line_new)
    LinearLayout layout_line_new;
    @BindView(R.id.layout_line_query)
    LinearLayout layout_line_query;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    /**
     * Written by ChangePasswordTask.doInBackground on the worker thread and read by onPostExecute
     * on the main thread; it is the only channel for the server reply.
     */
    private String value;//接口返回数据
    /**
     * Created in onPreExecute and dismissed in onPostExecute, on both the normal path and the
     * exception path.
     */
    LoadingDailog dialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        // Must run before init and setLister, because both dereference the bound view fields,
        // which stay null until binding fills them.
        ButterKnife.bind(this);
        init();
        setLister();
        // Labels get 9.0F and input boxes 10.0F; the unit and scaling are decided inside
        // AppTools.setTextSize.
        AppTools.setTextSize(text_old_psd, 9.0F);
        AppTools.setTextSize(text_new_psd, 9.0F);
        AppTools.setTextSize(text_query_psd, 9.0F);
        AppTools.setTextSize(edt_old_psd, 10.0F);
        AppTools.setTextSize(edt_new_psd, 10.0F);
        AppTools.setTextSize(edt_query_psd, 10.0F);
    }

    private void init() {
        // The tip panel starts hidden and is shown only while one of the three inputs holds focus,
        // or by the new-password watcher.
        layout_tip.setVisibility(View.GONE);
        StatusBarUtil.setTransparentBlack(this);
    }

    /**
     * 监听事件
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three focus listeners follow one pattern: colour their own label text_bule and their
        // own underline password_bg, and reset the other two to text_color and line. Losing focus
        // only hides the tip, so the highlight stays on the last field until another one gains
        // focus.
        edt_old_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获得焦点的时候
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    layout_tip.setVisibility(View.GONE);
                }

            }
        });
        // Each afterTextChanged re-runs setBtn, so the button style tracks every edit in any of
        // the three fields, not just the one being typed in.
        edt_old_psd.addTextChangedListener(new TextWatcher() {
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

        edt_new_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {//获得焦点的时候 新密码框变色
                if (b) {
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_color));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.line));
                } else {
                    layout_tip.setVisibility(View.GONE);
                }
            }
        });
        edt_new_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text. A new password of 6 or more characters hides the tip
                // and 5 or fewer shows it, e.g. "abc12" (5) keeps it visible.
                if (edt_new_psd.getText().toString().length() > 5) {
                    layout_tip.setVisibility(View.GONE);
                } else {
                    layout_tip.setVisibility(View.VISIBLE);
                }
                setBtn();
            }
        });
        edt_query_psd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {//获得焦点的时候 确认密码框变色
                    layout_tip.setVisibility(View.VISIBLE);
                    text_old_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_new_psd.setTextColor(getResources().getColor(R.color.text_color));
                    text_query_psd.setTextColor(getResources().getColor(R.color.text_bule));
                    layout_line_old.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_new.setBackgroundColor(getResources().getColor(R.color.line));
                    layout_line_query.setBackgroundColor(getResources().getColor(R.color.password_bg));
                    Log.e("存在焦点", "存在焦点");
                } else {
                    layout_tip.setVisibility(View.GONE);
                    Log.e("失去焦点", "失去焦点");
                }

            }
        });

        edt_query_psd.addTextChangedListener(new TextWatcher() {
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
        /**
         * 校验输入并提交修改
         */
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, each showing a tip
                // dialog: old password empty, old password under 6 after trimming, new password
                // empty or under 6, new password differing from the confirmation. For example, an
                // old password of "12345" passes the first check and is stopped by the second.
                if (Tools.isEmpty(edt_old_psd.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_qsrjmm));
                    return;
                }
                if (edt_old_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_jmmgsbzq));
                    return;
                }
                if (Tools.isEmpty(edt_new_psd.getText().toString().trim())
                        || edt_new_psd.getText().toString().trim().length() < 6) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_xmmgsbzq));
                    return;
                }
                // The confirmation gets no length check of its own; to pass, it must equal the new
                // password, which has already been held to at least 6 characters.
                if (!edt_new_psd.getText().toString().trim().equals(edt_query_psd.getText().toString().trim())) {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, getResources().getString(R.string.text_lcmmsubyz));
                    return;
                }
                // Reached only when all four checks pass, so the request always carries a
                // non-empty new password equal to its confirmation.
                changePassword();
            }
        });
    }

    private void changePassword() {
        try {
            JSONObject jsonObject = new JSONObject();
            // All three values are trimmed and then passed through Md5OrSha1.sha, so the server
            // receives the transformed values and never the typed text; basicInfo is supplied by
            // AppTools.getbasicInfo.
            jsonObject.put("oldPassword", Md5OrSha1.sha(edt_old_psd.getText().toString().trim()));
            jsonObject.put("password", Md5OrSha1.sha(edt_new_psd.getText().toString().trim()));
            jsonObject.put("confirmPassword", Md5OrSha1.sha(edt_query_psd.getText().toString().trim()));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(ModifyPassWordActivivty.this));
            // If building the JSON throws, the exception is only printed: no task starts and no
            // dialog appears.
            new ChangePasswordTask("/Api/ChangePassword", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Raw AsyncTask: opts is the endpoint path and infos the JSON body. The reply is handed over
     * through the outer field value, not through the return value, since doInBackground always
     * returns null.
     */
    private class ChangePasswordTask extends AsyncTask {
        private String opts = "", infos = "";

        private ChangePasswordTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, not even by an outside touch, so the user cannot leave the dialog or
            // resubmit while the request is running; only onPostExecute closes it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ModifyPassWordActivivty.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                // Cleared first, so a request that throws leaves value null instead of holding a
                // previous reply.
                value = null;
                PostUtils postUtils = new PostUtils();
                // Any exception from PostUtils.gettask is printed and leaves value as set before
                // the call.
                value = postUtils.gettask(ModifyPassWordActivivty.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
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
                // The reply is parsed as JSON: code 0 shows the success dialog with msg, and any
                // other code shows the tip dialog with msg. If value is null or is not JSON with
                // these keys, parsing throws and the catch only closes the loading dialog, so no
                // message is shown.
                if (new JSONObject(value).getInt("code") == 0) {
                    AppTools.setSucDialog(ModifyPassWordActivivty.this, new JSONObject(value).getString("msg"));
                } else {
                    AppTools.setTipDialog(ModifyPassWordActivivty.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * 根据输入更新按钮状态
     */
    private void setBtn() {
        // Always begins by applying the inactive look (background_password_btn and text_sure). It
        // then returns at the first failed check, mirroring the click handler, and switches to
        // background_login_btn with white text only when all checks pass. It changes appearance
        // only; the click listener stays attached and validates again on its own.
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_password_btn));
        text_sure.setTextColor(getResources().getColor(R.color.text_sure));
        if (Tools.isEmpty(edt_old_psd.getText().toString().trim())) {
            return;
        }
        if (edt_old_psd.getText().toString().trim().length() < 6) {
            return;
        }
        if (Tools.isEmpty(edt_new_psd.getText().toString().trim())
                || edt_new_psd.getText().toString().trim().length() < 6) {
            return;
        }
        if (!edt_new_psd.getText().toString().trim().equals(edt_query_psd.getText().toString().trim())) {
            return;
        }
        layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
        text_sure.setTextColor(getResources().getColor(R.color.white));
    }


}
