/*
 * Binds eleven views under a root view to same-named fields of MainActivity, by id and widget
 * type, and unbind sets those fields back to null. The one-argument constructor takes the root
 * from the activity window's decor view.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view only holds these ids once the activity's content view is set, so binding has
    // to come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Each findRequiredViewAsType call fails if the id is missing or the view is of another class;
    // the quoted field name goes into that error.
    this.target = target;

    target.iv_info_icon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'iv_info_icon'", ImageView.class);
    target.iv_match_icon = Utils.findRequiredViewAsType(source, R.id.iv_match_icon, "field 'iv_match_icon'", ImageView.class);
    target.iv_bet_icon = Utils.findRequiredViewAsType(source, R.id.iv_bet_icon, "field 'iv_bet_icon'", ImageView.class);
    target.iv_discover_icon = Utils.findRequiredViewAsType(source, R.id.iv_discover_icon, "field 'iv_discover_icon'", ImageView.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
    target.ll_info_container = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'll_info_container'", LinearLayout.class);
    target.ll_match_container = Utils.findRequiredViewAsType(source, R.id.ll_match_container, "field 'll_match_container'", LinearLayout.class);
    target.ll_bet_container = Utils.findRequiredViewAsType(source, R.id.ll_bet_container, "field 'll_bet_container'", LinearLayout.class);
    target.ll_discover_container = Utils.findRequiredViewAsType(source, R.id.ll_discover_container, "field 'll_discover_container'", LinearLayout.class);
    target.ll_dashen_container = Utils.findRequiredViewAsType(source, R.id.ll_dashen_container, "field 'll_dashen_container'", LinearLayout.class);
    target.iv_dashen_icon = Utils.findRequiredViewAsType(source, R.id.iv_dashen_icon, "field 'iv_dashen_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws here rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_info_icon = null;
    target.iv_match_icon = null;
    target.iv_bet_icon = null;
    target.iv_discover_icon = null;
    target.right_layout = null;
    target.ll_info_container = null;
    target.ll_match_container = null;
    target.ll_bet_container = null;
    target.ll_discover_container = null;
    target.ll_dashen_container = null;
    target.iv_dashen_icon = null;
  }
}
