/*
 * Lists scheduled matches in a RecyclerView, one row per Dota2Bean.Data.Match. setItem replaces
 * the matches and redraws. onCreateViewHolder inflates adapter_dt_game into a GameViewHolder, and
 * onBindViewHolder passes the match at a position to setData. setData fills the title, then fills
 * the team views only for a match with exactly two opponents. The first opponent goes on the left
 * and the second on the right, with names, icons, a score and a status; those views are cleared
 * for any other count.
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
import com.obrozo.bean.Dota2Bean;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程列表
 */
public class GameAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list; setItem copies elements in and replaces all rows.
     */
    private List<Dota2Bean.Data.Match> matchList;
    private Context mContext;

    public GameAdapter(Context context) {
        this.mContext = context;
        this.matchList = new ArrayList<>();
    }

    /**
     * A null list fails in addAll after the old rows have already been cleared.
     */
    public void setItem(List<Dota2Bean.Data.Match> item) {
        matchList.clear();
        matchList.addAll(item);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the layout its parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dt_game, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((GameViewHolder) viewHolder).setData(viewHolder, matchList.get(i));
    }

    @Override
    public int getItemCount() {
        if (matchList.size() != 0) {
            return matchList.size();
        }
        return 0;
    }

    /**
     * ButterKnife fills these fields from the annotated ids when the holder is constructed,
     * through the generated binding class.
     */
    class GameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView text_title;//赛事名
        @BindView(R.id.left_game_img)//左侧战队图标
                ImageView icon_left_team;
        @BindView(R.id.text_left_team)
        TextView text_left_team;//左侧战队名
        @BindView(R.id.match_score)
        TextView text_match_score;//游戏比分
        @BindView(R.id.right_game_img)//右侧战队图标
                ImageView icon_right_team;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.dt_match_status)
        TextView dt_match_status;//游戏状态

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Team, score and status views are set only when there are exactly two opponents. With any
         * other count they are cleared. getOpponents() must be
         * non-null.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final Dota2Bean.Data.Match match) {
            // The title is set for every match, including those whose team views get cleared
            // below.
            text_title.setText(match.getSeriesName());//标题
                if (2 == match.getOpponents().size()) {
                    text_left_team.setText(match.getOpponents().get(0).getTeamName());//左侧战队名
                    // An empty icon URL shows tbd directly instead of starting a Glide load.
                    // Otherwise Glide shows tbd while loading, for a null URL and on failure.
                    if (Tools.isEmpty(match.getOpponents().get(0).getTeamIcon())) {
                        icon_left_team.setImageResource(R.drawable.tbd);
                    } else {
                        //加载图片
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.tbd)
                                .fallback(R.drawable.tbd)
                                .error(R.drawable.tbd);
                        Glide.with(mContext).load(match.getOpponents().get(0).getTeamIcon()).apply(options).into(icon_left_team);
                    }
                    // The right icon follows the same rule using the second opponent.
                    if (Tools.isEmpty(match.getOpponents().get(1).getTeamIcon())) {
                        icon_right_team.setImageResource(R.drawable.tbd);
                    } else {
                        //加载图片
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.tbd)
                                .fallback(R.drawable.tbd)
                                .error(R.drawable.tbd);
                        Glide.with(mContext).load(match.getOpponents().get(1).getTeamIcon()).apply(options).into(icon_right_team);
                    }
                    text_right_team.setText(match.getOpponents().get(1).getTeamName());//右侧战队名
                    // The status text picks the score display and colors. Not started shows "VS".
                    // In progress and finished show team scores, e.g. 2 and 1 as "2-1". Any other
                    // status shows no score.
                    dt_match_status.setText(match.getStatus());
                    if ("未开始".equals(match.getStatus())) {
                        text_match_score.setText("VS");
                        text_match_score.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                        dt_match_status.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                    } else if ("进行中".equals(match.getStatus())) {
                        text_match_score.setText(match.getOpponents().get(0).getTeamScore() + "-" + match.getOpponents().get(1).getTeamScore());
                        // In progress is the only status drawn in the game_score color; the other
                        // statuses use myLogin_bg.
                        text_match_score.setTextColor(mContext.getResources().getColor(R.color.game_score));
                        dt_match_status.setTextColor(mContext.getResources().getColor(R.color.game_score));
                    } else if ("已结束".equals(match.getStatus())) {
                        text_match_score.setText("-");
                        text_match_score.setText(match.getOpponents().get(0).getTeamScore() + "-" + match.getOpponents().get(1).getTeamScore());
                        text_match_score.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                        dt_match_status.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                    } else {
                        // An unknown status still shows its own text, but with an empty score in
                        // the default color.
                        text_match_score.setText("");
                        text_match_score.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                        dt_match_status.setTextColor(mContext.getResources().getColor(R.color.myLogin_bg));
                    }
                } else if (1 == match.getOpponents().size()) {
                    clearTeamViews();
                } else {
                    clearTeamViews();
                }


        }

        /**
         * Resets the two-team views so a recycled row shows nothing from its previous match.
         * Clearing with Glide first cancels any pending icon load, which could otherwise finish
         * later and overwrite the tbd image set afterwards.
         */
        private void clearTeamViews() {
            text_left_team.setText("");
            text_right_team.setText("");
            text_match_score.setText("");
            dt_match_status.setText("");
            Glide.with(mContext).clear(icon_left_team);
            Glide.with(mContext).clear(icon_right_team);
            icon_left_team.setImageResource(R.drawable.tbd);
            icon_right_team.setImageResource(R.drawable.tbd);
        }
    }
}
