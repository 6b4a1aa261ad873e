/*
 * Shows the betting options of one match, loaded from the server with the match id from the
 * launching intent, and lets the user pick options into the shared selection list Config.list. The
 * first load in onCreate and every pull-to-refresh run getmatch, whose background task stores the
 * raw reply in value; onPostExecute parses it into indexBean, and initInfo then sets each row's A
 * or B flag from Config.list before handing the rows to the adapter. Taps on an option come back
 * through mainBetLister, which edits Config.list and the row flags together. Pushed odds changes
 * arrive through setList. Both select and setList read indexBean, which is filled only after a
 * load returns code 0.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.MainBetAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.net.PostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

public class GetMatchListActivity extends Activity {
    /**
     * Set in the constructor so that isActivivty can reach the live screen; onDestroy clears it
     * only while it still points at that instance, so a newer instance keeps its reference.
     */
    public static GetMatchListActivity getMatchListActivity;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;
    @BindView(R.id.text_info)
    TextView text_info;
    /**
     * Created before ButterKnife.bind and shared by the list and the selection callback; every row
     * refresh goes through its setItem.
     */
    private MainBetAdapter mainBetAdapter;
    private String matchId;
    LoadingDailog dialog;//加载
    /**
     * Raw reply of the last request, written on the background thread in doInBackground and read
     * on the UI thread in onPostExecute.
     */
    private String value;
    /**
     * Parsed reply whose game match guess list holds the rows; this screen edits their
     * selectStatusA/B and oddsA/BChange flags in place.
     */
    private IndexBean indexBean;
    /**
     * Becomes true only when the tapped option was already stored and has just been removed.
     */
    private boolean isNotAdd;//是否不添加到集合

    public GetMatchListActivity() {
        getMatchListActivity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_match_list);
        mainBetAdapter = new MainBetAdapter(GetMatchListActivity.this, mainBetLister);
        // Binding has to come before init, because init sets the title and configures lr1 through
        // the bound fields.
        ButterKnife.bind(this);
        init();
        setLister();
    }

    private void init() {
        //设置状态栏颜色
        StatusBarUtil.setTransparentBlack(this);
        //接收赛事ID
        matchId = getIntent().getStringExtra("matchId");
        String name = getIntent().getStringExtra("name");
        text_title.setText(name);
        initAdapter();
        getmatch(matchId);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CBetActivity only when at least one selection is stored; otherwise it
                // shows a toast.
                if (Config.list.size() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(GetMatchListActivity.this, CBetActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_cgwfzsxzlcbs), Toast.LENGTH_LONG).show();
                }
            }
        });
        //刷新
        lr1.setOnRefreshListener(new OnRefreshListener() {
            // Each refresh reuses the intent's match id; onPostExecute ends the refresh indicator
            // on every path.
            @Override
            public void onRefresh() {
                //请求数据
                getmatch(matchId);
            }
        });

    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        //控件是否能下拉刷新
        lr1.setPullRefreshEnabled(true);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    /**
     * Read only at the end of select to choose the flags for the tapped row: 1 when the option was
     * added or replaced, 2 when it was deselected.
     */
    private int selectStatus = 0;//0：空1：选中2：去除

    //获取数据
    private void getmatch(String matchId) {
        try {
            // The request body carries the match id and the common basicInfo block; if building it
            // throws, the error is only printed and no request is sent.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("matchId", matchId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
            new GetMatchTask("/Api/GetMatchList", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //赛事选择点击事件
    private MainBetLister mainBetLister = new MainBetLister() {
        // The adapter calls this when an option is tapped. Id names the row, OddsId the option,
        // side the column ("left" matches OddsIdA, "right" OddsIdB), and eventId the row's event.
        // Example: with {Id 7, OddsId a} stored, tapping Id 7/a removes it (status 2), while
        // tapping Id 7/b drops the old entry, shows a tip and adds b (status 1).
        @Override
        public void select(String Id, String OddsId, String Odds, String side, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId) {
            //检测是否可以添加集合
            isNotAdd = false;
            // Both flags are fields, so they are reset on each call.
            selectStatus = 0;
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            if (Config.list.size() == 0) {
                selectStatus = 1;
                isNotAdd = false;
            } else {
                // The first entry with the same row Id decides the outcome and ends the loop;
                // entries with other Ids only set status 1, so the option gets added.
                for (int i = 0; i < Config.list.size(); i++) {
                    if (Id.equals(Config.list.get(i).getId())) {
                        //赛事ID相同
                        if (OddsId.equals(Config.list.get(i).getOddsId())) {
                            //赔率ID相同：去除
                            Config.list.remove(i);
                            // The loop breaks right after this removal, so the shifted indices are
                            // never visited.
                            isNotAdd = true;
                            selectStatus = 2;
                        } else {
                            //赔率ID不相同：移除之前的选择，添加新的选择
                            isNotAdd = false;
                            Config.list.remove(i);
                            selectStatus = 1;
                            // The old option stays removed even if the new one is refused later by
                            // the event or size check.
                            AppTools.setTipDialog(GetMatchListActivity.this, getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                        }
                        break;
                    } else {
                        //赛事ID不相同：添加+设置选中状态
                        selectStatus = 1;
                        isNotAdd = false;
                    }
                }
            }
            // After a removal the list can be empty again, and then the first branch adds without
            // an event check.
            if (!isNotAdd) {
                //getEventId 赛事标识
                if (Config.list.size() == 0) {
                    //可以添加
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(Id);
                    betInfoBean.setOddsId(OddsId);
                    betInfoBean.setOdds(Odds);
                    betInfoBean.setTeamA(teamA);
                    betInfoBean.setTeamB(teamB);
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Config.list.add(betInfoBean);
                } else {
                    // Every selection must share the eventId of the first stored entry. A tap from
                    // another event shows a toast and returns early, so neither the row flags nor
                    // the adapter are refreshed.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        //赛事标识不是同一场赛事
                        Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_btyxbncg), Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        //可以添加
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(Id);
                        betInfoBean.setOddsId(OddsId);
                        betInfoBean.setOdds(Odds);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);
                        // With 10 stored entries the new option is refused and the method returns
                        // before any row is updated.
                        if (Config.list.size() == 10) {
                            Toast.makeText(GetMatchListActivity.this, getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfoBean);
                    }
                }
            }
            //A B 是横竖向
            if ("right".equals(side)) {
                // Only the row whose B odds id (A in the left branch) equals OddsId changes, and
                // the opposite side is always set to "0", so a row shows at most one chosen
                // option.
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (OddsId != null && OddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        if (selectStatus == 0) {
                            //去除：设置B恢复
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 1) {
                            //添加：设置B为选中
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            //设置A为未选中
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 2) {
                            //去除：设置B恢复
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                    }
                }
            } else if ("left".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (OddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                        if (selectStatus == 0) {
                            //去除：设置A恢复
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 1) {
                            //添加：设置A为选中
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            //设置B为未选中
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 2) {
                            //去除：设置A恢复
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }
                    }
                }
            }
            // Hands the edited rows back to the adapter and then dereferences the static
            // MainActivity.mainActivity to refresh that screen.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            MainActivity.mainActivity.refreshUi();
            Log.e("加载串关比赛数据", "加载串关比赛数据" + Config.list.size());
        }
    };


    //请求
    private class GetMatchTask extends AsyncTask {
        /**
         * The task runs the request under a loading dialog; opts is the API path and infos the
         * JSON body. The reply travels to the UI thread through the outer field value rather than
         * through the task result.
         */
        private String opts;
        private String infos;

        private GetMatchTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled by back or by an outside touch, so the screen is
            // blocked until onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(GetMatchListActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils pl = new PostUtils();
                // On failure, value is cleared to null.
                // Null makes the parse below throw, so the catch branch runs.
                value = pl.gettask(GetMatchListActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                value = null;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 counts as success. Any other code, or a parse error, keeps the old
                // indexBean and rows and ends the refresh with 0 items.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    //处理选中状态
                    initInfo();
                    // initInfo has already rebuilt the flags and refreshed the adapter by now, so
                    // only the refresh indicator is left to end.
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                } else {
                    lr1.refreshComplete(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                lr1.refreshComplete(0);
            }
        }
    }

    //处理选中状态
    public void initInfo() {
        // Flags are rebuilt only in pass mode (Config.isPass); otherwise they stay as received.
        // Every row is cleared first, then each stored selection sets A or B to "1" on the row
        // with the same Id, matching OddsId against OddsIdA or OddsIdB. Example: selection {Id 7,
        // OddsId b} and row 7 with OddsIdB b gives A "0", B "1". Any exception ends the method
        // silently before the adapter update.
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(Config.list));
        try {
            if (Config.isPass) {
                if (Config.list.size() > 0) {
                    for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                    for (int j = 0; j < Config.list.size(); j++) {
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            //判断是不是同一条数据
                            if (Config.list.get(j).getId().equals(indexBean.getData().getGameMatchGuessList().get(i).getId())) {
                                //判断是哪一个选项是选中状态
                                if (Config.list.get(j).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                                } else if (Config.list.get(j).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                                } else {
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                }
            }
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
        } catch (Exception e) {
        }
    }

    //更新底部的界面
    public void setUi() {
        // Runs on every onResume, so the bottom button shows the count in Config.list when pass
        // mode is on, and it is hidden otherwise.
        if (Config.isPass) {
            //设置按钮可见
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(Config.list.size() + "");
        } else {
            layout_bets.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新底部的按钮界面
        setUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getMatchListActivity == this) {
            getMatchListActivity = null;
        }
    }

    //接收建立推送的赔率变化处理
    public void setList(ChangeInfoBean changeInfoBean) {
        //初始化赔率的变化样式
        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
            // Old change flags are cleared first, so only rows in the current batch can carry a
            // nonzero flag.
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }
        // For each pushed item, the row with the same Id is removed when the status is "2".
        // Otherwise the old and new odds A and B are compared as BigDecimal, and the pushed object
        // replaces the row with a flag: "1" when the new odds are higher, "2" when lower, "0" when
        // equal. Example: old 1.85 and new 1.90 give "1"; "1.9" against "1.90" compares equal and
        // gives "0". With no rows left, the batch is skipped, the adapter cleared and the list
        // hidden.
        if (indexBean.getData().getGameMatchGuessList().size() != 0) {
            //处理状态变化
            for (int i = 0; i < changeInfoBean.getData().size(); i++) {
                for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
                    //判断是不是同一条数据
                    if (changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                        //判断在第几条数据的状态是封盘
                        if (changeInfoBean.getData().get(i).getGameData().getOutData().getStatus().equals("2")) {
                            //剔除数据
                            indexBean.getData().getGameMatchGuessList().remove(j);
                        } else {
                            //判断是否往上涨
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA())) > 0) {
                                //大于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA())) < 0) {
                                //小于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                            } else {
                                //等于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                            }
                            if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB())) > 0) {
                                //大于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                            } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB())) < 0) {
                                //小于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                            } else {
                                //等于
                                changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                            }
                            //更新数据--直接替换,
                            indexBean.getData().getGameMatchGuessList().set(j, changeInfoBean.getData().get(i).getGameData().getOutData());
                        }

                    }
                }
            }
            lr1.setVisibility(View.VISIBLE);
        } else {
            mainBetAdapter.setnull();
            lr1.setVisibility(View.GONE);
        }
        //处理选中状态--解析当前的数据
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        // Replaced rows lose their selection flags, which is why initInfo runs just before this
        // line to rebuild them.
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
    }

    //判断联赛列表页面是否处于前台
    public static boolean isActivivty() {
        // Checks the foreground state through the static instance, which is null before the first
        // instance exists and after it is destroyed.
        return AppTools.isForeground(getMatchListActivity, GetMatchListActivity.class.getName());
    }
}
