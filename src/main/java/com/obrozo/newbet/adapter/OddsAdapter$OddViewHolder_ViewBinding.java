/*
 * Attaches the three views of one odds group row to an OddsAdapter.OddViewHolder and detaches them
 * again. The constructor looks up each view by id inside the row's view and stores it in the
 * holder's matching field. unbind gives the holder back and nulls those same fields.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class OddsAdapter$OddViewHolder_ViewBinding implements Unbinder {
  private OddsAdapter.OddViewHolder target;

  @UiThread
  public OddsAdapter$OddViewHolder_ViewBinding(OddsAdapter.OddViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view found is not of the
    // requested class, so a layout change fails here at bind time.
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsAdapter.OddViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind call finds null and
    // throws; each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bo = null;
    target.lr1 = null;
    target.layout_empty = null;
  }
}
