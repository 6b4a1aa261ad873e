/*
 * Shows the user's bets in two collapsible lists, one of unliquidated and one of liquidated bets,
 * filled from a paged server request. onCreate binds the views, wires the click and refresh
 * listeners, then requests the first page. Each request runs in GetUserBetInfoListTask, which
 * shows a loading dialog, posts in the background and then, on the UI thread, parses the reply
 * into the two BettingAapter instances. Pull-to-refresh reloads page 1 into both lists, while
 * load-more appends further pages to the liquidated list only. The listeners and the task share
 * pageIndex, and the task steps it back when a page fails.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.BettingAapter;
import com.obrozo.bean.BetListBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class BetListActvivity extends Activity {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    @BindView(R.id.layout_bet_top)
    LinearLayout layout_bet_top;
    @BindView(R.id.icon_bet_top)
    ImageView icon_bet_top;
    @BindView(R.id.layout_bet_bottom)
    LinearLayout layout_bet_bottom;
    @BindView(R.id.icon_bet_bottom)
    ImageView icon_bet_bottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * lr1 shows unliquidatedAdapter and lr2 shows liquidatedAdapter; both adapters live for the
     * whole activity, and each response writes into them.
     */
    private BettingAapter unliquidatedAdapter;
    private BettingAapter liquidatedAdapter;
    /**
     * Raw response text from the latest request, written on the background thread and read in
     * onPostExecute.
     */
    private String value;
    /**
     * Loading dialog of the most recent request; onPreExecute replaces it and onPostExecute
     * dismisses it.
     */
    LoadingDailog dialog;
    /**
     * pageIndex is the last requested page, starting at 1. top and bottom are 1 while their list is
     * visible and 2 while it is hidden.
     */
    private int pageIndex = 1;
    private int top = 1;
    private int bottom = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_list);
        // Binding must come before setLister, because the listeners attach to the bound views, and
        // the adapters must exist before the first response arrives.
        ButterKnife.bind(this);
        unliquidatedAdapter = new BettingAapter(this);
        liquidatedAdapter = new BettingAapter(this);
        setLister();
        // First load: page 1 with 10 rows, replacing both lists.
        getUserBetInfoList(1, 10, true);
    }

    /**
     * Wraps each BettingAapter in a new LRecyclerViewAdapter and turns off each list's own
     * pull-refresh and load-more, leaving paging to the surrounding SmartRefreshLayout.
     */
    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(unliquidatedAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
        lr2.setLayoutManager(new LinearLayoutManager(this));
        lr2.setAdapter(new LRecyclerViewAdapter(liquidatedAdapter));
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
        lr2.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_bet_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header tap flips its list. From 1 it hides lr1 and shows icon_top; from 2
                // it shows lr1 again with icon_bottom, so two taps restore the starting state. A
                // value other than 1 or 2 would make taps do nothing.
                if (top == 1) {
                    icon_bet_top.setImageResource(R.drawable.icon_top);
                    top = 2;
                    lr1.setVisibility(View.GONE);
                } else if (top == 2) {
                    icon_bet_top.setImageResource(R.drawable.icon_bottom);
                    top = 1;
                    lr1.setVisibility(View.VISIBLE);
                }
            }
        });
        layout_bet_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-state toggle as the one above, for lr2 and its icon.
                if (bottom == 1) {
                    icon_bet_bottom.setImageResource(R.drawable.icon_top);
                    bottom = 2;
                    lr2.setVisibility(View.GONE);
                } else if (bottom == 2) {
                    icon_bet_bottom.setImageResource(R.drawable.icon_bottom);
                    bottom = 1;
                    lr2.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting pageIndex means the next load-more asks for page 2 again.
                pageIndex = 1;
                getUserBetInfoList(1, 10, true);
                // finishRefresh is called as soon as the task starts, so the refresh header closes
                // before the data arrives; the loading dialog covers the wait.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageIndex advances before the request is sent. After three load-mores from a fresh
                // refresh, pages 2, 3 and 4 have been requested; a failed page steps pageIndex back.
                pageIndex++;
                getUserBetInfoList(pageIndex, 10, false);
                refreshlayout.finishLoadMore();
            }
        });

    }

    /**
     * Builds the JSON body from pageNum, pageSize and the basicInfo from AppTools, then starts a
     * task that posts it to /Api/GetUserBettingList. load is passed through and decides whether
     * the lists are replaced or appended to. If building the body throws, the error is printed and
     * no request is made.
     */
    public void getUserBetInfoList(int pageNum, int pageSize, boolean load) {
        try {
            JSONObject object = new JSONObject();
            object.put("pageNum", pageNum);
            object.put("pageSize", pageSize);
            object.put("basicInfo", AppTools.getbasicInfo(this));
            new GetUserBetInfoListTask("/Api/GetUserBettingList", object.toString(), load).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // load == true replaces both lists; otherwise settled bets are appended
    private class GetUserBetInfoListTask extends AsyncTask {
        /**
         * opts is the endpoint path and infos is the JSON body; both are handed to
         * PostUtils.gettask.
         */
        private String opts = "";
        private String infos = "";
        private String msg = "";
        private boolean load = true;

        private GetUserBetInfoListTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by back or by an outside touch, so it stays up until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(BetListActvivity.this)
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
                // The response is stored in the activity field value, which onPostExecute reads
                // instead of its argument. If the call throws, value is cleared.
                value = postUtils.gettask(BetListActvivity.this, opts, infos);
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
            // initAdapter runs for every response, wrapping the same two adapters in new
            // LRecyclerViewAdapter objects before they receive the parsed items.
            initAdapter();
            try {
                dialog.dismiss();
                JSONObject json = new JSONObject(value);
                int code = json.getInt("code");
                // Code 0 marks success; the body is then parsed again with Gson into BetListBean
                // to get its data lists.
                if (code == 0) {
                    Gson gson = new Gson();
                    BetListBean bettingListBean = gson.fromJson(value, BetListBean.class);
                    // A first load or refresh replaces both lists with the reply, while a
                    // load-more only adds its liquidated entries. Because load is true only for
                    // page 1, the unliquidated list always comes from page 1.
                    if (load) {
                        unliquidatedAdapter.setItem(bettingListBean.getData().getUnliquidated());
                        liquidatedAdapter.setItem(bettingListBean.getData().getLiquidated());
                    } else {
                        liquidatedAdapter.setMoreItem(bettingListBean.getData().getLiquidated());
                    }
                } else {
                    int msg = json.getInt("code");
                    // A non-zero code undoes the load-more increment. With pageIndex at 3 it drops
                    // to 2, and the next load-more asks for page 3 again.
                    if (!load) pageIndex--;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors, including those from a null response, take the same step back and
                // still close the dialog.
                if (!load) pageIndex--;
                dialog.dismiss();
            }
        }
    }
}
