/*
 * Connects MatchListAdapter's fixture row holder to its eight views: both team logos, both team
 * names, the date and time texts, and the two team layouts that act as tap targets. The
 * constructor finds each view by id in the source view and assigns it to the holder. unbind clears
 * the holder reference before nulling all eight fields, so a second call throws instead of
 * running.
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

public class MatchListAdapter$MatchViewHolder_ViewBinding implements Unbinder {
  private MatchListAdapter.MatchViewHolder target;

  @UiThread
  public MatchListAdapter$MatchViewHolder_ViewBinding(MatchListAdapter.MatchViewHolder target,
      View source) {
    this.target = target;

    target.icon_left_game = Utils.findRequiredViewAsType(source, R.id.icon_left_game, "field 'icon_left_game'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    // The date and time fields map to the ids date and minutes, not to ids matching their field
    // names; renaming either side must keep this pairing.
    target.text_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'text_date'", TextView.class);
    target.text_minutes = Utils.findRequiredViewAsType(source, R.id.minutes, "field 'text_minutes'", TextView.class);
    target.icon_right_game = Utils.findRequiredViewAsType(source, R.id.icon_right_game, "field 'icon_right_game'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.layout_left_team = Utils.findRequiredViewAsType(source, R.id.layout_left_team, "field 'layout_left_team'", LinearLayout.class);
    target.layout_right_team = Utils.findRequiredViewAsType(source, R.id.layout_right_team, "field 'layout_right_team'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.MatchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_left_game = null;
    target.text_left_team = null;
    target.text_date = null;
    target.text_minutes = null;
    target.icon_right_game = null;
    target.text_right_team = null;
    target.layout_left_team = null;
    target.layout_right_team = null;
  }
}
