/*
 * Connects each bound field of ModifyPhoneActivity to the view with the matching id and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument constructor searches the view it is given. Utils.findRequiredViewAsType looks up
 * each id and casts it, failing with the quoted field description when the view is absent or of
 * another type.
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

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind call fail.
   */
  private ModifyPhoneActivity target;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view, so setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.textpsd = Utils.findRequiredViewAsType(source, R.id.textpsd, "field 'textpsd'", TextView.class);
    target.edt_psd = Utils.findRequiredViewAsType(source, R.id.edt_psd, "field 'edt_psd'", EditText.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.layout_code = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.layout_line = Utils.findRequiredViewAsType(source, R.id.layout_line, "field 'layout_line'", LinearLayout.class);
    target.layout_line2 = Utils.findRequiredViewAsType(source, R.id.layout_line2, "field 'layout_line2'", LinearLayout.class);
    target.layout_line3 = Utils.findRequiredViewAsType(source, R.id.layout_line3, "field 'layout_line3'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Rejects a second call, since the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance is marked unbound even if a later step fails.
    this.target = null;

    // Nulling every field drops the activity's references to its views; any listener that touches
    // them afterwards gets null.
    target.layout_back = null;
    target.textpsd = null;
    target.edt_psd = null;
    target.text_phone = null;
    target.edt_phone = null;
    target.layout_code = null;
    target.text_code = null;
    target.layout_tip = null;
    target.code = null;
    target.edt_code = null;
    target.layout_line = null;
    target.layout_line2 = null;
    target.layout_line3 = null;
    target.layout_sure = null;
    target.text_sure = null;
  }
}
