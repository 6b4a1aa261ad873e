/*
 * Copies references to the twelve annotated child views of a DashenAdapter.DashenViewHolder row
 * into the holder's fields, and clears them again later. The constructor runs once per holder on
 * the UI thread. It finds each id under the inflated row and stores the view, cast to the field's
 * type. unbind then nulls every field and the stored target, so a binding can be released only
 * once.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class DashenAdapter$DashenViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private DashenAdapter.DashenViewHolder target;

    @UiThread
    public DashenAdapter$DashenViewHolder_ViewBinding(DashenAdapter.DashenViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with the given view type. The quoted
        // field name only feeds the failure message, so a layout missing any of these ids fails
        // the whole binding here.
        target.icon_dashen = Utils.findRequiredViewAsType(source, R.id.icon_dashen, "field 'icon_dashen'", ImageView.class);
        target.text_dashen_name = Utils.findRequiredViewAsType(source, R.id.text_dashen_name, "field 'text_dashen_name'", TextView.class);
        target.layout_status = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layout_status'", LinearLayout.class);
        target.text_zzj = Utils.findRequiredViewAsType(source, R.id.text_zzj, "field 'text_zzj'", TextView.class);
        target.lr1 = Utils.findRequiredViewAsType(source, R.id.lr1, "field 'lr1'", LRecyclerView.class);
        target.text_need_gold = Utils.findRequiredViewAsType(source, R.id.text_need_gold, "field 'text_need_gold'", TextView.class);
        target.layout_select_btn = Utils.findRequiredViewAsType(source, R.id.layout_select_btn, "field 'layout_select_btn'", LinearLayout.class);
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.text_buy = Utils.findRequiredViewAsType(source, R.id.text_buy, "field 'text_buy'", TextView.class);
        target.text_playtype = Utils.findRequiredViewAsType(source, R.id.text_playtype, "field 'text_playtype'", TextView.class);
        target.text_dec = Utils.findRequiredViewAsType(source, R.id.text_dec, "field 'text_dec'", TextView.class);
        target.icon_status = Utils.findRequiredViewAsType(source, R.id.icon_status, "field 'icon_status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DashenAdapter.DashenViewHolder target = this.target;
        // A second call finds target already null and throws, rather than quietly clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon_dashen = null;
        target.text_dashen_name = null;
        target.layout_status = null;
        target.text_zzj = null;
        target.lr1 = null;
        target.text_need_gold = null;
        target.layout_select_btn = null;
        target.text_title = null;
        target.text_buy = null;
        target.text_playtype = null;
        target.text_dec = null;
        target.icon_status = null;
    }
}
