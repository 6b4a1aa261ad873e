/*
 * Shows a league's teams in a four-column grid. The league id comes from the constructor, is
 * stored in the arguments and is read back in onCreateView. getTeamList then posts the id and
 * basicInfo to /Api/GetLeagueTeamList through getTeamListTask. The task shows a loading dialog,
 * stores the reply in value on a worker thread, and on the main thread sets up the grid and gives
 * the team data to teamAdapter when the code is 0.
 */
package com.obrozo.fragement;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.obrozo.adapter.TeamAdapter;
import com.obrozo.bean.TeamBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

/**
 * Lint's ValidFragment check is suppressed because of the constructor that takes an id.
 */
@SuppressLint("ValidFragment")
public class TeamFragement extends Fragment {
    /**
     * Set by TeamFragement_ViewBinding when ButterKnife.bind runs.
     */
    @BindView(R.id.rl1)
    LRecyclerView rl1;
    private TeamAdapter teamAdapter;
    private String id;
    /**
     * Shared by all tasks started by this fragment: it is written on the worker thread and read on
     * the main thread.
     */
    private String value;
    LoadingDailog dialog;

    /**
     * The system needs this no-argument constructor to rebuild the fragment; the id then comes
     * from the arguments.
     */
    public TeamFragement() {
    }

    @SuppressLint("ValidFragment")
    public TeamFragement(String id) {
        this.id = id;
        // Kept in the arguments, so a fragment that the system rebuilds gets the id back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When there are no arguments, id keeps the value the constructor set.
        if (getArguments() != null) id = getArguments().getString("id");
        View view = inflater.inflate(R.layout.fragement_team, container, false);
        ButterKnife.bind(this, view);
        // Created before init starts the request, so onPostExecute always has an adapter to fill.
        teamAdapter = new TeamAdapter(getContext());
        init();
        return view;
    }

    private void init() {
        getTeamList(id, true);
    }

    private void initAdapter() {
        // Lays the teams out four to a row.
        rl1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rl1.setAdapter(new LRecyclerViewAdapter(teamAdapter));
        rl1.setPullRefreshEnabled(false);
        rl1.setLoadMoreEnabled(false);

    }


    /**
     * Starts one request for the given id. Each call adds its own task and dialog, and the reply
     * is shown through the same adapter.
     */
    public void getTeamList(String id, boolean isBefor) {
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new TeamFragement.getTeamListTask(
                    "/Api/GetLeagueTeamList", object.toString()
            ).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getTeamListTask extends AsyncTask {
        private String opts;
        private String infos;

        private getTeamListTask(String opts, String infos) {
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
                PostUtils utils = new PostUtils();
                // If gettask throws, value keeps whatever an earlier task left in it, and
                // onPostExecute parses that.
                value = utils.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Runs on every completion, before parsing. Each time it sets the layout manager
                // again and makes a new wrapper adapter, so the grid is set up even when the reply
                // cannot be parsed.
                initAdapter();
                dialog.dismiss();
                Gson gson = new Gson();
                // A reply that is not a JSON object with an integer "code" makes this throw; the
                // catch only closes the dialog.
                if (new JSONObject(value).getInt("code") == 0) {
                    TeamBean bean = gson.fromJson(value, TeamBean.class);
                    teamAdapter.setItem(bean.getData());
                } else {
                    new JSONObject(value).getInt("code");
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }


    }
}
