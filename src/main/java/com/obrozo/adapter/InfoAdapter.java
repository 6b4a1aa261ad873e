/*
 * Feeds a RecyclerView with news items. Each row shows the title, the click count, a relative post
 * time and a thumbnail loaded through Glide, and tapping the row opens WebViewActivity on the
 * item's content. Callers replace the list with setItem or append to it with setMoreItem, and both
 * refresh the whole data set. onCreateViewHolder inflates the row layout into the inner holder,
 * whose ButterKnife binding fills its fields before onBindViewHolder hands it the item at that
 * position.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrozo.activity.WebViewActivity;
import com.obrozo.bean.Dota2Bean;
import com.obrozo.config.AppTools;
import com.obrozo.config.RelativeDateFormat;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter  extends RecyclerView.Adapter{

    private List<Dota2Bean.Data.News> infoList;
    private Context mContext;

    public InfoAdapter(Context context){
        this.mContext = context;
        infoList = new ArrayList<>();
    }

    /**
     * Clears first, so a refresh drops the older items. The items are copied into the adapter's
     * own list, so later changes to the caller's list do not show up.
     */
    public void setItem(List<Dota2Bean.Data.News> list){
        Log.e("刷新数据","刷新数据");
        infoList.clear();
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items without any duplicate check, so a page fetched twice
     * appears twice.
     */
    public void setMoreItem(List<Dota2Bean.Data.News> list){
        Log.e("加载数据","加载数据");
        infoList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info,viewGroup,false);
        return new InfoViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((InfoViewAdapter)viewHolder).setData(viewHolder,infoList.get(i));
    }

    @Override
    public int getItemCount() {
        Log.e("获取数据的长度","获取数据的长度"+infoList.size());
        // Both branches return the list size, so an empty list yields 0 rows.
        if(infoList.size()!=0){
            return infoList.size();
        } else {
            return 0;
        }
    }

    class InfoViewAdapter extends RecyclerView.ViewHolder{

        @BindView(R.id.icon_info)
        ImageView icon_info;
        @BindView(R.id.info_title)
        TextView text_info_title;
        @BindView(R.id.see)
        TextView text_see;
        @BindView(R.id.time)
        TextView text_time;
        @BindView(R.id.adapter_info)
        LinearLayout adapter_info;

        public InfoViewAdapter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(RecyclerView.ViewHolder viewHolder, final Dota2Bean.Data.News news){
            text_info_title.setText(news.getTitle());
            text_see.setText(String.valueOf(news.getClick()));
            text_time.setText(RelativeDateFormat.getTimeText(news.getPostDate()));
            Glide.with(mContext).load(news.getThumbnail()).into(icon_info);

            // The listener captures this row's news item and is set again on every bind, so a
            // recycled row always opens the item it was bound to last.
            adapter_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkNet returns -1, a toast is shown instead of opening the page.
                    if (-1 == AppTools.checkNet(mContext)){
                        Toast.makeText(mContext,"无法连接网络",Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent();
                        // The item's content goes in the url extra, with a fixed title, to
                        // WebViewActivity.
                        intent.putExtra("url",news.getContent());
                        intent.putExtra("title","游戏资讯");
                        intent.setClass(mContext,WebViewActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
