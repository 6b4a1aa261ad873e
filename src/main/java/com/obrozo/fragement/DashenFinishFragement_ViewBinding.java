/*
 * Looks up the single list view lr1 by id in source and assigns it to DashenFinishFragement,
 * failing at construction if it is missing or of another type. unbind nulls it and the target, and
 * throws if called twice.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class DashenFinishFragement_ViewBinding implements Unbinder {
  private DashenFinishFragement target;

  @UiThread
  public DashenFinishFragement_ViewBinding(DashenFinishFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashenFinishFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
  }
}
