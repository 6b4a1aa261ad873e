/*
 * Attaches the today-match fragment's list, notice view, refresh layout, empty view and banner to
 * views under a root view, and detaches them in unbind. Binding happens once, in the constructor;
 * unbind nulls the same five fields and may be called only once.
 */
package com.obrozo.newbet.fragement;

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

public class TodayMatchFragement_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a second unbind sees null and throws.
   */
  private TodayMatchFragement target;

  @UiThread
  public TodayMatchFragement_ViewBinding(TodayMatchFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    // NoticeView and Banner are only cast and stored here, not configured.
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", NoticeView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayMatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.notice = null;
    target.refreshLayout = null;
    target.empty_view = null;
    target.banner = null;
  }
}
