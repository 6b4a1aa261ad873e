/*
 * ButterKnife binder for the month row: it finds the nested LRecyclerView and the date TextView by
 * resource id and stores them in the holder's fields. unbind clears those fields and may run only
 * once per binding.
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

public class MonthAapter$MonthViewHolder_ViewBinding implements Unbinder {
  private MonthAapter.MonthViewHolder target;

  @UiThread
  public MonthAapter$MonthViewHolder_ViewBinding(MonthAapter.MonthViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the inflated row or
    // the view has another type. The quoted field name appears in that error message.
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", LRecyclerView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthAapter.MonthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.data = null;
    target.text_date = null;
  }
}
