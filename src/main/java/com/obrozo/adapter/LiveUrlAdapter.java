/*
 * Lists live stream entries as tappable labels, each styled red or white by its color code.
 * setItem replaces the whole list and refreshes the view. Each bind sets the name, the background
 * and text color, and a click listener. The listener passes the row position to a
 * ViewHolderItemOnClick callback and stores the entry's H5 URL on LiveActivity through its static
 * setter.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.LiveActivity;
import com.obrozo.bean.LiveUrlBean;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.ViewHolderItemOnClick;

import java.util.ArrayList;
import java.util.List;

public class LiveUrlAdapter extends RecyclerView.Adapter {

    private List<LiveUrlBean.Live> liveList;
    public Context mContext;
    /**
     * When this is null, taps on real entries do nothing.
     */
    private ViewHolderItemOnClick viewHolderItemOnClick;

    public LiveUrlAdapter(Context context,ViewHolderItemOnClick viewHolderItemOnClick){
        this.mContext = context;
        liveList = new ArrayList<>();
        this.viewHolderItemOnClick = viewHolderItemOnClick;
    }

    public void setItem(List<LiveUrlBean.Live> list){
        liveList.clear();
        liveList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_live,viewGroup,false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((LiveViewHolder)viewHolder).setData(liveList.get(i),i);
    }

    @Override
    public int getItemCount() {
        if(liveList.size()!=0){
            return liveList.size();
        } else {
            return 0;
        }
    }

    class LiveViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.live_name)
        TextView live_name;
        @BindView(R.id.layout_live)
        LinearLayout layout_live;

        public LiveViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(final LiveUrlBean.Live live,final int position){
            live_name.setText(live.getH5Name());
            // Only the codes "0" and "1" change the style. Any other value, or null, leaves the
            // background and text color the recycled row had last.
            if("0".equals(live.getColor())){
                layout_live.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_red));
                live_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if("1".equals(live.getColor())){
                layout_live.setBackground(mContext.getResources().getDrawable(R.drawable.background_live_white));
                live_name.setTextColor(mContext.getResources().getColor(R.color.select_red_text));
            }
            layout_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry whose name is the fixed no-stream text gets a toast instead of the
                    // callback.
                    if(!"暂无直播".equals(live.getH5Name())){
                        if(viewHolderItemOnClick!=null){
                            // The callback runs before the URL is stored on LiveActivity, so
                            // anything it reads from there is still the previous URL.
                            viewHolderItemOnClick.onClick(position);
                            LiveActivity.setLive_web(live.getH5Url());
                        }
                    } else{
                        Toast.makeText(mContext,"暂无本场直播数据",Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
