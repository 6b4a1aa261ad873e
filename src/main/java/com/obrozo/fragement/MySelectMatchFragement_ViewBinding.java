/*
 * Fills MySelectMatchFragement's tab_type and view_Pager from the inflated view and sets them back
 * to null on unbind.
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

public class MySelectMatchFragement_ViewBinding implements Unbinder {
  private MySelectMatchFragement target;

  @UiThread
  public MySelectMatchFragement_ViewBinding(MySelectMatchFragement target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is not in the layout or the view is of
    // another type.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySelectMatchFragement target = this.target;
    // target is cleared below, so a repeated unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_type = null;
    target.view_Pager = null;
  }
}
