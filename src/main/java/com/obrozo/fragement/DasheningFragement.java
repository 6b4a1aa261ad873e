/*
 * Lists recommendations pushed in over EventBus and lets the user buy one. receiveMessage runs on
 * the main thread, splits each incoming batch by stop time and gives the items not yet stopped to
 * DashenAdapter. The adapter reports a buy through daShenBuyOnClick, which stores the id and
 * starts BuyDashenDataTask. That task posts the id and basic info to /Api/BuyDsRecommend behind a
 * loading dialog and, on code 0, asks the adapter to refresh that item. EventBus registration is
 * made in onCreateView and removed in onDestroy.
 */
package com.obrozo.fragement;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.adapter.DashenAdapter;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;
import com.obrozo.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DasheningFragement extends Fragment {


    @BindView(R.id.lr1)
    LRecyclerView lr1;



    private View view;
    private DashenAdapter dashenAdapter;
    private String value;
    /**
     * Id from the latest Buy call; onPostExecute passes whatever it holds when the reply arrives
     * to refreshItem.
     */
    private String buyiId;
    LoadingDailog dialog;

    /**
     * Rebuilt for each non-empty batch: listing holds items whose stop time has not passed, and
     * listfinish holds the rest.
     */
    private List<DashenListDataBean.Data> listing;
    private List<DashenListDataBean.Data> listfinish;

    private DaShenBuyOnClick daShenBuyOnClick = new DaShenBuyOnClick() {
        @Override
        public void Buy(String id) {
            buyiId = id;
            buyDashenData(getContext(), id);
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guarded by the kept view, so EventBus registration happens once per instance and matches
        // the single unregister in onDestroy.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dj_child, container, false);
            ButterKnife.bind(this, view);
            EventBus.getDefault().register(this);
            listing = new ArrayList<>();
            listfinish = new ArrayList<>();
            dashenAdapter = new DashenAdapter(getContext(), daShenBuyOnClick);
            init();
            setLister();
        }
        return view;
    }




    private void init() {
        initAdapter();
    }


    private void setLister() {
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull refresh only closes its header; the list changes only when a new batch
                // arrives in receiveMessage.
                lr1.refreshComplete(0);
            }
        });
    }


    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dashenAdapter));
        lr1.setPullRefreshEnabled(true);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }


    private void buyDashenData(Context context, String itemId) {
        JSONObject info = new JSONObject();
        try {
            // The id is sent as a number; a non-numeric id throws NumberFormatException here and
            // no request is made.
            info.put("id", Integer.valueOf(itemId));
            info.put("basicInfo", AppTools.getbasicInfo(context));
            new BuyDashenDataTask("/Api/BuyDsRecommend", info.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private class BuyDashenDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private String msg;
        private boolean load;

        private BuyDashenDataTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Cleared first so a failed call leaves null rather than an earlier reply.
            value = null;
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }

            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // A null or non-JSON reply throws, and the catch still dismisses the dialog; only
                // code 0 refreshes the bought item.
                JSONObject object = new JSONObject(value);
                if (0 == object.getInt("code")) {
                    dashenAdapter.refreshItem(buyiId);
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(DashenListDataBean djBean) {
        Log.e("获取传过来的数据", "获取传过来的数据" + JSON.toJSON(djBean));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An empty batch leaves the current lists and the adapter untouched.
        if (djBean.getData().size() != 0) {
            listing.clear();
            listfinish.clear();
            for (int i = 0; i < djBean.getData().size(); i++) {
                String now = df.format(new Date());// new Date()为获取当前系统时间
                // This assumes getStopDate uses the same zero-padded yyyy-MM-dd HH:mm:ss format,
                // so string order is time order. On the same day, a now of 12:00:01 against a stop
                // of 12:00:00 gives a positive result and the item counts as finished; an equal
                // time still counts as ongoing.
                int result = now.compareTo(djBean.getData().get(i).getStopDate());
                if (result > 0) {
                    listfinish.add(djBean.getData().get(i));
                } else {
                    listing.add(djBean.getData().get(i));
                }
            }
            // Only the ongoing items are shown.
            dashenAdapter.setItem(listing);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
