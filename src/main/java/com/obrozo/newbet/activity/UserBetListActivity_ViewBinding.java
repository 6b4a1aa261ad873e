/*
 * Fills and clears the view fields of UserBetListActivity, which ButterKnife.bind(this) in that
 * activity does through this class. The constructor looks up each id under a root view and writes
 * the typed view straight into the activity's package-visible fields. unbind nulls the same fields
 * again and may run only once per binding.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class UserBetListActivity_ViewBinding implements Unbinder {
  private UserBetListActivity target;

  @UiThread
  public UserBetListActivity_ViewBinding(UserBetListActivity target) {
    // Uses the window decor view as the root so the whole content is searched; setContentView must
    // already have run for the ids to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBetListActivity_ViewBinding(UserBetListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout mismatch fails at bind time instead of later.
    target.textWjs = Utils.findRequiredViewAsType(source, R.id.text_wjs, "field 'textWjs'", TextView.class);
    target.textYjss = Utils.findRequiredViewAsType(source, R.id.text_yjss, "field 'textYjss'", TextView.class);
    target.layoutFragement = Utils.findRequiredViewAsType(source, R.id.layout_fragement, "field 'layoutFragement'", FrameLayout.class);
    target.layout_wjs = Utils.findRequiredViewAsType(source, R.id.layout_wjs, "field 'layout_wjs'", RelativeLayout.class);
    target.layout_yjs = Utils.findRequiredViewAsType(source, R.id.layout_yjs, "field 'layout_yjs'", RelativeLayout.class);
    target.icon_bet_wjs = Utils.findRequiredViewAsType(source, R.id.icon_bet_wjs, "field 'icon_bet_wjs'", ImageView.class);
    target.icon_bet_yjs = Utils.findRequiredViewAsType(source, R.id.icon_bet_yjs, "field 'icon_bet_yjs'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBetListActivity target = this.target;
    // A second unbind throws here. The target is cleared before the fields are nulled so that any
    // later call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWjs = null;
    target.textYjss = null;
    target.layoutFragement = null;
    target.layout_wjs = null;
    target.layout_yjs = null;
    target.icon_bet_wjs = null;
    target.icon_bet_yjs = null;
    target.layout_back = null;
  }
}
