/*
 * Draws a download ring: a light grey full circle with a blue arc over it, starting at the top.
 * setProgress stores the value and calls invalidate, and onDraw sizes the ring from the view's
 * shorter side.
 */
package com.obrozo.newproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度圆环: a grey ring with the part done (0..100) drawn over it from the top
 */
public class DownloadCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public DownloadCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        paint.setStrokeWidth(stroke);
        // Insets the square by one stroke width, so the stroke's outer edge sits half a stroke
        // inside the view. For example, 200x120 gives size 120, stroke 10 and a rect from (50,10)
        // to (150,110).
        rect.set((getWidth() - size) / 2f + stroke, (getHeight() - size) / 2f + stroke,
                (getWidth() + size) / 2f - stroke, (getHeight() + size) / 2f - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.rgb(33, 150, 243));
        // The arc starts at -90, the top, and runs clockwise. For example, progress 25 gives a
        // sweep of 90 degrees.
        canvas.drawArc(rect, -90, 360f * progress / 100, false, paint);
    }
}
