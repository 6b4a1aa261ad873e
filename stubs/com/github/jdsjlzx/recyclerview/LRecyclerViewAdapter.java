// Stand-in for LRecyclerView's LRecyclerViewAdapter: wraps an adapter with a refresh header (position 0) and a load-more footer.
package com.github.jdsjlzx.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Unlike the library, which puts the refresh header and load-more footer views that LRecyclerView
 * hands it at these places, this stub always reserves position 0 and the last position. It fills
 * them with plain centred text and gives them zero height unless the list is refreshing or shows
 * its footer.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE + 1, TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private final RecyclerView.Adapter inner;
    private LRecyclerView list;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            notifyItemRangeChanged(start + 1, count, payload);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + 1, count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + 1, count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
    }

    private static class ExtraHolder extends RecyclerView.ViewHolder {
        ExtraHolder(TextView v) {
            super(v);
        }
    }

    private boolean isExtra(int position) {
        return position == 0 || position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return inner.getItemViewType(position - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            TextView v = new TextView(parent.getContext());
            v.setGravity(Gravity.CENTER);
            v.setText(viewType == TYPE_HEADER ? "Refreshing…" : "Loading…");
            return new ExtraHolder(v);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isExtra(position)) {
            boolean show = list != null && (position == 0 ? list.refreshing : list.showFooter());
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    show ? (int) (48 * holder.itemView.getResources().getDisplayMetrics().density) : 0));
            holder.itemView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } else {
            inner.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isExtra(position)) onBindViewHolder(holder, position);
        else inner.onBindViewHolder(holder, position - 1, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        list = recyclerView instanceof LRecyclerView ? (LRecyclerView) recyclerView : null;
        inner.registerAdapterDataObserver(observer);
        inner.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isExtra(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.unregisterAdapterDataObserver(observer);
        inner.onDetachedFromRecyclerView(recyclerView);
        list = null;
    }

    void updateExtras() {
        notifyItemChanged(0);
        notifyItemChanged(getItemCount() - 1);
    }
}
