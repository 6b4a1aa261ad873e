/*
 * Looks up each view of the activity's layout by its resource id, stores it into the matching
 * field of an OddsNewListActivity, and clears those fields again on unbind. The constructor taking
 * only the activity searches from its window's decor view, so the content view must be set first;
 * the two-argument form lets a caller choose the search root. Every lookup is required, so one
 * missing id or a view of another class stops binding with an exception. Unbind may run only once,
 * because it clears the stored target and refuses a second call.
 */
package com.obrozo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.obrozo.hldj.R;

public class OddsNewListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; it is non-null from construction until unbind, which
   * uses null to mark that the bindings were already cleared.
   */
  private OddsNewListActivity target;

  @UiThread
  public OddsNewListActivity_ViewBinding(OddsNewListActivity target) {
    // Delegates with the decor view as the search root, which contains every view of the
    // activity's content layout, so the layout must already be inflated when this runs or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OddsNewListActivity_ViewBinding(OddsNewListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id inside source and casts it to the stated class;
    // the quoted text names the field in the exception raised when the id is absent or the view is
    // of another type. Assignments run in order, so a failure leaves earlier fields set and later
    // ones untouched.
    target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
    target.icon_match = Utils.findRequiredViewAsType(source, R.id.icon_match, "field 'icon_match'", ImageView.class);
    target.icon_left_team = Utils.findRequiredViewAsType(source, R.id.icon_left_team, "field 'icon_left_team'", ImageView.class);
    target.icon_right_team = Utils.findRequiredViewAsType(source, R.id.icon_right_team, "field 'icon_right_team'", ImageView.class);
    target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
    target.text_bo = Utils.findRequiredViewAsType(source, R.id.text_bo, "field 'text_bo'", TextView.class);
    target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
    target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // Field and id names differ here: the view with id times lands in text_times, so renaming
    // either side means changing this line too.
    target.text_times = Utils.findRequiredViewAsType(source, R.id.times, "field 'text_times'", TextView.class);
    // The eight RelativeLayouts layout0 to layout7, the eight images icon_line_all to
    // icon_line_bo7 and the eight labels text_bo0 to text_bo7 are bound one by one, each from its
    // own id.
    target.layout0 = Utils.findRequiredViewAsType(source, R.id.layout0, "field 'layout0'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'layout6'", RelativeLayout.class);
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'layout7'", RelativeLayout.class);
    target.icon_line_all = Utils.findRequiredViewAsType(source, R.id.icon_line_all, "field 'icon_line_all'", ImageView.class);
    target.icon_line_bo1 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo1, "field 'icon_line_bo1'", ImageView.class);
    target.icon_line_bo2 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo2, "field 'icon_line_bo2'", ImageView.class);
    target.icon_line_bo3 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo3, "field 'icon_line_bo3'", ImageView.class);
    target.icon_line_bo4 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo4, "field 'icon_line_bo4'", ImageView.class);
    target.icon_line_bo5 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo5, "field 'icon_line_bo5'", ImageView.class);
    target.icon_line_bo6 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo6, "field 'icon_line_bo6'", ImageView.class);
    target.icon_line_bo7 = Utils.findRequiredViewAsType(source, R.id.icon_line_bo7, "field 'icon_line_bo7'", ImageView.class);
    // lr1 must be declared in the layout as LRecyclerView or a subclass of it; a plain
    // RecyclerView fails the type check.
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.text_bo0 = Utils.findRequiredViewAsType(source, R.id.text_bo0, "field 'text_bo0'", TextView.class);
    target.text_bo1 = Utils.findRequiredViewAsType(source, R.id.text_bo1, "field 'text_bo1'", TextView.class);
    target.text_bo2 = Utils.findRequiredViewAsType(source, R.id.text_bo2, "field 'text_bo2'", TextView.class);
    target.text_bo3 = Utils.findRequiredViewAsType(source, R.id.text_bo3, "field 'text_bo3'", TextView.class);
    target.text_bo4 = Utils.findRequiredViewAsType(source, R.id.text_bo4, "field 'text_bo4'", TextView.class);
    target.text_bo5 = Utils.findRequiredViewAsType(source, R.id.text_bo5, "field 'text_bo5'", TextView.class);
    target.text_bo6 = Utils.findRequiredViewAsType(source, R.id.text_bo6, "field 'text_bo6'", TextView.class);
    target.text_bo7 = Utils.findRequiredViewAsType(source, R.id.text_bo7, "field 'text_bo7'", TextView.class);
    target.layout_unstart = Utils.findRequiredViewAsType(source, R.id.layout_unstart, "field 'layout_unstart'", LinearLayout.class);
    target.layout_finish = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'layout_finish'", LinearLayout.class);
    target.text_left_score = Utils.findRequiredViewAsType(source, R.id.text_left_score, "field 'text_left_score'", TextView.class);
    target.text_right_score = Utils.findRequiredViewAsType(source, R.id.text_right_score, "field 'text_right_score'", TextView.class);
    target.date_finish = Utils.findRequiredViewAsType(source, R.id.date_finish, "field 'date_finish'", TextView.class);
    target.text_week = Utils.findRequiredViewAsType(source, R.id.text_week, "field 'text_week'", TextView.class);
    target.layout_starting = Utils.findRequiredViewAsType(source, R.id.layout_starting, "field 'layout_starting'", LinearLayout.class);
    target.text_left_scoreing = Utils.findRequiredViewAsType(source, R.id.text_left_scoreing, "field 'text_left_scoreing'", TextView.class);
    target.text_right_scoreing = Utils.findRequiredViewAsType(source, R.id.text_right_scoreing, "field 'text_right_scoreing'", TextView.class);
    // refreshLayout likewise needs the layout to use SmartRefreshLayout itself or a subclass of
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.layout_bets = Utils.findRequiredViewAsType(source, R.id.layout_bets, "field 'layout_bets'", RelativeLayout.class);
    target.layout_bet_btn = Utils.findRequiredViewAsType(source, R.id.layout_bet_btn, "field 'layout_bet_btn'", LinearLayout.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    // The id webview feeds the field live_web, and the expected class is the WebView from
    // com.tencent.smtt.sdk rather than the platform one, so the layout element must name that
    // class.
    target.live_web = Utils.findRequiredViewAsType(source, R.id.webview, "field 'live_web'", WebView.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", LinearLayout.class);
    target.icon_live = Utils.findRequiredViewAsType(source, R.id.icon_live, "field 'icon_live'", ImageView.class);
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", ImageView.class);
    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", RelativeLayout.class);
  }

  /**
   * CallSuper requires subclasses that override this method to call up to it, so these fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local so the field can be cleared before the views are released.
    OddsNewListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is reset to null in the same order, so after unbind the
    // activity no longer holds its views and any code reading these fields sees null.
    target.layout_back = null;
    target.icon_match = null;
    target.icon_left_team = null;
    target.icon_right_team = null;
    target.text_match_name = null;
    target.text_bo = null;
    target.text_left_team = null;
    target.text_right_team = null;
    target.date = null;
    target.text_times = null;
    target.layout0 = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.layout5 = null;
    target.layout6 = null;
    target.layout7 = null;
    target.icon_line_all = null;
    target.icon_line_bo1 = null;
    target.icon_line_bo2 = null;
    target.icon_line_bo3 = null;
    target.icon_line_bo4 = null;
    target.icon_line_bo5 = null;
    target.icon_line_bo6 = null;
    target.icon_line_bo7 = null;
    target.lr1 = null;
    target.text_bo0 = null;
    target.text_bo1 = null;
    target.text_bo2 = null;
    target.text_bo3 = null;
    target.text_bo4 = null;
    target.text_bo5 = null;
    target.text_bo6 = null;
    target.text_bo7 = null;
    target.layout_unstart = null;
    target.layout_finish = null;
    target.text_left_score = null;
    target.text_right_score = null;
    target.date_finish = null;
    target.text_week = null;
    target.layout_starting = null;
    target.text_left_scoreing = null;
    target.text_right_scoreing = null;
    target.refreshLayout = null;
    target.text_info = null;
    target.layout_bets = null;
    target.layout_bet_btn = null;
    target.text_status = null;
    target.live_web = null;
    target.layout_top = null;
    target.icon_live = null;
    target.icon_close = null;
    target.layout_live = null;
  }
}
