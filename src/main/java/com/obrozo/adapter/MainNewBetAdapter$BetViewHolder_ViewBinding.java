/*
 * Fills each view field of a MainNewBetAdapter.BetViewHolder from the row's inflated view and
 * later clears those fields again. The constructor looks up every id under source, checks that the
 * view has the declared widget type and stores it in the holder. unbind drops all of those
 * references and marks the binding as spent. The constructor must run first, and unbind may be
 * called only once.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MainNewBetAdapter$BetViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. The constructor sets it and unbind sets it to null, and unbind relies
   * on that null to detect a second call.
   */
  private MainNewBetAdapter.BetViewHolder target;

  /**
   * Each lookup searches source and its children for the id and casts the view to the given class.
   * A missing view, or a view of another type, makes ButterKnife throw an exception whose message
   * names the field from the quoted string. The layout must therefore contain all thirty-five ids
   * with matching widget types.
   */
  @UiThread
  public MainNewBetAdapter$BetViewHolder_ViewBinding(MainNewBetAdapter.BetViewHolder target,
      View source) {
    this.target = target;

    // The types must match the layout. The icon_ fields are ImageViews and the text_ fields are
    // TextViews. layout_bet, layout_left_bet, layout_right_bet and layout_yjs are RelativeLayouts,
    // and the other layout_ fields are LinearLayouts.
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.text_bet_num = Utils.findRequiredViewAsType(source, R.id.text_bet_num, "field 'text_bet_num'", TextView.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_left_odd = Utils.findRequiredViewAsType(source, R.id.text_left_odd, "field 'text_left_odd'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.text_right_odd = Utils.findRequiredViewAsType(source, R.id.text_right_odd, "field 'text_right_odd'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", RelativeLayout.class);
    target.layout_left_bet = Utils.findRequiredViewAsType(source, R.id.layout_left_bet, "field 'layout_left_bet'", RelativeLayout.class);
    target.layout_right_bet = Utils.findRequiredViewAsType(source, R.id.layout_right_bet, "field 'layout_right_bet'", RelativeLayout.class);
    target.layout_unstart = Utils.findRequiredViewAsType(source, R.id.layout_unstart, "field 'layout_unstart'", LinearLayout.class);
    target.layout_finish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layout_finish'", LinearLayout.class);
    target.text_left_score = Utils.findRequiredViewAsType(source, R.id.text_left_score, "field 'text_left_score'", TextView.class);
    target.text_right_score = Utils.findRequiredViewAsType(source, R.id.text_right_score, "field 'text_right_score'", TextView.class);
    target.layout_yjs = Utils.findRequiredViewAsType(source, R.id.layout_yjs, "field 'layout_yjs'", RelativeLayout.class);
    target.layout_wks = Utils.findRequiredViewAsType(source, R.id.layout_wks, "field 'layout_wks'", LinearLayout.class);
    target.icon_left_status = Utils.findRequiredViewAsType(source, R.id.icon_left_status, "field 'icon_left_status'", ImageView.class);
    target.icon_right_status = Utils.findRequiredViewAsType(source, R.id.icon_right_status, "field 'icon_right_status'", ImageView.class);
    target.layout_starting = Utils.findRequiredViewAsType(source, R.id.layout_starting, "field 'layout_starting'", LinearLayout.class);
    target.text_left_scoreing = Utils.findRequiredViewAsType(source, R.id.text_left_scoreing, "field 'text_left_scoreing'", TextView.class);
    target.text_right_scoreing = Utils.findRequiredViewAsType(source, R.id.text_right_scoreing, "field 'text_right_scoreing'", TextView.class);
    target.text_match_status = Utils.findRequiredViewAsType(source, R.id.text_match_status, "field 'text_match_status'", TextView.class);
    target.icon_match_status = Utils.findRequiredViewAsType(source, R.id.icon_match_status, "field 'icon_match_status'", ImageView.class);
    target.icon_left_suoding = Utils.findRequiredViewAsType(source, R.id.icon_left_suoding, "field 'icon_left_suoding'", ImageView.class);
    target.icon_right_suoding = Utils.findRequiredViewAsType(source, R.id.icon_right_suoding, "field 'icon_right_suoding'", ImageView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.icon_left_up = Utils.findRequiredViewAsType(source, R.id.icon_left_up, "field 'icon_left_up'", ImageView.class);
    target.icon_left_down = Utils.findRequiredViewAsType(source, R.id.icon_left_down, "field 'icon_left_down'", ImageView.class);
    target.icon_right_up = Utils.findRequiredViewAsType(source, R.id.icon_right_up, "field 'icon_right_up'", ImageView.class);
    target.icon_right_down = Utils.findRequiredViewAsType(source, R.id.icon_right_down, "field 'icon_right_down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local so the field can be cleared first, before the local is used
    // to reset each view field.
    MainNewBetAdapter.BetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any holder code that reads these fields gets null, so such code must not run
    // once unbind has been called.
    target.icon_match = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.text_bet_num = null;
    target.icon_left_team = null;
    target.text_time = null;
    target.icon_right_team = null;
    target.text_bet_name = null;
    target.text_left_team = null;
    target.text_left_odd = null;
    target.text_right_team = null;
    target.text_right_odd = null;
    target.layout_bet = null;
    target.layout_left_bet = null;
    target.layout_right_bet = null;
    target.layout_unstart = null;
    target.layout_finish = null;
    target.text_left_score = null;
    target.text_right_score = null;
    target.layout_yjs = null;
    target.layout_wks = null;
    target.icon_left_status = null;
    target.icon_right_status = null;
    target.layout_starting = null;
    target.text_left_scoreing = null;
    target.text_right_scoreing = null;
    target.text_match_status = null;
    target.icon_match_status = null;
    target.icon_left_suoding = null;
    target.icon_right_suoding = null;
    target.layout_empty = null;
    target.icon_left_up = null;
    target.icon_left_down = null;
    target.icon_right_up = null;
    target.icon_right_down = null;
  }
}
