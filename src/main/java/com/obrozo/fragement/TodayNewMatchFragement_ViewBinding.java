/*
 * ButterKnife binding for TodayNewMatchFragement. The constructor looks up five views by id in the
 * inflated layout (a list, a notice view, a refresh layout, an empty-state container and a banner)
 * and assigns them to the fragment's fields of the same names. unbind nulls those five fields and
 * can run only once for each binding.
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
import com.youth.banner.Banner;

import ezy.ui.view.NoticeView;

public class TodayNewMatchFragement_ViewBinding implements Unbinder {
  private TodayNewMatchFragement target;

  @UiThread
  public TodayNewMatchFragement_ViewBinding(TodayNewMatchFragement target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the layout
    // must contain all five views.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", NoticeView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // empty_view is looked up as a LinearLayout, so the view with that id must be a LinearLayout
    // or one of its subclasses.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayNewMatchFragement target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order.
    target.lr1 = null;
    target.notice = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.banner = null;
  }
}
