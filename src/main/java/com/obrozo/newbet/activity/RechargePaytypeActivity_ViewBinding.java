/*
 * Copies views from the activity's layout into its annotated fields, one lookup per field, and
 * clears them again on unbind. Each lookup checks that the view exists and has the expected type,
 * so a layout missing one of these ids fails at bind time rather than on first use.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class RechargePaytypeActivity_ViewBinding implements Unbinder {
  private RechargePaytypeActivity target;

  @UiThread
  public RechargePaytypeActivity_ViewBinding(RechargePaytypeActivity target) {
    // With no source view given, the search covers the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePaytypeActivity_ViewBinding(RechargePaytypeActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.text_balances = Utils.findRequiredViewAsType(source, R.id.text_balances, "field 'text_balances'", TextView.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.memo = Utils.findRequiredViewAsType(source, R.id.memo, "field 'memo'", TextView.class);
  }

  /**
   * A second unbind throws because the target is cleared first; after unbind the fields are null
   * and the activity must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargePaytypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.text_title = null;
    target.edit_money = null;
    target.text_balances = null;
    target.layout_sure = null;
    target.text_sure = null;
    target.memo = null;
  }
}
