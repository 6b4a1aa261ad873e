/*
 * Loads a schedule of matches grouped by date entries from /Api/GetLeagueList and shows it in a
 * list inside a scroll view. Each request goes through getCsgoMatch, which builds the JSON body
 * and starts a GetCsgoMatchTask. The task shows a blocking dialog, posts in the background and,
 * back on the UI thread, hands the parsed data to MonthAapter. The refresh listeners set loadType
 * and step a month counter before requesting, and onPostExecute reads loadType to decide whether
 * to replace, prepend or append the adapter's items.
 */
package com.obrozo.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.MonthAapter;
import com.obrozo.bean.MatchInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CsgoMatchFragement extends Fragment {
    /**
     * Inflated once and returned again by later onCreateView calls, so bindings, adapter contents
     * and counters outlive a destroyed view.
     */
    private View view;
    LoadingDailog dialog;
    private String value;
    /**
     * Counts pull-down refreshes and is never reset; it sets how many three-month steps back the
     * next request goes.
     */
    private int refreshCount = 0; //刷新计数
    /**
     * 0 = first load, 1 = pull-down refresh, 2 = load more. The listeners write it before a
     * request and it is read when the response arrives, so a response is handled according to the
     * latest gesture.
     */
    private int loadType = 0; //刷新或者加载更多
    private MonthAapter monthAapter;
    private List<MatchInfoBean.Match> matchList;
    /**
     * Counts load-more gestures and is never reset; the n-th one requests the month 3 × n months
     * after now.
     */
    private int loadMoreCount = 0; //加载更多计数

    @BindView(R.id.match_re)
    LRecyclerView match_re;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dota2_match, container, false);
            ButterKnife.bind(this, view);
            matchList = new ArrayList<>();
            monthAapter = new MonthAapter(getContext());
            init();
            setLister();
        }

        return view;
    }

    private void init() {
        // The first request sends AppTools.getTimestamps of now as its date, while the listeners
        // send yyyy-MM month strings; loadType is still 0, so the response goes to setItem.
        getCsgoMatch(Config.csgoId, AppTools.getTimestamps(new Date()), true);
    }

    /**
     * Runs on every response, installing a new layout manager and LRecyclerViewAdapter wrapper
     * around the same monthAapter. The list's own pull-refresh and load-more are off because
     * refreshLayout drives those gestures, and nested scrolling is off so the outer
     * NestedScrollView does the scrolling.
     */
    private void initAdapter() {
        match_re.setLayoutManager(new LinearLayoutManager(getContext()));
        match_re.setAdapter(new LRecyclerViewAdapter(monthAapter));
        match_re.setPullRefreshEnabled(false);
        match_re.setLoadMoreEnabled(false);
        match_re.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadType = 1;
                refreshCount++;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Negative offset: the first refresh formats the month three months before now,
                // and the second formats the month six months before now.
                calendar.add(Calendar.MONTH, refreshCount * (-3));
                String date = sdf.format(calendar.getTime());
                Log.e("过去三个月：", "前三个月" + date);
                getCsgoMatch(Config.csgoId, date, true);
                // Called right after the task starts, so the pull indicator closes before data
                // arrives; the non-cancelable loading dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadType = 2;
                loadMoreCount++;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Positive offset: the first load more formats the month three months after now,
                // and the second formats the month six months after now.
                calendar.add(Calendar.MONTH, loadMoreCount * 3);
                String date = sdf.format(calendar.getTime());
                Log.e("过去三个月：", "前三个月" + date);
                getCsgoMatch(Config.csgoId, date, true);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取CSgo赛程
     */
    public void getCsgoMatch(String ids, String dates, boolean type) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id, and any JSON error
        // also lands in the catch, so no task starts and the list is left unchanged.
        try {

            JSONObject object = new JSONObject();
            object.put("id", Integer.valueOf(ids));
            object.put("date", dates);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new CsgoMatchFragement.GetCsgoMatchTask("/Api/GetLeagueList", object.toString(), type).execute();;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask, so doInBackground takes Object[] and onPostExecute receives Object; the
     * response is read from the fragment's value field rather than from that argument.
     */
    private class GetCsgoMatchTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetCsgoMatchTask(String opt, String info, boolean type) {
            opts = opt;
            infos = info;
            load = type;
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
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                value = null;
            }
            // If gettask throws, value is null, so parsing fails and nothing is added.
            return value;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                // Dismissed before parsing so the dialog closes even if parsing fails; the catch
                // dismisses it again.
                dialog.dismiss();
                initAdapter();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    // The data member is read back as JSON text and mapped by Gson onto
                    // MatchInfoBean, whose getDataArr and getDateArr feed the adapter.
                    MatchInfoBean matchInfoBean = new Gson().fromJson(new JSONObject(value).getString("data"), MatchInfoBean.class);
                    Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(matchInfoBean));
                    if (loadType == 1) {//下拉刷新
                        if (refreshCount != 0) {
                            // A refresh puts the earlier months' items above the current ones.
                            monthAapter.setTopItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());
                        }
                    }
                    if (loadType == 0) {//正常加载
                        monthAapter.setItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());
                        // When there are at least two date entries and AppTools.getIsDates accepts
                        // the second, the view scrolls after two nested 200 ms delays, about 400
                        // ms in all, giving the list time to lay out the new items first.
                        if (matchInfoBean.getDateArr().size() > 1) {
                            if (AppTools.getIsDates(matchInfoBean.getDateArr().get(1))) {
                                scrollView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LinearLayoutManager layoutManager = ((LinearLayoutManager) match_re.getLayoutManager());
                                                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                                View firstVisibleChildView = layoutManager.findViewByPosition(firstPosition);
                                                int itemHeight = firstVisibleChildView.getHeight();
                                                // Estimates the offset from the first visible row on
                                                // the assumption that all rows have the same height:
                                                // firstPosition 2, height 150 and top -40 give 2 ×
                                                // 150 + 40 = 340 px.
                                                scrollView.smoothScrollTo(0, (firstPosition) * itemHeight - firstVisibleChildView.getTop());
                                            }
                                        }, 200);

                                    }
                                }, 200);
                            }
                        }

                    }
                    if (loadType == 2) {//上拉加载更多
                        if (loadMoreCount != 0) {
                            monthAapter.setMoreItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());
                        }
                    }
                } else {
                    int message = jsonObject.getInt("code");
                }
            } catch (Exception e) {
                // Reached on a null or malformed response or a missing field; nothing is added and
                // the dialog is closed here.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is still attached to its old container. Removing it lets the next
        // onCreateView return it to a new container, since Android will not add a view that
        // already has a parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }
}
