/*
 * Shows a list of bet entries in a RecyclerView. Each row is inflated from one layout and drawn
 * according to the entry's match status, odds state and selection state. setItem copies a new list
 * into the adapter, records a list-wide type and status, and triggers a full rebind. For each row,
 * onBindViewHolder calls BetViewHolder.setData, which lays out the row and then calls setLister to
 * attach click handlers that open detail screens. The inner holder reads the adapter's shared
 * context, list, type and status directly. type is read when a click happens, not when the row is
 * bound.
 */
package com.obrozo.newbet.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.GetMatchListActivity;
import com.obrozo.newbet.activity.OddsListActivity;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;

import java.util.ArrayList;
import java.util.List;

public class CMainBetAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, loading drawables and images, and starting activities from click
     * handlers.
     */
    private Context mContext;
    /**
     * Read only inside the match-name click handler. Only the value 1 makes that click open the
     * match list.
     */
    private int type;
    /**
     * Owned by the adapter: setItem copies the caller's entries into it, so later changes to the
     * caller's list itself are not seen here. The entry objects themselves are shared with the
     * caller.
     */
    private List<IndexBean.Info.BetInfo> betList;
    private MainBetLister mainBetLister;
    /**
     * List-wide status, compared only with "0", "1" and "2" when deciding whether the last row
     * shows layout_empty. It starts as "", which falls to the hide branch.
     */
    private String status = "";
    public CMainBetAdapter(Context mContext, MainBetLister mainBetLister) {
        this.mContext = mContext;
        betList = new ArrayList<>();
        this.mainBetLister = mainBetLister;
    }

    /**
     * Clears the list before adding, so the new entries replace the old ones rather than append. A
     * null mList fails at addAll after the list is already cleared. notifyDataSetChanged rebinds
     * every row, which matters because layout_empty depends on each row's position relative to the
     * new size.
     */
    public void setItem(List<IndexBean.Info.BetInfo> mList , int type , String status) {
        betList.clear();
        betList.addAll(mList);
        this.type = type;
        this.status = status;
        Log.e("获取当前的游戏数据" , "获取当前的游戏数据" + JSON.toJSON(mList));
        notifyDataSetChanged();
    }

    /**
     * Empties the list but keeps type and status from the last setItem.
     */
    public void setnull(){
        betList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false applies the parent's layout params without
        // adding the view; RecyclerView attaches it itself.
        View retView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet , viewGroup ,false);
        return new BetViewHolder(retView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BetViewHolder)viewHolder).setData(viewHolder , betList.get(i) , i);
    }

    /**
     * Returns the list size. Both branches give the same result, 0 for an empty list.
     */
    @Override
    public int getItemCount() {
        if (betList.size() != 0) {
            return betList.size();
        }else {
            return 0;
        }
    }

    /**
     * Non-static inner class, so each holder reads the enclosing adapter's mContext, betList, type
     * and status at the moment it binds or handles a click.
     */
    class BetViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_bo)
        TextView text_bo;
        @BindView(R.id.text_bet_num)
        TextView text_bet_num;
        @BindView(R.id.icon_left_team)
        ImageView icon_left_team;
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.icon_right_team)
        ImageView icon_right_team;
        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.text_left_team)
        TextView text_left_team;
        @BindView(R.id.text_left_odd)
        TextView text_left_odd;
        @BindView(R.id.text_right_team)
        TextView text_right_team;
        @BindView(R.id.text_right_odd)
        TextView text_right_odd;
        @BindView(R.id.layout_bet)
        RelativeLayout layout_bet;
        @BindView(R.id.layout_left_bet)
        LinearLayout layout_left_bet;
        @BindView(R.id.layout_right_bet)
        LinearLayout layout_right_bet;
        @BindView(R.id.layout_unstart)
        LinearLayout layout_unstart;
        @BindView(R.id.layout_finish)
        LinearLayout layout_finish;
        @BindView(R.id.text_left_score)
        TextView text_left_score;
        @BindView(R.id.text_right_score)
        TextView text_right_score;
        @BindView(R.id.layout_yjs)
        RelativeLayout layout_yjs;
        @BindView(R.id.layout_wks)
        LinearLayout layout_wks;
        @BindView(R.id.icon_left_status)
        ImageView icon_left_status;
        @BindView(R.id.icon_right_status)
        ImageView icon_right_status;
        @BindView(R.id.layout_starting)
        LinearLayout layout_starting;
        @BindView(R.id.text_left_scoreing)
        TextView text_left_scoreing;
        @BindView(R.id.text_right_scoreing)
        TextView text_right_scoreing;
        @BindView(R.id.text_match_status)
        TextView text_match_status;
        @BindView(R.id.icon_match_status)
        ImageView icon_match_status;
        @BindView(R.id.icon_left_suoding)
        ImageView icon_left_suoding;
        @BindView(R.id.icon_right_suoding)
        ImageView icon_right_suoding;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;

        public BetViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; setData relies on all of
            // them being non-null.
            ButterKnife.bind(this,itemView);
        }

        /**
         * The steps run in a fixed order, and later steps overwrite earlier ones. Example with
         * status "0", OddsStatusA "1", OddsStatusB "0", SelectStatusA "1": the status branch first
         * shows both odds, the B check then hides them and shows both suoding icons, and the
         * selection step finally gives the left side the selected background.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, IndexBean.Info.BetInfo betInfo, int i){
            // Any exception thrown while binding is only printed. The remaining steps are skipped,
            // so a recycled row keeps whatever the previous item left in those views.
            try {
                //设置列表比赛详情
                if ("2".equals(betInfo.getStatus())) {
                    // Status "2": shows the finish block with final scores, greys both bet areas,
                    // hides odds and suoding icons, and sets a win or lose icon per side.
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.VISIBLE);
                    layout_starting.setVisibility(View.GONE);
                    text_left_score.setText(betInfo.getTeamScoreA());
                    text_right_score.setText(betInfo.getTeamScoreB());
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    layout_yjs.setVisibility(View.VISIBLE);
                    layout_wks.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    // Only "0" or null shows the lose icon. Any other value shows win.
                    if (betInfo.getWinA() == null || "0".equals(betInfo.getWinA())) {
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    }else {
                        icon_left_status.setImageResource(R.drawable.icon_bet_win);
                    }
                    if (betInfo.getWinB() == null || "0".equals(betInfo.getWinB())) {
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                    }else {
                        icon_right_status.setImageResource(R.drawable.icon_bet_win);
                    }
                }else if ("0".equals(betInfo.getStatus())){
                    // Status "0": shows the unstart block with odds visible and the normal bet
                    // background.
                    layout_unstart.setVisibility(View.VISIBLE);
                    layout_finish.setVisibility(View.GONE);
                    layout_starting.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    text_left_odd.setVisibility(View.VISIBLE);
                    text_right_odd.setVisibility(View.VISIBLE);
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    icon_match_status.setImageResource(R.drawable.icon_zhong);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    text_match_status.setText("未开始");
                }else if ("1".equals(betInfo.getStatus())) {
                    // Status "1": shows live scores, hides odds and shows both suoding icons. Any
                    // status other than "0", "1" or "2" matches no branch, so a recycled row keeps
                    // the visibilities its previous item set.
                    layout_starting.setVisibility(View.VISIBLE);
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.GONE);
                    text_left_scoreing.setText(betInfo.getTeamScoreA());
                    text_right_scoreing.setText(betInfo.getTeamScoreB());
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    text_match_status.setText("进行中");
                    icon_match_status.setImageResource(R.drawable.icon_starting);
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                }
                // A value other than "1" for either side, including null, hides the odds and shows
                // the suoding icons on both sides, not only on that side. The OddsStatusB check
                // below has the same effect.
                if (!"1".equals(betInfo.getOddsStatusA())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }
                if (!"1".equals(betInfo.getOddsStatusB())) {
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }
                // Glide loads into the ImageViews asynchronously; binding continues without
                // waiting for the images.
                Glide.with(mContext)
                        .load(betInfo.getIcon())
                        .into(icon_match);
                Glide.with(mContext)
                        .load(betInfo.getTeamIconA())
                        .into(icon_left_team);
                Glide.with(mContext)
                        .load(betInfo.getTeamIconB())
                        .into(icon_right_team);
                text_match_name.setText(betInfo.getMatchName());
                // Prefixes the value, so a bo of 3 shows as BO3.
                text_bo.setText("BO" + betInfo.getBo());
                // Appending "" turns the count into text. If getBetCount returns an int, this
                // keeps setText from treating the number as a string-resource id.
                text_bet_num.setText(betInfo.getBetCount() + "");
                // Parses the full timestamp and keeps only hour and minute, so a value ending in
                // 21:30:00 shows 21:30. If parsing fails and an exception reaches here, the catch
                // below skips the remaining steps.
                text_time.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate() , "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
                text_bet_name.setText(betInfo.getBetTitle());
                text_left_team.setText(betInfo.getOddsNameA());
                text_left_odd.setText(betInfo.getOddsA());
                text_right_team.setText(betInfo.getOddsNameB());
                text_right_odd.setText(betInfo.getOddsB());
                // Listeners are replaced on every bind, so each handler captures this row's
                // current betInfo rather than a recycled row's old one.
                setLister(betInfo);
                // layout_empty shows only on the last row, and only when the list has at least two
                // entries and the list status is "1" or "2". Example: 3 entries with status "1"
                // shows it at i = 2 and hides it at i = 0 and i = 1.
                if (betList.size() == 1 || betList.size() == 0) {
                    layout_empty.setVisibility(View.GONE);
                }else {
                    // A null status would throw here. The catch would then skip the selection
                    // step, leaving the backgrounds set by the earlier steps.
                    if (status.equals("0")) {
                        layout_empty.setVisibility(View.GONE);
                    }else if (status.equals("1") || status.equals("2")){
                        if (i == betList.size() - 1) {
                            layout_empty.setVisibility(View.VISIBLE);
                        }else {
                            layout_empty.setVisibility(View.GONE);
                        }
                    }else {
                        layout_empty.setVisibility(View.GONE);
                    }
                }
                // Selection is applied last, so it decides the final background: "1" gives the
                // selected background, while empty or "0" gives the normal one. Any other value
                // keeps whatever background the earlier steps set.
                if (Tools.isEmpty(betInfo.getSelectStatusA())) {
                    layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                }else {
                    if (betInfo.getSelectStatusA().equals("1")) {
                        layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                    }else if (betInfo.getSelectStatusA().equals("0")){
                        layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                    }
                }
                // Same rule for the right side, using SelectStatusB.
                if (Tools.isEmpty(betInfo.getSelectStatusB())) {
                    layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                }else {
                    if (betInfo.getSelectStatusB().equals("1")) {
                        layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                    }else if (betInfo.getSelectStatusB().equals("0")){
                        layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_bet_btn_bg));
                    }
                }


            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Attaches four click handlers, all of which capture betInfo. Each one that opens
         * OddsListActivity passes the entry serialized as JSON under the extra "betInfo".
         */
        public void setLister(IndexBean.Info.BetInfo betInfo) {
            // Tapping the row body always opens the odds list, whatever the entry's state.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("betInfo" , JSON.toJSON(betInfo).toString());
                    intent.setClass(mContext , OddsListActivity.class);
                    mContext.startActivity(intent);
                }
            });
            // Opens the odds list only for status "1" or "2", or when OddsStatusA is not "1".
            // Example: status "0" with OddsStatusA "1" does nothing here, so that tap is left free
            // for whatever else the app does with an open bet.
            layout_left_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("2".equals(betInfo.getStatus()) || "1".equals(betInfo.getStatus())) {
                        Intent intent = new Intent();
                        intent.putExtra("betInfo" , JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext , OddsListActivity.class);
                        mContext.startActivity(intent);
                    }else if (!"1".equals(betInfo.getOddsStatusA())) {
                        Intent intent = new Intent();
                        intent.putExtra("betInfo" , JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext , OddsListActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Mirrors the left side, but checks OddsStatusB.
            layout_right_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("2".equals(betInfo.getStatus()) || "1".equals(betInfo.getStatus())) {
                        Intent intent = new Intent();
                        intent.putExtra("betInfo" , JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext , OddsListActivity.class);
                        mContext.startActivity(intent);
                    }else if (!"1".equals(betInfo.getOddsStatusB())) {
                        Intent intent = new Intent();
                        intent.putExtra("betInfo" , JSON.toJSON(betInfo).toString());
                        intent.setClass(mContext , OddsListActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            // Checks type when the tap happens, so a later setItem with a different type changes
            // this handler's behaviour for rows that are already bound. When type is 1, it passes
            // the match id and name to GetMatchListActivity.
            text_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.setClass(mContext , GetMatchListActivity.class);
                        intent.putExtra("matchId" , betInfo.getMatchId());
                        intent.putExtra("name" , betInfo.getMatchName());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
