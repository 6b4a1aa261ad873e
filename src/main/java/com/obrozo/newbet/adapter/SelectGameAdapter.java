/*
 * Shows a list of Game entries, each with a name, an icon and a selected or unselected background,
 * and reports taps to a callback. setItem replaces the backing list and redraws every row.
 * onCreateViewHolder inflates the row layout. onBindViewHolder passes the row's Game and position
 * to GameViewHolder.setData, which picks the icon, the background and the click handler. The inner
 * holder class reads the adapter's context and callback fields directly.
 */
package com.obrozo.newbet.adapter;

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

public class SelectGameAdapter extends RecyclerView.Adapter {
    /**
     * Public, so its contents can be changed from outside. Any change made without setItem is
     * shown only after the adapter is notified.
     */
    public List<Game> gameListBean;
    private          Context                   mContext;
    /**
     * May be null. The tap handler reads this field at click time, so a callback set after binding
     * is still used.
     */
    public SelectGameViewHolderOnClick selectGameViewHolderOnClick;

    public SelectGameAdapter(Context mContext, SelectGameViewHolderOnClick selectGameViewHolderOnClick) {
        this.mContext = mContext;
        this.gameListBean = new ArrayList<>();
        this.selectGameViewHolderOnClick = selectGameViewHolderOnClick;
    }

    /**
     * Clears gameListBean and then copies the argument into it. Later changes to the argument do
     * not reach the adapter. A null argument throws from addAll after the old entries are already
     * gone. Passing gameListBean itself leaves it empty, because clear runs first.
     */
    public void setItem(List<Game> list) {
        gameListBean.clear();
        gameListBean.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.select_game_adapter, viewGroup, false);
        return new GameViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns GameViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ((GameViewHolder) viewHolder).setData(viewHolder, gameListBean.get(i), i);
    }

    @Override
    public int getItemCount() {
        // Gives the list size. An empty list gives 0 through either branch.
        if (gameListBean.size() != 0) {
            return gameListBean.size();
        }
        return 0;
    }

    /**
     * A non-static inner class, so every holder reaches mContext and selectGameViewHolderOnClick
     * of the adapter that created it.
     */
    class GameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_game)
        TextView      text_game;
        @BindView(R.id.select_game_icon)
        ImageView     select_game_icon;
        @BindView(R.id.layout_game)
        LinearLayout  layout_game;


        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Rewrites the name, icon, background and click handler on each bind, so a recycled row
         * keeps nothing from the Game it showed before.
         */
        public void setData(final RecyclerView.ViewHolder viewHolder, final Game bean, final int i) {
            text_game.setText(bean.getName());
            // type "1" is the "all games" entry with a built-in icon
            if(Tools.isEmpty(bean.getType())) {
                // With an empty type, the row loads the Game's own icon through Glide into
                // select_game_icon.
                Glide.with(mContext).load(bean.getIcon()).into(select_game_icon);
            } else {
                if("1".equals(bean.getType())) {
                    select_game_icon.setImageResource(R.drawable.icon_all_game);
                } else {
                    Glide.with(mContext).load(bean.getIcon()).into(select_game_icon);
                }
            }

            Log.e("显示游戏列表", "显示游戏列表"+bean.getName());


            // status "1" marks the selected game
            if(Tools.isEmpty(bean.getStatus())){
                layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unselect_game));
            }else {
                // Any non-empty status other than "1", for example "0", falls through to the
                // unselected background.
                if(bean.getStatus().equals("1")){
                    layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_select_game));
                }else{
                    layout_game.setBackground(mContext.getResources().getDrawable(R.drawable.bg_unselect_game));
                }
            }

            // A new listener replaces the old one on every bind. i and bean are captured here, so
            // a tap reports the position, id and name this row had when last bound.
            layout_game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectGameViewHolderOnClick != null) {
                        selectGameViewHolderOnClick.onClick(i, bean.getId(), bean.getName());
                    }
                }

            });

        }
    }
}
