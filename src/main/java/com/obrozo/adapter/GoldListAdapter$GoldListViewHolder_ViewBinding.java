/*
 * Finds the five text views of one coin transaction row (type, money, time, user balance, status)
 * by resource id and assigns them to a GoldListAdapter.GoldListViewHolder, and unbind nulls them
 * all. A lookup throws when a view is absent or of another type, and since unbind clears target
 * first, a second unbind throws IllegalStateException.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class GoldListAdapter$GoldListViewHolder_ViewBinding implements Unbinder {
  private GoldListAdapter.GoldListViewHolder target;

  @UiThread
  public GoldListAdapter$GoldListViewHolder_ViewBinding(GoldListAdapter.GoldListViewHolder target,
      View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text_user_money = Utils.findRequiredViewAsType(source, R.id.text_user_money, "field 'text_user_money'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldListAdapter.GoldListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.money = null;
    target.time = null;
    target.text_user_money = null;
    target.status = null;
  }
}
