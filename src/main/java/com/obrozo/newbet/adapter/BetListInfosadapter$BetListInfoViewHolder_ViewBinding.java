/*
 * Connects a BetListInfosadapter row holder to its seven child views and later detaches them.
 * Construction finds each id in the inflated row and assigns it to the matching holder field, and
 * unbind sets those fields back to null. Unbind works only once, because the held reference is
 * cleared and a second call throws.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class BetListInfosadapter$BetListInfoViewHolder_ViewBinding implements Unbinder {
  private BetListInfosadapter.BetListInfoViewHolder target;

  @UiThread
  public BetListInfosadapter$BetListInfoViewHolder_ViewBinding(
      BetListInfosadapter.BetListInfoViewHolder target, View source) {
    this.target = target;

    // The lookup throws, with the field named in its message, when the id is absent from source or
    // the found view is not of the requested class, so the row layout must contain every one of
    // these ids.
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.text_bet_title = Utils.findRequiredViewAsType(source, R.id.text_bet_title, "field 'text_bet_title'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.odds = Utils.findRequiredViewAsType(source, R.id.odds, "field 'odds'", TextView.class);
    target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetListInfosadapter.BetListInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a later unbind call hit the IllegalStateException check.
    this.target = null;

    target.icon_match = null;
    target.text_bet_title = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.time = null;
    target.odds = null;
    target.icon_status = null;
  }
}
