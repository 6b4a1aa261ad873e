/*
 * Shows the user's exchange records as a paged list fetched from the server. Each fetch builds a
 * JSON body in GetUserRechargeConvertList and runs GetUserRechargeConvertListTask. The task shows
 * a blocking loading dialog, posts on a worker thread, and back on the main thread parses the
 * reply into the adapter. The page field ties the gestures together: refresh resets it to 1 and
 * replaces the rows, while load-more raises it and appends. The dialog and response fields are
 * shared by whichever task ran last.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.ExchangeListAdapter;
import com.obrozo.bean.ExchangeBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class GiftExchangeListActivity extends Activity {

    /**
     * Loading dialog of the running task; each onPreExecute replaces it and onPostExecute
     * dismisses it.
     */
    LoadingDailog dialog;
    private ExchangeListAdapter exchangeListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Current page number, starting at 1; only the gesture listeners change it.
     */
    private int page = 1;
    /**
     * Raw response of the latest request. It is written on the worker thread and read in
     * onPostExecute. If a request throws, it is set to null.
     */
    private String value;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_exchange_list);
        ButterKnife.bind(this);
        // The adapter must exist before init starts the first request, whose onPostExecute fills
        // it.
        exchangeListAdapter = new ExchangeListAdapter(this);
        init();
    }

    private void init() {
        // First page of ten rows; true replaces any existing rows.
        GetUserRechargeConvertList(1, 10, true);
        setLister();
    }

    private void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Example: after two load-mores page is 3; a refresh sets it back to 1 and
                // replaces the list with the first ten rows.
                page = 1;
                GetUserRechargeConvertList(page, 10, true);
                // The indicator closes right away; the loading dialog covers the request itself.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page advances before the request: page 1 becomes 2, and with load false the rows
                // it returns are appended.
                page += 1;
                GetUserRechargeConvertList(page, 10, false);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Attaches the wrapped adapter and turns off the list's own refresh and load-more, leaving
     * those gestures to refreshLayout. It runs after each response, so the adapter is attached
     * before rows are set.
     */
    private void InitAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(exchangeListAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the request body from basicInfo and the page fields and starts a new task. A JSON
     * error here is only printed and no task starts.
     */
    public void GetUserRechargeConvertList(int page, int pagesize, boolean load) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            jsonObject.put("pageNum", page);
            jsonObject.put("pageSize", pagesize);
            // opts is the API path and infos the JSON body; load picks replace or append.
            new GetUserRechargeConvertListTask("/Api/GetExchangeRecord", jsonObject.toString(), load).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPostExecute reads the result from the outer value field rather than from its parameter.
     */
    private class GetUserRechargeConvertListTask extends AsyncTask {

        private String opts;
        private String infos;

        private String msg;
        /**
         * true replaces the adapter rows, false appends them.
         */
        private boolean load;

        private GetUserRechargeConvertListTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, not even by outside taps, so the user waits until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GiftExchangeListActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] params) {

            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(GiftExchangeListActivity.this, opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed request leaves value null, which makes the JSON parse in onPostExecute
                // throw into its catch.
                value = null;
                Log.e("异常", "异常" + e.getMessage());
            }

            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // This runs before parsing, so the list is set up even when the request failed.
            InitAdapter();
            try {
                // The dialog is dismissed first, so it closes whatever the reply holds.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");

                // Only code 0 updates the list; any other code leaves the rows as they were.
                if (code == 0) {
                    // The whole reply is parsed again, this time into ExchangeBean, whose data
                    // list feeds the adapter.
                    ExchangeBean exchangeBean = new Gson().fromJson(value, ExchangeBean.class);
                    if (load) {
                        exchangeListAdapter.setItem(exchangeBean.getData());
                    } else {
                        exchangeListAdapter.setMoreItem(exchangeBean.getData());
                    }
                } else {
                    code = jsonObject.getInt("code");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Reached on a null or malformed reply or a missing code; dismiss runs again here.
                dialog.dismiss();
            }
        }
    }

}
