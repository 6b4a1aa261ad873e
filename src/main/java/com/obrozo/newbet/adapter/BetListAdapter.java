/*
 * Lists a user's bets as rows, each with its own nested list of detail entries, and opens
 * BetListInfoActivity for the tapped bet. setItem swaps in a new list and rebinds everything.
 * Every view holder creates one BetListInfoadapter at construction and shows it through lr1. Each
 * bind then fills the row's text, loads the game icon with Glide and hands the bet's detail list
 * to that nested adapter.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.obrozo.newbet.bean.OddsBetListBean;

import java.util.ArrayList;
import java.util.List;

public class BetListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the rows shown; it is filled only through setItem and stays empty until then.
     */
    private List<OddsBetListBean.OddBet.Bet> oddBetList;

    public BetListAdapter(Context context){
        this.context = context;
        oddBetList = new ArrayList<>();

    }

    /**
     * Copies the elements of the given list, so the adapter keeps its own list; passing an empty
     * list clears all rows.
     */
    public void setItem(List<OddsBetListBean.OddBet.Bet> bet){
        oddBetList.clear();;
        oddBetList.addAll(bet);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_bet_info,viewGroup,false);
        return new BetListViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ((BetListViewHolder) holder).setData(holder,oddBetList.get(i),i);
    }

    @Override
    public int getItemCount() {

        if (oddBetList.size()!=0){
            return oddBetList.size();
        }else {
            return 0;
        }

    }

     class BetListViewHolder extends RecyclerView.ViewHolder{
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

         /**
          * One nested adapter per holder, kept for the holder's life; a recycled holder reuses it
          * and only its items change.
          */
         private BetListInfoadapter betListInfoadapter;

        public BetListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            betListInfoadapter = new BetListInfoadapter(context);
            initAdapter();
        }

         /**
          * Wraps the nested adapter in LRecyclerViewAdapter and turns off pull-to-refresh and
          * load-more, so lr1 acts as a plain static list of the bet's details.
          */
         private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(context));
            lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
            lr1.setNestedScrollingEnabled(true);
         }

         public void setData(RecyclerView.ViewHolder holder, OddsBetListBean.OddBet.Bet oddBet, int position) {
             //状态（1-未结算，否则已结算）
            if (1==oddBet.getState()){

                text_bet.setText(context.getResources().getString(R.string.text_wjs));
                text_yl.setText(context.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(oddBet.getWinMoney());
            }else {
                text_bet.setText(context.getResources().getString(R.string.text_yjss));
                if ("0.00".equals(oddBet.getWinMoney())){
                    text_yl.setText(context.getResources().getString(R.string.text_yl));
                    text_win_balance.setText(oddBet.getWinMoney());
                    text_win_balance.setTextColor(context.getResources().getColor(R.color.text_bule));
                }else {
                    text_yl.setText(context.getResources().getString(R.string.text_yl));
                    text_win_balance.setText(oddBet.getWinMoney());
                    text_win_balance.setTextColor(context.getResources().getColor(R.color.text_bule));
                }
            }


             // Glide loads whatever getIcon() returns into icon_game asynchronously, replacing any
             // earlier request on this view when the row is rebound.
             Glide.with(context).load(oddBet.getIcon()).into(icon_game);
             text_game_name.setText(oddBet.getName());
             text_bet_status.setText(oddBet.getPlayType());
             text_balance.setText(oddBet.getMoney());
             text_order.setText(oddBet.getTransactionId());
             date.setText(oddBet.getDate());
             // Replaces the nested list with this bet's details on every bind, so a recycled row
             // does not keep the previous bet's entries.
             betListInfoadapter.setItem(oddBet.getDetail());
            layout_bet_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, BetListInfoActivity.class);
                    // The id is sent as a String extra under "id", converted by the string
                    // concatenation, so the receiving screen has to read it with a String getter.
                    intent.putExtra("id",""+oddBet.getId());
                    context.startActivity(intent);
                }
            });
         }
     }
}
