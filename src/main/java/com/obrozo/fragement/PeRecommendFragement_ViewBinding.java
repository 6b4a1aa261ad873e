/*
 * Binds lr1 and refreshLayout of PeRecommendFragement from a root view, lr1 first, and releases
 * them in the same order on unbind. A second unbind throws because target is already null.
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

public class PeRecommendFragement_ViewBinding implements Unbinder {
  private PeRecommendFragement target;

  @UiThread
  public PeRecommendFragement_ViewBinding(PeRecommendFragement target, View source) {
    this.target = target;

    // Both views are required: construction fails if either id is absent from source or has
    // another type.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeRecommendFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.refreshLayout = null;
  }
}
