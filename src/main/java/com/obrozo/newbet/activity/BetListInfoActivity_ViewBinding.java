/*
 * Butter Knife binding for BetListInfoActivity. It finds the back button and the list in the view
 * tree, throws if either is missing or has the wrong type, and unbind sets both fields back to
 * null.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class BetListInfoActivity_ViewBinding implements Unbinder {
  private BetListInfoActivity target;

  @UiThread
  public BetListInfoActivity_ViewBinding(BetListInfoActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetListInfoActivity_ViewBinding(BetListInfoActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetListInfoActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.lr1 = null;
  }
}
