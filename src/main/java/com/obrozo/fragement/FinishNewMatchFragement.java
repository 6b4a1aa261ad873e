/*
 * Loads a list of match odds for the current game from the "/Api/GetIndexInfo" request, shows it
 * in a recycler view, and lets the user move between match dates and toggle odds selections.
 * onCreateView builds the view once and starts the load through setGameType, initIndex and
 * GetIndexTask. onPostExecute fills indexBean, the adapter and the per-item date list, and resets
 * datei and date to the first item. The arrow buttons, the date dialog and the scroll listener all
 * read and write datei and date, and scroll through setScollView. Taps on odds change the shared
 * Config.list and the select-status strings inside indexBean, then redraw the adapter.
 */
package com.obrozo.fragement;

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
import com.obrozo.adapter.MainNewBetAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.DateAdapter;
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

public class FinishNewMatchFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;//左切换时间的图标显示
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;//右切换时间的图标显示
    @BindView(R.id.text_date)
    TextView text_date;//时间显示
    @BindView(R.id.layout_left)
    LinearLayout layout_left;//左切换时间布局
    @BindView(R.id.layout_right)
    LinearLayout layout_right;//右切换时间布局
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    private View view;
    private IndexBean indexBean;
    private Dialog selecDateDialog;
    private MainNewBetAdapter mainBetAdapter;
    private DateAdapter dateAdapter;
    /**
     * Date string of the current header; the arrow handlers compare it with list entries to find
     * where the date changes. selectLayout updates datei but not this field.
     */
    private String date;
    /**
     * One datePick per match, in adapter order, so list index i is match i; it holds repeated
     * dates and is rebuilt on every successful load.
     */
    private List<String> list;
    /**
     * selectLayout can set this to -1 when the first visible adapter slot comes before match 0.
     */
    private int datei;//当前定位到的日期索引
    private int leftScanIndex = -1;//用于左键扫描的日期下标
    private int rightScanIndex;//用于右键扫描日期的下标
    /**
     * Raw response body written by doInBackground on the worker thread and parsed by
     * onPostExecute.
     */
    private String value;
    private LinearLayoutManager mManager;
    /**
     * Copy of list with repeats removed, in first-seen order; it is the data of the date dialog.
     */
    private List<String> dateList;
    private boolean isNotAdd = false;//如果状态为false 需要增加新数据到Config.list  如果为true  需要移除Config.list中的数据
    /**
     * Loading dialog created in onPreExecute and dismissed in onPostExecute on both the success
     * and the exception path.
     */
    LoadingDailog dialog;
    //日期框选择
    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        // Called by DateAdapter when a date is picked. The header and date change at once. The
        // loop uses ==, so it matches only an entry that is the same String object as days; on the
        // first such index it closes the dialog and scrolls there.
        @Override
        public void selectDate(String days) {
            text_date.setText(days);
            date = days;
            //找日期的头部
            for (int i = 0; i < list.size(); i++) {
                if (days == list.get(i)) {
                    selecDateDialog.dismiss();
                    datei = i;
                    setScollView(i);
                    break;
                }
            }
        }
    };

    private MainBetLister mainBetLister = new MainBetLister() {
        // Works as a toggle. A second tap on an oddsId already in Config.list removes it. A new
        // tap adds it unless the event rule or the 10-pick cap refuses it. Each refusal returns
        // before the status flip, so the button keeps its old look.
        @Override
        public void select(String gameHomeId, String oddsId, String odds, String side, String teamA, String teamB, String oddsName,
                           String oddsBetTitle, String eventId) {
            isNotAdd = false;
            if (Config.list == null) {
                Config.list = new ArrayList<>();
            }
            // Each entry matching the tapped oddsId is removed and isNotAdd is set, which marks
            // this tap as a deselect and skips the add below.
            for (int i = 0; i < Config.list.size(); i++) {
                if (oddsId.equals(Config.list.get(i).getOddsId())) {//遍历原集合看是否有当前点击item所加入的oddsId,如果有 说明这个item是重复点击
                    isNotAdd = true;
                    Config.list.remove(i);
                }
            }
            if (!isNotAdd) {
                //判断单个还是串关玩法
                if (Config.list.size() == 0) {//如果set集合的中数据的数量为0 则为单个玩法
                    BetInfoBean betInfo = new BetInfoBean();
                    betInfo.setId(gameHomeId);
                    betInfo.setOddsId(oddsId);
                    betInfo.setOdds(odds);
                    betInfo.setTeamA(teamA);
                    betInfo.setTeamB(teamB);
                    betInfo.setOddsName(oddsName);
                    betInfo.setOddsBetTitle(oddsBetTitle);
                    betInfo.setEventId(eventId);
                    if (Config.list.size() == 10) {
                        Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Config.list.add(betInfo);
                } else {//如果set集合的中数据的数量不为0 则为串关玩法,这时list集合就以第一条数据为标本  不同游戏不能串关
                    // Combo picks must share the eventId of the first pick. With one pick of
                    // eventId "5", tapping an odd of eventId "7" shows the toast and returns.
                    if (Config.list.get(0).getEventId().equals(eventId)) {
                        BetInfoBean betInfo = new BetInfoBean();
                        betInfo.setId(gameHomeId);
                        betInfo.setOddsId(oddsId);
                        betInfo.setOdds(odds);
                        betInfo.setTeamA(teamA);
                        betInfo.setTeamB(teamB);
                        betInfo.setOddsName(oddsName);
                        betInfo.setOddsBetTitle(oddsBetTitle);
                        betInfo.setEventId(eventId);
                        // With 10 picks already held, an 11th tap shows the toast and returns
                        // before the status flip.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), "最多只能选择10场比赛", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfo);
                    } else {
                        Toast.makeText(getContext(), "不同的游戏不能串关", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // The side decides which column is toggled: "right" matches oddsIdB and flips
            // selectStatusB, "left" matches oddsIdA and flips selectStatusA. An empty status
            // becomes "1", "1" becomes "0", "0" becomes "1", and any other value is left as it is.
            if ("right".equals(side)) {
                for (int g = 0; g < indexBean.getData().getGameMatchGuessList().size(); g++) {
                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(g).getOddsIdB())) {
                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusB())) {
                            indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusB("1");
                        } else {
                            if (indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusB().equals("1")) {
                                indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusB("0");
                            } else if (indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusB().equals("0")) {
                                indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusB("1");
                            }
                        }
                    }
                }
            } else if ("left".equals(side)) {
                for (int g = 0; g < indexBean.getData().getGameMatchGuessList().size(); g++) {
                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(g).getOddsIdA())) {
                        if (Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusA())) {
                            indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusA("1");
                        } else {
                            if (indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusA().equals("1")) {
                                indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusA("0");
                            } else if (indexBean.getData().getGameMatchGuessList().get(g).getSelectStatusA().equals("0")) {
                                indexBean.getData().getGameMatchGuessList().get(g).setSelectStatusA("1");
                            }
                        }
                    }
                }
            }
            // Redraws the list from the mutated indexBean so the flipped status shows; this call
            // passes 1 and "1", while a load passes 2 and "2".
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");
            Log.e("加载串关比赛数据", "加载串关比赛数据" + Config.list.size());
        }
    };


    /**
     * Static handle to the most recently constructed instance, so other classes can reach it
     * without a reference.
     */
    public static FinishNewMatchFragement finishMatchFragement;

    public FinishNewMatchFragement() {
        finishMatchFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the cached view without
        // reloading. The adapters must exist before init() because initAdapter hands
        // mainBetAdapter to lr1.
        if (view == null) {
            Log.e("加载第三个界面的数据", "加载第三个界面的数据");
            view = inflater.inflate(R.layout.fragement_allnewbet, container, false);
            list = new ArrayList<String>();
            dateList = new ArrayList<String>();
            dateAdapter = new DateAdapter(getContext(), selectDateOnClick);
            mainBetAdapter = new MainNewBetAdapter(getContext(), mainBetLister);
            // Binding has to come before init() and setLister(), which both use the bound views.
            ButterKnife.bind(this, view);
            init();
            setLister();
        }
        return view;
    }

    /**
     * Turns off load-more on the outer layout and starts the first load for the game id held in
     * Config.
     */
    private void init() {
        initAdapter();
        refreshLayout.setEnableLoadMore(false);
        setGameType(getContext(), Config.gameId);
    }


    private void initAdapter() {
        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        //禁用下拉刷新功能
        lr1.setPullRefreshEnabled(false);
        //禁用加载更多功能
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        // Pull-to-refresh sends the request again. finishRefresh runs at once, not when the task
        // ends, so only the loading dialog covers the wait.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initIndex(getContext(), Config.gameId);
                refreshLayout.finishRefresh();
            }
        });

        //监听最顶部item显示的区域  然后获取最顶部时间刷新到text_date
        lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int i, int i1) {
                // Subtracting one undoes the +1 offset that setScollView adds, so selectLayout
                // receives a list index; a position of 0 gives -1.
                int position = mManager.findFirstVisibleItemPosition();
                Log.e("测试", "当前屏幕 首个 可见的 Item 的position" + position);
                selectLayout(position - 1);
            }

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStateChanged(int i) {

            }
        });

        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when matches exist; onPostExecute writes this placeholder
                // text when the list is empty.
                if (!text_date.getText().toString().trim().equals("暂无数据")) {
                    initDialog();
                }
            }
        });

        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scans backward from datei. It jumps to 0 when an entry equals the first date;
                // otherwise it stops at the first entry differing from date. With list
                // [A,B,B,C,C], datei 3 and date C, it stops at 2 (B). That is the last B, not the
                // first. With [A,A,B,B], datei 3 and date B, index 1 equals A, so it goes to 0.
                if (datei > 0) {
                    for (int i = datei; i < list.size(); i--) {
                        leftScanIndex = i;
                        Log.e("获取index", "获取index" + i);
                        if (list.get(i).equals(list.get(0))) {
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;
                        }
                        if (!date.equals(list.get(i))) {
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            break;
                        }
                    }
                    // leftScanIndex is the index where the scan stopped; the left arrow is greyed
                    // once the new datei is 0.
                    if (datei != leftScanIndex || datei == 0) {
                        // After a step left, the right arrow is always active, and the left arrow
                        // turns grey only when datei landed on 0.
                        if (datei == 0) {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        } else {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                        }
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
            public void onClick(View v) {
                // From the start the scan skips entries equal to date: [A,A,B] with date A moves
                // to 2. If every entry equals date nothing moves, but the left arrow still lights.
                if (datei == 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            date = list.get(i);
                            setScollView(i);
                            Log.e("获取index", "获取index" + i);
                            break;
                        }
                    }
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                } else if (datei == -1) {
                    return;
                } else {
                    // rightScanIndex ends on the last index checked. A new date sets datei to that
                    // same index and keeps the arrow active. With [A,B,B], datei 1 and date B,
                    // nothing new is found, rightScanIndex ends at 2 while datei stays 1, and the
                    // right arrow turns grey.
                    for (int i = datei; i < list.size(); i++) {
                        rightScanIndex = i;
                        if (date.equals(list.get(i))) {
                            continue;
                        } else {
                            datei = i;
                            setScollView(i);
                            date = list.get(i);
                            Log.e("获取index", "获取index" + i);
                            break;
                        }
                    }
                    if (datei != rightScanIndex) {
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    } else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                    }
                }
            }
        });
    }


    /**
     * Builds the JSON body with gameType 3, the id as a string and the basic device info. If
     * building it throws, the trace is printed and no request is sent. execute() starts the task
     * from the calling thread, which AsyncTask requires to be the main thread.
     */
    private void initIndex(Context context, String gameId) {
        try {
            JSONObject Hjson = new JSONObject();
            Hjson.put("gameType", 3);
            Hjson.put("ids", "" + gameId);
            Hjson.put("basicInfo", AppTools.getbasicInfo(context));
            new GetIndexTask("/Api/GetIndexInfo", Hjson.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its old parent lets onCreateView return it again to a new
        // container.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    /**
     * 切换游戏种类
     *
     * @param context
     * @param gameId
     */
    public void setGameType(Context context, String gameId) {
        // Saving the id first lets pull-to-refresh reload the same game.
        Config.gameId = gameId;
        initIndex(context, gameId);
    }

    /**
     * 设置滚动位置
     */
    private void setScollView(int datei) {
        // Adds one to turn a list index into an adapter position, matching the -1 in the scroll
        // listener.
        MoveToPosition(mManager, datei + 1);
    }

    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            // Puts item n at the top edge with zero offset. Any exception from the layout manager
            // is swallowed, so a bad position fails silently.
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        } catch (Exception e) {

        }
    }

    /**
     * Driven by scrolling. It stores the list index and, when it is not negative, shows that
     * match's date; this needs indexBean to be loaded. Only indexes above 1 change the arrows: at
     * the bottom the right arrow is disabled until a later scroll or load enables it again.
     */
    private void selectLayout(int position) {
        this.datei = position;
        if (position >= 0) {
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(position).getDatePick());
        }
        if (position > 1) {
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


    /******************************************** 布局 **********************************************/


    private void initDialog() {
        // A new dialog is built on each open, and initDateAdapter rebuilds dateList before it is
        // shown. On a 1920-pixel-tall screen the height is (int)(1920 * 0.60) = 1152 pixels.
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题
        View dateDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(dateDialogView);
        RelativeLayout layout_close = dateDialogView.findViewById(R.id.layout_close);
        LRecyclerView lr1 = dateDialogView.findViewById(R.id.lr1);
        initDateAdapter(lr1);
        //对话框位于底部，宽度铺满，高度为屏幕的60%
        WindowManager m = this.getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = selecDateDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels * 1;
        lp.height = (int) (dm.heightPixels * 0.60);
        dialogWindow.setAttributes(lp);
        selecDateDialog.show();

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecDateDialog.dismiss();
            }
        });
    }

    //日期列表适配器
    private void initDateAdapter(LRecyclerView lRecyclerView) {
        // Fills dateList from list before the adapter gets it, so the dialog shows each date once.
        removeDuplicateWithOrder(list);
        //设置布局管理器
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置适配器
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        //禁用下拉刷新功能
        lRecyclerView.setPullRefreshEnabled(false);
        //禁用加载更多功能
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    /**
     * Keeps the first copy of each element in the original order, using HashSet equality;
     * [A,A,B,A] gives [A,B]. The result replaces the contents of dateList, and the argument is not
     * changed.
     */
    public void removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList<>();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        dateList.clear();
        dateList.addAll(newList);
    }


