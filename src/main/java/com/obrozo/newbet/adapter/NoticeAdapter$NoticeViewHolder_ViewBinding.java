/*
 * Connects a notice-row holder's title, time and info TextView fields to the views with the same
 * ids in its row, and nulls them in unbind. ButterKnife.bind in NoticeViewHolder's constructor
 * runs this constructor.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class NoticeAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
    private NoticeAdapter.NoticeViewHolder target;

    @UiThread
    public NoticeAdapter$NoticeViewHolder_ViewBinding(NoticeAdapter.NoticeViewHolder target, View source) {
        this.target = target;

        // Each call throws if its id is missing from the row or the view is not a TextView, citing
        // the quoted field name.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeAdapter.NoticeViewHolder target = this.target;
        // A repeat unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.time = null;
        target.text_info = null;
    }
}
