/*
 * Shows a user's bet orders for one of four day ranges, with a total stake and a profit/loss
 * figure colored by its sign. onCreateView inflates the layout once, wires the list and listeners,
 * and fires the first request. Each tab click or pull-to-refresh calls getUserBetList with a range
 * code, which starts a GetUserBetTask. The task shows a blocking loading dialog, posts off the
 * main thread, then on the main thread fills the adapter and the two totals. The fragment and its
 * tasks share the response and dialog fields, and typeRequest holds the range that refresh
 * repeats.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class YesSettlementFragement extends Fragment {
    @BindView(R.id.icon_bet_toady)
    ImageView iconBetToady;
    @BindView(R.id.layout_toady)
    RelativeLayout layoutToady;
    @BindView(R.id.icon_bet_yesterday)
    ImageView iconBetYesterday;
    @BindView(R.id.layout_yesterday)
    RelativeLayout layoutYesterday;
    @BindView(R.id.icon_bet_week)
    ImageView iconBetWeek;
    @BindView(R.id.layout_week)
    RelativeLayout layoutWeek;
    @BindView(R.id.text_touzhu)
    TextView textTouzhu;
    @BindView(R.id.text_yingli)
    TextView textYingli;
    @BindView(R.id.icon_bet_month)
    ImageView iconBetMonth;
    @BindView(R.id.layout_month)
    RelativeLayout layoutMonth;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Inflated root kept across onDestroyView, so a later onCreateView reuses it and skips the
     * adapter, listener and first-request setup.
     */
    private View view;
    private UserBetListDateAdapter userBetListDateAdapter;
    /**
     * Last reply body, written by doInBackground and read by onPostExecute of whichever task ran;
     * null marks a failed request.
     */
    private String response;
    Unbinder unbinder;
    /**
     * Range code of the selected tab, 1 to 4; starts at 1, the code the layoutToady tab sets, and
     * is re-sent on pull-to-refresh.
     */
    private int typeRequest = 1;
    /**
     * Loading dialog of the most recently started task; each onPreExecute replaces it, and
     * onPostExecute cancels whatever it holds at that moment.
     */
    LoadingDailog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_new_settlement, container, false);
            ButterKnife.bind(this, view);
            initAdapter();
            init();
        }
        // Runs on every call, not just the first, because onDestroyView unbinds and nulls the
        // bound views; rebinding against the cached view restores them and stores the unbinder
        // that onDestroyView uses next.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void init() {
        // finishRefresh is called right after the request starts, so the pull indicator closes
        // before the reply arrives and the loading dialog covers the wait.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getUserBetList(typeRequest);
                refreshLayout.finishRefresh();
            }
        });
        // First load uses typeRequest's starting value of 1.
        getUserBetList(typeRequest);
        // The four tab listeners share one pattern: show their own marker icon, hide the other
        // three, store their range code (1 here, then 2, 3 and 4 for the following tabs) and
        // request that range.
        layoutToady.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconBetToady.setVisibility(View.VISIBLE);
                iconBetYesterday.setVisibility(View.INVISIBLE);
                iconBetWeek.setVisibility(View.INVISIBLE);
                iconBetMonth.setVisibility(View.INVISIBLE);
                typeRequest = 1;
                getUserBetList(typeRequest);
            }
        });
        layoutYesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconBetToady.setVisibility(View.INVISIBLE);
                iconBetYesterday.setVisibility(View.VISIBLE);
                iconBetWeek.setVisibility(View.INVISIBLE);
                iconBetMonth.setVisibility(View.INVISIBLE);
                typeRequest = 2;
                getUserBetList(typeRequest);
            }
        });
        layoutWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconBetToady.setVisibility(View.INVISIBLE);
                iconBetYesterday.setVisibility(View.INVISIBLE);
                iconBetWeek.setVisibility(View.VISIBLE);
                iconBetMonth.setVisibility(View.INVISIBLE);
                typeRequest = 3;
                getUserBetList(typeRequest);
            }
        });
        layoutMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconBetToady.setVisibility(View.INVISIBLE);
                iconBetYesterday.setVisibility(View.INVISIBLE);
                iconBetWeek.setVisibility(View.INVISIBLE);
                iconBetMonth.setVisibility(View.VISIBLE);
                typeRequest = 4;
                getUserBetList(typeRequest);
            }
        });
    }

    private void initAdapter() {
        userBetListDateAdapter = new UserBetListDateAdapter(getContext());
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(userBetListDateAdapter));
        lr1.setNestedScrollingEnabled(true);
        // The list's own pull-refresh and load-more are off; refreshing comes from refreshLayout,
        // and each range is shown from one reply.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    /**
     * Builds a body such as {"dayType":3,"type":2,"basicInfo":...} and starts a new task per call;
     * a failure while building the JSON is only printed, so no request is sent and no dialog
     * appears.
     */
    private void getUserBetList(int dayType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dayType", dayType);
            jsonObject.put("type", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetUserBetTask("/Api/GetUserBetOrder", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetUserBetTask extends AsyncTask {
        private boolean load;
        private String msg;
        private String infos;
        private String opts;

        private GetUserBetTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }
        /**
         * The dialog ignores back and outside taps, so it stays up until onPostExecute cancels it.
         */
        protected void onPreExecute() {
            super.onPreExecute();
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
                // Cleared first so a body left by an earlier task is not read as this task's
                // reply.
                response = null;
                PostUtils postUtils = new PostUtils();
                // If the call throws, response stays null for this request.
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
                // Reads the shared field, which holds the same value as o. A null or malformed
                // response throws here and goes to the catch, which cancels the dialog and, when
                // the request failed, clears the list and totals.
                JSONObject jsonObject = new JSONObject(response);
                // Any code other than 0 leaves the list, empty view and totals as they were and
                // only closes the dialog.
                if (jsonObject.getInt("code") == 0) {
                    SumOrderBean sumOrderBean = new Gson().fromJson(response, SumOrderBean.class);
                    // Non-empty data: the adapter gets the new rows and both totals are set from
                    // the reply's other part.
                    if (sumOrderBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        userBetListDateAdapter.setItem(sumOrderBean.getData());
                        empty_view.setVisibility(View.GONE);
                        textTouzhu.setText(sumOrderBean.getOther().getBetMoney());
                        String profitLoss = sumOrderBean.getOther().getProfitLossMoney();
                        // The first character picks the color, e.g. "-12.50" gives "-" and the
                        // lose color, "8.00" gives "8" and the win color. An empty string throws
                        // here, after the rows and stake text are updated but before the profit
                        // text is.
                        String sign = profitLoss.substring(0, 1);
                        textYingli.setText(profitLoss);
                        if (sign.equals("-")) {
                            textYingli.setTextColor(getResources().getColor(R.color.color_lose));
                        } else {
                            textYingli.setTextColor(getResources().getColor(R.color.color_win));
                        }
                    } else {
                        lr1.setVisibility(View.GONE);
                        userBetListDateAdapter.setNull();
                        empty_view.setVisibility(View.VISIBLE);
                        textTouzhu.setText("0");
                        textYingli.setText("0");
                        textYingli.setTextColor(getResources().getColor(R.color.white));
                    }
                }
                dialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.cancel();
                // Only a failed request with a null response resets the display; a non-null reply
                // that fails to parse leaves the screen as it was.
                if (response == null) {
                    lr1.setVisibility(View.GONE);
                    userBetListDateAdapter.setNull();
                    empty_view.setVisibility(View.VISIBLE);
                    textTouzhu.setText("0");
                    textYingli.setText("0");
                    textYingli.setTextColor(getResources().getColor(R.color.white));
                }
                Log.d("iusdehfuoi", "抛出异常: " + e.toString());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
