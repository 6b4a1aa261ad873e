/*
 * Fills and clears the view fields of UserTransactionActivity, which ButterKnife.bind(this) in
 * that activity does through this class. The constructor looks up each id under a root view and
 * assigns the typed view to the matching package-visible field. unbind nulls those fields and may
 * run only once.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class UserTransactionActivity_ViewBinding implements Unbinder {
  private UserTransactionActivity target;

  @UiThread
  public UserTransactionActivity_ViewBinding(UserTransactionActivity target) {
    // Uses the window decor view as the search root, so setContentView must already have inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserTransactionActivity_ViewBinding(UserTransactionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has a different type, so a layout change that drops one of these views fails at bind time.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", RelativeLayout.class);
    target.layout_ck = Utils.findRequiredViewAsType(source, R.id.layout_ck, "field 'layout_ck'", RelativeLayout.class);
    target.layout_tk = Utils.findRequiredViewAsType(source, R.id.layout_tk, "field 'layout_tk'", RelativeLayout.class);
    target.layout_yh = Utils.findRequiredViewAsType(source, R.id.layout_yh, "field 'layout_yh'", RelativeLayout.class);
    target.icon_bet_all = Utils.findRequiredViewAsType(source, R.id.icon_bet_all, "field 'icon_bet_all'", ImageView.class);
    target.icon_bet_ck = Utils.findRequiredViewAsType(source, R.id.icon_bet_ck, "field 'icon_bet_ck'", ImageView.class);
    target.icon_bet_tk = Utils.findRequiredViewAsType(source, R.id.icon_bet_tk, "field 'icon_bet_tk'", ImageView.class);
    target.icon_bet_yh = Utils.findRequiredViewAsType(source, R.id.icon_bet_yh, "field 'icon_bet_yh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTransactionActivity target = this.target;
    // A second call throws. The target is cleared first so any further unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_all = null;
    target.layout_ck = null;
    target.layout_tk = null;
    target.layout_yh = null;
    target.icon_bet_all = null;
    target.icon_bet_ck = null;
    target.icon_bet_tk = null;
    target.icon_bet_yh = null;
  }
}
