/*
 * Binds the views of an inflated AnalysisFragement layout into the fragment's fields, and later
 * clears them. The constructor looks up each view by id in the given root and casts it to the
 * field's type. unbind sets the same fields back to null. The constructor must run before unbind,
 * and unbind may succeed only once, because it clears the stored target.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class AnalysisFragement_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value marks the bindings as cleared,
   * which is how unbind detects a second call.
   */
  private AnalysisFragement target;

  @UiThread
  public AnalysisFragement_ViewBinding(AnalysisFragement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string names the field in that error message.
    target.icon_left_game = Utils.findRequiredViewAsType(source, R.id.icon_left_game, "field 'icon_left_game'", ImageView.class);
    target.left_icon_td = Utils.findRequiredViewAsType(source, R.id.left_icon_td, "field 'left_icon_td'", ImageView.class);
    target.left_td_pec = Utils.findRequiredViewAsType(source, R.id.left_td_pec, "field 'left_td_pec'", TextView.class);
    target.left_text_td = Utils.findRequiredViewAsType(source, R.id.left_text_td, "field 'left_text_td'", TextView.class);
    target.left_icon_kz = Utils.findRequiredViewAsType(source, R.id.left_icon_kz, "field 'left_icon_kz'", ImageView.class);
    target.left_text_kz = Utils.findRequiredViewAsType(source, R.id.left_text_kz, "field 'left_text_kz'", TextView.class);
    target.left_kz_pec = Utils.findRequiredViewAsType(source, R.id.left_kz_pec, "field 'left_kz_pec'", TextView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.right_icon_td = Utils.findRequiredViewAsType(source, R.id.right_icon_td, "field 'right_icon_td'", ImageView.class);
    target.right_text_td = Utils.findRequiredViewAsType(source, R.id.right_text_td, "field 'right_text_td'", TextView.class);
    target.right_td_pec = Utils.findRequiredViewAsType(source, R.id.right_td_pec, "field 'right_td_pec'", TextView.class);
    target.right_icon_kz = Utils.findRequiredViewAsType(source, R.id.right_icon_kz, "field 'right_icon_kz'", ImageView.class);
    // The field name and the id differ here, so renaming either side needs this line updated to
    // match.
    target.right_text_kz = Utils.findRequiredViewAsType(source, R.id.right_text_kzs, "field 'right_text_kz'", TextView.class);
    target.right_kz_pec = Utils.findRequiredViewAsType(source, R.id.right_kz_pec, "field 'right_kz_pec'", TextView.class);
    target.text_left = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'text_left'", TextView.class);
    target.left_win = Utils.findRequiredViewAsType(source, R.id.left_win, "field 'left_win'", TextView.class);
    target.text_right = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'text_right'", TextView.class);
    target.right_win = Utils.findRequiredViewAsType(source, R.id.right_win, "field 'right_win'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // lr1 is the only list view bound here. The fragment's own code is responsible for its adapter
    // and paging.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the views are
    // released.
    AnalysisFragement target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the fragment outlive its view tree without holding onto the
    // detached views.
    target.icon_left_game = null;
    target.left_icon_td = null;
    target.left_td_pec = null;
    target.left_text_td = null;
    target.left_icon_kz = null;
    target.left_text_kz = null;
    target.left_kz_pec = null;
    target.icon_right_team = null;
    target.right_icon_td = null;
    target.right_text_td = null;
    target.right_td_pec = null;
    target.right_icon_kz = null;
    target.right_text_kz = null;
    target.right_kz_pec = null;
    target.text_left = null;
    target.left_win = null;
    target.text_right = null;
    target.right_win = null;
    target.progressBar = null;
    target.lr1 = null;
  }
}
