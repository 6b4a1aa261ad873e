/*
 * Binds the two views of RecommendActivivty, checking that each id exists with the expected type,
 * and nulls them again on unbind.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class RecommendActivivty_ViewBinding implements Unbinder {
  private RecommendActivivty target;

  @UiThread
  public RecommendActivivty_ViewBinding(RecommendActivivty target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivivty_ViewBinding(RecommendActivivty target, View source) {
    this.target = target;

    target.code_ewm = Utils.findRequiredViewAsType(source, R.id.code_ewm, "field 'code_ewm'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  /**
   * Clears the target first, so calling unbind twice throws instead of silently repeating the
   * work.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendActivivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.code_ewm = null;
    target.layout_back = null;
  }
}
