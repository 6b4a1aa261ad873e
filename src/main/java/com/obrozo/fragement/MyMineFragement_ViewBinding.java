/*
 * Connects the seven bound fields of MyMineFragement to the views of its inflated layout and later
 * clears them. Each lookup uses the id from the field's annotation, for example text_version_code
 * from version_code, casts the view to the field's type and throws if the view is absent or of
 * another type. unbind nulls target before the fields, so it works once and a second call throws
 * IllegalStateException.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MyMineFragement_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value afterwards is how unbind detects a repeated
   * call.
   */
  private MyMineFragement target;

  @UiThread
  public MyMineFragement_ViewBinding(MyMineFragement target, View source) {
    this.target = target;

    target.tx_img = Utils.findRequiredViewAsType(source, R.id.tx_img, "field 'tx_img'", ImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.app_size = Utils.findRequiredViewAsType(source, R.id.app_size, "field 'app_size'", TextView.class);
    target.layout_clear = Utils.findRequiredViewAsType(source, R.id.layout_clear, "field 'layout_clear'", LinearLayout.class);
    target.text_version_code = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'text_version_code'", TextView.class);
    target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", LinearLayout.class);
    target.layout_loginout = Utils.findRequiredViewAsType(source, R.id.layout_loginout, "field 'layout_loginout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMineFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_img = null;
    target.nick_name = null;
    target.app_size = null;
    target.layout_clear = null;
    target.text_version_code = null;
    target.layout_about = null;
    target.layout_loginout = null;
  }
}
