/*
 * Lists the single entries of one transaction group. Each row shows the name, a signed amount, the
 * transaction id, date, payment type and result. TransactionAdapter creates one of these per outer
 * row and fills it through Item, which copies the list and redraws. Each bind writes one Info into
 * six text views.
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
import com.obrozo.newbet.bean.TransactionBean;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends RecyclerView.Adapter {
    private List<TransactionBean.InfoBean.Info> infos;
    private   Context                           mContext;

    public TransactionListAdapter(Context mContext) {
        this.mContext = mContext;
        infos = new ArrayList<>();
    }

    /**
     * Clears and then copies the given entries. A null list throws in addAll after the old entries
     * are gone.
     */
    public void Item(List<TransactionBean.InfoBean.Info> list) {
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_transactionlist, viewGroup, false);
        return new TransactionListViewHolder(view);
    }

    /**
     * Safe to cast because onCreateViewHolder only builds TransactionListViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ((TransactionListViewHolder) viewHolder).setData(viewHolder, infos.get(i), i);
    }

    @Override
    public int getItemCount() {
        if (infos.size() != 0) {
            return infos.size();
        }
        return 0;
    }

    class TransactionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.text_order)
        TextView text_order;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_pay_type)
        TextView text_pay_type;
        @BindView(R.id.status)
        TextView status;

        public TransactionListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * All six views are rewritten on every bind, so no text from a recycled row remains.
         */
        public void setData(final RecyclerView.ViewHolder viewHolder, final TransactionBean.InfoBean.Info infoBean, final int i) {
            type.setText(infoBean.getName());
            // entries named like R.string.text_tk are shown as outgoing amounts
            if (mContext.getResources().getString(R.string.text_tk).equals(infoBean.getName())) {
                money.setText("- " + infoBean.getMoney());
            } else {
                money.setText("+ " + infoBean.getMoney());
            }
            text_order.setText(infoBean.getTransactionId());
            time.setText(infoBean.getDate());
            text_pay_type.setText(infoBean.getPayType());
            status.setText(infoBean.getResult());
        }

    }
}
