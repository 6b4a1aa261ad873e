/*
 * Lists bet summaries grouped by date. Each row shows a SumOrderBean.Data's date above a nested
 * LRecyclerView of that date's entries. setItem and setNull replace the outer list. Every bind
 * builds a fresh NewBetSumAdapter for the row, sets up the nested list and fills it from the
 * group's list.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.SumOrderBean;

import java.util.ArrayList;
import java.util.List;

public class UserBetListDateAdapter extends RecyclerView.Adapter {
    /**
     * Changed only by setItem and setNull, each followed by a full redraw.
     */
    private List<SumOrderBean.Data> oddBetList;
    private   Context               mContext;

    public UserBetListDateAdapter(Context mContext) {
        this.mContext = mContext;
        oddBetList = new ArrayList<>();
    }

    /**
     * Clears and then copies the groups. A null argument throws in addAll after the old groups are
     * gone.
     */
    public void setItem(List<SumOrderBean.Data> dataList) {
        this.oddBetList.clear();
        this.oddBetList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the groups, so getItemCount becomes 0 and every row is removed.
     */
    public void setNull() {
        this.oddBetList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user_bet_list_date, viewGroup, false);
        return new UserBetListDateViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates UserBetListDateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ((UserBetListDateViewHolder) viewHolder).setData(viewHolder, oddBetList.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (oddBetList.size() != 0) {
            return oddBetList.size();
        }
        return 0;
    }

    class UserBetListDateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lr1)
        LRecyclerView  lr1;
        @BindView(R.id.date)
        TextView       date;
        /**
         * Replaced on every bind, so it always belongs to the group the row currently shows.
         */
        private NewBetSumAdapter newBetSumAdapter;//下注记录

        public UserBetListDateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final RecyclerView.ViewHolder viewHolder, final SumOrderBean.Data dataBean, final int i) {
            date.setText(dataBean.getDate());
            initAdapter(dataBean);
        }

        /**
         * A new inner adapter per bind means no entries from the row's previous group carry over.
         */
        private void initAdapter(SumOrderBean.Data dataBean) {
            newBetSumAdapter = new NewBetSumAdapter(mContext);
            // the inner list does not scroll on its own; the outer list scrolls it
            LinearLayoutManager mgr = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            lr1.setLayoutManager(mgr);
            // lr1 receives an LRecyclerViewAdapter wrapper around newBetSumAdapter, not the inner
            // adapter itself.
            lr1.setAdapter(new LRecyclerViewAdapter(newBetSumAdapter));
            lr1.setNestedScrollingEnabled(false);
            // Refresh and load-more are off, so the nested list shows only the given entries,
            // without pull or paging gestures.
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);

            // The group's entries reach the nested list only here, after the layout manager and
            // wrapper are in place.
            newBetSumAdapter.setItem(dataBean.getList());
        }
    }
}
