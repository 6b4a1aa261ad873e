/*
 * ButterKnife binding that fills MainActivity's twelve view fields from a root view and clears
 * them again. It works the same way as the login binding: lookups happen once in the constructor,
 * and unbind nulls every field and refuses a second call.
 */
package com.obrozo.newbet.activity;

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

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a repeated unbind can be detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises an exception naming the quoted field, so
    // layout and fields must stay in step.
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tab_type'", TabLayout.class);
    // The field view_Pager differs in case from the id view_pager; the description string follows
    // the field name.
    target.view_Pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_Pager'", ViewPager.class);
    target.layout_mine = Utils.findRequiredViewAsType(source, R.id.layout_mine, "field 'layout_mine'", LinearLayout.class);
    target.layout_select_game = Utils.findRequiredViewAsType(source, R.id.layout_select_game, "field 'layout_select_game'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", RelativeLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.layout_chuan = Utils.findRequiredViewAsType(source, R.id.layout_chuan, "field 'layout_chuan'", LinearLayout.class);
    target.text_dg = Utils.findRequiredViewAsType(source, R.id.text_dg, "field 'text_dg'", TextView.class);
    target.text_cg = Utils.findRequiredViewAsType(source, R.id.text_cg, "field 'text_cg'", TextView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; afterwards these fields read as null.
    target.tab_type = null;
    target.view_Pager = null;
    target.layout_mine = null;
    target.layout_select_game = null;
    target.layout_title = null;
    target.layout_kf = null;
    target.layout_chuan = null;
    target.text_dg = null;
    target.text_cg = null;
    target.text_info = null;
    target.layout_bets = null;
    target.layout_bet_btn = null;
  }
}
