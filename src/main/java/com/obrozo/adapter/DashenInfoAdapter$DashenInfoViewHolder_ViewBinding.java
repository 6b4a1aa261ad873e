/*
 * Fills and clears the three view fields of DashenInfoAdapter.DashenInfoViewHolder. The
 * constructor finds icon_dashen, text_dashen_name and layout_dashen under the row and casts each
 * one, failing if any id is missing. unbind nulls all three.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DashenInfoAdapter$DashenInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind clears this to null, which marks the binding as released.
     */
    private DashenInfoAdapter.DashenInfoViewHolder target;

    @UiThread
    public DashenInfoAdapter$DashenInfoViewHolder_ViewBinding(DashenInfoAdapter.DashenInfoViewHolder target,
            View source) {
        this.target = target;

        target.icon_dashen = Utils.findRequiredViewAsType(source, R.id.icon_dashen, "field 'icon_dashen'", ImageView.class);
        target.text_dashen_name = Utils.findRequiredViewAsType(source, R.id.text_dashen_name, "field 'text_dashen_name'", TextView.class);
        target.layout_dashen = Utils.findRequiredViewAsType(source, R.id.layout_dashen, "field 'layout_dashen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashenInfoAdapter.DashenInfoViewHolder target = this.target;
        // unbind works only once; after target is cleared, a further call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_dashen = null;
        target.text_dashen_name = null;
        target.layout_dashen = null;
    }
}
