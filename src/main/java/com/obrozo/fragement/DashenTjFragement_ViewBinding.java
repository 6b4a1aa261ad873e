/*
 * Binds DashenTjFragement's tab_type, view_Pager (found by R.id.view_pager), banner and
 * text_banner to views in the inflated layout, failing if a view is missing or of another type.
 * unbind nulls those fields and the target, and throws IllegalStateException on a second call.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DashenTjFragement_ViewBinding implements Unbinder {
  private DashenTjFragement target;

  @UiThread
  public DashenTjFragement_ViewBinding(DashenTjFragement target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.text_banner = Utils.findRequiredViewAsType(source, R.id.text_banner, "field 'text_banner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashenTjFragement target = this.target;
    // Checked before clearing, so unbinding works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.banner = null;
    target.text_banner = null;
  }
}
