/*
 * Shows the match list for one id in a list filled by MatchListAdapter from a DtMatchBean
 * response. The id comes from the constructor and is kept in the arguments, and onCreateView reads
 * it back from there on every call. Each view then starts a getMatchListTask, which shows a
 * loading dialog and stores the response in value. On the main thread it attaches the adapter,
 * closes the dialog and fills the list when the code is 0.
 */
package com.obrozo.fragement;

import android.annotation.SuppressLint;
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

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.MatchListAdapter;
import com.obrozo.bean.DtMatchBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MatchListFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lRecyclerView;


    private MatchListAdapter matchListAdapter;
    private String matchId, value;
    LoadingDailog dialog;

    /**
     * The system uses this constructor when it rebuilds the fragment. matchId stays null until
     * onCreateView reads the saved arguments.
     */
    public MatchListFragement() {
    }

    @SuppressLint("ValidFragment")
    public MatchListFragement(String matchId) {
        this.matchId = matchId;
        // Kept in the arguments, so a fragment that the system rebuilds gets the id back.
        Bundle args = new Bundle();
        args.putString("matchId", matchId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments take priority over the field, so a rebuilt fragment still gets the id that
        // the one-argument constructor saved.
        if (getArguments() != null) matchId = getArguments().getString("matchId");
        View view = inflater.inflate(R.layout.fragement_match_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter stays unattached to the list until the task finishes.
        matchListAdapter = new MatchListAdapter(getContext());

        init();
        return view;
    }

    private void init() {
        getMatchList(matchId, true);

    }

    /**
     * Called from onPostExecute, not onCreateView, so the list gets its layout manager and adapter
     * only once a response arrives.
     */
    private void initAdapter() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(matchListAdapter));
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Posts the id with basicInfo to the match list path and starts a new task. If the JSON cannot
     * be built, the exception is printed and nothing is sent.
     */
    public void getMatchList(String matchId, boolean refresh) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", matchId);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new getMatchListTask("/Api/GetLeagueMatchList", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getMatchListTask extends AsyncTask {
        private String opts, infos;

        private getMatchListTask(String opts, String infos) {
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
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns null, because the response reaches onPostExecute through the field value.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // This runs before parsing, so the list is set up even when the response is bad or
                // carries a non-zero code.
                initAdapter();
                dialog.dismiss();
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 reaches the adapter. Any other code leaves the list as it was with
                // no message.
                if (jsonObject.getInt("code") == 0) {
                    DtMatchBean dtMatchBean = gson.fromJson(value, DtMatchBean.class);
                    Log.e("获取赛程数据222", "获取赛程数据222" + JSON.toJSON(dtMatchBean.getData()));
                    matchListAdapter.setItem(dtMatchBean.getData());
                } else {
                    jsonObject.getInt("code");
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
}
