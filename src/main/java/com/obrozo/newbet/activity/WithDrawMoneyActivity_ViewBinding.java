/*
 * Binds the withdraw-money screen's views to fields of WithDrawMoneyActivity and clears them
 * again, following ButterKnife's Unbinder contract. The one-argument constructor searches the
 * activity's whole window, while the two-argument one searches any given root view and assigns
 * each id to its field. unbind() works once: it drops the target reference first, then nulls every
 * field so the views can be released.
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

public class WithDrawMoneyActivity_ViewBinding implements Unbinder {
  private WithDrawMoneyActivity target;

  @UiThread
  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawMoneyActivity_ViewBinding(WithDrawMoneyActivity target, View source) {
    this.target = target;

    // Each lookup fails right here if the id is missing from the layout or the view is not of the
    // stated class, and the error names the field.
    target.layout_user_bank = Utils.findRequiredViewAsType(source, R.id.layout_user_bank, "field 'layout_user_bank'", LinearLayout.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.text_balances = Utils.findRequiredViewAsType(source, R.id.text_balances, "field 'text_balances'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.edit_balance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'edit_balance'", EditText.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_user_bank = null;
    target.bank_name = null;
    target.text_balances = null;
    target.text_all = null;
    target.edit_balance = null;
    target.layout_sure = null;
    target.text_sure = null;
    target.layout_back = null;
  }
}
