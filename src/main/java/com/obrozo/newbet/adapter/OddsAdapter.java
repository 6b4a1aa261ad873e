/*
 * Shows a list of odds groups, where each row holds a title and a nested list of that group's
 * entries drawn by an OddsInfoAdapter. setItem replaces the groups and stores two team names plus
 * match and event ids. Every row hands these values, with its own entries, down to its nested
 * adapter, and all rows share the one click listener given at construction. Each holder owns one
 * nested adapter for its whole life and refills it on every bind. A spacer below a row's list is
 * shown only on the last group.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.OddDataBean;
import com.obrozo.newbet.interfaces.OddsListInfoOnclickLister;

import java.util.ArrayList;
import java.util.List;

public class OddsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Created once in the constructor and never replaced; setItem copies elements into it, so the
     * caller's list object is not kept.
     */
    private List<OddDataBean.Odds> oddsList;
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;
    private String nameA;
    private String nameB;
    private String matchId;
    private String eventId;

    public OddsAdapter(Context ctx, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        mContext = ctx;
        oddsList = new ArrayList<>();
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
    }

    /**
     * The names and ids apply to every group, not per row. Passing a null list makes addAll throw
     * after the old items were already cleared. notifyDataSetChanged rebinds every visible row, so
     * each nested list picks up the new ids.
     */
    public void setItem(List<OddDataBean.Odds> list, String nameA, String nameB, String matchId, String eventId) {
        oddsList.clear();
        oddsList.addAll(list);
        this.nameA = nameA;
        this.nameB = nameB;
        this.matchId = matchId;
        this.eventId = eventId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_odds, parent, false);
        return new OddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OddViewHolder) holder).setData(holder, oddsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list gives 0.
        if (oddsList.size() != 0) {
            return oddsList.size();
        } else {
            return 0;
        }
    }


    class OddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_bo)
        TextView text_bo;
        @BindView(R.id.lr1)
        LRecyclerView lr1;
        @BindView(R.id.layout_empty)
        LinearLayout layout_empty;

        private OddsInfoAdapter oddsInfoAdapter;

        public OddViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Built once per holder and reused when the holder is recycled for a different group;
            // setData refills it rather than creating a new one.
            oddsInfoAdapter = new OddsInfoAdapter(mContext, oddsListInfoOnclickLister);
        }

        /**
         * Runs on every bind, so the nested list gets a fresh layout manager and a fresh
         * LRecyclerViewAdapter wrapper each time. Pull-to-refresh, load-more and nested scrolling
         * are all switched off, so the inner list only displays rows and does not scroll on its
         * own.
         */
        private void initAdapter() {
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(oddsInfoAdapter));
            lr1.setNestedScrollingEnabled(false);
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
        }

        public void setData(RecyclerView.ViewHolder holder, OddDataBean.Odds odds, int position) {
            text_bo.setText(odds.getName());
            initAdapter();
            // setItem in the nested adapter clears its previous entries first, so a recycled
            // holder does not show rows from the group it displayed before.
            oddsInfoAdapter.setItem(odds.getData(), nameA, nameB, matchId, eventId);
            // The bottom spacer is shown only after the last group
            if (oddsList == null) {
                layout_empty.setVisibility(View.GONE);
            } else {
                // With three groups, position 2 shows the spacer and positions 0 and 1 hide it.
                // With exactly one group, position 0 is also the last and shows it.
                if (oddsList.size() == 1) {
                    layout_empty.setVisibility(View.VISIBLE);
                } else if (oddsList.size() != 0 && oddsList.size() != 1) {
                    if (position == oddsList.size() - 1) {
                        layout_empty.setVisibility(View.VISIBLE);
                    } else {
                        layout_empty.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
