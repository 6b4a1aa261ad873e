/*
 * Ties RechargeActivity's eight @BindView fields to their views in the inflated layout, and clears
 * them again through ButterKnife's Unbinder contract. The constructor casts each view found by id
 * to its field's type and stores it. unbind sets the same fields to null once, and any later call
 * throws.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view, so the content view must be set first, as RechargeActivity
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout, or belongs to another view type, the bind
    // ends with an IllegalStateException naming the field.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_commit_money = Utils.findRequiredViewAsType(source, R.id.layout_commit_money, "field 'layout_commit_money'", LinearLayout.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
    target.layout_recharge_list = Utils.findRequiredViewAsType(source, R.id.layout_recharge_list, "field 'layout_recharge_list'", LinearLayout.class);
    target.layout_wx = Utils.findRequiredViewAsType(source, R.id.layout_wx, "field 'layout_wx'", LinearLayout.class);
    target.layout_ali = Utils.findRequiredViewAsType(source, R.id.layout_ali, "field 'layout_ali'", LinearLayout.class);
    target.layout_union = Utils.findRequiredViewAsType(source, R.id.layout_union, "field 'layout_union'", LinearLayout.class);
    target.lr_recharge = Utils.findRequiredViewAsType(source, R.id.lr_recharge, "field 'lr_recharge'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.layout_back = null;
    target.layout_commit_money = null;
    target.text_balance = null;
    target.layout_recharge_list = null;
    target.layout_wx = null;
    target.layout_ali = null;
    target.layout_union = null;
    target.lr_recharge = null;
  }
}
