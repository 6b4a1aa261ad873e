/*
 * Connects a RechargeItemAdapter.RechargeViewHolder to its row views. ButterKnife.bind, called in
 * the holder's constructor, finds this class by the holder's class name plus "_ViewBinding". The
 * constructor then fills the three holder fields, and unbind clears them.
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

public class RechargeItemAdapter$RechargeViewHolder_ViewBinding implements Unbinder {
    private RechargeItemAdapter.RechargeViewHolder target;

    @UiThread
    public RechargeItemAdapter$RechargeViewHolder_ViewBinding(RechargeItemAdapter.RechargeViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and casts it to the given type. It throws if
        // the id is absent, and the quoted field description goes into that error message.
        target.text_recharge = Utils.findRequiredViewAsType(source, R.id.text_recharge, "field 'text_recharge'", TextView.class);
        target.layout_recharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layout_recharge'", LinearLayout.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RechargeItemAdapter.RechargeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call fail on the check above.
        this.target = null;

        target.text_recharge = null;
        target.layout_recharge = null;
        target.add = null;
    }
}
