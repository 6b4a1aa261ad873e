/*
 * Looks up the list and the three icons by id in the given root view, stores them in the
 * fragment's fields, and nulls those four fields on unbind. findRequiredViewAsType throws if an id
 * is missing or the view has another type.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class FindInfoFragement_ViewBinding implements Unbinder {
  private FindInfoFragement target;

  @UiThread
  public FindInfoFragement_ViewBinding(FindInfoFragement target, View source) {
    this.target = target;

    target.info_re = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'info_re'", LRecyclerView.class);
    target.icon_qd = Utils.findRequiredViewAsType(source, R.id.icon_qd, "field 'icon_qd'", ImageView.class);
    target.icon_coin = Utils.findRequiredViewAsType(source, R.id.icon_coin, "field 'icon_coin'", ImageView.class);
    target.icon_down_load = Utils.findRequiredViewAsType(source, R.id.icon_down_load, "field 'icon_down_load'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindInfoFragement target = this.target;
    // target is cleared before the fields, so any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_re = null;
    target.icon_qd = null;
    target.icon_coin = null;
    target.icon_down_load = null;
  }
}
