/*
 * Shows selectable recharge amount tiles. Each tile displays its item's name and is drawn selected
 * or unselected according to the item's select string. Selection state lives in the RechargeDean
 * items, not in the adapter. A tap only reports the item's id and name to the RechargeItemOnclick
 * callback. A tile's look changes only when a new list is supplied through item.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.RechargeDean;
import com.obrozo.newbet.interfaces.RechargeItemOnclick;

import java.util.ArrayList;
import java.util.List;

public class RechargeItemsAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private List<RechargeDean> rechargeDeans;
    private RechargeItemOnclick rechargeItemOnclick;

    public RechargeItemsAdapter(Context ctx, RechargeItemOnclick rechargeItemOnclick) {
        mContext = ctx;
        this.rechargeItemOnclick = rechargeItemOnclick;
        rechargeDeans = new ArrayList<>();
    }

    /**
     * Replaces the tiles with a copy of the given list and rebinds them all. A caller that changes
     * a selection must pass the updated list here. A null list throws after the old tiles were
     * cleared.
     */
    public void item(List<RechargeDean> list) {
        rechargeDeans.clear();
        rechargeDeans.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge_items, parent, false);
        return new RechargeItemViewHolders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RechargeItemViewHolders) holder).setData(holder, rechargeDeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The size is returned either way, so an empty list yields 0.
        if (rechargeDeans.size() != 0) {
            return rechargeDeans.size();
        } else {
            return 0;
        }
    }


    class RechargeItemViewHolders extends RecyclerView.ViewHolder {


        @BindView(R.id.text_money)
        TextView text_money;
        @BindView(R.id.layout_bg)
        RelativeLayout layout_bg;
        @BindView(R.id.text_yuan)
        TextView text_yuan;

        public RechargeItemViewHolders(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, RechargeDean rechargeDean, int position) {
            text_money.setText(rechargeDean.getName());

            // A select of "0" draws the unselected background and text color, and "1" draws the
            // selected ones. Null or any other value matches neither branch and leaves the colors
            // as they were, which on a recycled holder is the previous tile's look.
            String select = rechargeDean.getSelect();

            if ("0".equals(select)) {
                layout_bg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_unselect_recharge_bg));
                text_money.setTextColor(mContext.getResources().getColor(R.color.text_color));
                text_yuan.setTextColor(mContext.getResources().getColor(R.color.text_color));
            } else if ("1".equals(select)) {
                layout_bg.setBackground(mContext.getResources().getDrawable(R.drawable.icon_select_recharge_bg));
                text_money.setTextColor(mContext.getResources().getColor(R.color.money));
                text_yuan.setTextColor(mContext.getResources().getColor(R.color.money));
            }

            // The listener is replaced on each bind. It captures this tile's item, so a tap
            // reports the current id and name and changes nothing visually on its own.
            layout_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    rechargeItemOnclick.onClick(rechargeDean.getId(), rechargeDean.getName());
                }
            });
        }


    }

}
