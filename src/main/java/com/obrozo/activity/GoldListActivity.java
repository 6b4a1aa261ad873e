/*
 * Shows the user's gold transaction list, fetched once on start and again on each pull-to-refresh.
 * getGoldData builds a JSON body with a fixed type of 11 and basicInfo, then runs GetGoldDataTask.
 * The task shows a loading dialog, posts on a worker thread, and on the main thread parses the
 * reply into goldAdapter. Every successful fetch replaces all rows, with no paging. The response
 * and the dialog live in activity fields shared with the task.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.GoldAdapter;
import com.obrozo.bean.GoldBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

/**
 * 金币流水明细
 */
public class GoldListActivity extends Activity {

    /**
     * Raw reply of the latest request, written on the worker thread and read in onPostExecute; it
     * is null after a failed request.
     */
    private String value;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Dialog of the task that ran onPreExecute last.
     */
    private LoadingDailog dialog;
    private GoldAdapter goldAdapter;
    /**
     * Shown when a reply has no rows and hidden otherwise.
     */
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_back)
    RelativeLayout layout_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init() {
        // The adapter is built before the first request so that its reply has somewhere to go.
        initAdapter();
        getGoldData(this);
    }

    /**
     * The list's own pull-refresh and load-more are off, so refreshLayout handles the pull
     * gesture.
     */
    private void initAdapter() {
        goldAdapter = new GoldAdapter(this);
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(goldAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // This is a full reload: the reply replaces every row.
                getGoldData(GoldListActivity.this);
                // The indicator closes at once; the loading dialog shows while the request runs.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void getGoldData(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // type 11 is sent as given; basicInfo comes from AppTools for the passed context.
            jsonObject.put("type", 11);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new GetGoldDataTask("/Api/GetUserTransactionList", jsonObject.toString(), context).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetGoldDataTask extends AsyncTask {

        private String opts;
        private String infos;
        /**
         * The activity passed from getGoldData, used to build the dialog and for the request.
         */
        private Context context;
        private String msg;
        private boolean load;

        private GetGoldDataTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, not even by outside taps, so it stays until
            // onPostExecute dismisses it; its message comes from the outer activity's resources.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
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
                // This runs off the main thread, and the reply goes into the outer value field as
                // well as the return value.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                // A failure stores null, and the parse in onPostExecute then throws into its
                // catch.
                value = null;
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }

            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing, so it closes whatever comes back.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");

                // A non-zero code changes nothing: the old rows and the empty view's state stay.
                if (code == 0) {
                    GoldBean goldBean = new Gson().fromJson(value, GoldBean.class);
                    // An empty data list shows empty_view and clears the adapter's old rows. A
                    // null data list throws into the catch.
                    if (goldBean.getData().size() != 0) {
                        empty_view.setVisibility(View.GONE);
                        goldAdapter.setItem(goldBean.getData());
                    } else {
                        goldAdapter.setItem(goldBean.getData());
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Reached on a null or malformed reply, a missing code or a null data list; the
                // dialog is dismissed again.
                dialog.dismiss();
            }
        }
    }

}
