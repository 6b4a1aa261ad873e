/*
 * Fills AboutActivity's two view fields by looking up their ids in a view tree, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run. unbind nulls its target reference first, so a second call
 * throws.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.icon_btn_back = Utils.findRequiredViewAsType(source, R.id.icon_btn_back, "field 'icon_btn_back'", ImageView.class);
    target.version_text = Utils.findRequiredViewAsType(source, R.id.version_text, "field 'version_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_btn_back = null;
    target.version_text = null;
  }
}
