/*
 * Connects SelectMatchFragement to its inflated layout. The constructor finds the tab strip, pager
 * and head icon in source by ID and assigns them to the fragment's package-visible fields, and
 * unbind sets those fields to null. The icon is looked up as a CircleImageView, so the layout's
 * view with that ID must be one.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;
import com.obrozo.view.CircleImageView;

public class SelectMatchFragement_ViewBinding implements Unbinder {
  private SelectMatchFragement target;

  @UiThread
  public SelectMatchFragement_ViewBinding(SelectMatchFragement target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.icon_head = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'icon_head'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMatchFragement target = this.target;
    // The first call sets target to null, so any further call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.icon_head = null;
  }
}
