/*
 * Shows transaction records grouped by date. Each outer row prints a date and holds a nested
 * LRecyclerView that lists that date's entries through a TransactionListAdapter. setItem and
 * setNull replace the outer list. Binding a row re-attaches the nested list and then fills its
 * inner adapter with the group's entries.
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
import com.obrozo.newbet.bean.TransactionBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter {
    private List<TransactionBean.InfoBean> list;
    private   Context                      mContext;

    public TransactionAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * Clears and then copies in the groups, then redraws. A null argument throws in addAll after
     * the clear.
     */
    public void setItem(List<TransactionBean.InfoBean> infoList) {
        this.list.clear();
        this.list.addAll(infoList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list, so getItemCount returns 0 and every row is removed.
     */
    public void setNull() {
        this.list.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_transation, viewGroup, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ((TransactionViewHolder) viewHolder).setData(viewHolder, list.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView      date;
        @BindView(R.id.lr1)
        LRecyclerView lr1;

        /**
         * Created once per holder, so a recycled row keeps the same inner adapter and only its
         * contents change.
         */
        private TransactionListAdapter transactionListAdapter;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            transactionListAdapter = new TransactionListAdapter(mContext);
        }

        /**
         * Writes the date, then rebuilds the nested list setup, then loads this group's entries
         * into the holder's inner adapter.
         */
        public void setData(final RecyclerView.ViewHolder viewHolder, final TransactionBean.InfoBean bean, final int i) {
            date.setText(bean.getDate());

            initAdapter();

            transactionListAdapter.Item(bean.getList());
        }


        /**
         * Runs on every bind. It gives lr1 a new layout manager and a new LRecyclerViewAdapter
         * wrapper around the same inner adapter.
         */
        private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(transactionListAdapter));
            // Nested scrolling, pull-to-refresh and load-more are turned off, so the nested list
            // only shows the given entries.
            lr1.setNestedScrollingEnabled(false);
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
        }

    }
}
