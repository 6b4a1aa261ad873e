/*
 * Connects the view fields of YesSettlementFragement to their views in an inflated layout and
 * later releases them. The constructor looks up each of the thirteen ids under source and assigns
 * the cast view to the matching field on target; unbind sets each of those fields back to null.
 * One instance serves one bind, and unbind works on it once.
 */
package com.obrozo.newbet.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class YesSettlementFragement_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; null after unbind, which marks this binding as cleared.
   */
  private YesSettlementFragement target;

  @UiThread
  public YesSettlementFragement_ViewBinding(YesSettlementFragement target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is not under source or the view has
    // another type, so the layout must hold all thirteen views.
    target.iconBetToady = Utils.findRequiredViewAsType(source, R.id.icon_bet_toady, "field 'iconBetToady'", ImageView.class);
    target.layoutToady = Utils.findRequiredViewAsType(source, R.id.layout_toady, "field 'layoutToady'", RelativeLayout.class);
    target.iconBetYesterday = Utils.findRequiredViewAsType(source, R.id.icon_bet_yesterday, "field 'iconBetYesterday'", ImageView.class);
    target.layoutYesterday = Utils.findRequiredViewAsType(source, R.id.layout_yesterday, "field 'layoutYesterday'", RelativeLayout.class);
    target.iconBetWeek = Utils.findRequiredViewAsType(source, R.id.icon_bet_week, "field 'iconBetWeek'", ImageView.class);
    target.layoutWeek = Utils.findRequiredViewAsType(source, R.id.layout_week, "field 'layoutWeek'", RelativeLayout.class);
    target.textTouzhu = Utils.findRequiredViewAsType(source, R.id.text_touzhu, "field 'textTouzhu'", TextView.class);
    target.textYingli = Utils.findRequiredViewAsType(source, R.id.text_yingli, "field 'textYingli'", TextView.class);
    target.iconBetMonth = Utils.findRequiredViewAsType(source, R.id.icon_bet_month, "field 'iconBetMonth'", ImageView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_month, "field 'layoutMonth'", RelativeLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesSettlementFragement target = this.target;
    // A second unbind on the same instance throws instead of clearing again; target is nulled
    // before the fields so this check holds on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBetToady = null;
    target.layoutToady = null;
    target.iconBetYesterday = null;
    target.layoutYesterday = null;
    target.iconBetWeek = null;
    target.layoutWeek = null;
    target.textTouzhu = null;
    target.textYingli = null;
    target.iconBetMonth = null;
    target.layoutMonth = null;
    target.lr1 = null;
    target.empty_view = null;
    target.refreshLayout = null;
  }
}
