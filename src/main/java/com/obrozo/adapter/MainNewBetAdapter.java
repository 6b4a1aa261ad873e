/*
 * Shows a list of bet rows in a RecyclerView. The owner passes in a list of IndexBean.Info.BetInfo
 * together with an adapter-wide mode and status, and each row is drawn by BetViewHolder.setData
 * and wired up by setLister. setData applies its rules in a fixed order: odds-change arrows, match
 * status, OddsStatusA, OddsStatusB, the Config.isPass selection state, then mode. A later step
 * therefore overrides what an earlier one set on the same view. Arrows flashed for an odds change
 * are undone 2000 ms later by the holder's two Handlers. Taps lead to LoginsActivity,
 * OddsNewListActivity, AppTools.singleBetDialog, a toast, or MainBetLister.select, depending on
 * uid, status, odds status, Config.isPass and GuessIsStringPass.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.OddsNewListActivity;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.GetMatchListActivity;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onBindViewHolder receives a plain ViewHolder
 * and casts it. The cast holds because onCreateViewHolder creates nothing but BetViewHolder.
 */
public class MainNewBetAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list. setItem and setItems clear it and copy the caller's entries in, so
     * later changes to the caller's list are not seen here, while the BetInfo objects themselves
     * stay shared.
     */
    private List<IndexBean.Info.BetInfo> betList;
    private Context mContext;
    private View view;
    /**
     * Set by setItem and setItems and 0 until then. In setData a value of 2 hides all odds and
     * gives both buttons the unbet background. In setLister only a value of 1 lets the match name
     * open GetMatchListActivity.
     */
    private int mode;
    /**
     * Receives the chosen side on a button tap when Config.isPass is on and the row's
     * GuessIsStringPass is not 1.
     */
    private MainBetLister mainBetLister;
    /**
     * Applies to the whole adapter, not to one row. setData compares it with "0", "1" and "2" to
     * decide whether the last row shows layout_empty. The initial empty string matches none of
     * these, so layout_empty stays hidden until a status is set.
     */
    private String status="";
    private boolean isFirst=true;

    /**
     * Starts with an empty list, so getItemCount is 0 until setItem is called. The context serves
     * inflation, resources, Glide and starting activities.
     */
    public MainNewBetAdapter(Context context, MainBetLister mainBetLister) {
        this.mContext = context;
        betList = new ArrayList<>();
        this.mainBetLister = mainBetLister;
    }

    /**
     * Replaces every row and redraws the whole list. The entire new list is also logged as JSON at
     * error level on each call.
     */
    public void setItem(List<IndexBean.Info.BetInfo> betInfoList, int mode,String status) {
        isFirst=true;
        betList.clear();
        betList.addAll(betInfoList);
        this.mode = mode;
        this.status=status;
        Log.e("获取当前的游戏数据","获取当前的游戏数据"+ JSON.toJSON(betInfoList));
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole data list the same way as setItem but asks RecyclerView to rebind only
     * the row at position. Other visible rows keep showing their old data until they are bound
     * again, for example by scrolling.
     */
    public void setItems(List<IndexBean.Info.BetInfo> betInfoList, int mode,String status,int position) {
        isFirst=true;
        betList.clear();
        betList.addAll(betInfoList);
        this.mode = mode;
        this.status=status;
        notifyItemChanged(position);
    }

    /**
     * Empties the list and redraws, so getItemCount returns 0. mode and status keep their last
     * values for the next setItem.
     */
    public void setnull(){
        betList.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates adapter_new_bet without attaching it, because RecyclerView attaches item views
     * itself. The holder constructor then binds all views and creates its two Handlers.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_bet, viewGroup,false);
        return new BetViewHolder(view);
    }

    /**
     * Passes the adapter position on because setData needs it to find the last row for
     * layout_empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((BetViewHolder) viewHolder).setData(viewHolder, betList.get(i),i);
    }

    /**
     * Equal to betList.size(); the conditional yields 0 only when the size already is 0.
     */
    @Override
    public int getItemCount() {
        return betList.size() != 0 ? betList.size() : 0;
    }

    /**
     * A non-static inner class, so each holder reads the adapter's current mContext, betList,
     * mode, status and mainBetLister when it binds or handles a tap, not values captured at
     * creation.
     */
    class BetViewHolder extends RecyclerView.ViewHolder {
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
        RelativeLayout layout_left_bet;
        @BindView(R.id.layout_right_bet)
        RelativeLayout layout_right_bet;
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
        @BindView(R.id.icon_left_up)
        ImageView icon_left_up;
        @BindView(R.id.icon_left_down)
        ImageView icon_left_down;
        @BindView(R.id.icon_right_up)
        ImageView icon_right_up;
        @BindView(R.id.icon_right_down)
        ImageView icon_right_down;

        /**
         * Kept in fields because handler and rightHandler cancel them 2000 ms later. Each is assigned
         * right before its message is posted.
         */
        private Animation animation;
        private Animation rightAnimation;

        public BetViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Makes the given arrow blink. Alpha goes from 1 to 0 in 200 ms and back, repeating
         * without end, so one blink takes 400 ms and five blinks run before handler cancels it at
         * 2000 ms. setAnimation attaches the animation, which runs once the view is drawn. Storing
         * it in the animation field replaces any earlier one, so handler cancels the most recent.
         */
        private void setFlickerAnimationLeft(ImageView iv ) {
            animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200 );
            animation.setInterpolator( new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            iv.setAnimation( animation);
        }
        /**
         * Same blink for the right side, kept in its own field so rightHandler cancels only the right
         * animation.
         */
        private void setFlickerAnimationRight(ImageView iv) {
            rightAnimation = new AlphaAnimation(1f, 0f);
            rightAnimation.setDuration(200 );
            rightAnimation.setInterpolator( new LinearInterpolator());
            rightAnimation.setRepeatCount(Animation.INFINITE);
            rightAnimation.setRepeatMode(Animation.REVERSE);
            iv.setAnimation( rightAnimation);
        }

        /**
         * Draws one BetInfo into this holder in steps, each writing some views that other steps
         * also write, with the later step winning. The order is: arrow reset, odds-change arrows
         * and colours, match status layouts, OddsStatusA, OddsStatusB, the Config.isPass selection
         * state, mode 2, then texts and images, listeners and layout_empty. Because holders are
         * reused, a view that no step touches keeps what the previously shown row set.
         */
        public void setData(RecyclerView.ViewHolder holder, IndexBean.Info.BetInfo info, int position) {
            // Drops a colour reset still pending from the row this holder showed before.
            handler.removeMessages(1);
            rightHandler.removeMessages(1);
            // All four arrows start hidden, so a row without an odds change shows none; the checks
            // below reveal at most one arrow per side.
            icon_left_up.setVisibility(View.GONE);
            icon_left_down.setVisibility(View.GONE);
            icon_right_up.setVisibility(View.GONE);
            icon_right_down.setVisibility(View.GONE);
            // Any exception below stops the rest of the binding and is only printed. Views not
            // reached keep their earlier state.
            try {
                // OddsAChange "1" shows the blinking icon_left_up with green odds text, and "2"
                // shows the blinking icon_left_down with red_tip_color text. An empty value, "0"
                // or any other value shows no arrow and white text. Only the two arrow cases queue
                // a reset.
                if (Tools.isEmpty(info.getOddsAChange())){
                    icon_left_up.setVisibility(View.GONE);
                    icon_left_down.setVisibility(View.GONE);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    if ("1".equals(info.getOddsAChange())){
                        icon_left_down.setVisibility(View.GONE);
                        icon_left_up.setVisibility(View.VISIBLE);
                        setFlickerAnimationLeft(icon_left_up);
                        // Message 1 reaches handler 2000 ms later; it cancels the blink, hides
                        // both left arrows and makes the text white again. Binding another row to
                        // this holder first removes the pending message.
                        handler.sendEmptyMessageDelayed(1,2000);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                    }else  if ("2".equals(info.getOddsAChange())){
                        icon_left_down.setVisibility(View.VISIBLE);
                        icon_left_up.setVisibility(View.GONE);
                        setFlickerAnimationLeft(icon_left_down);
                        handler.sendEmptyMessageDelayed(1,2000);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                    }else  if ("0".equals(info.getOddsAChange())){
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else {
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
                // Mirror of the left side for OddsBChange, reset through rightHandler.
                if (Tools.isEmpty(info.getOddsBChange())){
                    icon_right_up.setVisibility(View.GONE);
                    icon_right_down.setVisibility(View.GONE);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else{
                    if ("1".equals(info.getOddsBChange())){
                        icon_right_down.setVisibility(View.GONE);
                        icon_right_up.setVisibility(View.VISIBLE);
                        setFlickerAnimationRight(icon_right_up);
                        rightHandler.sendEmptyMessageDelayed(1,2000);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                    }else  if ("2".equals(info.getOddsBChange())){
                        icon_right_down.setVisibility(View.VISIBLE);
                        icon_right_up.setVisibility(View.GONE);
                        setFlickerAnimationRight(icon_right_down);
                        rightHandler.sendEmptyMessageDelayed(1,2000);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                    }else  if ("0".equals(info.getOddsBChange())){
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                    }else {
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));

                    }
                }
                // A null getStatus() falls through to the last branch, and a null getWinA() or
                // getWinB() in this branch shows the lose icon.
                if("2".equals(info.getStatus())) {  //直播完结
                    // Status "2": shows layout_finish with the team scores and gives both buttons
                    // background_unbet_btn_bg. It hides the odds texts and suoding icons and shows
                    // icon_left_status and icon_right_status. For example, WinA "1" with WinB "0"
                    // puts icon_bet_win on the left and icon_bet_lose on the right.
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.VISIBLE);
                    layout_starting.setVisibility(View.GONE);
                    text_left_score.setText(info.getTeamScoreA());
                    text_right_score.setText(info.getTeamScoreB());
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    layout_yjs.setVisibility(View.VISIBLE);
                    layout_wks.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.VISIBLE);
                    icon_right_status.setVisibility(View.VISIBLE);
                    // Only the exact string "1" picks icon_bet_win; every other value falls to
                    // icon_bet_lose. The right side below uses the same rule.
                    if ("0".equals(info.getWinA())){ //为0 显示败 对应A
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    }else if ("1".equals(info.getWinA())){ //为1 显示胜
                        icon_left_status.setImageResource(R.drawable.icon_bet_win);

                    }else {
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    }

                    if ("0".equals(info.getWinB())){ //为0 显示败  对应B
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                    }else if ("1".equals(info.getWinB())){ //为1 显示胜
                        icon_right_status.setImageResource(R.drawable.icon_bet_win);
                    }else {
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);

                    }
                } else if("0".equals(info.getStatus())) {   //未开赛
                    // Status "0": shows layout_unstart and both odds texts on
                    // background_bet_btn_bg buttons, sets icon_red_zhong and the text_wks label,
                    // and hides the status and suoding icons.
                    layout_unstart.setVisibility(View.VISIBLE);
                    layout_finish.setVisibility(View.GONE);
                    layout_starting.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    text_left_odd.setVisibility(View.VISIBLE);
                    text_right_odd.setVisibility(View.VISIBLE);
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    icon_match_status.setImageResource(R.drawable.icon_red_zhong);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    text_match_status.setText(mContext.getResources().getString(R.string.text_wks));
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);
                }else if("1".equals(info.getStatus())) {   //正在直播
                    // Status "1": shows layout_starting with the current scores, hides the odds
                    // texts and shows both suoding icons. The OddsStatusA and OddsStatusB steps
                    // below can undo this; for example, an odds status of "1" with Config.isPass
                    // off and GuessIsStringPass 0 shows the odds again and hides the suoding
                    // icons.
                    layout_starting.setVisibility(View.VISIBLE);
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.GONE);
                    text_left_scoreing.setText(info.getTeamScoreA());
                    text_right_scoreing.setText(info.getTeamScoreB());
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    // IsRoll 1 picks the text_gp label and any other value picks text_jxz. This
                    // label is also what the tap handlers send as the type extra.
                    if (info.getIsRoll()==1){
                        text_match_status.setText(mContext.getResources().getString(R.string.text_gp));
                    }else {
                        text_match_status.setText(mContext.getResources().getString(R.string.text_jxz));
                    }

                    icon_match_status.setImageResource(R.drawable.icon_red_gun);
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);
                }else {
                    // Any other status only turns layout_yjs off and layout_wks on.
                    // layout_unstart, layout_finish, layout_starting and the status label keep
                    // what the previous row set.
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                }
                //盘口显示  左边盘口 状态： 0=不显示 1=显示 3锁定
                if ("0".equals(info.getOddsStatusA())){  //不显示
                    // OddsStatusA "0" hides both odds texts and both suoding icons and gives both
                    // buttons background_unbet_btn_bg. Both this block and the OddsStatusB block
                    // below write the views of both sides, not only their own side.
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }else if ("1".equals(info.getOddsStatusA())){  //显示
                    // With Config.isPass on, GuessIsStringPass 1 hides the odds on unbet
                    // backgrounds, and any other value shows them on bet backgrounds. The tap
                    // handlers answer the same value 1 case with the text_gwfbzccg toast.
                    if (Config.isPass){
                        if (info.getGuessIsStringPass()==1){
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        // With Config.isPass off the cases change: GuessIsStringPass 2 hides the
                        // odds on unbet backgrounds, and 1 or any other value shows them. The tap
                        // handlers answer the value 2 case with the text_gwfbzcdg toast.
                        if (info.getGuessIsStringPass()==1){
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else {
                            if (info.getGuessIsStringPass()==2){
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else {  //正常显示
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }

                }else if ("3".equals(info.getOddsStatusA())){  //锁定  字符不显示
                    // OddsStatusA "3" hides both odds texts and shows both suoding icons over bet
                    // backgrounds. A left tap then opens OddsNewListActivity, because OddsStatusA
                    // is not "1".
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }

                //右边盘口显示
                if ("0".equals(info.getOddsStatusB())){  //不显示
                    // OddsStatusB follows the same rules on the same views and runs second, so
                    // when it matches a case it overrides the OddsStatusA result. Example: status
                    // "0", OddsStatusA "1", OddsStatusB "3", Config.isPass off and
                    // GuessIsStringPass 0. The A block shows both odds, then this block hides them
                    // and shows both suoding icons. If OddsStatusB is none of "0", "1" or "3", the
                    // A result stands.
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }else if ("1".equals(info.getOddsStatusB())){  //显示
                    if (Config.isPass){
                        if (info.getGuessIsStringPass()==1){
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {     //正常显示
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        if (info.getGuessIsStringPass()==1){
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else {
                            if (info.getGuessIsStringPass()==2){
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else {  //正常显示
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }
                }else if ("3".equals(info.getOddsStatusB())){  //锁定
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }

                //选中 0 未选中 1选中
                if (Config.isPass){
                    // Runs only while Config.isPass is on. An empty SelectStatusA, or "0",
                    // repaints the left button from OddsStatusA: "0" gives the unbet background,
                    // "1" shows the odds on the bet background, and "3" shows the suoding icons.
                    // It also writes the odds and suoding visibility of both sides, but only the
                    // left background.
                    if (Tools.isEmpty(info.getSelectStatusA())){
                        if ("0".equals(info.getOddsStatusA())){  //不显示
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else if ("1".equals(info.getOddsStatusA())){  //显示
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                        }else if ("3".equals(info.getOddsStatusA())){  //锁定
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                        }else  { //有值的话
                        // SelectStatusA "1" only swaps in background_selecct_bet_btn_bg. A value
                        // other than "0" or "1" leaves the left button as the earlier steps drew
                        // it.
                        if (info.getSelectStatusA().equals("1")){ //处于1的状态
                            layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if (info.getSelectStatusA().equals("0")){ //处于0 状态 还原
                            //左边盘口按钮恢复
                            if ("0".equals(info.getOddsStatusA())){  //不显示
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else if ("1".equals(info.getOddsStatusA())){  //显示
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                            }else if ("3".equals(info.getOddsStatusA())){  //锁定
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }

                    // Same handling for the right button from SelectStatusB and OddsStatusB. It
                    // runs after the left one, so wherever it sets the shared odds and suoding
                    // views, its choice is the one that remains.
                    if (Tools.isEmpty(info.getSelectStatusB())){

                        if ("0".equals(info.getOddsStatusB())){  //不显示
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else if ("1".equals(info.getOddsStatusB())){  //显示
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);

                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                        }else if ("3".equals(info.getOddsStatusB())){  //锁定
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);

                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                        }
                        }else  {//有值的话
                        // The selected state only changes the right background, so the odds texts
                        // stay as the earlier steps left them.
                        if (info.getSelectStatusB().equals("1")){ //处于1的状态
                            layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if (info.getSelectStatusB().equals("0")){  //处于0的状态
                            //右边盘口按钮恢复
                            if ("0".equals(info.getOddsStatusB())){  //不显示
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else if ("1".equals(info.getOddsStatusB())){  //显示
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));

                            }else if ("3".equals(info.getOddsStatusB())){  //锁定
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }
                }
                // Applied after every other rule: with mode 2, both odds texts and both suoding
                // icons are hidden and both buttons get the unbet background, whatever status,
                // odds status or selection said.
                if (mode==2){
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }
                // Glide loads the three images in the background and fills the views when done.
                // Loading into a view that an earlier row used replaces that view's earlier
                // request.
                Glide.with(mContext).load(info.getIcon()).into(icon_match);
                Glide.with(mContext).load(info.getTeamIconA()).into(icon_left_team);
                Glide.with(mContext).load(info.getTeamIconB()).into(icon_right_team);
                text_match_name.setText(info.getMatchName());
                // For example, a Bo of 3 shows "BO3".
                text_bo.setText("BO" + info.getBo());
                text_bet_num.setText(info.getBetCount()+"");
                // The date text is parsed with the full pattern and only hours and minutes are
                // kept, so a value whose time part is 20:30:00 shows 20:30.
                text_time.setText(Tools.date2Str(Tools.str2Date(info.getDate(), "yyyy-MM-dd HH:mm:ss"), "HH:mm"));
                text_bet_name.setText(info.getBetTitle());
                text_left_team.setText(info.getOddsNameA());
                text_left_odd.setText(info.getOddsA());
                text_right_team.setText(info.getOddsNameB());
                text_right_odd.setText(info.getOddsB());
                // Set after the views are filled. The new listeners hold this row's info and
                // replace those of the row the holder showed before.
                setLister(info);

                // layout_empty appears only under the last row, and only when the list has at
                // least two rows and the adapter status is "1" or "2". Example: five rows with
                // status "1" show it at position 4 and hide it at positions 0 to 3. A single row,
                // or status "0", hides it.
                if (betList.size()==1||betList.size()==0){
                    layout_empty.setVisibility(View.GONE);
                }else {
                    if (status.equals("0")){
                        layout_empty.setVisibility(View.GONE);

                    }else  if (status.equals("1")||status.equals("2")){
                        if (position==betList.size()-1){
                            layout_empty.setVisibility(View.VISIBLE);
                        }else {
                            layout_empty.setVisibility(View.GONE);
                        }
                    }else {
                        layout_empty.setVisibility(View.GONE);
                    }
                }


            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * 设置点击事件
         * @param betInfo
         */
        public void setLister(IndexBean.Info.BetInfo betInfo){
            // A row tap opens OddsNewListActivity with the info as a JSON string, the event id and
            // a type extra.
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                    intent.setClass(mContext, OddsNewListActivity.class);
                    // type is the trimmed text the status label shows at tap time. setData writes
                    // that label only for statuses "0" and "1", so for other statuses it carries
                    // whatever the label held before.
                    intent.putExtra("type", text_match_status.getText().toString().trim());
                    intent.putExtra("eventId", betInfo.getEventId());
                    mContext.startActivity(intent);
                }
            });
            // Left button: checks run in order — the isFastDoubleClick guard, the uid, status "2",
            // then OddsStatusA.
            layout_left_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body runs only when Tools.isFastDoubleClick() returns true; when it
                    // returns false the tap does nothing.
                    if (Tools.isFastDoubleClick()){
                        // A uid of "-1" opens LoginsActivity instead of going on to the odds
                        // checks.
                        if ("-1".equals(AppData.getUid())){
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginsActivity.class);
                            mContext.startActivity(intent);
                        }else{
                            // A status "2" row opens the same OddsNewListActivity as the row tap,
                            // whatever its odds status.
                            if ("2".equals(betInfo.getStatus())){  //当完场直播
                                Intent intent = new Intent();
                                intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsNewListActivity.class);
                                intent.putExtra("type", text_match_status.getText().toString().trim());
                                intent.putExtra("eventId", betInfo.getEventId());
                                mContext.startActivity(intent);
                            }else{
                                // Only OddsStatusA "1" acts on the left odds, following the
                                // styling in setData. With Config.isPass on, GuessIsStringPass 1
                                // gets a toast, and other values pass the left odds to
                                // mainBetLister.select tagged "left". With it off, value 2 gets a
                                // toast, and other values open AppTools.singleBetDialog. Any other
                                // odds status, including "0" and "3", opens OddsNewListActivity.
                                if ("1".equals(betInfo.getOddsStatusA())){
                                    if (Config.isPass){
                                        if (betInfo.getGuessIsStringPass()==1){
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        }else {
                                            //控制是否选中
                                            mainBetLister.select(betInfo.getId(), betInfo.getOddsIdA(), betInfo.getOddsA(), "left", betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsNameA(), betInfo.getBetTitle(), betInfo.getEventId());
                                        }
                                    }else {
                                        if (betInfo.getGuessIsStringPass()==1){
                                            // The dialog receives the balance AppData holds at tap
                                            // time, the left odds id and the event id; both team
                                            // names go in A-then-B order.
                                            AppTools.singleBetDialog(mContext,betInfo.getOddsNameA(),betInfo.getBetTitle(),betInfo.getTeamNameA(),betInfo.getTeamNameB(),betInfo.getOddsA(), AppData.getBalance(),betInfo.getOddsIdA(),betInfo.getEventId());
                                        }else {
                                            if (betInfo.getGuessIsStringPass()==2){
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                            }else {
                                                AppTools.singleBetDialog(mContext,betInfo.getOddsNameA(),betInfo.getBetTitle(),betInfo.getTeamNameA(),betInfo.getTeamNameB(),betInfo.getOddsA(), AppData.getBalance(),betInfo.getOddsIdA(),betInfo.getEventId());
                                            }

                                        }
                                    }
                                }else {//盘口不为显示状态时进入详情页
                                    Intent intent = new Intent();
                                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsNewListActivity.class);
                                    intent.putExtra("type", text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId", betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }

                        }
                    }


                }
                });

            // Mirror of the left button for the B side: it checks OddsStatusB and passes OddsIdB,
            // OddsB and OddsNameB, with "right" as the side tag. The team names still go in
            // A-then-B order.
            layout_right_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tools.isFastDoubleClick()){
                        if ("-1".equals(AppData.getUid())){
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginsActivity.class);
                            mContext.startActivity(intent);
                        }else{
                            if ("2".equals(betInfo.getStatus())){ //当直播完场
                                Intent intent = new Intent();
                                intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsNewListActivity.class);
                                intent.putExtra("type", text_match_status.getText().toString().trim());
                                intent.putExtra("eventId", betInfo.getEventId());
                                mContext.startActivity(intent);
                            }else{
                                if("1".equals(betInfo.getOddsStatusB())){
                                    if (Config.isPass){
                                        if (betInfo.getGuessIsStringPass()==1){
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        }else {
                                            //控制是否选中
                                            mainBetLister.select(betInfo.getId(), betInfo.getOddsIdB(), betInfo.getOddsB(), "right", betInfo.getTeamNameA(), betInfo.getTeamNameB(), betInfo.getOddsNameB(), betInfo.getBetTitle(), betInfo.getEventId());

                                        }
                                    }else {
                                        if (betInfo.getGuessIsStringPass()==1){
                                            AppTools.singleBetDialog(mContext,betInfo.getOddsNameB(),betInfo.getBetTitle(),betInfo.getTeamNameA(),betInfo.getTeamNameB(),betInfo.getOddsB(), AppData.getBalance(),betInfo.getOddsIdB(),betInfo.getEventId());

                                        }else {
                                            if (betInfo.getGuessIsStringPass()==2){
                                                Toast.makeText(mContext, mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                            }else {
                                                AppTools.singleBetDialog(mContext,betInfo.getOddsNameB(),betInfo.getBetTitle(),betInfo.getTeamNameA(),betInfo.getTeamNameB(),betInfo.getOddsB(), AppData.getBalance(),betInfo.getOddsIdB(),betInfo.getEventId());
                                            }
                                        }
                                    }
                                }else {//盘口不为显示状态时进入详情页
                                    Intent intent = new Intent();
                                    intent.putExtra("betInfo", JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsNewListActivity.class);
                                    intent.putExtra("type", text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId", betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }

                }
            });
            text_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only mode 1 opens GetMatchListActivity with the row's match id and name; in
                    // other modes the tap does nothing.
                    if (mode == 1) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, GetMatchListActivity.class);
                        intent.putExtra("matchId", betInfo.getMatchId());
                        intent.putExtra("name", betInfo.getMatchName());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        /**
         * Built with the no-argument Handler constructor when the holder is created, so it is
         * bound to that thread's Looper. That is the UI thread where RecyclerView creates holders,
         * so the handler may touch views. Message 1 undoes the left flash; it leaves odds
         * visibility, backgrounds and the right side alone. Other message codes are ignored.
         */
        private Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        animation.cancel();
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        // White is the same colour setData uses when OddsAChange reports no
                        // change.
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));

                        break;
                }
            }
        };

        /**
         * Right-side counterpart of handler: message 1 cancels rightAnimation and resets the right
         * arrows and odds colour.
         */
        private Handler rightHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        rightAnimation.cancel();
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));

                        break;
                }
            }
        };
    }
}
