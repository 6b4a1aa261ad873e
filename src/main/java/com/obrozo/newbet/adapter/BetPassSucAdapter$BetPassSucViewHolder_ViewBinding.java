/*
 * Links the twelve views of a BetPassSucAdapter row holder and later releases them. The
 * constructor finds each id inside the row view, including the nested LRecyclerView lr1 and the
 * clickable LinearLayout layout_bet_list, and assigns it to the holder field of the same name.
 * unbind nulls every one of those fields after dropping its holder reference, so one binding can
 * be released only a single time.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class BetPassSucAdapter$BetPassSucViewHolder_ViewBinding implements Unbinder {
  private BetPassSucAdapter.BetPassSucViewHolder target;

  @UiThread
  public BetPassSucAdapter$BetPassSucViewHolder_ViewBinding(
      BetPassSucAdapter.BetPassSucViewHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the field in its message, if the id is missing from source or
    // the view found has a different class. The row layout therefore has to provide all twelve ids
    // with matching view types.
    target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
    target.text_bet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'text_bet'", TextView.class);
    target.text_yl = Utils.findRequiredViewAsType(source, R.id.text_yl, "field 'text_yl'", TextView.class);
    target.text_win_balance = Utils.findRequiredViewAsType(source, R.id.text_win_balance, "field 'text_win_balance'", TextView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The requested class is LRecyclerView, so a plain RecyclerView under this id would fail the
    // type check.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
    target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetPassSucAdapter.BetPassSucViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields makes a second unbind throw at the check
    // above.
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
    target.layout_bet_list = null;
    target.icon_status = null;
  }
}
