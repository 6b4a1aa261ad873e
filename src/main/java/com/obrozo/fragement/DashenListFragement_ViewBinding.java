/*
 * Binds DashenListFragement's two LRecyclerViews, its SmartRefreshLayout and its LinearLayout to
 * views looked up by id in the inflated layout. Each lookup fails if the view is missing or of
 * another type. unbind clears those fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class DashenListFragement_ViewBinding implements Unbinder {
  private DashenListFragement target;

  @UiThread
  public DashenListFragement_ViewBinding(DashenListFragement target, View source) {
    this.target = target;

    target.lr_dj = Utils.findRequiredViewAsType(source, R.id.lr_dj, "field 'lr_dj'", LRecyclerView.class);
    target.lr_pe = Utils.findRequiredViewAsType(source, R.id.lr_pe, "field 'lr_pe'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_pe = Utils.findRequiredViewAsType(source, R.id.layout_pe, "field 'layout_pe'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashenListFragement target = this.target;
    // The target is nulled right after this check, so unbinding can happen only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr_dj = null;
    target.lr_pe = null;
    target.refreshLayout = null;
    target.layout_pe = null;
  }
}
