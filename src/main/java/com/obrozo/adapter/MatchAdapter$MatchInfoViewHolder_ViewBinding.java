/*
 * Attaches MatchAdapter's row holder to one inflated match row. The constructor finds the row
 * layout, the logo image and the name and time texts by their ids in the source view and stores
 * them on the holder. unbind nulls the holder reference and then each of those four fields.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MatchAdapter$MatchInfoViewHolder_ViewBinding implements Unbinder {
  private MatchAdapter.MatchInfoViewHolder target;

  @UiThread
  public MatchAdapter$MatchInfoViewHolder_ViewBinding(MatchAdapter.MatchInfoViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw with the field name in the
    // message.
    target.layout_match = Utils.findRequiredViewAsType(source, R.id.layout_match, "field 'layout_match'", RelativeLayout.class);
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.MatchInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_match = null;
    target.icon_match = null;
    target.text_match_name = null;
    target.text_match_time = null;
  }
}
