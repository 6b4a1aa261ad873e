/*
 * Lists withdrawal records, one row per AgentBean.Agent.Withdraw. setItem replaces the contents
 * and setNull empties them, and both redraw every row. onBindViewHolder passes the record at the
 * position to the holder's setData, which writes the date with its weekday, the amount, the
 * transaction id, the full date and the result into the bound text views.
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
import com.obrozo.newbet.bean.AgentBean;
import com.obrozo.newbet.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class WithDrawAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Adapter's own list. It is never null and starts empty, so the adapter shows no rows until
     * setItem is called.
     */
    private List<AgentBean.Agent.Withdraw> withdrawList;

    public WithDrawAdapter(Context mContext) {
        this.mContext = mContext;
        withdrawList=new ArrayList<>();
    }
    /**
     * Copies the given items, so the adapter does not keep the caller's list.
     */
    public void setItem(List<AgentBean.Agent.Withdraw> list){
        withdrawList.clear();
        withdrawList.addAll(list);
        notifyDataSetChanged();
    }
    public void setNull(){
        withdrawList.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_withdrawmoney,parent,false);
        return new WithDrawViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((WithDrawViewHolder)holder).setData(holder,withdrawList.get(position),position);
    }

    @Override
    public int getItemCount() {
        if (withdrawList.size() != 0) {
            return withdrawList.size();
        } else {
            return 0;
        }
    }

    class WithDrawViewHolder extends RecyclerView.ViewHolder{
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
        public WithDrawViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(RecyclerView.ViewHolder holder,AgentBean.Agent.Withdraw withdraw,int position){
            // Shows the text before the first space of the date, then two spaces, then the weekday
            // from AppTools.dateToWeek. A value with no space appears whole before the weekday.
            text_date.setText(withdraw.getDate().split(" ")[0]+"  "+ AppTools.dateToWeek(withdraw.getDate()));
            // Puts a minus sign in front of the amount, so "100" shows as "-100".
            text_money.setText("-"+withdraw.getMoney());
            text_order.setText(withdraw.getTransactionId());
            // The full date string, including any time part that text_date leaves out.
            text_dates.setText(withdraw.getDate());
            text_result.setText(withdraw.getResult());
        }
    }
}
