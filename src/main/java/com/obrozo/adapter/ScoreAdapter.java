/*
 * Shows a team ranking. setItem replaces the adapter's list of RankBean.TeamRank entries and
 * refreshes it. Each row, inflated from R.layout.adapter_score and bound by position, shows one
 * entry's rank, team name, points and flag image.
 */
package com.obrozo.adapter;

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
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.application.Application;
import com.obrozo.bean.RankBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<RankBean.TeamRank> rankList;

    public ScoreAdapter(Context context) {
        mContext = context;
        rankList = new ArrayList<>();
    }


    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list appear
     * only after setItem is called again.
     */
    public void setItem(List<RankBean.TeamRank> rankBeanList) {
        this.rankList.clear();
        rankList.addAll(rankBeanList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_score, parent, false);
        return new ScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        (((ScoreViewHolder) holder)).setData(holder, rankList.get(position));
    }

    @Override
    public int getItemCount() {
        if (rankList.size() != 0) {
            return rankList.size();
        } else {
            return 0;
        }
    }

    class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pm)
        TextView text_pm;
        @BindView(R.id.team)
        TextView team;
        @BindView(R.id.flag)
        ImageView flag;
        @BindView(R.id.score)
        TextView score;

        public ScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, RankBean.TeamRank bean) {
            // The rank is converted to text because TextView.setText with an int treats the value
            // as a string resource id.
            text_pm.setText(String.valueOf(bean.getRank()));
            team.setText(bean.getTeamName());
            score.setText(bean.getPoints());
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);

            // Loading through the application object ties the request to the application rather
            // than to an activity. The tbd drawable shows while loading, for a null flag and on
            // failure.
            Glide.with(Application.getApplication).load(bean.getFlags()).apply(options).into(flag);
        }
    }
}
