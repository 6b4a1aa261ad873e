/*
 * Wires a DtMatchAdapter.DtMatchViewHolder to the five TextViews of its row and later detaches
 * them. The constructor finds each view by id inside the source view and stores it in the matching
 * holder field. unbind nulls those fields and the stored target, so it works once and a second
 * call throws IllegalStateException.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DtMatchAdapter$DtMatchViewHolder_ViewBinding implements Unbinder {
  private DtMatchAdapter.DtMatchViewHolder target;

  @UiThread
  public DtMatchAdapter$DtMatchViewHolder_ViewBinding(DtMatchAdapter.DtMatchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.text_cup = Utils.findRequiredViewAsType(source, R.id.text_cup, "field 'text_cup'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_score = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'text_score'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DtMatchAdapter.DtMatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.text_cup = null;
    target.text_left_team = null;
    target.text_score = null;
    target.text_right_team = null;
  }
}
