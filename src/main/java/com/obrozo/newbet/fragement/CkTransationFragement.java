/*
 * Shows the user's transaction list in a fragment. On first view creation it binds the views, sets
 * up a non-refreshing list and starts one background request. When the request finishes, the JSON
 * reply is parsed into a TransactionBean, and its rows are fed to the adapter or an empty view is
 * shown instead. The shared response field carries the reply from the worker thread to the
 * UI-thread callback.
 */
package com.obrozo.newbet.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.TransactionAdapter;
import com.obrozo.newbet.bean.TransactionBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class CkTransationFragement extends Fragment {


    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private TransactionAdapter transactionAdapter;
    private String response;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView reuses it and neither
        // rebinds nor requests the list again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            init();
        }
        return view;
    }


    private void initAdapter() {
        transactionAdapter = new TransactionAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(transactionAdapter));
        lr1.setNestedScrollingEnabled(true);
        // Pull-to-refresh and load-more are both off, so the list is filled only by the single
        // request started in init().
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    private void init() {
        getTransactionList();
    }

    /**
     * The request body is a JSON object with type 1 and the app's basic info; any error while
     * building it is only printed and no request is sent.
     */
    private void getTransactionList() {
        try {
            JSONObject params;
            params = new JSONObject();
            params.put("type", 1);
            params.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetMessageBetTask("/Api/GetUserTransactionList", params.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageBetTask extends AsyncTask {
        String opts, infos, msg;
        private boolean load;

        private GetMessageBetTask(String option, String inf) {
            this.opts = option;
            this.infos = inf;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, response keeps its earlier value, which is null on the first
                // run.
                response = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A null or malformed reply makes this constructor throw, and the catch below
                // shows the empty view.
                JSONObject data = new JSONObject(response);
                // Only code 0 updates the screen; any other code leaves the list and empty view as
                // they were.
                if (data.getInt("code") == 0) {
                    TransactionBean transactionBean = new Gson().fromJson(response, TransactionBean.class);
                    // An empty data list hides the list, shows the empty view and clears the
                    // adapter, so rows from an earlier load are not left behind.
                    if (transactionBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        transactionAdapter.setItem(transactionBean.getData());
                    } else {
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                        transactionAdapter.setNull();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure is shown to the user as an empty list.
                lr1.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }

        }
    }


}
