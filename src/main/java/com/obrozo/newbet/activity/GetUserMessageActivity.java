/*
 * Loads the user's message list and switches between the list and an empty view. onCreate creates
 * the adapter, binds the views, configures the list and starts GetMessageTask, then wires the back
 * button. The task fetches on a background thread with no loading indicator and passes the raw
 * reply through the shared value field to onPostExecute. There, a non-empty list shows the items,
 * while an empty list or any parse error hides the list and shows empty_view.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.MessageAdapter;
import com.obrozo.newbet.bean.MessageBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import org.json.JSONObject;

public class GetUserMessageActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    private MessageAdapter noticeAdapter;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Written by doInBackground on the worker thread and read back in onPostExecute instead of the
     * result argument.
     */
    private String value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        // Must come before init(), because initAdapter wraps this adapter; done later, a null
        // adapter would be wrapped.
        noticeAdapter = new MessageAdapter(this);
        ButterKnife.bind(GetUserMessageActivity.this);
        init();
        setLister();
    }

    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
        //获取数据
        getMessage(this);
    }


    private void initAdapter() {
        //获取列表
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        //去掉下来刷新
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        //解决滑动冲突问题
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取用户的消息列表
     */
    private void getMessage(Context context) {
        try {
            JSONObject object = new JSONObject();
            // Unlike the bet list request, no id is sent; the body carries only basicInfo.
            object.put("basicInfo", AppTools.getbasicInfo(context));
            // The activity is passed in as context so gettask can use it on the worker thread.
            new GetMessageTask("/Api/GetUserMessageList", object.toString(),context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetMessageTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;
        private Context context;

        private GetMessageTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        /**
         * Left empty, so nothing shows while the request runs.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                // 联网工具类获取数据
                PostUtils util = new PostUtils();
                value = util.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            try {
                JSONObject jsonObject = new JSONObject(value);
                // A non-zero code changes neither the list nor empty_view, so they keep their
                // layout visibility.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    MessageBean zlBean = gson.fromJson(value, MessageBean.class);
                    //数据显示列表
                    if (zlBean.getData().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        noticeAdapter.setItem(zlBean.getData());
                        empty_view.setVisibility(View.GONE);
                    } else {
                        noticeAdapter.setNull();
                        lr1.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Makes a failed request look the same as an empty result: zero items are reported
                // and empty_view is shown.
                lr1.refreshComplete(0);
                lr1.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            }
        }
    }
}
