/*
 * Connects the five bound fields of GetMatchListActivity to views found by id in its layout, and
 * clears them on unbind. Each lookup casts to the field's type and fails with the quoted field
 * name when the view is missing or has another type.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class GetMatchListActivity_ViewBinding implements Unbinder {
  private GetMatchListActivity target;

  @UiThread
  public GetMatchListActivity_ViewBinding(GetMatchListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMatchListActivity_ViewBinding(GetMatchListActivity target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMatchListActivity target = this.target;
    // A second unbind throws, and the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.layout_back = null;
    target.text_title = null;
    target.layout_bets = null;
    target.text_info = null;
  }
}
