// Stand-in for SlidingMenu: holds the activity's content above a side menu, and slides the content aside to show the menu.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;

    private final FrameLayout behind, above;
    private boolean showing;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        behind.setVisibility(INVISIBLE);
        addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setContent(View v) {
        above.removeAllViews();
        above.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View v) {
        behind.removeAllViews();
        behind.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always makes the menu 80% of this view's width, whereas the library sizes the
        // menu from its behind offset or behind width settings.
        behind.getLayoutParams().width = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.8f);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        above.setTranslationX(showing ? behind.getWidth() : 0);
    }

    /** The menu here is always on the left, opened and closed by code only, without animation. */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    /**
     * The library dims the menu and scrolls it at a scale as it slides. This stub ignores the
     * degree, scale and fade flag, so the menu simply appears, unchanged, behind the shifted
     * content.
     */
    public void setFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setFadeEnabled(boolean enabled) {
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        showing = true;
        behind.setVisibility(VISIBLE);
        above.setTranslationX(behind.getWidth());
    }

    public void showContent() {
        showing = false;
        behind.setVisibility(INVISIBLE);
        above.setTranslationX(0);
    }

    public void toggle() {
        if (showing) showContent();
        else showMenu();
    }

    /** While the menu shows, a tap on the content beside it closes the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return showing && e.getX() >= behind.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (showing && e.getActionMasked() == MotionEvent.ACTION_UP) showContent();
        return showing;
    }
}
