/*
 * Connects DashenBetInfoActivity's @BindView fields to views and clears them again.
 * ButterKnife.bind(this) in onCreate runs the one-argument constructor, which searches the
 * window's decor view, so it must come after setContentView or the lookups find nothing. unbind
 * nulls the same fields.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class DashenBetInfoActivity_ViewBinding implements Unbinder {
  private DashenBetInfoActivity target;

  @UiThread
  public DashenBetInfoActivity_ViewBinding(DashenBetInfoActivity target) {
    // Delegates with the decor view as the search root, so any view in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashenBetInfoActivity_ViewBinding(DashenBetInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is of another class, so a layout that drifts from these fields fails at bind time.
    // The id text_select fills the field text_selects.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.icon_dashen = Utils.findRequiredViewAsType(source, R.id.icon_dashen, "field 'icon_dashen'", ImageView.class);
    target.text_dashen_name = Utils.findRequiredViewAsType(source, R.id.text_dashen_name, "field 'text_dashen_name'", TextView.class);
    target.text_selects = Utils.findRequiredViewAsType(source, R.id.text_select, "field 'text_selects'", TextView.class);
    target.text_coin = Utils.findRequiredViewAsType(source, R.id.text_coin, "field 'text_coin'", TextView.class);
    target.text_dec = Utils.findRequiredViewAsType(source, R.id.text_dec, "field 'text_dec'", TextView.class);
    target.text_bet_title = Utils.findRequiredViewAsType(source, R.id.text_bet_title, "field 'text_bet_title'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    target.text_tj = Utils.findRequiredViewAsType(source, R.id.text_tj, "field 'text_tj'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.layout_cbet = Utils.findRequiredViewAsType(source, R.id.layout_cbet, "field 'layout_cbet'", RelativeLayout.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", LinearLayout.class);
    target.text_recommend = Utils.findRequiredViewAsType(source, R.id.text_recommend, "field 'text_recommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashenBetInfoActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every bound field is null.
    target.layout_back = null;
    target.icon_dashen = null;
    target.text_dashen_name = null;
    target.text_selects = null;
    target.text_coin = null;
    target.text_dec = null;
    target.text_bet_title = null;
    target.text_date = null;
    target.text_tj = null;
    target.lr1 = null;
    target.layout_cbet = null;
    target.edit_money = null;
    target.layout_bet = null;
    target.text_recommend = null;
  }
}
