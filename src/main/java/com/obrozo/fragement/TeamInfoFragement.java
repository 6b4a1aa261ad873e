/*
 * Shows the two sides of one match: a header with each team's icon and name, and a list of players
 * per team. The match id and both teams' names and icons are passed to the constructor, packed
 * into a "teams" argument array and unpacked by position in onCreateView. init loads the icons
 * with Glide, sets the names, starts getTeamInfoTask for the match id, and prepares two
 * PlayerAdapters. When the reply has code 0, team A's players fill rl1 and team B's fill rl2.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.PlayerAdapter;
import com.obrozo.bean.TeamsBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class TeamInfoFragement extends Fragment {
    /**
     * Bound to the lr1 layout id, even though the field is named rl1; rl2 is likewise bound to
     * lr2.
     */
    @BindView(R.id.lr1)
    LRecyclerView rl1;
    @BindView(R.id.lr2)
    LRecyclerView rl2;
    @BindView(R.id.icon_team_left)
    ImageView icon_team_left;
    @BindView(R.id.icon_team_right)
    ImageView icon_team_right;
    @BindView(R.id.text_left_team)
    TextView text_left_team;
    @BindView(R.id.text_right_team)
    TextView text_right_team;

    private String id;
    /**
     * Raw reply text, written by doInBackground on the worker thread and read by onPostExecute on
     * the main thread.
     */
    private String value;
    private PlayerAdapter teamAPlayerAdapter;
    /**
     * Team B's players. teamAPlayerAdapter holds team A's.
     */
    private PlayerAdapter teamBPlayerAdapter;
    private String teamAName;
    private String teamAIcon;
    private String teamBName;
    private String teamBIcon;

    LoadingDailog dialog;

    public TeamInfoFragement() {
    }

    public TeamInfoFragement(String id, String teamAName, String teamAIcon, String teamBName, String teamBIcon) {
        this.id = id;
        this.teamAName = teamAName;
        this.teamAIcon = teamAIcon;
        this.teamBName = teamBName;
        this.teamBIcon = teamBIcon;
        // Kept in the arguments, so a fragment that the system rebuilds gets them back.
        Bundle args = new Bundle();
        // Order matters: index 0 is the match id, 1 and 2 are team A's name and icon, 3 and 4 are
        // team B's. onCreateView reads the same positions.
        args.putStringArray("teams", new String[]{id, teamAName, teamAIcon, teamBName, teamBIcon});
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Any arguments bundle must carry a five-element "teams" array; a missing key or a
            // shorter array makes the indexing below throw.
            String[] teams = getArguments().getStringArray("teams");
            id = teams[0];
            teamAName = teams[1];
            teamAIcon = teams[2];
            teamBName = teams[3];
            teamBIcon = teams[4];
        }
        View view = inflater.inflate(R.layout.fragement_teaminfo, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;

    }

    private void init() {
        // The tbd drawable is shown while an icon loads, when the icon model is null, and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.tbd)
                .fallback(R.drawable.tbd)
                .error(R.drawable.tbd);
        Glide.with(getContext())
                .load(teamAIcon)
                .apply(options)
                .into(icon_team_left);
        Glide.with(getContext())
                .load(teamBIcon)
                .apply(options)
                .into(icon_team_right);
        text_left_team.setText(teamAName);
        text_right_team.setText(teamBName);
        // The request starts before the adapters exist. This works because onPostExecute is posted
        // to the main thread, which is still inside init, so the adapters are created and attached
        // before the reply is handled.
        getTeamInfo(id);
        teamAPlayerAdapter = new PlayerAdapter(getContext());
        teamBPlayerAdapter = new PlayerAdapter(getContext());
        initAdapter();

    }



    /**
     * Both lists get the same setup: vertical layout, no pull refresh or load more, and nested
     * scrolling off.
     */
    private void initAdapter() {
        rl1.setLayoutManager(new LinearLayoutManager(getContext()));
        rl1.setAdapter(new LRecyclerViewAdapter(teamAPlayerAdapter));
        rl1.setPullRefreshEnabled(false);
        rl1.setLoadMoreEnabled(false);
        rl1.setNestedScrollingEnabled(false);
        rl2.setLayoutManager(new LinearLayoutManager(getContext()));
        rl2.setAdapter(new LRecyclerViewAdapter(teamBPlayerAdapter));
        rl2.setPullRefreshEnabled(false);
        rl2.setLoadMoreEnabled(false);
        rl2.setNestedScrollingEnabled(false);
    }


    /**
     * Sends the match id under the key "gameId", together with basicInfo.
     */
    public void getTeamInfo(String id) {
        try {

            JSONObject object = new JSONObject();
            object.put("gameId", id);
            object.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new TeamInfoFragement.getTeamInfoTask(
                    "/Api/GetMatchBattleArray", object.toString()
            ).execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class getTeamInfoTask extends AsyncTask {
        private String opts;
        private String infos;

        private getTeamInfoTask(String opts, String infos) {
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
                // If gettask throws, value keeps whatever an earlier task left in it.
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

                dialog.dismiss();
                Gson gson = new Gson();
                // A reply that is not a JSON object with an integer "code" makes this throw; the
                // catch only closes the dialog.
                if (new JSONObject(value).getInt("code") == 0) {
                    TeamsBean bean = gson.fromJson(value, TeamsBean.class);
                    // Team A is filled before team B. If the data has no team B, the chain on the
                    // next line throws after team A's players are already shown, and the catch
                    // closes the dialog.
                    teamAPlayerAdapter.setItem(bean.getData().getTeamA().getPlayer());
                    teamBPlayerAdapter.setItem(bean.getData().getTeamB().getPlayer());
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
