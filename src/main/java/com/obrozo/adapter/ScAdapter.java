/*
 * Shows matches as rows, each with a title, start time, status with best-of, and two team names,
 * icons and scores. Data comes in through setDatas, which copies a list of TeamInfoBean.DtMatch,
 * or through setData, which keeps the MatchBean.MatchInfo list and converts each entry to a
 * DtMatch via team(). Rows and the item count always come from dtMatchList. Each holder keeps its
 * layout's original text colors, so binding can switch between grey and normal colors as views are
 * recycled across match states.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.bean.MatchBean;
import com.obrozo.bean.TeamInfoBean;
import com.obrozo.hldj.R;
import com.obrozo.view.RollTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dtMatchList entries: a team's matches (setDatas) or a day's schedule (setData).
 */
public class ScAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MatchBean.MatchInfo> matchList;
    /**
     * Every row and getItemCount read this list, and both entry points replace its contents rather
     * than append to them.
     */
    private List<TeamInfoBean.DtMatch> dtMatchList;

    public ScAdapter(Context context) {
        mContext = context;
        matchList = new ArrayList<>();
        dtMatchList = new ArrayList<>();
    }

    public void setData(List<MatchBean.MatchInfo> matchList) {
        // Both lists take copies of the references, so later changes to the caller's list do not
        // change the rows.
        this.matchList.clear();
        this.matchList.addAll(matchList);
        // The rows show dtMatchList, so the day's matches are handed on in that form.
        this.dtMatchList.clear();
        for (MatchBean.MatchInfo m : matchList) {
            TeamInfoBean.DtMatch d = new TeamInfoBean.DtMatch();
            d.matchName = m.getLeagueName();
            d.matchStage = m.getSeriesName();
            d.beginTime = m.getMatchDate();
            d.gameStatus = m.getStatus();
            // bo is stored as text so the row can print it after "BO"; for example, a getMatchBo()
            // of 3 shows as "BO3".
            d.bo = String.valueOf(m.getMatchBo());
            // Each match needs at least two opponents. With fewer, get(1) throws here, after
            // dtMatchList has been cleared and partly refilled and before notifyDataSetChanged.
            d.teamA = team(m.getOpponents().get(0));
            d.teamB = team(m.getOpponents().get(1));
            this.dtMatchList.add(d);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies only the icon, name and score into a new DtMatch.Team.
     */
    private static TeamInfoBean.DtMatch.Team team(MatchBean.MatchInfo.TeamInfo t) {
        TeamInfoBean.DtMatch.Team team = new TeamInfoBean.DtMatch.Team();
        team.icon = t.getTeamIcon();
        team.name = t.getTeamName();
        team.score = t.getTeamScore();
        return team;
    }

    public void setDatas(List<TeamInfoBean.DtMatch> dtMatchList) {
        // Logs the whole incoming list as JSON at error level before replacing the contents.
        Log.e("最近的比赛","最近的比赛"+ JSON.toJSON(dtMatchList));
        this.dtMatchList.clear();
        this.dtMatchList.addAll(dtMatchList);
        notifyDataSetChanged();
    }

    /**
     * Empties both lists, so getItemCount drops to 0 and every row is removed.
     */
    public void clearData() {
        this.matchList.clear();
        this.dtMatchList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_sc, parent, false);
        return new ScViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        (((ScViewHolder) holder)).setData(holder, dtMatchList.get(position));
    }

    @Override
    public int getItemCount() {
        if (dtMatchList.size() != 0) {
            return dtMatchList.size();
        } else {
            return 0;
        }
    }

    class ScViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_text)
        TextView title_text;
        @BindView(R.id.time)
        TextView time_text;
        @BindView(R.id.status)
        TextView text_status;
        @BindView(R.id.left_game_team)
        RollTextView text_left_game_team;
        @BindView(R.id.icon_team_left)
        ImageView icon_team_left;
        @BindView(R.id.left_score)
        TextView text_left_score;
        @BindView(R.id.right_score)
        TextView text_right_score;
        @BindView(R.id.icon_team_right)
        ImageView icon_team_right;
        @BindView(R.id.right_game_team)
        RollTextView text_right_game_team;
        @BindView(R.id.vs)
        TextView vs;
        /**
         * Read from the inflated layout after ButterKnife.bind has set the fields. These colors
         * are the only way back to the normal look after a recycled view was greyed by the
         * not-started or finished branch.
         */
        private final ColorStateList leftScoreColors, rightScoreColors, leftNameColors, rightNameColors;


        public ScViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            leftScoreColors = text_left_score.getTextColors();
            rightScoreColors = text_right_score.getTextColors();
            leftNameColors = text_left_game_team.getTextColors();
            rightNameColors = text_right_game_team.getTextColors();
        }

        /**
         * Any exception stops binding at that point, for example a missing team or a begin time
         * without a space. The time, status, teams, scores and icons are then cleared.
         */
        public void setData(RecyclerView.ViewHolder holder, TeamInfoBean.DtMatch match) {
            try {
                title_text.setText(match.matchName + " " + match.getMatchStage());
                // Shows only the second space-separated token of the begin time, so "d 18:00"
                // becomes "18:00". A value with no space throws and goes to the catch block.
                time_text.setText(match.getBeginTime().split(" ")[1]);
                // For example, status "进行中" with bo "3" shows "进行中 BO3".
                text_status.setText(match.getGameStatus() + " " + "BO" + match.getBo());
                // The tbd drawable shows while an icon loads, when the icon is null and when the
                // load fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.tbd)
                        .fallback(R.drawable.tbd)
                        .error(R.drawable.tbd);
                Glide.with(mContext)
                        .load(match.getTeamA().getIcon())
                        .apply(options)
                        .into(icon_team_left);
                text_left_game_team.setText(match.getTeamA().getName());
                text_left_score.setText(match.getTeamA().getScore());
                Glide.with(mContext).load(match.getTeamB().getIcon()).apply(options).into(icon_team_right);
                text_right_game_team.setText(match.getTeamB().getName());
                text_right_score.setText(match.getTeamB().getScore());

                // Statuses are compared exactly. Any other value skips all three branches and
                // leaves the vs text, score visibility and colors as the recycled view last had
                // them.
                if ("未开始".equals(match.getGameStatus())) {
                    vs.setText("vs");
                    // INVISIBLE rather than GONE keeps the space of the score views in the layout.
                    text_left_score.setVisibility(View.INVISIBLE);
                    text_right_score.setVisibility(View.INVISIBLE);
                    text_left_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_left_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    time_text.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    vs.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                } else if ("进行中".equals(match.getGameStatus())) {
                    vs.setText("--");
                    text_left_score.setVisibility(View.VISIBLE);
                    text_right_score.setVisibility(View.VISIBLE);
                    // Restores the colors saved in the constructor, undoing any grey set when this
                    // view last showed another state.
                    text_left_score.setTextColor(leftScoreColors);
                    text_right_score.setTextColor(rightScoreColors);
                    text_left_game_team.setTextColor(leftNameColors);
                    text_right_game_team.setTextColor(rightNameColors);
                    time_text.setTextColor(mContext.getResources().getColor(R.color.game_score));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.game_score));
                } else if ("已结束".equals(match.getGameStatus())) {
                    vs.setText("--");
                    text_left_score.setVisibility(View.VISIBLE);
                    text_right_score.setVisibility(View.VISIBLE);
                    text_left_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_score.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_left_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_right_game_team.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    time_text.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    text_status.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                    vs.setTextColor(mContext.getResources().getColor(R.color.un_select_text));
                }
            } catch (Exception e) {
                e.printStackTrace();
                time_text.setText("");
                text_status.setText("");
                text_left_game_team.setText("");
                text_right_game_team.setText("");
                text_left_score.setText("");
                text_right_score.setText("");
                // Clearing each Glide request cancels any pending load, which could otherwise
                // finish later and replace the tbd image set next.
                Glide.with(mContext).clear(icon_team_left);
                Glide.with(mContext).clear(icon_team_right);
                icon_team_left.setImageResource(R.drawable.tbd);
                icon_team_right.setImageResource(R.drawable.tbd);
            }
        }
    }
}
