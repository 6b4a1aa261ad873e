/*
 * Shows a user's exchange records in a RecyclerView. setItem replaces the records and setMoreItem
 * appends a further batch, and both redraw every row. onCreateViewHolder inflates
 * adapter_usercounvert into a UserCounvertViewHolder, and onBindViewHolder passes the record at a
 * position to its setData. setData maps the state code to a status label and color, and hides the
 * name, phone and address lines that are empty.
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

import com.obrozo.bean.ExchangeBean;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换列表
 */
public class ExchangeListAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list; the setters copy elements in rather than keep the caller's list.
     */
    private List<ExchangeBean.Data> data;
    private Context mContext;

    public ExchangeListAdapter(Context context) {
        this.mContext = context;
        this.data = new ArrayList<>();
    }

    public void setItem(List<ExchangeBean.Data> item) {
        data.clear();
        data.addAll(item);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end without clearing, e.g. 10 rows plus a batch of 10 gives 20.
     * notifyDataSetChanged rebinds all rows, not just the new ones.
     */
    public void setMoreItem(List<ExchangeBean.Data> item) {
        data.addAll(item);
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
        if (data.size() != 0) {
            return data.size();
        }
        return 0;
    }

    class UserCounvertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_shop_name)
        TextView text_shop_name;//商品名
        @BindView(R.id.status)
        TextView status;//状态
        @BindView(R.id.text_time)
        TextView text_time;//时间
        @BindView(R.id.text_coin)
        TextView text_coin;//红币消费
        @BindView(R.id.text_name)
        TextView text_name;//兑换人姓名
        @BindView(R.id.text_phone)
        TextView text_phone;//兑换入手机号
        @BindView(R.id.text_address)
        TextView text_address;//兑换入地址

        public UserCounvertViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, final ExchangeBean.Data data, int i) {
            // State "0" shows as being processed in the loading color and "1" as processed in red;
            // any other value leaves the status view as it was.
            if ("0".equals(data.getState())) {
                status.setText("正在处理");
                status.setTextColor(mContext.getResources().getColor(R.color.loading));
            } else if ("1".equals(data.getState())) {
                status.setText("已处理");
                status.setTextColor(mContext.getResources().getColor(R.color.select_red_text));//红色
            }
            text_shop_name.setText(data.getShopName());
            text_time.setText(data.getDate());
            // Appending an empty string turns the coin value into text, e.g. 300 becomes "300".
            text_coin.setText(data.getCoin() + "");
            // Each optional line is set VISIBLE again when it has text, because a recycled holder
            // may still carry GONE from an earlier record. GONE also removes the line's space from
            // the row.
            if (Tools.notEmpty(data.getName())) {
                text_name.setText(data.getName());
                text_name.setVisibility(View.VISIBLE);
            } else {
                text_name.setVisibility(View.GONE);
            }
            if (Tools.notEmpty(data.getMobile())) {
                text_phone.setText(data.getMobile());
                text_phone.setVisibility(View.VISIBLE);
            } else {
                text_phone.setVisibility(View.GONE);
            }
            if (Tools.notEmpty(data.getAddress())) {
                text_address.setText(data.getAddress());
                text_address.setVisibility(View.VISIBLE);
            } else {
                text_address.setVisibility(View.GONE);
            }
        }
    }
}
