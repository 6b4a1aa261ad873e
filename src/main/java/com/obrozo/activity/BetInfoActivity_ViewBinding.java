/*
 * Connects the view fields of a BetInfoActivity to the views in its layout, and releases them
 * later. A constructor looks up each of fourteen views by id under a root view, checks its type
 * and stores it in the matching activity field. unbind then clears every one of those fields. A
 * binding must be built after the activity's layout is in place, and it can be unbound only once.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class BetInfoActivity_ViewBinding implements Unbinder {
  private BetInfoActivity target;

  @UiThread
  public BetInfoActivity_ViewBinding(BetInfoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view has
    // to be set before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetInfoActivity_ViewBinding(BetInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error. Note that linearLayout is found under the btn_back_layout id, so
    // renaming either one means updating this line.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'linearLayout'", LinearLayout.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon_live_btn = Utils.findRequiredViewAsType(source, R.id.icon_live_btn, "field 'icon_live_btn'", ImageView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.lr2 = Utils.findRequiredViewAsType(source, R.id.lr2, "field 'lr2'", LRecyclerView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", LinearLayout.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetInfoActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no reference to its
    // old views after unbind.
    target.linearLayout = null;
    target.icon_left_team = null;
    target.text_left_team = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.time = null;
    target.icon_live_btn = null;
    target.icon_right_team = null;
    target.text_right_team = null;
    target.lr1 = null;
    target.lr2 = null;
    target.layout_live = null;
    target.root_view = null;
    target.text_tip = null;
  }
}
