/*
 * Looks up the live row holder's layout and name views by id in a row view and stores them on the
 * holder; each lookup throws an exception naming the field if the view is missing or of another
 * type. unbind clears the holder reference first, so calling it twice throws, and then nulls both
 * fields.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class LiveUrlAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private LiveUrlAdapter.LiveViewHolder target;

  @UiThread
  public LiveUrlAdapter$LiveViewHolder_ViewBinding(LiveUrlAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    target.layout_live = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'layout_live'", LinearLayout.class);
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveUrlAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_live = null;
    target.live_name = null;
  }
}