/******************************************** teask **********************************************/

    private class GetIndexTask extends AsyncTask {
        private String opts; //接口名称
        private String infos; //提交的json参
        private boolean load;
        /**
         * Context used for the loading dialog and passed to PostUtils for the request.
         */
        private Context context;
        private String msg;

        /**
         * @param opts    接口名称
         * @param infos   是json格式传来的
         * @param context 是存储上下文
         */
        private GetIndexTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }


        /**
         * Runs on the main thread before the request. It stores a non-cancelable loading dialog in
         * the outer field so onPostExecute can close it.
         */
        @Override
        protected void onPreExecute() {//执行网络请求之前
            super.onPreExecute();
            LoadingDailog.Builder tipBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = tipBuilder.create();
            dialog.show();

        }

        /**
         * Runs off the main thread; the response string goes into the outer field value as well as
         * being returned.
         */
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // A thrown exception clears value, so no earlier response is parsed again.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                value = null;
            }
            return value;
        }

        /**
         * 任务完成，通过返回的code来判断任务是否成功
         *
         * @param result
         */
        @Override
        protected void onPostExecute(Object result) {
            // Parses the field value, not result. When the request failed, value is null, so the
            // JSONObject constructor throws and the catch closes the dialog. A code other than 0
            // leaves the screen as it was.
            super.onPostExecute(result);
            try {
                dialog.dismiss();
                JSONObject response = new JSONObject(value);
                if (response.getInt("code") == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                    // An empty list hides the recycler and shows empty_view; a non-empty one does
                    // the reverse.
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        lr1.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 2, "2");
                    } else {
                        mainBetAdapter.setnull();
                        empty_view.setVisibility(View.VISIBLE);
                        lr1.setVisibility(View.GONE);
                    }
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    // Sends the match count to the parent fragment's static instance for slot 2.
                    NewBetFragement.newBetFragement.setText(2, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                    if (indexBean.getData().getGameMatchGuessList().size() != 0) {
                        // Resets navigation to the first match and rebuilds list from every item,
                        // which the arrows and the date dialog depend on. The left arrow is greyed
                        // because datei starts at 0.
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        list.clear();
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                        }
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);
                    } else {
                        // Without matches both arrows are disabled, and this text blocks the date
                        // dialog through the check in the header click listener.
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


}
