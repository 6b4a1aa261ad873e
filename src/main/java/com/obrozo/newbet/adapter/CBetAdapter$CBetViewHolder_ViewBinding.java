/*
 * Binds the CBetViewHolder's view fields to the views of an inflated row, and later clears them.
 * The constructor looks up each id under source and assigns the cast view to the matching holder
 * field. unbind drops the holder reference before nulling the same nine fields, so an instance can
 * be unbound only once.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class CBetAdapter$CBetViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and the second-call check relies on that.
   */
  private CBetAdapter.CBetViewHolder target;

  @UiThread
  public CBetAdapter$CBetViewHolder_ViewBinding(CBetAdapter.CBetViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent under source or the view has another type,
    // ButterKnife throws, and the quoted field name goes into the message.
    target.layout_close = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layout_close'", LinearLayout.class);
    target.layout_bet_top = Utils.findRequiredViewAsType(source, R.id.layout_bet_top, "field 'layout_bet_top'", LinearLayout.class);
    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    target.text_bet_title = Utils.findRequiredViewAsType(source, R.id.text_bet_title, "field 'text_bet_title'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.text_odds = Utils.findRequiredViewAsType(source, R.id.text_odds, "field 'text_odds'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBetAdapter.CBetViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_close = null;
    target.layout_bet_top = null;
    target.text_bet_name = null;
    target.text_bet_title = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.text_odds = null;
    target.line = null;
    target.layout_empty = null;
  }
}
