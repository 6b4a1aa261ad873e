/*
 * Binds the rank, team name, flag and points views of one ScoreAdapter.ScoreViewHolder row. The
 * constructor looks each id up in source and stores the typed view in the holder, and unbind nulls
 * those fields.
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

public class ScoreAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
    private ScoreAdapter.ScoreViewHolder target;

    @UiThread
    public ScoreAdapter$ScoreViewHolder_ViewBinding(ScoreAdapter.ScoreViewHolder target, View source) {
        this.target = target;

        // The pm id fills text_pm. A missing id or a different view type makes the lookup throw,
        // with the quoted field named in the message.
        target.text_pm = Utils.findRequiredViewAsType(source, R.id.pm, "field 'text_pm'", TextView.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScoreAdapter.ScoreViewHolder target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_pm = null;
        target.team = null;
        target.flag = null;
        target.score = null;
    }
}
