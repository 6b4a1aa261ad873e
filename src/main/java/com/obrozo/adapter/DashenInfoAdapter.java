/*
 * Shows a list of experts, each row an avatar and a name, and opens DashenListInfoActivity for the
 * one tapped. setItem copies the given items into the adapter's own list, logs them as JSON and
 * redraws. onBindViewHolder hands each item to DashenInfoViewHolder.setData, which loads the
 * avatar with Glide and sets the name. It also installs a click listener that carries the id,
 * avatar URL, name and description as extras.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.obrozo.activity.DashenListInfoActivity;
import com.obrozo.bean.DashenInfoBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class DashenInfoAdapter  extends RecyclerView.Adapter{

    private List<DashenInfoBean.DashenInfo> dashenInfos;
    private   Context mContext;

    public DashenInfoAdapter(Context mContext) {
        this.mContext = mContext;
        this.dashenInfos = new ArrayList<>();
    }

    public void setItem(List<DashenInfoBean.DashenInfo> mList) {
        this.dashenInfos.clear();
        this.dashenInfos.addAll(mList);
        // Serialises the whole given list to JSON on every call and writes it at error level.
        Log.e("打印用户数据","打印用户数据"+JSON.toJSON(mList));
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashen_info,parent,false);
         return  new DashenInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ((DashenInfoViewHolder)holder).setData(holder,dashenInfos.get(pos),pos);
    }

    @Override
    public int getItemCount() {
        // Either branch returns the list size.
        return dashenInfos.size() == 0?0:dashenInfos.size();
    }

    class DashenInfoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.icon_dashen)
        ImageView icon_dashen;
        @BindView(R.id.text_dashen_name)
        TextView text_dashen_name;
        @BindView(R.id.layout_dashen)
        LinearLayout layout_dashen;


        public DashenInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        /**
         * Called on every bind. The listener is replaced each time and captures this item, so a
         * recycled row opens the item it now shows.
         */
        public void setData( RecyclerView.ViewHolder holder,DashenInfoBean.DashenInfo dashenInfo, int pos){
            //头像
            Glide.with(mContext).load(dashenInfo.getHeadImgUrl()).into(icon_dashen);
            //名称
            text_dashen_name.setText(dashenInfo.getName());
            layout_dashen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The id is concatenated onto an empty string, so the extra is always a
                    // String; for example, id 7 becomes "7".
                    intent.putExtra("id",""+dashenInfo.getId());
                    intent.putExtra("url",dashenInfo.getHeadImgUrl());
                    intent.putExtra("name",dashenInfo.getName());
                    intent.putExtra("desc",dashenInfo.getDsDescription());
                    intent.setClass(mContext, DashenListInfoActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }

    }
}
