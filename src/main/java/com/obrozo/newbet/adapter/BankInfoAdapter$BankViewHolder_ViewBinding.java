/*
 * Attaches the three row views of BankInfoAdapter.BankViewHolder to its fields by id and nulls
 * them on unbind(). The ids and types match those used for BankAdapter's rows, since both adapters
 * inflate the same adapter_bank layout.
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

public class BankInfoAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankInfoAdapter.BankViewHolder target;

  @UiThread
  public BankInfoAdapter$BankViewHolder_ViewBinding(BankInfoAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    target.icon_bank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'icon_bank'", ImageView.class);
    target.layout_bank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'layout_bank'", LinearLayout.class);
    target.text_bankName = Utils.findRequiredViewAsType(source, R.id.text_bankName, "field 'text_bankName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankInfoAdapter.BankViewHolder target = this.target;
    // unbind() is allowed once; the target reference is cleared before the fields, so a repeated
    // call throws rather than touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_bank = null;
    target.layout_bank = null;
    target.text_bankName = null;
  }
}
