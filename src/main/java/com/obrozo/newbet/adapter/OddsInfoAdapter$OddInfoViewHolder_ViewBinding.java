/*
 * Attaches the bet title text and the nested list of one bet row to an
 * OddsInfoAdapter.OddInfoViewHolder by id, and clears both references again in unbind.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class OddsInfoAdapter$OddInfoViewHolder_ViewBinding implements Unbinder {
  private OddsInfoAdapter.OddInfoViewHolder target;

  @UiThread
  public OddsInfoAdapter$OddInfoViewHolder_ViewBinding(OddsInfoAdapter.OddInfoViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is absent from the row layout or resolves to a view of another class.
    target.text_bet_name = Utils.findRequiredViewAsType(source, R.id.text_bet_name, "field 'text_bet_name'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OddsInfoAdapter.OddInfoViewHolder target = this.target;
    // unbind can run only once; a repeat call sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_bet_name = null;
    target.lr1 = null;
  }
}
