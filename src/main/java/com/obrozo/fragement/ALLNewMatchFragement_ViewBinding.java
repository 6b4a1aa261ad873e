/*
 * Connects eight fields of ALLNewMatchFragement to views found by id in a given root view, and
 * disconnects them again. The constructor looks up each view and casts it to the field's type, and
 * unbind sets every field back to null so the fragment no longer holds the views.
 */
package com.obrozo.fragement;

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

public class ALLNewMatchFragement_ViewBinding implements Unbinder {
    /**
     * This is set by the constructor and cleared by unbind. Its null value marks the bindings as
     * already released.
     */
    private ALLNewMatchFragement target;

    @UiThread
    public ALLNewMatchFragement_ViewBinding(ALLNewMatchFragement target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type, so the layout must contain all eight ids.
        target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
        target.layout_left = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layout_left'", LinearLayout.class);
        target.layout_right = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layout_right'", LinearLayout.class);
        target.icon_left_jt = Utils.findRequiredViewAsType(source, R.id.icon_left_jt, "field 'icon_left_jt'", ImageView.class);
        target.icon_right_jt = Utils.findRequiredViewAsType(source, R.id.icon_right_jt, "field 'icon_right_jt'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ALLNewMatchFragement target = this.target;
        // A second unbind call finds target already null and throws instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound in the constructor is cleared here, so a new bound field needs a line
        // in both places.
        target.lr1 = null;
        target.text_date = null;
        target.layout_left = null;
        target.layout_right = null;
        target.icon_left_jt = null;
        target.icon_right_jt = null;
        target.refreshLayout = null;
        target.empty_view = null;
    }
}
