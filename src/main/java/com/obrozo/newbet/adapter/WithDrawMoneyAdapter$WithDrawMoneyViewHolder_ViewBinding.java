/*
 * Looks up the five text views of a withdrawal row, stores them in a
 * WithDrawMoneyAdapter.WithDrawMoneyViewHolder, and sets them back to null on unbind.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class WithDrawMoneyAdapter$WithDrawMoneyViewHolder_ViewBinding implements Unbinder {
  private WithDrawMoneyAdapter.WithDrawMoneyViewHolder target;

  @UiThread
  public WithDrawMoneyAdapter$WithDrawMoneyViewHolder_ViewBinding(
      WithDrawMoneyAdapter.WithDrawMoneyViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if text_date is missing from the row view or is not a TextView.
    // The other four lookups behave the same way, so the layout must contain all five ids as
    // TextViews.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.text_dates = Utils.findRequiredViewAsType(source, R.id.text_dates, "field 'text_dates'", TextView.class);
    target.text_result = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'text_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawMoneyAdapter.WithDrawMoneyViewHolder target = this.target;
    // A second unbind sees the null target and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_date = null;
    target.text_money = null;
    target.text_order = null;
    target.text_dates = null;
    target.text_result = null;
  }
}
