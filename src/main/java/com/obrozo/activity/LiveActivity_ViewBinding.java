/*
 * Assigns the six @BindView fields of LiveActivity from views found by id in the given root, and
 * sets them back to null in unbind. Utils.findRequiredViewAsType throws when a view is missing or
 * has another type, naming the field in the message. unbind works only once, because target is
 * cleared first.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Without a root, views are searched in the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.layout_unlive = Utils.findRequiredViewAsType(source, R.id.layout_unlive, "field 'layout_unlive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.btn_back_layout = null;
    target.layout_unlive = null;
  }
}
