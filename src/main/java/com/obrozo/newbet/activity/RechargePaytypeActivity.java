/*
 * Takes a deposit amount for one payment channel, posts it to the server, opens the returned
 * payment page, then asks the server for the outcome. onCreate fills the title, balance and memo
 * from the launching Intent and wires the listeners. The confirm button runs recharge(), and its
 * RechargeTask stores orderId and starts WebViewActivity for a result. When that result returns
 * with the expected codes, setRechargeDialog lets the user report the outcome, and selectResult
 * sends orderId through SelectResultTask. Both tasks share the dialog and value fields, so they
 * are meant to run one at a time.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.PayBean;
import com.obrozo.newbet.bean.RechargeResultBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class RechargePaytypeActivity extends Activity{

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.edit_money)
    EditText edit_money;
    @BindView(R.id.text_balances)
    TextView text_balances;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_sure)
    TextView text_sure;
    @BindView(R.id.memo)
    TextView memo;
    /**
     * Loading dialog shown while either task runs; each onPreExecute replaces it and each
     * onPostExecute dismisses whichever one is current.
     */
    LoadingDailog dialog;
    /**
     * Raw response body written by doInBackground and parsed in onPostExecute; it is null when the
     * request threw.
     */
    private String value;
    /**
     * Set only by a successful RechargeTask and read by selectResult, so the order query depends
     * on a deposit having succeeded first.
     */
    private String orderId;
    /**
     * Channel id string from the Intent; recharge() parses it with Integer.valueOf, so a
     * non-numeric value makes that call throw and no request is sent.
     */
    private String payType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type);
        // Binding must come before init and setLister, because both use the injected views.
        ButterKnife.bind(RechargePaytypeActivity.this);
        init();
        setLister();

    }

    private void init() {
        StatusBarUtil.setTransparentBlack(RechargePaytypeActivity.this);
        payType = getIntent().getStringExtra("payType");
        String memos = getIntent().getStringExtra("memo");
        String itemName = getIntent().getStringExtra("itemName");
        String xzMoney = getIntent().getStringExtra("xzMoney");
        // The memo is wrapped in brackets, e.g. "min 10" shows as "(min 10)", and the view is
        // hidden when Tools.isEmpty reports the memo empty.
        memo.setText("("+memos+")");
        if(Tools.isEmpty(memos)){
            memo.setVisibility(View.GONE);
        }
        text_title.setText(itemName);
        text_balances.setText(xzMoney);
        // Focus is requested here, and the queued message below then sets the window to keep the
        // soft keyboard visible once the looper reaches it after onCreate.
        edit_money.setFocusable(true);
        edit_money.setFocusableInTouchMode(true);
        edit_money.requestFocus();
        handler.sendEmptyMessage(1);
    }


    private void setLister() {
        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入金额","输入金额");
                // Runs after every edit, so the confirm button's look stays in step with whether
                // the field has text.
                setBtn();
            }
        });
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is never disabled, so this empty check is what blocks a request with
                // no amount; it shows a tip dialog instead.
                if(Tools.isEmpty(edit_money.getText().toString().trim())){
                    AppTools.setTipDialog(RechargePaytypeActivity.this,getResources().getString(R.string.text_qsrje));
                }else{
                    recharge();
                }
            }
        });
    }

    /**
     * Builds the deposit body: the trimmed amount as a string, the channel id as an int, and the
     * shared basic info. Any exception while building it, including a bad payType, is printed and
     * nothing is sent.
     */
    private void recharge(){
        JSONObject jo = new JSONObject();
        try {
            jo.put("money",edit_money.getText().toString().trim());
            jo.put("payChannelId",Integer.valueOf(payType));
            jo.put("basicInfo",AppTools.getbasicInfo(RechargePaytypeActivity.this));
            new RechargeTask("/Api/UserDeposit",jo.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Switches the confirm button between the idle style for an empty field and the active style;
     * this changes only its appearance, and clicks are handled in both states.
     */
    private void setBtn() {
        if(Tools.isEmpty(edit_money.getText().toString().trim())){
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            text_sure.setTextColor(getResources().getColor(R.color.text_color));
        }else{
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            text_sure.setTextColor(getResources().getColor(R.color.white));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code RechargeTask used, paired with Config.receiveResult, opens the
        // outcome dialog; other results just go to the superclass.
        if (requestCode == Config.sendResult && resultCode== Config.receiveResult){
            setRechargeDialog(RechargePaytypeActivity.this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Modal outcome dialog that touching outside does not close. The close icon dismisses it with
     * no query, while the two buttons dismiss it and query with state 1 or 2.
     */
    public void setRechargeDialog(Context context) {
        final Dialog dialog = new Dialog(context,R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_dialog_show, null);
        LinearLayout layout_recharge = view.findViewById(R.id.layout_recharge);
        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        ImageView icon_close = view.findViewById(R.id.icon_close);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectResult(1);
            }
        });
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectResult(2);
            }
        });

    }

    /**
     * Shown when the deposit endpoint answers code -5; the confirm button opens
     * BindUserInfoActivity and the icon only closes the dialog.
     */
    public void setNoBindUserDialog(Context context,String msg) {
        final Dialog dialog = new Dialog(context,R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_bind_info_show, null);
        LinearLayout layout_sure = view.findViewById(R.id.layout_sure);
        ImageView icon_close = view.findViewById(R.id.icon_close);
        TextView text_tip = view.findViewById(R.id.text_tip);
        text_tip.setText(msg);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(RechargePaytypeActivity.this,BindUserInfoActivity.class);
                startActivity(it);
                dialog.dismiss();
            }
        });

    }



    /**
     * Sends orderId with the user's reported state (1 from the recharge button, 2 from the close
     * button) to the query endpoint; build errors are printed and nothing is sent.
     */
    private void selectResult(int UserClickState) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("orderId",orderId);
            jo.put("basicInfo",AppTools.getbasicInfo(RechargePaytypeActivity.this));
            jo.put("userClickState",UserClickState);
            new SelectResultTask("/Api/UserRechargeQuery",jo.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Shows the soft keyboard for the amount field
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1, which init sends, is handled.
            if(msg.what == 1){
               getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    };




    /**
     * Posts the order query and maps the server's data.result to the UI: "1" toasts success, "2"
     * and "3" toast a prompt to pick another method and close the screen, and any other value does
     * nothing.
     */
    private class SelectResultTask extends AsyncTask{
        private String url;
        private String params;

        private SelectResultTask(String url, String params) {
            this.url = url;
            this.params = params;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable loading dialog, stored in the shared field so onPostExecute can
            // dismiss it.
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RechargePaytypeActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils utils = new PostUtils();
                // If gettask throws, the error is only printed and value is cleared.
                value = utils.gettask(RechargePaytypeActivity.this, url, params);
            }catch (Exception e){
                e.printStackTrace();;
                value = null;
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Code 0 means the query was answered; any other code shows the server's msg in a
                // tip dialog. If value is null or not JSON, the constructor throws and the catch
                // dismisses the dialog again.
                if (0 == new JSONObject(value).getInt("code")){
                    RechargeResultBean rechargeResultBean = new Gson().fromJson(value, RechargeResultBean.class);
                    if (rechargeResultBean.getData().getResult().equals("1")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_recharge_suc),Toast.LENGTH_LONG).show();
                    }else if (rechargeResultBean.getData().getResult().equals("2")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        RechargePaytypeActivity.this.finish();
                    }else if (rechargeResultBean.getData().getResult().equals("3")){
                        Toast.makeText(RechargePaytypeActivity.this,getResources().getString(R.string.text_select_other_recharge),Toast.LENGTH_LONG).show();
                        RechargePaytypeActivity.this.finish();

                    }
                }else {
                    AppTools.setTipDialog(RechargePaytypeActivity.this,new JSONObject(value).
                            getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    /**
     * Posts the deposit request and routes on the response code: 0 opens the payment page, -5 asks
     * the user to bind their info, and anything else shows the server's msg.
     */
    private class RechargeTask extends AsyncTask{
        private String url;
        private String params;

        private RechargeTask(String url, String params) {
            this.url = url;
            this.params = params;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder=new LoadingDailog.Builder(RechargePaytypeActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils utils = new PostUtils();
                // gettask runs on the background thread; the response is kept in value rather than
                // returned.
                value = utils.gettask(RechargePaytypeActivity.this, url, params);
            }catch (Exception e){
                e.printStackTrace();;
                value = null;
            }
            return null;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                if (0 == new JSONObject(value).getInt("code")){
                    PayBean payBean = new Gson().fromJson(value, PayBean.class);
                    // Saved before leaving so that selectResult can query this order when
                    // WebViewActivity returns.
                    orderId = payBean.getData().getOrderId();

                    Intent intent = new Intent();
                    intent.putExtra("url",payBean.getData().getUrl());
                    intent.setClass(RechargePaytypeActivity.this, WebViewActivity.class);
                    // Started for a result so that onActivityResult can open the outcome dialog.
                    startActivityForResult(intent,Config.sendResult);
                }else if (-5 == new JSONObject(value).getInt("code")){
                    // user info not bound yet
                    setNoBindUserDialog(RechargePaytypeActivity.this,new JSONObject(value).getString("msg"));
                }else {
                    AppTools.setTipDialog(RechargePaytypeActivity.this,new JSONObject(value).
                            getString("msg"));
                }
            }catch (Exception e){
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
}
