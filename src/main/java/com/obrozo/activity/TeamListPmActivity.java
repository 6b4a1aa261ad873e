/*
 * Shows a team ranking list. On creation it posts the intent's id, together with
 * AppTools.getbasicInfo, to the rank endpoint on a background task behind a non-cancelable loading
 * dialog, then fills one vertical list from the reply. The reply passes from the worker thread to
 * the UI thread through the field value, and Gson maps it into RankBean. Only a code of 0 fills
 * the list.
 */
package com.obrozo.activity;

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
import com.obrozo.adapter.ScoreAdapter;
import com.obrozo.bean.RankBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class TeamListPmActivity extends Activity {
    @BindView(R.id.rl1)
    LRecyclerView rl;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    private ScoreAdapter scAdapter;
    /**
     * Written in doInBackground on the worker thread and read in onPostExecute on the UI thread.
     */
    private String value;
    LoadingDailog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm);
        ButterKnife.bind(this);
        // Created before init, because initLr wraps this adapter.
        scAdapter = new ScoreAdapter(this);
        init();
        setLister();
    }

    private void init() {
        initLr();
        // A missing extra sends the body without an id key, since JSONObject.put with a null value
        // removes the name.
        getScore(getIntent().getStringExtra("id"));
    }

    public void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Vertical list with LRecyclerView's own pull-refresh and load-more turned off.
     */
    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(this));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    public void getScore(String id) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("id", id);
            jo.put("basicInfo", AppTools.getbasicInfo(this));
            new GetDota2ScoreTask("/Api/GetTeamRankList", jo.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts infos to the path in opts on a worker thread. onPostExecute reads the activity field
     * value, not its argument.
     */
    private class GetDota2ScoreTask extends AsyncTask {
        private String opts, infos;
        private String msg;
        private boolean load;

        private GetDota2ScoreTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(TeamListPmActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils post = new PostUtils();
                // If this throws, value keeps its old content (null on the first run) and the
                // message is logged.
                value = post.gettask(TeamListPmActivity.this, opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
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
                // Dismissed first so the dialog closes whether or not parsing succeeds.
                dialog.dismiss();
                Gson gson = new Gson();
                // Gson returns null for a null string, so a failed request makes getCode throw and
                // reach the catch toast.
                RankBean rankBean = gson.fromJson(value, RankBean.class);
                // A non-zero code leaves the list empty and shows no message.
                if (rankBean.getCode() == 0) {
                    scAdapter.setItem(rankBean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(TeamListPmActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
