/*
 * Assigns MatchInfoActivity's six view fields from the layout by id and clears them in unbind.
 * Lookups use the window's decor view unless a root view is passed. A missing id or a wrong view
 * type stops binding with an error naming the field.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class MatchInfoActivity_ViewBinding implements Unbinder {
  private MatchInfoActivity target;

  @UiThread
  public MatchInfoActivity_ViewBinding(MatchInfoActivity target) {
    // The decor view holds the content set by setContentView, so binding before that call would
    // fail the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchInfoActivity_ViewBinding(MatchInfoActivity target, View source) {
    this.target = target;

    // The field name text_left_game_team differs from its id text_left_team; the error message
    // names the field, not the id.
    target.text_left_game_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_game_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.lr3 = Utils.findRequiredViewAsType(source, R.id.lr3, "field 'lr3'", LRecyclerView.class);
    target.lr4 = Utils.findRequiredViewAsType(source, R.id.lr4, "field 'lr4'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.text_left_game_team = null;
    target.text_right_team = null;
    target.lr1 = null;
    target.lr2 = null;
    target.lr3 = null;
    target.lr4 = null;
  }
}
