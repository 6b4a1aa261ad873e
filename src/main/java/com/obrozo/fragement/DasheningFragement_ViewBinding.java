/*
 * Looks up the lr1 list view in the fragment's inflated layout for ButterKnife and stores it in
 * the fragment's field, and unbind clears that field again.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class DasheningFragement_ViewBinding implements Unbinder {
  private DasheningFragement target;

  @UiThread
  public DasheningFragement_ViewBinding(DasheningFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DasheningFragement target = this.target;
    // target is cleared before the field, so a second unbind call throws instead of quietly
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
  }
}
