/*
 * Shows the detail screen for one team. It takes the team id, name, icon and game id from the
 * launching intent, draws the name and icon at once, and fills a fixed grid of stat labels. When
 * both ids are present it posts them to the team player endpoint on a background task behind a
 * non-cancelable loading dialog. The reply travels through the shared field value and is parsed on
 * the UI thread into a player grid and a match list; either section is hidden when its list is
 * empty. Pull-to-refresh and load-more only check the network and close their indicator; they
 * never fetch again.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.GameUserAdapter;
import com.obrozo.adapter.PropertyAdapter;
import com.obrozo.adapter.ScAdapter;
import com.obrozo.bean.TeamInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TeamActivity extends Activity {
    @BindView(R.id.rl)
    LRecyclerView rl;
    @BindView(R.id.rl2)
    LRecyclerView rl2;
    @BindView(R.id.rl3)
    LRecyclerView rl3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_back_layout)
    LinearLayout btn_back_layout;
    @BindView(R.id.icon_game_team)
    ImageView icon_game_team;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.layout_team)
    RelativeLayout layout_team;
    @BindView(R.id.layout_sc)
    LinearLayout layout_sc;
    /**
     * Created only in initRl, which runs from onPostExecute, so this field stays null until the
     * first request completes.
     */
    private GameUserAdapter gameUserAdapter;
    /**
     * Replaced each time initR3 runs, once in init and again when the request completes, so rl3
     * always shows the newest instance.
     */
    private ScAdapter scAdapter;
    private String id;
    private String name;
    private String icon;
    private String gameid;
    LoadingDailog dialog;
    /**
     * Raw response body, written by doInBackground on the worker thread and read by onPostExecute;
     * it stays null if the request throws on the first run.
     */
    private String value;
    /**
     * Fixed stat labels for rl2. The list must be filled before init, because initR2 hands it to
     * PropertyAdapter.
     */
    private List<String> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
        ButterKnife.bind(this);
        list = new ArrayList<>();
        list.clear();
        list.add("胜率");
        list.add("B01胜率");
        list.add("BO3胜率");
        list.add("BO5胜率");
        list.add("场均真眼");
        list.add("场均假眼");
        list.add("场均开雾");
        list.add("视野占有率");
        list.add("场均击杀");
        list.add("场均死亡");
        list.add("场均助攻");
        list.add("一血率");
        list.add("平均胜利时间");
        list.add("平均失败时间");
        list.add("外塔时间");
        list.add("高地一塔时间");
        init();
        setLister();
    }

    /**
     * Reads the four intent extras, sets up the refresh layout and the rl2 and rl3 lists, then
     * shows the icon and name before any network result. Any exception here, including one from
     * request setup, is only printed, and the screen keeps whatever was already drawn.
     */
    private void init() {
        try {
            id = getIntent().getStringExtra("teamid");
            name = getIntent().getStringExtra("name");
            icon = getIntent().getStringExtra("icon");
            gameid = getIntent().getStringExtra("gameId");

            initRefreshLayout();
            initR2();
            initR3();
            // The same drawable is used while loading, when icon is null, and when loading fails,
            // so a missing icon still shows a picture.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);
            Glide.with(this).load(icon).apply(options).into(icon_game_team);
            team_name.setText(name);
            // Requests only when both ids pass Tools.notEmpty; otherwise the player and match
            // lists stay empty and no dialog appears.
            if (Tools.notEmpty(id) && Tools.notEmpty(gameid)) {
                getTeamInfo(id, gameid, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    /**
     * Builds a five-column player grid with LRecyclerView's own refresh and load-more off, and
     * nested scrolling off so it scrolls with its parent. It runs only after a request returns, so
     * each completed request gets a fresh adapter.
     */
    private void initRl() {
        gameUserAdapter = new GameUserAdapter(this);
        rl.setLayoutManager(new GridLayoutManager(this, 5));
        rl.setAdapter(new LRecyclerViewAdapter(gameUserAdapter));
        rl.setLoadMoreEnabled(false);
        rl.setPullRefreshEnabled(false);
        rl.setNestedScrollingEnabled(false);
    }

    private void initR2() {
        PropertyAdapter propertyAdapter = new PropertyAdapter(this);
        rl2.setLayoutManager(new GridLayoutManager(this, 4));
        rl2.setAdapter(new LRecyclerViewAdapter(propertyAdapter));
        rl2.setLoadMoreEnabled(false);
        rl2.setPullRefreshEnabled(false);
        rl2.setNestedScrollingEnabled(false);
        // The labels are set once here and never change with the response.
        propertyAdapter.setItem(list);
    }

    private void initR3() {
        scAdapter = new ScAdapter(this);
        rl3.setLayoutManager(new LinearLayoutManager(this));
        rl3.setAdapter(new LRecyclerViewAdapter(scAdapter));
        rl3.setLoadMoreEnabled(false);
        rl3.setPullRefreshEnabled(false);
        rl3.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Refresh and load-more behave alike: they toast only when AppTools.checkNet reports -1,
        // then close the indicator at once without reloading data.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The result is compared as text via String.valueOf, so the check does not depend
                // on checkNet's return type.
                String checknet = String.valueOf(AppTools.checkNet(TeamActivity.this));
                if ("-1".equals(checknet)) {
                    Toast.makeText(TeamActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();
                }
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                String checknet = String.valueOf(AppTools.checkNet(TeamActivity.this));
                if ("-1".equals(checknet)) {
                    Toast.makeText(TeamActivity.this, "无法连接网络", Toast.LENGTH_LONG).show();

                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    //    获取战队的详细信息
    public void getTeamInfo(String id, String gameId, boolean load) {
        // Builds a JSON body with id, gameId and basicInfo, such as
        // {"id":"12","gameId":"3","basicInfo":...}. An exception while building it is printed and
        // no task starts.
        try {
            JSONObject jo = new JSONObject();
            jo.put("id", id);
            jo.put("gameId", gameId);
            jo.put("basicInfo", AppTools.getbasicInfo(TeamActivity.this));
            new getTeamInfoTask("/Api/GetTeamPlayerList", jo.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask that posts infos to the path in opts. Its result reaches onPostExecute through
     * the activity field value, since doInBackground returns null.
     */
    private class getTeamInfoTask extends AsyncTask {
        private String opts, infos;

        private getTeamInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        /**
         * Runs on the UI thread before the request. The dialog is stored in the activity field so
         * onPostExecute can dismiss it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(TeamActivity.this)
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
                // PostUtils.gettask runs here on the worker thread. If it throws, value keeps its
                // previous content.
                value = post.gettask(TeamActivity.this, opts, infos);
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
                // Both adapters are rebuilt before value is read, so gameUserAdapter exists when
                // setItem is called below.
                initRl();
                initR3();
                // Dismissed before parsing so the dialog closes on every completed run; the catch
                // branch dismisses it again after a parse failure.
                dialog.dismiss();
                Gson gson = new Gson();
                // Code 0 means success, and any other code shows the failure toast. A null or
                // non-JSON value makes this line throw, which reaches the catch branch and shows
                // the same toast.
                int codes = new JSONObject(value).getInt("code");
                if (codes == 0) {
                    // The data member is parsed out of value again and mapped by Gson into
                    // TeamInfoBean.
                    TeamInfoBean bean = gson.fromJson(new JSONObject(value).getString("data"), TeamInfoBean.class);
                    Log.e("获取队员数据", "获取队员数据" + JSON.toJSON(bean.getMatchPlayerArr()));
                    // An empty player list hides both layout_team and rl instead of leaving an
                    // empty grid; a null list throws into the catch.
                    if (bean.getMatchPlayerArr().size() != 0) {
                        gameUserAdapter.setItem(bean.getMatchPlayerArr());
                    } else {
                        layout_team.setVisibility(View.GONE);
                        rl.setVisibility(View.GONE);
                    }
                    // Same rule for matches: an empty list hides layout_sc, while rl3 itself keeps
                    // its visibility.
                    if (bean.getMatchGameArr().size() != 0) {
                        scAdapter.setDatas(bean.getMatchGameArr());
                    } else {
                        layout_sc.setVisibility(View.GONE);
                    }

                } else {
                    Toast.makeText(TeamActivity.this, "加载失败", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(TeamActivity.this, "加载失败", Toast.LENGTH_LONG).show();
            }
        }
    }

}
