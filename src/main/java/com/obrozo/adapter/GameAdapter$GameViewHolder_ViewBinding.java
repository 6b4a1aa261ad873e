/*
 * Wires a GameAdapter.GameViewHolder to the title, two team icons, two team names, score and
 * status views of a schedule row, and later detaches them. The constructor finds each view by id
 * in the source view with a type check. unbind nulls the seven fields and the target, so it can
 * run only once.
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

public class GameAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private GameAdapter.GameViewHolder target;

  @UiThread
  public GameAdapter$GameViewHolder_ViewBinding(GameAdapter.GameViewHolder target, View source) {
    this.target = target;

    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // Three field names differ from their ids: icon_left_team uses left_game_img, text_match_score
    // uses match_score and icon_right_team uses right_game_img. Renaming one of these ids means
    // changing its lookup here.
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.left_game_img, "field 'icon_left_team'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_match_score = Utils.findRequiredViewAsType(source, R.id.match_score, "field 'text_match_score'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.right_game_img, "field 'icon_right_team'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.dt_match_status = Utils.findRequiredViewAsType(source, R.id.dt_match_status, "field 'dt_match_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAdapter.GameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.icon_left_team = null;
    target.text_left_team = null;
    target.text_match_score = null;
    target.icon_right_team = null;
    target.text_right_team = null;
    target.dt_match_status = null;
  }
}
