/*
 * Attaches the three views of one bank-list row to the fields of BankAdapter.BankViewHolder and
 * clears them on unbind(), which may run only once per binding. The holder's ButterKnife.bind call
 * is what creates it.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class BankAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankAdapter.BankViewHolder target;

  @UiThread
  public BankAdapter$BankViewHolder_ViewBinding(BankAdapter.BankViewHolder target, View source) {
    this.target = target;

    // Lookups run against the row's item view, so these ids must exist in the row layout or
    // binding fails when the holder is created.
    target.icon_bank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'icon_bank'", ImageView.class);
    target.layout_bank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layout_bank'", LinearLayout.class);
    target.text_bankName = Utils.findRequiredViewAsType(source, R.id.text_bankName, "field 'text_bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdapter.BankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_bank = null;
    target.layout_bank = null;
    target.text_bankName = null;
  }
}
