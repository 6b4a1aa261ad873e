/*
 * Lists DashenListDataBean.Data.UserBetRecord entries as rows showing a date, a match name and the
 * two team names. setItem replaces the adapter's own list and redraws. Each bind passes the record
 * at that position to VsTeamViewHolder.setData, which shortens the date and match strings by
 * splitting them.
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

import com.obrozo.bean.DashenListDataBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class VsTeamAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DashenListDataBean.Data.UserBetRecord> teamList;


    public VsTeamAdapter(Context mContext) {
        this.mContext = mContext;
        teamList = new ArrayList<>();
    }

    /**
     * Copies the records into the adapter's own list after clearing it, so an empty list shows no
     * rows.
     */
    public void setItem(List<DashenListDataBean.Data.UserBetRecord> data) {
        teamList.clear();
        teamList.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_vsteam, viewGroup, false);
        return new VsTeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((VsTeamViewHolder) viewHolder).setData(viewHolder, teamList.get(i), i);
    }

    @Override
    public int getItemCount() {
        int count;
        if (teamList.size() != 0) {
            count = teamList.size();
        } else {
            count = 0;
        }
        return count;
    }

    class VsTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_time)
        TextView text_time;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_vs_team)
        TextView text_vs_team;

        public VsTeamViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * All three texts are set on every bind, so a reused row shows only the current record.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, DashenListDataBean.Data.UserBetRecord record, int i) {

            // Keeps the text before the first space: a value like "A B" shows "A", and a value
            // with no space shows whole.
            text_time.setText(record.getTeamDate().split(" ")[0]);
            // Keeps the text before the first "-": "X-Y" shows "X", and a value with no "-" shows
            // unchanged.
            text_match_name.setText(record.getGameMatchInfo().split("-")[0]);
            text_vs_team.setText(record.getTeamNameA() + " VS " + record.getTeamNameB());
        }

    }


}
