/*
 * Shows a scrolling list of match betting rows for the current game id, with a date header and
 * left and right arrows that step between dates and follow the scroll position. GetIndexTask posts
 * a request, parses the reply into indexBean, fills the adapter and rebuilds list, the per-row
 * dates that the arrows, the date picker and scroll tracking all index into. Taps on odds go
 * through mainBetLister, which edits the shared pick list in Config and mirrors each pick into the
 * rows' A/B select flags before redrawing. setList merges pushed odds updates into the loaded rows
 * and marks each odd as risen or fallen, and initInfo reapplies the shared picks to the rows.
 * Recycler positions run one ahead of indexes into list, and the code adds or subtracts one when
 * moving between them.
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
import android.support.v7.widget.SimpleItemAnimator;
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

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.adapter.DateAdapter;
import com.obrozo.newbet.adapter.MainBetAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.interfaces.SelectDateOnClick;
import com.obrozo.newbet.net.PostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/*
*全部比赛
*
* */
public class ALLMatchFragement extends Fragment {
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One date string per loaded row, in row order, so a date repeats when several matches share
     * it. Index i here is row i of the match list. The list is rebuilt on each successful load.
     */
    private List<String> list;
    /**
     * The distinct dates of list in first-seen order, refilled by removeDuplicateWithOrder just
     * before the picker dialog shows them.
     */
    private List<String> dateList;
    private MainBetAdapter mainBetAdapter;
    private DateAdapter dateAdapter;
    private View view;
    /**
     * Date shown in the header. The arrow handlers compare entries of list against it to find the
     * next or previous different date.
     */
    private String date;
    /**
     * Index into list of the current date. Scrolling, the arrows and the picker set it, a load
     * resets it to 0, and onScrolled can set it to -1 at the very top.
     */
    private int datei;
    /**
     * Last index visited by the right-arrow scan. It is compared with datei after the scan to pick
     * the right arrow icon.
     */
    private int rightScanIndex;
    private int leftScanIndex=-1;
    private LinearLayoutManager mManager;
    private Dialog selecDateDialog;
    LoadingDailog dialog;
    /**
     * Raw reply text. The background thread writes it and onPostExecute parses it.
     */
    private String value;
    /**
     * Set true for a tap that removed an existing pick, so the add step is skipped.
     */
    private boolean isNotAdd = false;
    /**
     * Last parsed reply. Its match list is the adapter's data and is edited in place by the tap
     * handler, initInfo and setList. It stays null until the first load succeeds.
     */
    private IndexBean indexBean;
    /**
     * Per tap, selectStatus 1 turns the tapped side on and the other side off, while 2 clears both
     * sides of the row.
     */
    private int selectStatus = 0; //1 添加 2 删除
    /**
     * Latest constructed instance, kept in a static field so other classes can reach the fragment.
     */
    public static ALLMatchFragement allMatchFragement;

