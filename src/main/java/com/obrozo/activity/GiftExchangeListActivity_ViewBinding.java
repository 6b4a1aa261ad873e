/*
 * Connects GiftExchangeListActivity's refresh layout, list and back button to views in its layout,
 * and clears them on unbind. ButterKnife.bind(activity) uses the constructor that takes a root
 * view, here the decor view.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class GiftExchangeListActivity_ViewBinding implements Unbinder {
  private GiftExchangeListActivity target;

  @UiThread
  public GiftExchangeListActivity_ViewBinding(GiftExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftExchangeListActivity_ViewBinding(GiftExchangeListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftExchangeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeat unbind throws instead of clearing the fields twice.
    this.target = null;

    target.refreshLayout = null;
    target.lr1 = null;
    target.layout_btn_back = null;
  }
}
