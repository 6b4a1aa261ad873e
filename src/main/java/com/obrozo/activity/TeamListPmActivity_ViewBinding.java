/*
 * Butter Knife binder for TeamListPmActivity. It finds the list and the back button under the
 * decor view or a given root and stores them in the activity's fields; unbind nulls both, once
 * only.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class TeamListPmActivity_ViewBinding implements Unbinder {
  private TeamListPmActivity target;

  @UiThread
  public TeamListPmActivity_ViewBinding(TeamListPmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamListPmActivity_ViewBinding(TeamListPmActivity target, View source) {
    this.target = target;

    // The lookup uses id rl1 but fills the field rl, so the id must match the one in the
    // activity_pm layout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListPmActivity target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.layout_btn_back = null;
  }
}
