/*
 * Connects the bound fields of MyLOLMatchFragement to the views of an inflated layout and later
 * clears them. The constructor finds each view by id in source and casts it to the field's type; a
 * missing or differently typed view makes Utils.findRequiredViewAsType throw, naming the field in
 * its message. unbind clears target first and then nulls the same seven fields, so a second call
 * throws IllegalStateException. The static date label is not handled here; init looks it up
 * itself.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MyLOLMatchFragement_ViewBinding implements Unbinder {
  private MyLOLMatchFragement target;

  @UiThread
  public MyLOLMatchFragement_ViewBinding(MyLOLMatchFragement target, View source) {
    this.target = target;

    target.ss_layout = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss_layout'", LinearLayout.class);
    target.sc_layout = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc_layout'", LinearLayout.class);
    target.jf_layout = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf_layout'", LinearLayout.class);
    target.ss_text = Utils.findRequiredViewAsType(source, R.id.ss_text, "field 'ss_text'", TextView.class);
    target.sc_text = Utils.findRequiredViewAsType(source, R.id.sc_text, "field 'sc_text'", TextView.class);
    target.jf_text = Utils.findRequiredViewAsType(source, R.id.jf_text, "field 'jf_text'", TextView.class);
    target.date_layout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLOLMatchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss_layout = null;
    target.sc_layout = null;
    target.jf_layout = null;
    target.ss_text = null;
    target.sc_text = null;
    target.jf_text = null;
    target.date_layout = null;
  }
}
