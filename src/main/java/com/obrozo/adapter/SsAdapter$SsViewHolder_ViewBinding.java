/*
 * Links an SsViewHolder's icon, name and time fields to the views with matching ids in its row
 * view, and clears them on unbind. The name and time fields map to the ids game_name and
 * game_time, not to ids spelled like the fields.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class SsAdapter$SsViewHolder_ViewBinding implements Unbinder {
  private SsAdapter.SsViewHolder target;

  /**
   * A missing id or a view of the wrong class throws here, and the quoted field name is put in the
   * message.
   */
  @UiThread
  public SsAdapter$SsViewHolder_ViewBinding(SsAdapter.SsViewHolder target, View source) {
    this.target = target;

    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_game_name = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'text_game_name'", TextView.class);
    target.text_game_time = Utils.findRequiredViewAsType(source, R.id.game_time, "field 'text_game_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SsAdapter.SsViewHolder target = this.target;
    // Because target is set to null first, calling unbind a second time fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_match = null;
    target.text_game_name = null;
    target.text_game_time = null;
  }
}
