/*
 * Fills the six text fields of a TransactionListAdapter.TransactionListViewHolder from its row
 * view, and clears them in unbind. The constructor binds at once. unbind may run only once, since
 * it nulls the stored target before clearing the fields.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class TransactionListAdapter$TransactionListViewHolder_ViewBinding implements Unbinder {
  private TransactionListAdapter.TransactionListViewHolder target;

  @UiThread
  public TransactionListAdapter$TransactionListViewHolder_ViewBinding(
      TransactionListAdapter.TransactionListViewHolder target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to TextView. A missing id or a view
    // of another type throws with the quoted field name in the message.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.text_pay_type = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'text_pay_type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListAdapter.TransactionListViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.money = null;
    target.text_order = null;
    target.time = null;
    target.text_pay_type = null;
    target.status = null;
  }
}
