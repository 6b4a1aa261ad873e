/*
 * Shows match data from /Api/GetLeagueList for the league id in Config.lolId, in a list inside a
 * nested scroll view. onCreateView builds the view once and requests the current date. Each
 * pull-down then asks for a month three further back from today, and each load-more for a month
 * three further ahead, all through getLOLMatch. GetLOLMatchTask shows a blocking loading dialog
 * and fetches on a worker thread into the shared value field. On the main thread it parses the
 * data object and passes its two lists to a MonthAapter call chosen by refreshType. The counters
 * monthOffset and loadMoreCount only grow, so each gesture reaches one step further than the one
 * before.
 */
package com.obrozo.fragement;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

public class LOLMatchFragement extends Fragment {

    /**
     * Root view cached across onCreateView calls, so the adapter, listeners and first request are
     * set up once per fragment instance; onDestroyView detaches it so it can be returned again.
     */
    private View view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.match_re)
    LRecyclerView match_re;
    @BindView(R.id.scoll)
    NestedScrollView scrollView;
    private MonthAapter monthAapter;
    private List<MatchInfoBean.Match> matchList;
    /**
     * Raw response text shared by the worker-thread and main-thread halves of GetLOLMatchTask;
     * every task overwrites it.
     */
    private String value;
    /**
     * Count of pull-to-refresh gestures; each one moves the requested month three further back
     * from today, and it is never reset.
     */
    private int monthOffset = 0;
    /**
     * 0 for the first load, 1 after a pull, 2 after a load-more; onPostExecute picks the adapter
     * call from this value.
     */
    private int refreshType = 0; //刷新状态
    /**
     * Count of load-more gestures; each one moves the requested month three further ahead of
     * today.
     */
    private int loadMoreCount = 0;
    /**
     * Dialog of the latest task; each onPreExecute replaces it and onPostExecute dismisses it.
     */
    LoadingDailog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates and wires everything; later calls return the cached view
        // with the adapter's data still in place.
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
        // The first request runs while refreshType is still 0, so its response goes to setItem and
        // may start the delayed auto-scroll.
        getLOLMatch(Config.lolId, AppTools.getTimestamps(new Date()), true);
    }

    /**
     * Called from onPostExecute on every response, so a new layout manager and
     * LRecyclerViewAdapter wrapper are built each time around the same MonthAapter. The list's own
     * pull and load gestures are off; paging comes from the SmartRefreshLayout listeners.
     */
    private void initAdapter() {
        match_re.setLayoutManager(new LinearLayoutManager(getContext()));
        match_re.setAdapter(new LRecyclerViewAdapter(monthAapter));
        match_re.setPullRefreshEnabled(false);
        match_re.setLoadMoreEnabled(false);
        match_re.setNestedScrollingEnabled(true);//来实现嵌套滚动功能
    }

    private void setLister() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Example: the second pull gives monthOffset 2, so the calendar moves 6 months
                // back from today, and only year and month are formatted and sent as the date.
                refreshType = 1;
                monthOffset++;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                // cMonth - offset * 3 代表向前判断三个月
                cal.add(Calendar.MONTH, monthOffset * (-3));
                String targetMonth = df.format(cal.getTime());
                Log.e("过去三个月：", "前三个月" + targetMonth);
                getLOLMatch(Config.lolId, targetMonth, true);
                // finishRefresh runs as soon as the request is queued, not when the response
                // arrives; the loading dialog covers the wait.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Counted apart from pull-to-refresh; refreshType 2 appends the result with
                // setMoreItem.
                refreshType = 2;
                // Example: the first load-more gives loadMoreCount 1, three months ahead of today;
                // the second gives six.
                loadMoreCount++;
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                // cMonth + offset * 3 代表向后判断三个月
                cal.add(Calendar.MONTH, loadMoreCount * 3);
                String targetMonth = df.format(cal.getTime());
                Log.e("过去三个月：", "前三个月" + targetMonth);
                getLOLMatch(Config.lolId, targetMonth, true);
                refreshLayout.finishLoadMore();

            }
        });
    }

    /**
     * Builds the body from the id parsed as an integer, the date string and AppTools.getbasicInfo,
     * then starts a new task. A non-numeric id makes Integer.valueOf throw; the catch here means
     * no task starts.
     */
    public void getLOLMatch(String id, String date, boolean flag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(id));
            jsonObject.put("date", date);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetLOLMatchTask("/Api/GetLeagueList", jsonObject.toString(), flag).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each getLOLMatch call creates a new instance, because an AsyncTask can execute only once.
     */
    private class GetLOLMatchTask extends AsyncTask {

        private String opts;
        private String infos;
        private String msg;
        private boolean flag;

        private GetLOLMatchTask(String opts, String infos, boolean flag) {
            this.opts = opts;
            this.infos = infos;
            this.flag=flag;

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back press or an outside touch, so the user waits
            // until onPostExecute dismisses it.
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
                // On an exception `value` is cleared, so an earlier response is not parsed again.
                value = util.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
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
                initAdapter();

                // A null or malformed value makes the JSONObject constructor throw; the catch
                // below then dismisses the dialog and the adapter keeps its old items.
                if (new JSONObject(value).getInt("code") == 0) {
                    Gson gson = new Gson();
                    // Only the data field is mapped to MatchInfoBean; getDataArr and getDateArr
                    // are passed together to each adapter call.
                    MatchInfoBean matchInfoBean = gson.fromJson(new JSONObject(value).getString("data"), MatchInfoBean.class);
                    Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(matchInfoBean));

                    // refreshType is never set back to 0, so after the first pull every response
                    // takes a paging branch.
                    if (refreshType == 1 && monthOffset != 0) {
                        Log.e("上滑", "上滑");
                        monthAapter.setTopItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());
                    }
                    if (refreshType == 0) {
                        Log.e("刚刚进来", "刚刚进来");
                        monthAapter.setItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());

                        // Auto-scroll happens only when there are at least two date entries and
                        // AppTools.getIsDates accepts the second; the size check keeps get(1) in
                        // range.
                        if(matchInfoBean.getDateArr().size()>1&&AppTools.getIsDates(matchInfoBean.getDateArr().get(1)))
                            scrollView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LinearLayoutManager layoutManager = (LinearLayoutManager)match_re.getLayoutManager();
                                            // Example: first visible position 3, item height 100
                                            // px and that item's top at -40 give a scroll target
                                            // of 3*100+40 = 340. This assumes every item has the
                                            // first visible one's height.
                                            int firstPosition = layoutManager.findFirstVisibleItemPosition();
                                            View itemViews = layoutManager.findViewByPosition(firstPosition);
                                            int itemHeight = itemViews.getHeight();
                                            scrollView.smoothScrollTo(0, firstPosition*itemHeight - itemViews.getTop());
                                        }
                                    }, 200);
                                }
                            }, 200);
                    }

                    // Load-more sets refreshType 2 and counts loadMoreCount.
                    if (refreshType == 2 && loadMoreCount != 0) {
                        Log.e("下拉", "下拉");
                        monthAapter.setMoreItem(matchInfoBean.getDataArr(), matchInfoBean.getDateArr());
                    }

                } else {
                    new JSONObject(value).getInt("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();

            }
        }

    }

    /**
     * Main-thread handler; a message whose what is 0 scrolls the list to position 10 through
     * moveToPosition.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
               moveToPosition(10);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is still attached to the old container; detaching it lets the next
        // onCreateView return it without Android rejecting a view that already has a parent.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 滑动到指定位置
     */
    public void moveToPosition(int n) {
        // Adapter positions of the first and last attached children, which bound the currently
        // laid-out range.
        int firstItem = match_re.getChildLayoutPosition(match_re.getChildAt(0));
        int lastItem = match_re.getChildLayoutPosition(match_re.getChildAt(match_re.getChildCount() - 1));

        if (n < firstItem) {
            // 如果跳转位置firstItem 之前(滑出屏幕的界面)，则直接返回到 N位置
            match_re.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 如果跳转位置已经显示在当前屏幕内，则让其滑动到顶端
            int top = match_re.getChildAt(n - firstItem).getTop();
            // Example: laid-out range 8 to 14 and n 10 give child index 2; scrolling by that
            // child's top moves it to the top edge of the list.
            match_re.smoothScrollBy(0, top);
        } else {
            // 如果要跳转的位置在lastItem 之后，则让它滚动到可见
            match_re.smoothScrollToPosition(n);

        }
    }


}
