/*
 * Inflates the same adapter_withdrawmoney row layout as WithDrawAdapter and binds its five text
 * views through ButterKnife, but holds no data. getItemCount returns 0, so RecyclerView has no
 * position to create or bind a row for, and onBindViewHolder writes nothing into the views.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;

public class WithDrawMoneyAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public WithDrawMoneyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_withdrawmoney,parent,false);
        return new WithDrawMoneyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
    class WithDrawMoneyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_money)
        TextView text_money;
        @BindView(R.id.text_order)
        TextView text_order;
        @BindView(R.id.text_dates)
        TextView text_dates;
        @BindView(R.id.text_result)
        TextView text_result;
        /**
         * Binding fills the five fields from the row view and throws if any of the ids is missing.
         */
        public WithDrawMoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
