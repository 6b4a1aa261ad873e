/*
 * Looks up the ten views of one bet row in the row's root view and stores each in the matching
 * field of a UserBetPassAdapter.UserBetPassViewHolder, then sets those fields back to null on
 * unbind. The constructor must run before the holder's fields are read. Unbind works once per
 * binding.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class UserBetPassAdapter$UserBetPassViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. Unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private UserBetPassAdapter.UserBetPassViewHolder target;

  @UiThread
  public UserBetPassAdapter$UserBetPassViewHolder_ViewBinding(
      UserBetPassAdapter.UserBetPassViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row view or the view is
    // not of the given class. Removing or retyping any of these ten views in the layout therefore
    // makes row creation fail.
    target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
    target.text_bet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'text_bet'", TextView.class);
    target.text_yl = Utils.findRequiredViewAsType(source, R.id.text_yl, "field 'text_yl'", TextView.class);
    target.text_win_balance = Utils.findRequiredViewAsType(source, R.id.text_win_balance, "field 'text_win_balance'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBetPassAdapter.UserBetPassViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bet_status = null;
    target.text_bet = null;
    target.text_yl = null;
    target.text_win_balance = null;
    target.text_balance = null;
    target.text_order = null;
    target.date = null;
    target.lr1 = null;
    target.icon_game = null;
    target.text_game_name = null;
  }
}
