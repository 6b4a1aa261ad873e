/*
 * Lists bet orders fetched by posting type 1 to /Api/GetUserBetOrder, reloading on
 * pull-to-refresh. onCreateView inflates and binds once, initAdapter wires the list, and init
 * hooks the refresh and fires the first request. getUserBetList builds a JSON body and starts
 * GetUserBetTask, which shows a blocking loading dialog and posts in the background. Back on the
 * main thread it parses the reply and switches between the list and the empty view. The fragment
 * and the task share the response and dialog fields.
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.UserBetListDateAdapter;
import com.obrozo.newbet.bean.SumOrderBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

//未结算订单
public class NoSettlementFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    LoadingDailog dialog;
    private UserBetListDateAdapter  userBetListDateAdapter;
    private String response;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the first request happen only while view is null; later calls
        // reuse the same view and send no new request from here.
        if (view == null){
            view = inflater.inflate(R.layout.fragement_settlement, container , false);
            ButterKnife.bind(this , view);
            initAdapter();
            init();
        }
        return view;
    }

    //初始化
    private void init() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator is closed right away while the new task runs, and the task's
                // loading dialog covers the wait.
                getUserBetList();
                refreshLayout.finishRefresh();
            }
        });
        getUserBetList();
    }

    private void initAdapter() {
        userBetListDateAdapter=new UserBetListDateAdapter(getContext());
        // Vertical scrolling is turned off on the list, and nested scrolling is disabled below, so
        // the list never scrolls by itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lr1.setLayoutManager(linearLayoutManager);
        lr1.setAdapter(new LRecyclerViewAdapter(userBetListDateAdapter));
        lr1.setNestedScrollingEnabled(false);
        // LRecyclerView's own pull-refresh and load-more are off because refreshing goes through
        // refreshLayout.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    //    获取用户的记录列表
    private void getUserBetList() {
        try {
            JSONObject params = new JSONObject();
            // The body is a JSON object with type 1 and AppTools' basicInfo; TkTransationFragement
            // sends type 2 to another path.
            params.put("type",1);
            params.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetUserBetTask("/Api/GetUserBetOrder", params.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetUserBetTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetUserBetTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog ignores back presses and outside touches, so it stays up until
            // onPostExecute cancels it.
            dialog = new LoadingDailog.Builder(getContext())
                    .setMessage(getContext().getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If the call throws, response keeps its previous value, which is null if no
                // earlier call succeeded.
                response = postUtils.gettask(getContext(), opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }

            // onPostExecute ignores this return value and reads the response field directly.
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A non-zero code leaves the list and empty view unchanged. A null or malformed
                // response, or null data, throws into the catch, which only closes the dialog.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    SumOrderBean sumOrderBean = new Gson().fromJson(response, SumOrderBean.class);
                    // Non-empty data replaces the adapter items and shows the list; zero items
                    // clears the adapter and shows the empty view.
                    if(sumOrderBean.getData().size()!=0){
                        lr1.setVisibility(View.VISIBLE);
                        userBetListDateAdapter.setItem(sumOrderBean.getData());
                        empty_view.setVisibility(View.GONE);
                    }else {
                        lr1.setVisibility(View.GONE);
                        userBetListDateAdapter.setNull();
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.cancel();
            }
        }
    }
}
