/*
 * Binds the four views of LOLScFragement by id when ButterKnife.bind runs: the list, the date
 * header and the two day buttons. It clears those fields on unbind.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

/**
 * Provides unbinding from butter-knife.
 */

public class LOLScFragement_ViewBinding implements Unbinder {
    private LOLScFragement target;

    @UiThread
    public LOLScFragement_ViewBinding(LOLScFragement target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout has no view with that id or the view is not
        // of the field's type.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl'", LRecyclerView.class);
        target.text_today = Utils.findRequiredViewAsType(source, R.id.today, "field 'text_today'", TextView.class);
        target.left_date = Utils.findRequiredViewAsType(source, R.id.left_date, "field 'left_date'", LinearLayout.class);
        target.right_date = Utils.findRequiredViewAsType(source, R.id.right_date, "field 'right_date'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LOLScFragement target = this.target;
        // A second unbind throws because the first one nulls target; clearing the fields drops the
        // fragment's references to these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl = null;
        target.text_today = null;
        target.left_date = null;
        target.right_date = null;
    }
}
