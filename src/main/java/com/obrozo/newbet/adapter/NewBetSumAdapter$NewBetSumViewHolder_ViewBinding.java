/*
 * Connects the ten view fields of an order-summary row holder (the game icon, several TextViews
 * and the tappable bet layout) to the views with matching ids in its row, and clears them all in
 * unbind. ButterKnife.bind in the holder constructor runs this constructor once per inflated row.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class NewBetSumAdapter$NewBetSumViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeat unbind is detected.
     */
    private NewBetSumAdapter.NewBetSumViewHolder target;

    @UiThread
    public NewBetSumAdapter$NewBetSumViewHolder_ViewBinding(NewBetSumAdapter.NewBetSumViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view is not of the stated
        // class, so the layout must hold all ten ids with these types. The quoted name goes into
        // the error message.
        target.icon_game = Utils.findRequiredViewAsType(source, R.id.icon_game, "field 'icon_game'", ImageView.class);
        target.text_game_name = Utils.findRequiredViewAsType(source, R.id.text_game_name, "field 'text_game_name'", TextView.class);
        target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
        target.text_order = Utils.findRequiredViewAsType(source, R.id.text_order, "field 'text_order'", TextView.class);
        target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
        target.text_play_type = Utils.findRequiredViewAsType(source, R.id.text_play_type, "field 'text_play_type'", TextView.class);
        target.text_bet_status = Utils.findRequiredViewAsType(source, R.id.text_bet_status, "field 'text_bet_status'", TextView.class);
        target.text_bet_money = Utils.findRequiredViewAsType(source, R.id.text_bet_money, "field 'text_bet_money'", TextView.class);
        target.text_win_money = Utils.findRequiredViewAsType(source, R.id.text_win_money, "field 'text_win_money'", TextView.class);
        target.layout_bet = Utils.findRequiredViewAsType(source, R.id.layout_bet, "field 'layout_bet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBetSumAdapter.NewBetSumViewHolder target = this.target;
        // A second unbind throws here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row views.
        target.icon_game = null;
        target.text_game_name = null;
        target.text_num = null;
        target.text_order = null;
        target.text_date = null;
        target.text_play_type = null;
        target.text_bet_status = null;
        target.text_bet_money = null;
        target.text_win_money = null;
        target.layout_bet = null;
    }
}
