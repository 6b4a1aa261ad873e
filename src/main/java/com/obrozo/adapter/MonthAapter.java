/*
 * Shows one row per month, each with a formatted date label and its own nested list of matches.
 * Two lists are kept in step by position: one holds the month strings and the other holds each
 * month's matches. The three setters prepend to, append to or replace both lists together, then
 * redraw everything. Each view holder owns one MatchAdapter and hands it the matches for the month
 * it is bound to.
 */
package com.obrozo.adapter;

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
import com.obrozo.bean.MatchInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月份分组的比赛列表
 */

public class MonthAapter extends RecyclerView.Adapter {
    /**
     * Entry i holds the matches shown under monthList entry i. Both lists must stay the same
     * length, because getItemCount counts only monthList.
     */
    private List<List<MatchInfoBean.Match>> matchList;
    private List<String> monthList;
    private Context mContext;
    public MonthAapter(Context context) {
        this.mContext = context;
        matchList = new ArrayList<>();
        monthList = new ArrayList<>();
    }
    /**
     * addAll at index 0 keeps the new months in their given order ahead of the old ones. For
     * example, existing [B, C] plus [A] gives [A, B, C].
     */
    public void setTopItem(List<List<MatchInfoBean.Match>> monthMatches ,List<String> months) {
        matchList.addAll(0,monthMatches);
        monthList.addAll(0,months);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end of both lists, for loading further months after the ones already shown.
     */
    public void setMoreItem(List<List<MatchInfoBean.Match>> monthMatches,List<String> months) {
        matchList.addAll(monthMatches);
        monthList.addAll(months);
        notifyDataSetChanged();
    }
    /**
     * Drops every current month and match list before adding the new ones, so earlier data never
     * mixes in.
     */
    public void setItem(List<List<MatchInfoBean.Match>> monthMatches,List<String> months) {
        matchList.clear();
        monthList.clear();
        matchList.addAll(monthMatches);
        monthList.addAll(months);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_month, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MonthViewHolder) holder).setData(holder, monthList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (monthList.size() != 0) {
            return monthList.size();
        } else {
            return 0;
        }
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.data)
        LRecyclerView data;
        @BindView(R.id.text_date)
        TextView text_date;
        private MatchAdapter matchAdapter;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Created once per holder and reused each time the holder is rebound to another month.
            matchAdapter = new MatchAdapter(mContext);
        }

        public void setData(RecyclerView.ViewHolder holder, String item, int position) {
            text_date.setText(AppTools.getTime1(item));
            initAdapter(position);
        }
        private void initAdapter(int position){
            // On every bind, a fresh layout manager and wrapper adapter are set. Pull-to-refresh
            // and load-more are turned off so the inner list only displays rows, and nested
            // scrolling is off so the outer list does the scrolling.
            data.setLayoutManager(new LinearLayoutManager(mContext));
            data.setAdapter(new LRecyclerViewAdapter(matchAdapter));
            data.setNestedScrollingEnabled(false);
            data.setPullRefreshEnabled(false);
            data.setLoadMoreEnabled(false);
            // Indexes matchList by the outer position. It throws IndexOutOfBoundsException if
            // matchList is shorter than monthList.
            matchAdapter.setItem(matchList.get(position));
        }
    }
}
