/*
 * Lists historical match-ups in a RecyclerView, one row per DtBean.HistoricalConfrontation.
 * setItem replaces the whole list and redraws it. onCreateViewHolder inflates adapter_dt_match and
 * wraps it in a DtMatchViewHolder, whose constructor binds its five TextViews through ButterKnife.
 * onBindViewHolder then hands the item at a position to setData, which fills the row. The list
 * field is public, so changes made to it from outside show only after a notify call.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obrozo.bean.DtBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对阵列表
 */
public class DtMatchAdapter extends RecyclerView.Adapter {
    public List<DtBean.HistoricalConfrontation> dtList;
    public Context mContext;

    public DtMatchAdapter(Context context) {
        this.mContext = context;
        this.dtList = new ArrayList<>();
    }

    /**
     * Copies the given elements into the adapter's own list, so the caller's list can change later
     * without affecting the rows. A null argument fails in addAll after the old rows have already
     * been cleared.
     */
    public void setItem(List<DtBean.HistoricalConfrontation> dtBeanList) {
        Log.e("获取对阵", "获取对阵" + JSON.toJSON(dtBeanList));
        dtList.clear();
        dtList.addAll(dtBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dt_match, viewGroup, false);
        return new DtMatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((DtMatchViewHolder) viewHolder).setData(dtList.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (dtList.size() != 0) {
            return dtList.size();
        }
        return 0;
    }

    class DtMatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.text_cup)
        TextView text_cup;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.text_score)
        TextView text_score;

        public DtMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Team A fills the left side and team B the right, and both must be non-null. Scores are
         * joined with spaces, e.g. 2 and 1 show as "2 - 1".
         */
        public void setData(final DtBean.HistoricalConfrontation dtBen, int i) {
            date.setText(AppTools.getTime2(dtBen.getBeginTime()));
            text_cup.setText(dtBen.getMatchName());
            text_left_team.setText(dtBen.getTeamA().getName());
            text_right_team.setText(dtBen.getTeamB().getName());
            text_score.setText(dtBen.getTeamA().getScore() + " - " + dtBen.getTeamB().getScore());
        }
    }
}
