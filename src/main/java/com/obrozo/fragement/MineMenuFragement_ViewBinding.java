/*
 * Connects a MineMenuFragement to the views of its inflated layout. The constructor looks up
 * eighteen views by id inside the source view and stores each one in a field of the target, and
 * unbind sets those same fields back to null. The target reference is the only state the two
 * share, and it limits unbind to a single call.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obrozo.hldj.R;

public class MineMenuFragement_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is how a repeated unbind is detected.
   */
  private MineMenuFragement target;

  @UiThread
  public MineMenuFragement_ViewBinding(MineMenuFragement target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error. A layout that no longer matches therefore
    // fails here, at bind time.
    target.id_drawer_layout = Utils.findRequiredViewAsType(source, R.id.id_drawer_layout, "field 'id_drawer_layout'", LinearLayout.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
    target.icon_user_head = Utils.findRequiredViewAsType(source, R.id.icon_user_head, "field 'icon_user_head'", ImageView.class);
    // The field text_name is filled from id R.id.name, so the field and id names differ here;
    // renaming one does not rename the other.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'text_name'", TextView.class);
    target.layout_qd = Utils.findRequiredViewAsType(source, R.id.layout_qd, "field 'layout_qd'", RelativeLayout.class);
    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'circularProgressBar'", CircularProgressBar.class);
    target.layout_clean = Utils.findRequiredViewAsType(source, R.id.layout_clean, "field 'layout_clean'", RelativeLayout.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.text_coin = Utils.findRequiredViewAsType(source, R.id.text_coin, "field 'text_coin'", TextView.class);
    target.text_tz = Utils.findRequiredViewAsType(source, R.id.text_tz, "field 'text_tz'", TextView.class);
    target.layout_qidao = Utils.findRequiredViewAsType(source, R.id.layout_qidao, "field 'layout_qidao'", LinearLayout.class);
    target.layout_newbet = Utils.findRequiredViewAsType(source, R.id.layout_newbet, "field 'layout_newbet'", RelativeLayout.class);
    target.layout_shop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layout_shop'", RelativeLayout.class);
    target.layout_setting = Utils.findRequiredViewAsType(source, R.id.layout_setting, "field 'layout_setting'", LinearLayout.class);
    target.layout_gold_list = Utils.findRequiredViewAsType(source, R.id.layout_gold_list, "field 'layout_gold_list'", RelativeLayout.class);
    target.layout_yc = Utils.findRequiredViewAsType(source, R.id.layout_yc, "field 'layout_yc'", RelativeLayout.class);
    target.text_qiandao = Utils.findRequiredViewAsType(source, R.id.text_qiandao, "field 'text_qiandao'", TextView.class);
  }

  /**
   * Marked CallSuper, so an override must still call this method for the fields to be cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineMenuFragement target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old views, so they can be
    // reclaimed while the fragment object itself stays alive.
    target.id_drawer_layout = null;
    target.btn_back_layout = null;
    target.layout_main = null;
    target.icon_user_head = null;
    target.text_name = null;
    target.layout_qd = null;
    target.circularProgressBar = null;
    target.layout_clean = null;
    target.text_level = null;
    target.text_coin = null;
    target.text_tz = null;
    target.layout_qidao = null;
    target.layout_newbet = null;
    target.layout_shop = null;
    target.layout_setting = null;
    target.layout_gold_list = null;
    target.layout_yc = null;
    target.text_qiandao = null;
  }
}
