/*
 * Connects a team-row holder's two TextView fields to the views with matching ids inside its row,
 * and clears them again in unbind. ButterKnife.bind in the holder constructor finds this class by
 * name and runs its constructor. unbind may run only once.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class DTTeamAdapter$DTTeamViewHolder_ViewBinding implements Unbinder {
    private DTTeamAdapter.DTTeamViewHolder target;

    @UiThread
    public DTTeamAdapter$DTTeamViewHolder_ViewBinding(DTTeamAdapter.DTTeamViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no view with this id or that view is not a TextView; the quoted
        // text names the field in the error message.
        target.text_left_team = Utils.findRequiredViewAsType(source, R.id.text_left_team, "field 'text_left_team'", TextView.class);
        target.text_right_team = Utils.findRequiredViewAsType(source, R.id.text_right_team, "field 'text_right_team'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DTTeamAdapter.DTTeamViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_left_team = null;
        target.text_right_team = null;
    }
}
