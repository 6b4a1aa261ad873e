/*
 * Loads the match-guess list from /Api/GetIndexData with gameType 3 on a background task and shows
 * it in a recycler list under a date header. The user can move between dates with left and right
 * arrows, with a date picker dialog, or by scrolling. GetIndexTask fills indexBean and the
 * parallel date list `list`, one entry per match row. datei and date hold the current row index
 * and its date, and the arrow handlers, scroll listener and picker callback all share them, so the
 * arrows and picker only work after a successful load. Tapping odds toggles a BetInfoBean in the
 * shared Config.list and flips that row's selection flag before the list is redrawn.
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
import android.support.v7.widget.LinearSmoothScroller;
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
import com.obrozo.newbet.adapter.CMainBetAdapter;
import com.obrozo.newbet.adapter.DateAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.interfaces.SelectDateOnClick;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.TopSmoothScroller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 描述：串关比赛
 */

public class CMatchFragement extends Fragment {
    /**
     * The constructor assigns each new instance here, so this field always refers to the most
     * recently constructed fragment.
     */
    public static CMatchFragement cMatchFragement;
    private View view;
    private CMainBetAdapter mainBetAdapter;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Raw response body. doInBackground writes it and onPostExecute parses it from this field
     * rather than from the task's result argument.
     */
    private String value;
    /**
     * It is an index into list, and -1 when the scroll listener reports adapter position 0.
     */
    private int datei;//当前定位日期
    /**
     * Holds one date per match row in row order, so it holds repeats: index i is row i of the
     * match adapter and adapter position i+1.
     */
    private List<String> list;
    /**
     * Distinct dates from list in first-seen order, rebuilt by removeDuplicateWithOrder each time
     * the picker opens.
     */
    private List<String> dateList;
    LoadingDailog dialog;
    /**
     * Date of the current row. The arrow handlers compare rows against it to skip rows that share
     * the same date.
     */
    private String date;
    private DateAdapter dateAdapter;

