/*
 * Links a TeamViewHolder's layout_team container and icon_team image to the views with those ids
 * in its row view, and sets both back to null on unbind.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class TeamAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamViewHolder target;

  /**
   * Throws if either id is missing from source or is bound to a view of another class.
   */
  @UiThread
  public TeamAdapter$TeamViewHolder_ViewBinding(TeamAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    target.layout_team = Utils.findRequiredViewAsType(source, R.id.layout_team, "field 'layout_team'", LinearLayout.class);
    target.icon_team = Utils.findRequiredViewAsType(source, R.id.icon_team, "field 'icon_team'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_team = null;
    target.icon_team = null;
  }
}
