/*
 * Connects NewBetFragement's view fields to views found in a layout, and later releases them. The
 * constructor looks up each id under source, checks the view's type and stores it on the target.
 * unbind then drops the target and sets each of those fields back to null, so it belongs after
 * construction, once the fragment's views are discarded.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class NewBetFragement_ViewBinding implements Unbinder {
  private NewBetFragement target;

  @UiThread
  public NewBetFragement_ViewBinding(NewBetFragement target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type, and
    // the quoted field name appears in that error. The field view_Pager is filled from the id
    // view_pager.
    target.layout_mine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layout_mine'", LinearLayout.class);
    target.layout_select_game = Utils.findRequiredViewAsType(source, R.id.layout_select_game, "field 'layout_select_game'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.layout_chuan = Utils.findRequiredViewAsType(source, R.id.layout_chuan, "field 'layout_chuan'", LinearLayout.class);
    target.text_dg = Utils.findRequiredViewAsType(source, R.id.text_dg, "field 'text_dg'", TextView.class);
    target.text_cg = Utils.findRequiredViewAsType(source, R.id.text_cg, "field 'text_cg'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBetFragement target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds its detached views.
    target.layout_mine = null;
    target.layout_select_game = null;
    target.layout_title = null;
    target.tab_type = null;
    target.view_Pager = null;
    target.layout_chuan = null;
    target.text_dg = null;
    target.text_cg = null;
    target.text_info = null;
    target.layout_bets = null;
  }
}
