/*
 * Binds WithDrawFragement's list, empty view and layout_kf row to views under a root view, and
 * clears them in unbind. The constructor must run before the fragment uses those fields, and
 * unbind may run only once.
 */
package com.obrozo.newbet.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class WithDrawFragement_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a second unbind finds null and throws
   * IllegalStateException.
   */
  private WithDrawFragement target;

  @UiThread
  public WithDrawFragement_ViewBinding(WithDrawFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.empty_view = null;
    target.layout_kf = null;
  }
}
