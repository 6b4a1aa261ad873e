/*
 * Connects GoldListActivity's list, empty view, refresh layout and back button to views in its
 * layout, and clears them on unbind. ButterKnife.bind(activity) calls the constructor that takes a
 * root view, passing the decor view.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class GoldListActivity_ViewBinding implements Unbinder {
  private GoldListActivity target;

  @UiThread
  public GoldListActivity_ViewBinding(GoldListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldListActivity_ViewBinding(GoldListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException naming the quoted field.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the check above rather than running
    // again.
    this.target = null;

    target.lr1 = null;
    target.empty_view = null;
    target.refreshLayout = null;
    target.layout_back = null;
  }
}
