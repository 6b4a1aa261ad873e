/*
 * Shows a recharge screen where the user builds an amount from preset grid items or by direct
 * entry, picks one of up to three payment channels, optionally ticks an auto-convert box, then
 * posts the request and opens the returned payment page. onCreate binds the views, sets the tip
 * text, hides switched-off channels, and wires the grid and the click handlers. The submit handler
 * checks the amount against per-channel limits and calls Recharge, which runs RechargeTask off the
 * main thread. The public static addItemMoney and setMoney update the two amount views without a
 * reference to the activity. onResume resets the selection and amounts through cancelPay.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.RechargeItemAdapter;
import com.obrozo.bean.RechargeBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

/**
 * 充值
 */

public class RechargeActivity extends Activity {

    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.recharge_layout)
    LinearLayout recharge_layout;
    @BindView(R.id.check_tz)
    CheckBox check_tz;
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(R.id.check_wx)
    CheckBox check_wx;
    @BindView(R.id.check_ali)
    CheckBox check_ali;
    @BindView(R.id.check_union)
    CheckBox check_union;
    @BindView(R.id.layout_wx_recharge)
    LinearLayout layout_wx_recharge;
    @BindView(R.id.layout_ali_recharge)
    LinearLayout layout_ali_recharge;
    @BindView(R.id.layout_union_recharge)
    LinearLayout layout_union_recharge;
    @BindView(R.id.layout_list)
    LinearLayout layout_list;
    @BindView(R.id.text_tip)
    TextView text_tip;
    private RechargeItemAdapter rechargeItemAdapter;


    /**
     * Static so the static addItemMoney and setMoney can reach them. They point at the views of
     * the most recent instance to run init until it is destroyed, and are not set by ButterKnife.
     */
    private static TextView text_money;
    private static TextView text_pay;
    private int count = 1;
    /**
     * Raw response text from the last request. doInBackground writes it and onPostExecute parses
     * it, reading this field rather than its argument.
     */
    private String value;
    /**
     * Loading dialog that onPreExecute creates and shows, and that onPostExecute dismisses on
     * success and on failure.
     */
    LoadingDailog dialog;
    /**
     * Set in the constructor, so it refers to the most recently constructed instance until that
     * one is destroyed; cancle() finishes that one.
     */
    public static RechargeActivity rechargeActivity;

    /**
     * Android creates the activity through this constructor, so each new instance replaces the
     * static reference before onCreate runs.
     */
    public RechargeActivity() {
        rechargeActivity = this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharges);
        ButterKnife.bind(this);
        rechargeItemAdapter = new RechargeItemAdapter(this);
        init();
        initAdapter();
        setLister();
    }

    /**
     * Looks up the two amount views into the static fields and hides each payment row whose Config
     * switch is 0, so that channel cannot be chosen. The tip shows the rate: a ratio of 10 gives "
     * (1元=10T币) ".
     */
    private void init() {
        text_money = findViewById(R.id.text_money);
        text_pay = findViewById(R.id.text_pay);
        text_tip.setText(" (1元=" + Config.moneyConvertRatio + "T币) ");
        if (Config.wxPaySwitch == 0) {
            layout_wx_recharge.setVisibility(View.GONE);
        }
        if (Config.aliPaySwitch == 0) {
            layout_ali_recharge.setVisibility(View.GONE);
        }
        if (Config.unionPaySwith == 0) {
            layout_union_recharge.setVisibility(View.GONE);
        }
    }

    /**
     * Wires every handler. Tapping a payment row or box checks it, unchecks the other two, and
     * disables the checked box so it cannot be tapped off. The change listeners also clear the
     * other boxes whenever any box becomes checked, including from code.
     */
    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks run in order: converted amount present, converted amount not "0", a channel
        // chosen, then the min and max of the chosen channel against text_pay, the amount in yuan.
        // The first failing check shows a toast and returns before any request. For example, with
        // wxMin 10 and a pay amount of 5, the wx box shows "充值金额不得少于10" and nothing is sent.
        recharge_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Tools.isEmpty(text_money.getText().toString().trim())) {
                    Toast.makeText(RechargeActivity.this, "充值金额不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if ("0".equals(text_money.getText().toString().trim())) {
                    Toast.makeText(RechargeActivity.this, "充值金额不能为0", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!check_ali.isChecked() && !check_wx.isChecked() && !check_union.isChecked()) {
                    Toast.makeText(RechargeActivity.this, "请选择充值方式", Toast.LENGTH_LONG).show();
                    return;
                }

                // The auto-convert box sets Recharge's first argument: 1 in this branch and 0 in
                // the else branch. payType is 1, 2 or 3 for the wx, ali and union boxes, matching
                // Recharge's parameters.
                if (check_tz.isChecked()) {
                    if (check_wx.isChecked()) {
                        if (Config.wxMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.wxMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.wxMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.wxMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 1);
                    }
                    if (check_ali.isChecked()) {
                        if (Config.aliMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.aliMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.aliMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.aliMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 2);
                    }
                    if (check_union.isChecked()) {
                        if (Config.unionMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.unionMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.unionMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.unionMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(1, Integer.valueOf(text_pay.getText().toString().trim()), 3);
                    }
                } else {
                    if (check_wx.isChecked()) {
                        if (Config.wxMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.wxMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.wxMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.wxMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 1);
                    }
                    if (check_ali.isChecked()) {
                        if (Config.aliMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.aliMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.aliMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.aliMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 2);
                    }
                    if (check_union.isChecked()) {
                        if (Config.unionMin > Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得少于" + Config.unionMin, Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (Config.unionMax < Integer.valueOf(text_pay.getText().toString().trim())) {
                            Toast.makeText(RechargeActivity.this, "充值金额不得大于" + Config.unionMax, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Recharge(0, Integer.valueOf(text_pay.getText().toString().trim()), 3);
                    }
                }

            }
        });
        // Tapping the tip row toggles the auto-convert box, so the whole row acts as its label.
        layout_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_tz.isChecked()) {
                    check_tz.setChecked(false);
                } else {
                    check_tz.setChecked(true);
                }
            }
        });
        // Does nothing when wx is already checked. Otherwise it selects wx alone and leaves only
        // the other two boxes enabled.
        layout_wx_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check_wx.isChecked()) {
                    check_wx.setChecked(true);
                    check_ali.setChecked(false);
                    check_union.setChecked(false);
                    check_wx.setEnabled(false);
                    check_ali.setEnabled(true);
                    check_union.setEnabled(true);
                }
            }
        });

        layout_ali_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check_ali.isChecked()) {
                    check_ali.setChecked(true);
                    check_wx.setChecked(false);
                    check_union.setChecked(false);
                    check_wx.setEnabled(true);
                    check_ali.setEnabled(false);
                    check_union.setEnabled(true);
                }
            }
        });
        layout_union_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!check_union.isChecked()) {
                    check_union.setChecked(true);
                    check_wx.setChecked(false);
                    check_ali.setChecked(false);
                    check_wx.setEnabled(true);
                    check_ali.setEnabled(true);
                    check_union.setEnabled(false);
                }
            }
        });
        // The click has already toggled the box. setChecked(true) makes sure it ends up checked,
        // then the other two are cleared and re-enabled.
        check_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_wx.setChecked(true);
                check_ali.setChecked(false);
                check_union.setChecked(false);
                check_wx.setEnabled(false);
                check_ali.setEnabled(true);
                check_union.setEnabled(true);
            }
        });
        check_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_ali.setChecked(true);
                check_wx.setChecked(false);
                check_union.setChecked(false);
                check_wx.setEnabled(true);
                check_ali.setEnabled(false);
                check_union.setEnabled(true);
            }
        });
        check_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_union.setChecked(true);
                check_wx.setChecked(false);
                check_ali.setChecked(false);
                check_wx.setEnabled(true);
                check_ali.setEnabled(true);
                check_union.setEnabled(false);
            }
        });
        // Keeps the boxes exclusive even when one is checked from code. Unchecking the others
        // fires their listeners with isChecked false, which do nothing, so the calls go no deeper
        // than one level.
        check_union.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_wx.setChecked(false);
                    check_ali.setChecked(false);
                }
            }
        });
        check_wx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_union.setChecked(false);
                    check_ali.setChecked(false);
                }
            }
        });
        check_ali.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    check_wx.setChecked(false);
                    check_union.setChecked(false);
                }
            }
        });
        // Opens the transaction list screen; this activity stays on the back stack.
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RechargeActivity.this, com.obrozo.newbet.activity.UserTransactionActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Three-column grid of preset amounts with pull-to-refresh and load-more turned off.
     * onPostExecute calls this again after each request, which attaches a new wrapper around the
     * same adapter.
     */
    private void initAdapter() {

        lr1.setLayoutManager(new GridLayoutManager(this, 3));
        lr1.setAdapter(new LRecyclerViewAdapter(rechargeItemAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    /**
     * 充值
     *
     * @param autoConvert 是否自动兑换，1=是；0=否
     * @param money       购买金额
     * @param payType     付款方式 1=微信支付；2=支付宝支付；3=银联支付
     */
    public void Recharge(int autoConvert, int money, int payType) {
        // Builds the body from the three arguments plus basic info from AppTools, then starts the
        // task on /Api/UserRecharge. Any exception while building is printed, and no request is
        // sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("autoConvert", autoConvert);
            jsonObject.put("money", money);
            jsonObject.put("payType", payType);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new RechargeTask("/Api/UserRecharge", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts one recharge request in the background while a loading dialog covers the screen. opts
     * is the API path and infos the JSON body.
     */
    private class RechargeTask extends AsyncTask {
        private String opts;
        private String infos;

        private RechargeTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cannot be cancelled by back or an outside touch, so the user waits for onPostExecute
            // to dismiss it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(RechargeActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }


        @Override
        protected String doInBackground(Object[] params) {
            try {
                // If this throws, value is cleared, so onPostExecute does not parse an old response.
                value = new PostUtils().gettask(RechargeActivity.this, opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                value = null;
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A response with code 0 is mapped to RechargeBean, and its data url is opened in
            // WebViewActivity under the extra "url". Any other code opens nothing. A null or
            // unparseable value throws inside the try, so the catch still dismisses the dialog.
            try {
                dialog.dismiss();
                initAdapter();
                if (new JSONObject(value).getInt("code") == 0) {
                    Gson gson = new Gson();
                    RechargeBean bean = gson.fromJson(value, RechargeBean.class);
                    // 打开支付页面
                    Intent intent = new Intent();
                    intent.putExtra("url", bean.getData().getUrl());
                    intent.setClass(RechargeActivity.this, com.obrozo.newbet.activity.WebViewActivity.class);
                    startActivity(intent);
                } else {
                    new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }

        }

    }

    /**
     * Adds the preset at position in Config.rechargeItem to the current pay amount, treating an
     * empty pay view as 0, and writes the sum and its converted value. Example: pay "50", preset
     * "100" and ratio 10 give pay "150" and money "1500". Needs an instance that has run init and
     * is not yet destroyed.
     */
    public static void addItemMoney(int position) {
        int pay = Tools.isEmpty(text_pay.getText().toString().trim())?0:Integer.valueOf(text_pay.getText().toString().trim());
        int preset = Integer.valueOf(Config.rechargeItem.get(position));
        int total = pay + preset;
        text_money.setText(String.valueOf(Config.moneyConvertRatio * total));
        text_pay.setText(String.valueOf(total));
    }

    /**
     * Replaces both amounts from a yuan string, which must parse as an int: setMoney("20") with
     * ratio 10 sets money to "200" and pay to "20".
     */
    public static void setMoney(String s) {
        text_money.setText(String.valueOf(Integer.valueOf(s) * Config.moneyConvertRatio));
        text_pay.setText(s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cancelPay();
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only if they still belong to this instance, so destroying an older
        // instance does not wipe the views or reference of a newer one.
        super.onDestroy();
        if (text_money != null && text_money.getContext() == this) {
            text_money = null;
            text_pay = null;
        }
        if (rechargeActivity == this) {
            rechargeActivity = null;
        }
    }

    /**
     * Unchecks and re-enables all three channel boxes, unticks auto-convert and sets both amounts
     * to "0". The submit check on "0" then blocks sending until an amount is chosen.
     */
    public void cancelPay() {
        check_ali.setChecked(false);
        check_wx.setChecked(false);
        check_union.setChecked(false);

        check_ali.setEnabled(true);
        check_wx.setEnabled(true);
        check_union.setEnabled(true);
        check_tz.setChecked(false);
        text_pay.setText("0");
        text_money.setText("0");
    }

    /**
     * Finishes the instance held in rechargeActivity, if any; does nothing once that instance is
     * destroyed.
     */
    public static void cancle(){
        if (rechargeActivity != null) {
            rechargeActivity.finish();
        }
    }
}
