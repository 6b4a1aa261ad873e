/*
 * Shows each betting market of one match as a RecyclerView row, and opens a detail or login screen
 * when a row is tapped. setItem copies the market list and keeps the match data. onBindViewHolder
 * then hands each market to the holder's setData, which picks a two-option or three-option layout
 * by the number of options and wires the click listeners. Rows and click handlers read the
 * enclosing adapter's context and match data, so setItem must run before any row exists.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obrozo.activity.BetInfoActivity;
import com.obrozo.activity.LoginActivity;
import com.obrozo.bean.BetInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class BetListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Adapter-owned copy of the markets. setItem refills it rather than keeping the caller's list,
     * so later changes to that list do not reach the adapter.
     */
    private List<BetInfoBean.Data.Odds> oddList;
    /**
     * Match data sent as JSON with every row click. It stays null until setItem runs.
     */
    private BetInfoBean.Data betInfoBean;

    public BetListAdapter(Context context) {
        this.mContext = context;
        oddList=new ArrayList<>();
    }

    /**
     * Replaces all rows at once: the old contents are cleared, the new markets copied in, and a
     * full redraw requested. A null oddList makes addAll throw after the clear, which leaves the
     * list empty and the match data unchanged.
     */
    public void setItem(List<BetInfoBean.Data.Odds> oddList,BetInfoBean.Data betInfoBean) {
        this.oddList.clear();
        this.oddList.addAll(oddList);
        this.betInfoBean=betInfoBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself. Every row
        // uses this one layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_list, parent, false);
        return new BetListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((BetListViewHolder) holder).setData(holder,oddList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (oddList.size() != 0) {
            return oddList.size();
        } else {
            return 0;
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Inner class, so that it can read mContext and betInfoBean of the enclosing adapter.
     */
    class BetListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_bet_two)
        LinearLayout layout_bet_two;
        @BindView(R.id.layout_bet_three)
        LinearLayout layout_bet_three;

        @BindView(R.id.text_bet_title_three)
        TextView text_bet_title_three;
        @BindView(R.id.text_left_odds_three)
        TextView text_left_odds_three;
        @BindView(R.id.text_center_odds_three)
        TextView text_center_odds_three;
        @BindView(R.id.text_right_odds_three)
        TextView text_right_odds_three;

        @BindView(R.id.text_left_team_name)
        TextView text_left_team_name;
        @BindView(R.id.text_right_team_name)
        TextView text_right_team_name;

        @BindView(R.id.text_left_team_three)
        TextView text_left_team_three;
        @BindView(R.id.text_right_team_three)
        TextView text_right_team_three;
        @BindView(R.id.text_center_team_three)
        TextView text_center_team_three;

        @BindView(R.id.jianbian)
        LinearLayout jianbian;
        @BindView(R.id.text_left_odds)
        TextView text_left_odds;
        @BindView(R.id.text_odd_name)
        TextView text_odd_name;
        @BindView(R.id.text_right_odds)
        TextView text_right_odds;
        @BindView(R.id.adapter_bet_list)
        LinearLayout adapter_bet_list;
        @BindView(R.id.layout_bet_left)
        LinearLayout layout_bet_left;
        @BindView(R.id.layout_bet_right)
        LinearLayout layout_bet_right;

        /**
         * Original background of jianbian, captured before any bind replaces it, so that the first
         * row can get it back after the view has been recycled.
         */
        private final Drawable jianbianBackground;

        public BetListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must come after ButterKnife.bind, because jianbian is null until then.
            jianbianBackground = jianbian.getBackground();
        }

        /**
         * Fills the row from one market and attaches the click handlers; holder is unused. The
         * size of oddData.getOdd() decides the layout: 2 uses layout_bet_two, and 3 or more uses
         * layout_bet_three.
         */
        public void setData(RecyclerView.ViewHolder holder, final BetInfoBean.Data.Odds oddData, final int position) {
            // Only position 0 shows the saved background, and every other row gets a flat colour.
            // Both branches set it because a recycled view carries over whatever its previous
            // position left.
            if(position==0){
                jianbian.setVisibility(View.VISIBLE);
                jianbian.setBackground(jianbianBackground);
            }else {
                jianbian.setVisibility(View.VISIBLE);
                jianbian.setBackgroundColor(mContext.getResources().getColor(R.color.adapter_bet_list));
            }
            // Exactly two options use the two-column layout. With fewer than two, both layouts
            // are hidden and every title and odds text is cleared.
            if (2 == oddData.getOdd().size()) {
                layout_bet_two.setVisibility(View.VISIBLE);
                layout_bet_three.setVisibility(View.GONE);
                text_odd_name.setText(oddData.getBetTitle());
                // Option 0 goes on the left and option 1 on the right. An exception from the data
                // is printed, and the rest of this block is skipped.
                try {
                    text_left_odds.setText(oddData.getOdd().get(0).getOdds());
                    text_right_odds.setText(oddData.getOdd().get(1).getOdds());
                    text_left_team_name.setText(oddData.getOdd().get(0).getOddsName());
                    text_right_team_name.setText(oddData.getOdd().get(1).getOddsName());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (3 == oddData.getOdd().size()) {
                // Hides the two-option layout, which a recycled view may still be showing.
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.VISIBLE);
                try {
                    text_bet_title_three.setText(oddData.getBetTitle());
                    text_left_odds_three.setText(oddData.getOdd().get(0).getOdds());
                    // Index 2 goes in the centre. For options A, B, C the row reads A on the left,
                    // C in the centre and B on the right.
                    text_center_odds_three.setText(oddData.getOdd().get(2).getOdds());
                    text_right_odds_three.setText(oddData.getOdd().get(1).getOdds());
                    text_left_team_three.setText(oddData.getOdd().get(0).getOddsName());
                    text_right_team_three.setText(oddData.getOdd().get(1).getOddsName());
                    text_center_team_three.setText(oddData.getOdd().get(2).getOddsName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (3 < oddData.getOdd().size()) {
                // More than three options: show the first two and a "more" entry in the centre
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.VISIBLE);
                try {
                    text_bet_title_three.setText(oddData.getBetTitle());
                    text_left_odds_three.setText(oddData.getOdd().get(0).getOdds());
                    // The centre odds are emptied so a recycled row keeps no price from an earlier
                    // three-option market. Options past index 1 are not shown in this row.
                    text_center_odds_three.setText("");
                    text_right_odds_three.setText(oddData.getOdd().get(1).getOdds());
                    text_left_team_three.setText(oddData.getOdd().get(0).getOddsName());
                    text_right_team_three.setText(oddData.getOdd().get(1).getOddsName());
                    text_center_team_three.setText("更多");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Covers zero or one option. The texts of both layouts are reset so a recycled row
                // shows nothing from its previous market, and with both layouts gone neither click
                // listener can fire.
                layout_bet_two.setVisibility(View.GONE);
                layout_bet_three.setVisibility(View.GONE);
                text_odd_name.setText("");
                text_left_odds.setText("");
                text_right_odds.setText("");
                text_left_team_name.setText("");
                text_right_team_name.setText("");
                text_bet_title_three.setText("");
                text_left_odds_three.setText("");
                text_center_odds_three.setText("");
                text_right_odds_three.setText("");
                text_left_team_three.setText("");
                text_right_team_three.setText("");
                text_center_team_three.setText("");
            }

            // A new listener replaces the previous one on every bind, so it captures this row's
            // oddData and not that of the market the view first showed.
            layout_bet_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user goes to the detail screen with the market, the whole match
                    // and the market title. Anyone else is sent to login and shown a prompt.
                    if (AppTools.isLogin()) {
                        Intent it = new Intent();
                        it.putExtra("odds", String.valueOf(JSON.toJSON(oddData)));
                        it.putExtra("oddData", String.valueOf(JSON.toJSON(betInfoBean)));
                        it.putExtra("betTitle",oddData.getBetTitle());
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                        // Activity, such as an application context.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setClass(mContext, BetInfoActivity.class);
                        mContext.startActivity(it);
                    } else {
                        Intent it = new Intent();
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setClass(mContext,LoginActivity.class);
                        mContext.startActivity(it);
                        Toast.makeText(mContext,"请先登录",Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Behaves like the two-option handler, for the three-option layout, and covers the
            // more-than-three case too.
            layout_bet_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppTools.isLogin()) {
                        Intent it = new Intent();
                        it.putExtra("odds", String.valueOf(JSON.toJSON(oddData)));
                        it.putExtra("oddData", String.valueOf(JSON.toJSON(betInfoBean)));
                        it.putExtra("betTitle",oddData.getBetTitle());
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setClass(mContext, BetInfoActivity.class);
                        mContext.startActivity(it);
                    } else {
                        Intent it = new Intent();
                        it.setClass(mContext, LoginActivity.class);
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(it);
                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
