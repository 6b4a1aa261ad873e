/*
 * Connects CommitCardActivity to its views. The two-argument constructor finds each required view
 * by resource id under the given root, casts it to the field's widget type, and assigns it to the
 * activity. unbind drops the activity reference and nulls each field again. The activity binds
 * right after setContentView, so every id below must exist in that layout.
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

public class CommitCardActivity_ViewBinding implements Unbinder {
  private CommitCardActivity target;

  @UiThread
  public CommitCardActivity_ViewBinding(CommitCardActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first; the
    // activity does this with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitCardActivity_ViewBinding(CommitCardActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget type throws with the quoted field name. Every id here must
    // therefore exist in the inflated layout, including the ID-number row and its underline, which
    // the activity may later hide but still needs present.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitCardActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind throw, instead of nulling fields
    // on an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity stops holding them after unbinding;
    // listeners that still fired afterwards would find null fields.
    target.layout_back = null;
    target.text_name = null;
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
  }
}
