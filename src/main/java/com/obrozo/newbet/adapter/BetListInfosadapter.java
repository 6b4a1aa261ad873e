/*
 * Lists result info entries from BetResultBean in a RecyclerView, using the same
 * adapter_bet_list_info row layout for each entry. The adapter keeps its own copy of the entries,
 * and setItem swaps the copy's contents and triggers a full redraw. Each created row gets a holder
 * that binds its views with ButterKnife. On bind, the entry at that position goes to setData,
 * which writes icon, title, teams, date and odds and chooses the win or lose marker from the
 * result code.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

//注单
public class BetListInfosadapter extends RecyclerView.Adapter {

    public Context mContext;

    /**
     * The adapter owns this list, and setItem fills it by copying. The list passed in is never
     * stored, so edits to it show only after the next setItem.
     */
    public List<BetResultBean.BetReasult.Info> detailList;

    public BetListInfosadapter(Context mContext) {
        this.mContext = mContext;
        detailList = new ArrayList<>();

    }


    /**
     * With an empty argument the list ends up empty and getItemCount reports 0 after the redraw.
     */
    public void setItem(List<BetResultBean.BetReasult.Info> detaillist) {
        detailList.clear();
        detailList.addAll(detaillist);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false lets the row use the parent's
        // layout params without being added to it here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_list_info, viewGroup, false);

        return new BetListInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BetListInfoViewHolder) viewHolder).setData(viewHolder, detailList.get(i), i);


    }

    @Override
    public int getItemCount() {
        // Either branch gives the list size, so the result is 0 exactly when there are no entries.
        return detailList.size() != 0 ? detailList.size() : 0;
    }


    /**
     * As an inner class, the holder uses the outer adapter's mContext in setData.
     */
    class BetListInfoViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_bet_title)
        TextView text_bet_title;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.odds)
        TextView odds;
        @BindView(R.id.icon_status)
        ImageView icon_status;

        public BetListInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(RecyclerView.ViewHolder holder, BetResultBean.BetReasult.Info detail, int i) {
            // The loaded icon replaces whatever image a reused row still shows.
            Glide.with(mContext).load(detail.getIcon()).into(icon_match);
            text_bet_title.setText(detail.getBetTitle());
            text_left_team.setText(detail.getTeamNameA());
            text_right_team.setText(detail.getTeamNameB());
            time.setText(detail.getDate());
            odds.setText(detail.getOdds());

            // 0 makes the marker invisible with its space kept, 1 shows the win drawable and 2 the
            // lose drawable. Other codes leave the marker as it was from the row's previous entry.
            if(detail.getResult() == 0){
                icon_status.setVisibility(View.INVISIBLE);
            } else if(1 == detail.getResult()){
                icon_status.setVisibility(View.VISIBLE);
                icon_status.setImageResource(R.drawable.icon_win);
            }else if(2 ==detail.getResult()){
                icon_status.setVisibility(View.VISIBLE);
                icon_status.setImageResource(R.drawable.icon_lose);
            }
        }
    }
}
