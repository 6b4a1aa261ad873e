/*
 * Lists coin history grouped by date. Each outer row shows a date and holds its own nested
 * LRecyclerView, whose GoldListAdapter renders that date's transactions. setItem replaces the
 * groups and redraws every row, and binding a row rebuilds the nested adapter and feeds it that
 * group's list.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.bean.GoldBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class GoldAdapter extends RecyclerView.Adapter {
    private List<GoldBean.Data> goldBeanList;
    private Context mContext;

    public GoldAdapter(Context mContext) {
        this.mContext = mContext;
        goldBeanList = new ArrayList<>();
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list show
     * only after setItem is called again.
     */
    public void setItem(List<GoldBean.Data> items) {
        goldBeanList.clear();
        goldBeanList.addAll(items);
        Log.e("传过来的数据","传过来的数据"+JSON.toJSON(goldBeanList));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gold, parent, false);
        Log.e("创始","创始"+JSON.toJSON(goldBeanList));
        return new GoldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.e("绑定数据","绑定数据"+JSON.toJSON(goldBeanList));
        ((GoldViewHolder) holder).setData(holder, goldBeanList.get(position), position);
    }

    @Override
    public int getItemCount() {
        Log.e("拉取长度","拉取长度"+goldBeanList.size());
        if (goldBeanList.size() != 0) {
            return goldBeanList.size();
        } else {
            return 0;
        }
    }

    class GoldViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.lr1)
        LRecyclerView lr1;
        private GoldListAdapter goldListAdapter;
        public GoldViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, GoldBean.Data data, int position) {
            // A new GoldListAdapter and LRecyclerViewAdapter wrapper are built on every bind, so a
            // reused row never keeps the previous date's transactions; setItem must follow
            // initAdapter because goldListAdapter is null until then.
            initAdapter();
            Log.e("金币","金币"+JSON.toJSON(data));
            date.setText(data.getDate());
            goldListAdapter.setItem(data.getList());
        }

        private void initAdapter() {
            goldListAdapter = new GoldListAdapter(mContext);
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(goldListAdapter));
            // With nested scrolling, pull refresh and load more turned off, the inner list moves
            // with the outer one and shows only the rows it is given.
            lr1.setNestedScrollingEnabled(false);
            //关闭下拉刷新
            lr1.setPullRefreshEnabled(false);
            //关闭上拉加载更多
            lr1.setLoadMoreEnabled(false);
        }
    }
}
