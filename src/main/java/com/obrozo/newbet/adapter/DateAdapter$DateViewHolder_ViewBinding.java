/*
 * Connects a date-row holder's LinearLayout and TextView fields to the matching views in its row,
 * and clears them on unbind. unbind can run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DateAdapter$DateViewHolder_ViewBinding implements Unbinder {
    private DateAdapter.DateViewHolder target;

    @UiThread
    public DateAdapter$DateViewHolder_ViewBinding(DateAdapter.DateViewHolder target, View source) {
        this.target = target;

        // A missing id or wrong view type throws here, with the quoted field name in the message.
        target.layout_date = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layout_date'", LinearLayout.class);
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DateAdapter.DateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_date = null;
        target.text_date = null;
    }
}
