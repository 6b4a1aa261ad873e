/*
 * Shows the bet list for the id passed in the launching intent's "id" extra. onCreate binds the
 * views, reads the id, sets up a list with pull-refresh and load-more turned off, wires the back
 * button and then posts the request. GetUserBetTask shows a loading dialog that cannot be
 * dismissed, fetches on a background thread and parses on the UI thread. The raw reply is handed
 * over through the shared response field, and the dialog is cancelled on both the success and the
 * failure path.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.BetPassSucAdapter;
import com.obrozo.newbet.bean.BetResultBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class GetUserBetListActivity extends Activity {


    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Written in doInBackground and read in onPostExecute in place of the result argument; if a
     * fetch throws, it keeps whatever it held before (null on the first request).
     */
    private String response;
    private BetPassSucAdapter betPassSucAdapter;

    /**
     * Created in onPreExecute and cancelled in onPostExecute, so its lifetime spans exactly one
     * request.
     */
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_user_bet_list);
        ButterKnife.bind(GetUserBetListActivity.this);
        //配置
        init();
        //点击事件
        setLister();
        // Runs last because the request needs id from init() and the adapter from initAdapter() to
        // hold the result.
        getUserBetList();
    }
    /**
     * A null or non-numeric extra makes Integer.valueOf throw inside getUserBetList; the catch
     * swallows it, so no request is sent and no dialog appears.
     */
    private String   id;

    public void init() {
        StatusBarUtil.setTransparentBlack(this);
        id=getIntent().getStringExtra("id");
        //初始化列表
        initAdapter();
    }

    private void initAdapter() {
        betPassSucAdapter = new BetPassSucAdapter(this);
        //获取列表
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(betPassSucAdapter));
        //去掉下拉加载
        lr1.setPullRefreshEnabled(false);
        //取消加载
        lr1.setLoadMoreEnabled(false);
        //解决滑动冲突问题
        lr1.setNestedScrollingEnabled(true);
    }

    //返回按钮
    public void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * 获取用户的投注列表
     */
    private void getUserBetList() {
        try {
            JSONObject object=new JSONObject();
            // The string extra is sent as a JSON number, for example "42" becomes 42.
            object.put("id", Integer.valueOf(id));
            object.put("basicInfo", AppTools.getbasicInfo(GetUserBetListActivity.this));
            // The body is the JSON text with id and basicInfo, posted to the given API path.
            new GetUserBetTask("/Api/GetUserBetList",object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //获取用户的投注列表
    private class GetUserBetTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;
        private GetUserBetTask(String opts,String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable and not closed by an outside touch, so only onPostExecute removes it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GetUserBetListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                // 联网工具类获取数据
                PostUtils util = new PostUtils();
                response = util.gettask(GetUserBetListActivity.this, opts , infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return response;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

                try {
                    // A null or malformed reply throws here and goes to the catch, which cancels
                    // the dialog and shows the load-failed toast.
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 fills the list; any other code leaves the list unchanged and
                    // shows no message, though the dialog is still cancelled.
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        BetResultBean betResultBean = gson.fromJson(response, BetResultBean.class);
                        //显示数据
                        betPassSucAdapter.setItem(betResultBean.getData());
                    }
                    // Comes after setItem, so if parsing or the adapter throws, the catch still
                    // cancels the dialog.
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.cancel();
                    Toast.makeText(GetUserBetListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

        }
    }
}
