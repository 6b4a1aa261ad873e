/*
 * Shows a list of series entries fetched from the server in a list with refresh and paging turned
 * off. onCreateView binds the views, builds the list around an SsAdapter, then requests game type
 * 11 of type "series". Each request is a JSON body of date, game type, type and basicInfo, sent by
 * a getSsTask that shows a modal loading dialog, stores the raw reply in the shared value field on
 * a worker thread, and parses it on the main thread. Code 0 fills the adapter, code -2 empties it,
 * and any other code leaves the list as it was.
 */
package com.obrozo.fragement;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.SsAdapter;
import com.obrozo.bean.SeriesBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.util.Date;

import org.json.JSONObject;

public class SsFragement extends Fragment {
    /**
     * Set by SsFragement_ViewBinding when ButterKnife.bind runs, so it is null before that call.
     */
    @BindView(R.id.rl)
    LRecyclerView rl;
    /**
     * Raw reply text, written by doInBackground on the worker thread and read by onPostExecute on
     * the main thread; every task started by this fragment shares it.
     */
    private String value;
    SsAdapter ssAdapter;
    /**
     * Each task overwrites this in onPreExecute and dismisses it in onPostExecute.
     */
    LoadingDailog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_ss, container, false);
        // Must come before init, because initRl uses rl.
        ButterKnife.bind(this, view);
        init();
        // The task's onPostExecute runs on the main thread after onCreateView has returned, so
        // ssAdapter already exists when the reply arrives.
        getMatchInfo(11, "series");
        setLister();
        return view;
    }

    private void init() {
        initRl();
    }

    private void initRl() {
        ssAdapter = new SsAdapter(
                getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        // SsAdapter is wrapped in an LRecyclerViewAdapter, which the LRecyclerView takes as its
        // adapter.
        rl.setAdapter(new LRecyclerViewAdapter(ssAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        // Nested scrolling is off, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rl.setNestedScrollingEnabled(false);

    }

    private void getMatchInfo(int gameType, String type) {
        try {
            JSONObject object = new JSONObject();
            // The date is the current time in the format that AppTools.getTimestamps produces.
            object.put("date", AppTools.getTimestamps(new Date()));
            object.put("gameType", gameType);
            object.put("type", type);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getSsTask(
                    "/GateWay/GetMatchSpecial", object.toString()
            ).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as getMatchInfo, but with a date string supplied by the caller, a fixed
     * type of "series" and the /GateWay/GetMatchData path. The reply goes through the same task
     * and adapter.
     */
    public void getRefreshInfo(String date, int gameType) {
        try {
            JSONObject object = new JSONObject();
            object.put("date", date);
            object.put("gameType", gameType);
            object.put("type", "series");
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getSsTask(
                    "/GateWay/GetMatchData", object.toString()
            ).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLister() {

    }

    /**
     * The params and the result are unused: doInBackground returns null, and the reply travels
     * through the value field.
     */
    private class getSsTask extends AsyncTask {
        private String opts;
        private String infos;

        private getSsTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils utils = new PostUtils();
                // If gettask throws, value is cleared so no earlier response is shown.
                value = utils.gettask(getContext(), opts, infos);
                Log.e("获取赛事的数据", "获取赛事的数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is closed before parsing, so it goes away whatever the reply holds;
                // the catch closes it as well.
                dialog.dismiss();
                Gson gson = new Gson();
                // If value is not a JSON object with an integer "code", the constructor or getInt
                // throws, the catch runs, and the list is left unchanged.
                if (new JSONObject(value).getInt("code") == 0) {
                    SeriesBean bean = gson.fromJson(value, SeriesBean.class);
                    Log.e("获取解析的数据", "获取解析的数据" + bean.getCode());
                    if (bean.getCode() == 0) {
                        ssAdapter.setData(bean.getData());

                    }
                } else if (-2 == (new JSONObject(value).getInt("code"))) {
                    ssAdapter.clearData();
                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }


    }
}
