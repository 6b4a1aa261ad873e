/*
 * Binds the eighteen views of one bet-list row layout into the fields of a
 * BetListAdapter.BetListViewHolder, and releases them again. The constructor runs once, when the
 * holder is built, and looks up each view by id in the row's root view. unbind reverses that by
 * nulling every field, and it may be called only once per instance.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class BetListAdapter$BetListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private BetListAdapter.BetListViewHolder target;

  /**
   * Must run on the UI thread. source is the row's root view, searched once for each id, and
   * target receives the results.
   */
  @UiThread
  public BetListAdapter$BetListViewHolder_ViewBinding(BetListAdapter.BetListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view is not of the given
    // class, and the quoted field name goes into that error. A layout lacking any one of these ids
    // therefore fails here, not later in setData.
    target.jianbian = Utils.findRequiredViewAsType(source, R.id.jianbian, "field 'jianbian'", LinearLayout.class);
    target.text_left_odds = Utils.findRequiredViewAsType(source, R.id.text_left_odds, "field 'text_left_odds'", TextView.class);
    target.text_odd_name = Utils.findRequiredViewAsType(source, R.id.text_odd_name, "field 'text_odd_name'", TextView.class);
    target.text_right_odds = Utils.findRequiredViewAsType(source, R.id.text_right_odds, "field 'text_right_odds'", TextView.class);
    target.adapter_bet_list = Utils.findRequiredViewAsType(source, R.id.adapter_bet_list, "field 'adapter_bet_list'", LinearLayout.class);
    target.layout_bet_left = Utils.findRequiredViewAsType(source, R.id.layout_bet_left, "field 'layout_bet_left'", LinearLayout.class);
    target.layout_bet_right = Utils.findRequiredViewAsType(source, R.id.layout_bet_right, "field 'layout_bet_right'", LinearLayout.class);
    target.layout_bet_two = Utils.findRequiredViewAsType(source, R.id.layout_bet_two, "field 'layout_bet_two'", LinearLayout.class);
    target.layout_bet_three = Utils.findRequiredViewAsType(source, R.id.layout_bet_three, "field 'layout_bet_three'", LinearLayout.class);
    target.text_bet_title_three = Utils.findRequiredViewAsType(source, R.id.text_bet_title_three, "field 'text_bet_title_three'", TextView.class);
    target.text_left_odds_three = Utils.findRequiredViewAsType(source, R.id.text_left_odds_three, "field 'text_left_odds_three'", TextView.class);
    target.text_center_odds_three = Utils.findRequiredViewAsType(source, R.id.text_center_odds_three, "field 'text_center_odds_three'", TextView.class);
    target.text_right_odds_three = Utils.findRequiredViewAsType(source, R.id.text_right_odds_three, "field 'text_right_odds_three'", TextView.class);
    target.text_left_team_name = Utils.findRequiredViewAsType(source, R.id.text_left_team_name, "field 'text_left_team_name'", TextView.class);
    target.text_right_team_name = Utils.findRequiredViewAsType(source, R.id.text_right_team_name, "field 'text_right_team_name'", TextView.class);
    target.text_left_team_three = Utils.findRequiredViewAsType(source, R.id.text_left_team_three, "field 'text_left_team_three'", TextView.class);
    target.text_right_team_three = Utils.findRequiredViewAsType(source, R.id.text_right_team_three, "field 'text_right_team_three'", TextView.class);
    target.text_center_team_three = Utils.findRequiredViewAsType(source, R.id.text_center_team_three, "field 'text_center_team_three'", TextView.class);
  }

  /**
   * Releases the view references so the holder no longer points at the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BetListAdapter.BetListViewHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be nulled after the instance's own reference has been
    // dropped.
    this.target = null;

    target.jianbian = null;
    target.text_left_odds = null;
    target.text_odd_name = null;
    target.text_right_odds = null;
    target.adapter_bet_list = null;
    target.layout_bet_left = null;
    target.layout_bet_right = null;
    target.layout_bet_two = null;
    target.layout_bet_three = null;
    target.text_bet_title_three = null;
    target.text_left_odds_three = null;
    target.text_center_odds_three = null;
    target.text_right_odds_three = null;
    target.text_left_team_name = null;
    target.text_right_team_name = null;
    target.text_left_team_three = null;
    target.text_right_team_three = null;
    target.text_center_team_three = null;
  }
}
