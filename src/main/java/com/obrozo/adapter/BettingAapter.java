/*
 * Lists placed bets, one row per bet, with payout and outcome styling. setItem replaces the list
 * and setMoreItem appends to it, and both redraw every row. onBindViewHolder passes each bet to
 * the holder's setData. setData fills the texts, then picks the background, status text and payout
 * colour from the bet's state and win status.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obrozo.bean.BetListBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class BettingAapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Adapter-owned list that both setters copy into, so the caller's list is never held.
     */
    private List<BetListBean.Data.BetData> betList;


    public BettingAapter(Context context) {
        this.mContext = context;
        betList = new ArrayList<>();
    }

    public void setItem(List<BetListBean.Data.BetData> betList) {
        this.betList.clear();
        // Logs the incoming list as JSON at error level before it is copied.
        Log.e("获取当前的数据", "获取当前的数据" + JSON.toJSON(betList));
        this.betList.addAll(betList);
        notifyDataSetChanged();
    }

    /**
     * Appends more bets after the existing rows. The whole list is still redrawn, not just the new
     * range.
     */
    public void setMoreItem(List<BetListBean.Data.BetData> betList) {
        this.betList.addAll(betList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_betting, parent, false);
        return new BettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BettingViewHolder) holder).setData(holder, betList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (betList.size() != 0) {
            return betList.size();
        } else {
            return 0;
        }
    }


    class BettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_betting)
        RelativeLayout layout_bg_betting;
        @BindView(R.id.bet_title)
        TextView bet_title;
        @BindView(R.id.bet_odds)
        TextView bet_odds;
        @BindView(R.id.bet_team)
        TextView bet_team;
        @BindView(R.id.bet_time)
        TextView bet_time;
        @BindView(R.id.bet_money)
        TextView bet_money;
        @BindView(R.id.win_money)
        TextView win_money;
        @BindView(R.id.betting_status)
        TextView betting_status;

        /**
         * Status text and payout colours as inflated from the layout. They are saved so a pending
         * bet can restore them after the view has shown a win or a loss.
         */
        private CharSequence defaultStatus;
        private ColorStateList defaultWinColor;

        public BettingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStatus = betting_status.getText();
            defaultWinColor = win_money.getTextColors();

        }

        /**
         * holder and position are unused; all text comes from bet.
         */
        public void setData(RecyclerView.ViewHolder holder, BetListBean.Data.BetData bet, int position) {
            bet_title.setText(bet.getBetTitel());
            // Builds text such as "X @ 1.85" from the bet's name and odds.
            bet_odds.setText(bet.getBetName() + " @ " + bet.getBetOdds());
            bet_team.setText(bet.getTeamNameA() + " VS " + bet.getTeamNameB());
            bet_time.setText(bet.getBetDate());
            bet_money.setText(bet.getBetDiamond());
            if (1 == bet.getState()) {
                // Pending bet: show the potential payout
                layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.betting_bg));
                betting_status.setText(defaultStatus);
                win_money.setTextColor(defaultWinColor);
                // The potential payout is stake times odds, both parsed as floats. A stake of 2 at
                // odds of 1.5 shows 3.0.
                win_money.setText(String.valueOf(Float.valueOf(bet.getBetDiamond()) * Float.valueOf(bet.getBetOdds())));
            } else if (2 == bet.getState()) {
                if (0 == bet.getWinStatus()) {
                    layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.bg_lose));
                    betting_status.setText("输");
                    win_money.setTextColor(mContext.getResources().getColor(R.color.lose));
                    win_money.setText(bet.getBetDiamond());
                }else if(1==bet.getWinStatus()){
                    layout_bg_betting.setBackground(mContext.getResources().getDrawable(R.drawable.bg_win));
                    win_money.setText(bet.getWinDiamond());
                    win_money.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
                    betting_status.setText("赢");
                }
            }
        }
    }
}
