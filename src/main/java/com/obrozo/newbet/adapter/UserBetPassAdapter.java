/*
 * Shows a list of bet results as rows, each row holding a nested list of that bet's details.
 * setList replaces the backing list and redraws. onCreateViewHolder inflates adapter_bet_info, and
 * the holder binds its views through ButterKnife. onBindViewHolder hands the item at the position
 * to the holder's setData, which fills the texts, loads the game icon with Glide and gives the
 * nested LRecyclerView a new BetListInfosadapter holding the item's details. Each holder reads
 * mContext from the enclosing adapter.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

public class UserBetPassAdapter extends RecyclerView.Adapter {

    public Context mContext;

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list. Later
     * changes to the caller's list are not shown until setList is called again, and
     * notifyDataSetChanged then redraws every row.
     */
    public void setList(List<BetResultBean.BetReasult> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Created empty in the constructor, so getItemCount is 0 until setList is called.
     */
    public List<BetResultBean.BetReasult> list;

    public UserBetPassAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_info, parent, false);
        return new UserBetPassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserBetPassViewHolder) holder).setData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches give list.size(), so an empty list yields 0.
        if (list.size() != 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    // 博彩信息
    class UserBetPassViewHolder extends RecyclerView.ViewHolder {
        /**
         * initAdapter replaces this on every setData, so it always shows the details of the row's
         * current item.
         */
        private BetListInfosadapter betListInfoadapter;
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

        /**
         * Colours of the win amount as set in the layout, restored for state 1.
         */
        private final ColorStateList winBalanceColors;

        public UserBetPassViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before setData has changed the colour, so it holds the
            // layout's own colours. When a recycled row goes from a non-1 state back to state 1,
            // these colours replace the text_bule colour instead of leaving it in place.
            winBalanceColors = text_win_balance.getTextColors();
        }

        /**
         * Builds a new inner adapter on each call and wraps it in an LRecyclerViewAdapter.
         * Pull-to-refresh and load-more are turned off, so the nested list only shows the details
         * it is given.
         */
        private void initAdapter() {
            betListInfoadapter = new BetListInfosadapter(mContext);
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(betListInfoadapter));
            lr1.setNestedScrollingEnabled(true);
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
        }

        public void setData(RecyclerView.ViewHolder holder, BetResultBean.BetReasult item, int position) {
            // Must run before the last line of this method, which puts the details into
            // betListInfoadapter.
            initAdapter();
            // State 1 uses the text_wjs and text_yjyl labels and the layout colour. Any other
            // state, for example 0 or 2, uses text_yjs and text_yl in text_bule. Each branch sets
            // both the text and the colour, so a recycled view keeps nothing from its previous
            // item.
            if (1 == item.getState()) {
                text_bet.setText(mContext.getResources().getString(R.string.text_wjs));
                text_yl.setText(mContext.getResources().getString(R.string.text_yjyl));
                text_win_balance.setText(item.getWinMoney());
                text_win_balance.setTextColor(winBalanceColors);
            } else {
                text_bet.setText(mContext.getResources().getString(R.string.text_yjs));
                if ("0.00".equals(item.getWinMoney())) {
                }
                text_yl.setText(mContext.getResources().getString(R.string.text_yl));
                text_win_balance.setText(item.getWinMoney());
                text_win_balance.setTextColor(mContext.getResources().getColor(R.color.text_bule));
            }
            // Glide loads the image at item.getIcon() into icon_game, with the load tied to
            // mContext.
            Glide.with(mContext).load(item.getIcon()).into(icon_game);
            text_game_name.setText(item.getName());
            text_bet_status.setText(item.getPlayType());
            text_balance.setText(item.getMoney());
            text_order.setText(item.getTransactionId());
            date.setText(item.getDate());
            betListInfoadapter.setItem(item.getDetail());
        }
    }
}
