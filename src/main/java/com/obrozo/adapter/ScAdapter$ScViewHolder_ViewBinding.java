/*
 * Binds the ten view fields of a ScAdapter.ScViewHolder to the views of one match row. The
 * constructor looks each field's view up in source by id and stores it in the holder, and unbind
 * detaches the holder and nulls those fields. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name plus "_ViewBinding".
 */
package com.obrozo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;
import com.obrozo.view.RollTextView;

public class ScAdapter$ScViewHolder_ViewBinding implements Unbinder {
    private ScAdapter.ScViewHolder target;

    @UiThread
    public ScAdapter$ScViewHolder_ViewBinding(ScAdapter.ScViewHolder target, View source) {
        this.target = target;

        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        // Several ids differ from the field names: time fills time_text, status fills text_status,
        // left_game_team and right_game_team fill the RollTextView name fields, and left_score and
        // right_score fill the score fields. The quoted description names the field in the error
        // thrown when an id is missing or has another view type.
        target.time_text = Utils.findRequiredViewAsType(source, R.id.time, "field 'time_text'", TextView.class);
        target.text_status = Utils.findRequiredViewAsType(source, R.id.status, "field 'text_status'", TextView.class);
        target.text_left_game_team = Utils.findRequiredViewAsType(source, R.id.left_game_team, "field 'text_left_game_team'", RollTextView.class);
        target.icon_team_left = Utils.findRequiredViewAsType(source, R.id.icon_team_left, "field 'icon_team_left'", ImageView.class);
        target.text_left_score = Utils.findRequiredViewAsType(source, R.id.left_score, "field 'text_left_score'", TextView.class);
        target.text_right_score = Utils.findRequiredViewAsType(source, R.id.right_score, "field 'text_right_score'", TextView.class);
        target.icon_team_right = Utils.findRequiredViewAsType(source, R.id.icon_team_right, "field 'icon_team_right'", ImageView.class);
        target.text_right_game_team = Utils.findRequiredViewAsType(source, R.id.right_game_team, "field 'text_right_game_team'", RollTextView.class);
        target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScAdapter.ScViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail with "Bindings already
        // cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_text = null;
        target.time_text = null;
        target.text_status = null;
        target.text_left_game_team = null;
        target.icon_team_left = null;
        target.text_left_score = null;
        target.text_right_score = null;
        target.icon_team_right = null;
        target.text_right_game_team = null;
        target.vs = null;
    }
}
