/*
 * Finds the date label and nested LRecyclerView of a coin-history row by resource id and assigns
 * them to a GoldAdapter.GoldViewHolder, and unbind nulls both fields. A missing or wrongly typed
 * view throws on lookup, and because unbind clears target, a second call throws
 * IllegalStateException.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class GoldAdapter$GoldViewHolder_ViewBinding implements Unbinder {
  private GoldAdapter.GoldViewHolder target;

  @UiThread
  public GoldAdapter$GoldViewHolder_ViewBinding(GoldAdapter.GoldViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldAdapter.GoldViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.lr1 = null;
  }
}
