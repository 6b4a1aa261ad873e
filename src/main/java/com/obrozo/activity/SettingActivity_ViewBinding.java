/*
 * Finds the settings screen's six views by id, assigns them to the activity's fields, and nulls
 * them again on unbind. Construction throws if any id is missing from the search root or belongs
 * to a view of the wrong class. unbind works once per instance and throws on a second call.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view covers the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", RelativeLayout.class);
    target.text_kf = Utils.findRequiredViewAsType(source, R.id.text_kf, "field 'text_kf'", TextView.class);
    target.text_version = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'text_version'", TextView.class);
    target.layout_clean = Utils.findRequiredViewAsType(source, R.id.layout_clean, "field 'layout_clean'", RelativeLayout.class);
    target.layout_btn_loginout = Utils.findRequiredViewAsType(source, R.id.layout_btn_loginout, "field 'layout_btn_loginout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat unbind throw at the check above.
    this.target = null;

    target.layout_btn_back = null;
    target.layout_kf = null;
    target.text_kf = null;
    target.text_version = null;
    target.layout_clean = null;
    target.layout_btn_loginout = null;
  }
}
