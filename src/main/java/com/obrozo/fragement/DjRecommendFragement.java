/*
 * Shows a list of recommended DashenListDataBean entries and lets the user buy one. onCreateView
 * inflates and binds the layout once, wires the list to DashenAdapter and sends the list request;
 * pull-to-refresh, onResume and becoming visible send it again. Each request is a JSON body with
 * the shared basic info, posted by an AsyncTask through PostUtils. A buy action in the adapter
 * reaches the callback, which records the id and posts a purchase; on success the adapter
 * refreshes that row. A list response fills the adapter and feeds banner data to
 * DashenTjFragement's static instance.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.DashenAdapter;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class DjRecommendFragement extends Fragment {
    /**
     * Cached root view: the null check in onCreateView means inflation, binding and the first
     * request happen once per fragment instance, and later calls return the same view.
     */
    private View view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout  refreshLayout;

    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private DashenAdapter dashenAdapter;
    /**
     * Response text shared with the list task: its background thread writes it and its
     * onPostExecute reads it back instead of using the task result.
     */
    private String value;
    /**
     * Id from the most recent buy action; the buy task's success branch refreshes the row with
     * this id.
     */
    private String buyiId;
    LoadingDailog dialog;
    private DashenListDataBean dashenListDataBean;
    //回调接口
    private DaShenBuyOnClick daShenBuyOnClick = new DaShenBuyOnClick() {
        @Override
        public void Buy(String id) {
            buyiId = id;
            //购买数据
            buyDashenData(getContext(),id);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(view == null){
            view = inflater.inflate(R.layout.fragement_dj_child,container,false);
            ButterKnife.bind(this,view);
            dashenAdapter = new DashenAdapter(getContext(),daShenBuyOnClick);
            init();
            //监听
            setLister();
            initDashenInfo(getContext());
        }

        return view;
    }

    private void init() {
        initAdapter();
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A new list request is started and the refresh indicator is closed at once; the
                // list itself changes later, when the task's onPostExecute runs.
                initDashenInfo(getContext());
                refreshlayout.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        // The list's own pull refresh is on while the surrounding SmartRefreshLayout also handles
        // refresh; load-more is off, so rows only change through setItem and refreshItem.
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dashenAdapter));
        lr1.setPullRefreshEnabled(true);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getContext is null before the fragment is attached, so a visibility change at that point
        // sends no request.
        if (isVisibleToUser && getContext() != null) {
            //相当于Fragment的onResume()
            initDashenInfo(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sends the list request again, so coming back to this screen reloads the
        // data.
        initDashenInfo(getContext());
    }

    //购买数据接口
    private void buyDashenData(Context context,String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Integer.valueOf throws for a non-numeric id; the catch only prints it, so no
            // purchase request is sent and the user sees nothing.
            jsonObject.put("id",Integer.valueOf(id));
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            // The task keeps the context both for the POST and for its failure toast.
            new BuyDashenDataTask("/Api/BuyDsRecommend",jsonObject.toString(),context).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //获取大神
    private void initDashenInfo(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            jsonObject.put("type", "1");
            new GetDjDashenInfoTask("/Api/GetDsRecommendData",jsonObject.toString(),context).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //购买大神数据
    private class BuyDashenDataTask extends AsyncTask {
        private String opts;
        private Context context;
        private boolean load;
        private String msg;
        private String infos;
        private BuyDashenDataTask(String opts, String infos, Context context) {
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
            String value = null;
            try {

                PostUtils utils = new PostUtils();
                // The response is kept local to this task, so the list task cannot overwrite it.
                value = utils.gettask(context, opts, infos);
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
                // A null or malformed value throws here and is caught, and a failure message is
                // shown to the user.
                String value = (String) o;
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // Code 0 means the purchase went through and only the buyiId row is refreshed; any
                // other code shows the server's msg text as a long toast.
                if (code== 0){
                    //更新数据
                    dashenAdapter.refreshItem(buyiId);
                }else{
                    JSONObject jsonObject1 = new JSONObject(value);
                    String msg = jsonObject1.getString("msg");
                    Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (context != null) {
                    Toast.makeText(context, "购买失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private class GetDjDashenInfoTask extends AsyncTask{
        private String opts;
        private Context context;
        private boolean load;
        private String msg;
        private String infos;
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
            try {
                PostUtils utils = new PostUtils();
                // Writes the fragment's value field rather than a local, which is where
                // onPostExecute reads the response from.
                value = utils.gettask(context, opts, infos);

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
                // Parses the shared value field; a null or malformed response throws and is only
                // printed, so the list stays as it was and the user is not told.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0){
                    Gson gson = new Gson();
                    // Gson maps the whole response; data replaces the adapter's items, and the
                    // four banner values from getOther are passed to the static DashenTjFragement
                    // instance.
                    dashenListDataBean = gson.fromJson(value, DashenListDataBean.class);
                    dashenAdapter.setItem(dashenListDataBean.getData());
                    //赋值
                    DashenTjFragement.dashenTjFragement.initBanner(
                            dashenListDataBean.getOther().getDsRecommendPic(),
                            dashenListDataBean.getOther().getDsRecommendUrl(),
                            dashenListDataBean.getOther().getDsRecommendTitle(),
                            dashenListDataBean.getOther().getDsRecommendTarget()
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
