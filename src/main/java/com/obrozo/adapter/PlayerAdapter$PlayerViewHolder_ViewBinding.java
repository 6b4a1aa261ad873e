/*
 * ButterKnife binder for a player row. It finds the circular avatar view and the name TextView by
 * id and assigns them to the holder. unbind sets both to null and throws IllegalStateException if
 * the binding was already cleared.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;
import com.obrozo.view.CircleImageView;

public class PlayerAdapter$PlayerViewHolder_ViewBinding implements Unbinder {
  private PlayerAdapter.PlayerViewHolder target;

  @UiThread
  public PlayerAdapter$PlayerViewHolder_ViewBinding(PlayerAdapter.PlayerViewHolder target,
      View source) {
    this.target = target;

    // The view with id icon_player must be a CircleImageView, or the lookup fails when the holder
    // is created.
    target.icon_player = Utils.findRequiredViewAsType(source, R.id.icon_player, "field 'icon_player'", CircleImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerAdapter.PlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_player = null;
    target.text_name = null;
  }
}
