/*
 * Shows a list of team members, each row with a round avatar, a name and a position. setItem
 * replaces the whole list and redraws it. Each bind loads the avatar through Glide and puts a
 * fixed placeholder text in place of an empty name or position.
 */
package com.obrozo.adapter;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.bean.TeamInfoBean;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GameUserAdapter extends RecyclerView.Adapter {
    private List<TeamInfoBean.TeamInfo> teamInfoList;
    private Context mContext;

    public GameUserAdapter(Context context) {
        // The given context is kept as it is, not swapped for the application context. Holders use
        // it for Glide, so passing an activity ties image requests to that activity's lifecycle.
        this.mContext = context;
        teamInfoList = new ArrayList<>();
    }

    public void setItem(List<TeamInfoBean.TeamInfo> mData) {
        teamInfoList.clear();
        teamInfoList.addAll(mData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_user, parent, false);
        return new GameUserView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GameUserView) holder).setData(holder, teamInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        // Rows map one-to-one to teamInfoList entries; onBindViewHolder reads the entry at the
        // row's position.
        return teamInfoList.size();
    }

    class GameUserView extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_game_user)
        CircleImageView icon_game_user;
        @BindView(R.id.game_user_name)
        TextView game_user_name;
        @BindView(R.id.layout_user)
        RelativeLayout layout_user;
        @BindView(R.id.user_position)
        TextView user_position;

        public GameUserView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final TeamInfoBean.TeamInfo teamInfo) {
            // The avatar drawable shows while loading, when the icon URL is null, and when loading
            // fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_game_user)
                    .fallback(R.drawable.icon_game_user)
                    .error(R.drawable.icon_game_user);
            Glide.with(mContext).load(teamInfo.getIcon()).apply(options).into(icon_game_user);
            // Tools.isEmpty decides each fallback on its own, so a member can show a real name
            // with the placeholder position, or the reverse.
            if (Tools.isEmpty(teamInfo.getName())) {
                game_user_name.setText("待定");
            } else {
                game_user_name.setText(teamInfo.getName());
            }
            if (Tools.isEmpty(teamInfo.getPosition())) {
                user_position.setText("待定");
            } else {
                user_position.setText(teamInfo.getPosition());
            }
            layout_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
