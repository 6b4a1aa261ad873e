/*
 * Butter Knife binding for AgentActivity. The constructor looks up each bound id in the given view
 * tree and assigns the view to the matching field, and unbind sets every field back to null.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class AgentActivity_ViewBinding implements Unbinder {
  private AgentActivity target;

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentActivity_ViewBinding(AgentActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name is used in
    // that error message.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", TextView.class);
    target.money2 = Utils.findRequiredViewAsType(source, R.id.money2, "field 'money2'", TextView.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", TextView.class);
    target.layout_wh = Utils.findRequiredViewAsType(source, R.id.layout_wh, "field 'layout_wh'", LinearLayout.class);
    target.layout_commit_money = Utils.findRequiredViewAsType(source, R.id.layout_commit_money, "field 'layout_commit_money'", LinearLayout.class);
    target.layout_withdraw = Utils.findRequiredViewAsType(source, R.id.layout_withdraw, "field 'layout_withdraw'", RelativeLayout.class);
    target.layout_total = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layout_total'", RelativeLayout.class);
    target.icon_withdraw = Utils.findRequiredViewAsType(source, R.id.icon_withdraw, "field 'icon_withdraw'", ImageView.class);
    target.icon_total = Utils.findRequiredViewAsType(source, R.id.icon_total, "field 'icon_total'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.money1 = null;
    target.money2 = null;
    target.money3 = null;
    target.layout_wh = null;
    target.layout_commit_money = null;
    target.layout_withdraw = null;
    target.layout_total = null;
    target.icon_withdraw = null;
    target.icon_total = null;
  }
}
