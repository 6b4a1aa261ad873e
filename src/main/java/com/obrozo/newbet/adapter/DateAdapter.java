/*
 * Lists date strings in a RecyclerView and reports a tapped date to the SelectDateOnClick callback
 * given at construction. setItem swaps in a copy of the new strings and redraws. onBindViewHolder
 * hands each holder its string, and setData both shows it and sets a click listener on the row
 * layout that passes that same string to the callback.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.interfaces.SelectDateOnClick;

import java.util.ArrayList;
import java.util.List;

/*
日期选择的Adapter
 */
public class DateAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<String> dateList;

    /**
     * Called from every row's click listener, so a null callback only fails when a row is tapped,
     * not at construction.
     */
    private SelectDateOnClick selectDateOnClick;

    public DateAdapter(Context context, SelectDateOnClick selectDateOnClick) {
        this.mContext = context;
        dateList = new ArrayList<>();
        this.selectDateOnClick = selectDateOnClick;
    }

    /**
     * Copies the strings into dateList, so the caller may reuse its own list. A null argument
     * throws after the old rows are already cleared.
     */
    public void setItem(List<String> list) {
        this.dateList.clear();
        this.dateList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DateViewHolder) holder).setData(holder, dateList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (dateList.size() != 0) {
            return dateList.size();
        } else
            return 0;
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_date)
        LinearLayout layout_date;

        @BindView(R.id.text_date)
        TextView text_date;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, final String time, final int position) {
            text_date.setText(time);
            // A new listener replaces the old one on each bind, so a reused row reports the date
            // it shows now rather than the one it first showed.
            layout_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectDateOnClick.selectDate(time);
                }
            });
        }
    }
}
