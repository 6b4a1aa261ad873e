/*
 * Shows a list of matches with logo, name and date range; tapping a row starts MatchActivity with
 * the match's id, name, logo and date range. The list can be replaced, prepended to or appended
 * to, and each change refreshes the whole RecyclerView. Every bind queues a message on the
 * adapter's Handler, which then runs clearMemoryCache to request a garbage collection and clear
 * Glide's memory cache.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obrozo.activity.MatchActivity;
import com.obrozo.bean.MatchInfoBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter {

    private List<MatchInfoBean.Match> matchList;
    private Context mContext;
    private int position;

    public MatchAdapter(Context context){
        // Keeps the application context, not the one passed in. Because an activity is then
        // started from a non-Activity context, the click handler adds FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        matchList = new ArrayList<>();
    }

    public void setItem(List<MatchInfoBean.Match> list){
        matchList.clear();
        matchList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Puts the new items before the current ones, in their given order; for example, [c,d] plus
     * [a,b] becomes [a,b,c,d].
     */
    public void setTopItem(List<MatchInfoBean.Match> list){
        matchList.addAll(0,list);
        notifyDataSetChanged();
    }

    public void setbottomItem(List<MatchInfoBean.Match> list){
        matchList.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_match,viewGroup,false);
        position = i;
        return new MatchInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        position = i;
        ((MatchInfoViewHolder)viewHolder).setData(viewHolder,matchList.get(i));
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates the adapter. Message 0 is
     * the only one it acts on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                clearMemoryCache (mContext);
            }
        }
    };

    @Override
    public int getItemCount() {
        Log.e("获取比赛长度","获取比赛长度"+matchList.size());
        if(matchList.size()!=0){
            return matchList.size();
        } else {
            return 0;
        }
    }

    class MatchInfoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.layout_match)
        RelativeLayout layout_match;
        @BindView(R.id.icon_match)
        ImageView icon_match;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_match_time)
        TextView text_match_time;

        public MatchInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final RecyclerView.ViewHolder viewHolder, final MatchInfoBean.Match match){
            // Only the image load and the cache-clearing message sit inside the try. A failure
            // there is printed, and the text fields are still set.
            try {
                // The loading drawable is shown while the image loads, for a null URL and on
                // error.
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.icon_loading).fallback(R.drawable.icon_loading).error(R.drawable.icon_loading);
                Glide.with(mContext).load(match.getIcon()).apply(requestOptions).into(icon_match);
                // Posted after the load starts, so the clear runs later on the Handler's thread
                // rather than inside the bind.
                handler.sendEmptyMessage(0);
            }catch (Exception e){
                e.printStackTrace();
            }
            text_match_name.setText(match.getName());
            text_match_time.setText(AppTools.getTime(match.getStartDate()) + "~"+AppTools.getTime(match.getEndDate()));

            layout_match.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Log.e("时间","时间"+match.name);
                    intent.putExtra("id",match.getId());
                    intent.putExtra("name",match.getName());
                    intent.putExtra("logo",match.getIcon());
                    // The date range is rebuilt with the same format as the row's time text.
                    intent.putExtra("date",AppTools.getTime(match.getStartDate()) + "~"+AppTools.getTime(match.getEndDate()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(mContext,MatchActivity.class);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Asks the VM for a collection, then drops Glide's in-memory bitmaps. Glide requires
     * clearMemory to be called on the main thread.
     */
    public static void clearMemoryCache(Context context){
        System.gc();
        Glide.get(context).clearMemory();
    }
}
