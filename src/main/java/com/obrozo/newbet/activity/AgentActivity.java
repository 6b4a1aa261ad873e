/*
 * Shows an agent's money totals and two tabbed lists, and reloads them from
 * "/Api/GetUserAgentData" every time the screen resumes. onResume starts GetUserAgentDataTask. Its
 * background step posts the request through PostUtils and keeps the raw reply in the shared value
 * field. onPostExecute parses that reply into agentBean, fills the three money views and calls
 * onTabFragmentSelected with the last tab chosen. The tab method builds each list fragment the
 * first time its tab is shown and hides the other one. The remaining buttons close the screen or
 * open other activities with extras.
 */
package com.obrozo.newbet.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.AgentBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.fragement.AgentUserListFragement;
import com.obrozo.newbet.fragement.WithDrawFragement;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class AgentActivity extends FragmentActivity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.money1)
    TextView money1;
    @BindView(R.id.money2)
    TextView money2;
    @BindView(R.id.money3)
    TextView money3;
    @BindView(R.id.layout_wh)
    LinearLayout layout_wh;
    @BindView(R.id.layout_commit_money)
    LinearLayout layout_commit_money;
    /**
     * Raw reply text. doInBackground writes it on the worker thread and onPostExecute reads it on
     * the UI thread; null there means the request failed.
     */
    private String value;
    @BindView(R.id.layout_withdraw)
    RelativeLayout layout_withdraw;
    @BindView(R.id.layout_total)
    RelativeLayout layout_total;

    @BindView(R.id.icon_withdraw)
    ImageView icon_withdraw;
    @BindView(R.id.icon_total)
    ImageView icon_total;
    /**
     * Replaced on every onTabFragmentSelected call, so each call works on a fresh transaction.
     */
    FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * Each fragment is built once, from the lists of the load that first shows its tab, and is
     * never rebuilt. Later reloads update the money views but not the lists already created.
     */
    private WithDrawFragement withDrawFragement;
    private AgentUserListFragement agentUserListFragement;
    private AgentBean agentBean;
    /**
     * 0 is the withdraw tab and 1 the total tab. Starting at 0 makes the first successful load
     * show the withdraw list.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent);
        ButterKnife.bind(this);
        // After a restore the fragment manager brings back the fragments it held, while the fields
        // here start null. Adding a new fragment would then put a second copy under the same tag,
        // so the old ones are removed first.
        if (savedInstanceState != null) {
            removeRestoredFragments();
        }
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);

    }

    private void removeRestoredFragments() {
        FragmentManager restored = getSupportFragmentManager();
        FragmentTransaction ft = restored.beginTransaction();
        // These tags must match the ones used by the add calls in onTabFragmentSelected.
        for (String tag : new String[]{"withdraw", "total"}) {
            Fragment f = restored.findFragmentByTag(tag);
            if (f != null) {
                ft.remove(f);
            }
        }
        ft.commit();
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_wh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("title", getString(R.string.agent_text));
                // The first appended separator is "&", so Config.agent must already hold a query
                // for this to form a valid URL.
                intent.putExtra("url", Config.agent + "&id=" + AppData.getUid() + "&identificationNumber=" + AppTools.getIMEI(AgentActivity.this));
                intent.putExtra("type", "1");
                intent.setClass(AgentActivity.this, DLWebActivity.class);
                startActivity(intent);
            }
        });
        layout_commit_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("type", "2");
                // Sends the commission text exactly as it is displayed. Before the first load this
                // is whatever text the layout starts with.
                intent.putExtra("money",money2.getText().toString().trim());
                intent.setClass(AgentActivity.this, WithDrawMoneyActivity.class);
                startActivity(intent);
            }
        });
        layout_withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selectedTab is stored before the call, so a tab tapped before data arrives is still
                // shown once the load finishes.
                selectedTab = 0;
                onTabFragmentSelected(0);
            }
        });
        layout_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                onTabFragmentSelected(1);
            }
        });
    }

    /**
     * Request body is {"basicInfo": ...}. If building the JSON throws, the error is only logged
     * and no request is sent.
     */
    private void GetUserAgentData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetUserAgentDataTask("/Api/GetUserAgentData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fragement选择
     *
     * @param num
     */
    public void onTabFragmentSelected(int num) {
        // data not loaded yet; the selected tab is shown once it arrives
        if (agentBean == null) {
            return;
        }
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // Values other than 0 or 1 do nothing and commit an empty transaction.
        switch (num) {
            case 0:
                // Hiding both fragments before adding or showing one leaves exactly one list
                // visible in layout_fragement.
                hideFragment(transaction);
                if (withDrawFragement == null) {
                    withDrawFragement = new WithDrawFragement(agentBean.getData().getWithdrawList());
                    transaction.add(R.id.layout_fragement, withDrawFragement, "withdraw");
                } else {
                    transaction.show(withDrawFragement);
                }
                icon_withdraw.setVisibility(View.VISIBLE);
                icon_total.setVisibility(View.INVISIBLE);
                break;
            case 1:
                hideFragment(transaction);
                if (agentUserListFragement == null) {
                    agentUserListFragement = new AgentUserListFragement(agentBean.getData().getPromotionList());
                    transaction.add(R.id.layout_fragement, agentUserListFragement, "total");
                } else {
                    transaction.show(agentUserListFragement);
                }
                icon_withdraw.setVisibility(View.INVISIBLE);
                icon_total.setVisibility(View.VISIBLE);
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            default:
                break;
        }
        // onPostExecute can run after the activity has saved its state, and a plain commit would
        // throw IllegalStateException then. This variant commits anyway.
        transaction.commitAllowingStateLoss();
    }

    /**
     * fragment隐藏
     *
     * @param ft
     */
    private void hideFragment(FragmentTransaction ft) {
        if (withDrawFragement != null) {
            ft.hide(withDrawFragement);
        }
        if (agentUserListFragement != null) {
            ft.hide(agentUserListFragement);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the totals are fetched again after returning from
        // WithDrawMoneyActivity. Every resume starts a new task.
        GetUserAgentData();
    }

    /**
     * opts is the API path and infos the JSON body, both passed unchanged to PostUtils.gettask.
     */
    private class GetUserAgentDataTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserAgentDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Clearing the field first stops an earlier successful reply from hiding a failure of
            // this request.
            value = null;
            try {
                PostUtils userUtils = new PostUtils();
                // If this throws, value stays null and onPostExecute shows a network error.
                value = userUtils.gettask(AgentActivity.this, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
                // onPostExecute ignores this return value and decides only from value.
                return e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
            try {
                if (value == null) {
                    AppTools.setTipDialog(AgentActivity.this, "网络异常，请稍后重试");
                    return;
                }
                // A non-JSON value throws here. The exception is only logged and the
                // screen stays unchanged.
                JSONObject jsonObject = new JSONObject(value);
                // A code of 0 means success; any other code shows the reply's "msg". If "code" is
                // missing, getInt throws and the catch below only logs it.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    agentBean = gson.fromJson(value, AgentBean.class);
                    money1.setText(agentBean.getData().getAgentCostMoneyTotal());
                    money2.setText(agentBean.getData().getAgentCommissionMoney());
                    money3.setText(agentBean.getData().getAgentCommissionMoneyTotal());
                    // Example: the user taps the total tab before the reply arrives, so
                    // selectedTab is 1. Here the promotion list fragment is added and its icon is
                    // shown.
                    onTabFragmentSelected(selectedTab);
                } else {
                    AppTools.setTipDialog(AgentActivity.this, new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
