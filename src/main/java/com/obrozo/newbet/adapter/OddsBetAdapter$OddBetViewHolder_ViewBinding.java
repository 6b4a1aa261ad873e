/*
 * Connects the views of one OddsBetAdapter.OddBetViewHolder to its layout. The constructor looks
 * up each id in source, checks its type and stores it in the matching holder field, and unbind
 * drops all those references again. ButterKnife.bind in the holder's constructor creates this
 * object, so the lookups run once per holder and not on every bind.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class OddsBetAdapter$OddBetViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is kept only so unbind can clear its fields, and it is set to null
   * once that has happened.
   */
  private OddsBetAdapter.OddBetViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws IllegalStateException if the id
   * is absent from source or the view is not of the named class. A layout missing one of these ids
   * therefore fails when the holder is created, not later in setData.
   */
  @UiThread
  public OddsBetAdapter$OddBetViewHolder_ViewBinding(OddsBetAdapter.OddBetViewHolder target, View source) {
    this.target = target;

    // The quoted description is only used to build the error message when a lookup fails.
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", RelativeLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", RelativeLayout.class);
    target.text_left_bet_name = Utils.findRequiredViewAsType(source, R.id.text_left_bet_name, "field 'text_left_bet_name'", TextView.class);
    target.text_left_odds = Utils.findRequiredViewAsType(source, R.id.text_left_odds, "field 'text_left_odds'", TextView.class);
    target.text_right_bet_name = Utils.findRequiredViewAsType(source, R.id.text_right_bet_name, "field 'text_right_bet_name'", TextView.class);
    target.text_right_odds = Utils.findRequiredViewAsType(source, R.id.text_right_odds, "field 'text_right_odds'", TextView.class);
    target.layout_left_finish = Utils.findRequiredViewAsType(source, R.id.layout_left_finish, "field 'layout_left_finish'", RelativeLayout.class);
    target.layout_right_finish = Utils.findRequiredViewAsType(source, R.id.layout_right_finish, "field 'layout_right_finish'", RelativeLayout.class);
    target.text_left_bet_name_finish = Utils.findRequiredViewAsType(source, R.id.text_left_bet_name_finish, "field 'text_left_bet_name_finish'", TextView.class);
    target.text_right_bet_name_finish = Utils.findRequiredViewAsType(source, R.id.text_right_bet_name_finish, "field 'text_right_bet_name_finish'", TextView.class);
    target.icon_left_bet_status = Utils.findRequiredViewAsType(source, R.id.icon_left_bet_status, "field 'icon_left_bet_status'", ImageView.class);
    target.icon_right_bet_status = Utils.findRequiredViewAsType(source, R.id.icon_right_bet_status, "field 'icon_right_bet_status'", ImageView.class);
    target.icon_left_suoding = Utils.findRequiredViewAsType(source, R.id.icon_left_suoding, "field 'icon_left_suoding'", ImageView.class);
    target.icon_right_suoding = Utils.findRequiredViewAsType(source, R.id.icon_right_suoding, "field 'icon_right_suoding'", ImageView.class);
    target.icon_left_up = Utils.findRequiredViewAsType(source, R.id.icon_left_up, "field 'icon_left_up'", ImageView.class);
    target.icon_left_down = Utils.findRequiredViewAsType(source, R.id.icon_left_down, "field 'icon_left_down'", ImageView.class);
    target.icon_right_up = Utils.findRequiredViewAsType(source, R.id.icon_right_up, "field 'icon_right_up'", ImageView.class);
    target.icon_right_down = Utils.findRequiredViewAsType(source, R.id.icon_right_down, "field 'icon_right_down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsBetAdapter.OddBetViewHolder target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected while the holder object lives on. The holder
    // must not touch these fields after unbind.
    target.layout_left = null;
    target.layout_right = null;
    target.text_left_bet_name = null;
    target.text_left_odds = null;
    target.text_right_bet_name = null;
    target.text_right_odds = null;
    target.layout_left_finish = null;
    target.layout_right_finish = null;
    target.text_left_bet_name_finish = null;
    target.text_right_bet_name_finish = null;
    target.icon_left_bet_status = null;
    target.icon_right_bet_status = null;
    target.icon_left_suoding = null;
    target.icon_right_suoding = null;
    target.icon_left_up = null;
    target.icon_left_down = null;
    target.icon_right_up = null;
    target.icon_right_down = null;
  }
}
