/*
 * Shows a global team ranking list. onCreateView inflates and binds the layout once, sets up the
 * list over ScoreAdapter and requests ranking data for gameType 1. GetDota2ScoreTask shows a
 * loading dialog and posts the JSON body through PostUtils on a background thread. It then maps
 * the response with Gson and gives its data to the adapter when the code is 0.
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

public class Dota2ScoreFragement extends Fragment{
    /**
     * Cached root view: onCreateView inflates, binds and requests only while it is null, and
     * onDestroyView detaches it so the next onCreateView can return it again.
     */
    private View root;

    @BindView(R.id.rl1)
    LRecyclerView rl;
    private ScoreAdapter scAdapter;
    /**
     * Latest response text: the task writes it on the background thread and reads it back in
     * onPostExecute.
     */
    private String value;
    LoadingDailog dialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(root == null){
            root = inflater.inflate(R.layout.fragement_score,container,false);
            ButterKnife.bind(this,root);
            scAdapter = new ScoreAdapter(getContext());
            init();
            //监听
            setLister();
        }
        return root;
    }

    private void init() {
        initLr();
        // Sends gameType 1; getDota2Score is public, so a caller can reload the same list with
        // another type.
        getDota2Score(1);
    }

    private void initLr() {
        rl.setLayoutManager(new LinearLayoutManager(getContext()));
        rl.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void setLister() {

    }
    public void getDota2Score(int gameType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType",gameType);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(getContext()));
            // A JSON error while building the body is only printed, and no request is sent.
            new GetDota2ScoreTask("/Api/GetGlobalTeamRanking",jsonObject.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private class GetDota2ScoreTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        private GetDota2ScoreTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog ignores back and outside touches and closes only in
            // onPostExecute.
            LoadingDailog.Builder loadbuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadbuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {

                PostUtils utils = new PostUtils();
                value = utils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111"+value);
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
                // A null response shows a short failure toast and leaves the current list
                // unchanged.
                if (value == null) {
                    Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                // Gson maps the whole body into RankBean.
                RankBean rankBean = gson.fromJson(value, RankBean.class);
                int code = rankBean.getCode();
                // A non-zero code leaves the list unchanged and shows no message.
                if (code == 0){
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
        // A View can have only one parent, so the cached root is removed from its old container
        // before onCreateView returns it again.
        if (root != null){
            ((ViewGroup)root.getParent()).removeView(root);
        }
    }
}
