/*
 * Assigns each @BindView field of LoginActivity from its view id, and clears them all again on
 * unbind. findRequiredViewAsType throws if an id is missing from the layout or its view has
 * another type. unbind works once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Eleven fields are set here, one for each @BindView field in LoginActivity. The string names
    // the field in the exception message when a lookup fails.
    target.layout_login_btn = Utils.findRequiredViewAsType(source, R.id.layout_login_btn, "field 'layout_login_btn'", RelativeLayout.class);
    target.icon_wx_login = Utils.findRequiredViewAsType(source, R.id.icon_wx_login, "field 'icon_wx_login'", RelativeLayout.class);
    target.icon_qq_login = Utils.findRequiredViewAsType(source, R.id.icon_qq_login, "field 'icon_qq_login'", RelativeLayout.class);
    target.btn_close = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btn_close'", LinearLayout.class);
    target.layout_private_agree = Utils.findRequiredViewAsType(source, R.id.private_agree, "field 'layout_private_agree'", LinearLayout.class);
    target.layout_num = Utils.findRequiredViewAsType(source, R.id.layout_num, "field 'layout_num'", RelativeLayout.class);
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.edt_code_num = Utils.findRequiredViewAsType(source, R.id.edt_code_num, "field 'edt_code_num'", EditText.class);
    target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", RelativeLayout.class);
    target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
    target.login_rel = Utils.findRequiredViewAsType(source, R.id.login_rel, "field 'login_rel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any later call fails at the check above instead of
    // clearing fields again.
    this.target = null;

    target.layout_login_btn = null;
    target.icon_wx_login = null;
    target.icon_qq_login = null;
    target.btn_close = null;
    target.layout_private_agree = null;
    target.layout_num = null;
    target.edt_phone_num = null;
    target.edt_code_num = null;
    target.layout_get_code = null;
    target.code_text = null;
    target.login_rel = null;
  }
}
