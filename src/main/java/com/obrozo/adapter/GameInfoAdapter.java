/*
 * Fills a RecyclerView with news cards, each shown as a text item with one thumbnail or as a
 * picture item with three images, chosen by the item's news type. Callers replace the list with
 * setItem or append a page with setMoreItem, and both redraw the whole list. Binding loads images
 * through Glide and posts a message to the adapter's handler, which clears Glide's memory cache.
 * It also attaches a click listener that opens InfoWebViewActivity with the item's content URL
 * plus channel and version parameters.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.activity.InfoWebViewActivity;
import com.obrozo.bean.InfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class GameInfoAdapter extends RecyclerView.Adapter {
    /**
     * The list is owned by the adapter; addAll copies callers' elements into it rather than
     * keeping their list objects.
     */
    private List<InfoBean.News> news;
    private Context mContext;

    public GameInfoAdapter(Context mContext) {
        // The application context is kept, and the view holders also use it for inflation, Glide
        // loads and starting activities.
        this.mContext = mContext.getApplicationContext();
        news = new ArrayList<>();
    }

    public void setItem(List<InfoBean.News> mData) {
        news.clear();
        news.addAll(mData);
        this.notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so earlier pages stay in place; notifyDataSetChanged still rebinds
     * every row rather than only the new range.
     */
    public void setMoreItem(List<InfoBean.News> mData) {
        news.addAll(mData);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_game_info, parent, false);
        return new GameInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GameInfoViewHolder) holder).setData(holder, news.get(position));
    }

    @Override
    public int getItemCount() {
        // Both branches yield news.size(), so an empty list gives zero.
        return news.size() != 0 ? news.size() : 0;
    }


    class GameInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_game_info)
        ImageView icon_game_info;
        @BindView(R.id.adapter_text)
        RelativeLayout layout_adapter_text;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.text_info_title)
        TextView text_info_title;
        @BindView(R.id.text_look)
        TextView text_look;
        @BindView(R.id.layout_pic)
        RelativeLayout layout_pic;
        @BindView(R.id.text_picture_title)
        TextView text_picture_title;
        @BindView(R.id.icon_pic1)
        ImageView icon_pic1;
        @BindView(R.id.icon_pic2)
        ImageView icon_pic2;
        @BindView(R.id.icon_pic3)
        ImageView icon_pic3;
        @BindView(R.id.text_looks)
        TextView text_looks;

        public GameInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final InfoBean.News news) {
            // Type 1 shows the text layout and hides the picture layout, and type 2 does the
            // reverse. Any other type changes neither layout, so a recycled row keeps the
            // visibility, text and listener of whatever it last showed.
            if (1 == news.getNewsType()) {
                layout_adapter_text.setVisibility(View.VISIBLE);
                layout_pic.setVisibility(View.GONE);
                Glide.with(mContext).load(news.getThumbnail()).into(icon_game_info);
                handler.sendEmptyMessage(0);
                text_info_title.setText(news.getTitle());
                text_info.setText(news.getDesc());
                text_look.setText(String.valueOf(news.getClick()));

                layout_adapter_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, InfoWebViewActivity.class);
                        // Appends "&c=" with the channel and "&v=" with the app version to the
                        // content string. For example, content ending in "?id=5" becomes
                        // "?id=5&c=<channel>&v=<version>".
                        intent.putExtra("url", news.getContent() + "&c=" + Config.channel + "&v=" + AppTools.getVersion(mContext));
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("shareTitle", news.getTitle());
                        intent.putExtra("imgUrl", news.getThumbnail());
                        intent.putExtra("desc", news.getDesc());
                        // The new-task flag is needed because mContext is the application context,
                        // not an activity, when starting InfoWebViewActivity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            } else if (2 == news.getNewsType()) {
                layout_adapter_text.setVisibility(View.GONE);
                layout_pic.setVisibility(View.VISIBLE);
                text_picture_title.setText(news.getTitle());
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_loading)
                        .fallback(R.drawable.icon_loading)
                        .error(R.drawable.icon_loading);
                // Requires at least three atlas entries; with fewer, get throws
                // IndexOutOfBoundsException during binding. The placeholder, fallback and error
                // images are all the loading drawable.
                Glide.with(mContext).load(news.getNewsAtlasList().get(0).getPath()).apply(options).into(icon_pic1);
                Glide.with(mContext).load(news.getNewsAtlasList().get(1).getPath()).apply(options).into(icon_pic2);
                Glide.with(mContext).load(news.getNewsAtlasList().get(2).getPath()).apply(options).into(icon_pic3);
                handler.sendEmptyMessage(0);
                text_looks.setText(news.getClick() + "");
                layout_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, InfoWebViewActivity.class);
                        intent.putExtra("url", news.getContent() + "&c=" + Config.channel + "&v=" + AppTools.getVersion(mContext));
                        intent.putExtra("title", "消息详情");
                        intent.putExtra("shareTitle", news.getTitle());
                        // For picture items, the share image is the first atlas entry and the
                        // title also serves as the description.
                        intent.putExtra("imgUrl", news.getNewsAtlasList().get(0).getPath());
                        intent.putExtra("desc", news.getTitle());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Requests a JVM garbage collection, then empties Glide's in-memory cache. Glide requires
     * clearMemory on the main thread, which holds when it is reached through the handler below on
     * a main-thread Looper.
     */
    public static void clearMemoryCache(Context context) {
        System.gc();
        Glide.get(context).clearMemory();
    }

    // Clears Glide's memory cache after images have been requested
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 0 is handled. setData sends it after every type 1 or type 2 bind, so the
            // cache is cleared once per bound row, after the bind has returned. The handler is
            // created with the adapter and uses that thread's Looper, so the adapter must be
            // constructed on a Looper thread.
            if (msg.what == 0) {
                clearMemoryCache(mContext);
            }
        }
    };
}
