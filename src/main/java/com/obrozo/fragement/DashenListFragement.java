/*
 * Shows two four-column grids filled from one server reply, with the second grid shown or hidden
 * by Config.forecastSwitch. onCreateView inflates and binds the layout once, builds both adapters
 * and grids, then starts GetDashenInfoTask, and the pull-to-refresh listener starts the same task
 * again. The task posts to /Api/GetDsUsersData on a background thread and keeps the raw reply in
 * the value field. On the main thread it parses the reply with Gson, giving ecUserList to the
 * first grid's adapter and peUserList to the second. A modal loading dialog, held in the shared
 * dialog field, covers each request.
 */
package com.obrozo.fragement;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.obrozo.adapter.DashenInfoAdapter;
import com.obrozo.bean.DashenInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class DashenListFragement extends Fragment {


    @BindView(R.id.lr_dj)
    LRecyclerView lr_dj;
    @BindView(R.id.lr_pe)
    LRecyclerView lr_pe;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_pe)
    LinearLayout layout_pe;

    /**
     * One adapter per grid; initAdapter wraps each in an LRecyclerViewAdapter, and onPostExecute
     * fills each with setItem.
     */
    private DashenInfoAdapter dashenInfoAdapter;
    private DashenInfoAdapter pedashenInfoAdapter;
    private View view;
    /**
     * Raw reply text, written by the task's doInBackground and read back by its onPostExecute;
     * null when the request threw.
     */
    private String value;
    /**
     * Dialog of the latest request; each new task replaces it in onPreExecute and dismisses it in
     * onPostExecute.
     */
    LoadingDailog dialog;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, so later calls return the same hierarchy without rebinding,
        // rebuilding adapters or refetching. The adapters must exist before initAdapter wraps
        // them.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dashen_list, container, false);
            ButterKnife.bind(this, view);
            dashenInfoAdapter = new DashenInfoAdapter(getContext());
            pedashenInfoAdapter = new DashenInfoAdapter(getContext());
            init();
            initAdapter();
            initDashenInfo(getContext());
            setLister();
        }
        return view;
    }



    private void init() {

        // Only 0 and 1 are handled: 0 hides the second grid and its container, 1 shows them, and
        // any other value leaves the visibility set by the layout.
        if (Config.forecastSwitch == 0) {
            layout_pe.setVisibility(View.GONE);
            lr_pe.setVisibility(View.GONE);

        } else if (1 == Config.forecastSwitch) {
            layout_pe.setVisibility(View.VISIBLE);
            lr_pe.setVisibility(View.VISIBLE);

        }
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initDashenInfo(getContext());
                // The refresh header closes right away, while the request it started keeps running
                // under its own loading dialog.
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        // Both grids have their own pull and load-more turned off, so the outer SmartRefreshLayout
        // is the only source of refreshes.
        lr_dj.setLayoutManager(new GridLayoutManager(getContext(),4));
        lr_dj.setAdapter(new LRecyclerViewAdapter(dashenInfoAdapter));
        lr_dj.setPullRefreshEnabled(false);
        lr_dj.setLoadMoreEnabled(false);
        lr_dj.setNestedScrollingEnabled(false);

        lr_pe.setLayoutManager(new GridLayoutManager(getContext(),4));
        lr_pe.setAdapter(new LRecyclerViewAdapter(pedashenInfoAdapter));
        lr_pe.setPullRefreshEnabled(false);
        lr_pe.setLoadMoreEnabled(false);
        lr_pe.setNestedScrollingEnabled(false);
    }




    private void initDashenInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            // The request body is a JSON object with a single basicInfo field; if building it
            // throws, no task is started.
            info.put("basicInfo", AppTools.getbasicInfo(context));
            new GetDashenInfoTask("/Api/GetDsUsersData", info.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Raw AsyncTask: the reply travels through the outer value field rather than through typed
     * parameters.
     */
    private class GetDashenInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private String msg;
        private boolean load;

        private GetDashenInfoTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built on the main thread before the request; back press and outside touches cannot
            // cancel it, so it stays up until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {

            try {
                PostUtils postUtils = new PostUtils();
                // The result of gettask becomes value; any exception resets value to null instead.
                value = postUtils.gettask(context, opts, infos);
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
                // A null or non-JSON value makes this throw, and the catch below still dismisses
                // the dialog. Only code 0 counts as success; any other code leaves both grids as
                // they were.
                JSONObject object = new JSONObject(value);
                if (0 == object.getInt("code")) {
                    // The same text is parsed twice: first with org.json to read code, then with
                    // Gson into DashenInfoBean.
                    DashenInfoBean dashenInfoBean = new Gson().fromJson(value, DashenInfoBean.class);
                    dashenInfoAdapter.setItem(dashenInfoBean.getData().getEcUserList());

                    pedashenInfoAdapter.setItem(dashenInfoBean.getData().getPeUserList());

                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

}
