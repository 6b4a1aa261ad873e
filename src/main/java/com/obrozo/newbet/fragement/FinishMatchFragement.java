/*
 * Shows a server-fetched list of match betting entries with a date header, left and right arrows
 * that jump between entries of different dates, a bottom dialog for picking a date, and a tap
 * handler that toggles odds into a shared bet slip. onCreateView inflates once and calls init,
 * which sets up the list and goes through setGameType and initIndex to start GetIndexTask. The
 * task's onPostExecute fills mainBetAdapter and rebuilds list, date and datei. Scrolling, the
 * arrows and the date dialog then all read and write datei and date and scroll through
 * setScollView. Bet selections live in the static Config.list, so they outlast this screen.
 */
package com.obrozo.newbet.fragement;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.DateAdapter;
import com.obrozo.newbet.adapter.MainBetAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.interfaces.SelectDateOnClick;
import com.obrozo.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Keeps one inflated view for the fragment's whole life, so the adapters, dates and selection
 * state survive the view being destroyed and recreated.
 */
public class FinishMatchFragement extends Fragment {
    private View view;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    /**
     * Raw response body; written on the background thread in doInBackground and parsed from this
     * field, not from the task result, in onPostExecute.
     */
    private String value;
    private MainBetAdapter mainBetAdapter;
    /**
     * Index into list of the entry shown at the top; set by the task result, by scrolling, by the
     * arrows and by the date dialog, and -1 when selectLayout gets position 0.
     */
    private int datei;
    /**
     * Date string of the current entry; the arrow handlers compare against it to skip over entries
     * that share the same date.
     */
    private String date;
    /**
     * Last index visited by the left-arrow loop.
     */
    private int leftIndex = -1;
    /**
     * Last index visited by the right-arrow loop; compared with datei afterwards to choose the
     * right-arrow icon.
     */
    private int rightIndex;
    LoadingDailog dialog;
    private IndexBean indexBean;
    /**
     * One date per fetched entry, in adapter order, so a date repeats when several matches share
     * it.
     */
    private List<String> list;
    /**
     * Dates from list with repeats removed and first-seen order kept; this is what the date dialog
     * shows.
     */
    private List<String> dateList;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    private Dialog selecDateDialog;
    private DateAdapter dateAdapter;
    /**
     * Set to true when the tapped odds was already in the slip and got removed by this tap.
     */
    private boolean isNotAdd = false;
    /**
     * Static handle to the most recently constructed instance, set in the constructor, so other
     * code can reach it, for example to call setGameType.
     */
    public static FinishMatchFragement finishMatchFragement;

    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;

    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public FinishMatchFragement() {
        finishMatchFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires everything only on the first call; later calls return the cached view
        // with its state intact.
        if (view == null) {
            Log.e("加载第三个界面的数据", "加载第三个界面的数据");
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list = new ArrayList<>();
            dateList = new ArrayList<>();
            dateAdapter = new DateAdapter(getContext(), selectDateOnClick);
            mainBetAdapter = new MainBetAdapter(getContext(), mainBetLister);
            // Binding has to come before init, because init and setLister use lr1, refreshLayout
            // and the arrow layouts.
            ButterKnife.bind(this, view);
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        initAdapter();
        // Only pull-to-refresh is used; everything arrives in one request.
        refreshLayout.setEnableLoadMore(false);
        // Also stores the game id in Config, so a later pull-to-refresh asks for the same game.
        setGameType(getContext(), Config.gameId);
    }

    private LinearLayoutManager mManager;

    private void initAdapter() {
        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        // LRecyclerView's own refresh and load-more are off; SmartRefreshLayout handles the pull.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initIndex(getContext(), Config.gameId);
                // The indicator ends right after the request starts, not when data arrives; the
                // loading dialog in GetIndexTask covers the wait.
                refreshLayout.finishRefresh();
            }
        });
        lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int i, int i1) {
                // Positions are one ahead of list indexes because setScollView adds one; for
                // example a first visible position of 3 selects the entry at list index 2.
                int itemPosition = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + itemPosition);
                selectLayout(itemPosition - 1);
            }

            @Override
            public void onScrollStateChanged(int i) {

            }
        });
        //日期切换
        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This placeholder text is set when the result is empty, so the date dialog opens
                // only when there are dates to pick.
                if (!text_date.getText().toString().trim().equals("暂无数据")) {
                    initDialog();
                }
            }
        });
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks backward from datei and stops at index 0 or at the first entry whose date
                // differs from date. Example: list [A,B,C,C] with datei 3 and date C skips indexes
                // 3 and 2 and lands on index 1 with date B.
                if (datei > 0) {
                    for (int i = datei; i < list.size(); i--) {
                        leftIndex = i;
                        Log.e("获取index", "获取index" + i);
                        if (list.get(i).equals(list.get(0))) {
                            datei = 0;
                            setScollView(datei);
                            date = list.get(0);
                            break;
                        } else {
                            if (!date.equals(list.get(i))) {
                                datei = i;
                                setScollView(datei);
                                date = list.get(i);
                                break;
                            }
                        }
                    }
                    // At index 0 there is nothing further back, so the left arrow is greyed and
                    // the right one stays active.
                    if (datei == 0) {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }
                } else {
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                }

            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the top, takes the first entry from index 0 whose date differs from date;
                // for example list [A,A,B] with date A moves to index 2.
                if (datei <= 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            date = list.get(i);
                            setScollView(datei);
                            Log.e("获取index", "获取index" + i);
                            break;
                        }
                    }
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                } else {
                    if (datei == -1) {
                        return;
                    } else {
                        // Scans forward from datei for the next different date. If none exists the
                        // loop ends on the last index, rightIndex differs from datei and the right
                        // arrow is greyed; for example list [A,B,B] with datei 1 ends with
                        // rightIndex 2.
                        for (int i = datei; i < list.size(); i++) {
                            rightIndex = i;
                            if (date.equals(list.get(i))) {
                                continue;
                            } else {
                                datei = i;
                                setScollView(datei);
                                date = list.get(i);
                                Log.e("获取index", "获取index" + i);
                                break;
                            }
                        }
                        if (datei != rightIndex) {
                            icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        } else {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        }
                    }
                }

            }
        });
    }

    /**
     * Request body: gameType fixed at 3, the game id as a string under "ids", and basicInfo from
     * AppTools; it is posted to /Api/GetIndexInfo.
     */
    private void initIndex(Context context, String gameId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gameType", 3);
            jsonObject.put("ids", "" + gameId);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old container so the next onCreateView can return it
        // and have it attached again.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);

        }
    }

    /**
     * Raw AsyncTask: onPreExecute and onPostExecute run on the main thread and doInBackground off
     * it, which is why only onPostExecute touches views.
     */
    private class GetIndexTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private Context context;
        private String msg;

        private GetIndexTask(String opts, String infos, Context context) {
            super();
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable loading dialog blocks the screen until onPostExecute dismisses it,
            // on success and in the catch block alike.
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                // With null, the JSON parse in onPostExecute throws and falls to its catch, which
                // only dismisses the dialog and leaves the screen as it was.
                value = null;
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                // Only code 0 changes the screen; any other code just leaves the dismissed dialog
                // and the old data.
                if (jsonObject.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 2, "2");

                    } else {
                        //说明数据为空，显示空布局，隐藏lr1
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                    // Tells LRecyclerView how many items arrived so it can finish its loading
                    // state.
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        // Rebuilt one-to-one with the entries, so list index i always names the
                        // date of adapter entry i.
                        list.clear();
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                        }
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);
                    } else {
                        // This placeholder is the exact text the text_date click handler checks
                        // before opening the dialog.
                        text_date.setText("暂无数据");
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        layout_left.setEnabled(false);
                        layout_right.setEnabled(false);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

    public void setGameType(Context context, String id) {
        // Stored globally so that pull-to-refresh and other screens use the same game id.
        Config.gameId = id;
        initIndex(context, id);
    }

    private void setScollView(int index) {
        // Adds one to turn a list index into a RecyclerView position; onScrolled subtracts it
        // again, and the two must stay in step.
        MoveToPosition(mManager, index + 1);
    }

    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            // Puts the target row at the top with no offset; any exception is swallowed, so a bad
            // position does nothing.
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);

        } catch (Exception e) {

        }
    }

    //底下切换时间成功后回调
    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        // Called by DateAdapter when a date is picked. The header and date update at once, but the
        // dialog closes and the list scrolls only when an element of list is the identical String
        // object to cellDate, because == compares identity.
        public void selectDate(String cellDate) {
            text_date.setText(cellDate);
            date = cellDate;
            for (int i = 0; i < list.size(); i++) {
                if (cellDate == list.get(i)) {
                    selecDateDialog.dismiss();
                    datei = i;
                    setScollView(datei);
                    break;
                }
            }
        }
    };


    /**
     * i is the first visible position minus one, so -1 sets datei but keeps the old header text.
     * Arrow states change only once i exceeds 1, based on whether the list can still scroll down.
     */
    private void selectLayout(int i) {
        datei = i;
        if (i >= 0) {
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
            date = indexBean.getData().getGameMatchGuessList().get(i).getDatePick();
        }
        if (i > 1) {
            //方法判断，当前列表是否可以再向下滑动
            if (!lr1.canScrollVertically(1)) {
                Log.e("已经到底部了", "已经到底部了");
                icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                layout_right.setEnabled(false);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            } else {
                icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                layout_right.setEnabled(true);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);

            }
        }
    }

    //投注框的点击事件
    private MainBetLister mainBetLister = new MainBetLister() {
        // Toggles one odds in the shared slip: removes every entry with the same oddsId, or else
        // adds a new one if it passes the same-event and ten-entry rules. It then flips that odds'
        // selection flag on the matching match entry and redraws the list.
        @Override
        public void select(String id, String oddsId, String odds, String side, String teamA, String teamB, String oddsName,
                           String oddsBetTitle, String eventId) {
            isNotAdd = false;
            // Config.list is shared across screens and may not exist yet on the first tap.
            if (Config.list == null) {
                Config.list = new ArrayList<BetInfoBean>();
            }
            for (int x = 0; x < Config.list.size(); x++) {
                if (oddsId.equals(Config.list.get(x).getOddsId())) {
                    isNotAdd = true;
                    Config.list.remove(x);
                }
            }
            if (!isNotAdd) {
                if (Config.list.size() == 0) {
                    BetInfoBean betInfoBean = new BetInfoBean();
                    betInfoBean.setId(id);
                    betInfoBean.setOddsId(oddsId);
                    betInfoBean.setOdds(odds);
                    betInfoBean.setTeamA(teamA);
                    betInfoBean.setTeamB(teamB);
                    betInfoBean.setOddsName(oddsName);
                    betInfoBean.setOddsBetTitle(oddsBetTitle);
                    betInfoBean.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        Config.list.add(betInfoBean);
                    }
                } else {
                    //判断加入的第二个比赛，是不是同一个游戏
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        //提示用户不能选择不同的游戏串关
                        Toast.makeText(getContext(), "不同的游戏不能串关", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        BetInfoBean betInfoBean = new BetInfoBean();
                        betInfoBean.setId(id);
                        betInfoBean.setOddsId(oddsId);
                        betInfoBean.setOdds(odds);
                        betInfoBean.setTeamA(teamA);
                        betInfoBean.setTeamB(teamB);
                        betInfoBean.setOddsName(oddsName);
                        betInfoBean.setOddsBetTitle(oddsBetTitle);
                        betInfoBean.setEventId(eventId);
                        // At most ten entries can be added, so an eleventh tap is refused with a
                        // toast.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                            return;
                        } else {
                            Config.list.add(betInfoBean);
                        }
                    }
                }
            }
            // The "right" side uses the B fields and "left" the A fields. An empty status becomes
            // "1", and after that each tap switches between "1" and "0", for example null, then
            // "1", "0", "1".
            if ("right".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB())) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                        } else {
                            if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("1")) {
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            } else if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("0")) {
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            }
                        }
                    }
                }

            } else if ("left".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                    if (oddsId == indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA()) {
                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA())) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                        } else {
                            if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("1")) {
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            } else if (indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("0")) {
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            }
                        }
                    }
                }
            }
            // Redraws the whole list so the changed selection flags show up; these argument values
            // differ from the ones used after loading.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
            Log.e("加载串关比赛数据", "加载串关比赛数据" + Config.list.size());
        }
    };

    private void initDialog() {
        // Bottom-anchored dialog at full screen width and 60% of screen height, for example 1152
        // pixels on a 1920-pixel-high screen.
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);
        final RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        // Local list inside the dialog; it hides the field of the same name within this method.
        final LRecyclerView lr1 = view.findViewById(R.id.lr1);
        initDateAdapter(lr1);
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = selecDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = dm.widthPixels * 1; // 宽度
        lp.height = (int) (dm.heightPixels * 0.6); // 高度
        dialogWindow.setAttributes(lp);
        selecDateDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecDateDialog.dismiss();
            }
        });
    }

    private void initDateAdapter(LRecyclerView lr1) {
        // Refreshes dateList from list before binding, so the dialog reflects the latest fetch.
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }


    /**
     * The HashSet records the values seen so far and the ArrayList keeps their first-seen order,
     * so [A,A,B,C,C] becomes [A,B,C]. The result replaces dateList and the argument itself is left
     * unchanged.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }

        dateList.clear();
        dateList.addAll(newList);
    }
}
