// Stand-in for the LoadingDailog library: a small Dialog with a spinner and a message, made by its Builder.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDailog extends Dialog {

    private LoadingDailog(Context context, String message) {
        // The layout is built in code on the platform's default dialog frame, whereas the library
        // inflates its own loading layout and dialog style.
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        box.addView(text);
        setContentView(box);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true, cancelOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDailog create() {
            LoadingDailog d = new LoadingDailog(context, message);
            d.setCancelable(cancelable);
            d.setCanceledOnTouchOutside(cancelOutside);
            return d;
        }
    }
}
