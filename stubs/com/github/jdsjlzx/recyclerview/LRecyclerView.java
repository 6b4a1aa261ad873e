// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh and load-more at the end.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    boolean refreshing, loading;
    private boolean pullRefreshEnabled = true, loadMoreEnabled = true, atTop;
    private float downY;
    private int scrolledX, scrolledY;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    /** Ends a refresh or a load-more; pageSize is not used here. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loading = false;
        updateExtras();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            atTop = !canScrollVertically(-1);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && atTop && !canScrollVertically(-1)
                && e.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            // Refresh here starts only when the finger lifts after a downward drag of more than 60
            // dp that began at the top, with no header following the finger as LRecyclerView
            // shows.
            if (pullRefreshEnabled && !refreshing && !loading && refreshListener != null) {
                refreshing = true;
                updateExtras();
                refreshListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** The idle header and footer have no height, so the list ends at the first and last rows. */
    @Override
    public boolean canScrollVertically(int direction) {
        Adapter a = getAdapter();
        if (getChildCount() > 0 && a instanceof LRecyclerViewAdapter) {
            if (direction < 0) {
                View c = getChildAt(0);
                int p = getChildAdapterPosition(c);
                if (c.getTop() >= getPaddingTop() && (p == 0 || p == 1 && !refreshing)) return false;
            } else {
                View c = getChildAt(getChildCount() - 1);
                int p = getChildAdapterPosition(c), last = a.getItemCount() - 1;
                if (c.getBottom() <= getHeight() - getPaddingBottom() && (p == last || p == last - 1 && !showFooter())) return false;
            }
        }
        return super.canScrollVertically(direction);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scrolledX += dx;
        scrolledY += dy;
        if (scrollListener != null) {
            if (dy > 0) scrollListener.onScrollUp();
            else if (dy < 0) scrollListener.onScrollDown();
            scrollListener.onScrolled(scrolledX, scrolledY);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) scrollListener.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadMoreEnabled || loadMoreListener == null || refreshing || loading
                || getAdapter() == null || getAdapter().getItemCount() <= 2) return;
        LayoutManager lm = getLayoutManager();
        // A StaggeredGridLayoutManager yields NO_POSITION here, so load-more never fires for it,
        // unlike LRecyclerView, which also finds the last visible row of staggered grids.
        int last = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findLastVisibleItemPosition() : NO_POSITION;
        if (last >= getAdapter().getItemCount() - 2) {
            loading = true;
            updateExtras();
            loadMoreListener.onLoadMore();
        }
    }

    private void updateExtras() {
        final Adapter a = getAdapter();
        if (!(a instanceof LRecyclerViewAdapter)) return;
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    ((LRecyclerViewAdapter) a).updateExtras();
                }
            });
        } else {
            ((LRecyclerViewAdapter) a).updateExtras();
        }
    }

    boolean showFooter() {
        return loading && loadMoreEnabled;
    }
}
