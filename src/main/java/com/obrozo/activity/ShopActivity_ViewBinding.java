/*
 * Connects ShopActivity's annotated view fields and its header click handler to the views of a
 * layout, and undoes that link on unbind().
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * The three clickable header views are kept so that unbind() can remove the listeners set on
   * them.
   */
  private View layoutJmlpView;
  private View layoutDota2View;
  private View layoutCsgoView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no explicit root, the lookups search the window's decor view, so setContentView must
    // already have run; ShopActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field and method when the id is absent, and
    // castView throws when the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_jmlp, "field 'layout_jmlp' and method 'onViewClicked'");
    target.layout_jmlp = Utils.castView(view, R.id.layout_jmlp, "field 'layout_jmlp'", RelativeLayout.class);
    layoutJmlpView = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // runs, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dota2, "field 'layout_dota2' and method 'onViewClicked'");
    target.layout_dota2 = Utils.castView(view, R.id.layout_dota2, "field 'layout_dota2'", RelativeLayout.class);
    layoutDota2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_csgo, "field 'layout_csgo' and method 'onViewClicked'");
    target.layout_csgo = Utils.castView(view, R.id.layout_csgo, "field 'layout_csgo'", RelativeLayout.class);
    layoutCsgoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners; the back and exchange-record clicks are set in
    // ShopActivity.setLister().
    target.text_jmlp = Utils.findRequiredViewAsType(source, R.id.text_jmlp, "field 'text_jmlp'", TextView.class);
    target.text_dota2 = Utils.findRequiredViewAsType(source, R.id.text_dota2, "field 'text_dota2'", TextView.class);
    target.text_csgo = Utils.findRequiredViewAsType(source, R.id.text_csgo, "field 'text_csgo'", TextView.class);
    target.icon_jmlp_left = Utils.findRequiredViewAsType(source, R.id.icon_jmlp_left, "field 'icon_jmlp_left'", ImageView.class);
    target.icon_dota2_left = Utils.findRequiredViewAsType(source, R.id.icon_dota2_left, "field 'icon_dota2_left'", ImageView.class);
    target.icon_cs_left = Utils.findRequiredViewAsType(source, R.id.icon_cs_left, "field 'icon_cs_left'", ImageView.class);
    target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
    target.btn_back_layout = Utils.findRequiredViewAsType(source, R.id.btn_back_layout, "field 'btn_back_layout'", RelativeLayout.class);
    target.layout_list = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layout_list'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // Calling unbind() a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_jmlp = null;
    target.layout_dota2 = null;
    target.layout_csgo = null;
    target.text_jmlp = null;
    target.text_dota2 = null;
    target.text_csgo = null;
    target.icon_jmlp_left = null;
    target.icon_dota2_left = null;
    target.icon_cs_left = null;
    target.lr1 = null;
    target.btn_back_layout = null;
    target.layout_list = null;

    // Listeners are removed from the stored header views so that those views no longer reference
    // the activity.
    layoutJmlpView.setOnClickListener(null);
    layoutJmlpView = null;
    layoutDota2View.setOnClickListener(null);
    layoutDota2View = null;
    layoutCsgoView.setOnClickListener(null);
    layoutCsgoView = null;
  }
}
