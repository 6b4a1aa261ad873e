/*
 * Attaches a recharge amount tile's views to a RechargeItemsAdapter.RechargeItemViewHolders: the
 * amount text, the tile background layout and the currency-unit text. The constructor finds each
 * view by id under the tile's view. unbind hands the holder back and nulls all three fields.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class RechargeItemsAdapter$RechargeItemViewHolders_ViewBinding implements Unbinder {
  private RechargeItemsAdapter.RechargeItemViewHolders target;

  @UiThread
  public RechargeItemsAdapter$RechargeItemViewHolders_ViewBinding(
      RechargeItemsAdapter.RechargeItemViewHolders target, View source) {
    this.target = target;

    // Throws when the id is not in the tile layout or the view found is not of the requested
    // class.
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", RelativeLayout.class);
    target.text_yuan = Utils.findRequiredViewAsType(source, R.id.text_yuan, "field 'text_yuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeItemsAdapter.RechargeItemViewHolders target = this.target;
    // The target is nulled before the fields are cleared, so unbinding twice throws on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.layout_bg = null;
    target.text_yuan = null;
  }
}
