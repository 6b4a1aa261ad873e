/*
 * Looks up the registration screen's views by resource id, stores them in the target activity's
 * fields, and clears those fields again on unbind. One constructor searches the activity's whole
 * window, and the other searches a given view tree. Both fill every field before returning, so the
 * activity can use its fields once construction succeeds. unbind may run once per instance, and
 * the target reference is what records whether it already ran.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class RegistesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private RegistesActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public RegistesActivity_ViewBinding(RegistesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order and stop at the first failure, which leaves the later fields unset.
   */
  @UiThread
  public RegistesActivity_ViewBinding(RegistesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source holds no view with this id or if the view is not of
    // the given class; the quoted field name goes into that error message.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.layout_tip2 = Utils.findRequiredViewAsType(source, R.id.layout_tip2, "field 'layout_tip2'", LinearLayout.class);
    target.edit_query_password = Utils.findRequiredViewAsType(source, R.id.edit_query_password, "field 'edit_query_password'", EditText.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", EditText.class);
    target.layout_tip4 = Utils.findRequiredViewAsType(source, R.id.layout_tip4, "field 'layout_tip4'", LinearLayout.class);
    target.layout_get_code = Utils.findRequiredViewAsType(source, R.id.layout_get_code, "field 'layout_get_code'", LinearLayout.class);
    target.text_code = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'text_code'", TextView.class);
    target.edit_yz_code = Utils.findRequiredViewAsType(source, R.id.edit_yz_code, "field 'edit_yz_code'", EditText.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.text_zh = Utils.findRequiredViewAsType(source, R.id.text_zh, "field 'text_zh'", TextView.class);
    target.text_psd = Utils.findRequiredViewAsType(source, R.id.text_psd, "field 'text_psd'", TextView.class);
    target.text_query_psd = Utils.findRequiredViewAsType(source, R.id.text_query_psd, "field 'text_query_psd'", TextView.class);
    target.text_xm = Utils.findRequiredViewAsType(source, R.id.text_xm, "field 'text_xm'", TextView.class);
    target.text_dh = Utils.findRequiredViewAsType(source, R.id.text_dh, "field 'text_dh'", TextView.class);
    target.text_get_code = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'text_get_code'", TextView.class);
    target.text_tj_code = Utils.findRequiredViewAsType(source, R.id.text_tj_code, "field 'text_tj_code'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.line6 = Utils.findRequiredViewAsType(source, R.id.line6, "field 'line6'", LinearLayout.class);
    target.line7 = Utils.findRequiredViewAsType(source, R.id.line7, "field 'line7'", LinearLayout.class);
    target.edit_tj_code = Utils.findRequiredViewAsType(source, R.id.edit_tj_code, "field 'edit_tj_code'", EditText.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException instead of clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call finds null and throws at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views; after this the activity
    // must not touch these fields.
    target.layout_back = null;
    target.text_password = null;
    target.layout_tip2 = null;
    target.edit_query_password = null;
    target.text_phone = null;
    target.layout_tip4 = null;
    target.layout_get_code = null;
    target.text_code = null;
    target.edit_yz_code = null;
    target.layout_sure = null;
    target.text_zh = null;
    target.text_psd = null;
    target.text_query_psd = null;
    target.text_xm = null;
    target.text_dh = null;
    target.text_get_code = null;
    target.text_tj_code = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
    target.line7 = null;
    target.edit_tj_code = null;
    target.text_sure = null;
  }
}
