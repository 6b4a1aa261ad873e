/*
 * Links a VsTeamViewHolder's time, match-name and teams TextViews to the views with those ids in
 * its row view, and nulls them again on unbind.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class VsTeamAdapter$VsTeamViewHolder_ViewBinding implements Unbinder {
  private VsTeamAdapter.VsTeamViewHolder target;

  /**
   * Throws if an id is missing or is not a TextView, and uses the quoted field name in the
   * message.
   */
  @UiThread
  public VsTeamAdapter$VsTeamViewHolder_ViewBinding(VsTeamAdapter.VsTeamViewHolder target,
      View source) {
    this.target = target;

    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_vs_team = Utils.findRequiredViewAsType(source, R.id.text_vs_team, "field 'text_vs_team'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VsTeamAdapter.VsTeamViewHolder target = this.target;
    // Because target is cleared first, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_time = null;
    target.text_match_name = null;
    target.text_vs_team = null;
  }
}
