/*
 * Binds the four view fields of a GameUserAdapter.GameUserView to views under its item view and
 * nulls them again on unbind. The constructor is reached through ButterKnife.bind in the holder's
 * own constructor.
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;
import com.obrozo.view.CircleImageView;

public class GameUserAdapter$GameUserView_ViewBinding implements Unbinder {

    private GameUserAdapter.GameUserView target;

    @UiThread
    public GameUserAdapter$GameUserView_ViewBinding(GameUserAdapter.GameUserView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view is not of
        // the stated class, so the adapter_user layout must contain all four ids.
        target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user,
                "field 'layout_user'", RelativeLayout.class);
        target.icon_game_user = Utils.findRequiredViewAsType(source, R.id.icon_game_user,
                "field 'icon_game_user'", CircleImageView.class);
        target.game_user_name = Utils.findRequiredViewAsType(source, R.id.game_user_name,
                "field 'game_user_name'", TextView.class);
        target.user_position = Utils.findRequiredViewAsType(source, R.id.user_position,
                "field 'user_position'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameUserAdapter.GameUserView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_user = null;
        target.icon_game_user = null;
        target.game_user_name = null;
        target.user_position = null;
    }
}
