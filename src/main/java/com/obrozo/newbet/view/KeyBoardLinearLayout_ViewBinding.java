/*
 * Binds the annotated keypad views of a KeyBoardLinearLayout by resource id and clears them again
 * on unbind. The query button views are not among them; the keypad finds those itself in init.
 */
package com.obrozo.newbet.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class KeyBoardLinearLayout_ViewBinding implements Unbinder {
  private KeyBoardLinearLayout target;

  @UiThread
  public KeyBoardLinearLayout_ViewBinding(KeyBoardLinearLayout target) {
    // When no separate view is given, the keypad itself is searched, which matches the
    // inflate-into-this setup.
    this(target, target);
  }

  @UiThread
  public KeyBoardLinearLayout_ViewBinding(KeyBoardLinearLayout target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, fails here at bind time instead of later at a click.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", LinearLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", LinearLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", LinearLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", LinearLayout.class);
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'layout8'", LinearLayout.class);
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout9, "field 'layout9'", LinearLayout.class);
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", LinearLayout.class);
    target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", LinearLayout.class);
    target.layout_max = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layout_max'", LinearLayout.class);
    target.text_max = Utils.findRequiredViewAsType(source, R.id.text_max, "field 'text_max'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyBoardLinearLayout target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are nulled; the keypad's listener and static query
    // views are left as they are.
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.layout8 = null;
    target.layout9 = null;
    target.layout0 = null;
    target.layout_delete = null;
    target.layout_max = null;
    target.text_max = null;
  }
}
