/*
 * Connects a message-row holder's title, time and body TextView fields to the matching ids in its
 * row, and nulls them again in unbind. ButterKnife.bind in the holder constructor runs this
 * constructor. unbind clears target first, so a second call finds it null and throws.
 */
package com.obrozo.newbet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrozo.hldj.R;

public class MessageAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
    private MessageAdapter.NoticeViewHolder target;

    @UiThread
    public MessageAdapter$NoticeViewHolder_ViewBinding(MessageAdapter.NoticeViewHolder target, View source) {
        this.target = target;

        // Throws if this id is missing or is not a TextView, naming the field in the message.
        target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.NoticeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_title = null;
        target.time = null;
        target.text_info = null;
    }
}
