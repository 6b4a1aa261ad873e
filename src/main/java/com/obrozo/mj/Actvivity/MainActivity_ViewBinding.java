/*
 * Wires nine views of MainActivity to the activity's fields and clears them in unbind: four icons,
 * four containers and right_layout. The one-argument constructor searches the window's decor view,
 * the root over the whole window. It can only succeed after the layout holding these ids has been
 * set; the two-argument form accepts any root. Each binding unbinds once: target is cleared first,
 * so a repeated call throws instead of touching the activity again.
 */
package com.obrozo.mj.Actvivity;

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
    // Delegates with the decor view as the search root, so every lookup below covers the full
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups are required: a missing id or a view of the wrong class stops construction.
    target.iv_info_icon = Utils.findRequiredViewAsType(source, R.id.iv_info_icon, "field 'iv_info_icon'", ImageView.class);
    target.iv_match_icon = Utils.findRequiredViewAsType(source, R.id.iv_match_icon, "field 'iv_match_icon'", ImageView.class);
    target.iv_bet_icon = Utils.findRequiredViewAsType(source, R.id.iv_bet_icon, "field 'iv_bet_icon'", ImageView.class);
    target.iv_discover_icon = Utils.findRequiredViewAsType(source, R.id.iv_discover_icon, "field 'iv_discover_icon'", ImageView.class);
    target.ll_info_container = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'll_info_container'", LinearLayout.class);
    target.ll_match_container = Utils.findRequiredViewAsType(source, R.id.ll_match_container, "field 'll_match_container'", LinearLayout.class);
    target.ll_bet_container = Utils.findRequiredViewAsType(source, R.id.ll_bet_container, "field 'll_bet_container'", LinearLayout.class);
    target.ll_discover_container = Utils.findRequiredViewAsType(source, R.id.ll_discover_container, "field 'll_discover_container'", LinearLayout.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference leaves the activity holding no views once it is unbound.
    target.iv_info_icon = null;
    target.iv_match_icon = null;
    target.iv_bet_icon = null;
    target.iv_discover_icon = null;
    target.ll_info_container = null;
    target.ll_match_container = null;
    target.ll_bet_container = null;
    target.ll_discover_container = null;
    target.right_layout = null;
  }
}
