/*
 * Fills the date text and nested LRecyclerView fields of a
 * TransactionAdapter.TransactionViewHolder from its row view. unbind clears them again and may be
 * called only once.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class TransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionAdapter.TransactionViewHolder target;

  @UiThread
  public TransactionAdapter$TransactionViewHolder_ViewBinding(
      TransactionAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    // Looks up by id under source and casts. A missing view or a view of another type throws,
    // naming the quoted field.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionAdapter.TransactionViewHolder target = this.target;
    // After the first unbind the target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.lr1 = null;
  }
}
