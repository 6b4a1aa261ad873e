/*
 * Lists order summaries in a RecyclerView and opens the bet list screen for the one tapped.
 * setItem copies new summaries in and redraws. onBindViewHolder hands each holder its summary, and
 * setData loads the game icon through Glide, fills the text fields, maps the passType and state
 * codes to string and color resources, and attaches a click listener that starts
 * GetUserBetListActivity with the summary id. mContext serves inflation, resources, Glide and the
 * activity start.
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
import com.obrozo.newbet.activity.GetUserBetListActivity;
import com.obrozo.newbet.bean.SumOrderBean;

import java.util.ArrayList;
import java.util.List;

/*
订单汇总Adapter
 */
public class NewBetSumAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public List<SumOrderBean.Data.ListData> list;

    public NewBetSumAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    /**
     * A null argument throws after the list is cleared. Passing this adapter's own list field
     * leaves it empty, as clear runs before addAll.
     */
    public void setItem(List<SumOrderBean.Data.ListData> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_bet_sum, parent,
                false);
        return new NewBetSumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NewBetSumViewHolder) holder).setData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        } else
            return 0;
    }

    class NewBetSumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_game)
        ImageView icon_game;

        @BindView(R.id.text_game_name)
        TextView text_game_name;

        @BindView(R.id.text_num)
        TextView text_num;

        @BindView(R.id.text_order)
        TextView text_order;

        @BindView(R.id.text_date)
        TextView text_date;

        @BindView(R.id.text_play_type)
        TextView text_play_type;

        @BindView(R.id.text_bet_status)
        TextView text_bet_status;

        @BindView(R.id.text_bet_money)
        TextView text_bet_money;

        @BindView(R.id.text_win_money)
        TextView text_win_money;

        @BindView(R.id.layout_bet)
        LinearLayout layout_bet;

        public NewBetSumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final SumOrderBean.Data.ListData listData, int
                position) {
            // Glide fetches the icon without blocking binding and puts it into icon_game when
            // ready. Loading into the same ImageView again replaces the earlier request.
            Glide.with(mContext).load(listData.getIcon()).into(icon_game);
            text_game_name.setText(listData.getEventName());
            text_num.setText(String.valueOf(listData.getSumNum()));
            text_order.setText(listData.getBatchNumber());
            text_date.setText(listData.getDate());
            // Only passType 1 (text_single) and 2 (text_lcgg) set the label. Any other value
            // leaves whatever text the row last had, which on a reused holder is an earlier row's
            // label.
            if (listData.getPassType() == 1) {
                text_play_type.setText(mContext.getResources().getString(R.string.text_single));
            } else if (listData.getPassType() == 2) {
                text_play_type.setText(mContext.getResources().getString(R.string.text_lcgg));
            }
            // State 1 shows the success text in text_bule; 2 shows the fail text and 3 the cancel
            // text, both in red_tip_color. Any other state changes neither text nor color, so a
            // reused row keeps its previous status.
            if (listData.getState() == 1) {
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_suc));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.text_bule));
            } else if (listData.getState() == 2) {
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_fail));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
            } else if (listData.getState() == 3) {
                text_bet_status.setText(mContext.getResources().getString(R.string.text_bet_cancle));
                text_bet_status.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
            }
            text_bet_money.setText(listData.getMoney());
            text_win_money.setText(listData.getWinMoney());
            // A fresh listener on each bind captures this row's listData, so a recycled row opens
            // the entry it now shows.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转至GetUserBetListActivity
                    Intent intent = new Intent();
                    intent.setClass(mContext, GetUserBetListActivity.class);
                    // The id is sent as a String under the key "id", so the receiving activity
                    // must read a String extra, not a number.
                    intent.putExtra("id", String.valueOf(listData.getId()));
                    // No FLAG_ACTIVITY_NEW_TASK is added, so mContext should be an Activity
                    // context for this start to succeed.
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
