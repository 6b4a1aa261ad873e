/*
 * Binds the fragment's recycler list and its empty-state layout from the inflated view, and clears
 * both fields on unbind.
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

public class CkTransationFragement_ViewBinding implements Unbinder {
  private CkTransationFragement target;

  @UiThread
  public CkTransationFragement_ViewBinding(CkTransationFragement target, View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is of another type.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CkTransationFragement target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references keeps the fragment from holding on to destroyed views.
    target.lr1 = null;
    target.empty_view = null;
  }
}
