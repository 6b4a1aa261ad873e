/*
 * Connects the eleven views of one bet-history row to the fields of
 * BetListAdapter.BetListViewHolder and clears them on unbind(). Among them is lr1, an
 * LRecyclerView that holds the nested list of bet details. Binding runs from the holder's
 * constructor, so all eleven ids must be in the row layout that BetListAdapter inflates.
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

public class BetListAdapter$BetListViewHolder_ViewBinding implements Unbinder {
  private BetListAdapter.BetListViewHolder target;

  @UiThread
  public BetListAdapter$BetListViewHolder_ViewBinding(BetListAdapter.BetListViewHolder target,
      View source) {
    this.target = target;

    // Any id that is missing, or whose view has another class, makes this constructor throw before
    // the holder's own setup code runs.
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
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetListAdapter.BetListViewHolder target = this.target;
    // A second unbind() throws; the reference is cleared first so the holder is touched only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, lr1 included, drops the holder's references to the row views.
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
  }
}
