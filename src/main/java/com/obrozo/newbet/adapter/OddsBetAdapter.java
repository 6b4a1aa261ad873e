/*
 * Feeds a RecyclerView with one betting button per odds entry. setItem replaces the adapter's list
 * and match context, and each bound row shows one of four states: a settled result, an open button
 * with odds, a locked button or a disabled one. Even positions use the left half of the inflated
 * layout and odd positions the right half, so every row carries both halves and hides one. Open
 * buttons read Config.isPass and the isPass value from setItem, both to pick a background and, on
 * a tap, to route to oddsListInfoOnclickLister, AppTools.singleBetDialog or a toast. An odds
 * change flashes an arrow, which each holder's own Handler clears two seconds later.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.OddsNewListActivity;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.OddDataBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.OddsListInfoOnclickLister;

import java.util.ArrayList;
import java.util.List;

public class OddsBetAdapter extends RecyclerView.Adapter {

    /**
     * 赔率集合
     */
    private List<OddDataBean.Odds.Odd.OddInfo> oddbetList;
    /**
     * Used for inflation, colours, drawables and toasts, and to start the login screen on a tap.
     */
    private Context mContext;
    /**
     * Stored by setItem and compared against 1, 2 and 3 in setData and in the click listeners.
     * Together with the static Config.isPass, it decides both the button background and what a tap
     * does.
     */
    private int isPass;
    //盘口标题
    private String oddsTitle;
    //主队名
    private String nameA;
    //客队名
    private String nameB;
    //投注标题
    private String betTitle;
    //赛程ID
    private String eventId;

    /**
     * Receives taps only when Config.isPass is true and isPass is not 1. Its second argument is
     * "1" when the entry's isSelect is "1", and "0" when isSelect is empty or "0".
     */
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;

    /**
     * Starts with an empty list, so getItemCount returns 0 before the first setItem.
     */
    public OddsBetAdapter(Context context, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        this.mContext = context;
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
        oddbetList = new ArrayList<>();
    }

    /**
     * Replaces the rows and the match context in one call, then redraws every row. The entries are
     * copied into the adapter's own list, so later changes to the caller's list are not seen until
     * the next setItem. The OddInfo objects themselves are shared. A null list makes addAll throw
     * NullPointerException.
     */
    public void setItem(List<OddDataBean.Odds.Odd.OddInfo> oddbetList, String betTitle, String nameA, String nameB, String oddId, String oddsTitle, String evenId, int isPass) {
        // Clearing first stops rows from an earlier, longer list from staying after a shorter one
        // is set.
        this.oddbetList.clear();
        this.oddbetList.addAll(oddbetList);
        this.betTitle = betTitle;
        this.nameA = nameA;
        this.nameB = nameB;
        this.oddsTitle = oddsTitle;
        this.eventId = evenId;
        this.isPass = isPass;
        // A full refresh is needed because isPass, betTitle and the team names feed every row's
        // background or tap action, not only the changed entries.
        OddsBetAdapter.this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent so the layout params come from the RecyclerView. attachToRoot is
        // false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_odds_bet_btn, parent, false);
        return new OddBetViewHolder(view);
    }

    /**
     * The adapter uses the raw ViewHolder type, so this cast is required. It holds because
     * onCreateViewHolder only ever builds OddBetViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((OddBetViewHolder) viewHolder).setData(viewHolder, oddbetList.get(position), position);

    }

    /**
     * Returns the list size. Both branches agree, so an empty list gives 0.
     */
    @Override
    public int getItemCount() {
        if (oddbetList.size() != 0) {
            return oddbetList.size();
        } else {
            return 0;
        }

    }

    /**
     * Holds both halves of one button cell and shows one of them per bind. Each holder owns one
     * Handler and one Animation, so a pending arrow reset only touches this holder's views.
     */
    class OddBetViewHolder extends RecyclerView.ViewHolder {
        //左投注按钮
        @BindView(R.id.layout_left)
        RelativeLayout layout_left;
        //右投注按钮
        @BindView(R.id.layout_right)
        RelativeLayout layout_right;
        //左投注名
        @BindView(R.id.text_left_bet_name)
        TextView text_left_bet_name;
        //左投注赔率
        @BindView(R.id.text_left_odds)
        TextView text_left_odds;
        //右投注名
        @BindView(R.id.text_right_bet_name)
        TextView text_right_bet_name;
        //右投注赔率
        @BindView(R.id.text_right_odds)
        TextView text_right_odds;
        //结束的布局
        @BindView(R.id.layout_left_finish)
        RelativeLayout layout_left_finish;
        @BindView(R.id.layout_right_finish)
        RelativeLayout layout_right_finish;
        //结束的文本
        @BindView(R.id.text_left_bet_name_finish)
        TextView text_left_bet_name_finish;
        @BindView(R.id.text_right_bet_name_finish)
        TextView text_right_bet_name_finish;
        //投注的结果
        @BindView(R.id.icon_left_bet_status)
        ImageView icon_left_bet_status;
        @BindView(R.id.icon_right_bet_status)
        ImageView icon_right_bet_status;
        //锁定图标
        @BindView(R.id.icon_left_suoding)
        ImageView icon_left_suoding;
        @BindView(R.id.icon_right_suoding)
        ImageView icon_right_suoding;
        //赔率升降图标
        @BindView(R.id.icon_left_up)
        ImageView icon_left_up;
        @BindView(R.id.icon_left_down)
        ImageView icon_left_down;
        @BindView(R.id.icon_right_up)
        ImageView icon_right_up;
        @BindView(R.id.icon_right_down)
        ImageView icon_right_down;

        /**
         * The most recent flicker animation from setFlickerAnimation. Message 1 cancels only this
         * one, which covers a bind because a bind shows at most one arrow.
         */
        private Animation animation;

        public OddBetViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through OddsBetAdapter$OddBetViewHolder_ViewBinding. It
            // must run before setData, which uses those fields on every bind.
            ButterKnife.bind(OddBetViewHolder.this, itemView);
        }

        /**
         * 一闪一闪的动画
         */
        private void setFlickerAnimation(ImageView view) {
            // Alpha runs from fully opaque to fully transparent in 200 ms. With REVERSE and
            // INFINITE repeats it fades out and back in, one full blink every 400 ms. It keeps
            // going until message 1 cancels it about 2000 ms later, which gives roughly five
            // blinks.
            animation = new AlphaAnimation(1, 0);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            // A new animation is built each time, so the animation field always refers to the
            // arrow just set up.
            view.setAnimation(animation);
        }

        /**
         * Chooses a display in a fixed order. A settled entry (oddsResult "1") wins over any
         * oddsStatus; after that come status "1" open, "3" locked and "0" disabled. Each branch
         * sets the visibility of all four top-level layouts, because a recycled holder still shows
         * the state of its previous row.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, OddDataBean.Odds.Odd.OddInfo oddInfoBean, int position) {
            // Drops a reset still pending from this holder's previous bind. Otherwise a 2 s timer
            // started for an old row could clear the arrow the new row is about to show.
            handler.removeMessages(1);
            // Hides all four arrows up front so none survives from the previous row. Only the
            // open-status branch shows one again.
            icon_left_up.setVisibility(View.GONE);
            icon_left_down.setVisibility(View.GONE);
            icon_right_up.setVisibility(View.GONE);
            icon_right_down.setVisibility(View.GONE);
            // getOddsResult, getWin and getOddsStatus are called with equals on the returned
            // value, so each must be non-null here. Row parity picks the side in every branch:
            // position 4 shows the left half, position 5 the right half.
            if (oddInfoBean.getOddsResult().equals("1")) {
                //是否结束
                if (position % 2 == 0) {
                    //显示左边
                    layout_left_finish.setVisibility(View.VISIBLE);
                    // A settled entry hides both betting buttons. The finished layout only shows
                    // the entry name and a result icon.
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.GONE);
                    //显示投注名
                    text_left_bet_name_finish.setText(oddInfoBean.getOddsName());
                    //显示胜负结果
                    if (oddInfoBean.getWin().equals("1")) {
                        // Win "1" picks the win drawable and win "0" the lose drawable.
                        icon_left_bet_status.setImageResource(R.drawable.icon_bet_win);
                    } else if (oddInfoBean.getWin().equals("0")) {
                        icon_left_bet_status.setImageResource(R.drawable.icon_bet_lose);
                    }

                } else {
                    //显示右边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.VISIBLE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.GONE);
                    //显示投注名
                    text_right_bet_name_finish.setText(oddInfoBean.getOddsName());
                    //显示胜负结果
                    if (oddInfoBean.getWin().equals("1")) {
                        icon_right_bet_status.setImageResource(R.drawable.icon_bet_win);
                    } else if (oddInfoBean.getWin().equals("0")) {
                        icon_right_bet_status.setImageResource(R.drawable.icon_bet_lose);
                    }
                }
            } else if (oddInfoBean.getOddsStatus().equals("1")) {
                //盘口没结束
                //投注按钮是否锁定
                if (position % 2 == 0) {
                    //显示左边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    // Open entry: the left button shows its name and odds and the lock icon is
                    // hidden. The odds text is made visible again because the locked and disabled
                    // branches hide it.
                    layout_left.setVisibility(View.VISIBLE);
                    layout_right.setVisibility(View.GONE);
                    //显示投注名
                    text_left_bet_name.setText(oddInfoBean.getOddsName());
                    //显示赔率
                    text_left_odds.setText(oddInfoBean.getOdds());
                    text_left_odds.setVisibility(View.VISIBLE);
                    //解开锁定
                    icon_left_suoding.setVisibility(View.GONE);
                    //判断波动
                    if (Tools.isEmpty(oddInfoBean.getChangeOdds())) {
                        //字体颜色
                        text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                        //图标
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                    } else {
                        // changeOdds "1" flashes the up arrow with green odds, and "2" flashes the
                        // down arrow with red_tip_color odds. "0" or an empty value shows white
                        // odds with no arrow.
                        if (oddInfoBean.getChangeOdds().equals("1")) {
                            //图标
                            icon_left_up.setVisibility(View.VISIBLE);
                            icon_left_down.setVisibility(View.GONE);
                            setFlickerAnimation(icon_left_up);
                            // Schedules message 1 on this holder's handler. After 2000 ms it stops
                            // the flicker, hides the arrows and turns both odds texts back to
                            // white.
                            handler.sendEmptyMessageDelayed(1, 2000);
                            //字体颜色
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if (oddInfoBean.getChangeOdds().equals("2")) {
                            //图标
                            icon_left_up.setVisibility(View.GONE);
                            icon_left_down.setVisibility(View.VISIBLE);
                            setFlickerAnimation(icon_left_down);
                            handler.sendEmptyMessageDelayed(1, 2000);
                            //字体颜色
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                        } else if (oddInfoBean.getChangeOdds().equals("0")) {
                            //字体颜色
                            text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            //图标
                            icon_left_up.setVisibility(View.GONE);
                            icon_left_down.setVisibility(View.GONE);
                        }
                    }
                    //判断是否是关注投注
                    if (Config.isPass) {
                        // With Config.isPass set, isPass 1 gets the unbet background. Every other
                        // isPass value shows the selected background when isSelect is "1", and the
                        // normal bet background when isSelect is empty or "0". The isPass 2 branch
                        // and the final else set the same drawables.
                        if (isPass == 1) {
                            layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            if (isPass == 2) {
                                if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            } else {
                                if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            }
                        }
                    } else {
                        // With Config.isPass clear, only isPass 2 gets the unbet background. In
                        // both modes, the unbet background marks exactly the cases where a tap
                        // only shows a toast.
                        if (isPass == 1) {
                            //下注
                            layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else {
                            if (isPass == 2) {
                                //关注
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else {
                                //下注
                                layout_left.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }

                    //投注按钮点击事件
                    layout_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener captures this bind's oddInfoBean, so a tap acts on the
                            // entry shown when the row was last bound. Nothing happens unless
                            // Tools.isFastDoubleClick returns true.
                            if (Tools.isFastDoubleClick()) {
                                // A uid of "-1" opens the login screen and finishes the static
                                // OddsNewListActivity.oddsListActivity. That field must be
                                // non-null whenever this list can be tapped.
                                if ("-1".equals(AppData.getUid())) {
                                    //跳转登录界面
                                    Intent loginsIntent = new Intent();
                                    loginsIntent.setClass(mContext, LoginsActivity.class);
                                    mContext.startActivity(loginsIntent);
                                    OddsNewListActivity.oddsListActivity.finish();
                                    return;
                                }
                                //盘口已有结果时不能下注
                                if (!oddInfoBean.getOddsResult().equals("0")) {
                                    // Re-checks oddsResult at tap time on the same bean object. A
                                    // bet only proceeds while it is exactly "0", which is stricter
                                    // than the bind check, which only ruled out "1".
                                    return;
                                }

                                if (Config.isPass) {
                                    // Follows the same isPass split as the background: isPass 1
                                    // shows a toast and stops.
                                    if (isPass == 1) {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwccg), Toast.LENGTH_LONG).show();
                                        return;
                                    } else {
                                        if (isPass == 2) {
                                            // The listener gets "1" when isSelect is "1" and "0"
                                            // when isSelect is empty or "0". It also gets the
                                            // entry's id, name and odds, plus oddsTitle and
                                            // eventId from setItem. Any other isSelect value sends
                                            // nothing.
                                            if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "1", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            }
                                        } else {
                                            if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "1", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            }
                                        }
                                    }
                                } else {
                                    // Without Config.isPass, isPass 1 and 3 open the single bet
                                    // dialog with the current balance from AppData. isPass 2 shows
                                    // a toast, and any other value does nothing.
                                    if (isPass == 1) {
                                        //下注
                                        AppTools.singleBetDialog(mContext, oddInfoBean.getOddsName(), betTitle, nameA, nameB, oddInfoBean.getOdds(), AppData.getBalance(), oddInfoBean.getOddsId(), eventId);
                                    } else if (isPass == 2) {
                                        // Which toast text appears depends on the mode: the
                                        // Config.isPass branch above uses a different string
                                        // resource.
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwcdg), Toast.LENGTH_LONG).show();
                                    } else if (isPass == 3) {
                                        AppTools.singleBetDialog(mContext, oddInfoBean.getOddsName(), betTitle, nameA, nameB, oddInfoBean.getOdds(), AppData.getBalance(), oddInfoBean.getOddsId(), eventId);
                                    }
                                }

                            }
                        }
                    });
                } else {
                    //显示右边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.GONE);
                    // This right-hand branch mirrors the left one line for line, using the right
                    // views for odd positions.
                    layout_right.setVisibility(View.VISIBLE);
                    //显示投注名
                    text_right_bet_name.setText(oddInfoBean.getOddsName());
                    //显示赔率
                    text_right_odds.setText(oddInfoBean.getOdds());
                    text_right_odds.setVisibility(View.VISIBLE);
                    //解开锁定
                    icon_right_suoding.setVisibility(View.GONE);
                    //判断波动
                    if (Tools.isEmpty(oddInfoBean.getChangeOdds())) {
                        //字体颜色
                        text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                    } else {
                        if (oddInfoBean.getChangeOdds().equals("1")) {
                            //图标
                            icon_right_up.setVisibility(View.VISIBLE);
                            icon_right_down.setVisibility(View.GONE);
                            setFlickerAnimation(icon_right_up);
                            // Same 2 s reset as on the left. removeMessages at the top of setData
                            // cancels it if the row is rebound first.
                            handler.sendEmptyMessageDelayed(1, 2000);
                            //字体颜色
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.green));
                        } else if (oddInfoBean.getChangeOdds().equals("2")) {
                            //图标
                            icon_right_up.setVisibility(View.GONE);
                            icon_right_down.setVisibility(View.VISIBLE);
                            setFlickerAnimation(icon_right_down);
                            handler.sendEmptyMessageDelayed(1, 2000);
                            //字体颜色
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.red_tip_color));
                        } else if (oddInfoBean.getChangeOdds().equals("0")) {
                            //字体颜色
                            text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                            icon_right_up.setVisibility(View.GONE);
                            icon_right_down.setVisibility(View.GONE);
                        }
                    }
                    //判断是否是关注投注
                    if (Config.isPass) {
                        // Same background rules as the left button, applied to layout_right.
                        if (isPass == 1) {
                            layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                        } else {
                            if (isPass == 2) {
                                if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            } else {
                                if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_selecct_bet_btn_bg));
                                } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                                }
                            }
                        }
                    } else {
                        if (isPass == 1) {
                            //下注
                            layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                        } else {
                            if (isPass == 2) {
                                //关注
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                            } else {
                                //下注
                                layout_right.setBackground(mContext.getDrawable(R.drawable.background_bet_btn_bg));
                            }
                        }
                    }


                    //投注按钮点击事件
                    layout_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same tap handling as the left button, acting on the entry captured
                            // for this odd row.
                            if (Tools.isFastDoubleClick()) {
                                if ("-1".equals(AppData.getUid())) {
                                    //跳转登录界面
                                    Intent loginsIntent = new Intent();
                                    loginsIntent.setClass(mContext, LoginsActivity.class);
                                    mContext.startActivity(loginsIntent);
                                    OddsNewListActivity.oddsListActivity.finish();
                                    return;
                                }
                                //盘口已有结果时不能下注
                                if (!oddInfoBean.getOddsResult().equals("0")) {
                                    return;
                                }

                                if (Config.isPass) {
                                    if (isPass == 1) {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwccg), Toast.LENGTH_LONG).show();
                                        return;
                                    } else {
                                        if (isPass == 2) {
                                            if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "1", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            }
                                        } else {
                                            if (Tools.isEmpty(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("1".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "1", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            } else if ("0".equals(oddInfoBean.getIsSelect())) {
                                                oddsListInfoOnclickLister.onclick(oddInfoBean.getOddsId(), "0", oddInfoBean.getOddsName(), oddInfoBean.getOdds(), oddsTitle, eventId);
                                            }
                                        }
                                    }
                                } else {
                                    if (isPass == 1) {
                                        //下注
                                        AppTools.singleBetDialog(mContext, oddInfoBean.getOddsName(), betTitle, nameA, nameB, oddInfoBean.getOdds(), AppData.getBalance(), oddInfoBean.getOddsId(), eventId);
                                    } else if (isPass == 2) {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.text_dqdwfwfwcdg), Toast.LENGTH_LONG).show();
                                    } else if (isPass == 3) {
                                        AppTools.singleBetDialog(mContext, oddInfoBean.getOddsName(), betTitle, nameA, nameB, oddInfoBean.getOdds(), AppData.getBalance(), oddInfoBean.getOddsId(), eventId);
                                    }
                                }

                            }
                        }
                    });
                }
            } else if (oddInfoBean.getOddsStatus().equals("3")) {
                //投注按钮锁定
                if (position % 2 == 0) {
                    //显示左边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    // Locked entry: the name stays, the odds are hidden and the lock icon is
                    // shown.
                    layout_left.setVisibility(View.VISIBLE);
                    layout_right.setVisibility(View.GONE);
                    //显示投注名
                    text_left_bet_name.setText(oddInfoBean.getOddsName());
                    //隐藏赔率
                    text_left_odds.setVisibility(View.GONE);
                    //显示锁定
                    icon_left_suoding.setVisibility(View.VISIBLE);
                    // Clearing the listener is required because a recycled holder may still carry
                    // the betting listener from an open row.
                    layout_left.setOnClickListener(null);
                } else {
                    //显示右边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.VISIBLE);
                    //显示投注名
                    text_right_bet_name.setText(oddInfoBean.getOddsName());
                    //隐藏赔率
                    text_right_odds.setVisibility(View.GONE);
                    //显示锁定
                    icon_right_suoding.setVisibility(View.VISIBLE);
                    layout_right.setOnClickListener(null);
                }
            } else if (oddInfoBean.getOddsStatus().equals("0")) {
                //投注按钮灰色
                if (position % 2 == 0) {
                    //显示左边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.VISIBLE);
                    layout_right.setVisibility(View.GONE);
                    //显示投注名
                    text_left_bet_name.setText(oddInfoBean.getOddsName());
                    //隐藏赔率
                    text_left_odds.setVisibility(View.GONE);
                    //隐藏锁定
                    icon_left_suoding.setVisibility(View.GONE);
                    // Disabled entry: it shows neither odds nor lock icon, uses the unbet
                    // background, and ignores taps.
                    layout_left.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_left.setOnClickListener(null);
                } else {
                    //显示右边
                    layout_left_finish.setVisibility(View.GONE);
                    layout_right_finish.setVisibility(View.GONE);
                    layout_left.setVisibility(View.GONE);
                    layout_right.setVisibility(View.VISIBLE);
                    //显示投注名
                    text_right_bet_name.setText(oddInfoBean.getOddsName());
                    //隐藏赔率
                    text_right_odds.setVisibility(View.GONE);
                    //隐藏锁定
                    icon_right_suoding.setVisibility(View.GONE);
                    // Right-hand disabled case, matching the left one.
                    layout_right.setBackground(mContext.getDrawable(R.drawable.background_unbet_btn_bg));
                    layout_right.setOnClickListener(null);
                }
            }
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that creates the holder, the
         * UI thread when RecyclerView builds holders. handleMessage therefore runs there and may
         * touch views.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 1 is acted on. setData posts it and also removes it.
                switch (msg.what) {
                    case 1: {
                        // animation is non-null here because message 1 is only posted right after
                        // setFlickerAnimation assigns it.
                        animation.cancel();
                        // Resets both sides at once instead of tracking which side was bound. The
                        // other side's views are hidden for this row anyway.
                        icon_left_up.setVisibility(View.GONE);
                        icon_left_down.setVisibility(View.GONE);
                        icon_right_up.setVisibility(View.GONE);
                        icon_right_down.setVisibility(View.GONE);
                        // Restores the colour used for unchanged odds. A later bind sets the
                        // colour again from changeOdds.
                        text_left_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                        text_right_odds.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }
        };

    }


}
