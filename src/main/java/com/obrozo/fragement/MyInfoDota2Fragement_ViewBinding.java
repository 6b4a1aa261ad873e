/*
 * Connects MyInfoDota2Fragement's six view fields to its inflated layout and later releases them.
 * The constructor looks each id up in source and assigns the view with the expected type; unbind
 * clears the fields and the stored target.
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

public class MyInfoDota2Fragement_ViewBinding implements Unbinder {
  private MyInfoDota2Fragement target;

  @UiThread
  public MyInfoDota2Fragement_ViewBinding(MyInfoDota2Fragement target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so no field is left null or miscast.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_live_game = Utils.findRequiredViewAsType(source, R.id.rv_live_game, "field 'rv_live_game'", LRecyclerView.class);
    target.info_re = Utils.findRequiredViewAsType(source, R.id.info_re, "field 'info_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", LinearLayout.class);
    // The layout id refresh_text fills the field refresh_textView.
    target.refresh_textView = Utils.findRequiredViewAsType(source, R.id.refresh_text, "field 'refresh_textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoDota2Fragement target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping references to the old view tree.
    target.banner = null;
    target.rv_live_game = null;
    target.info_re = null;
    target.refreshLayout = null;
    target.refresh_layout = null;
    target.refresh_textView = null;
  }
}
