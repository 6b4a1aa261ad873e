/*
 * Binds the finish-match fragment's view fields to views found under a root view, and clears them
 * again later. The constructor looks up each id under source and stores the typed view in the
 * matching field of the target. unbind nulls those same fields and drops the target, and it may
 * run only once per binding.
 */
package com.obrozo.newbet.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class FinishMatchFragement_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to tell that the bindings were
   * already cleared.
   */
  private FinishMatchFragement target;

  @UiThread
  public FinishMatchFragement_ViewBinding(FinishMatchFragement target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that message.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
    target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
    target.icon_left_jt = Utils.findRequiredViewAsType(source, R.id.icon_left_jt, "field 'icon_left_jt'", ImageView.class);
    target.icon_right_jt = Utils.findRequiredViewAsType(source, R.id.icon_right_jt, "field 'icon_right_jt'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishMatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.text_date = null;
    target.layout_left = null;
    target.layout_right = null;
    target.icon_left_jt = null;
    target.icon_right_jt = null;
    target.refreshLayout = null;
    target.empty_view = null;
  }
}
