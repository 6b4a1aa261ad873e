/*
 * ButterKnife binding for SsFragement: the constructor looks up R.id.rl in the inflated view and
 * assigns it to the fragment's rl field, and unbind clears that field again.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class SsFragement_ViewBinding implements Unbinder {
  private SsFragement target;

  @UiThread
  public SsFragement_ViewBinding(SsFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view has no R.id.rl or it is not an LRecyclerView.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsFragement target = this.target;
    // Unbinding a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
