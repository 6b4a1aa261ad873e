/*
 * Butter Knife binder for TeamListActivity. It finds the tab bar, pager and back button under the
 * window's decor view, or under a given root, and stores them in the activity's fields. unbind
 * clears them and may run only once.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    // The field is view_Pager while the id is view_pager; the quoted string only labels the error
    // if the lookup fails.
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
    target.layout_btn_back = null;
  }
}
