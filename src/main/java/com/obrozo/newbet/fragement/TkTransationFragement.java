/*
 * Loads account transactions by posting type 2 to /Api/GetUserTransactionList, and shows them in a
 * scrolling list or an empty view. onCreateView inflates and binds a single time, initAdapter sets
 * up the list, and init sends the request through GetMessageBetTask. The task posts off the main
 * thread, stores the reply in the shared response field, then parses it on the main thread. This
 * fragment has no refresh handler and no loading dialog.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.TransactionAdapter;
import com.obrozo.newbet.bean.TransactionBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

//账户流水
public class TkTransationFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private TransactionAdapter transactionAdapter;
    private String response;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built, bound and loaded only on the first call; later calls return the
        // cached view without a new request.
        if (view == null){
            view = inflater.inflate(R.layout.fragement_settlement, container , false);
            ButterKnife.bind(this , view);
            initAdapter();
            init();
        }
        return view;
    }

    private void initAdapter() {
        transactionAdapter=new TransactionAdapter(getContext());
        // Unlike NoSettlementFragement, this layout manager keeps vertical scrolling and nested
        // scrolling is on, so the list scrolls by itself.
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(transactionAdapter));
        lr1.setNestedScrollingEnabled(true);
        // Built-in pull-refresh and load-more are disabled, and nothing else here reloads the
        // list.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }

    //初始化
    private void init() {
        getTransactionList();
    }

    //    获取用户交易记录列表
    private void getTransactionList() {
        try {
            JSONObject params = new JSONObject();
            // The body carries type 2 and AppTools' basicInfo, serialized to a string for the
            // post.
            params.put("type",2);
            params.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetMessageBetTask("/Api/GetUserTransactionList", params.toString()).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageBetTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetMessageBetTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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

            // The returned value is not used; onPostExecute reads the response field instead.
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A null or unparsable response throws here and is caught, which shows the empty
                // view.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // A non-zero code leaves both views as they were, whereas the catch path below
                // shows the empty view.
                if (code == 0) {
                    TransactionBean transactionBean = new Gson().fromJson(response, TransactionBean.class);
                    // For example, data with three entries shows the list and passes all three to
                    // setItem; zero entries clears the adapter and shows the empty view.
                    if(transactionBean.getData().size()!=0){
                        lr1.setVisibility(View.VISIBLE);
                        transactionAdapter.setItem(transactionBean.getData());
                        empty_view.setVisibility(View.GONE);
                    }else {
                        lr1.setVisibility(View.GONE);
                        transactionAdapter.setNull();
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure here, including null data from Gson, hides the list and shows the
                // empty view but does not clear the adapter.
                lr1.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }
}
