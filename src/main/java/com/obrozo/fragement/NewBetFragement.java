/*
 * Builds a betting screen with a title bar, a three-page match pager with custom tabs, and a
 * pop-up grid for choosing games. On creation it requests the game list in the background; on a
 * response with code 0 it puts an extra "all" entry first, whose id joins every game id with
 * commas, stores that id in Config.gameId and then builds the pager. Tapping the game selector
 * opens the grid, or requests the list again if none has loaded. Grid taps edit Config.gameId as a
 * comma-separated set, and the grid's confirm button sends it to the three page fragments through
 * their static instances. A mode toggle flips Config.isPass, clears Config.list and refreshes the
 * bets badge.
 */
package com.obrozo.fragement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.activity.CBetNewActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.adapter.SelectNewGameAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.Game;
import com.obrozo.newbet.bean.GameListBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.SelectGameViewHolderOnClick;
import com.obrozo.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class NewBetFragement extends Fragment {
    /**
     * Static, so the static dismissAllPopWindow can reach it; it is replaced each time the grid
     * opens and set to null in onDestroy.
     */
    private static PopupWindow selectGamePopupWindow;
    @BindView(R.id.layout_title)
    RelativeLayout layout_title;

    @BindView(R.id.layout_bets)
    RelativeLayout layout_bets;

    @BindView(R.id.text_cg)
    TextView text_cg;

    @BindView(R.id.text_dg)
    TextView text_dg;

    /**
     * Set in the constructor, so it always holds the most recently constructed instance.
     */
    public static NewBetFragement newBetFragement;
    /**
     * Tab labels in page order; init reads titles[i] by tab position, so the order must match the
     * fragments list.
     */
    private String[] titles;

    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.tab_type)
    TabLayout tab_type;

    /**
     * Raw response text, written by each task's doInBackground on a background thread and then
     * read by onPostExecute; the field is parsed there, not the task's result.
     */
    private String gamelist;
    /**
     * Kept across view recreation, so inflation, binding and the list request run only on the
     * first onCreateView.
     */
    private View view;
    private TabLayout.Tab tab;//tablayout
    /**
     * Stays null until init runs; GetGameListWindowTask checks it so the pager is not built twice.
     */
    private List<Fragment> fragments;
    public NewBetFragement() {
        newBetFragement = this;
    }
    /**
     * Parsed list with the extra "all" entry at index 0; it stays null until a response with code
     * 0 arrives, and the selector's click handler uses null to decide whether to fetch again.
     */
    private GameListBean gameListBean;


    @BindView(R.id.layout_chuan)
    LinearLayout layout_chuan;

    /**
     * 选择游戏
     */
    @BindView(R.id.layout_select_game)
    LinearLayout layout_select_game;

    private SelectNewGameAdapter selectGameAdapter;
    @BindView(R.id.text_info)
    TextView text_info;
    /**
     * 设置
     */
    @BindView(R.id.layout_mine)
    LinearLayout layout_mine;
    /**
     * Set by selectView: "0" for the today tab and "1" for the all-matches tab; selecting the
     * finished tab leaves the previous value.
     */
    private String status;
    /**
     * The three badge views come from the custom views of tabs 0, 1 and 2 and stay null until init
     * runs, so setText needs the list to have loaded first.
     */
    private TextView text_info1;
    private TextView text_info2;
    private TextView text_info3;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything in this block runs only when no view is cached yet.
        if (view == null) {
            view=inflater.inflate(R.layout.fragement_new_bet,container,false);
            ButterKnife.bind(this,view);
            titles=new String[]{getResources().getString(R.string.text_today),getResources().getString(R.string.text_all_match),getResources().getString(R.string.text_finish)};
            // The request starts before the adapter exists, but onPostExecute runs on the main
            // thread only after this method returns, so selectGameAdapter is set by the time the
            // task uses it.
            getGameList();

            selectGameAdapter=new SelectNewGameAdapter(getContext(),selectGameViewHolderOnClick);
            setLister();
            initView();
        }
        return view;
    }


    private void setLister() {
        layout_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu through MainActivity's static method.
                MainActivity.setMenu();
            }
        });

        /**
         * 选择游戏的数据
         */
        layout_select_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no list loaded, this tap only starts GetGameListWindowTask and opens
                // nothing; the grid opens on a later tap.
                if(gameListBean==null){
                    getGameListWindow();
                    return;
                }else{
                    // Reloads the adapter so it shows the current selection statuses.
                    selectGameAdapter.setItem(gameListBean.getData());
                }
                // The same button toggles the grid: it closes a visible one, otherwise builds a
                // new window and shows it.
                if (selectGamePopupWindow != null && selectGamePopupWindow.isShowing()) {
                    dismissPopWindow(selectGamePopupWindow);
                } else {
                    selectGamePopupWindow = initSelectGamePopupWindow();
                    showPopWindow(v);
                }
            }
        });

        layout_chuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptied on every mode switch, so the badge counts from zero after switching.
                Config.list.clear();
                // When isPass is true it is switched off and text_dg gets the larger white style;
                // otherwise text_cg does. The highlighted label therefore shows the new mode.
                if (Config.isPass) {
                    text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                    text_dg.setTextColor (getResources().getColor(R.color.white));
                    text_cg.setTextColor (getResources().getColor(R.color.text_new_color));
                    Config.isPass=false;
                    Log.e("显示","显示");
                }else{
                    text_dg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
                    text_cg.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                    text_dg.setTextColor (getResources().getColor(R.color.text_new_color));
                    text_cg.setTextColor (getResources().getColor(R.color.white));
                    Config.isPass=true;
                    Log.e("隐藏","隐藏");
                }
                // The badge and the today and all-matches pages are refreshed through static
                // instances, which must already exist; the finished page is not re-initialised.
                refreshUi();
                TodayNewMatchFragement.todayMatchFragement.initInfo();
                ALLNewMatchFragement.allMatchFragement.initInfo();
            }
        });

        layout_bets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getContext(),CBetNewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The bets badge shows only when Config.isPass is true, and its text is the size of
     * Config.list; for example three entries show "3".
     */
    public void refreshUi(){
        if(Config.isPass){
            layout_bets.setVisibility(View.VISIBLE);
            text_info.setText(String.valueOf(Config.list.size()));
        }else{
            layout_bets.setVisibility(View.GONE);
        }
    }

    /**
     * Called only once a list has loaded; it creates the three pages and wires them to the tabs.
     */
    private void init() {
        //展示的界面
        fragments=new ArrayList<>();
        fragments.add(new TodayNewMatchFragement());
        fragments.add(new ALLNewMatchFragement());
        fragments.add(new FinishNewMatchFragement());
        // The limit equals the page count, so every page stays alive and the static page instances
        // used elsewhere keep their views.
        view_Pager.setOffscreenPageLimit(fragments.size());
        // getItem returns the held instances instead of creating new ones.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });
        // setupWithViewPager makes one tab per page; the loop then gives each tab the custom label
        // layout.
        tab_type.setupWithViewPager(view_Pager);

        for(int i=0;i<view_Pager.getAdapter().getCount();i++){
            tab=tab_type.getTabAt(i);
            tab.setCustomView(R.layout.select_new_match_tab_text);
            // Tab 0 starts selected, so its label and underline are styled here the same way
            // selectView would style them.
            if(i==0){
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
                ((TextView)(tab.getCustomView().findViewById(R.id.text_game))).setTextColor(getResources().getColor(R.color.white));
                text_info1=tab.getCustomView().findViewById(R.id.text_info);
                tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
            }else if(i==3){
                tab.getCustomView().findViewById(R.id.text_info).setVisibility(View.GONE);//Gone才不会多占一个位置
            }else if(i==1){
                text_info2=tab.getCustomView().findViewById(R.id.text_info);
            }else if(i==2){
                text_info3=tab.getCustomView().findViewById(R.id.text_info);
            }
            ((TextView)(tab.getCustomView().findViewById(R.id.text_game))).setText(titles[i]);
            
            // selectView and unSelectView restyle the tabs; a reselect is handled the same way as
            // a select.
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);
                }
            });
        }
    }

    /**
     * Marks the label selected, shows the underline and makes the text white, then derives status
     * by comparing the trimmed label with the string resources; for example a label equal to
     * text_today gives "0".
     */
    private void selectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        TextView textView=tab.getCustomView().findViewById(R.id.text_game);
        textView.setTextColor(getResources().getColor(R.color.white));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        if(getResources().getString(R.string.text_today).equals(textView.getText().toString().trim())){
            status="0";
        }
        if(getResources().getString(R.string.text_all_match).equals(textView.getText().toString().trim())){
            status="1";
        }
    }

    /**
     * The underline ends INVISIBLE rather than GONE, so the tab keeps its size, and the label goes
     * back to text_new_color.
     */
    private void unSelectView(TabLayout.Tab tab) {
        tab.getCustomView().findViewById(R.id.text_game).setSelected(false);
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.VISIBLE);
        ((TextView)(tab.getCustomView().findViewById(R.id.text_game))).setTextColor(getResources().getColor(R.color.text_new_color));
        tab.getCustomView().findViewById(R.id.icon_line).setVisibility(View.INVISIBLE);
    }

    /**
     * po 0, 1 and 2 map to the badges of tabs 0, 1 and 2; any other value is ignored.
     */
    public void setText(int po,String info){
        if(po==0){
            text_info1.setText(info);
        }
        if(po==1){
            text_info2.setText(info);
        }
        if(po==2){
            text_info3.setText(info);
        }
    }

    private void initView() {

    }

    /**
     * 接口回调
     */
    private SelectGameViewHolderOnClick selectGameViewHolderOnClick=new SelectGameViewHolderOnClick() {
        @Override
        public void onClick(int position,String gameId,String text) {
            try {
                for (int i = 0; i < gameListBean.getData().size(); i++) {
                    //如果点击的全部实现全部功能
                    if(position==0){
                        if(i==0){
                            gameListBean.getData().get(0).setStatus("1");
                            Config.gameId=gameId;
                        }else{
                            gameListBean.getData().get(i).setStatus("2");
                        }
                    }else{
                        //如果"全部"处于选中状态,就设置为2
                        if(gameListBean.getData().get(0).getStatus().equals("1")){
                            Config.gameId="";
                            gameListBean.getData().get(0).setStatus("2");
                        }
                        //获取ID一致的数据
                        if(gameId.equals(gameListBean.getData().get(i).getId())){
                            Log.e("直接赋值","直接赋值");
                            //没有点击过
                            if(Tools.isEmpty(gameListBean.getData().get(i).getStatus())){
                                gameListBean.getData().get(i).setStatus("1");
                                if(Tools.isEmpty(Config.gameId)){
                                    Log.e("直接赋值","直接赋值");
                                    Config.gameId=gameId;
                                }else{
                                    Config.gameId=Config.gameId+","+gameId;
                                }
                                //已选择
                            }else if(gameListBean.getData().get(i).getStatus().equals("1")){
                                gameListBean.getData().get(i).setStatus("2");
                                String[] indexSplit=Config.gameId.split(",");
                                List<String> itemIndexs= Arrays.asList(indexSplit);
                                List<String> itemList=new ArrayList<>(itemIndexs);
                                Log.e("获取转化的数据","获取转化的数据"+itemIndexs);
                                //取消selectIndex
                                for (int j = 0; j <indexSplit.length ; j++) {
                                    if(gameId.equals(indexSplit[j])){
                                        itemList.remove(j);
                                    }
                                }
                                Log.e("设置全部","设置全部"+itemList);

                                if(itemList.size()==0){
                                    Config.gameId="";
                                }else{
                                    for (int j = 0; j <itemList.size(); j++) {
                                        if(j==0){
                                            Config.gameId=itemList.get(j);
                                        }else{
                                            Config.gameId=Config.gameId+","+itemList.get(j);
                                        }
                                    }
                                }
                                // If no id is left, the "all" entry is selected again with its
                                // joined ids and the loop stops, so a removal never leaves gameId
                                // empty.
                                if(itemList.size()==0){
                                    Log.e("设置全部123","设置全部123");
                                    gameListBean.getData().get(0).setStatus("1");
                                    Config.gameId=gameListBean.getData().get(0).getId();
                                    break;
                                }
                                //未选择
                            }else if(gameListBean.getData().get(i).getStatus().equals("2")){
                                gameListBean.getData().get(i).setStatus("1");
                                if(Tools.isEmpty(Config.gameId)){
                                    Config.gameId=gameId;
                                }else{
                                    Config.gameId=Config.gameId+","+gameId;
                                }
                            }
                        }
                    }
                }
                Log.e("直接赋值","直接赋值"+JSON.toJSON(gameListBean.getData()));
                // Sends the changed statuses to the adapter so the grid redraws.
                selectGameAdapter.setItem(gameListBean.getData());
            } catch (Exception e) {
                // Any exception here, such as a tap before a list is loaded, is only printed.
                e.printStackTrace();
            }
        }
    };
    /**
     * 请求列表
     */
    private class GetGameListTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetGameListTask(String opts, String infos) {
           this.opts=opts;
           this.infos=infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils=new PostUtils();
                // On failure gamelist keeps its previous value and the stack trace is printed.
                gamelist=postUtils.gettask(getContext(),opts,infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // Reads the shared gamelist field, not the task result. If the request failed,
                // parsing throws and the error is only printed; the pager and tabs are then built
                // by GetGameListWindowTask when the game selector is tapped.
                JSONObject jsonObject=new JSONObject(gamelist);
                // A code other than 0 leaves gameListBean null, so a later selector tap requests
                // the list again.
                if(jsonObject.getInt("code")==0){
                    Gson gson = new Gson();
                    gameListBean = gson.fromJson(gamelist, GameListBean.class);

                    //拼接所有游戏的ID
                    String allGameIds="";
                    for (int i = 0; i <gameListBean.getData().size() ; i++) {
                        if(i!=gameListBean.getData().size()-1){
                            allGameIds=allGameIds+gameListBean.getData().get(i).getId()+",";
                        }else{
                            allGameIds=allGameIds+gameListBean.getData().get(i).getId();
                        }
                    }
                    // The extra "all" entry starts selected and is inserted at index 0, which is
                    // why position 0 in the grid means "all games".
                    Game game=new Game();
                    game.setType("1");
                    game.setStatus("1");
                    game.setName(getResources().getString(R.string.text_all));
                    game.setId(allGameIds);
                    game.setIcon("");
                    gameListBean.getData().add(0,game);

                    // The default filter is every game.
                    Config.gameId=gameListBean.getData().get(0).getId();
                    Log.e("得到游戏的ID","得到游戏的ID"+gameListBean.getData().get(0).getId());
                    // The pager is built only after a successful response.
                    init();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 获取游戏列表
     */
    private void getGameList() {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetGameListTask("/Api/GetGameList",jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下拉选择游戏类型
     */
    private PopupWindow initSelectGamePopupWindow() {
        // The local layout_select_game hides the field of the same name; here it is the confirm
        // button inside the grid window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_new_select_game, null, false);
        LinearLayout layout_select_game=view.findViewById(R.id.layout_select_game);
        LRecyclerView lr1=view.findViewById(R.id.lr1);
        PopupWindow popupWindow = generatePopupWindow(view);

        initSelectGameAdapter(lr1);

        /**
         * 确认选择的游戏
         */
        layout_select_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is refused with a toast, and the pages keep their current
                // filter.
                if(Tools.isEmpty(Config.gameId)){
                    Toast.makeText(getContext(), getResources().getString(R.string.text_qzsxzykyx), Toast.LENGTH_LONG).show();
                    return;
                }
                // All three pages get the same filter through their static instances, and then the
                // grid closes.
                TodayNewMatchFragement.todayMatchFragement.setGameType(getContext(),Config.gameId);
                ALLNewMatchFragement.allMatchFragement.setGameType(getContext(),Config.gameId);
                FinishNewMatchFragement.finishMatchFragement.setGameType(getContext(),Config.gameId);
                dismissAllPopWindow();
            }
        });
        return popupWindow;
    }

    /**
     * 初始选择游戏适配器
     */
    private void initSelectGameAdapter(LRecyclerView lrv) {
        selectGameAdapter.setItem(gameListBean.getData());

        Log.e("获取当前选择的数据","获取当前选择的数据"+JSON.toJSON(gameListBean.getData()));

        // A three-column grid; pull-to-refresh and load-more are off because the whole list is
        // already loaded.
        lrv.setLayoutManager(new GridLayoutManager(getContext(),3));
        lrv.setAdapter(new LRecyclerViewAdapter(selectGameAdapter));
        lrv.setNestedScrollingEnabled(false);

        //是否可以下拉刷新,false不可以
        lrv.setPullRefreshEnabled(false);
        //是否可以上拉加载,false不可以
        lrv.setLoadMoreEnabled(false);

        Log.e("解析值","解析值"+JSON.toJSON(gameListBean));
    }

    /**
     * 展示游戏选择
     */
    public PopupWindow generatePopupWindow(View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.caozuo_popuwindow);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        return popupWindow;
    }


    public void dismissPopWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    /**
     * Dismiss pop window.
     */
    public static void dismissAllPopWindow() {
        if(selectGamePopupWindow !=null && selectGamePopupWindow.isShowing()){
            selectGamePopupWindow.dismiss();
        }
    }

    /**
     * Needs selectGamePopupWindow to be set first. Any open window is closed, then this one is
     * shown at the top, shifted down by the title bar's measured height plus 100 pixels.
     */
    public void showPopWindow(View view) {
        dismissAllPopWindow();
        selectGamePopupWindow.showAtLocation(view, Gravity.TOP,0, layout_title.getMeasuredHeight()+100);
    }

    /**
     * 获取游戏类型
     */
    private class GetGameListWindowTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetGameListWindowTask(String opts, String infos) {
            this.opts=opts;
            this.infos=infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils=new PostUtils();
                gamelist=postUtils.gettask(getContext(),opts,infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return gamelist;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject=new JSONObject(gamelist);
                if(jsonObject.getInt("code")==0){
                    Gson gson = new Gson();
                    gameListBean = gson.fromJson(gamelist, GameListBean.class);
                    String allGameIds="";
                    for (int i = 0; i <gameListBean.getData().size() ; i++) {
                        // Adds the separator before every id except the first, which gives the
                        // same joined string as GetGameListTask.
                        allGameIds=allGameIds+(i==0?"":",")+gameListBean.getData().get(i).getId();
                    }
                    Game game=new Game();
                    game.setType("1");
                    game.setStatus("1");
                    game.setName(getResources().getString(R.string.text_all));
                    game.setId(allGameIds);
                    game.setIcon("");
                    gameListBean.getData().add(0,game);
                    // Resets the filter to all games, dropping any earlier single-game choice.
                    Config.gameId=game.getId();
                    // Avoids building a second set of pages when GetGameListTask has already
                    // called init.
                    if(fragments==null){
                        init();
                    }
                    Log.e("获取当前游戏的数据","获取当前游戏的数据"+ JSON.toJSON(gameListBean));
                    selectGameAdapter.setItem(gameListBean.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getGameListWindow() {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetGameListWindowTask("/Api/GetGameList",jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the window and clears the static reference, so it no longer points to this
        // fragment's window once the fragment is destroyed.
        dismissAllPopWindow();
        selectGamePopupWindow = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the isPass mode the badge and the today and all-matches pages are refreshed through
        // their static instances; otherwise the bets badge is hidden.
        if(Config.isPass){
            refreshUi();
            TodayNewMatchFragement.todayMatchFragement.initInfo();
            ALLNewMatchFragement.allMatchFragement.initInfo();
        }else{
            layout_bets.setVisibility(View.GONE);
        }
    }

}
