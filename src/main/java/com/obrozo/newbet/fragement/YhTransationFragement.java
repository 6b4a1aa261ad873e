/*
 * Loads the user's transaction records once and lists them, or shows an empty view when there are
 * none or the request fails. The first onCreateView inflates and binds the layout, sets up the
 * adapter and starts one GetMessageBetTask; later calls return the cached view with no new
 * request. The task posts off the main thread and, back on the main thread, parses the reply into
 * TransactionBean and hands its rows to the adapter. The response field is shared by the fragment
 * and its task.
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

/**
 * 交易记录
 */
public class YhTransationFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Cached root; once set, onCreateView neither rebinds nor reloads, so the list keeps its first
     * result while this fragment instance lives.
     */
    private View view;
    private TransactionAdapter transactionAdapter;
    private String response;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // Pull-refresh and load-more are off, and no other refresh is wired, so the only load is
        // the one from init.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    private void init() {
        getTransactionList();
    }

    /**
     * The body carries type 3 and basicInfo only, with no day range; an exception while building
     * it is only printed and no request is made.
     */
    private void getTransactionList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 3);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetMessageBetTask("/Api/GetUserTransactionList", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageBetTask extends AsyncTask {
        private boolean load;
        private String msg;
        private String infos;
        private String opts;

        private GetMessageBetTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }
        /**
         * No loading dialog here, unlike the settlement screen; the list just fills in when the
         * reply arrives.
         */
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If the call throws, response keeps its prior value, which is null before any
                // success.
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
                // A null or malformed response throws into the catch, which shows the empty view. A
                // non-zero code leaves the list and empty view as they were.
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getInt("code") == 0) {
                    TransactionBean transactionBean = new Gson().fromJson(response, TransactionBean.class);
                    // Rows present: list shown and filled; with no rows the list is hidden, the
                    // empty view shown and the adapter cleared.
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
                // Unlike the code-0 branches, this path leaves the adapter's rows in place and
                // only swaps visibility.
                e.printStackTrace();
                lr1.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }

}
