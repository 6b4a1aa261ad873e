/*
 * Shows a row of team icons from TeamBean.Team items. setItem copies the given teams into the
 * adapter's own list and redraws. Each bind loads the team's icon with Glide and shows the tbd
 * drawable while loading, when there is no icon, or when loading fails.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.bean.TeamBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 队伍Adapter
 */
public class TeamAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TeamBean.Team> teamList;
    public TeamAdapter(Context mContext) {
        this.mContext = mContext;
        teamList = new ArrayList<>();
    }

    /**
     * Clears the list and adds the new teams, so an empty list leaves no rows.
     */
    public void setItem(List<TeamBean.Team> _data) {
        teamList.clear();
        teamList.addAll(_data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_team, viewGroup, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((TeamViewHolder) viewHolder).setData(viewHolder, teamList.get(i));
    }

    @Override
    public int getItemCount() {
        int count;
        if (teamList.size() != 0) {
            count = teamList.size();
        } else {
            count = 0;
        }
        return count;
    }

    class TeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_team)
        LinearLayout layout_team;

        @BindView(R.id.icon_team)
        ImageView icon_team;


        public TeamViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the icon is set for each team.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, TeamBean.Team team) {
            // With Glide, placeholder shows while loading, fallback shows when the model is null,
            // and error shows when the load fails. All three use tbd here, so an empty cell never
            // appears.
            RequestOptions options=new RequestOptions().placeholder(R.drawable.tbd).fallback(R.drawable.tbd).error(R.drawable.tbd);
            Glide.with(mContext).load(team.getIcon()).apply(options).into(icon_team);
        }
    }
}
