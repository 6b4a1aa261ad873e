/*
 * ButterKnife binder for an odds row. It looks up the title text, the odds text and the bet layout
 * by id and stores them in the holder's fields. unbind nulls them and throws if it is called a
 * second time.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class OddAdapter$OddViewHolder_ViewBinding implements Unbinder {
  private OddAdapter.OddViewHolder target;

  @UiThread
  public OddAdapter$OddViewHolder_ViewBinding(OddAdapter.OddViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The holder field is named odds while the view id is odd. Both names must keep matching the
    // holder and the layout.
    target.odds = Utils.findRequiredViewAsType(source, R.id.odd, "field 'odds'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddAdapter.OddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.odds = null;
    target.layout_bet = null;
  }
}
