/*
 * Renders one date's coin transactions, each row showing the source label, a signed amount, the
 * time, the resulting account balance and a status. setItem replaces the whole list and redraws
 * all rows. GoldAdapter creates one instance per date row and passes it that date's list.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.bean.GoldBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class GoldListAdapter extends RecyclerView.Adapter {
    private List<GoldBean.Data.Gold> list;
    private Context mContext;
    public GoldListAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * The given list is copied, so the caller can change it afterwards without affecting the shown
     * rows; a null list throws in addAll.
     */
    public void setItem(List<GoldBean.Data.Gold> goldItem) {
        list.clear();
        list.addAll(goldItem);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_goldlist,parent,false);
        return new GoldListViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only returns GoldListViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GoldListViewHolder) holder).setData(holder,list.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (list.size()!=0){
            return list.size();
        }else {
            return  0;
        }
    }

    class GoldListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView type;//获得途径
        @BindView(R.id.money)
        TextView money;//获得金币
        @BindView(R.id.time)
        TextView time;//时间
        @BindView(R.id.text_user_money)
        TextView text_user_money;//账户金额
        @BindView(R.id.status)
        TextView status; //交易状态

        public GoldListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * name is expected as "direction;label". For example, "1;Bonus" with coinChange 5 shows
         * "Bonus" and "+ 5", and "2;..." shows "- 5". Any other direction leaves the money text
         * unchanged, which on a recycled row is the previous entry's value. A name without ";"
         * throws, and the row is then shown blank. Status otherwise always reads 成功.
         */
        public void setData(RecyclerView.ViewHolder holder, GoldBean.Data.Gold gold, int position) {
            try{
                type.setText(gold.getName().split(";")[1]);
                // The name is split again for each test; the part before ";" picks the sign, not
                // the label.
                if ("1".equals(gold.getName().split(";")[0])){
                    money.setText("+ "+gold.getCoinChange());
                }else if ("2".equals(gold.getName().split(";")[0])){
                    money.setText("- "+gold.getCoinChange());
                }
                time.setText(gold.getDate());
                text_user_money.setText(gold.getCoin());
                status.setText("成功");
            }catch (Exception e){
                e.printStackTrace();
                type.setText("");
                money.setText("");
                time.setText("");
                text_user_money.setText("");
                status.setText("");
            }
        }
    }
}
