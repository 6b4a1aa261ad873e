/*
 * Connects MyInfoLolFragements' six view fields to the views with matching ids inside a given root
 * view, and clears them again on unbind. ButterKnife.bind(this, root) in the fragment's
 * onCreateView creates one of these.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;
import com.youth.banner.Banner;

public class MyInfoLolFragements_ViewBinding implements Unbinder {
  private MyInfoLolFragements target;

  @UiThread
  public MyInfoLolFragements_ViewBinding(MyInfoLolFragements target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout or has another type makes
    // binding fail with an exception naming the field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_live_game = Utils.findRequiredViewAsType(source, R.id.rv_live_game, "field 'rv_live_game'", LRecyclerView.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", LinearLayout.class);
    target.refresh_textView = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refresh_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoLolFragements target = this.target;
    // A second unbind is rejected, because the first call drops the target reference and a later
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the views.
    target.banner = null;
    target.rv_live_game = null;
    target.info_re = null;
    target.refreshLayout = null;
    target.refresh_layout = null;
    target.refresh_textView = null;
  }
}
