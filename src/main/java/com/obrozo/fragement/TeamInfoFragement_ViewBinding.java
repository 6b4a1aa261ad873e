/*
 * ButterKnife binding for TeamInfoFragement: the constructor looks up six views in the inflated
 * layout and assigns them to the fragment's fields, and unbind nulls the same six fields. Both the
 * team icons and the team names are matched by left and right ids, while the two player lists map
 * lr1 to rl1 and lr2 to rl2. A binding can be unbound once only.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class TeamInfoFragement_ViewBinding implements Unbinder {
  private TeamInfoFragement target;

  @UiThread
  public TeamInfoFragement_ViewBinding(TeamInfoFragement target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the layout has no view with that id or the view
    // is not of the given class, so binding fails on the first view that is missing.
    target.icon_team_left = Utils.findRequiredViewAsType(source, R.id.icon_team_left, "field 'icon_team_left'", ImageView.class);
    target.icon_team_right = Utils.findRequiredViewAsType(source, R.id.icon_team_right, "field 'icon_team_right'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    // The layout ids lr1 and lr2 map to the fields rl1 and rl2.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'rl1'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'rl2'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamInfoFragement target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views from the old layout.
    target.icon_team_left = null;
    target.icon_team_right = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.rl1 = null;
    target.rl2 = null;
  }
}
