// Stand-in for pickerview's TimePickerView: a bottom dialog of number wheels that hands the chosen date to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar initial = Calendar.getInstance();
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context ctx = builder.context;
        if (builder.date != null) initial.setTime(builder.date.getTime());
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(ctx);
        container = new LinearLayout(ctx);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(ctx).inflate(builder.layoutRes, container, false);
            container.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(ctx);
            if (builder.titleBgColor != 0) bar.setBackgroundColor(builder.titleBgColor);
            // These default buttons carry fixed English "Cancel" and "OK" labels, where pickerview
            // shows its own default button texts.
            bar.addView(button(ctx, "Cancel", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (builder.cancelListener != null) builder.cancelListener.onClick(v);
                }
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button(ctx, "OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dialog.dismiss();
                }
            }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            container.addView(bar);
        }
        LinearLayout row = new LinearLayout(ctx);
        if (builder.bgColor != 0) row.setBackgroundColor(builder.bgColor);
        // Only the year wheel takes its bounds from setRangDate here; the other wheels always span
        // their full ranges and current() clamps the picked date into the range afterwards,
        // whereas pickerview narrows the month and day wheels when the year sits at either end of
        // the range.
        int startYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900, endYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) continue;
            NumberPicker np = new NumberPicker(ctx);
            np.setMinValue(ranges[i][0]);
            np.setMaxValue(ranges[i][1]);
            int v = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            np.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], v)));
            np.setWrapSelectorWheel(builder.cyclic);
            if (builder.textColorCenter != 0) np.setTextColor(builder.textColorCenter);
            // A textSize of 0 leaves the NumberPicker at the platform size, while pickerview draws
            // wheels at its own default content size when none is set.
            if (builder.textSize != 0) np.setTextSize(builder.textSize * ctx.getResources().getDisplayMetrics().scaledDensity);
            np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                    if (builder.changeListener != null) builder.changeListener.onTimeSelectChanged(current().getTime());
                }
            });
            wheels[i] = np;
            row.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
        fitDays();
        dialog.setContentView(root);
    }

    private static TextView button(Context ctx, String text, View.OnClickListener l) {
        TextView t = new TextView(ctx);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * ctx.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setOnClickListener(l);
        return t;
    }

    private void fitDays() {
        if (wheels[2] == null) return;
        Calendar c = current();
        c.set(Calendar.DAY_OF_MONTH, 1);
        wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar current() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        int day = wheels[2] != null ? wheels[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.start != null && c.before(builder.start)) c.setTime(builder.start.getTime());
        if (builder.end != null && c.after(builder.end)) c.setTime(builder.end.getTime());
        return c;
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        Date date = current().getTime();
        if (builder.selectListener != null) builder.selectListener.onTimeSelect(date, clickView);
    }

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
