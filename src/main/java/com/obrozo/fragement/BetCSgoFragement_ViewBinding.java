/*
 * Binds nine views of the BetCSgoFragement layout into its fields for ButterKnife.bind, and clears
 * them again in unbind. text_tz and the dialog views are not part of this binding; the fragment
 * finds those itself.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class BetCSgoFragement_ViewBinding implements Unbinder {
  /**
   * A null target means the bindings were already cleared.
   */
  private BetCSgoFragement target;

  @UiThread
  public BetCSgoFragement_ViewBinding(BetCSgoFragement target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails at bind time rather than
    // later inside init.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bet_layout = Utils.findRequiredViewAsType(source, R.id.bet_layout, "field 'bet_layout'", RelativeLayout.class);
    target.text_odd_name = Utils.findRequiredViewAsType(source, R.id.text_odd_name, "field 'text_odd_name'", TextView.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", LinearLayout.class);
    target.info_layout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'info_layout'", LinearLayout.class);
    target.layout_dashen = Utils.findRequiredViewAsType(source, R.id.layout_dashen, "field 'layout_dashen'", LinearLayout.class);
    target.layout_kucun = Utils.findRequiredViewAsType(source, R.id.layout_kucun, "field 'layout_kucun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetCSgoFragement target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the fragment keep its cached root without holding these fields.
    target.lr1 = null;
    target.refreshLayout = null;
    target.bet_layout = null;
    target.text_odd_name = null;
    target.layout_bet_btn = null;
    target.layout_bet_list = null;
    target.info_layout = null;
    target.layout_dashen = null;
    target.layout_kucun = null;
  }
}
