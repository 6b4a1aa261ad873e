/*
 * Binds the eight views of one betting-history row into a BettingAapter.BettingViewHolder and
 * clears them again in unbind, which may run only once.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class BettingAapter$BettingViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a repeated call can be detected.
   */
  private BettingAapter.BettingViewHolder target;

  @UiThread
  public BettingAapter$BettingViewHolder_ViewBinding(BettingAapter.BettingViewHolder target,
      View source) {
    this.target = target;

    // The field name and the layout id differ here: layout_bg_betting is looked up as
    // R.id.bg_betting. Each lookup throws if the id is absent or the view has another type.
    target.layout_bg_betting = Utils.findRequiredViewAsType(source, R.id.bg_betting, "field 'layout_bg_betting'", RelativeLayout.class);
    target.bet_title = Utils.findRequiredViewAsType(source, R.id.bet_title, "field 'bet_title'", TextView.class);
    target.bet_odds = Utils.findRequiredViewAsType(source, R.id.bet_odds, "field 'bet_odds'", TextView.class);
    target.bet_team = Utils.findRequiredViewAsType(source, R.id.bet_team, "field 'bet_team'", TextView.class);
    target.bet_time = Utils.findRequiredViewAsType(source, R.id.bet_time, "field 'bet_time'", TextView.class);
    target.bet_money = Utils.findRequiredViewAsType(source, R.id.bet_money, "field 'bet_money'", TextView.class);
    target.win_money = Utils.findRequiredViewAsType(source, R.id.win_money, "field 'win_money'", TextView.class);
    target.betting_status = Utils.findRequiredViewAsType(source, R.id.betting_status, "field 'betting_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BettingAapter.BettingViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.layout_bg_betting = null;
    target.bet_title = null;
    target.bet_odds = null;
    target.bet_team = null;
    target.bet_time = null;
    target.bet_money = null;
    target.win_money = null;
    target.betting_status = null;
  }
}
