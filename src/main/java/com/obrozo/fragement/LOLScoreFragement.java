/*
 * Shows a ranking list by posting a JSON request and filling ScoreAdapter with the parsed RankBean
 * data. onCreateView builds the view only once and keeps it in root, then init sets up the list
 * and starts GetLOLScoreTask with game type 2. The task shows a loading dialog and stores the
 * response in the field value off the main thread. Back on the main thread it closes the dialog
 * and passes the data to the adapter when the code is 0.
 */
package com.obrozo.fragement;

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
import com.obrozo.adapter.ScoreAdapter;
import com.obrozo.bean.RankBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class LOLScoreFragement extends Fragment {
    LoadingDailog dialog;
    @BindView(R.id.rl1)
    LRecyclerView rl;

    private ScoreAdapter scAdapter;
    private View root;
    /**
     * This holds the raw response text. It is written by doInBackground and read by onPostExecute,
     * and as a fragment field it keeps its content between requests.
     */
    private String value;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the same root without sending a new request, so a recreated view
        // keeps the rows it already loaded.
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_score, container, false);
            // Binding must come before init, because initLr calls methods on rl.
            ButterKnife.bind(this, root);
            scAdapter = new ScoreAdapter(getContext());
            init();
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        getLOLScore(2);
    }


    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    /**
     * Builds a body such as {"gameType":2,"basicInfo":...} and starts one task for the ranking
     * path. If building the JSON throws, the exception is printed and nothing is sent.
     */
    public void getLOLScore(int scoreType) {
        try {
            JSONObject object = new JSONObject();
            object.put("gameType", scoreType);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetLOLScoreTask("/Api/GetGlobalTeamRanking", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLister() {

    }

    /**
     * 设置排行榜
     */
    private class GetLOLScoreTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private GetLOLScoreTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancellable by Back or by an outside tap, so only onPostExecute
            // closes it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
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
                dialog.dismiss();
                // A null value means no response text was stored, so the user gets a short toast
                // and the list stays as it was.
                if (value == null) {
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                RankBean rankBean = gson.fromJson(value, RankBean.class);
                // Any code other than 0 leaves the current rows in place with no message.
                if (rankBean.getCode() == 0) {
                    scAdapter.setItem(rankBean.getData());
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // root outlives onDestroyView, so it is detached from its old container here. A view that
        // still has a parent cannot be added again when the next onCreateView returns it.
        if (root != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
