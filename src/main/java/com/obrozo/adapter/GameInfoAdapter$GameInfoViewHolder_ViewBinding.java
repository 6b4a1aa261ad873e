/*
 * Binds each view field of a GameInfoAdapter.GameInfoViewHolder to the matching view under the
 * holder's item view, and clears those fields again on unbind. The constructor does all the
 * lookups at once, so the holder's fields are usable as soon as it returns. GameInfoViewHolder's
 * constructor reaches it through ButterKnife.bind. unbind may be called once; after that the
 * binding holds no reference to the holder.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class GameInfoAdapter$GameInfoViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private GameInfoAdapter.GameInfoViewHolder target;

    @UiThread
    public GameInfoAdapter$GameInfoViewHolder_ViewBinding(GameInfoAdapter.GameInfoViewHolder
            target, View
                                                                  source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not of the
        // given class. The quoted field name is used in that error message, so the
        // adapter_game_info layout must contain all eleven ids.
        target.layout_adapter_text = Utils.findRequiredViewAsType(source, R.id.adapter_text,
                "field 'layout_adapter_text'", RelativeLayout.class);
        target.icon_game_info = Utils.findRequiredViewAsType(source, R.id.icon_game_info,
                "field 'icon_game_info'", ImageView.class);
        target.text_info_title = Utils.findRequiredViewAsType(source, R.id.text_info_title,
                "field 'text_info_title'", TextView.class);
        target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info,
                "field 'text_info'", TextView.class);
        target.text_look = Utils.findRequiredViewAsType(source, R.id.text_look,
                "field 'text_look'", TextView.class);
        target.layout_pic = Utils.findRequiredViewAsType(source, R.id.layout_pic,
                "field 'layout_pic'", RelativeLayout.class);
        target.text_picture_title = Utils.findRequiredViewAsType(source, R.id.text_picture_title,
                "field 'text_picture_title'", TextView.class);
        target.icon_pic1 = Utils.findRequiredViewAsType(source, R.id.icon_pic1, "field 'icon_pic1'", ImageView
                .class);
        target.icon_pic2 = Utils.findRequiredViewAsType(source, R.id.icon_pic2, "field 'icon_pic2'", ImageView
                .class);
        target.icon_pic3 = Utils.findRequiredViewAsType(source, R.id.icon_pic3, "field 'icon_pic3'", ImageView
                .class);
        target.text_looks = Utils.findRequiredViewAsType(source, R.id.text_looks,
                "field 'text_looks'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling the field lets the remaining lines clear the holder's
        // views after the binding has already let go of the holder.
        GameInfoAdapter.GameInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_adapter_text = null;
        target.icon_game_info = null;
        target.text_info_title = null;
        target.text_info = null;
        target.text_look = null;
        target.layout_pic = null;
        target.text_picture_title = null;
        target.icon_pic1 = null;
        target.icon_pic2 = null;
        target.icon_pic3 = null;
        target.text_looks = null;
    }
}
