/*
 * Lists bet records from BetResultBean as adapter_bet_info rows, each row with a nested list of
 * the record's detail entries. setItem copies records into the adapter's own list and redraws.
 * Each holder binds its views, saves the layout's win-amount colours and creates a DTTeamAdapter
 * shown in lr1 through an LRecyclerViewAdapter wrapper. setData fills the row according to the
 * record's state, hands the details to the nested adapter, and sets layout_bet_list to open
 * BetListInfoActivity with the record id.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.BetListInfoActivity;
import com.obrozo.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

//注单
public class BetPassSucAdapter extends RecyclerView.Adapter {

    public Context mContext;
    /**
     * Owned by the adapter. setItem fills it by copying rather than keeping the caller's list.
     */
    public List<BetResultBean.BetReasult> betBeanList;

    public BetPassSucAdapter(Context mContext) {
        this.mContext = mContext;
        betBeanList = new ArrayList<>();
    }


    public void setItem(List<BetResultBean.BetReasult> betResultBean) {
        betBeanList.clear();
        betBeanList.addAll(betResultBean);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_info, viewGroup, false);

        return new BetPassSucViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BetPassSucViewHolder) viewHolder).setData(viewHolder, betBeanList.get(i), i);


    }

    @Override
    public int getItemCount() {
        // Returns the list size in both branches, so an empty list gives 0 rows.
        return betBeanList.size() != 0 ? betBeanList.size() : 0;
    }


    /**
     * Each holder keeps one nested DTTeamAdapter for its lifetime, so a recycled row reuses the
     * same nested adapter with the new record's details.
     */
    class BetPassSucViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.text_bet_status)
        TextView text_bet_status;
        @BindView(R.id.text_bet)
        TextView text_bet;
        @BindView(R.id.text_yl)
        TextView text_yl;
        @BindView(R.id.text_win_balance)
        TextView text_win_balance;
        @BindView(R.id.text_balance)
        TextView text_balance;
        @BindView(R.id.text_order)
        TextView text_order;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.lr1)
        LRecyclerView lr1;
        @BindView(R.id.icon_game)
        ImageView icon_game;
        @BindView(R.id.text_game_name)
        TextView text_game_name;
        @BindView(R.id.layout_bet_list)
        LinearLayout layout_bet_list;
        @BindView(R.id.icon_status)
        ImageView icon_status;
        private DTTeamAdapter dtTeamAdapter;
        private ColorStateList defaultWinBalanceColors;

        public BetPassSucViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The colours are read right after binding, before any setData has changed them, so
            // later binds can restore them after a row showed state 2.
            defaultWinBalanceColors = text_win_balance.getTextColors();
            // mContext belongs to the outer adapter, which the inner holder can reach.
            dtTeamAdapter = new DTTeamAdapter(mContext);
            initAdapter();

        }

        /**
         * With pull-to-refresh and load-more off, lr1 shows only the entries that dtTeamAdapter
         * holds.
         */
        private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(dtTeamAdapter));
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
            lr1.setNestedScrollingEnabled(true);
        }

        public void setData(RecyclerView.ViewHolder holder, BetResultBean.BetReasult oddBet, int i) {
            // State 1 hides the result icon and shows the expected win; state 2 picks win or lose.
            // Other states clear text_bet, text_yl and text_win_balance and hide icon_status.
            if (1 == (oddBet.getState())) {
                text_bet.setText(mContext.getResources().getString(R.string.text_wjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(oddBet.getWinMoney());
                text_win_balance.setTextColor(defaultWinBalanceColors);
                icon_status.setVisibility(View.INVISIBLE);
            } else if (2 == (oddBet.getState())) {
                text_bet.setText(mContext.getResources().getString(R.string.text_yjss));
                icon_status.setVisibility(View.VISIBLE);
                // The amount text must equal "0.00" exactly to pick the lose drawable. For
                // example, "0" or "0.0" would pick win.
                if ("0.00".equals(oddBet.getWinMoney())) {
                    icon_status.setImageResource(R.drawable.icon_lose);
                } else {
                    icon_status.setImageResource(R.drawable.icon_win);
                }
                text_yl.setText(mContext.getResources().getString(R.string.text_yl));
                text_win_balance.setText(oddBet.getWinMoney());
                // Only state 2 sets this colour; other states restore the layout's colour.
                text_win_balance.setTextColor(mContext.getResources().getColor(R.color.text_bule));

            } else {
                text_bet.setText("");
                text_yl.setText("");
                text_win_balance.setText("");
                text_win_balance.setTextColor(defaultWinBalanceColors);
                icon_status.setVisibility(View.INVISIBLE);
            }
            // The fields from here on are filled for every state.
            Glide.with(mContext).load(oddBet.getIcon()).into(icon_game);
            text_game_name.setText(oddBet.getName());
            text_bet_status.setText(oddBet.getPlayType());
            text_balance.setText(oddBet.getMoney());
            text_order.setText(oddBet.getTransactionId());
            date.setText(oddBet.getDate());
            // Runs on every bind, so each bind installs a new LinearLayoutManager and a new
            // wrapper around the same dtTeamAdapter before the new details are passed in.
            initAdapter();
            dtTeamAdapter.setItem(oddBet.getDetail());


            // Each bind replaces the previous listener, so a recycled row opens the record it
            // currently shows. The anonymous listener captures this call's oddBet parameter.
            layout_bet_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BetListInfoActivity.class);
                    // Concatenating the id with an empty string makes it a String extra under the
                    // key "id".
                    intent.putExtra("id", "" + oddBet.getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
