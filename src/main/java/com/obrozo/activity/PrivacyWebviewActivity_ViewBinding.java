/*
 * Binds the WebView with id webview and the LinearLayout with id layout_btn_back into a
 * PrivacyWebviewActivity, and nulls both again on unbind.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class PrivacyWebviewActivity_ViewBinding implements Unbinder {
  private PrivacyWebviewActivity target;

  @UiThread
  public PrivacyWebviewActivity_ViewBinding(PrivacyWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyWebviewActivity_ViewBinding(PrivacyWebviewActivity target, View source) {
    this.target = target;

    // This screen expects android.webkit.WebView, so the layout's webview element must be the
    // platform class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.layout_btn_back = Utils.findRequiredViewAsType(source, R.id.layout_btn_back, "field 'layout_btn_back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyWebviewActivity target = this.target;
    // Unbinding works once: a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layout_btn_back = null;
  }
}
