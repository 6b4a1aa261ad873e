/*
 * Links the five TextView fields of a UserCounvertViewHolder (order id, status, type, money and
 * time) to the views with the same ids in its row view, and sets them back to null on unbind.
 * ButterKnife.bind in the holder's constructor creates this binder.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class UserCounvertAdapter$UserCounvertViewHolder_ViewBinding implements Unbinder {
  private UserCounvertAdapter.UserCounvertViewHolder target;

  /**
   * Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
   * name is included in the message.
   */
  @UiThread
  public UserCounvertAdapter$UserCounvertViewHolder_ViewBinding(
      UserCounvertAdapter.UserCounvertViewHolder target, View source) {
    this.target = target;

    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCounvertAdapter.UserCounvertViewHolder target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_id = null;
    target.status = null;
    target.type = null;
    target.money = null;
    target.time = null;
  }
}
