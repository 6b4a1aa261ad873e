/*
 * Fills the three view fields of a SelectGameAdapter.GameViewHolder from its row view and later
 * clears them. The constructor does all lookups at once. unbind may run only once, because it
 * drops the stored target before nulling the fields.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class SelectGameAdapter$GameViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. Becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SelectGameAdapter.GameViewHolder target;

  @UiThread
  public SelectGameAdapter$GameViewHolder_ViewBinding(SelectGameAdapter.GameViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // or a view of another type throws, and the quoted field name appears in the message.
    target.select_game_icon = Utils.findRequiredViewAsType(source, R.id.select_game_icon, "field 'select_game_icon'", ImageView.class);
    target.text_game = Utils.findRequiredViewAsType(source, R.id.text_game, "field 'text_game'", TextView.class);
    target.layout_game = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'layout_game'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameAdapter.GameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select_game_icon = null;
    target.text_game = null;
    target.layout_game = null;
  }
}
