/*
 * Loads a team ranking list for game type 3 once and shows it through ScoreAdapter in a list that
 * neither pages nor refreshes. The root view is inflated once and kept, so the request runs once
 * per fragment instance. GetCSgoScoreTask shows a loading dialog and posts to the ranking endpoint
 * in the background. It stores the response in the fragment's value field and fills the adapter on
 * the main thread when the code is 0.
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

public class CSgoScoreFragement extends Fragment {

    private View root;
    /**
     * Written by the background task and read in onPostExecute instead of the result argument.
     */
    private String value;
    private ScoreAdapter scAdapter;
    @BindView(R.id.rl1)
    LRecyclerView rl;
    LoadingDailog dialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root == null) {
            root = inflater.inflate(R.layout.fragement_score, container, false);
            ButterKnife.bind(this, root);
            scAdapter=new ScoreAdapter(getContext());
            init();
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        // Game type 3 goes to the server as it is.
        getCSgoScore(3);
    }

    ///////////////-----------------------------------------------获取积分榜单s数据----------------------------------------/////////////////


    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        // Nested scrolling is off, so an outer scroll container moves the list.
        rl.setNestedScrollingEnabled(false);
    }
    public void getCSgoScore(int gameType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", gameType);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetCSgoScoreTask("/Api/GetGlobalTeamRanking", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * onPreExecute shows the loading dialog on the main thread before the background request;
     * onPostExecute dismisses it first on every path.
     */
    private class GetCSgoScoreTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetCSgoScoreTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
                PostUtils post = new PostUtils();
                // Stored in the fragment field, which onPostExecute checks instead of the passed
                // result.
                value = post.gettask(getContext(), opts, infos);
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
                // A null value means no response was stored, so the list stays unchanged and a
                // failure toast is shown.
                if (value == null) {
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                RankBean rankBean = new Gson().fromJson(value, RankBean.class);
                // Any code other than 0 leaves the list unchanged and shows no message.
                if(rankBean.getCode()==0){
                    scAdapter.setItem(rankBean.getData());
                }
            } catch (Exception e) {
                // An unparseable response lands here, and the dialog is still dismissed.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
    ///////////////-----------------------------------------------获取积分榜单e数据----------------------------------------/////////////////


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the kept root, so onCreateView can return it again.
        if (root != null) {
            ViewGroup parent = (ViewGroup) root.getParent();
            parent.removeView(root);
        }
    }

    private void setLister() {

    }
}
