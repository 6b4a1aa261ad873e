/*
 * Connects CsgoMatchFragement's three view fields to views looked up by id in source. The
 * constructor fails if any id is missing or its view has another type, so the layout must contain
 * all three. unbind nulls the fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class CsgoMatchFragement_ViewBinding implements Unbinder {
  private CsgoMatchFragement target;

  @UiThread
  public CsgoMatchFragement_ViewBinding(CsgoMatchFragement target, View source) {
    this.target = target;

    target.match_re = Utils.findRequiredViewAsType(source, R.id.match_re, "field 'match_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsgoMatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above.
    this.target = null;

    target.match_re = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
