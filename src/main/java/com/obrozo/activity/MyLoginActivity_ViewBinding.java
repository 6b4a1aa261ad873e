/*
 * Connects the views of MyLoginActivity's layout to its fields and later releases them. A
 * constructor looks up each view by id inside a source view and stores it on the activity, and
 * unbind() sets every one of those fields back to null. The one-argument constructor searches the
 * window's decor view, so the activity's layout must already be set. Each binding can be unbound
 * only once: a second call throws.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MyLoginActivity_ViewBinding implements Unbinder {
  private MyLoginActivity target;

  @UiThread
  public MyLoginActivity_ViewBinding(MyLoginActivity target) {
    // Searches the whole window as the root, so setContentView must have run before this; a
    // required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoginActivity_ViewBinding(MyLoginActivity target, View source) {
    this.target = target;

    target.qq_login = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qq_login'", ImageView.class);
    target.wx_login = Utils.findRequiredViewAsType(source, R.id.wx_login, "field 'wx_login'", ImageView.class);
    target.close_rel = Utils.findRequiredViewAsType(source, R.id.close_rel, "field 'close_rel'", RelativeLayout.class);
    target.edt_phone_num = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edt_phone_num'", EditText.class);
    target.edt_code_num = Utils.findRequiredViewAsType(source, R.id.edt_code_num, "field 'edt_code_num'", EditText.class);
    target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", RelativeLayout.class);
    target.code_text = Utils.findRequiredViewAsType(source, R.id.code_text, "field 'code_text'", TextView.class);
    target.login_rel = Utils.findRequiredViewAsType(source, R.id.login_rel, "field 'login_rel'", RelativeLayout.class);
    // Here the layout id (private_agree) differs from the field name (layout_private_agree). The
    // quoted text names the field for error messages.
    target.layout_private_agree = Utils.findRequiredViewAsType(source, R.id.private_agree, "field 'layout_private_agree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes target and clears it before nulling the fields, so a second unbind sees null and
    // throws at the next line instead of running again.
    MyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq_login = null;
    target.wx_login = null;
    target.close_rel = null;
    target.edt_phone_num = null;
    target.edt_code_num = null;
    target.layout_get_code = null;
    target.code_text = null;
    target.login_rel = null;
    target.layout_private_agree = null;
  }
}
