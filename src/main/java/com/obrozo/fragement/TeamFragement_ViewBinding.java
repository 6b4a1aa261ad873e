/*
 * ButterKnife binding for TeamFragement: the constructor looks up R.id.rl1 in the inflated view
 * and assigns it to the fragment's rl1 field, and unbind sets that field back to null.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class TeamFragement_ViewBinding implements Unbinder {
  private TeamFragement target;

  @UiThread
  public TeamFragement_ViewBinding(TeamFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.rl1 is missing or is not an LRecyclerView.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragement target = this.target;
    // Unbinding a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl1 = null;
  }
}
