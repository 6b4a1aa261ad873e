/*
 * Connects ScFragement's list, day label and two day buttons to views under source, and releases
 * them in unbind. Construction must come first; unbind then runs once and nulls each of those
 * fields.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class ScFragement_ViewBinding implements Unbinder {
  private ScFragement target;

  @UiThread
  public ScFragement_ViewBinding(ScFragement target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type. The field rl takes
    // its view from the id rl1.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
    target.text_today = Utils.findRequiredViewAsType(source, R.id.today, "field 'text_today'", TextView.class);
    target.left_date = Utils.findRequiredViewAsType(source, R.id.left_date, "field 'left_date'", LinearLayout.class);
    target.right_date = Utils.findRequiredViewAsType(source, R.id.right_date, "field 'right_date'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScFragement target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.text_today = null;
    target.left_date = null;
    target.right_date = null;
  }
}
