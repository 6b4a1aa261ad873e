/*
 * Shows a list of recommendations in a pull-to-refresh list and lets the user buy one. Loading
 * goes through initDashenInfo, which starts a GetDjDashenInfoTask that posts to
 * /Api/GetDsRecommendData; on code 0 the task hands the parsed items to DashenAdapter. A purchase
 * arrives through the DaShenBuyOnClick callback given to the adapter, stores the id in buyiId and
 * runs BuyDashenDataTask, whose success calls refreshItem with that id. Both tasks share the
 * dialog field and the buying flag, which stop a list reload from closing the purchase dialog.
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

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obrozo.adapter.DashenAdapter;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class PeRecommendFragement extends Fragment {

    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the loading dialog built by the latest BuyDashenDataTask and is null until the first
     * purchase.
     */
    LoadingDailog dialog;
    private DashenAdapter dashenAdapter;
    private DashenListDataBean dashenListDataBean;
    private View view;
    private String value;
    /**
     * Id of the most recent purchase request, read back when its response arrives; an overlapping
     * second purchase replaces it.
     */
    private String buyiId;
    /**
     * True from a purchase's onPreExecute until its onPostExecute, while its dialog is showing.
     */
    private boolean buying;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across calls, so binding, adapter creation, listeners and the
        // first load happen only on the first call, and later calls return the same view. The
        // adapter must exist before init, because initAdapter wraps it.
        if (view==null){
            view = inflater.inflate(R.layout.fragement_dj_child, container, false);
            ButterKnife.bind(this,view);
            dashenAdapter = new DashenAdapter(getContext(), daShenBuyOnClick);

            init();
            setLister();
            initDashenInfo(getContext());
        }
        return view;
    }

    private void init() {
        initAdapter();
    }

    private void setLister() {
        // Both refresh widgets start a reload and close their indicator at once, without waiting
        // for the task; the list changes later, when the response arrives.
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDashenInfo(getContext());
                lr1.refreshComplete(0);
            }
        });
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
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
        // Paging is off, so the whole list comes from one request.
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the list. Together with onResume and the first onCreateView,
        // this can start several loads in a row.
        if (isVisibleToUser) {

            initDashenInfo(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        initDashenInfo(getContext());
    }

    //用户购买大神推荐----------------------------------------------------------------
    private void buyDashenData(Context context, String id) {
        // Integer.valueOf throws on a non-numeric id, and the catch then drops the purchase
        // without sending a request. For id "15" the body is {"id":15,"basicInfo":...}, with the
        // id sent as a number.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(id));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new BuyDashenDataTask("/Api/BuyDsRecommend", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handed to the adapter in onCreateView, so the adapter calls Buy with an item's id.
     */
    private DaShenBuyOnClick daShenBuyOnClick = new DaShenBuyOnClick() {

        @Override
        public void Buy(String id) {
            buyiId = id;
            buyDashenData(getContext(), id);
        }
    };

    private void initDashenInfo(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            jsonObject.put("type", "2");
            new GetDjDashenInfoTask("/Api/GetDsRecommendData", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps its response to itself and returns it. onPostExecute reads the parameter o.
     */
    private class GetDjDashenInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private boolean load;
        private String msg;

        private GetDjDashenInfoTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            String result = null;
            try {
                PostUtils postUtils = new PostUtils();
                // If the request throws, null is returned, and onPostExecute leaves the list as it is.
                result = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // this task shows no dialog, so one may not exist yet
                if (dialog != null && !buying) {
                    dialog.dismiss();
                }
                // Only code 0 replaces the adapter's items with the parsed data. Any other code,
                // or a body that fails to parse, leaves the list as it was.
                JSONObject object = new JSONObject((String) o);
                if (0 == object.getInt("code")) {
                    Gson gson = new Gson();
                    dashenListDataBean = gson.fromJson((String) o, DashenListDataBean.class);
                    dashenAdapter.setItem(dashenListDataBean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class BuyDashenDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private boolean load;
        private String msg;

        private BuyDashenDataTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The user cannot dismiss this dialog, so it stays up until onPostExecute closes it.
            // It is stored in the shared field so that GetDjDashenInfoTask can see it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            // Set before show, so a list reload that finishes in the meantime leaves this dialog
            // open.
            buying = true;
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            String result = null;
            try {
                PostUtils postUtils = new PostUtils();
                result = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Cleared before anything can throw, so the flag does not stay set once a response has
            // come back.
            buying = false;
            try {
                dialog.dismiss();
                JSONObject object = new JSONObject((String) o);
                // On code 0 only the bought item is refreshed, found through buyiId; the list is
                // not reloaded.
                if (0 == object.getInt("code")) {
                    dashenAdapter.refreshItem(buyiId);
                    Gson gson = new Gson();

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Closes the dialog again in case the failure happened before the first dismiss.
                dialog.dismiss();
            }
        }
    }
}
