/*
 * Shows a list fetched from "/Api/GetDsRecommendData" (type "3") and lets the user buy an entry
 * from it. The list request runs in GetDjDashenInfoTask and is started in several places: on first
 * view creation, each time the fragment becomes visible, in onResume, and on pull-to-refresh. A
 * purchase starts from the adapter's Buy callback, records the id in buyiId and runs
 * BuyDashenDataTask against "/Api/BuyDsRecommend" behind a loading dialog. When that response has
 * code 0, the adapter refreshes the stored id.
 */
package com.obrozo.fragement;

import android.content.Context;
import android.content.Intent;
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.adapter.DashenAdapter;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class MineFindFragement extends Fragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    /**
     * Cached root view, so inflation, ButterKnife binding and adapter setup happen only on the
     * first onCreateView call; later calls return the same view.
     */
    private View view;
    /**
     * Response body of the list request. It is written on the background thread and then read in
     * onPostExecute.
     */
    private String value;
    private DashenListDataBean dashenListDataBean;
    private DashenAdapter dashenAdapter;
    LoadingDailog dialog;
    /**
     * Id passed to the most recent Buy call, read when the purchase response arrives to pick the
     * item to refresh.
     */
    private String buyiId;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter must be built before init(), because initAdapter wraps it. setLister relies
        // on the binding that ButterKnife.bind has just done.
        if (view == null){
            view = inflater.inflate(R.layout.fragement_dj_child,container,false);
            ButterKnife.bind(this,view);
            dashenAdapter = new DashenAdapter(getContext(),daShenBuyOnClick);
            init();
            setLister();
            initDashenInfo(getContext());
        }
        return view;
    }

    private void init() {
        initAdapter();
    }

    /**
     * Fragment控制预加载懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches reload the list; when the uid is "-1", the login screen is also opened.
        if (isVisibleToUser) { //懒加载
            if ("-1".equals(AppData.getUid())) {
                initDashenInfo(getContext());
                Intent it = new Intent();//跳转到登录页面
                it.setClass(getContext(), LoginsActivity.class);
                startActivity(it);
            } else {
                initDashenInfo(getContext());
            }
        }
    }

    private void setLister() {
        // The refresh indicator is closed right after the request starts, without waiting for the
        // response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initDashenInfo(getContext());
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dashenAdapter));
        lr1.setPullRefreshEnabled(true);
        // Load-more is off, so each request replaces the whole list rather than paging.
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onCreateView and setUserVisibleHint, this can send the list request more
        // than once when the fragment first appears.
        initDashenInfo(getContext());
    }
    private DaShenBuyOnClick daShenBuyOnClick = new DaShenBuyOnClick() {
        @Override
        public void Buy(String id) {
            buyiId = id;
            buyDashenData(getContext(),id);
        }
    };
    //购买大神
    private void buyDashenData(Context context, String id) {
        try {
            JSONObject request = new JSONObject();
            // A non-numeric id makes Integer.valueOf throw; the catch below then skips the
            // request.
            request.put("id", Integer.valueOf(id));
            request.put("basicInfo", AppTools.getbasicInfo(context));
            new MineFindFragement.BuyDashenDataTask("/Api/BuyDsRecommend", request.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Purchase request: shows a non-cancelable loading dialog, posts the request off the main
     * thread, and closes the dialog once the result is handled.
     */
    private class BuyDashenDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private boolean load;
        private String msg;

        private BuyDashenDataTask(String opt, String indos, Context mcontext) {
            this.opts = opt;
            this.infos = indos;
            this.context = mcontext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            // The dialog is kept in the fragment field so onPostExecute can dismiss it.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            // A local variable here, unlike the list task, which writes the shared value field.
            String value = null;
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
            String value = (String) o;
            try {
                // The dialog is dismissed before parsing. If parsing throws, it is dismissed again
                // in the catch, so the dialog closes on every path through this method.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 counts as success; any other code leaves the list unchanged.
                if (jsonObject.getInt("code") == 0) {
                    dashenAdapter.refreshItem(buyiId);
                    Gson gson = new Gson();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
    //大神信息
    private void initDashenInfo(Context context) {
        try {
            JSONObject request = new JSONObject();
            request.put("basicInfo", AppTools.getbasicInfo(context));
            request.put("type","3");
            new GetDjDashenInfoTask("/Api/GetDsRecommendData", request.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * List request, run without a loading dialog.
     */
    private class GetDjDashenInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private boolean load;
        private String msg;

        private GetDjDashenInfoTask(String opt, String indos, Context mcontext) {
            this.opts = opt;
            this.infos = indos;
            this.context = mcontext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // On failure the field keeps whatever the previous response stored there.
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
                // Parses the value field, not the o argument.
                JSONObject jsonObject = new JSONObject(value);
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    // The whole response is mapped to DashenListDataBean, and its data replaces
                    // the adapter's items.
                    dashenListDataBean = gson.fromJson(value, DashenListDataBean.class);
                    dashenAdapter.setItem(dashenListDataBean.getData());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
