/*
 * Shows a month-by-month match schedule for the game id in Config.dota2Id, where pull-to-refresh
 * steps back through earlier months and load-more steps forward. Each gesture builds a yyyy-MM
 * date, records its kind in requestType and bumps its counter, then posts the date, game id and
 * basic info through GetDota2MatchTask. The task shows a blocking loading dialog and posts via
 * PostUtils on a background thread. On the main thread it resets the list adapter and passes the
 * parsed months to MonthAapter through setItem, setTopItem or setMoreItem, chosen by requestType.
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

public class Dota2MatchFragement extends Fragment {
    private View view;

    @BindView(R.id.match_re)
    LRecyclerView match_re;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;
    /**
     * Response text shared by all match tasks: written on the background thread and read in
     * onPostExecute.
     */
    private String value;
    private MonthAapter monthAapter;
    LoadingDailog dialog;
    private List<MatchInfoBean.Match> matchList;
    /**
     * Counts pull-to-refresh gestures; each one moves the requested month another three months
     * back from the current month.
     */
    private int refreshCount = 0;
    /**
     * Kind of the latest request: 0 for the initial load, 1 for refresh, 2 for load-more.
     * onPostExecute reads it when the response arrives, not when the request was sent.
     */
    private int requestType = 0;
    /**
     * Counts load-more gestures; each one moves the requested month another three months forward
     * from the current month.
     */
    private int loadMoreCount = 0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding, adapter creation and the first request happen only while the cached
        // view is null; later calls return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dota2_match, container, false);
            ButterKnife.bind(this, view);
            matchList = new ArrayList<>();
            monthAapter = new MonthAapter(getContext());
            init();
            //监听
            setLister();
        }
        return view;
    }

    private void init() {
        // The first request sends AppTools.getTimestamps of now as the date and leaves requestType
        // at 0, so its response goes through setItem and may trigger the auto-scroll.
        getDota2Match(Config.dota2Id,AppTools.getTimestamps(new Date()),true);
    }

    private void initAdapter() {
        match_re.setLayoutManager(new LinearLayoutManager(getContext()));
        match_re.setAdapter(new LRecyclerViewAdapter(monthAapter));
        // Scrolling and paging are handled by the NestedScrollView and SmartRefreshLayout, so the
        // list's own refresh, load-more and nested scrolling are turned off.
        match_re.setPullRefreshEnabled(false);
        match_re.setLoadMoreEnabled(false);
        match_re.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestType = 1;
                refreshCount++;
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                Calendar ca = Calendar.getInstance();
                ca.setTime(new Date()); //设置时间为当前时间
                // The offset grows with each refresh and is always counted from today: the first
                // refresh asks for 3 months back, the second for 6, the third for 9.
                ca.add(Calendar.MONTH, -3 * refreshCount); //月份减去3
                String time = sdf.format(ca.getTime()); //结果
                Log.e("过去三个月：","前三个月"+time);
                getDota2Match(Config.dota2Id,time,true);
                // finishRefresh runs right after the request starts, so the indicator closes
                // before the data arrives.
                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestType = 2;
                loadMoreCount++;
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                Calendar ca = Calendar.getInstance();
                ca.setTime(new Date()); //设置时间为当前时间
                // Same stepping forward: the first load-more asks for 3 months ahead, the second
                // for 6.
                ca.add(Calendar.MONTH, 3 * loadMoreCount); //月份加上3
                String time = sdf.format(ca.getTime()); //结果
                Log.e("过去三个月：","前三个月"+time);
                getDota2Match(Config.dota2Id,time,true);
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * @param gameId  游戏id
     * @param date   时间示例 2019-02
     */
    public void getDota2Match(String gameId, String date, boolean load) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",Integer.valueOf(gameId));
            jsonObject.put("date",date);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(getContext()));
            // Integer.valueOf throws if Config.dota2Id is not numeric; the catch prints it and no
            // request is sent.
            new GetDota2MatchTask("/Api/GetLeagueList",jsonObject.toString(),load).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is returned again by the next onCreateView, and a View can have only one
        // parent, so it is detached from its old container here.
        if (view != null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    private class GetDota2MatchTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        private GetDota2MatchTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog ignores back and outside touches, so it stays up until onPostExecute
            // dismisses it.
            LoadingDailog.Builder loadbuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadbuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {

                PostUtils utils = new PostUtils();
                value = utils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed POST leaves value null, so the JSON parse in onPostExecute throws and
                // lands in its catch.
                value = null;

                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Every response sets a new LRecyclerViewAdapter wrapping the same MonthAapter on
                // the list, before the new data is applied.
                initAdapter();
                JSONObject jsonObject1 = new JSONObject(value);
                int code = jsonObject1.getInt("code");

                if (code == 0) {
                    JSONObject jsonObject = new JSONObject(value);
                    Gson gson = new Gson();
                    String data = jsonObject.getString("data");
                    MatchInfoBean matchInfoBean = gson.fromJson(data, MatchInfoBean.class);
                    Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(matchInfoBean));
                    // Refresh responses go through setTopItem and load-more responses through
                    // setMoreItem; the counter checks always pass when the matching type is set,
                    // because each type is set in the same handler that increments its counter.
                    if (requestType == 1 && refreshCount != 0) {
                        monthAapter.setTopItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                    }
                    if (requestType == 0){
                        monthAapter.setItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                        //判断是否是本月
                        if (matchInfoBean.getDateArr().size() > 1){
                        // Auto-scroll runs only when at least two dates came back and
                        // AppTools.getIsDates accepts the second one.
                        boolean isDate = AppTools.getIsDates(matchInfoBean.getDateArr().get(1));
                        if (isDate){
                            /**
                             * 自动滚动到本月数据
                             */
                            scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The two nested 200 ms delays give about 400 ms for the list
                                    // to lay out its rows before the scroll position is measured.
                                    scrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LinearLayoutManager layoutManager = (LinearLayoutManager) match_re.getLayoutManager();
                                            //获取第一项显示项的索引
                                            int firstItem = layoutManager.findFirstVisibleItemPosition();
                                            View firstVisibleItem = layoutManager.findViewByPosition(firstItem);
                                            //获取第一项Item的高度
                                            int itemHeight = firstVisibleItem.getHeight();
                                            // The target offset treats all rows as the height of
                                            // the first visible one: with first visible position
                                            // 2, height 300 and top -50, it scrolls to 2*300+50 =
                                            // 650 px.
                                            scrollView.smoothScrollTo(0, firstItem * itemHeight - firstVisibleItem.getTop());
                                        }
                                    }, 200);

                                }
                            }, 200);
                        }
                        }
                    }
                    if (requestType == 2 && loadMoreCount != 0) {
                        monthAapter.setMoreItem(matchInfoBean.getDataArr(),matchInfoBean.getDateArr());
                    }
                }else{
                    JSONObject jsonObject = new JSONObject(value);
                    int code1 = jsonObject.getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse or adapter failures are only printed; the list keeps its earlier content
                // and the user sees no message.
                dialog.dismiss();

            }
        }
    }


}
