/*
 * Feeds a RecyclerView one row per match entry, with team A's name on the left and team B's on the
 * right. setItem replaces the held list and asks for a full redraw. The view system then calls
 * getItemCount, onCreateViewHolder and onBindViewHolder, and each holder copies both names from
 * its entry in setData.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.BetResultBean;

import java.util.ArrayList;
import java.util.List;

/*
球队的Adapter
 */
public class DTTeamAdapter extends RecyclerView.Adapter {

    public Context mContext;

    /**
     * Owned by the adapter: setItem copies entries into it rather than keeping the caller's list,
     * so later changes to that list are not shown.
     */
    public List<BetResultBean.BetReasult.Info> list;

    public DTTeamAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * A null argument throws from addAll after the list is already cleared. Passing this adapter's
     * own list leaves it empty, because clear runs first.
     */
    public void setItem(List<BetResultBean.BetReasult.Info> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dtteam, parent, false);
        return new DTTeamViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns DTTeamViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DTTeamViewHolder) holder).setData(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        } else
            return 0;
    }

    class DTTeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_left_team)
        TextView text_left_team;

        @BindView(R.id.text_right_team)
        TextView text_right_team;

        public DTTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, BetResultBean.BetReasult.Info data, int
                position) {
            text_left_team.setText(data.getTeamNameA());
            text_right_team.setText(data.getTeamNameB());
        }
    }
}
