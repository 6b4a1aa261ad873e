/*
 * Binds layout_back and lr1 of GetUserBetListActivity to views found by id under a root view, and
 * nulls them again on unbind.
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

public class GetUserBetListActivity_ViewBinding implements Unbinder {
  private GetUserBetListActivity target;

  @UiThread
  public GetUserBetListActivity_ViewBinding(GetUserBetListActivity target) {
    // Uses the window's decor view as the root, so it only finds the views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetUserBetListActivity_ViewBinding(GetUserBetListActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view has a different type.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetUserBetListActivity target = this.target;
    // A second unbind throws rather than doing nothing, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.lr1 = null;
  }
}
