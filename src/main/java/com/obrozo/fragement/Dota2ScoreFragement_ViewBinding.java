/*
 * Binds the fragment's rl field to the LRecyclerView with id rl1 inside the given root view and
 * clears it again on unbind, holding the fragment reference only until then.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class Dota2ScoreFragement_ViewBinding implements Unbinder {
  private Dota2ScoreFragement target;

  @UiThread
  public Dota2ScoreFragement_ViewBinding(Dota2ScoreFragement target, View source) {
    this.target = target;

    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dota2ScoreFragement target = this.target;
    // Because target is nulled just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
  }
}
