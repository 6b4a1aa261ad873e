/*
 * Copies the three views of one bet-item row into BetItemAdapter.BetItemView and clears them again
 * on unbind. Each lookup throws if its id is missing or has the wrong type, and a second unbind
 * throws because target is already null.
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

public class BetItemAdapter$BetItemView_ViewBinding implements Unbinder {
  private BetItemAdapter.BetItemView target;

  @UiThread
  public BetItemAdapter$BetItemView_ViewBinding(BetItemAdapter.BetItemView target, View source) {
    this.target = target;

    // The layout id is bet_item, but the field is named layout_bet_item.
    target.layout_bet_item = Utils.findRequiredViewAsType(source, R.id.bet_item, "field 'layout_bet_item'", LinearLayout.class);
    target.text_item = Utils.findRequiredViewAsType(source, R.id.text_item, "field 'text_item'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetItemAdapter.BetItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bet_item = null;
    target.text_item = null;
    target.add = null;
  }
}
