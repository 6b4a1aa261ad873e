/*
 * Shows a team's players, one row each with a round avatar and a name. setItem replaces the stored
 * players and redraws the list. Each bind starts a Glide load of that player's icon into the row's
 * avatar view and sets the name text.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.bean.TeamsBean;
import com.obrozo.hldj.R;
import com.obrozo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 队员
 */

public class PlayerAdapter extends RecyclerView.Adapter {
    private List<TeamsBean.Team.Player> playerList;
    /**
     * Used both to inflate rows and as the context for Glide loads.
     */
    public Context mContext;

    public PlayerAdapter(Context context) {
        this.mContext = context;
        playerList = new ArrayList<>();
    }

    /**
     * Clearing before adding means the list reflects only the latest call; an empty list shows no
     * rows.
     */
    public void setItem(List<TeamsBean.Team.Player> list) {
        playerList.clear();
        playerList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_player, parent, false);
        return new PlayerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PlayerViewHolder) holder).setData(holder, playerList.get(position));
    }

    @Override
    public int getItemCount() {
        if (playerList.size() != 0) {
            return playerList.size();
        } else {
            return 0;
        }
    }


    class PlayerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_player)
        CircleImageView icon_player;
        @BindView(R.id.text_name)
        TextView text_name;

        public PlayerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, TeamsBean.Team.Player item) {
            // The same tbd drawable serves as placeholder while loading, as fallback when the icon
            // is null and as the error image when loading fails. Every case without a loaded icon
            // therefore looks the same.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);
            // Loading into an ImageView that already has a Glide request replaces that request, so
            // a recycled row does not end up with the previous player's image.
            Glide.with(mContext)
                    .load(item.getIcon())
                    .apply(options)
                    .into(icon_player);
            text_name.setText(item.getName());
        }
    }
}
