/*
 * Shows a list of bet entries in a RecyclerView, one adapter_bet row per entry, and turns taps on
 * a row into navigation or bet actions. The owning screen replaces the whole list through setItem
 * or setItems, passing a list type and a status string; these are kept in fields and read by every
 * later bind, while setnull empties the list. For each row, BetViewHolder.setData sets visibility,
 * colours and backgrounds from the entry's status, odds-status, odds-change and selection fields
 * in a fixed series of passes, where later passes overwrite earlier ones. It then fills texts and
 * images and attaches listeners through setLister. An odds change flashes an arrow for two
 * seconds, after which a per-holder Handler message restores the plain look.
 */
package com.obrozo.newbet.adapter;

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
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.GetMatchListActivity;
import com.obrozo.newbet.activity.LoginActivity;
import com.obrozo.newbet.activity.OddsListActivity;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.MainBetLister;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared on the raw RecyclerView.Adapter type, so the framework hands onBindViewHolder a plain
 * ViewHolder. The cast there holds because onCreateViewHolder only ever returns BetViewHolder.
 */
public class MainBetAdapter extends RecyclerView.Adapter {
    /**
     * Every inflation, resource lookup, Glide load, toast and activity start in this adapter and
     * its holders goes through this context.
     */
    private Context mContext;
    private View view;
    /**
     * Created once and never replaced. setItem and setItems copy the caller's entries into it, so
     * later edits to the caller's list are not seen until another call. Holders read it directly
     * for the last-row check in setData.
     */
    private List<IndexBean.Info.BetInfo> betList;
    /**
     * List type from the last setItem or setItems call, 0 before that. In setData and the
     * side-button listeners, 2 hides the odds and blocks every bet path; in the match-name
     * listener, 1 is the only value that navigates.
     */
    private int type;
    /**
     * Status for the whole list, read in setData only to place layout_empty, where it is compared
     * with "0", "1" and "2". On lists of two or more entries, a null passed to setItem makes
     * status.equals throw there; the catch in setData swallows it and leaves that row's spacer
     * unchanged.
     */
    private String status = "";
    private boolean isFirst=true;
    /**
     * Receives side A or B selections when Config.isPass is true. It is called from the click
     * listeners, never during binding.
     */
    private MainBetLister mainBetLister;
    /**
     * The list starts empty, so getItemCount returns 0 until setItem or setItems runs.
     */
    public MainBetAdapter(Context mContext,MainBetLister mainBetLister){
        this.mContext=mContext;
        betList=new ArrayList<>();
        this.mainBetLister=mainBetLister;
    }

    /**
     * Replaces all entries, sets type and status together, then redraws every row. Each visible
     * row is rebound, which also clears any pending arrow reset in those holders. A null list
     * throws from addAll after the old entries are already gone.
     */
    public void setItem(List<IndexBean.Info.BetInfo> betList,int type,String status){
        isFirst=true;
        // Clearing first means entries from a longer old list never linger after a shorter new
        // one.
        this.betList.clear();
        this.betList.addAll(betList);
        this.type=type;
        this.status=status;
        // Serialises the whole incoming list to JSON and logs it at error level on each call.
        Log.e("获取当前的游戏数据","获取当前的游戏数据"+JSON.toJSON(betList));
        notifyDataSetChanged();
    }

    /**
     * Replaces entries, type and status exactly like setItem, but notifies only the row at
     * positon. Rows elsewhere keep their old drawing until RecyclerView rebinds them, so this path
     * relies on the caller having changed only that entry and kept the list size.
     */
    public void setItems(List<IndexBean.Info.BetInfo> betList,int type,String status,int positon){
        isFirst=true;
        this.betList.clear();
        this.betList.addAll(betList);
        this.type=type;
        this.status=status;
        notifyItemChanged(positon);
    }

