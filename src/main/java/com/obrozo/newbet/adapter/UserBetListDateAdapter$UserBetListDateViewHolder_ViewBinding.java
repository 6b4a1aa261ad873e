/*
 * Fills the date text and nested LRecyclerView fields of a
 * UserBetListDateAdapter.UserBetListDateViewHolder from its row view and clears them in unbind.
 * unbind may be called only once.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class UserBetListDateAdapter$UserBetListDateViewHolder_ViewBinding implements Unbinder {
  private UserBetListDateAdapter.UserBetListDateViewHolder target;

  @UiThread
  public UserBetListDateAdapter$UserBetListDateViewHolder_ViewBinding(
      UserBetListDateAdapter.UserBetListDateViewHolder target, View source) {
    this.target = target;

    // Finds the view by id under source and casts it. A missing id or a wrong type throws with the
    // quoted field name.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBetListDateAdapter.UserBetListDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.lr1 = null;
  }
}
