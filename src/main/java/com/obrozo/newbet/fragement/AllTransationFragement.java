/*
 * Loads the user's transaction list from the server and shows it in a recycler, or shows an empty
 * view when there is nothing to show or parsing fails. onCreateView inflates and binds the layout
 * once, sets up the adapter, then starts a background task that posts a JSON body to the
 * transaction-list endpoint. The task stores the raw reply in the fragment's response field off
 * the main thread. It then parses that reply in onPostExecute on the main thread, where the views
 * are updated.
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

public class AllTransationFragement extends Fragment{
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    private TransactionAdapter transactionAdapter;
    private View view;
    /**
     * Shared between the task's worker step and its main-thread step, and the only channel through
     * which the reply reaches the parsing code.
     */
    private String response;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the view is cached, the request is sent only when the view is first created, not
        // each time the fragment is shown again.
        if(view==null) {
            view = inflater.inflate(R.layout.fragement_settlement, container, false);
            ButterKnife.bind(this, view);

            initAdapter();
            init();
        }

        return view;
    }


    private void initAdapter() {

        transactionAdapter = new TransactionAdapter(getContext());

        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(transactionAdapter));
        lr1.setNestedScrollingEnabled(true);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
    }
    private void init(){
        getTransactionList();
    }

    private void getTransactionList() {
        try{
            JSONObject obj=new JSONObject();
            // The body is type 0 plus the basic info from AppTools, sent as a JSON string.
            obj.put("type",0);
            obj.put("basicInfo",AppTools.getbasicInfo(getContext()));
            new GetMessageBetTask("/Api/GetUserTransactionList",obj.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Raw AsyncTask: the response travels through the fragment field response, not through the
     * task's result parameter.
     */
    private class GetMessageBetTask extends AsyncTask{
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
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils=new PostUtils();
                // Runs off the main thread. On failure response keeps its previous value, which is
                // null on the first call.
                response=postUtils.gettask(getContext(),opts,infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A null or malformed response throws here; it is printed and the empty view is
                // shown.
                JSONObject result=new JSONObject(response);
                // Any code other than 0 leaves the views untouched: neither the list nor the empty
                // view is toggled.
                if(result.getInt("code")==0){
                    TransactionBean transactionBean=new Gson().fromJson(response,TransactionBean.class);
                    // If getData() returns null, this line throws and falls into the catch below,
                    // which shows the empty view.
                    if(transactionBean.getData().size()!=0){
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        transactionAdapter.setItem(transactionBean.getData());
                    }else{
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                        transactionAdapter.setNull();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse failure the adapter keeps any earlier items; they are only hidden
                // behind the empty view.
                lr1.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }
}
