/*
 * Lists promotion records, one row for each AgentBean.Agent.Promotion. Each row shows the record's
 * date, the text AppTools.dateToWeek returns for that date, and the money. setItem copies a new
 * list in and redraws, and setNull empties it. Each bind writes the three text views from one
 * record.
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
import com.obrozo.newbet.bean.AgentBean;
import com.obrozo.newbet.config.AppTools;

import java.util.ArrayList;
import java.util.List;

public class UserAgentAdapter extends RecyclerView.Adapter {
    private List<AgentBean.Agent.Promotion> list;
    private   Context                       mContext;

    public UserAgentAdapter(Context mContext) {
        this.mContext = mContext;
        list = new ArrayList<>();
    }

    /**
     * Clears and then copies the records before redrawing. A null argument throws in addAll once
     * the old records are gone.
     */
    public void setItem(List<AgentBean.Agent.Promotion> infoList) {
        this.list.clear();
        this.list.addAll(infoList);
        notifyDataSetChanged();
    }

    /**
     * Leaves an empty list, so getItemCount becomes 0 and every row is removed.
     */
    public void setNull() {
        this.list.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_agent_user_list, viewGroup, false);
        return new UserAgentViewHolder(view);
    }

    /**
     * The cast works because onCreateViewHolder only returns UserAgentViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ((UserAgentViewHolder) viewHolder).setData(viewHolder, list.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (list.size() != 0) {
            return list.size();
        }
        return 0;
    }

    class UserAgentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_week)
        TextView text_week;
        @BindView(R.id.text_money)
        TextView text_money;

        public UserAgentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getDate must not be null, because the split on the next line would throw.
         */
        public void setData(final RecyclerView.ViewHolder viewHolder, final AgentBean.Agent.Promotion bean, final int i) {
            // show only the date part, without the time
            text_date.setText(bean.getDate().split(" ")[0]);
            // Unlike the date view, dateToWeek receives the whole date string, including any part
            // after the first space.
            text_week.setText(AppTools.dateToWeek(bean.getDate()));
            // String.valueOf selects the CharSequence overload of setText, so a numeric amount is
            // shown as digits and is not read as a resource id.
            text_money.setText(String.valueOf(bean.getMoney()));

        }

    }
}
