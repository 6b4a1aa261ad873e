/*
 * Butter Knife binder for TeamActivity. The constructor looks up each annotated view under the
 * given root, or the window's decor view by default, and assigns it to the activity's
 * package-private fields; unbind nulls them again. It is created by ButterKnife.bind in onCreate,
 * so setContentView must run first or the lookups fail.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // The decor view spans the whole window, so the ids are searched in the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted field name only labels that message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LRecyclerView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.icon_game_team = Utils.findRequiredViewAsType(source, R.id.icon_game_team, "field 'icon_game_team'", ImageView.class);
    target.team_name = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'team_name'", TextView.class);
    target.layout_team = Utils.findRequiredViewAsType(source, R.id.layout_team, "field 'layout_team'", RelativeLayout.class);
    target.layout_sc = Utils.findRequiredViewAsType(source, R.id.layout_sc, "field 'layout_sc'", LinearLayout.class);
  }

  /**
   * Single use: the first call clears target and every field, and a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.rl2 = null;
    target.rl3 = null;
    target.refreshLayout = null;
    target.btn_back_layout = null;
    target.icon_game_team = null;
    target.team_name = null;
    target.layout_team = null;
    target.layout_sc = null;
  }
}
