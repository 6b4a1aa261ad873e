/*
 * Fills the date, week and money text fields of a UserAgentAdapter.UserAgentViewHolder from its
 * row view and nulls them in unbind. unbind can run only once, since the stored target is cleared
 * first.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class UserAgentAdapter$UserAgentViewHolder_ViewBinding implements Unbinder {
  private UserAgentAdapter.UserAgentViewHolder target;

  @UiThread
  public UserAgentAdapter$UserAgentViewHolder_ViewBinding(
      UserAgentAdapter.UserAgentViewHolder target, View source) {
    this.target = target;

    // Finds each view by id under source and casts it to TextView. A missing view or a wrong type
    // throws, naming the quoted field.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_week = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'text_week'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAgentAdapter.UserAgentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_date = null;
    target.text_week = null;
    target.text_money = null;
  }
}
