/*
 * Connects eleven view fields of a CBetNewActivity to views looked up by id under a root view, and
 * nulls them again in unbind. Each lookup also checks the view's class, so a layout that lacks an
 * id or uses another widget type fails when the binding is built. Construction must follow the
 * activity's content being set, and each binding can be unbound only once.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class CBetNewActivity_ViewBinding implements Unbinder {
  private CBetNewActivity target;

  @UiThread
  public CBetNewActivity_ViewBinding(CBetNewActivity target) {
    // The decor view is used as the search root here, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CBetNewActivity_ViewBinding(CBetNewActivity target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_cbet = Utils.findRequiredViewAsType(source, R.id.layout_cbet, "field 'layout_cbet'", RelativeLayout.class);
    target.layout_close = Utils.findRequiredViewAsType(source, R.id.layout_close, "field 'layout_close'", LinearLayout.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.text_bet_money = Utils.findRequiredViewAsType(source, R.id.text_bet_money, "field 'text_bet_money'", TextView.class);
    target.text_win_money = Utils.findRequiredViewAsType(source, R.id.text_win_money, "field 'text_win_money'", TextView.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", LinearLayout.class);
    target.layout_delete_all = Utils.findRequiredViewAsType(source, R.id.layout_delete_all, "field 'layout_delete_all'", LinearLayout.class);
    target.text_bet_btn = Utils.findRequiredViewAsType(source, R.id.text_bet_btn, "field 'text_bet_btn'", TextView.class);
    // maxReturn is the only field whose id differs from its name, max_return, so renaming either
    // one means updating this lookup.
    target.maxReturn = Utils.findRequiredViewAsType(source, R.id.max_return, "field 'maxReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CBetNewActivity target = this.target;
    // A null target means unbind has already run, so a second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line below.
    target.layout_back = null;
    target.lr1 = null;
    target.layout_cbet = null;
    target.layout_close = null;
    target.text_status = null;
    target.text_bet_money = null;
    target.text_win_money = null;
    target.layout_bet = null;
    target.layout_delete_all = null;
    target.text_bet_btn = null;
    target.maxReturn = null;
  }
}
