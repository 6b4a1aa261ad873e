/*
 * Connects the nine TextView fields of DashenRemommondAdapter.DashenRemommondViewHolder to the row
 * views that show a bet's teams, score, date, match name, time, play type, bet and result. The
 * constructor finds each id under the row and stores it with its cast. unbind nulls all nine
 * fields along with the stored target.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DashenRemommondAdapter$DashenRemommondViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private DashenRemommondAdapter.DashenRemommondViewHolder target;

    @UiThread
    public DashenRemommondAdapter$DashenRemommondViewHolder_ViewBinding(
            DashenRemommondAdapter.DashenRemommondViewHolder target, View source) {
        this.target = target;

        // Every id here must exist in the row layout as a TextView, or the lookup fails and the
        // holder cannot be built.
        target.text_teamA = Utils.findRequiredViewAsType(source, R.id.text_teamA, "field 'text_teamA'", TextView.class);
        target.text_teamB = Utils.findRequiredViewAsType(source, R.id.text_teamB, "field 'text_teamB'", TextView.class);
        target.text_score = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'text_score'", TextView.class);
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
        target.text_match_name = Utils.findRequiredViewAsType(source, R.id.text_match_name, "field 'text_match_name'", TextView.class);
        target.text_match_time = Utils.findRequiredViewAsType(source, R.id.text_match_time, "field 'text_match_time'", TextView.class);
        target.text_wf = Utils.findRequiredViewAsType(source, R.id.text_wf, "field 'text_wf'", TextView.class);
        target.text_bet = Utils.findRequiredViewAsType(source, R.id.text_bet, "field 'text_bet'", TextView.class);
        target.text_result = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'text_result'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashenRemommondAdapter.DashenRemommondViewHolder target = this.target;
        // Guards against a second unbind: once target is null, the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_teamA = null;
        target.text_teamB = null;
        target.text_score = null;
        target.text_date = null;
        target.text_match_name = null;
        target.text_match_time = null;
        target.text_wf = null;
        target.text_bet = null;
        target.text_result = null;
    }
}
