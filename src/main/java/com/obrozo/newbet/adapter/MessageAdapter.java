/*
 * Shows a list of messages in a RecyclerView, each row with its title, post date and content,
 * inflated from the shared notice row layout. setItem replaces the held messages with a copy of
 * the given list, and setNull empties them. Both then call notifyDataSetChanged, so the view asks
 * again for the count and rebinds the rows.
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
import com.obrozo.newbet.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<MessageBean.Info> messageList;

    public MessageAdapter(Context context) {
        this.mContext = context;
        messageList = new ArrayList<>();
    }

    public void setItem(List<MessageBean.Info> list) {
        this.messageList.clear();
        messageList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Gives the same result as setItem with an empty list, but takes no argument.
     */
    public void setNull() {
        this.messageList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params
        // without being added yet; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_notice, viewGroup,
                false);
        return new NoticeViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns NoticeViewHolder, whatever the
     * viewType.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NoticeViewHolder) holder).setData(holder, messageList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Same as messageList.size(); an empty list gives no rows.
        if (messageList.size() != 0) {
            return messageList.size();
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

        public void setData(RecyclerView.ViewHolder holder, MessageBean.Info message, int position) {
            text_title.setText(message.getTitle());
            time.setText(message.getPostDate());
            text_info.setText(message.getContent());
        }
    }
}
