/*
 * A list view whose height can be capped by a maxHeight layout attribute.
 */
package com.obrozo.newbet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obrozo.hldj.R;

public class MaxHeightRecyclerView extends LRecyclerView {
    private int mMaxHeight;

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and the height is never capped.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The value may be a size or the match_parent or wrap_content code; both codes are at most
        // 0, which leaves the height uncapped.
        mMaxHeight = arr.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 300px, the height spec becomes AT_MOST 300, so content wanting 500px is
        // measured at 300 or less. The parent's own height spec is dropped in that case.
        super.onMeasure(
                widthSpec,
                mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec);
    }
}
