/*
 * Binds the views of a match screen layout to fields of a CMatchFragement and clears them again.
 * The constructor looks up each view by id under the given root view and stores it on the target.
 * unbind() then nulls every one of those fields and drops the target, and it may run only once per
 * binding.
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

public class CMatchFragement_ViewBinding implements Unbinder {
  private CMatchFragement target;

  @UiThread
  public CMatchFragement_ViewBinding(CMatchFragement target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view has another type, so a layout change breaks here rather than later with a null
    // field.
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
    CMatchFragement target = this.target;
    // A second unbind() call finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the fragment even
    // while the fields are being nulled.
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
