/*
 * Copies each view that BetAdapter.BetViewHolder needs out of an inflated item layout into the
 * holder's fields, and later sets them back to null. The constructor looks up every id in the
 * source view and casts it to the field's type, failing if any one is missing. unbind may be
 * called once, and only after construction.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class BetAdapter$BetViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which also marks the bindings as
   * released.
   */
  private BetAdapter.BetViewHolder target;

  @UiThread
  public BetAdapter$BetViewHolder_ViewBinding(BetAdapter.BetViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class, so a layout change shows up when the holder is created rather than as a later null
    // dereference. The quoted string only names the field in that error message.
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", RelativeLayout.class);
    target.layout_left_team = Utils.findRequiredViewAsType(source, R.id.layout_left_team, "field 'layout_left_team'", LinearLayout.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.match_status = Utils.findRequiredViewAsType(source, R.id.match_status, "field 'match_status'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_match = Utils.findRequiredViewAsType(source, R.id.text_match, "field 'text_match'", TextView.class);
    target.layout_right_team = Utils.findRequiredViewAsType(source, R.id.layout_right_team, "field 'layout_right_team'", LinearLayout.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", RelativeLayout.class);
    target.layout_live_btn = Utils.findRequiredViewAsType(source, R.id.layout_live_btn, "field 'layout_live_btn'", RelativeLayout.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", RelativeLayout.class);
    // The nested list's id is lr1, but it is stored in the holder field named data.
    target.data = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'data'", LRecyclerView.class);
    target.icon_live = Utils.findRequiredViewAsType(source, R.id.icon_live, "field 'icon_live'", ImageView.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetAdapter.BetViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above rejects a
    // repeated call even if clearing were interrupted.
    this.target = null;

    target.layout_bet = null;
    target.layout_left_team = null;
    target.icon_left_team = null;
    target.text_left_team = null;
    target.match_status = null;
    target.text_time = null;
    target.text_match = null;
    target.layout_right_team = null;
    target.icon_right_team = null;
    target.text_right_team = null;
    target.layout_live = null;
    target.layout_live_btn = null;
    target.layout_tip = null;
    target.data = null;
    target.icon_live = null;
    target.layout_list = null;
  }
}
