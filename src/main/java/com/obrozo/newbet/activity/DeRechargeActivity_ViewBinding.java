/*
 * Butter Knife binding for DeRechargeActivity that assigns its six views by id in the constructor
 * and nulls them in unbind().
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

public class DeRechargeActivity_ViewBinding implements Unbinder {
  private DeRechargeActivity target;

  @UiThread
  public DeRechargeActivity_ViewBinding(DeRechargeActivity target) {
    // Searches the activity's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeRechargeActivity_ViewBinding(DeRechargeActivity target, View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    // The layout id rl_recharge is bound to the field lr_recharge.
    target.lr_recharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'lr_recharge'", LRecyclerView.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeRechargeActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.layout_back = null;
    target.lr_recharge = null;
    target.layout_sure = null;
    target.text_title = null;
    target.memo = null;
  }
}
