/*
 * Shows the match schedule for one selected day and lets the user step backwards or forwards a day
 * at a time. The selected day is kept in the static Config.getSelectTime. initDate may reset it
 * from the current timestamp or from the dates field of a MyDota2MatchFragement, and the two day
 * buttons shift it before calling refreshInfo. Each load posts to /GateWay/GetMatchData through
 * getScTask, which shows a blocking dialog, fills or clears ScAdapter according to the response
 * code, and rewrites the day label from text_data.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.ScAdapter;
import com.obrozo.bean.MatchBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.DateUtils;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ScFragement extends Fragment {
    @BindView(R.id.rl1)
    com.github.jdsjlzx.recyclerview.LRecyclerView rl;
    @BindView(R.id.today)
    TextView text_today;
    @BindView(R.id.left_date)
    LinearLayout left_date;
    @BindView(R.id.right_date)
    LinearLayout right_date;
    ScAdapter scAdapter;
    LoadingDailog dialog;
    /**
     * Written by getScTask on its background thread and read back in onPostExecute in place of the
     * task's parameter.
     */
    private String value;
    /**
     * Source of the day label. Requests set it to Config.getSelectTime, and onPostExecute formats
     * it.
     */
    private String text_data;
    private MyDota2MatchFragement dota2MatchFragement;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_sc, container, false);
        ButterKnife.bind(this, view);
        // Must come before init, because initDate reads dota2MatchFragement.dates in several
        // branches and would throw on a null reference.
        dota2MatchFragement=new MyDota2MatchFragement();
        init();
        setLister();

        return view;
    }

    private void init() {
        initDate(false);
        initLr();
        // Runs after initDate so that the request carries the date initDate chose.
        getMatchInfo(1, "match", Config.getSelectTime);
        // getMatchInfo has already set text_data to Config.getSelectTime, so the label shows that
        // raw string until onPostExecute reformats it.
        text_today.setText(text_data);
    }

    private void initDate(boolean isLeftOrRight) {

        // When getIsDate() is true, an empty selection becomes the current timestamp. A non-empty
        // selection is reset to that timestamp only when dates equals the timestamp's first seven
        // characters; otherwise the selection and the label are both left alone.
        if (isLeftOrRight == false) {
            if (AppTools.getIsDate() == true) {
                Log.e("获取本月选中的时间", "获取本月选中的时间" + Config.getSelectTime);
                if (Tools.isEmpty(Config.getSelectTime)) {
                    Config.getSelectTime = AppTools.getTimestamp(new Date());
                    text_data = AppTools.getTimes(AppTools.getTimestamp(new Date()));
                } else {
                    if (dota2MatchFragement.dates.equals(AppTools.getTimestamp(new Date()).substring(0,7))){
                        Config.getSelectTime = AppTools.getTimestamp(new Date());
                        text_data = AppTools.getTimes(AppTools.getTimestamp(new Date()));
                    }
                }

            } else {
                // When getIsDate() is false, the selection moves to the date
                // DateUtils.getStartMonthDate returns for the year and month taken from dates.
                Log.e("获取不是本月选中的时间", "获取不是本月选中的时间" + Config.getSelectTime);
                // dates is split on "-", with part 0 used as the year and part 1 as the month. A
                // value without "-", or with non-numeric parts, throws here, outside any try.
                Date dateTime = com.obrozo.config.DateUtils.getStartMonthDate(Integer.valueOf(dota2MatchFragement.dates.split("-")[0]), Integer.valueOf(dota2MatchFragement.dates.split("-")[1]));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                final String strDate = format.format(dateTime);
                text_data = strDate.split("-")[1] + "月" + strDate.split("-")[2] + "日";
                Config.getSelectTime = strDate;
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + strDate);
            }
        } else {
            // With isLeftOrRight true, only text_data changes, and only when getIsDate() is true;
            // the selection itself stays put.
            if (AppTools.getIsDate() == true) {
                Date dateTime = com.obrozo.config.DateUtils.getStartMonthDate(Integer.valueOf(dota2MatchFragement.dates.split("-")[0]), Integer.valueOf(dota2MatchFragement.dates.split("-")[1]));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                final String strDate = format.format(dateTime);
                text_data = strDate.split("-")[1] + "月" + strDate.split("-")[2] + "日";
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + strDate);
            }
        }
    }

    private void initLr() {
        scAdapter = new ScAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        // Paging and pull-to-refresh are both off, so new data comes from the day buttons or from
        // callers of refreshInfo.
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        left_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // format.parse throws if the selection is not in yyyy-MM-dd form, and the
                    // catch then skips the rest, leaving the selection as it was.
                    String time = Config.getSelectTime;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date prevDay = com.obrozo.config.DateUtils.getFrontDay(format.parse(time), 1);
                    String newDay = format.format(prevDay);
                    Config.getSelectTime = newDay;
                    text_today.setText(AppTools.getTimes(Config.getSelectTime));
                    Log.e("获取前一天的赛事", "获取前一天的赛事" + newDay);
                    refreshInfo(1,true);
                    // Only the backward button calls the static MyDota2MatchFragement.setDate.
                    MyDota2MatchFragement.setDate();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        right_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String time = Config.getSelectTime;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // Same steps as the backward button, using DateUtils.getNextDay and without
                    // the setDate call.
                    Date nextDay = com.obrozo.config.DateUtils.getNextDay(format.parse(time), 1);
                    String newDay = format.format(nextDay);
                    Config.getSelectTime = newDay;
                    text_today.setText(AppTools.getTimes(Config.getSelectTime));
                    Log.e("获取后一天的赛事", "获取后一天的赛事" + newDay);
                    refreshInfo(1,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reruns initDate with the given flag, then sends the same request as getMatchInfo, with type
     * "match" and the date from Config.getSelectTime. An exception from initDate is raised before
     * the try and reaches the caller.
     */
    public void refreshInfo(int gameType, boolean isLeftOrRight) {
        initDate(isLeftOrRight);
        try {
            // Replaces any label initDate just computed; onPostExecute formats this string
            // instead.
            text_data = Config.getSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", Config.getSelectTime);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", "match");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getScTask("/GateWay/GetMatchData", jsonObject.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller chooses the date and the type, but the label still follows Config.getSelectTime,
     * even when the two differ.
     */
    private void getMatchInfo(int gameType, String tag, String date) {
        try {
            text_data = Config.getSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", date);
            jsonObject.put("gameType", gameType);
            jsonObject.put("type", tag);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getScTask("/GateWay/GetMatchData", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getScTask extends AsyncTask {
        private String opts;
        private String infos;

        private getScTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user cannot cancel this dialog. Each new task overwrites the dialog field, and
            // onPostExecute dismisses whatever that field holds.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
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
            try {
                dialog.dismiss();
                // A null response clears the list, and then new JSONObject(null) throws, so the
                // catch runs and the label is not rewritten.
                if (value == null) {
                    scAdapter.clearData();
                }
                Gson gson = new Gson();
                JSONObject object = new JSONObject(value);
                // Code 0 fills the list from MatchBean's data. Code -2 empties it and shows a
                // "暂无数据" toast, and any other code only empties it.
                if (0 == object.getInt("code")) {
                    MatchBean matchBean = gson.fromJson(value, MatchBean.class);
                    scAdapter.setData(matchBean.getData());
                } else if (-2 == new JSONObject(value).getInt("code")) {
                    scAdapter.clearData();
                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                } else {
                    scAdapter.clearData();
                }
                // This runs after every branch. text_data must be "yyyy-MM-dd", which splits into
                // [yyyy, MM, dd] and gives "MM月dd日". Any other form throws into the catch, and the
                // label stays as it is.
                text_today.setText(text_data.split("-")[1] + "月" + text_data.split("-")[2] + "日");
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

}
