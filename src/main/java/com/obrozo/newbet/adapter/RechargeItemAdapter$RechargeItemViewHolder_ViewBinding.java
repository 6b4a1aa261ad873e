/*
 * Attaches the four views of a payment channel row to a
 * RechargeItemAdapter.RechargeItemViewHolder: the channel name, its icon, the tappable container
 * and the activity badge. The constructor resolves each one by id within the row. unbind releases
 * the holder and nulls each field so the row's views are no longer referenced through it.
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

import com.obrozo.hldj.R;

public class RechargeItemAdapter$RechargeItemViewHolder_ViewBinding implements Unbinder {
  private RechargeItemAdapter.RechargeItemViewHolder target;

  @UiThread
  public RechargeItemAdapter$RechargeItemViewHolder_ViewBinding(
      RechargeItemAdapter.RechargeItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of an unexpected class makes this lookup throw, so the layout and the
    // holder's field types must agree.
    target.text_pay_name = Utils.findRequiredViewAsType(source, R.id.text_pay_name, "field 'text_pay_name'", TextView.class);
    target.icon_pay = Utils.findRequiredViewAsType(source, R.id.icon_pay, "field 'icon_pay'", ImageView.class);
    target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", LinearLayout.class);
    target.icon_recharge_activivty = Utils.findRequiredViewAsType(source, R.id.icon_recharge_activivty, "field 'icon_recharge_activivty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeItemAdapter.RechargeItemViewHolder target = this.target;
    // A second unbind finds no target and throws; release the binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_pay_name = null;
    target.icon_pay = null;
    target.layout_recharge = null;
    target.icon_recharge_activivty = null;
  }
}
