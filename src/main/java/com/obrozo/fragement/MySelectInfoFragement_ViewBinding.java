/*
 * Fills MySelectInfoFragement's tab_type and view_Pager from the inflated view and nulls them
 * again on unbind.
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

public class MySelectInfoFragement_ViewBinding implements Unbinder {
  private MySelectInfoFragement target;

  @UiThread
  public MySelectInfoFragement_ViewBinding(MySelectInfoFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error naming the given field when the id is absent or the
    // view has another type.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectInfoFragement target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
  }
}
