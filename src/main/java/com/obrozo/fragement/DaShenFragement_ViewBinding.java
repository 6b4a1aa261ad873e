/*
 * Connects DaShenFragement's six view fields to views found by id in source: the two tab buttons,
 * their labels, the menu button and the user image. Each lookup fails at construction if the id is
 * missing or the view has another type. unbind clears the target first and then every field, so
 * calling it a second time throws IllegalStateException.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DaShenFragement_ViewBinding implements Unbinder {
  private DaShenFragement target;

  @UiThread
  public DaShenFragement_ViewBinding(DaShenFragement target, View source) {
    this.target = target;

    target.layout_mine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layout_mine'", LinearLayout.class);
    target.icon_user_img = Utils.findRequiredViewAsType(source, R.id.icon_user_img, "field 'icon_user_img'", ImageView.class);
    target.layout_ds_tj = Utils.findRequiredViewAsType(source, R.id.layout_ds_tj, "field 'layout_ds_tj'", LinearLayout.class);
    target.layout_ds_list = Utils.findRequiredViewAsType(source, R.id.layout_ds_list, "field 'layout_ds_list'", LinearLayout.class);
    target.text_dstj = Utils.findRequiredViewAsType(source, R.id.text_dstj, "field 'text_dstj'", TextView.class);
    target.text_dszq = Utils.findRequiredViewAsType(source, R.id.text_dszq, "field 'text_dszq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaShenFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the null check above catches a repeated unbind.
    this.target = null;

    target.layout_mine = null;
    target.icon_user_img = null;
    target.layout_ds_tj = null;
    target.layout_ds_list = null;
    target.text_dstj = null;
    target.text_dszq = null;
  }
}
