/*
 * Shows the matches of one selected day, with buttons that step one day back or forward. The
 * selected day lives in the static Config.getLOLSelectTime, which the day buttons parse as
 * yyyy-MM-dd. initDate derives that day and the header text from MyLOLMatchFragement.dates. Each
 * request posts date, gameType and type to /GateWay/GetMatchData through getScTask. The task shows
 * a blocking dialog and fetches on a worker thread into the shared value field. It then fills or
 * clears ScAdapter and rewrites the header as month and day.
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

public class LOLScFragement extends Fragment {

    /**
     * Raw response text written by getScTask on a worker thread and read in onPostExecute; null
     * after a failed request.
     */
    private String value;
    @BindView(R.id.rl1)
    LRecyclerView rl;

    @BindView(R.id.left_date)
    LinearLayout left_date;
    @BindView(R.id.right_date)
    LinearLayout right_date;
    @BindView(R.id.today)
    TextView text_today;
    ScAdapter scAdapter;
    LoadingDailog dialog;
    /**
     * Header source; getMatchInfo and refreshInfo set it to Config.getLOLSelectTime, and
     * onPostExecute splits it on '-' to show month and day.
     */
    private String text_data;
    private MyLOLMatchFragement lolMatchFragement;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated fresh on every call, so each call also rebuilds the adapter and
        // sends a new request.
        View view = inflater.inflate(R.layout.fragement_sc, container, false);
        ButterKnife.bind(this, view);
        lolMatchFragement = new MyLOLMatchFragement();
        this.init();
        this.setLister();
        return view;
    }

    private void init() {
        this.initDate(false);
        this.initLr();
        this.getMatchInfo(2, "match", Config.getLOLSelectTime);

        // getMatchInfo has already replaced text_data with Config.getLOLSelectTime, so this shows
        // the stored value as it is until the response reformats it.
        text_today.setText(text_data);
    }




    /**
     * With flag true, only text_data is recomputed and the stored day is left alone; with flag
     * false, the stored day may also be reset. MyLOLMatchFragement.dates is split on '-', and its
     * first two parts must be numbers for Integer.valueOf to succeed.
     */
    private void initDate(boolean flag) {
        if (flag) {
            if (!AppTools.getIsDates(MyLOLMatchFragement.dates)) {
                Date currentTempDate = DateUtils.getStartMonthDate(Integer.valueOf(MyLOLMatchFragement.dates.split("-")[0]), Integer.valueOf(MyLOLMatchFragement.dates.split("-")[1]));
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sf.format(currentTempDate);
                // Example: a formatted time with month 03 and day 01 becomes "03月01日".
                text_data = time.split("-")[1] + "月" + time.split("-")[2] + "日";
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + time);
            }
        } else {
            if (AppTools.getIsDates(MyLOLMatchFragement.dates)) {
                Log.e("获取本月选中的时间", "获取本月选中的时间" + Config.getLOLSelectTime);
                // If no day is stored yet, today's timestamp becomes the selected day.
                if (Tools.isEmpty(Config.getLOLSelectTime)) {
                    Config.getLOLSelectTime = AppTools.getTimestamp(new Date());
                    text_data = AppTools.getTimes(AppTools.getTimestamp(new Date()));
                } else {
                    // A stored day is kept unless the first seven characters of today's timestamp
                    // equal dates; in that case it is reset to today.
                    if (MyLOLMatchFragement.dates.equals(AppTools.getTimestamp(new Date()).substring(0, 7))) {
                        Config.getLOLSelectTime = AppTools.getTimestamp(new Date());
                        text_data = AppTools.getTimes(AppTools.getTimestamp(new Date()));
                    }
                }
            } else {
                Log.e("获取不是本月选中的时间", "获取不是本月选中的时间" + Config.getLOLSelectTime);
                Date currentTempDate = DateUtils.getStartMonthDate(Integer.valueOf(MyLOLMatchFragement.dates.split("-")[0]), Integer.valueOf(MyLOLMatchFragement.dates.split("-")[1]));
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sf.format(currentTempDate);
                text_data = time.split("-")[1] + "月" + time.split("-")[2] + "日";
                // Stores the date from DateUtils.getStartMonthDate, so the day buttons step from
                // there.
                Config.getLOLSelectTime = time;
                Log.e("获取这个月开始第一天", "获取这个月开始第一天" + time);
            }
        }
    }


    private void initLr() {
        this.scAdapter = new ScAdapter(getContext());
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        // Paging, pull-to-refresh and nested scrolling are off; the list changes only through new
        // requests.
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }


    //切换前一天/后一天的赛事
    private void setLister() {
        left_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    // A stored day not in yyyy-MM-dd form makes parse throw; the catch then leaves
                    // the stored day, the header and the list unchanged.
                    Date date = df.parse(Config.getLOLSelectTime);
                    Date prevDate = DateUtils.getFrontDay(date, 1);
                    Config.getLOLSelectTime = df.format(prevDate);
                    text_today.setText(AppTools.getTimes(Config.getLOLSelectTime));
                    Log.e("获取前一天的赛事", "获取前一天的赛事" + df.format(prevDate));
                    refreshInfo(2, true);
                    // After the new day is stored in Config, the static
                    // MyLOLMatchFragement.setDate is called.
                    MyLOLMatchFragement.setDate();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        right_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = df.parse(Config.getLOLSelectTime);
                    Date afterDate = DateUtils.getNextDay(date, 1);
                    Config.getLOLSelectTime = df.format(afterDate);
                    text_today.setText(AppTools.getTimes(Config.getLOLSelectTime));
                    Log.e("获取后一天的赛事", "获取后一天的赛事" + df.format(afterDate));
                    refreshInfo(2, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * initDate runs first with flag, then text_data is reassigned to Config.getLOLSelectTime, so
     * the header after the response always follows the stored day. game becomes gameType and type
     * is fixed to match.
     */
    public void refreshInfo(int game, boolean flag) {
        this.initDate(flag);
        try {
            text_data = Config.getLOLSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", Config.getLOLSelectTime);
            jsonObject.put("gameType", game);
            jsonObject.put("type", "match");
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getScTask("/GateWay/GetMatchData", jsonObject.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same request as refreshInfo, but date and type come from the arguments and initDate is
     * not called.
     */
    private void getMatchInfo(int game, String type, String dates) {
        try {
            text_data = Config.getLOLSelectTime;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("date", dates);
            jsonObject.put("gameType", game);
            jsonObject.put("type", type);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getScTask("/GateWay/GetMatchData", jsonObject.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each request creates a new instance, because an AsyncTask can run only once.
     */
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
                PostUtils util = new PostUtils();
                value = util.gettask(getContext(), opts, infos);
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
                // A null response clears the list; the JSONObject constructor below then throws on
                // null, and the catch dismisses the dialog without touching the header.
                if (value == null) {
                    scAdapter.clearData();
                }
                Gson gson = new Gson();
                // Code 0 replaces the list. Code -2 empties it and shows a toast. Any other code
                // empties the list.
                if (new JSONObject(value).getInt("code") == 0) {
                    // The whole response, not a data field, is mapped to MatchBean.
                    MatchBean matchBean = gson.fromJson(value, MatchBean.class);
                    scAdapter.setData(matchBean.getData());

                } else if (-2 == new JSONObject(value).getInt("code")) {
                    scAdapter.clearData();
                    Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                } else {
                    scAdapter.clearData();
                }
                // Needs text_data in yyyy-MM-dd form; for example, month 03 and day 07 give
                // "03月07日". A value with fewer than three '-' parts throws, and the header keeps
                // its old text.
                text_today.setText(text_data.split("-")[1] + "月" + text_data.split("-")[2] + "日");

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }

    }



}
