/*
 * Binds each view field of an InfoCsFragement to the view with the matching id under a source
 * view, and unbind sets those fields back to null. The constructor must run after the layout is
 * inflated. unbind may run only once per binding.
 */
package com.obrozo.fragement;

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
import com.youth.banner.Banner;

public class InfoCsFragement_ViewBinding implements Unbinder {
  private InfoCsFragement target;

  @UiThread
  public InfoCsFragement_ViewBinding(InfoCsFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different type, so a layout mismatch fails at bind time instead of later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_tj_bg = Utils.findRequiredViewAsType(source, R.id.layout_tj_bg, "field 'layout_tj_bg'", LinearLayout.class);
    target.icon_tj_match_logo = Utils.findRequiredViewAsType(source, R.id.tj_match_logo, "field 'icon_tj_match_logo'", ImageView.class);
    target.text_tj_match_name = Utils.findRequiredViewAsType(source, R.id.text_tj_match_name, "field 'text_tj_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
    target.tj_bg = Utils.findRequiredViewAsType(source, R.id.tj_bg, "field 'tj_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCsFragement target = this.target;
    // target is cleared after the first unbind, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.info_re = null;
    target.refreshLayout = null;
    target.layout_tj_bg = null;
    target.icon_tj_match_logo = null;
    target.text_tj_match_name = null;
    target.text_match_time = null;
    target.tj_bg = null;
  }
}
