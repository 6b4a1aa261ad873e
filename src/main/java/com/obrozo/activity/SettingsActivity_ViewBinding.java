/*
 * Binds the account settings screen's eight views by resource id into the activity's fields and
 * clears them on unbind. Either constructor fills all fields, or throws on the first id that is
 * missing or belongs to a view of another class. unbind may run only once per instance.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when a lookup fails.
    target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", RelativeLayout.class);
    target.layout_phone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layout_phone'", RelativeLayout.class);
    target.layout_psd = Utils.findRequiredViewAsType(source, R.id.layout_psd, "field 'layout_psd'", RelativeLayout.class);
    target.layout_loginout = Utils.findRequiredViewAsType(source, R.id.layout_loginout, "field 'layout_loginout'", LinearLayout.class);
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.layout_date = null;
    target.layout_phone = null;
    target.layout_psd = null;
    target.layout_loginout = null;
    target.layout_back = null;
    target.text_name = null;
    target.date = null;
    target.text_phone = null;
  }
}
