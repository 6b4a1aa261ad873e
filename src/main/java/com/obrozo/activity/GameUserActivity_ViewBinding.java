/*
 * Connects GameUserActivity's six view fields to views in its layout and clears them again.
 * ButterKnife.bind(activity) finds this class by name and runs the constructor that takes a root
 * view. unbind sets every field back to null and can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

public class GameUserActivity_ViewBinding implements Unbinder {
  private GameUserActivity target;

  @UiThread
  public GameUserActivity_ViewBinding(GameUserActivity target) {
    // The window's decor view is the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameUserActivity_ViewBinding(GameUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or the view has
    // another type; the quoted field name goes into that message.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LRecyclerView.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", LinearLayout.class);
    target.game_user_img = Utils.findRequiredViewAsType(source, R.id.game_user_img, "field 'game_user_img'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind finds null above and throws.
    this.target = null;

    target.rl = null;
    target.rl2 = null;
    target.refreshLayout = null;
    target.btn_back_layout = null;
    target.game_user_img = null;
    target.user_name = null;
  }
}
