/*
 * Fills the three LiveLineFragement view fields from the layout: lr1 as an LRecyclerView, and
 * un_live and layout_live as LinearLayouts. Each is found by its R.id and must exist with that
 * type. unbind sets all three to null.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class LiveLineFragement_ViewBinding implements Unbinder {
  private LiveLineFragement target;

  @UiThread
  public LiveLineFragement_ViewBinding(LiveLineFragement target, View source) {
    this.target = target;

    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.un_live = Utils.findRequiredViewAsType(source, R.id.un_live, "field 'un_live'", LinearLayout.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveLineFragement target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lr1 = null;
    target.un_live = null;
    target.layout_live = null;
  }
}
