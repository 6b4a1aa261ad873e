/*
 * Lists transaction records from UserCounvertBean.Data, one row each with order id, result, type,
 * amount and time. setItem replaces the whole list, and setMoreItem appends to it so later pages
 * can add rows; both redraw every row. Binding a row passes the record at that position to
 * UserCounvertViewHolder.setData, which turns the numeric result into a label and text color.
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

import com.obrozo.bean.UserCounvertBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 *
 */
public class UserCounvertAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<UserCounvertBean.Data> data;


    public UserCounvertAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    /**
     * Use it for the first page or a refresh; it clears the old rows before copying in the new
     * ones.
     */
    public void setItem(List<UserCounvertBean.Data> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so calling it twice with the same list shows those records twice.
     */
    public void setMoreItem(List<UserCounvertBean.Data> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_usercounvert, viewGroup, false);
        return new UserCounvertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((UserCounvertViewHolder) viewHolder).setData(viewHolder, data.get(i), i);

    }

    @Override
    public int getItemCount() {
        int count;
        if (data.size() != 0) {
            count = data.size();
        } else {
            count = 0;
        }
        return count;
    }

    class UserCounvertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_id)
        TextView order_id;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.time)
        TextView time;

        public UserCounvertViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets every field of the row again on each bind, because RecyclerView reuses rows.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, UserCounvertBean.Data uc, int position) {
            order_id.setText(uc.getTransactionId());

            //交易结果 1.成功 2.失败 3.等待交易
            if (1 == uc.getResult()) {
                status.setText("交易成功");
                status.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
            } else if (2 == uc.getResult()) {
                status.setText("交易失败");
                status.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
            } else if (3 == uc.getResult()) {
                status.setText("等待交易");
                status.setTextColor(mContext.getResources().getColor(R.color.loading));
            }
            money.setText(uc.getMoney());
            time.setText(uc.getDate());
            type.setText(uc.getType());


        }
    }


}
