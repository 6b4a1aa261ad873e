/*
 * Binds the three views of LOLMatchFragement by id, cast to their field types, when
 * ButterKnife.bind runs, and clears those fields on unbind.
 */
package com.obrozo.fragement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrozo.hldj.R;

/**
 * Provides unbinding from butter-knife.
 */

public class LOLMatchFragement_ViewBinding implements Unbinder {
    private LOLMatchFragement target;

    @UiThread
    public LOLMatchFragement_ViewBinding(LOLMatchFragement target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout has no view with that id or it
        // has another type, so a renamed id shows up here and not later.
        target.match_re = Utils.findRequiredViewAsType(source, R.id.match_re, "field 'match_re'", LRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scoll, "field 'scrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LOLMatchFragement target = this.target;
        // unbind can run only once: the first call nulls target, so a second call throws. Nulling
        // the fields leaves the fragment holding no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.match_re = null;
        target.refreshLayout = null;
        target.scrollView = null;
    }
}
