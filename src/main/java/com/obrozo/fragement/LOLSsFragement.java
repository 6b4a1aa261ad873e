/*
 * Shows match series in a list filled through SsAdapter from a SeriesBean response. Each
 * onCreateView binds a fresh view and requests the current date with game type 2 and type
 * "series". getRefreshInfo sends the same request for a date the caller gives. Each request runs a
 * getSsTask, which shows a loading dialog and stores the response in value. It then fills the
 * adapter on code 0 or clears it on code -2.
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

public class LOLSsFragement extends Fragment {
    SsAdapter ssAdapter;
    LoadingDailog dialog;
    private String value;
    @BindView(R.id.rl)
    LRecyclerView rl;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nothing is cached here: each call inflates a new view, builds a new adapter and fetches
        // again.
        View view = inflater.inflate(R.layout.fragement_ss, container, false);
        ButterKnife.bind(this, view);
        init();
        getMatchInfo(2, "series");
        setLister();

        return view;
    }

    private void init() {

        initRl();
    }

    private void initRl() {
        // A new adapter is built with each view, so rows from an earlier view are not carried
        // over.
        ssAdapter = new SsAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(ssAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void getMatchInfo(int gameType, String type) {
        try {
            JSONObject object = new JSONObject();
            // The date is whatever AppTools.getTimestamps returns for the current moment.
            // getRefreshInfo instead takes this string from its caller.
            object.put("date", AppTools.getTimestamps(new Date()));
            object.put("gameType", gameType);
            object.put("type", type);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getSsTask("/GateWay/GetMatchData", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same path and type "series" as getMatchInfo, with date and gameType supplied by the
     * caller. Each call starts a new task with its own dialog, and the dialog field then points at
     * the newest one.
     */
    public void getRefreshInfo(String date, int gameType) {

        try {
            JSONObject object = new JSONObject();
            object.put("date", date);
            object.put("gameType", gameType);
            object.put("type", "series");
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getSsTask("/GateWay/GetMatchData", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLister() {

    }

    /**
     * 获取赛事
     */
    private class getSsTask extends AsyncTask {
        private String opts, infos;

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
                PostUtils postUtils = new PostUtils();
                // The result is kept in the field value because this method returns null, so
                // onPostExecute must not read its parameter. If the call throws, value is cleared
                // so that no earlier response is shown.
                value = postUtils.gettask(getContext(), opts, infos);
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
                // The dialog is dismissed before parsing, so a body that fails to parse still
                // closes it.
                dialog.dismiss();
                Gson gson = new Gson();
                // The code is read from a plain JSONObject first, so a -2 reply is handled without
                // mapping the full SeriesBean.
                JSONObject object = new JSONObject(value);
                if (object.getInt("code") == 0) {
                    SeriesBean ssDta = gson.fromJson(value, SeriesBean.class);
                    Log.e("获取解析的数据", "获取解析的数据" + ssDta.getCode());
                    if (ssDta.getCode() == 0) {
                        ssAdapter.setData(ssDta.getData());
                    }

                } else if (-2 == object.getInt("code")) {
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
