/*
 * Fills DjRecommendFragement's refreshLayout and lr1 fields from a root view when constructed, and
 * nulls them again in unbind. A binding serves one unbind only, since clearing target makes any
 * later call throw.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class DjRecommendFragement_ViewBinding implements Unbinder {
  private DjRecommendFragement target;

  @UiThread
  public DjRecommendFragement_ViewBinding(DjRecommendFragement target, View source) {
    this.target = target;

    // Each lookup fails right here if source has no view with that id or the view is of another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DjRecommendFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lr1 = null;
  }
}
