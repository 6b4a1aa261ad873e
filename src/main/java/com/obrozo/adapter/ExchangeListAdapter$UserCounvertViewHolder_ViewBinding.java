/*
 * Wires an ExchangeListAdapter.UserCounvertViewHolder to the seven TextViews of its
 * exchange-record row and later detaches them. The constructor looks up each view by id in the
 * source view and assigns it to the holder field of the same name. unbind nulls the fields and the
 * stored target, so it may run only once per binding.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class ExchangeListAdapter$UserCounvertViewHolder_ViewBinding implements Unbinder {
  private ExchangeListAdapter.UserCounvertViewHolder target;

  @UiThread
  public ExchangeListAdapter$UserCounvertViewHolder_ViewBinding(
      ExchangeListAdapter.UserCounvertViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field from the quoted text.
    target.text_shop_name = Utils.findRequiredViewAsType(source, R.id.text_shop_name, "field 'text_shop_name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_coin = Utils.findRequiredViewAsType(source, R.id.text_coin, "field 'text_coin'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeListAdapter.UserCounvertViewHolder target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_shop_name = null;
    target.status = null;
    target.text_time = null;
    target.text_coin = null;
    target.text_name = null;
    target.text_phone = null;
    target.text_address = null;
  }
}
