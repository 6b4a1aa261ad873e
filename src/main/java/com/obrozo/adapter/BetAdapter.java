/*
 * Shows a list of matches as RecyclerView rows. Each row holds both teams, a formatted start time,
 * a status badge and a nested odds list fed by a BetListAdapter. Callers replace the rows with
 * setItem or append with setMoreItem, and the RecyclerView calls onBindViewHolder, which hands
 * each row's bean to BetViewHolder.setData. Tapping a row or its live button either starts
 * LiveActivity or toggles the row's expanded section, depending on the match status and the global
 * Config.forecastSwitch. Every bind also posts a message to the adapter's handler, which empties
 * Glide's memory cache.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.activity.LiveActivity;
import com.obrozo.application.Application;
import com.obrozo.bean.BetInfoBean;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class BetAdapter extends RecyclerView.Adapter {
    /**
     * Holds the application context, not the caller's context, so activities started from here
     * need FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext;
    private List<BetInfoBean.Data> betList;
    /**
     * Index of the first open match as computed by getIndexOpen; it starts at 0 and is passed
     * unchanged into every setData call.
     */
    private int selectedIndex=0;
    /**
     * The no-argument Handler uses the looper of the thread that builds the adapter, so the cache
     * clearing runs there. Only what == 0 does anything, and setData sends that on every bind.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0){
                clearMemoryCache(mContext);
            }
        }
    };
    public BetAdapter(Context context) {
        this.mContext = context.getApplicationContext();
        betList=new ArrayList<>();
    }
    /**
     * Replaces the whole list and redraws every row. The list that is passed in is copied, not
     * kept.
     */
    public void setItem(List<BetInfoBean.Data> data){
        betList.clear();
        betList.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Appends to the current rows. page is not used; the new rows just go after the existing ones.
     */
    public void setMoreItem(int page, List<BetInfoBean.Data> beanList) {
        betList.addAll(beanList);
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_bets,parent,false);
        return new BetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BetViewHolder) holder).setData(holder,betList.get(position),position, selectedIndex);
    }


    @Override
    public int getItemCount() {
        return betList.size()==0?0:betList.size();
    }
    /**
     * Scans in order and keeps the first index whose status equals the label string and whose odds
     * list is not empty. If no row matches, selectedIndex keeps its earlier value (0 at first) and
     * that value is returned.
     */
    private int getIndexOpen(List<BetInfoBean.Data> data){
        Log.e("","");
        for (int i=0;i<data.size();i++){

            if ("未开始".equals(data.get(i).getGameStatus())&&data.get(i).getOddData().size()!=0){
                Log.e("获取未开始的位置","获取未开始的位置："+i);
               selectedIndex=i;
                break;
            }
        }
        return selectedIndex;
    }

    class BetViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_bet)
        RelativeLayout layout_bet;
        //比赛队伍信息
        @BindView(R.id.layout_left_team)
        LinearLayout layout_left_team;
        @BindView(R.id.icon_left_team)
        ImageView icon_left_team;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.match_status)
        TextView match_status;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_match)
        TextView text_match;
        @BindView(R.id.layout_right_team)
        LinearLayout layout_right_team;
        @BindView(R.id.icon_right_team)
        ImageView icon_right_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.layout_live)
        RelativeLayout layout_live;
        @BindView(R.id.layout_live_btn)
        RelativeLayout layout_live_btn;
        @BindView(R.id.layout_tip)
        RelativeLayout layout_tip;


        @BindView(R.id.lr1)
        LRecyclerView data;
        @BindView(R.id.icon_live)
        ImageView icon_live;

        @BindView(R.id.layout_list)
        LinearLayout layout_list;
        /**
         *  0 未点击 1 已点击
         */
        int clickState=0;



        /**
         * One nested odds adapter is created per holder and reused for every bean this holder
         * shows later.
         */
        private BetListAdapter betListAdapter;

        public BetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            betListAdapter=new BetListAdapter(mContext);
            // forecastSwitch is read only when the holder is created, so changing it later does
            // not affect holders that already exist.
            if (Config.forecastSwitch==0){
                layout_list.setVisibility(View.GONE);
            }else{
                layout_list.setVisibility(View.VISIBLE);
            }
        }
        private void initAdapter(BetInfoBean.Data data){
            // Runs on every bind: it sets a new layout manager and a new LRecyclerViewAdapter
            // wrapper around the same betListAdapter. Pull-refresh, load-more and nested scrolling
            // are turned off so the odds list sits fixed inside the outer row.
            this.data.setLayoutManager(new LinearLayoutManager(mContext));
            this.data.setAdapter(new LRecyclerViewAdapter(betListAdapter));
            this.data.setNestedScrollingEnabled(false);
            this.data.setPullRefreshEnabled(false);
            this.data.setLoadMoreEnabled(false);
            betListAdapter.setItem(data.getOddData(),data);

        }
        public void setData(RecyclerView.ViewHolder holder,final BetInfoBean.Data bean,int position, int selectedIndex){
            initAdapter(bean);
            RequestOptions option=new RequestOptions().
                    placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);


            Glide.with(Application.getApplication).load(bean.getTeamA().getIcon()).apply(option).into(icon_left_team);
            text_left_team.setText(bean.getTeamA().getName());
            Glide.with(Application.getApplication).load(bean.getTeamB().getIcon()).apply(option).into(icon_right_team);
            // Asks the handler to clear Glide's memory cache once per bind, right after both team
            // icon loads have been started.
            handler.sendEmptyMessage(0);
            text_right_team.setText(bean.getTeamB().getName());
            // beginTime must look like "Y-M-D h:m[:s]": the date and the time are split on the
            // space, and then on '-' and ':'. The output is "M月D日 h:m"; the year and any seconds
            // are dropped. If the space or a separator is missing, an index error is thrown.
            text_time.setText(bean.beginTime.split(" ")[0].split("-")[1]+"月"+bean.beginTime.split(" ")[0].split("-")[2]
                    +"日 "+bean.beginTime.split(" ")[1].split(":")[0]+":"+bean.beginTime.split(" ")[1].split(":")[1]);
            //列表显示未开始正在进行已结束
            if ("1".equals(bean.getGameStatus())){
                //进行中
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_red));
                // Status "1" gets red backgrounds and a visible live icon, "0" gets blue and "2"
                // gets gray. For any other status none of these views are set, so a reused holder
                // keeps the previous row's styling.
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_red_btn));
                icon_live.setVisibility(View.VISIBLE);
                match_status.setText("进行中");
            }else if("0".equals(bean.getGameStatus())){
                //未开始
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_blue));
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_btn));
                icon_live.setVisibility(View.INVISIBLE);
                match_status.setText("未开始");
            }else if ("2".equals(bean.getGameStatus())){
                //已结束
                layout_tip.setBackground(mContext.getResources().getDrawable(R.drawable.background_tip_gray));
                layout_live_btn.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_gray_btn));
                icon_live.setVisibility(View.INVISIBLE);
                match_status.setText("已结束");
            }
            text_match.setText(bean.matchName);

            // Every bind starts collapsed, and clickState is reset to match.
            data.setVisibility(View.GONE);
            layout_live.setVisibility(View.GONE);
            clickState=0;

            // A new listener is attached on each bind and captures this bean, so a reused holder
            // always acts on its current row.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ("1".equals(bean.getGameStatus())||"2".equals(bean.getGameStatus())){
                        //点击观看直播
                        if (1==Config.forecastSwitch){
                            Intent intent=new Intent();
                            // Here a null or an empty liveUrl list is sent as "". Otherwise the
                            // list is sent as JSON text.
                            if(bean.getLiveUrl()!=null&&bean.getLiveUrl().size()!=0){
                                intent.putExtra("liveUrl",JSON.toJSON(bean.getLiveUrl())+"");
                            }else{
                                intent.putExtra("liveUrl","");
                            }
                            intent.putExtra("teamA",bean.getTeamA().getName());
                            intent.putExtra("teamB",bean.getTeamB().getName());
                            intent.putExtra("teamAIcon",bean.getTeamA().getIcon());
                            intent.putExtra("teamBIcon",bean.getTeamB().getIcon());
                            intent.putExtra("gameId",bean.getGameId());
                            intent.putExtra("teamAId",bean.getTeamA().getId());
                            intent.putExtra("teamBId",bean.getTeamB().getId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(mContext, LiveActivity.class);
                            mContext.startActivity(intent);
                        }

                    }else if ("0".equals(bean.getGameStatus())){
                        //未开始
                        if (clickState==0){
                            //未点击
                            if (Config.forecastSwitch==0){
                                layout_live.setVisibility(View.GONE);
                            }else{
                                layout_live.setVisibility(View.VISIBLE);
                            }
                            // This check runs only inside the status "0" branch, where it is
                            // already true, so the odds list is always shown when the row expands.
                            if ("0".equals(bean.getGameStatus())){
                                data.setVisibility(View.VISIBLE);
                            }else{
                                data.setVisibility(View.GONE);
                            }
                            // clickState makes each tap toggle: 0 expands and sets it to 1, and 1
                            // collapses and sets it back to 0.
                            clickState=1;

                            Log.e("点击展开","点击展开");
                        }else if (clickState==1){
                            //已点击
                            data.setVisibility(View.GONE);
                            layout_live.setVisibility(View.GONE);
                            clickState=0;
                            Log.e("点击关闭","点击关闭");
                        }

                    }
                }
            });
            // The live button starts LiveActivity for every status, as long as forecastSwitch is
            // 1.
            layout_live_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击观看直播
                    if (1==Config.forecastSwitch){
                        Intent intent=new Intent();
                        // Unlike the row tap, only null maps to "" here, so an empty list is sent
                        // as the text "[]".
                        if (bean.getLiveUrl()==null){
                            intent.putExtra("liveUrl","");
                        }else{
                            intent.putExtra("liveUrl",JSON.toJSON(bean.getLiveUrl())+"");
                        }

                        intent.putExtra("teamA",bean.getTeamA().getName());
                        intent.putExtra("teamB",bean.getTeamB().getName());
                        intent.putExtra("teamAIcon",bean.getTeamA().getIcon());
                        intent.putExtra("teamBIcon",bean.getTeamB().getIcon());
                        intent.putExtra("gameId",bean.getGameId());
                        intent.putExtra("teamAId",bean.getTeamA().getId());
                        intent.putExtra("teamBId",bean.getTeamB().getId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(mContext, LiveActivity.class);
                        mContext.startActivity(intent);
                    }


                }
            });
        }
    }
    /**
     * clear Glide Caches
     */
    public static void clearMemoryCache(Context context) {
            //清理内存缓存  可以在UI主线程中进行
            System.gc();
            // Glide's clearMemory has to run on the main thread. The handler only guarantees that
            // if the adapter was built on the main thread.
            Glide.get(context).clearMemory();

    }
}
