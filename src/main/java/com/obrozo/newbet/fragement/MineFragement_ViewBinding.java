/*
 * Connects the mine fragment's view fields to views inside a root view, and releases them again.
 * The constructor resolves every id under source with the stated view class and writes the result
 * straight into the fragment's field. unbind later sets each of those fields back to null and
 * forgets the fragment, so a binding is used for exactly one bind and one unbind.
 */
package com.obrozo.newbet.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MineFragement_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; a null value marks a binding that has
   * already been cleared.
   */
  private MineFragement target;

  /**
   * Must run on the UI thread. If any id is missing under source, construction stops at that
   * lookup, so the fields bound before it are set and the ones after it stay as they were.
   */
  @UiThread
  public MineFragement_ViewBinding(MineFragement target, View source) {
    this.target = target;

    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
    // Some rows are bound as RelativeLayout and others as LinearLayout; the class given here must
    // match the view in the layout or the lookup throws.
    target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", RelativeLayout.class);
    target.text_wh = Utils.findRequiredViewAsType(source, R.id.text_wh, "field 'text_wh'", TextView.class);
    target.text_nickname = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'text_nickname'", TextView.class);
    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.layout_bet_list = Utils.findRequiredViewAsType(source, R.id.layout_bet_list, "field 'layout_bet_list'", RelativeLayout.class);
    target.layout_message = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layout_message'", RelativeLayout.class);
    target.layout_activity = Utils.findRequiredViewAsType(source, R.id.layout_activity, "field 'layout_activity'", RelativeLayout.class);
    target.layout_rules = Utils.findRequiredViewAsType(source, R.id.layout_rules, "field 'layout_rules'", RelativeLayout.class);
    target.layout_about = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'layout_about'", RelativeLayout.class);
    target.layout_tj = Utils.findRequiredViewAsType(source, R.id.layout_tj, "field 'layout_tj'", LinearLayout.class);
    target.layout_dl = Utils.findRequiredViewAsType(source, R.id.layout_dl, "field 'layout_dl'", LinearLayout.class);
    target.layout_kf = Utils.findRequiredViewAsType(source, R.id.layout_kf, "field 'layout_kf'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    // The red-tip image views are bound like the others; this class only makes them reachable and
    // does not change their visibility.
    target.icon_version_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_version_red_tip, "field 'icon_version_red_tip'", ImageView.class);
    target.layout_version = Utils.findRequiredViewAsType(source, R.id.layout_version, "field 'layout_version'", RelativeLayout.class);
    target.icon_message_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_message_red_tip, "field 'icon_message_red_tip'", ImageView.class);
    target.icon_activity_red_tip = Utils.findRequiredViewAsType(source, R.id.icon_activity_red_tip, "field 'icon_activity_red_tip'", ImageView.class);
  }

  /**
   * Clearing this.target before the fields means a second call finds null and throws instead of
   * repeating the work. Afterwards every field listed here is null on the fragment, so the
   * fragment must not touch these views until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_back = null;
    target.layout_setting = null;
    target.layout_recharge = null;
    target.text_wh = null;
    target.text_nickname = null;
    target.text_money = null;
    target.layout_bet_list = null;
    target.layout_message = null;
    target.layout_activity = null;
    target.layout_rules = null;
    target.layout_about = null;
    target.layout_tj = null;
    target.layout_dl = null;
    target.layout_kf = null;
    target.version = null;
    target.text_level = null;
    target.layout_user = null;
    target.icon_version_red_tip = null;
    target.layout_version = null;
    target.icon_message_red_tip = null;
    target.icon_activity_red_tip = null;
  }
}
