/*
 * Shows a list of Game items as selectable rows, each with an icon, a name and a background that
 * marks the chosen game. The caller gives a click callback at construction and fills the list
 * through setItem, which redraws every row. RecyclerView then calls onCreateViewHolder to inflate
 * a row and onBindViewHolder, which passes the item at that position to GameViewHolder.setData.
 * Tapping a row sends its position, id and name back through the callback.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.Game;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.SelectGameViewHolderOnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏选择
 */

public class SelectNewGameAdapter extends RecyclerView.Adapter {

    /**
     * Public and may be null; while it is null, row taps do nothing.
     */
    public SelectGameViewHolderOnClick selectGameViewHolderOnClick;
    /**
     * The adapter's own list: setItem copies the caller's items into it instead of keeping the
     * caller's list.
     */
    public List<Game> gameListBean;
    private Context mContext;


    public SelectNewGameAdapter(Context mContext,SelectGameViewHolderOnClick _selectGameViewHolderOnClick) {
        this.mContext = mContext;
        this.gameListBean = new ArrayList<>();
        selectGameViewHolderOnClick = _selectGameViewHolderOnClick;
    }

    /**
     * Replaces every item with a copy of _data and redraws all rows; an empty list empties the
     * view, and a null list makes addAll throw NullPointerException.
     */
    public void setItem(List<Game> _data) {
        gameListBean.clear();
        gameListBean.addAll(_data);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_new_game_adapter, viewGroup, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((GameViewHolder) viewHolder).setData(viewHolder, gameListBean.get(i), i);
    }

    @Override
    public int getItemCount() {
        int count;
        if (gameListBean.size() != 0) {
            count = gameListBean.size();
        } else {
            count = 0;
        }
        return count;
    }


    class GameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_game_icon)
        ImageView select_game_icon;
        @BindView(R.id.text_game)
        TextView text_game;
        @BindView(R.id.layout_game)
        LinearLayout layout_game;


        public GameViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Called on every bind, including for recycled rows, so each view is set again here from
         * the given game.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, Game game, int i) {
            text_game.setText(game.getName());
            // Icon choice: a type of "1" shows the bundled all-games drawable, while an empty type
            // or any other value loads game.getIcon() with Glide.
            if (Tools.isEmpty(game.getType())) {
                Glide.with(mContext).load(game.getIcon()).into(select_game_icon);
            } else {
                if ("1".equals(game.getType())) {
                    select_game_icon.setImageResource(R.drawable.icon_all_game);
                } else {
                    Glide.with(mContext).load(game.getIcon()).into(select_game_icon);
                }
            }
            Log.e("显示游戏列表", "显示游戏列表" + game.getName());

            // Only a status equal to "1" gets the selected background; an empty status or any
            // other value gets the unselected one.
            if (Tools.isEmpty(game.getStatus())) {
                layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_new_unselect_game));
            } else {
                if (game.getStatus().equals("1")) {
                    layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_new_select_game));
                } else {
                    layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_new_unselect_game));
                }
            }

            // The listener keeps this bind's position and game, and a new one replaces it each
            // time the row is bound again.
            layout_game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectGameViewHolderOnClick != null) {
                        selectGameViewHolderOnClick.onClick(i, game.getId(), game.getName());
                    }
                }
            });
        }
    }
}
