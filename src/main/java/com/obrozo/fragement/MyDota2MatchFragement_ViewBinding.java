/*
 * Fills the seven ButterKnife view fields of MyDota2MatchFragement from the inflated layout and
 * sets them back to null on unbind.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MyDota2MatchFragement_ViewBinding implements Unbinder {
    private MyDota2MatchFragement target;

    @UiThread
    public MyDota2MatchFragement_ViewBinding(MyDota2MatchFragement target, View source) {
        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name is used in that error.
        this.target = target;

        target.ss_layout = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss_layout'", LinearLayout.class);
        target.sc_layout = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc_layout'", LinearLayout.class);
        target.jf_layout = Utils.findRequiredViewAsType(source, R.id.jf, "field 'jf_layout'", LinearLayout.class);
        target.ss_text = Utils.findRequiredViewAsType(source, R.id.ss_text, "field 'ss_text'", TextView.class);
        target.sc_text = Utils.findRequiredViewAsType(source, R.id.sc_text, "field 'sc_text'", TextView.class);
        target.jf_text = Utils.findRequiredViewAsType(source, R.id.jf_text, "field 'jf_text'", TextView.class);
        target.date_layout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'date_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind sees null and throws instead
        // of running twice.
        MyDota2MatchFragement target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views; the static text_date is not covered here.
        target.ss_layout = null;
        target.sc_layout = null;
        target.jf_layout = null;
        target.ss_text = null;
        target.sc_text = null;
        target.jf_text = null;
        target.date_layout = null;
    }
}
