/*
 * Links LOLScoreFragement to its layout: the constructor finds the required R.id.rl1 view as an
 * LRecyclerView and stores it in target.rl, and unbind clears that field.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class LOLScoreFragement_ViewBinding implements Unbinder {
  private LOLScoreFragement target;

  @UiThread
  public LOLScoreFragement_ViewBinding(LOLScoreFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LOLScoreFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the null check above and throws.
    this.target = null;

    target.rl = null;
  }
}
