/*
 * Lists payment channels on a recharge screen. Each row shows the channel name, an icon loaded
 * with Glide from the channel's icon value, and a badge when the channel is flagged as an
 * activity. Tapping a row opens one of two activities depending on the channel's quota flag. The
 * channel name, id, pay limit and descriptions are passed along as intent extras. setItem replaces
 * the whole list, and rows read only the channel they are bound to.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.DeRechargeActivity;
import com.obrozo.newbet.activity.RechargePaytypeActivity;
import com.obrozo.newbet.bean.ReachargeBean;
import com.obrozo.newbet.interfaces.RechargeLister;

import java.util.ArrayList;
import java.util.List;

public class RechargeItemAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ReachargeBean.Info.PayChannel> payChannel;
    private String withdrawLimit;
    private int aliSwitch;
    private int wxSwitch;
    private int unionSwitch;
    private String aliPayLimit;
    private String unionPayLimit;
    private String weiXinPayLimit;

    private RechargeLister rechargeLister;
    int mArray[] = {R.drawable.icon_wxpay, R.drawable.icon_alipay, R.drawable.icon_union};

    public RechargeItemAdapter(Context ctx) {
        mContext = ctx;
        payChannel = new ArrayList<>();
    }

    /**
     * Clears and copies the given channels, then rebinds every row. A null list throws after the
     * old channels were removed.
     */
    public void setItem(List<ReachargeBean.Info.PayChannel> items) {
        payChannel.clear();
        payChannel.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge_item, parent, false);
        return new RechargeItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RechargeItemViewHolder) holder).setData(holder, payChannel.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Returns the size in both branches, so an empty list gives 0.
        if (payChannel.size() != 0) {
            return payChannel.size();
        } else {
            return 0;
        }
    }

    class RechargeItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.icon_pay)
        ImageView icon_pay;
        @BindView(R.id.text_pay_name)
        TextView text_pay_name;
        @BindView(R.id.layout_recharge)
        LinearLayout layout_recharge;
        @BindView(R.id.icon_recharge_activivty)
        ImageView icon_recharge_activivty;

        public RechargeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, ReachargeBean.Info.PayChannel data, int position) {
            // Only the value 1 shows the badge. Both 0 and any other value hide it, and every
            // branch sets visibility, so a recycled row never keeps an old badge state.
            if (data.getIsActivity() == 0) {
                icon_recharge_activivty.setVisibility(View.GONE);
            } else if (1 == data.getIsActivity()) {
                icon_recharge_activivty.setVisibility(View.VISIBLE);
            } else {
                icon_recharge_activivty.setVisibility(View.GONE);
            }
            text_pay_name.setText(data.getName());
            // Glide ties the load to mContext, and into() replaces whatever image the recycled
            // view showed before.
            Glide.with(mContext).load(data.getIcon()).into(icon_pay);
            // A new listener is set on each bind and replaces the old one. The channel captured
            // here is the one for the current position, so a recycled row opens the right channel.
            layout_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An isQuota of 0 opens RechargePaytypeActivity, and 1 opens
                    // DeRechargeActivity with the quota description added. Any other value makes
                    // the tap do nothing.
                    if (data.getIsQuota() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("itemName", data.getName());
                        // The numeric id is sent as a String, so the receiving screen must read
                        // this extra as a string.
                        intent.putExtra("payType", String.valueOf(data.getId()));
                        intent.putExtra("xzMoney", data.getPayLimit());
                        // In this branch the memo is always the activity description, even when
                        // isActivity is 0.
                        intent.putExtra("memo", data.getActivityDesc());
                        intent.setClass(mContext, RechargePaytypeActivity.class);
                        mContext.startActivity(intent);
                    } else if (1 == data.getIsQuota()) {
                        Intent intent = new Intent();
                        intent.putExtra("itemName", data.getName());
                        intent.putExtra("payType", String.valueOf(data.getId()));
                        intent.putExtra("xzMoney", data.getPayLimit());
                        intent.putExtra("recharge", data.getQuotaDesc());
                        // Only isActivity 0 clears the memo. A value such as 2 hides the badge but
                        // still passes the activity description here.
                        if (data.getIsActivity()==0){
                            intent.putExtra("memo", "");
                        }else{
                            intent.putExtra("memo", data.getActivityDesc());
                        }
                        intent.setClass(mContext, DeRechargeActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
