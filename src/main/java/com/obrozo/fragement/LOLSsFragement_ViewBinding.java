/*
 * Fills LOLSsFragement.rl from the view with id R.id.rl, failing if it is missing or not an
 * LRecyclerView. unbind clears the field, and a second unbind throws because target is already
 * null.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class LOLSsFragement_ViewBinding implements Unbinder {
  private LOLSsFragement target;

  @UiThread
  public LOLSsFragement_ViewBinding(LOLSsFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LOLSsFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
