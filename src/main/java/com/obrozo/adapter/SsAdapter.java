/*
 * Lists SeriesBean.Series entries, each row showing an icon, a name and a start-to-end time span.
 * setData replaces the adapter's own list and clearData empties it; both trigger a full redraw.
 * When a row is bound, the Series at that position goes to SsViewHolder.setData, which loads the
 * icon with Glide and formats the dates through AppTools.getTimes.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.bean.SeriesBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class SsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SeriesBean.Series> seriesList;

    public SsAdapter(Context mContext) {
        this.mContext = mContext;
        seriesList = new ArrayList<>();
    }

    /**
     * Copies the items in rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter.
     */
    public void setData(List<SeriesBean.Series> item) {
        seriesList.clear();
        seriesList.addAll(item);
        notifyDataSetChanged();
    }


    /**
     * Empties the rows without needing a new list, for example before a reload.
     */
    public void clearData() {
        seriesList.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_ss, viewGroup, false);
        return new SsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((SsViewHolder) viewHolder).setData(viewHolder, seriesList.get(i));
    }

    @Override
    public int getItemCount() {
        int count;

        if (seriesList.size() != 0) {
            count = seriesList.size();
        } else {
            count = 0;
        }
        return count;
    }

    class SsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.game_name)
        TextView text_game_name;
        @BindView(R.id.game_time)
        TextView text_game_time;

        public SsViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs again for every recycled row, so each view is reset from data.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, SeriesBean.Series data) {

            Glide.with(mContext).load(data.getIcon()).into(icon_match);
            text_game_name.setText(data.getName());

            // Each date is cut at its first space and only the part before it goes to
            // AppTools.getTimes; for a value like "A B" only "A" is passed, and a value with no
            // space is passed whole. The two results are joined as "start~end".
            text_game_time.setText(AppTools.getTimes(data.getStartDate().split(" ")[0]) + "~" + AppTools.getTimes(data.getEndDate().split(" ")[0]));

        }
    }
}
