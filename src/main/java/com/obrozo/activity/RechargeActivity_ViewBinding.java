/*
 * Binds the thirteen @BindView fields of RechargeActivity to views found by id under a root view,
 * and clears them again in unbind. Each lookup needs a view with that id and of the stated type,
 * and fails otherwise with a message naming the field. The two amount views and the static fields
 * are not set here; RechargeActivity.init looks those up itself.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first, as
   * onCreate does before binding.
   */
  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.recharge_layout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'recharge_layout'", LinearLayout.class);
    target.check_tz = Utils.findRequiredViewAsType(source, R.id.check_tz, "field 'check_tz'", CheckBox.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.check_wx = Utils.findRequiredViewAsType(source, R.id.check_wx, "field 'check_wx'", CheckBox.class);
    target.check_ali = Utils.findRequiredViewAsType(source, R.id.check_ali, "field 'check_ali'", CheckBox.class);
    target.check_union = Utils.findRequiredViewAsType(source, R.id.check_union, "field 'check_union'", CheckBox.class);
    target.layout_wx_recharge = Utils.findRequiredViewAsType(source, R.id.layout_wx_recharge, "field 'layout_wx_recharge'", LinearLayout.class);
    target.layout_ali_recharge = Utils.findRequiredViewAsType(source, R.id.layout_ali_recharge, "field 'layout_ali_recharge'", LinearLayout.class);
    target.layout_union_recharge = Utils.findRequiredViewAsType(source, R.id.layout_union_recharge, "field 'layout_union_recharge'", LinearLayout.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws because the first one clears target. After unbinding, every bound
    // field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back_layout = null;
    target.lr1 = null;
    target.recharge_layout = null;
    target.check_tz = null;
    target.layout_tip = null;
    target.check_wx = null;
    target.check_ali = null;
    target.check_union = null;
    target.layout_wx_recharge = null;
    target.layout_ali_recharge = null;
    target.layout_union_recharge = null;
    target.layout_list = null;
    target.text_tip = null;
  }
}
