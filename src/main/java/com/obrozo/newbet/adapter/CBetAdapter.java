/*
 * Shows the chosen bets in a RecyclerView, one row per BetInfoBean, each with a close button that
 * reports the row position through OndeleteMatchLister. setItem replaces the adapter's own list
 * and redraws all rows. onCreateViewHolder inflates a row whose views ButterKnife binds, and
 * onBindViewHolder hands the bean at that position to the holder's setData. setData fills the
 * texts, colors the odds by whether they changed, and picks the divider or the trailing spacer
 * from the row's place in the list.
 */
package com.obrozo.newbet.adapter;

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

import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.OndeleteMatchLister;

import java.util.ArrayList;
import java.util.List;

public class CBetAdapter extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * The adapter's own copy of the rows. setItem refills it by copying, so later changes to the
     * caller's list do not alter what is shown.
     */
    private List<BetInfoBean> betList;
    private OndeleteMatchLister ondeleteMatchLister;

    public CBetAdapter(Context context, OndeleteMatchLister ondeleteMatchLister) {
        mContext = context;
        betList = new ArrayList<>();
        this.ondeleteMatchLister = ondeleteMatchLister;
    }

    /**
     * Clears the list and then copies the new one in. notifyDataSetChanged rebinds every row
     * because the count may differ from before.
     */
    public void setItem(List<BetInfoBean> matchList) {
        betList.clear();
        betList.addAll(matchList);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_chuan_bet_top, parent, false);
        return new CBetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CBetViewHolder) holder).setData(holder,betList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list gives 0 rows.
        if (betList.size() != 0) {
            return betList.size();
        } else {
            return 0;
        }

    }

    class CBetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_close)
        LinearLayout layout_close;
        @BindView(R.id.layout_bet_top)
        LinearLayout layout_bet_top;
        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.text_bet_title)
        TextView text_bet_title;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.text_odds)
        TextView text_odds;
        @BindView(R.id.line)
        LinearLayout line;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;

        public CBetViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, BetInfoBean bean, int position) {
            text_bet_name.setText(bean.getOddsName());

            text_bet_title.setText(bean.getOddsBetTitle());

            text_left_team.setText(bean.getTeamA());

            text_right_team.setText(bean.getTeamB());

            Log.e("赔率是否变化","赔率是否变化"+bean.getIsChangeOdd());
            // An empty or "0" flag keeps the money color, and "1" shows the odds in red_tip_color.
            // Any other value sets neither text nor color. For example, odds of 1.85 show as "@
            // 1.85".
            if(Tools.isEmpty(bean.getIsChangeOdd()))
            {
                //如果为空
                text_odds.setText("@  " + bean.getOdds());
                text_odds.setTextColor(mContext.getResources().getColor(R.color.money));
            }else {
                if(bean.getIsChangeOdd().equals("0"))
                {
                    text_odds.setText("@  " + bean.getOdds());
                    text_odds.setTextColor(mContext.getResources().getColor(R.color.money));
                }else if(bean.getIsChangeOdd().equals("1"))
                {
                    text_odds.setText("@  " + bean.getOdds());
                    text_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                }
            }

            // The position is captured at bind time, so the delete callback gets the index this
            // row had when it was last bound.
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        ondeleteMatchLister.delete(position);
                }
            });

            // With one row, both the divider and the spacer are hidden. Otherwise the last row
            // gets the spacer instead of the divider. For three rows, positions 0 and 1 show line,
            // and position 2 shows layout_empty.
            if(betList.size()==1)
            {
                //只有1个的时候
                line.setVisibility(View.GONE);
                layout_empty.setVisibility(View.GONE);
            }else {
                    if(position==betList.size()-1)
                    {
                        line.setVisibility(View.GONE);
                        layout_empty.setVisibility(View.VISIBLE);
                    }else {
                        line.setVisibility(View.VISIBLE);
                        layout_empty.setVisibility(View.GONE);
                    }
            }

        }
    }

}
