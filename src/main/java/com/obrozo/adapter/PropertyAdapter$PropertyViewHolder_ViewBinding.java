/*
 * ButterKnife binder for a one-text row: it finds the TextView with id item and stores it in the
 * holder. unbind clears it and throws if it has already run.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class PropertyAdapter$PropertyViewHolder_ViewBinding implements Unbinder {
  private PropertyAdapter.PropertyViewHolder target;

  @UiThread
  public PropertyAdapter$PropertyViewHolder_ViewBinding(PropertyAdapter.PropertyViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with id item or that view is not a TextView.
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyAdapter.PropertyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
