/*
 * Sets CSgoScoreFragement's rl field to the rl1 view of the inflated layout and clears it on
 * unbind; a second unbind throws because the target is already cleared.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class CSgoScoreFragement_ViewBinding implements Unbinder {
  private CSgoScoreFragement target;

  @UiThread
  public CSgoScoreFragement_ViewBinding(CSgoScoreFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSgoScoreFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
