/*
 * Lists the odds of one bet. Each row shows an odds name and value and is styled by whether the
 * odd has a colours value. Tapping a row stores that odd's id, value and name in the shared
 * Config.betList, then calls the static BetInfoActivity methods to update the bet button and
 * money. It then passes the row position to the optional click callback. setItem replaces the
 * whole list and redraws it.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.BetInfoActivity;
import com.obrozo.bean.BetInfoBean;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详细赔率
 */

public class OddAdapter extends RecyclerView.Adapter {
    private List<BetInfoBean.Data.Odds.Odd> oddList;
    private Context mContext;
    /**
     * May be null; a tap then still updates Config.betList and BetInfoActivity but notifies no one
     * else.
     */
    private ViewHolderItemOnClick viewHolderItemOnClick;

    public OddAdapter(Context context, ViewHolderItemOnClick viewHolderItemOnClick) {
        this.mContext = context;
        oddList = new ArrayList<>();
        this.viewHolderItemOnClick = viewHolderItemOnClick;
    }

    /**
     * Clears before adding, so the adapter shows only the new odds; an empty list leaves zero
     * rows.
     */
    public void setItem(List<BetInfoBean.Data.Odds.Odd> list) {
        oddList.clear();
        oddList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_odd, parent, false);
        return new OddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OddViewHolder) holder).setData(holder, oddList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (oddList.size() != 0) {
            return oddList.size();
        } else {
            return 0;
        }
    }

    class OddViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.odd)
        TextView odds;
        @BindView(R.id.layout_bet)
        RelativeLayout layout_bet;

        public OddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final RecyclerView.ViewHolder holder, final BetInfoBean.Data.Odds.Odd odd, final int position) {
            title.setText(odd.getOddsName());
            odds.setText(odd.getOdds());
            // With no colours value, the row uses the background_write drawable and
            // select_red_text text colour. Any non-empty value uses the background_odd_red_btn
            // drawable and white text.
            if (Tools.isEmpty(odd.getColors())) {
                layout_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_write));
                title.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
                odds.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
            } else {
                layout_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_odd_red_btn));
                title.setTextColor(mContext.getResources().getColor(R.color.white));
                odds.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            // Set again on every bind so a recycled row captures the odd and position it now
            // shows, not those of an earlier binding.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("颜色", "颜色");
                    // Clearing first leaves exactly three entries in this order: the id as a
                    // string, the odds value, then the odds name.
                    Config.betList.clear();
                    Config.betList.add(String.valueOf(odd.getId()));
                    Config.betList.add(odd.getOdds());
                    Config.betList.add(odd.getOddsName());
                    // These static calls run after betList is filled and before the callback is
                    // told which position was tapped.
                    BetInfoActivity.setBetBtn(odd.getOddsStatus());
                    BetInfoActivity.setMoney();
                    if (viewHolderItemOnClick != null) {
                        viewHolderItemOnClick.onClick(position);
                    }
                }
            });

        }
    }
}