    /**
     * Empties the list and redraws; type and status keep their last values for the next fill.
     */
    public void setnull(){
        betList.clear();
        notifyDataSetChanged();
    }
    /**
     * Called only when RecyclerView has no spare holder to reuse, so the layout is inflated once
     * per holder, not once per entry.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the root's layout parameters from adapter_bet take effect.
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_bet, parent, false);
        return new BetViewHolder(view);
    }

    /**
     * Holders are reused across positions, so setData has to reset anything a previous entry
     * changed. The entry and its position are passed along for that.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BetViewHolder)holder).setData(holder,betList.get(position),position);
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, so RecyclerView calls onBindViewHolder only for existing
        // indexes.
        if(betList.size() != 0){
            return betList.size();
        }else {
            return 0;
        }
    }

    /**
     * A non-static inner class, so each holder reads the adapter's current mContext, betList,
     * type, status and mainBetLister. A change made through setItem reaches a holder on its next
     * bind.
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
         * Left flicker currently attached to an arrow; it is set by setFlickerAnimationLeft and
         * cancelled by handler. It stays null until an entry with oddsAChange "1" or "2" is bound.
         */
        private Animation animation;
        private Animation rightAnimation;
        public BetViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before setData touches any view field, since it fills them all at once.
            ButterKnife.bind(this,itemView);
        }

        /**
         * Each call builds a new alpha animation and stores it in the animation field, replacing
         * the one handler would otherwise cancel. With 200 ms per direction and REVERSE repeat,
         * one blink out and back takes 400 ms, so the 2000 ms before handler's message gives about
         * five blinks.
         */
        private void setFlickerAnimationLeft(ImageView iv) {
            /**
             * 渐变透明动画效果     第一个参数 - float fromAlpha,开始时的透明大小，取值范围为0.0f~1.0f
             *                          第二个参数 - float toAlpha,结束时的透明度。这两个参数都是大于0而小于1的，0代表完全透明，1代表完全不透明
             */
            animation = new AlphaAnimation(1.0f, 0.0f);
            //动画持续时间，单位是毫秒
            animation.setDuration(200);
            //该动画所采用的时间插值，默认的效果是先加速再减速，LinearInterpolator 指定动画匀速运动
            animation.setInterpolator(new LinearInterpolator());
            /**
             * 动画重复播放次数  或用  ValueAnimator.INFINITE   表示一直播放
             * 动画播放次数为 setRepeatCount+1
             */
            animation.setRepeatCount(Animation.INFINITE);

            /**
             * 采用什么方式来重复播放，默认是Animation.RESTART，也就是从头开始播放，
             * 另一个可选项是Animation.REVERSE，这个选项将会让动画每次重复的时候都反向来播放
             */
            animation.setRepeatMode(Animation.REVERSE);

            // Attaches the animation to the arrow; the flicker ends when handler calls cancel on
            // it.
            iv.setAnimation(animation);
        }

        /**
         * Right-side copy of setFlickerAnimationLeft. It keeps its own field, rightAnimation, so
         * rightHandler can cancel the right arrow without touching the left one.
         */
        private void setFlickerAnimationRight(ImageView iv) {
            rightAnimation = new AlphaAnimation(1.0f, 0.0f);
            rightAnimation.setDuration(200);
            rightAnimation.setInterpolator(new LinearInterpolator());
            rightAnimation.setRepeatCount(Animation.INFINITE);
            rightAnimation.setRepeatMode(Animation.REVERSE);
            iv.setAnimation(rightAnimation);
        }

        /**
         * Handler() binds to the Looper of the thread that creates the holder, which is the UI
         * thread for RecyclerView, so handleMessage may change views. Message 1 is the two-second
         * end of the left flicker; any other what value is ignored.
         */
        private Handler handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        // animation is set here because message 1 is sent only right after
                        // setFlickerAnimationLeft assigns it.
                        animation.cancel();
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        // White is the colour setData uses for an unchanged left odd, so the row
                        // returns to its plain look.
                        text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                }
            }
        };

        /**
         * Same as handler, but for the right side and the rightAnimation field.
         */
        private Handler rightHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:
                        // Set for the same reason as on the left: message 1 is sent only after
                        // setFlickerAnimationRight.
                        rightAnimation.cancel();
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                        break;
                }
            }
        };

        /**
         * Binds one entry through ordered passes: arrow reset, odds-change arrows per side, match
         * status, odds status for side A then side B, the isPass selection pass, the type 2
         * override, then texts, images, listeners and the spacer. Later passes overwrite the
         * visibility and backgrounds set earlier, so the order decides the final look. Everything
         * after the arrow reset sits in one try block, so an exception skips the remaining passes
         * for that row.
         */
        public void setData(RecyclerView.ViewHolder holder,IndexBean.Info.BetInfo betInfo,int position){
            // Drops a colour reset still pending from the row this holder showed before.
            handler.removeMessages(1);
            rightHandler.removeMessages(1);
            // Hidden first on each bind, so a reused holder never keeps arrows from its previous
            // entry.
            icon_left_up.setVisibility(View.GONE);
            icon_left_down.setVisibility(View.GONE);
            icon_right_up.setVisibility(View.GONE);
            icon_right_down.setVisibility(View.GONE);
            try {
                // The empty check comes first; only a non-empty oddsAChange is compared with "1",
                // "2" and "0".
                if (Tools.isEmpty(betInfo.getOddsAChange())){
                    icon_left_up.setVisibility(View.GONE);
                    icon_left_down.setVisibility(View.GONE);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else if ("1".equals(betInfo.getOddsAChange())){
                    icon_left_down.setVisibility(View.GONE);
                    icon_left_up.setVisibility(View.VISIBLE);
                    setFlickerAnimationLeft(icon_left_up);
                    // Posted 2000 ms ahead, so the tint and the blink last two seconds unless the
                    // holder is rebound first.
                    handler.sendEmptyMessageDelayed(1, 2000);
                    // The tint is set in the same UI-thread call that posts the reset, so it
                    // always appears before handler can restore white.
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                }else if ("2".equals(betInfo.getOddsAChange())){
                    icon_left_down.setVisibility(View.VISIBLE);
                    icon_left_up.setVisibility(View.GONE);
                    setFlickerAnimationLeft(icon_left_down);
                    handler.sendEmptyMessageDelayed(1, 2000);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                }else if ("0".equals(betInfo.getOddsAChange())){
                    icon_left_up.setVisibility(View.GONE);
                    icon_left_down.setVisibility(View.GONE);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    icon_left_up.setVisibility(View.GONE);
                    icon_left_down.setVisibility(View.GONE);
                    text_left_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                // Same rule for the right side, using oddsBChange, setFlickerAnimationRight and
                // rightHandler.
                if (Tools.isEmpty(betInfo.getOddsBChange())){
                    icon_right_up.setVisibility(View.GONE);
                    icon_right_down.setVisibility(View.GONE);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else if ("1".equals(betInfo.getOddsBChange())){
                    icon_right_down.setVisibility(View.GONE);
                    icon_right_up.setVisibility(View.VISIBLE);
                    setFlickerAnimationRight(icon_right_up);
                    rightHandler.sendEmptyMessageDelayed(1, 2000);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.green));
                }else if ("2".equals(betInfo.getOddsBChange())){
                    icon_right_down.setVisibility(View.VISIBLE);
                    icon_right_up.setVisibility(View.GONE);
                    setFlickerAnimationRight(icon_right_down);
                    rightHandler.sendEmptyMessageDelayed(1, 2000);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                }else if ("0".equals(betInfo.getOddsBChange())){
                    icon_right_up.setVisibility(View.GONE);
                    icon_right_down.setVisibility(View.GONE);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    icon_right_up.setVisibility(View.GONE);
                    icon_right_down.setVisibility(View.GONE);
                    text_right_odd.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                // Any value other than "0", "1" or "2", null included, only touches layout_yjs
                // and layout_wks.
                if("2".equals(betInfo.getStatus())){
                    //游戏已结束
                    layout_unstart.setVisibility(View.GONE);
                    // Status "2": the finished panel with final scores replaces the other two
                    // panels. Odds are hidden on the unbet background, and each side shows its win
                    // or lose icon.
                    layout_finish.setVisibility(View.VISIBLE);
                    layout_starting.setVisibility(View.GONE);
                    // Final scores use text_left_score and text_right_score, while the in-play
                    // branch writes the separate text_*_scoreing views, so each panel keeps its
                    // own values.
                    text_left_score.setText(betInfo.getTeamScoreA());
                    text_right_score.setText(betInfo.getTeamScoreB());
                    // These choices are provisional. Example: status "2", oddsStatusA "1",
                    // Config.isPass false, guessIsStringPass 0, no oddsStatusB and a type other
                    // than 2. The side A pass then shows both odds on the bet background, and that
                    // is how the row ends.
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    layout_yjs.setVisibility(View.VISIBLE);
                    layout_wks.setVisibility(View.GONE);
                    // Hidden here, but an oddsStatusA or oddsStatusB of "3" shows them again in
                    // the passes below.
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.VISIBLE);
                    icon_right_status.setVisibility(View.VISIBLE);
                    // Only "1" shows the win icon; "0" and any other value, null included, show
                    // the lose icon.
                    if("0".equals(betInfo.getWinA())){
                        //未赢
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    }else if("1".equals(betInfo.getWinA())){
                        //赢
                        icon_left_status.setImageResource(R.drawable.icon_bet_win);
                    }else {
                        icon_left_status.setImageResource(R.drawable.icon_bet_lose);
                    }

                    if("0".equals(betInfo.getWinB())){
                        //未赢
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                    }else if("1".equals(betInfo.getWinB())){
                        //赢
                        icon_right_status.setImageResource(R.drawable.icon_bet_win);
                    }else {
                        icon_right_status.setImageResource(R.drawable.icon_bet_lose);
                    }

                }else if("0".equals(betInfo.getStatus())) {
                    //游戏未开始
                    layout_unstart.setVisibility(View.VISIBLE);
                    // Status "0": unstarted panel, both odds shown on the bet background, no win
                    // icons, and text_wks with icon_zhong in the status area.
                    layout_finish.setVisibility(View.GONE);
                    layout_starting.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    // These visible odds can still be hidden later; for example, oddsStatusA "0"
                    // with no matching oddsStatusB hides both.
                    text_left_odd.setVisibility(View.VISIBLE);
                    text_right_odd.setVisibility(View.VISIBLE);
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    // The in-play branch uses icon_starting, but the finished branch sets neither
                    // this image nor text_match_status. A finished row therefore keeps the
                    // previous entry's status text, which the listeners also send as the type
                    // extra.
                    icon_match_status.setImageResource(R.drawable.icon_zhong);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    text_match_status.setText(mContext.getResources().getString(R.string.text_wks));
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);

                }else if("1".equals(betInfo.getStatus())){
                    //游戏进行中
                    layout_starting.setVisibility(View.VISIBLE);
                    // Status "1": live panel with running scores, both odds hidden and both
                    // icon_*_suoding shown. An oddsStatus of "0" or "1" below hides those icons
                    // again.
                    layout_unstart.setVisibility(View.GONE);
                    layout_finish.setVisibility(View.GONE);
                    text_left_scoreing.setText(betInfo.getTeamScoreA());
                    text_right_scoreing.setText(betInfo.getTeamScoreB());
                    // Bet background on both buttons even though the odds are hidden below; an
                    // oddsStatus of "0" later switches both to unbet.
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_yjs.setVisibility(View.GONE);
                    layout_wks.setVisibility(View.VISIBLE);
                    //isRoll为1显示text_gp，否则显示text_jxz
                    if(betInfo.getIsRoll() == 1){
                        // The text that ends up here is read again at tap time and sent as the
                        // type extra to OddsListActivity.
                        text_match_status.setText(mContext.getResources().getString(R.string.text_gp));
                    }else {
                        text_match_status.setText(mContext.getResources().getString(R.string.text_jxz));
                    }
                    icon_match_status.setImageResource(R.drawable.icon_starting);
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    icon_right_status.setVisibility(View.GONE);
                    icon_left_status.setVisibility(View.GONE);
                }else {
                    //其他情况
                    layout_yjs.setVisibility(View.GONE);
                    // Only these two views change; the three state panels, scores and status text
                    // keep whatever the holder showed for its previous entry.
                    layout_wks.setVisibility(View.VISIBLE);
                }




                // Side A odds-status pass. Every branch sets both odds texts, both icon_*_suoding
                // and both side backgrounds, so side B's pass below replaces it whenever
                // oddsStatusB is "0", "1" or "3". Any other value here leaves the match-status
                // result. Example: A "3" then B "1", isPass false, guessIsStringPass 0, type not
                // 2, ends with both odds visible and no icons.
                if("0".equals(betInfo.getOddsStatusA())){
                    //0锁盘，1开盘，3封盘
                    text_left_odd.setVisibility(View.GONE);
                    // "0": both odds hidden, no icons, and both buttons on the unbet background.
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }else if("1".equals(betInfo.getOddsStatusA())) {
                    //Config.isPass true 不过滤
                    if(Config.isPass){
                        //不过滤
                        if(betInfo.getGuessIsStringPass() == 1){
                            //过滤
                            text_left_odd.setVisibility(View.GONE);
                            // With Config.isPass true, guessIsStringPass 1 takes this hiding
                            // branch and every other value shows the odds. With it false the rule
                            // turns round: 1 shows them, 2 hides them, and any other value shows
                            // them.
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {
                            //未过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        //过滤
                        if(betInfo.getGuessIsStringPass() == 1){
                            //显示
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else if(betInfo.getGuessIsStringPass() == 2){
                            //早盘隐藏
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {
                            //未过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }
                }else if("3".equals(betInfo.getOddsStatusA())) {
                    //封盘
                    text_left_odd.setVisibility(View.GONE);
                    // "3": odds hidden but the bet background kept, with both icon_*_suoding shown
                    // in place of the odds.
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }

                // Side B pass with the same rules, keyed on oddsStatusB. Because it runs second,
                // its choice wins for both sides whenever it matches a branch.
                if("0".equals(betInfo.getOddsStatusB())){
                    //0锁盘，1开盘，3封盘
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }else if("1".equals(betInfo.getOddsStatusB())) {
                    //Config.isPass true 不过滤
                    if(Config.isPass){
                        //不过滤
                        if(betInfo.getGuessIsStringPass() == 1){
                            //过滤
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {
                            //未过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        //过滤
                        if(betInfo.getGuessIsStringPass() == 1){
                            //显示
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else if(betInfo.getGuessIsStringPass() == 2){
                            //早盘隐藏
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else {
                            //未过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }
                }else if("3".equals(betInfo.getOddsStatusB())) {
                    //封盘
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                }

                //单关段
                if(Config.isPass){
                    //单关段未显示时
                    if(Tools.isEmpty(betInfo.getSelectStatusA())){
                        // Selection pass, reached only when Config.isPass is true. It re-applies
                        // each side's odds status without looking at guessIsStringPass. Each block
                        // changes only its own side's background but still sets the odds texts and
                        // icons for both sides. Example: oddsStatusA "1", oddsStatusB "0",
                        // guessIsStringPass 1, no selections, type not 2: left ends on the bet
                        // background, right on unbet, and both odds are hidden, since side B's
                        // block runs last.
                        if("0".equals(betInfo.getOddsStatusA())){
                            //0锁盘，1开盘，3封盘
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else if("1".equals(betInfo.getOddsStatusA())) {
                            //Config.isPass true 不过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else if("3".equals(betInfo.getOddsStatusA())) {
                            //封盘
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);
                            layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        // selectStatusA "1" only swaps in the selected background and leaves
                        // visibility as the earlier passes set it. "0" re-applies the odds status
                        // like the empty case, and any other non-empty value changes nothing.
                        if("1".equals(betInfo.getSelectStatusA())){
                            //已选
                            layout_left_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if("0".equals(betInfo.getSelectStatusA())){
                            //未选
                            if("0".equals(betInfo.getOddsStatusA())){
                                //0锁盘，1开盘，3封盘
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else if("1".equals(betInfo.getOddsStatusA())) {
                                //Config.isPass true 不过滤
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }else if("3".equals(betInfo.getOddsStatusA())) {
                                //封盘
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }

                    //单关段未显示时
                    if(Tools.isEmpty(betInfo.getSelectStatusB())){
                        // Side B block with the same rules, changing layout_right_bet only. Since
                        // it runs after side A's block, its odds-text and icon settings stand for
                        // both sides.
                        if("0".equals(betInfo.getOddsStatusB())){
                            //0锁盘，1开盘，3封盘
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        }else if("1".equals(betInfo.getOddsStatusB())) {
                            //Config.isPass true 不过滤
                            text_left_odd.setVisibility(View.VISIBLE);
                            text_right_odd.setVisibility(View.VISIBLE);
                            icon_left_suoding.setVisibility(View.GONE);
                            icon_right_suoding.setVisibility(View.GONE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }else if("3".equals(betInfo.getOddsStatusB())) {
                            //封盘
                            text_left_odd.setVisibility(View.GONE);
                            text_right_odd.setVisibility(View.GONE);
                            icon_left_suoding.setVisibility(View.VISIBLE);
                            icon_right_suoding.setVisibility(View.VISIBLE);
                            layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        }
                    }else {
                        // As for side A, "1" swaps in the selected background, here for the right
                        // button only.
                        if("1".equals(betInfo.getSelectStatusB())){
                            //已选
                            layout_right_bet.setBackground(mContext.getResources().getDrawable(R.drawable.background_selecct_bet_btn_bg));
                        }else if("0".equals(betInfo.getSelectStatusB())){
                            //未选
                            if("0".equals(betInfo.getOddsStatusB())){
                                //0锁盘，1开盘，3封盘
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            }else if("1".equals(betInfo.getOddsStatusB())) {
                                //Config.isPass true 不过滤
                                text_left_odd.setVisibility(View.VISIBLE);
                                text_right_odd.setVisibility(View.VISIBLE);
                                icon_left_suoding.setVisibility(View.GONE);
                                icon_right_suoding.setVisibility(View.GONE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }else if("3".equals(betInfo.getOddsStatusB())) {
                                //封盘
                                text_left_odd.setVisibility(View.GONE);
                                text_right_odd.setVisibility(View.GONE);
                                icon_left_suoding.setVisibility(View.VISIBLE);
                                icon_right_suoding.setVisibility(View.VISIBLE);
                                layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }
                }


                //hot热门热门不显示隐藏盘口
                if(type == 2){
                    // Final visibility pass: a type 2 list hides both odds and icons and uses the
                    // unbet background on both buttons, whatever the passes above chose. The
                    // side-button listeners also refuse bets for type 2.
                    text_left_odd.setVisibility(View.GONE);
                    text_right_odd.setVisibility(View.GONE);
                    icon_left_suoding.setVisibility(View.GONE);
                    icon_right_suoding.setVisibility(View.GONE);
                    layout_left_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right_bet.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                }

                // Glide loads the match icon and both team icons from the entry, each into its own
                // ImageView, tied to mContext's lifecycle.
                Glide.with(mContext).load(betInfo.getIcon()).into(icon_match);
                Glide.with(mContext).load(betInfo.getTeamIconA()).into(icon_left_team);
                Glide.with(mContext).load(betInfo.getTeamIconB()).into(icon_right_team);
                text_match_name.setText(betInfo.getMatchName());
                // Prefixed text: a getBo() of 3 shows as BO3.
                text_bo.setText("BO"+betInfo.getBo());
                // Concatenation yields a String, so setText(CharSequence) is used even for an int
                // count, which setText(int) would treat as a resource id.
                text_bet_num.setText(betInfo.getBetCount()+"");
                // Parses the date with the pattern yyyy-MM-dd HH:mm:ss and shows only HH:mm,
                // dropping the day.
                text_time.setText(Tools.date2Str(Tools.str2Date(betInfo.getDate(), "yyyy-MM-dd HH:mm:ss"),"HH:mm"));
                text_bet_name.setText(betInfo.getBetTitle());
                text_left_team.setText(betInfo.getOddsNameA());
                text_left_odd.setText(betInfo.getOddsA());
                text_right_team.setText(betInfo.getOddsNameB());
                text_right_odd.setText(betInfo.getOddsB());
                // Listeners are re-created on each bind and capture this entry, so a tap on a
                // reused holder acts on the entry it currently shows.
                setLister(betInfo);
                // layout_empty appears only on the last row of a list with two or more entries and
                // status "1" or "2". For example, five entries with status "1" show it at position
                // 4 and nowhere else.
                if (betList.size() == 1||betList.size()==0){
                    layout_empty.setVisibility(View.GONE);
                }else {
                    if (status.equals("0")){
                        layout_empty.setVisibility(View.GONE);
                    }else if (status.equals("1")||status.equals("2")){
                        if(position==betList.size()-1){
                            layout_empty.setVisibility(View.VISIBLE);
                        }else {
                            layout_empty.setVisibility(View.GONE);
                        }
                    }else {
                        layout_empty.setVisibility(View.GONE);
                    }

                }
            }catch (Exception e){
                // Prints the stack trace and returns; the row keeps whatever the passes before the
                // failure set.
                e.printStackTrace();
            }
        }

        /**
         * Attaches taps for the row body, both side buttons and the match name. The listeners read
         * type, Config.isPass, AppData and text_match_status when tapped, not when bound, so later
         * changes to those affect the tap.
         */
        public void setLister(IndexBean.Info.BetInfo betInfo){
            layout_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the row body skips the double-tap and login checks and always opens
                    // the odds list for this entry.
                    Intent intent=new Intent();
                    // The entry travels as a JSON string that OddsListActivity has to parse back.
                    // The type extra is the status text on screen, not the adapter's type field.
                    intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                    intent.setClass(mContext, OddsListActivity.class);
                    intent.putExtra("type",text_match_status.getText().toString().trim());
                    intent.putExtra("eventId",betInfo.getEventId());
                    mContext.startActivity(intent);
                }
            });
            layout_left_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap acts only when Tools.isFastDoubleClick returns true; otherwise it is
                    // dropped.
                    if (Tools.isFastDoubleClick()){
                        // A uid of "-1" opens LoginActivity instead of any bet path.
                        if ("-1".equals(AppData.getUid())){
                            Intent intent=new Intent();
                            intent.setClass(mContext,LoginActivity.class);
                            mContext.startActivity(intent);
                        }else {
                            // A finished entry always opens the odds list, whatever its odds
                            // status.
                            if("2".equals(betInfo.getStatus())){
                                //该玩法已结束
                                Intent intent=new Intent();
                                intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsListActivity.class);
                                intent.putExtra("type",text_match_status.getText().toString().trim());
                                intent.putExtra("eventId",betInfo.getEventId());
                                mContext.startActivity(intent);
                            }else {
                                // Only an oddsStatusA of "1", outside type 2, can lead to a bet;
                                // otherwise the odds list opens.
                                if(type != 2 && "1".equals(betInfo.getOddsStatusA())){
                                    //0锁盘，1开盘，3封盘
                                    //Config.isPass true 不过滤
                                    if(Config.isPass){
                                        // With Config.isPass true, guessIsStringPass 1 only shows
                                        // the text_gwfbzccg toast, and any other value hands side
                                        // A to mainBetLister.select. With it false, 2 shows the
                                        // text_gwfbzcdg toast, and every other value opens
                                        // AppTools.singleBetDialog with the current balance. This
                                        // mirrors the side A odds-status pass in setData: a shown
                                        // odd leads to a bet path, and a hidden one to a toast.
                                        if(betInfo.getGuessIsStringPass() == 1){
                                            Toast.makeText(mContext,mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        }else {
                                            // Arguments are positional: entry id, odds id, odds,
                                            // side tag "left", both team names in A-then-B order,
                                            // side A's odds name, bet title and event id.
                                            mainBetLister.select(betInfo.getId(),
                                                    betInfo.getOddsIdA(),
                                                    betInfo.getOddsA(),
                                                    "left",
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(), betInfo.getOddsNameA(), betInfo.getBetTitle(),betInfo.getEventId());
                                        }
                                    }else {
                                        //过滤
                                        if(betInfo.getGuessIsStringPass() == 1){
                                            //显示
                                            AppTools.singleBetDialog(mContext,
                                                    betInfo.getOddsNameA(),
                                                    betInfo.getBetTitle(),
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(),
                                                    betInfo.getOddsA(),
                                                    AppData.getBalance(),
                                                    betInfo.getOddsIdA(),betInfo.getEventId());
                                        }else if(betInfo.getGuessIsStringPass() == 2){
                                            //早盘隐藏
                                            Toast.makeText(mContext,mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                        }else {
                                            //未过滤
                                            AppTools.singleBetDialog(mContext,
                                                    betInfo.getOddsNameA(),
                                                    betInfo.getBetTitle(),
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(),
                                                    betInfo.getOddsA(),
                                                    AppData.getBalance(),
                                                    betInfo.getOddsIdA(),betInfo.getEventId());
                                        }
                                    }
                                }else {
                                    // Reached for type 2, or an oddsStatusA of "0", "3" or any other value.
                                    Intent intent=new Intent();
                                    intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsListActivity.class);
                                    intent.putExtra("type",text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId",betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

            // Mirror of the left listener keyed on oddsStatusB, passing side B's odds id, odds and
            // odds name with the tag "right"; team names still go A then B.
            layout_right_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Tools.isFastDoubleClick()){
                        if ("-1".equals(AppData.getUid())){
                            Intent intent=new Intent();
                            intent.setClass(mContext,LoginActivity.class);
                            mContext.startActivity(intent);
                        }else {
                            // A finished entry opens the odds list from this button too.
                            if("2".equals(betInfo.getStatus())){
                                //该玩法已结束
                                Intent intent=new Intent();
                                intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                                intent.setClass(mContext, OddsListActivity.class);
                                intent.putExtra("type",text_match_status.getText().toString().trim());
                                intent.putExtra("eventId",betInfo.getEventId());
                                mContext.startActivity(intent);
                            }else {
                                // Same gate as the left button, but on oddsStatusB; type 2 or any
                                // other status opens the odds list below.
                                if(type != 2 && "1".equals(betInfo.getOddsStatusB())){
                                    //0锁盘，1开盘，3封盘
                                    //Config.isPass true 不过滤
                                    if(Config.isPass){
                                        if(betInfo.getGuessIsStringPass() == 1){
                                            Toast.makeText(mContext,mContext.getResources().getString(R.string.text_gwfbzccg), Toast.LENGTH_LONG).show();
                                        }else {
                                            // Same argument order as on the left, with side B's
                                            // odds id, odds and odds name.
                                            mainBetLister.select(betInfo.getId(),
                                                    betInfo.getOddsIdB(),
                                                    betInfo.getOddsB(), "right",
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(), betInfo.getOddsNameB(), betInfo.getBetTitle(),betInfo.getEventId());
                                        }
                                    }else {
                                        //过滤
                                        if(betInfo.getGuessIsStringPass() == 1){
                                            //显示
                                            AppTools.singleBetDialog(mContext,
                                                    betInfo.getOddsNameB(),
                                                    betInfo.getBetTitle(),
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(),
                                                    betInfo.getOddsB(),
                                                    AppData.getBalance(),
                                                    betInfo.getOddsIdB(),betInfo.getEventId());
                                        }else if(betInfo.getGuessIsStringPass() == 2){
                                            //早盘隐藏
                                            Toast.makeText(mContext,mContext.getResources().getString(R.string.text_gwfbzcdg), Toast.LENGTH_LONG).show();
                                        }else {
                                            //未过滤
                                            AppTools.singleBetDialog(mContext,
                                                    betInfo.getOddsNameB(),
                                                    betInfo.getBetTitle(),
                                                    betInfo.getTeamNameA(),
                                                    betInfo.getTeamNameB(),
                                                    betInfo.getOddsB(),
                                                    AppData.getBalance(),
                                                    betInfo.getOddsIdB(),betInfo.getEventId());
                                        }
                                    }
                                }else {
                                    Intent intent=new Intent();
                                    intent.putExtra("betInfo",JSON.toJSON(betInfo).toString());
                                    intent.setClass(mContext, OddsListActivity.class);
                                    intent.putExtra("type",text_match_status.getText().toString().trim());
                                    intent.putExtra("eventId",betInfo.getEventId());
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            });

            // Only a type 1 list reacts, opening GetMatchListActivity with the entry's match id
            // and name; for any other type the tap does nothing.
            text_match_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(type == 1){
                        //热门没有跳转到其他页面
                        Intent intent=new Intent();
                        intent.setClass(mContext,GetMatchListActivity.class);
                        intent.putExtra("matchId",betInfo.getMatchId());
                        intent.putExtra("name",betInfo.getMatchName());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
