/*
 * Connects the 22 view fields of CBetBottomViewHolder to the views of a parlay row: the stake
 * field, the odds, info and win texts, the ten digit keys, the delete, max and layout_query_bet
 * buttons, and the row container. The constructor resolves every id under source and stores the
 * typed view in the holder. unbind forgets the holder first, then nulls the same fields so the
 * holder no longer references the row's views.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class CBetBottomAdapter$CBetBottomViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is what the second-call check relies
   * on.
   */
  private CBetBottomAdapter.CBetBottomViewHolder target;

  @UiThread
  public CBetBottomAdapter$CBetBottomViewHolder_ViewBinding(CBetBottomAdapter.CBetBottomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not the given class. A
    // layout lacking any of these ids therefore fails when the row is bound, not when the field is
    // first used.
    target.layout_odd = Utils.findRequiredViewAsType(source, R.id.layout_odd, "field 'layout_odd'", LinearLayout.class);
    target.text_pass_info = Utils.findRequiredViewAsType(source, R.id.text_pass_info, "field 'text_pass_info'", TextView.class);
    target.text_odds = Utils.findRequiredViewAsType(source, R.id.text_odds, "field 'text_odds'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    // edit_money is the only EditText and layout_bet_bottom the only RelativeLayout. Changing
    // their types in the layout means changing both the class argument here and the holder's field
    // type.
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.layout_keyboard = Utils.findRequiredViewAsType(source, R.id.layout_keyboard, "field 'layout_keyboard'", LinearLayout.class);
    target.text_max = Utils.findRequiredViewAsType(source, R.id.text_max, "field 'text_max'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
    target.layout_max = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layout_max'", LinearLayout.class);
    target.layout_query_bet = Utils.findRequiredViewAsType(source, R.id.layout_query_bet, "field 'layout_query_bet'", LinearLayout.class);
    target.text_win_money = Utils.findRequiredViewAsType(source, R.id.text_win_money, "field 'text_win_money'", TextView.class);
    target.layout_bet_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bet_bottom, "field 'layout_bet_bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBetBottomAdapter.CBetBottomViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_odd = null;
    target.text_pass_info = null;
    target.text_odds = null;
    target.text_info = null;
    target.edit_money = null;
    target.layout_keyboard = null;
    target.text_max = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.layout0 = null;
    target.layout_delete = null;
    target.layout_max = null;
    target.layout_query_bet = null;
    target.text_win_money = null;
    target.layout_bet_bottom = null;
  }
}
