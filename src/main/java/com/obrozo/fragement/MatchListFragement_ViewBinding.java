/*
 * Fills MatchListFragement.lRecyclerView from the view with id R.id.lr1, which must exist and be
 * an LRecyclerView. unbind sets target to null before clearing the field, so a second call throws
 * IllegalStateException.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class MatchListFragement_ViewBinding implements Unbinder {
  private MatchListFragement target;

  @UiThread
  public MatchListFragement_ViewBinding(MatchListFragement target, View source) {
    this.target = target;

    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lRecyclerView = null;
  }
}
