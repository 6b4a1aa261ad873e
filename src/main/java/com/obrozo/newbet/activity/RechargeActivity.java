/*
 * Shows the recharge screen: the user's balance, a three-column grid of pay channels, and entry
 * points for three payment types, withdrawal and transaction history. Each onResume posts two JSON
 * requests through PostUtils on AsyncTasks: one for the pay configuration and one for user data.
 * Their onPostExecute callbacks run on the UI thread and update the balance text. The
 * configuration callback also stores the result in reachargeBean and name. The click handlers read
 * that shared state, so withdrawal and the three payment buttons do nothing until a configuration
 * response with code 0 has been handled.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.RechargeItemAdapter;
import com.obrozo.newbet.bean.ReachargeBean;
import com.obrozo.newbet.bean.UserBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class RechargeActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_commit_money)
    LinearLayout layout_commit_money;
    @BindView(R.id.text_balance)
    TextView text_balance;
    @BindView(R.id.layout_recharge_list)
    LinearLayout layout_recharge_list;
    @BindView(R.id.layout_wx)
    LinearLayout layout_wx;
    @BindView(R.id.layout_ali)
    LinearLayout layout_ali;
    @BindView(R.id.layout_union)
    LinearLayout layout_union;
    @BindView(R.id.lr_recharge)
    LRecyclerView lr_recharge;
    /**
     * Created in onCreate before initAdapter wraps it; GetRechargeTask later replaces its items
     * with the configured pay channels.
     */
    private RechargeItemAdapter rechargeItemAdapter;
    /**
     * Null until a pay-config response with code 0 arrives, and replaced on each later successful
     * response; the withdrawal and payment handlers check it and do nothing while it is null.
     */
    private ReachargeBean reachargeBean;
    /**
     * Real name from the pay configuration, passed on to BindUserInfoActivity; null before the
     * first successful response.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must follow setContentView because it looks views up in the content just set;
        // any @BindView id missing from activity_recharge fails here.
        ButterKnife.bind(this);
        // Must exist before init runs, since initAdapter wraps this instance.
        rechargeItemAdapter = new RechargeItemAdapter(this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
    }

    private void initAdapter() {
        lr_recharge.setLayoutManager(new GridLayoutManager(this, 3));
        lr_recharge.setAdapter(new LRecyclerViewAdapter(rechargeItemAdapter));
        lr_recharge.setNestedScrollingEnabled(true);
        // With pull-to-refresh and load-more both off, the grid changes only when setItem is
        // called on the adapter.
        lr_recharge.setPullRefreshEnabled(false);
        lr_recharge.setLoadMoreEnabled(false);
    }

    private void initPaytype() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        p.width = outMetrics.widthPixels * 1;
        ViewGroup.LayoutParams lp = layout_ali.getLayoutParams();
        lp.width = p.width / 3;
        layout_wx.setLayoutParams(lp);
        layout_ali.setLayoutParams(lp);
        layout_union.setLayoutParams(lp);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_commit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the configuration arrives, a tap does nothing. With no bank info (a null
                // list or size 0), the user goes to BindUserInfoActivity with the stored name;
                // otherwise the user goes to WithDrawMoneyActivity.
                if (reachargeBean != null) {
                    if (reachargeBean.getData().getBankInfos() == null || reachargeBean.getData().getBankInfos().size() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("name",name);
                        intent.setClass(RechargeActivity.this, BindUserInfoActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        // type and money are put as the strings "1" and "0", not numbers, so the
                        // receiving screen must read them with getStringExtra.
                        intent.putExtra("type","1");
                        intent.putExtra("money","0");
                        intent.setClass(RechargeActivity.this, WithDrawMoneyActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        layout_recharge_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RechargeActivity.this, UserTransactionActivity.class);
                startActivity(intent);
            }
        });
        layout_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pay config not loaded yet
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_wx));
                // payType is sent as a string, 1 for this button, 2 for ali and 3 for union;
                // xzMoney carries the matching limit from the stored configuration.
                intent.putExtra("payType",String.valueOf(1));
                intent.putExtra("xzMoney",reachargeBean.getData().getWeiXinPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
        layout_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_ali));
                intent.putExtra("payType",String.valueOf(2));
                intent.putExtra("xzMoney",reachargeBean.getData().getAliPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
        layout_union.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reachargeBean == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("itemName", getResources().getString(R.string.text_union));
                intent.putExtra("payType",String.valueOf(3));
                intent.putExtra("xzMoney",reachargeBean.getData().getUnionPayLimit());
                intent.setClass(RechargeActivity.this, RechargePaytypeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks /Api/GetPayConfig with type 2 and AppTools' basic info; if building the JSON throws,
     * the error is only printed, no request is sent, and reachargeBean keeps its previous value.
     */
    private void getRecharge() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetRechargeTask("/Api/GetPayConfig", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getRecharge, but for /Api/GetUserData and with only basicInfo in the body.
     */
    public void getUserData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetUserInfoTask("/Api/GetUserData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both fetches run on every resume, including the return from the screens started here, so
        // the balance and configuration are reloaded each time this screen comes back.
        getRecharge();
        getUserData();
    }

    /**
     * Raw AsyncTask: its type parameters are Object, so the String from doInBackground reaches
     * onPostExecute as Object and is cast back.
     */
    private class GetUserInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            String response = null;
            try {
                PostUtils postUtils = new PostUtils();
                // Runs off the UI thread; an exception is printed and leaves response null.
                response = postUtils.gettask(RechargeActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is returned and read by onPostExecute.
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String response = (String) o;
            try {
                Log.e("获取用户信息", "获取用户信息" + response);
                Gson gson = new Gson();
                // If gettask threw, response is null. A null or unparseable value
                // throws here and is caught.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // Only code 0 updates anything; any other code leaves the balance text and AppData
                // unchanged, and the user is not told.
                if (code == 0) {
                    UserBean userBean = gson.fromJson(response, UserBean.class);
                    text_balance.setText(userBean.getData().getBalance());
                    // Also stores the balance in AppData, so code reading it there sees the value
                    // from this response.
                    AppData.setBalance(userBean.getData().getBalance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the pay configuration; its onPostExecute is the only place that assigns reachargeBean
     * and name.
     */
    private class GetRechargeTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private GetRechargeTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            String response = null;
            try {
                PostUtils postUtils = new PostUtils();
                response = postUtils.gettask(RechargeActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String response = (String) o;
            try {
                // A null response from a failed request throws here, and the catch below swallows
                // it, so the screen keeps its previous state.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    // Assigned on the UI thread, where the click handlers also run, so they see
                    // the new value without extra synchronization.
                    reachargeBean = gson.fromJson(response, ReachargeBean.class);
                    name = reachargeBean.getData().getRealityName();
                    // Both tasks set text_balance, so the text shows whichever response was
                    // handled last.
                    text_balance.setText(reachargeBean.getData().getBalance());
                    // Replaces the grid's items with the configured pay channels.
                    rechargeItemAdapter.setItem(reachargeBean.getData().getPayChannels());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