    /**
     * Each construction replaces the static reference, so only the newest instance is reachable
     * through it.
     */
    public ALLMatchFragement(){
        allMatchFragement=this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // The view is cached. Inflation, adapter setup and the first request run only once, and a
        // later onCreateView returns the same view with its data and listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list = new ArrayList<>();
            dateList = new ArrayList<>();
            mainBetAdapter = new MainBetAdapter(getContext(), mainBetLister);
            dateAdapter = new DateAdapter(getContext(), selectDateOnClick);
            // Binding has to come before init and setLister, because both touch the bound view
            // fields.
            ButterKnife.bind(this, view);
            init();
            setLister();
        }
        return view;
    }

    /**
     * Load-more is disabled for this list, and init then requests data for the game id stored in
     * Config.
     */
    private void init() {
        refreshLayout.setEnableLoadMore(false);
        initAdapter();
        setGameType(getContext(),Config.gameId);
    }

    private void initAdapter() {
        ((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
        mManager=new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        // Wrapping the adapter shifts recycler positions by one, which is why setScollView adds
        // one and onScrolled subtracts one.
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        // Pull-to-refresh is handled by the outer refreshLayout, so the list's own refresh and
        // load-more are both turned off.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The request is sent again and the refresh indicator is closed at once. The
                // loading dialog shown by GetIndexTask covers the wait for the reply.
                initIndex(getContext(),Config.gameId);
                refreshlayout.finishRefresh();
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
            public void onScrolled(int distanceX, int distanceY) {
                // Converts the first visible recycler position into a row index. At the very top
                // this can be -1, and selectLayout treats that case by only disabling the left
                // arrow.
                int firstItem = mManager.findFirstVisibleItemPosition()-1;
                selectLayout(firstItem);

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the header shows a date and not the no-info text,
                // which is set when a load returns no rows.
                if (!text_date.getText().toString().trim().equals(getContext().getResources().getString(R.string.text_no_info))) {
                    initDialog();
                }
            }
        });
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already on the first row, so only the arrow icons are reset.
                if (datei==0){

                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                }else {
                    // Walks backward from datei. It jumps to row 0 as soon as an entry equals the
                    // first date, and otherwise stops at the first entry whose date differs from
                    // the current one. Example: list [A,A,B,B], datei 1, date A: at i=1 the entry
                    // equals list[0], so the view moves to row 0.
                    for (int i = datei; i < list.size(); i--) {
                          leftScanIndex = i;
                        if (list.get(i).equals(list.get(0))){
                            datei = 0;
                            setScollView(0);
                            date = list.get(0);
                            break;
                        }
                        if (!date.equals(list.get(i))) {
                            datei = i;
                            setScollView(i);
                            date = list.get(datei);
                            break;
                        }
                    }
                    // The left arrow is dimmed only once row 0 is reached. The right arrow is
                    // always re-lit after moving left.
                    if (datei==0) {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    }else {
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }
                }
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the view is at the top (datei 0 or -1), the scan goes forward from the
                // start to the first row with a different date. Example: list [A,A,B] with date A
                // gives datei 2.
                if (datei <= 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!date.equals(list.get(i))) {
                            datei = i;
                            date=list.get(i);
                            setScollView(i);
                            break;
                        }
                    }
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                } else {
                    if (datei != -1) {
                        // Scans forward from datei for the next different date. When the scan
                        // breaks, datei equals rightScanIndex and the right arrow stays lit. When
                        // it runs out, datei stays smaller and the arrow is dimmed. Example: list
                        // [A,B,B], datei 1, date B: the scan ends at 2, so the arrow is dimmed.
                        for (int i = datei; i < list.size(); i++) {
                            rightScanIndex = i;
                            if (!date.equals(list.get(i))) {
                                datei = i;
                                setScollView(i);
                                date = list.get(datei);
                                break;
                            }
                        } if (datei != rightScanIndex) {
                            icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                        } else {
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        }

                    }
                }
            }
        });
    }

    /*
    * 获取玩法首页
    * */
    private void initIndex(Context context, String gameId) {
        // Builds the JSON body for GetIndexTask. If building it throws, the stack trace is printed
        // and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            // This screen always asks for gameType 2, filtered to the given game ids.
            jsonObject.put("gameType", 2);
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
        // Detaches the cached view from its old parent so onCreateView can hand it back. Android
        // throws when a view that still has a parent is added again.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Public entry for switching games. It stores the id in Config before loading, so a later
     * pull-to-refresh requests the same game.
     */
    public void setGameType(Context context, String gameId) {
        Config.gameId = gameId;
        initIndex(context, gameId);
    }

    /**
     * Takes an index into list and adds one to get the recycler position.
     */
    private void setScollView(int datei) {
        MoveToPosition(mManager, datei+1);
    }

    /**
     * Puts position n at the top of the list with zero offset. Any exception from the manager is
     * swallowed.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        try {
            manager.scrollToPositionWithOffset(n, 0);
            manager.setStackFromEnd(true);
        } catch (Exception e) {

        }

    }

    /**
     * Runs on every scroll with the first visible row index. It stores that index in datei, shows
     * that row's date in the header, and sets the arrow states. The method needs indexBean to be
     * loaded. The bottom check only runs past index 1, so at rows 0 and 1 the right arrow keeps
     * its previous state.
     */
    private void selectLayout(int postion) {
        datei = postion;
        if (postion<=0){
                icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                layout_left.setEnabled(false);
        }
        if (postion>=0){
            // Every index of 0 or more reads the row's date pick from indexBean, so the header
            // always follows the topmost visible row.
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(postion).getDatePick());
            date = indexBean.getData().getGameMatchGuessList().get(postion).getDatePick();
        }
        if (postion>1) {
            // canScrollVertically(1) returns false once the list cannot move further down. At that
            // point the right arrow is dimmed and disabled.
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

    /**
     * Builds a new bottom-anchored picker dialog on each call. The local lr1 is the dialog's own
     * list and hides the field of the same name.
     */
    private void initDialog() {
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(dialogView);
        RelativeLayout layout_close = dialogView.findViewById(R.id.layout_close);
        LRecyclerView lr1 = dialogView.findViewById(R.id.lr1);
        // The picker is filled before the dialog is shown, so dateList is current when it appears.
        initDateAdapter(lr1);
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Window dialogWindow = selecDateDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog spans the full screen width and 60% of its height. For example, a 1920 px
        // tall screen gives 1152 px.
        lp.width = displayMetrics.widthPixels * 1;
        lp.height = (int) (displayMetrics.heightPixels * 0.6);
        dialogWindow.setAttributes(lp);
        selecDateDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecDateDialog.dismiss();
            }
        });
    }

    /**
     * Rebuilds dateList from list and then hands it to the picker adapter.
     */
    private void initDateAdapter(LRecyclerView lr1) {
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    //去重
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

    /**
     * Updates the header and date first. It then looks for the first row whose entry is the very
     * same String object, using ==. Because dateList holds the objects taken from list, a date
     * coming from it matches the first row of that date. The dialog closes and the view scrolls
     * only when such a match is found.
     */
    private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
        @Override
        public void selectDate(String item) {
            text_date.setText(item);
            date = item;
            for (int i = 0; i < list.size(); i++) {
                if (item==list.get(i)) {
                    selecDateDialog.dismiss();
                    datei = i;
                    setScollView(i);
                    break;
                }
            }
        }
    };

    /**
     * Handles a tap on an odd. It first works out the tap's effect against the shared pick list.
     * The same match and the same odd removes the pick (status 2). The same match with another odd
     * replaces the old pick and shows a tip (status 1). Otherwise it adds the pick (status 1). It
     * then updates the row flags and redraws.
     */
    private MainBetLister mainBetLister = new MainBetLister() {
        @Override
        public void select(String id, String oddsId, String odds, String side, String teamA, String teamB, String oddsName, String oddsBetTitle, String eventId) {
            isNotAdd = false;
            selectStatus = 0;
            // The shared pick list is created on first use, so the size checks below have a list
            // to read.
            if (Config.list==null) {
                Config.list = new ArrayList<>();
            }
            if (Config.list.size() == 0) {
                selectStatus = 1;
                isNotAdd = false;
            } else {
                // Only a row with the same match id breaks the loop. For other rows the status is
                // set to 1 and the scan continues.
                for (int i = 0; i < Config.list.size(); i++) {
                    if (id.equals(Config.list.get(i).getId())) {
                        if (oddsId.equals(Config.list.get(i).getOddsId())) {
                            //删除已有的选项
                            Config.list.remove(i);
                            isNotAdd = true;
                            selectStatus = 2;
                            break;
                        } else {
                            //同一场比赛选了另一个选项，替换原有的选项
                            isNotAdd = false;
                            Config.list.remove(i);
                            selectStatus = 1;
                            AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
                            break;
                        }
                    } else {
                        selectStatus = 1;
                        isNotAdd = false;
                    }
                }
            }
            // Skipped when the tap removed a pick. Otherwise the new pick is appended.
            if (!isNotAdd) {
                if (Config.list.size() == 0) {
                    //选择串关的时候先添加一个赔率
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
                        Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Config.list.add(betInfoBean);
                } else {
                    // A combined pick is added only when it has the same event id as the first
                    // pick. If it does not, a tip is shown and the method returns before the row
                    // flags or views change.
                    if (!Config.list.get(0).getEventId().equals(eventId)) {
                        AppTools.setTipDialog(getContext(), getContext().getResources().getString(R.string.text_btyxbncg));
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
                        // Caps the shared list at ten picks. At ten, a toast is shown and nothing
                        // is added.
                        if (Config.list.size() == 10) {
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.text_zdznxz10bs), Toast.LENGTH_LONG).show();
                            return;
                        }
                        Config.list.add(betInfoBean);
                    }
                }
            }
            // Row index of the last row matched below, which is passed to the adapter along with
            // the whole list.
            int position = 0;
            // The side decides whether the odd id is matched against column A or column B. Status
            // 1 lights that side and clears the other, and any other status clears both sides.
            if ("right".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {

                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())) {
                        position = i;
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        } else if (selectStatus == 2) {//删除赔率
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                    }
                }
            } else if ("left".equals(side)) {
                for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {

                    if (oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())) {
                        position = i;
                        if (selectStatus == 0) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 1) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        } else if (selectStatus == 2) {//删除赔率
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        }
                    }
                }
            }
            // Redraws the list from the edited rows and then asks the hosting activity's static
            // instance to refresh its UI.
            mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(),1, "1",position);
            Log.e("加载串关比赛数据", "加载串关比赛数据" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
            MainActivity.mainActivity.refreshUi();
        }
    };

    /**
     * Request task. opts is the API path, infos is the JSON body, and the reply is read back from
     * the fragment field value.
     */
    private class GetIndexTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private String msg;
        private Context context;

        private GetIndexTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        /**
         * Shows a loading dialog that cannot be cancelled and stores it in the fragment field
         * dialog. Both the success path and the failure path of onPostExecute dismiss it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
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
                // The reply is stored in the shared field value, which onPostExecute parses; when
                // the request throws, the field is cleared so no earlier reply is parsed.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        /**
         * Only a reply with code 0 changes the screen. Any other code leaves the earlier rows and
         * header unchanged with no message. A null or malformed reply throws inside the try, and
         * the catch dismisses the dialog.
         */
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    indexBean = gson.fromJson(value, IndexBean.class);
                   // With rows present, the list is shown and initInfo applies the shared picks
                   // and fills the adapter. With no rows, the adapter is cleared and the empty
                   // view is shown.
                   int size =indexBean.getData().getGameMatchGuessList().size();
                   if (size!=0){
                       lr1.setVisibility(View.VISIBLE);
                       empty_view.setVisibility(View.GONE);
                       initInfo();
                   }else {
                       mainBetAdapter.setnull();
                       empty_view.setVisibility(View.VISIBLE);
                       lr1.setVisibility(View.GONE);
                   }
                    lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                    Log.e("获取当前的日期", "获取当前的日期" + JSON.toJSON(list));
                    if (indexBean.getData().getGameMatchGuessList().size()!=0) {
                        // Resets the header and datei to the first row, because a new load starts
                        // at the top.
                        text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                        date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                        datei = 0;
                        // list is rebuilt with one entry per row, keeping its indexes in step with
                        // the row positions used by scrolling and the arrows.
                        list.clear();
                        for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
                            list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                        }
                        // Sends the row count to the hosting activity. Both arrows are enabled,
                        // while the left icon is dimmed because the view is at row 0.
                        MainActivity.mainActivity.setText(1, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        layout_left.setEnabled(true);
                        layout_right.setEnabled(true);
                    }else {
                        // The no-info text in the header also keeps the date picker from opening.
                        // The count becomes "0" and both arrows are disabled.
                        text_date.setText(getContext().getResources().getString(R.string.text_no_info));
                        MainActivity.mainActivity.setText(1,"0");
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

    /**
     * When Config.isPass is set, clears every row's A/B flags and then lights the side whose odd
     * id matches each shared pick with the same match id. Example: a pick whose odd id equals a
     * row's oddsIdB sets B to "1" and A to "0". When isPass is false the flags are left as they
     * are. Any exception, for example from a null shared list or a null indexBean, silently skips
     * the adapter update.
     */
    public void initInfo(){
        Log.e("获取当前的数据","获取当前的数据"+JSON.toJSON(Config.list));
        int size = 0;
        try{
        if (Config.isPass) {
                size = indexBean.getData().getGameMatchGuessList().size();
                if (Config.list.size() > 0) {
                    for (int i = 0; i < size; i++) {//初始化数据
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                        indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                    }
                    for (int i = 0; i < Config.list.size(); i++) {
                        for (int j = 0; j < size; j++) {
                            if (Config.list.get(i).getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                                if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdA())) {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                } else if (Config.list.get(i).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(j).getOddsIdB())) {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("1");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                } else {
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusB("0");
                                    indexBean.getData().getGameMatchGuessList().get(j).setSelectStatusA("0");
                                }
                            }
                        }
                    }
                }else {
                        // With no shared picks, every row is simply cleared.
                        for (int i = 0; i < size; i++) {
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                        }
                    }
        }
        mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),1, "1");
        }catch (Exception e){}
    }
    /**
     * Merges pushed odds updates into the loaded rows. Precondition: a load has set indexBean, and
     * all odds are numeric strings, since BigDecimal throws otherwise. Rows with no incoming
     * update keep their data with both change flags reset to "0".
     */
    public void setList(ChangeInfoBean changebean){
        for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {
            indexBean.getData().getGameMatchGuessList().get(j).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(j).setOddsBChange("0");
        }
        //处理赔率变化问题
        if (indexBean.getData().getGameMatchGuessList().size()!=0) {
            for (int i = 0; i < changebean.getData().size(); i++) {//新数据
                for (int j = 0; j < indexBean.getData().getGameMatchGuessList().size(); j++) {//旧数据
                    if (changebean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())) {
                        // Marks oddsA "2" when it fell and "1" when it rose. Example: old "1.85"
                        // and new "1.90" compare below zero, giving "1". compareTo ignores scale,
                        // so "1.8" and "1.80" count as unchanged.
                        if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changebean.getData().get(i).getGameData().getOutData().getOddsA())) > 0) {
                            changebean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                        } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changebean.getData().get(i).getGameData().getOutData().getOddsA())) < 0) {
                            changebean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                        } else {
                            changebean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                        }
                        if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changebean.getData().get(i).getGameData().getOutData().getOddsB())) > 0) {
                            changebean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                        } else if (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changebean.getData().get(i).getGameData().getOutData().getOddsB())) < 0) {
                            changebean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                        } else {
                            changebean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                        }
                        // The incoming object replaces the row, so its change flags travel with
                        // it. Its select flags come from the update, which is why initInfo runs
                        // afterwards to reapply the shared picks.
                        indexBean.getData().getGameMatchGuessList().set(j,changebean.getData().get(i).getGameData().getOutData());
                    }
                }
            }
            lr1.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
        }else{
            mainBetAdapter.setnull();
            empty_view.setVisibility(View.VISIBLE);
            lr1.setVisibility(View.GONE);
        }
        // Reapplies picks and redraws before the row count is reported to the activity.
        initInfo();
        Log.e("解析当前游戏", "解析当前游戏" + JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
        MainActivity.mainActivity.setText(1, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
    }
}
