/*
 * Binds DashenListInfoActivity's six @BindView fields to views found under the window's decor view
 * and clears them in unbind. ButterKnife.bind(this) in onCreate runs the one-argument constructor
 * after setContentView.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DashenListInfoActivity_ViewBinding implements Unbinder {
  private DashenListInfoActivity target;

  @UiThread
  public DashenListInfoActivity_ViewBinding(DashenListInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashenListInfoActivity_ViewBinding(DashenListInfoActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    // The id view_pager fills the field view_Pager; findRequiredViewAsType throws
    // IllegalStateException naming the field if the view is missing or of another class.
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.icon_dashen = Utils.findRequiredViewAsType(source, R.id.icon_dashen, "field 'icon_dashen'", ImageView.class);
    target.text_dashen_name = Utils.findRequiredViewAsType(source, R.id.text_dashen_name, "field 'text_dashen_name'", TextView.class);
    target.text_dec = Utils.findRequiredViewAsType(source, R.id.text_dec, "field 'text_dec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashenListInfoActivity target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards all six fields are null.
    target.layout_back = null;
    target.tab_type = null;
    target.view_Pager = null;
    target.icon_dashen = null;
    target.text_dashen_name = null;
    target.text_dec = null;
  }
}
