/*
 * Shows the bets inside one odds group. Each row has a bet title and a two-column grid of
 * selections drawn by an OddsBetAdapter. An OddsAdapter row fills this adapter through setItem,
 * passing in team names and ids. Each row then forwards those values, together with its own bet
 * title and a flag, to its nested adapter. The click listener passed to the constructor is shared
 * by every nested adapter.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class OddsInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<OddDataBean.Odds.Odd> oddList;
    private OddsListInfoOnclickLister oddsListInfoOnclickLister;
    private String nameA;
    private String nameB;
    private String matchId;
    private String eventId;
    private String oddsTitle;

    public OddsInfoAdapter(Context ctx, OddsListInfoOnclickLister oddsListInfoOnclickLister) {
        mContext = ctx;
        oddList = new ArrayList<>();
        this.oddsListInfoOnclickLister = oddsListInfoOnclickLister;
    }

    /**
     * Clears and refills the shared list, then rebinds all rows. The names and ids are stored once
     * and given to every row's nested adapter. A null list throws after the old rows were cleared.
     */
    public void setItem(List<OddDataBean.Odds.Odd> list, String nameA, String nameB, String matchId, String eventId) {
        oddList.clear();
        oddList.addAll(list);
        this.nameA = nameA;
        this.nameB = nameB;
        this.matchId = matchId;
        this.eventId = eventId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_oddsinfo, parent, false);
        return new OddInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OddInfoViewHolder) holder).setData(holder, oddList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the size; an empty list yields 0.
        if (oddList.size() != 0) {
            return oddList.size();
        } else {
            return 0;
        }
    }


    class OddInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_bet_name)
        TextView text_bet_name;
        @BindView(R.id.lr1)
        LRecyclerView lr1;

        private OddsBetAdapter oddsBetAdapter;

        public OddInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One nested adapter per holder, kept across recycling and refilled on each bind.
            oddsBetAdapter = new OddsBetAdapter(mContext, oddsListInfoOnclickLister);
        }

        private void initAdapter() {
            // A span count of 2 places selections two per line. For example, five selections take
            // three lines, and the last line holds one.
            lr1.setLayoutManager(new GridLayoutManager(mContext, 2));
            // A new wrapper is created on every bind. With refresh, load-more and nested scrolling
            // off, the grid only displays its items inside the outer list.
            lr1.setAdapter(new LRecyclerViewAdapter(oddsBetAdapter));
            lr1.setNestedScrollingEnabled(false);
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
        }

        public void setData(RecyclerView.ViewHolder holder, OddDataBean.Odds.Odd odd, int position) {
            text_bet_name.setText(odd.getBetTitle());
            initAdapter();
            // The bet title fills two of the argument slots. The guess flag comes from this bet,
            // while the names and ids are those stored by setItem.
            oddsBetAdapter.setItem(odd.getOdds(), odd.getBetTitle(), nameA, nameB, matchId, odd.getBetTitle(), eventId, odd.getGuessIsStringPass());

        }
    }

}