    private View windowView;
    private LinearLayoutManager mManager;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.layout_right)
    LinearLayout layout_right;
    @BindView(R.id.layout_left)
    LinearLayout layout_left;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.icon_left_jt)
    ImageView icon_left_jt;
    @BindView(R.id.icon_right_jt)
    ImageView icon_right_jt;
    private IndexBean indexBean;
    private Dialog selecDateDialog;
    /**
     * Last index visited by the right-arrow scan. It is compared with datei afterwards to tell
     * whether the scan stopped on a new date.
     */
    private int rightScanIndex;
    private int leftScanIndex=-1;

    public CMatchFragement() {
        cMatchFragement=this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound and wired only once. Later calls return the cached view,
        // which onDestroyView detaches from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_allbet, container, false);
            list=new ArrayList<>();
            dateList=new ArrayList<>();
            mainBetAdapter = new CMainBetAdapter(getContext(),mainBetLister);
            dateAdapter= new DateAdapter(getContext(),selectDateOnClick);
            // Binding must come before init and setLister, because both use the bound views.
            ButterKnife.bind(CMatchFragement.this, view);
            init();
            setLister();
        }
        return view;
    }

    /**
     * 初始化控件
     */
    private void init() {
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Kept in a field because the scroll listener reads the first visible position from it and
        // setScollView drives scrolls through it.
        mManager = new LinearLayoutManager(getContext());
        lr1.setLayoutManager(mManager);
        lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
        // Refresh goes through refreshLayout's listener, and the list's own pull and load-more are
        // off.
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
    }

    /**
     * 注册监听
     */
    private void setLister() {
        // 设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initIndex(getContext(), Config.gameId);
                // Finishes the refresh gesture at once without waiting for the task. The task's
                // loading dialog shows progress instead.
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
                int position = mManager.findFirstVisibleItemPosition();
                // Adapter positions run one ahead of list indices, matching the +1 in
                // setScollView. For example, first visible position 5 selects index 4, and
                // position 0 gives -1.
                selectLayout(position - 1);
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });

        text_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String neirong=text_date.getText().toString().trim();
                // After an empty load the header shows the no-info text, and the picker stays
                // closed because there are no dates.
                if(!neirong.equals(getContext().getResources().getString(R.string.text_no_info))){
                    initDialog();
                }
            }
        });

        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks backwards from datei. It stops at the first row whose date differs from
                // date, or jumps to index 0 on reaching a row with the first row's date. For list
                // [A,A,B,B,C] with datei 4 and date C: i=4 is skipped, and i=3 (B) becomes datei.
                if(datei!=0){
                    for (int i = datei; i <list.size() ; i--) {
                        leftScanIndex=i;
                        if (list.get(i).equals(list.get(0))){
                            datei=0;
                            setScollView(0);
                            date=list.get(0);
                            break;
                        }else if (!date.equals(list.get(i))) {
                            //滑动到某个指定位置
                            datei=i;
                            setScollView(i);
                            date=list.get(i);
                            break;
                        }
                    }
                    // At index 0 there is nothing further left, so only the right arrow stays
                    // highlighted.
                    if(datei==0){
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    }else{
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                        icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                    }

                }else{
                    icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                    icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                }
            }
        });
        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(datei<=0){
                    // From index 0 or the top extra row (-1), moves to the first entry whose date differs from the current
                    // date. The left arrow becomes selectable because there is now somewhere to go
                    // back to.
                    for (int i = 0; i <list.size() ; i++) {
                        if (!date.equals(list.get(i))) {
                            datei=i;
                            date=list.get(i);
                            setScollView(i);
                            break;
                        }
                    }
                    icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                } else if (datei==-1) {

                } else{
                    // Scans forward from the current index to the next row with a different date.
                    // For [A,A,B,B,C] with datei 2 and date B, the scan passes 2 and 3 and stops
                    // at 4.
                    for(int i=datei;i<list.size();i++){
                        rightScanIndex=i;
                        if (!date.equals(list.get(i))) {
                            datei=i;
                            setScollView(i);
                            date=list.get(i);
                            break;
                        }
                    }
                    // If no different date was found, the scan ran to the last index without
                    // updating datei, and the right arrow is greyed out.
                    if(datei!=rightScanIndex){
                        icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                    }else{
                        icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                    }
                }

            }
        });
    }

    private void initIndex(Context context, String gameId) {
        try {
            JSONObject json = new JSONObject();
            // Request body: gameType 3, the game id as a string, and the device info from
            // AppTools. It is posted to the path passed to GetIndexTask.
            json.put("gameType",3);
            json.put("id",""+gameId);
            json.put("basicInfo",AppTools.getbasicInfo(context));
            new GetIndexTask("/Api/GetIndexData",json.toString(),context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because onCreateView reuses the same view, it must be detached from its previous
        // container before it is added again.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 获取串关比赛数据
     */
    private class GetIndexTask extends AsyncTask {
        /**
         * opts carries the API path and infos the JSON request body.
         */
        private String opts, msg, infos;
        private boolean load;
        private Context context;

        private GetIndexTask(String opts, String infos,Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context=context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new non-cancelable dialog is made for each task and stored in the fragment field.
            // onPostExecute dismisses it on both the success and the exception path.
            dialog=new LoadingDailog.Builder(context)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // If gettask throws, value is cleared, so onPostExecute does not parse the
                // previous response.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                value = null;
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
                // A missing or malformed body throws here and lands in the catch block, which
                // dismisses the dialog and completes the list with 0 items.
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                //判断是否请求异常
                    if(code==0){
                        Gson gson=new Gson();
                        indexBean = gson.fromJson(value, IndexBean.class);
                        Log.e("获取串关数据","获取串关数据"+indexBean.getData().getGameMatchGuessList().size());
                        if(indexBean.getData().getGameMatchGuessList().size()!=0){
                            lr1.setVisibility(View.VISIBLE);
                            empty_view.setVisibility(View.GONE);
                            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),1,"1");
                        }else{
                            mainBetAdapter.setnull();
                            empty_view.setVisibility(View.VISIBLE);
                            lr1.setVisibility(View.GONE);
                        }
                        lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
                        Log.e("获取当前的日期","获取当前的日期"+ JSON.toJSON(list));
                        if(indexBean.getData().getGameMatchGuessList().size()!=0){
                            // The header, date and datei reset to the first row. list is rebuilt
                            // only on a non-empty result, so an empty result keeps the old dates
                            // but disables both arrows and the picker.
                            text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
                            date=indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
                            datei=0;
                            list.clear();
                            for (int i=0;i<indexBean.getData().getGameMatchGuessList().size();i++){
                                list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
                            }
                            // Passes the number of rows to MainActivity under key 2.
                            MainActivity.mainActivity.setText(2,String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                            icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                            layout_left.setEnabled(true);
                            layout_right.setEnabled(true);
                        }else{
                            // Empty result: both arrows are greyed out and disabled, and the
                            // header shows the no-info text.
                            text_date.setText(getContext().getResources().getString(R.string.text_no_info));
                            MainActivity.mainActivity.setText(2,"0");
                            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
                            icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                            layout_left.setEnabled(false);
                            layout_right.setEnabled(false);
                        }

                    }
                } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                lr1.refreshComplete(0);
            }
        }
    }

    /**
     * The id is stored in Config.gameId so that pull-to-refresh later reloads the same game.
     */
    public void setGameType(Context context,String ids){
        Config.gameId=ids;
        initIndex(context,ids);
    }


    /**
     * 选中日期后logo
     */
    private void selectLayout(int datei){
        // The parameter shadows the field and overwrites it. -1 only disables the left arrow and
        // leaves the header unchanged.
        this.datei=datei;
        if(datei<=0){
            icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
            layout_left.setEnabled(false);
        }
        if (datei>=0){
            text_date.setText(indexBean.getData().getGameMatchGuessList().get(datei).getDatePick());
            date=indexBean.getData().getGameMatchGuessList().get(datei).getDatePick();
        }
        // Indices 0 and 1 never touch the right arrow. From index 2 on, it is disabled once the
        // list cannot scroll further down. For example, first visible position 3 maps to index 2
        // and triggers this check.
        if (datei>1){
            if (!lr1.canScrollVertically(1)) {
                Log.e("已经到底部了","已经到底部了");
                icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
                layout_right.setEnabled(false);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            }else{
                icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
                layout_right.setEnabled(true);
                icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
                layout_left.setEnabled(true);
            }
        }
    }

    private void initDialog() {
        // Builds a new dialog each time the header is tapped. It sits at the bottom, spans the
        // full screen width, and takes 60% of the screen height, so on a 1920-pixel-tall display
        // it is 1152 pixels high.
        selecDateDialog = new Dialog(getContext(), R.style.myDialog);
        // 设置无title  使用自定义的
        selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
        selecDateDialog.setContentView(view);
        RelativeLayout layout_close = view.findViewById(R.id.layout_close);
        // Picker list local to the dialog. It shadows the fragment's match list field.
        LRecyclerView lr1=  view.findViewById(R.id.lr1);
        // The date list must be filled before show, so the picker opens with the current dates.
        initDateAdapter(lr1);
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(d);
        Window dialogWindow = selecDateDialog.getWindow();
        //设置显示的位置
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置Dialog宽高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();// 获取对话框当前的参数值
        p.width = d.widthPixels *1; // 宽度为屏幕宽度
        p.height = (int) (d.heightPixels * 0.6); // 高度为屏幕的60%
        dialogWindow.setAttributes(p);

        selecDateDialog.show();
        // 关闭
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecDateDialog.dismiss();
            }
        });
    }

    private SelectDateOnClick selectDateOnClick=new SelectDateOnClick() {
        @Override
        public void selectDate(String data) {
                // The header and date change even when no index is found. The comparison uses ==,
                // so the dialog closes and the list scrolls only when data is the same String
                // instance as an entry of list.
                text_date.setText(data);
                date=data;
            for (int i=0;i<list.size();i++){
                if(data==list.get(i)){
                    selecDateDialog.dismiss();
                    datei=i;
                    setScollView(i);
                    break;
                }
            }
        }
    };

    private void initDateAdapter(LRecyclerView lr1) {
        // Recomputes dateList from the current list on every open, so the picker reflects the
        // latest load.
        removeDuplicateWithOrder(list);
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        dateAdapter.setItem(dateList);
    }

    private void setScollView(int position){
        LinearSmoothScroller linearSmoothScroller = new TopSmoothScroller(getContext());
        // Turns a list index into an adapter position by adding one, matching the offset in the
        // scroll listener.
        linearSmoothScroller.setTargetPosition(position+1);
        mManager.startSmoothScroll(linearSmoothScroller);
    }

    /**
     * 去掉List中的重复元素，保持原顺序
     * @param list
     */
    public void removeDuplicateWithOrder(List list)
    {
        Set set = new HashSet();
        List newList = new ArrayList();
        // 删除重复项
        for (Iterator iter = list.iterator(); iter.hasNext();)
        {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        dateList.clear();
        dateList.addAll(newList);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set to true when the tapped oddsId was already in Config.list, meaning the tap deselects.
     */
    private boolean isNotAdd=false;
    /**
     * 选中
     */
    private MainBetLister mainBetLister=new MainBetLister() {
        @Override
        public void select(String id, String oddsId, String odds, String side, String teamA, String teamB,
                           String oddsName, String oddsBetTitle, String eventId) {
            isNotAdd=false;
            // Config.list is created lazily, so the first pick made anywhere initializes it.
            if(Config.list==null){
                Config.list=new ArrayList<BetInfoBean>();
            }
            //判断是否已经选中
            for(int i=0;i<Config.list.size();i++){
                // Entries with the same oddsId are removed instead of adding a duplicate, making a
                // second tap on the same odds a deselect.
                if(oddsId.equals(Config.list.get(i).getOddsId())){
                    isNotAdd=true;
                    Config.list.remove(i);
                }
            }
            // A first pick stores the odds and both team names. eventId and id are not stored.
            if (!isNotAdd){
                BetInfoBean betInfoBean=new BetInfoBean();
                betInfoBean.setOddsId(oddsId);
                betInfoBean.setOdds(odds);
                betInfoBean.setTeamA(teamA);
                betInfoBean.setTeamB(teamB);
                betInfoBean.setOddsName(oddsName);
                betInfoBean.setOddsBetTitle(oddsBetTitle);
                Config.list.add(betInfoBean);
            }
            // side picks which flag to flip on every row whose matching odds id equals oddsId:
            // "right" uses the B fields and "left" the A fields. An empty flag becomes "1", "1"
            // and "0" swap, and other values stay unchanged.
            if("right".equals(side)){
                for(int i=0;i<indexBean.getData().getGameMatchGuessList().size();i++){
                    if(oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())){
                        if(Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB())){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                        }else{
                            if(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("1")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
                            }else  if(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusB().equals("0")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
                            }
                        }

                    }
                }

            }else if ("left".equals(side)){
                for(int i=0;i<indexBean.getData().getGameMatchGuessList().size();i++){
                    if(oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())){
                        if(Tools.isEmpty(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA())){
                            indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                        }else{
                            if(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("1")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
                            }else  if(indexBean.getData().getGameMatchGuessList().get(i).getSelectStatusA().equals("0")){
                                indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
                            }
                        }
                    }
                }
            }
            // Redraws the whole list from indexBean so the flipped flags show.
            mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(),1,"1");
            Log.e("加载串关比赛数据","加载串关比赛数据"+Config.list.size());
        }
    };




}
