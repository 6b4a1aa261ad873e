/*
 * Shows notices in a RecyclerView, each row showing title, post date and content in the notice row
 * layout. setItem replaces the held notices with a copy of the given list and calls
 * notifyDataSetChanged. The view then requests the count, creates NoticeViewHolder rows and binds
 * each one to the notice at its position.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.IndexBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * Filled only by setItem. It starts empty, so the list shows no rows until setItem is called.
     */
    private List<IndexBean.Info.Notice> noticeList;

    public NoticeAdapter(Context context) {
        this.mContext = context;
        noticeList = new ArrayList<>();
    }

    /**
     * A null list throws from addAll once the old notices are cleared. There is no separate clear
     * method here, so pass an empty list to empty the view.
     */
    public void setItem(List<IndexBean.Info.Notice> list) {
        this.noticeList.clear();
        noticeList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notice, viewGroup,
                false);
        return new NoticeViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder returns only NoticeViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NoticeViewHolder) holder).setData(holder, noticeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (noticeList.size() != 0) {
            return noticeList.size();
        } else
            return 0;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView text_title;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.text_info)
        TextView text_info;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, IndexBean.Info.Notice notice, int position) {
            text_title.setText(notice.getTitle());
            time.setText(notice.getPostDate());
            text_info.setText(notice.getContent());
        }
    }
}
