/*
 * Shows the strings in the static Config.betItem list as tappable rows. Each click is routed to a
 * static BetInfoActivity method. The row at position 5 hides its add label, and tapping it passes
 * the integer part of Config.tz_info to setAllTzBet. Every other row passes its own position to
 * addItemMoney.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.BetInfoActivity;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;

public class BetItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    public BetItemAdapter(Context context) {
        this.mContext = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_item,parent,false);
        return new BetItemView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BetItemView)holder).setData(holder, Config.betItem.get(position),position);
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared static list each time, so any change to Config.betItem
        // needs a notify call on this adapter to keep the rows in step.
        return Config.betItem.size();
    }

    class BetItemView extends RecyclerView.ViewHolder{
        @BindView(R.id.bet_item)
        LinearLayout layout_bet_item;
        @BindView(R.id.text_item)
        TextView text_item;
        @BindView(R.id.add)
        TextView add;
        public BetItemView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void setData(RecyclerView.ViewHolder holder,final String data,final int position){
            // The visibility is set in both branches, so a recycled row never keeps the hidden
            // state from position 5.
            if (position==5){
                add.setVisibility(View.GONE);
            }else{
                add.setVisibility(View.VISIBLE);
            }
            text_item.setText(data);
            layout_bet_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position==5){
                        // TZ
                        Log.e("获取T钻","获取T钻"+Config.tz_info.split("\\.")[0]);
                        BetInfoActivity.setAllTzBet(Config.tz_info.split("\\.")[0]);
                    }else{
                        // position is the value captured at bind time, not a fresh adapter
                        // position. This holds only while Config.betItem is not changed without
                        // rebinding.
                        BetInfoActivity.addItemMoney(position);
                    }

                }
            });
        }
    }
}
