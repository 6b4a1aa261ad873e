/*
 * Butter Knife binding for DLWebActivity that finds five views by id, assigns them to its
 * package-private fields, and clears them again in unbind().
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DLWebActivity_ViewBinding implements Unbinder {
  private DLWebActivity target;

  @UiThread
  public DLWebActivity_ViewBinding(DLWebActivity target) {
    // With no explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DLWebActivity_ViewBinding(DLWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layout_dl = Utils.findRequiredViewAsType(source, R.id.layout_dl, "field 'layout_dl'", LinearLayout.class);
    target.text_dl = Utils.findRequiredViewAsType(source, R.id.text_dl, "field 'text_dl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DLWebActivity target = this.target;
    // A second unbind() throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.text_title = null;
    target.webView = null;
    target.layout_dl = null;
    target.text_dl = null;
  }
}
