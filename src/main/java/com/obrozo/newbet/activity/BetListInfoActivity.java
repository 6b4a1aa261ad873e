/*
 * Shows the detail rows of one bet, chosen by the "id" string extra. onCreate parses the id, sets
 * up a list without pull-to-refresh or load-more, and starts GetUserDataTask once. That task posts
 * {"id", "basicInfo"} to "/Api/GetUserBetInfo" and stores the raw reply in value. On the UI thread
 * the reply is either turned into rows with Gson, or its "msg" is shown when the code is not 0. A
 * null reply shows a network error dialog.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.BetListInfoadapter;
import com.obrozo.newbet.bean.BetInfoListBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class BetListInfoActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private BetListInfoadapter betListInfoadapter;
    private String value;
    /**
     * Bet id taken from the intent in onCreate and sent as the request's "id" field.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_list_info);
        ButterKnife.bind(this);
        // The extra must be a decimal integer string. A missing or non-numeric value throws
        // NumberFormatException here, and onCreate fails before any view is set up.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        init();
        setLister();
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
        // Called once per creation, unlike the agent screen, which reloads on every resume.
        GetUserBetListData();
    }

    private void initAdapter() {
        betListInfoadapter = new BetListInfoadapter(this);
        lr1.setLayoutManager(new LinearLayoutManager(this));
        // The bet adapter is wrapped in LRecyclerViewAdapter because LRecyclerView takes that
        // wrapper type.
        lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
        lr1.setNestedScrollingEnabled(true);
        // Refresh and paging are turned off, so the whole list comes from the single request made
        // in init.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    private void GetUserBetListData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetUserDataTask("/Api/GetUserBetInfo", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetUserDataTask extends AsyncTask {
        private String opts;
        private String infos;

        private GetUserDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils userUtils = new PostUtils();
                // If this throws, value keeps its previous content (null the first time), and
                // onPostExecute then shows an error dialog.
                value = userUtils.gettask(BetListInfoActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);
            // This null check sits outside the try below because it handles a failed request, not
            // a bad reply.
            if (value == null) {
                AppTools.setTipDialog(BetListInfoActivity.this, "网络异常，请稍后重试");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    BetInfoListBean betInfoListBean = new Gson().fromJson(value, BetInfoListBean.class);
                    // Only the "detail" part of the data is shown. A missing data object throws,
                    // and the catch only logs it.
                    betListInfoadapter.setItem(betInfoListBean.getData().getDetail());
                } else {
                    AppTools.setTipDialog(BetListInfoActivity.this, new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
