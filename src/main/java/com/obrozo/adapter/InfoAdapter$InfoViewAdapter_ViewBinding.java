/*
 * Wires the view fields of InfoAdapter's row holder to the views in one inflated row, and clears
 * them again. The constructor looks up each view by its id in the source view and stores it on the
 * holder. unbind drops the holder reference first, so a second call throws, and then nulls every
 * view field.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class InfoAdapter$InfoViewAdapter_ViewBinding implements Unbinder {
  private InfoAdapter.InfoViewAdapter target;

  @UiThread
  public InfoAdapter$InfoViewAdapter_ViewBinding(InfoAdapter.InfoViewAdapter target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, or holds a view of another type
    // there, the lookup fails with a message naming the field.
    target.text_info_title = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'text_info_title'", TextView.class);
    target.text_see = Utils.findRequiredViewAsType(source, R.id.see, "field 'text_see'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.time, "field 'text_time'", TextView.class);
    target.icon_info = Utils.findRequiredViewAsType(source, R.id.icon_info, "field 'icon_info'", ImageView.class);
    target.adapter_info = Utils.findRequiredViewAsType(source, R.id.adapter_info, "field 'adapter_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoAdapter.InfoViewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_info_title = null;
    target.text_see = null;
    target.text_time = null;
    target.icon_info = null;
    target.adapter_info = null;
  }
}
