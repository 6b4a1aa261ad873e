/*
 * Fills every @BindView field of ModifyPassWordActivivty from a view hierarchy and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each id with
 * Utils.findRequiredViewAsType, passing a field description that is used in the error raised when
 * a view is missing or has the wrong type. unbind drops the target first and then nulls each
 * field.
 */
package com.obrozo.newbet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class ModifyPassWordActivivty_ViewBinding implements Unbinder {
    private ModifyPassWordActivivty target;

    @UiThread
    public ModifyPassWordActivivty_ViewBinding(ModifyPassWordActivivty target) {
        // The decor view is the root of the whole window, so ids anywhere in the content set by
        // setContentView can be found; this needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPassWordActivivty_ViewBinding(ModifyPassWordActivivty target, View source) {
        this.target = target;

        // Each lookup pairs an id with its expected class. A view absent from the layout, or one
        // of a different type, fails here instead of leaving the field null.
        target.layout_back = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'layout_back'", LinearLayout.class);
        target.text_old_psd = Utils.findRequiredViewAsType(source, R.id.text_old_psd, "field 'text_old_psd'", TextView.class);
        target.edt_old_psd = Utils.findRequiredViewAsType(source, R.id.edt_old_psd, "field 'edt_old_psd'", EditText.class);
        target.text_new_psd = Utils.findRequiredViewAsType(source, R.id.text_new_psd, "field 'text_new_psd'", TextView.class);
        target.edt_new_psd = Utils.findRequiredViewAsType(source, R.id.edt_new_psd, "field 'edt_new_psd'", EditText.class);
        target.layout_tip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'layout_tip'", LinearLayout.class);
        target.text_query_psd = Utils.findRequiredViewAsType(source, R.id.text_query_psd, "field 'text_query_psd'", TextView.class);
        target.edt_query_psd = Utils.findRequiredViewAsType(source, R.id.edt_query_psd, "field 'edt_query_psd'", EditText.class);
        target.layout_line_old = Utils.findRequiredViewAsType(source, R.id.layout_line_old, "field 'layout_line_old'", LinearLayout.class);
        target.layout_line_new = Utils.findRequiredViewAsType(source, R.id.layout_line_new, "field 'layout_line_new'", LinearLayout.class);
        target.layout_line_query = Utils.findRequiredViewAsType(source, R.id.layout_line_query, "field 'layout_line_query'", LinearLayout.class);
        target.layout_sure = Utils.findRequiredViewAsType(source, R.id.layout_sure, "field 'layout_sure'", LinearLayout.class);
        target.text_sure = Utils.findRequiredViewAsType(source, R.id.text_sure, "field 'text_sure'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ModifyPassWordActivivty target = this.target;
        // Only a first call proceeds, because target is nulled right after this check; a second
        // unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_back = null;
        target.text_old_psd = null;
        target.edt_old_psd = null;
        target.text_new_psd = null;
        target.edt_new_psd = null;
        target.layout_tip = null;
        target.text_query_psd = null;
        target.edt_query_psd = null;
        target.layout_line_old = null;
        target.layout_line_new = null;
        target.layout_line_query = null;
        target.layout_sure = null;
        target.text_sure = null;
    }
}
