/*
 * Connects the views of ForgetPasswordActivity to its annotated fields and clears them again. The
 * constructor looks up each id under a root view, by default the window's decor view, and assigns
 * it through Utils.findRequiredViewAsType, which fails when a view is missing or has another type;
 * unbind sets every field back to null and can run once.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ForgetPasswordActivity target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searching from the decor view finds every id in the layout set by setContentView, so this
    // must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.edt_psd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edt_psd'", EditText.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    // The field named line is bound to id layout_line2, so the name and the id differ.
    target.line = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'line'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.layout_line = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layout_line'", LinearLayout.class);
    target.text_new_psd = Utils.findRequiredViewAsType(source, R.id.text_new_psd, "field 'text_new_psd'", TextView.class);
    target.layout_line3 = Utils.findRequiredViewAsType(source, R.id.layout_line3, "field 'layout_line3'", LinearLayout.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, then each view field is nulled, so the activity no
    // longer holds its views after unbinding.
    this.target = null;

    target.edt_phone = null;
    target.layout_code = null;
    target.text_code = null;
    target.edt_code = null;
    target.edt_psd = null;
    target.layout_sure = null;
    target.text_phone = null;
    target.line = null;
    target.code = null;
    target.layout_line = null;
    target.text_new_psd = null;
    target.layout_line3 = null;
    target.layout_back = null;
    target.layout_tip = null;
    target.text_sure = null;
  }
}
