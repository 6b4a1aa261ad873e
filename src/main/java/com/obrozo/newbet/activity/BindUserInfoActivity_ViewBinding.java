/*
 * Connects BindUserInfoActivity's view fields to its layout and disconnects them again. The
 * one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. The two-argument constructor resolves each id with Utils.findRequiredViewAsType,
 * which throws with the field name when a view is missing or of another type. unbind nulls every
 * field it set, and a second call throws because target is already cleared.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class BindUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BindUserInfoActivity target;

  @UiThread
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindUserInfoActivity_ViewBinding(BindUserInfoActivity target, View source) {
    this.target = target;

    // The quoted text is the description used in the error when the id is absent or the view is
    // not a LinearLayout.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.edit_real_name = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'edit_real_name'", EditText.class);
    target.text_kh = Utils.findRequiredViewAsType(source, R.id.text_kh, "field 'text_kh'", TextView.class);
    target.edit_card_num = Utils.findRequiredViewAsType(source, R.id.edit_card_num, "field 'edit_card_num'", EditText.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
    target.layout_select_bank = Utils.findRequiredViewAsType(source, R.id.layout_select_bank, "field 'layout_select_bank'", LinearLayout.class);
    target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
    target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
    target.text_bankName = Utils.findRequiredViewAsType(source, R.id.text_bankName, "field 'text_bankName'", TextView.class);
    target.layout_select_bank_name = Utils.findRequiredViewAsType(source, R.id.layout_select_bank_name, "field 'layout_select_bank_name'", RelativeLayout.class);
    target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    target.edit_id_card_num = Utils.findRequiredViewAsType(source, R.id.edit_id_card_num, "field 'edit_id_card_num'", EditText.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.layout_id_card_num = Utils.findRequiredViewAsType(source, R.id.layout_id_card_num, "field 'layout_id_card_num'", RelativeLayout.class);
    target.layout_tip2 = Utils.findRequiredViewAsType(source, R.id.layout_tip2, "field 'layout_tip2'", LinearLayout.class);
    target.line5 = Utils.findRequiredViewAsType(source, R.id.line5, "field 'line5'", LinearLayout.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at once.
    this.target = null;

    target.layout_back = null;
    target.edit_real_name = null;
    target.text_kh = null;
    target.edit_card_num = null;
    target.line = null;
    target.layout_select_bank = null;
    target.layout_sure = null;
    target.layout_tip = null;
    target.text_bankName = null;
    target.layout_select_bank_name = null;
    target.text_sure = null;
    target.edit_id_card_num = null;
    target.line3 = null;
    target.layout_id_card_num = null;
    target.layout_tip2 = null;
    target.line5 = null;
    target.line4 = null;
  }
}
