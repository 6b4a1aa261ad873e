/*
 * Binds Dota2MatchFragement's three view fields to views in its inflated layout for ButterKnife,
 * and unbind clears them again. Each lookup requires its id to be present, and the description
 * string names the field in the error raised when it is missing.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class Dota2MatchFragement_ViewBinding implements Unbinder {
  private Dota2MatchFragement target;

  @UiThread
  public Dota2MatchFragement_ViewBinding(Dota2MatchFragement target, View source) {
    this.target = target;

    target.match_re = Utils.findRequiredViewAsType(source, R.id.match_re, "field 'match_re'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The layout id scoll is bound to the field scrollView; the two names differ, so renaming
    // either side means updating this line.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dota2MatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of quietly
    // clearing fields again.
    this.target = null;

    target.match_re = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
