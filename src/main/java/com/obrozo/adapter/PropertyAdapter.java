/*
 * Lists plain strings, one per row, using the adapter_game_user layout. setItem replaces the
 * stored strings. getItemCount reports their number, and each bind writes the string at that
 * position into the row's text view.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class PropertyAdapter extends RecyclerView.Adapter {
    private List<String> list;
    private Context mContext;

    public PropertyAdapter(Context context) {
        this.mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the stored strings without notifying RecyclerView. Callers either set items before
     * the adapter is attached or call a notify method afterwards.
     */
    public void setItem(List<String> items) {
        list.clear();
        list.addAll(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_user, parent, false);
        return new PropertyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PropertyViewHolder) holder).setData(holder, list.get(position));

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no holder is created or bound.
        return list.size();
    }

    class PropertyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        TextView item;

        public PropertyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, String content) {
            // The holder parameter is not used; only the string is shown.
            item.setText(content);
        }
    }
}
