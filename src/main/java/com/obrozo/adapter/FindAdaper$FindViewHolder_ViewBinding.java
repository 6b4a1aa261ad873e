/*
 * Wires a FindAdaper.FindViewHolder to its clickable LinearLayout and its ImageView. Each is found
 * by id in the source view with a type check that throws on mismatch or absence. unbind nulls both
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class FindAdaper$FindViewHolder_ViewBinding implements Unbinder {
  private FindAdaper.FindViewHolder target;

  @UiThread
  public FindAdaper$FindViewHolder_ViewBinding(FindAdaper.FindViewHolder target, View source) {
    this.target = target;

    target.layout_find = Utils.findRequiredViewAsType(source, R.id.layout_find, "field 'layout_find'", LinearLayout.class);
    target.icon_find = Utils.findRequiredViewAsType(source, R.id.icon_find, "field 'icon_find'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAdaper.FindViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_find = null;
    target.icon_find = null;
  }
}
