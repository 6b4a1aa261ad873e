/*
 * Connects the eight @BindView fields of BetListActvivity to views found by id under a root view,
 * and clears them again in unbind. Each lookup checks the view's type, so a layout that lacks one
 * of these ids, or holds a different view type under it, fails at bind time rather than on first
 * use. A binding can be unbound only once.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class BetListActvivity_ViewBinding implements Unbinder {
  private BetListActvivity target;

  @UiThread
  public BetListActvivity_ViewBinding(BetListActvivity target) {
    // Searching the decor view means setContentView must already have run, as it does in onCreate
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetListActvivity_ViewBinding(BetListActvivity target, View source) {
    this.target = target;

    target.layout_bet_top = Utils.findRequiredViewAsType(source, R.id.layout_bet_top, "field 'layout_bet_top'", LinearLayout.class);
    target.layout_bet_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bet_bottom, "field 'layout_bet_bottom'", LinearLayout.class);
    target.icon_bet_top = Utils.findRequiredViewAsType(source, R.id.icon_bet_top, "field 'icon_bet_top'", ImageView.class);
    target.icon_bet_bottom = Utils.findRequiredViewAsType(source, R.id.icon_bet_bottom, "field 'icon_bet_bottom'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetListActvivity target = this.target;
    // Clearing target first makes a repeated unbind throw. The fields are then nulled, so the
    // activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_bet_top = null;
    target.layout_bet_bottom = null;
    target.icon_bet_top = null;
    target.icon_bet_bottom = null;
    target.refreshLayout = null;
    target.lr1 = null;
    target.lr2 = null;
    target.layout_btn_back = null;
  }
}
