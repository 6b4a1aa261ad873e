/*
 * Connects MatchActivity's annotated view fields to views in the inflated layout, and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each lookup fails with an error naming the field if the id is missing
 * or the view has another type. unbind nulls every field and may be called only once.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target) {
    // Uses the decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchActivity_ViewBinding(MatchActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, with the quoted field name in its message, when the
    // id is absent or the view is not of the given class.
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.icon_match_logo = Utils.findRequiredViewAsType(source, R.id.icon_match_logo, "field 'icon_match_logo'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
    target.layout_match = Utils.findRequiredViewAsType(source, R.id.layout_match, "field 'layout_match'", RelativeLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchActivity target = this.target;
    // A second call throws, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; touching them afterwards
    // gives NullPointerException.
    target.layout_btn_back = null;
    target.text_title = null;
    target.tab_type = null;
    target.view_Pager = null;
    target.icon_match_logo = null;
    target.text_match_name = null;
    target.text_match_time = null;
    target.layout_match = null;
    target.app_bar = null;
  }
}
