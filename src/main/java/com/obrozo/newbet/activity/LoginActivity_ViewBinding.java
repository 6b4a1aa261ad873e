/*
 * ButterKnife binding that fills LoginActivity's thirteen annotated view fields from a root view
 * and clears them again. ButterKnife.bind(activity) reaches the two-argument constructor with the
 * window's decor view as root. unbind nulls the same fields and can run only once per binding.
 */
package com.obrozo.newbet.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the whole window as the lookup root, so setContentView must already have run, as it
    // does in LoginActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception whose
    // message uses the quoted field description.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the views are not held through this binding; any use of
    // these fields afterwards sees null.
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
  }
}
