/*
 * Binds the agent list fragment's recycler, empty view and promotion row from the inflated layout,
 * and clears those same three fields on unbind.
 */
package com.obrozo.newbet.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class AgentUserListFragement_ViewBinding implements Unbinder {
  private AgentUserListFragement target;

  @UiThread
  public AgentUserListFragement_ViewBinding(AgentUserListFragement target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here at bind time, with the field name in the
    // message.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.layout_tg = Utils.findRequiredViewAsType(source, R.id.layout_tg, "field 'layout_tg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentUserListFragement target = this.target;
    // Unbinding twice throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.empty_view = null;
    target.layout_tg = null;
  }
}
