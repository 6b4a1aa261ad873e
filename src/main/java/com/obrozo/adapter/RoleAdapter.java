/*
 * Fills a RecyclerView with ten rows inflated from R.layout.adapter_role. onBindViewHolder sets
 * nothing, so every row shows the layout as inflated.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrozo.hldj.R;

public class RoleAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public RoleAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_role, parent, false);
        return new RoleViewAdapter(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 and does not depend on any data.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class RoleViewAdapter extends RecyclerView.ViewHolder {


        /**
         * The holder only wraps itemView; no views are bound from it.
         */
        public RoleViewAdapter(@NonNull View itemView) {
            super(itemView);
        }
    }
}
