/*
 * Shows a head-to-head analysis of two teams in one match. The fragment takes the game id and both
 * teams' names, icons and ids, keeps them in its arguments, and on first view creation inflates
 * the layout, binds views and shows icons and names. It then posts the game id to an analysis
 * endpoint in an AsyncTask, which shows a blocking loading dialog. On a reply with code 0, it
 * fills the history list and the win-rate and matchup labels, reading per-team values from JSON
 * objects keyed by the two team ids.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.DtMatchAdapter;
import com.obrozo.bean.DtBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

/**
 * 对战分析
 */
@SuppressLint("ValidFragment")
public class AnalysisFragement extends Fragment {
    //历史交锋数据
    private DtMatchAdapter dtMatchAdapter;
    /**
     * Win rates as text, looked up by team id in the reply's historicalWinProbability object.
     */
    private String teamAWinPer;
    private String teamBWinPer;
    /**
     * The kz fields take each team's "restrainTeam" value and the td fields its "naturalTeam"
     * value.
     */
    private String teamAkz;
    private String teamAtd;
    private String teamBtd;
    private String teamBkz;
    //队伍id
    private String teamAId;
    private String teamBId;
    //自然相剋，历史胜率
    private String naturalRestraint;
    private String historicalWinProbability;
    /**
     * The view is cached so that onCreateView inflates, binds and loads only once, even when the
     * fragment's view is requested again.
     */
    private View view;
    /**
     * The raw reply, written by doInBackground off the main thread and read by onPostExecute.
     */
    private String value;
    private String teamAName;
    private String teamAIcon;
    private String teamBName;
    private String teamBIcon;
    /**
     * The game id as text. init parses it with Integer.valueOf, so text that is not numeric throws
     * there.
     */
    private String id;
    /**
     * Created in onPreExecute and dismissed in onPostExecute, so the task's steps share it through
     * this field.
     */
    LoadingDailog dialog;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.left_win)
    TextView left_win;
    @BindView(R.id.right_win)
    TextView right_win;
    @BindView(R.id.left_icon_td)
    ImageView left_icon_td;
    @BindView(R.id.left_icon_kz)
    ImageView left_icon_kz;
    @BindView(R.id.left_td_pec)
    TextView left_td_pec;
    @BindView(R.id.left_kz_pec)
    TextView left_kz_pec;
    @BindView(R.id.right_icon_td)
    ImageView right_icon_td;
    @BindView(R.id.right_icon_kz)
    ImageView right_icon_kz;
    @BindView(R.id.right_td_pec)
    TextView right_td_pec;
    @BindView(R.id.right_kz_pec)
    TextView right_kz_pec;
    @BindView(R.id.left_text_td)
    TextView left_text_td;
    @BindView(R.id.left_text_kz)
    TextView left_text_kz;
    @BindView(R.id.right_text_td)
    TextView right_text_td;
    @BindView(R.id.right_text_kzs)
    TextView right_text_kz;
    @BindView(R.id.icon_left_game)
    ImageView icon_left_game;
    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;
    @BindView(R.id.text_left)
    TextView text_left;
    @BindView(R.id.text_right)
    TextView text_right;



    /**
     * The system uses this constructor when it rebuilds the fragment. The data then comes only
     * from the arguments.
     */
    public AnalysisFragement() {
    }

    @SuppressLint("ValidFragment")
    public AnalysisFragement(String id, String teamAName, String teamAIcon, String teamBName, String teamBIcon, String teamAId, String teamBId) {
        this.id = id;
        this.teamAName = teamAName;
        this.teamAIcon = teamAIcon;
        this.teamBName = teamBName;
        this.teamBIcon = teamBIcon;
        this.teamAId = teamAId;
        this.teamBId = teamBId;
        // Kept in the arguments, so a fragment that the system rebuilds gets them back.
        Bundle args = new Bundle();
        // The array order (id, A name, A icon, B name, B icon, A id, B id) must match the indexes
        // read in onCreateView.
        args.putStringArray("teams", new String[]{id, teamAName, teamAIcon, teamBName, teamBIcon, teamAId, teamBId});
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            if (getArguments() != null) {
                // Indexes 0 to 6 follow the order used by the constructor. The array must hold all
                // seven entries, or the read fails.
                String[] teams = getArguments().getStringArray("teams");
                id = teams[0];
                teamAName = teams[1];
                teamAIcon = teams[2];
                teamBName = teams[3];
                teamBIcon = teams[4];
                teamAId = teams[5];
                teamBId = teams[6];
            }
            view = inflater.inflate(R.layout.fragement_analysis, container, false);
            // Binding must come before init, because init and initView use the bound views.
            ButterKnife.bind(this, view);
            init();
        }
        return view;
    }

    public void init() {
        // The adapter is created before initView, which wraps it for lr1.
        dtMatchAdapter = new DtMatchAdapter(getContext());
        initView();
        // The same drawable is shown while loading, for a null URL and on error, so a missing icon
        // never leaves the slot blank.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.tbd)
                .fallback(R.drawable.tbd)
                .error(R.drawable.tbd);
        Log.e("获取阵容数据","获取阵容数据"+teamAName);
        Glide.with(getContext()).load(teamAIcon).apply(options).into(icon_left_game);//左边的那个图标
        Glide.with(getContext()).load(teamBIcon).apply(options).into(icon_right_team);//右边的那个图标
        text_left.setText(teamAName);
        text_right.setText(teamBName);
        //分析数据
        getAnalysisScore(Integer.valueOf(id));
    }

    /**
     * Refresh and load-more are off, and nested scrolling is off too, so the history list scrolls
     * with its parent instead of on its own.
     */
    public void initView() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dtMatchAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    //分析数据
    public void getAnalysisScore(int id) {
        try {
            JSONObject json = new JSONObject();
            // The request body holds gameId and basicInfo. If building it throws, the error is
            // only printed and no task starts.
            json.put("gameId", id);
            json.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetAnalysisTask("/Api/GetMatchGameAnalysis", json.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * opts is the endpoint path and infos the JSON body.
     */
    private class GetAnalysisTask extends AsyncTask {
        private String opts;
        private String msg;
        private String infos;
        private boolean load;

        private GetAnalysisTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by the user, so the screen stays blocked until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            // If the request throws, value keeps its earlier content (null on the first run), and
            // that is what gets returned.
            try {
                PostUtils p = new PostUtils();
                value = p.gettask(getContext(), opts, infos);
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
                // The dialog is dismissed first, so it closes even when the reply is not code 0. A
                // null or malformed value throws here and lands in the catch.
                dialog.dismiss();
                if (new JSONObject(value).getInt("code") == 0) {
                    String data = new JSONObject(value).getString("data");
                    Gson gson = new Gson();
                    // DtBean is used only to feed the historical matches to the adapter. The other
                    // sections are read with JSONObject.
                    DtBean esportBean = gson.fromJson(data, DtBean.class);
                    dtMatchAdapter.setItem(esportBean.getHistoricalConfrontation());
                    //历史胜率
                    historicalWinProbability = new JSONObject(data).getString("historicalWinProbability");
                    // A team id missing from the object throws JSONException, which skips every
                    // view update that follows.
                    teamAWinPer = new JSONObject(historicalWinProbability).getString(teamAId);
                    teamBWinPer = new JSONObject(historicalWinProbability).getString(teamBId);
                    Log.e("历史胜率", "历史胜率" + teamAWinPer);
                    // The bar takes team A's integer part, so "62.5" gives 62. An empty rate leaves
                    // the bar as it is.
                    if (Tools.notEmpty(teamAWinPer)) {
                        // A rate whose integer part is not numeric throws here, so the labels
                        // below are left unset.
                        progressBar.setProgress(Integer.valueOf(teamAWinPer.split("\\.")[0]));//设置进度
                    }
                    left_win.setText(Tools.notEmpty(teamAWinPer) ? teamAWinPer + "%" : "暂无数据");
                    right_win.setText(Tools.notEmpty(teamBWinPer) ? teamBWinPer + "%" : "暂无数据");
                    //自然相剋
                    naturalRestraint = new JSONObject(data).getString("naturalRestraint");
                    String naturalRestraintA = new JSONObject(naturalRestraint).getString(teamAId);
                    teamAtd = new JSONObject(naturalRestraintA).getString("naturalTeam");
                    teamAkz = new JSONObject(naturalRestraintA).getString("restrainTeam");

                    String naturalRestraintB = new JSONObject(naturalRestraint).getString(teamBId);
                    teamBtd = new JSONObject(naturalRestraintB).getString("naturalTeam");
                    teamBkz = new JSONObject(naturalRestraintB).getString("restrainTeam");

                    // Empty, missing-text or "null" values fall back to a placeholder label.
                    left_text_td.setText(Tools.notEmpty(teamAtd) ? teamAtd : "暂无");
                    left_text_kz.setText(Tools.notEmpty(teamAkz) ? teamAkz : "暂无");

                    right_text_td.setText(Tools.notEmpty(teamBtd) ? teamBtd : "暂无");
                    right_text_kz.setText(Tools.notEmpty(teamBkz) ? teamBkz : "暂无");

                }
            } catch (Exception e) {
                // Any failure above leaves the views as filled up to that point. The dialog is
                // dismissed again here to cover a throw that happens before the first dismiss.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }


}
