/*
 * Finds the four views of a gift row in the item view by resource id and assigns them to the
 * matching fields of a GiftAdapter.GiftViewHolder, then nulls them again in unbind. Each lookup
 * throws if the id is missing or the view has another type, and unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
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

public class GiftAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GiftAdapter.GiftViewHolder target;

  @UiThread
  public GiftAdapter$GiftViewHolder_ViewBinding(GiftAdapter.GiftViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view cannot be found.
    target.icon_gift = Utils.findRequiredViewAsType(source, R.id.icon_gift, "field 'icon_gift'", ImageView.class);
    target.text_gift_title = Utils.findRequiredViewAsType(source, R.id.text_gift_title, "field 'text_gift_title'", TextView.class);
    target.text_tz = Utils.findRequiredViewAsType(source, R.id.text_tz, "field 'text_tz'", TextView.class);
    target.layout_gift = Utils.findRequiredViewAsType(source, R.id.layout_gift, "field 'layout_gift'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAdapter.GiftViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_gift = null;
    target.text_gift_title = null;
    target.text_tz = null;
    target.layout_gift = null;
  }
}
