/*
 * Sets BetLOLFragement's view fields from views found by id in the inflated layout, and clears
 * them again on unbind. The constructor runs through ButterKnife.bind in onCreateView; each lookup
 * needs the id to exist with the given type, and the quoted field name goes into the error
 * message. unbind works once only, because it sets target to null.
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

public class BetLOLFragement_ViewBinding implements Unbinder {
  private BetLOLFragement target;

  @UiThread
  public BetLOLFragement_ViewBinding(BetLOLFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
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
    BetLOLFragement target = this.target;
    // target is null after the first unbind, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
