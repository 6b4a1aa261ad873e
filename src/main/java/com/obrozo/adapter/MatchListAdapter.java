/*
 * Lists scheduled games between two teams. Each row shows the start date and time split from one
 * begin time string, plus each team's logo and name. The list is replaced with setItem or extended
 * with setMoreItem, and each refreshes the whole view. Tapping either team's side opens
 * TeamActivity with that team's id, logo and name and the game id.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.activity.TeamActivity;
import com.obrozo.bean.DtMatchBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter {

    private List<DtMatchBean.DtMatch> dtMatchList;
    private Context mContext;

    public MatchListAdapter(Context context){
        this.mContext = context;
        dtMatchList = new ArrayList<>();
    }

    /**
     * Copies the given items into the adapter's list after clearing it; the caller's list itself
     * is not kept.
     */
    public void setItem(List<DtMatchBean.DtMatch> list){
        dtMatchList.clear();
        dtMatchList.addAll(list);
        Log.e("获取传入赛事的数据","获取传入赛事的数据"+dtMatchList.size());
        notifyDataSetChanged();
    }

    /**
     * Appends without any duplicate check, so loading the same page twice shows it twice.
     */
    public void setMoreItem(List<DtMatchBean.DtMatch> list){
        dtMatchList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_match_list,viewGroup,false);
        return new MatchViewHolder(view);
    }

    /**
     * The cast is sound because onCreateViewHolder only returns MatchViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((MatchViewHolder)viewHolder).setData(viewHolder,dtMatchList.get(i));
    }

    @Override
    public int getItemCount() {
        if(dtMatchList.size()!=0){
            return dtMatchList.size();
        } else {
            return 0;
        }
    }

    class MatchViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon_left_game)
        ImageView icon_left_game;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.date)
        TextView text_date;
        @BindView(R.id.minutes)
        TextView text_minutes;
        @BindView(R.id.icon_right_game)
        ImageView icon_right_game;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.layout_left_team)
        LinearLayout layout_left_team;
        @BindView(R.id.layout_right_team)
        LinearLayout layout_right_team;

        public MatchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, final DtMatchBean.DtMatch dtMatch){
            // The tbd drawable is shown while a logo loads, when its URL is null and when loading
            // fails.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.tbd).fallback(R.drawable.tbd).error(R.drawable.tbd);
            // The begin time must contain a space. The text before the first space is the date
            // passed to AppTools.getTime, and the text after it is shown as the time unchanged.
            // For example, "A B" puts "A" through getTime and shows "B". With no space, index 1
            // throws ArrayIndexOutOfBoundsException.
            text_date.setText(AppTools.getTime(dtMatch.getBeginTime().split(" ")[0]));
            text_minutes.setText(dtMatch.getBeginTime().split(" ")[1]);

           // getTeamA() and getTeamB() must not be null, as both are dereferenced here without a
           // check.
           Glide.with(mContext).load(dtMatch.getTeamA().getIcon()).apply(requestOptions).into(icon_left_game);
           text_left_team.setText(dtMatch.getTeamA().getName());

           Glide.with(mContext).load(dtMatch.getTeamB().getIcon()).apply(requestOptions).into(icon_right_game);
           text_right_team.setText(dtMatch.getTeamB().getName());

           // Each side gets its own listener that captures dtMatch. Rebinding a recycled row
           // replaces both listeners, so taps always use the current item.
           layout_left_team.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent();
                   // id and name are read as fields while the icon goes through its getter. The
                   // keys teamid, icon, name and gameId are the same ones the right-side listener
                   // uses.
                   intent.putExtra("teamid",dtMatch.getTeamA().id);
                   intent.putExtra("icon",dtMatch.getTeamA().getIcon());
                   intent.putExtra("name",dtMatch.getTeamA().name);
                   intent.putExtra("gameId",dtMatch.getGameId());
                   intent.setClass(mContext,TeamActivity.class);
                   mContext.startActivity(intent);
               }
           });

           layout_right_team.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent();
                   intent.putExtra("teamid",dtMatch.getTeamB().id);
                   intent.putExtra("icon",dtMatch.getTeamB().getIcon());
                   intent.putExtra("name",dtMatch.getTeamB().name);
                   intent.putExtra("gameId",dtMatch.getGameId());
                   intent.setClass(mContext,TeamActivity.class);
                   mContext.startActivity(intent);
               }
           });
        }
    }
}
