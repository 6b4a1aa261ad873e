/*
 * ButterKnife binding for LoginsActivity. The constructor looks up each of the fifteen @BindView
 * ids under a root view and stores the view, cast to its widget type, in the matching field;
 * unbind sets those fields back to null. ButterKnife.bind(this) in onCreate reaches this class
 * through the activity's class name.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class LoginsActivity_ViewBinding implements Unbinder {
  private LoginsActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, as onCreate
   * does before binding.
   */
  @UiThread
  public LoginsActivity_ViewBinding(LoginsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginsActivity_ViewBinding(LoginsActivity target, View source) {
    // The target is kept so unbind can clear it. Each lookup fails if the id is absent or the view
    // isn't of the given class, and the quoted field name appears in that error.
    this.target = target;

    target.layout_registe_btn = Utils.findRequiredViewAsType(source, R.id.layout_registe_btn, "field 'layout_registe_btn'", LinearLayout.class);
    target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
    target.text_login_name = Utils.findRequiredViewAsType(source, R.id.text_login_name, "field 'text_login_name'", EditText.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.text_psd = Utils.findRequiredViewAsType(source, R.id.text_psd, "field 'text_psd'", TextView.class);
    target.text_login_password = Utils.findRequiredViewAsType(source, R.id.text_login_password, "field 'text_login_password'", EditText.class);
    target.layout_yj = Utils.findRequiredViewAsType(source, R.id.layout_yj, "field 'layout_yj'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.layout_forgetpassword = Utils.findRequiredViewAsType(source, R.id.layout_forgetpassword, "field 'layout_forgetpassword'", LinearLayout.class);
    target.layout_login_btn = Utils.findRequiredViewAsType(source, R.id.layout_login_btn, "field 'layout_login_btn'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.icon_yj = Utils.findRequiredViewAsType(source, R.id.icon_yj, "field 'icon_yj'", ImageView.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_yhzcxy = Utils.findRequiredViewAsType(source, R.id.text_yhzcxy, "field 'text_yhzcxy'", TextView.class);
    target.text_yszc = Utils.findRequiredViewAsType(source, R.id.text_yszc, "field 'text_yszc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginsActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this null check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds the views.
    target.layout_registe_btn = null;
    target.text_zh = null;
    target.text_login_name = null;
    target.line1 = null;
    target.text_psd = null;
    target.text_login_password = null;
    target.layout_yj = null;
    target.line2 = null;
    target.layout_forgetpassword = null;
    target.layout_login_btn = null;
    target.layout_kf = null;
    target.icon_yj = null;
    target.layout_back = null;
    target.text_yhzcxy = null;
    target.text_yszc = null;
  }
}
