// Stand-in for NoticeView (ezy.ui.view): a one-line view that shows its notices one at a time, in turn.
package ezy.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NoticeView extends TextView {
    private final List<String> notices = new ArrayList<>();
    private int index;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (notices.isEmpty()) return;
            index = (index + 1) % notices.size();
            setText(notices.get(index));
            postDelayed(this, 3000);
        }
    };

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Shows the first notice now and the next one every 3 seconds. */
    public void start(List<String> list) {
        removeCallbacks(next);
        notices.clear();
        if (list != null) notices.addAll(list);
        index = 0;
        setText(notices.isEmpty() ? "" : notices.get(0));
        if (notices.size() > 1) postDelayed(next, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
