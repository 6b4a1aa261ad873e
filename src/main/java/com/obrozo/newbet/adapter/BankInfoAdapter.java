/*
 * Shows a user's saved bank cards from a BankBean list and reports the chosen card to a
 * SelectBankWithDrawMoneyLister given at construction. setItem replaces the whole list and
 * triggers a full rebind. The row at the last position is treated as a select-a-new-card action.
 * It gets a distinct text color and, when tapped, reports a fixed label with an empty number and
 * id 0 instead of its bean's data.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.BankBean;
import com.obrozo.newbet.interfaces.BankOnClick;
import com.obrozo.newbet.interfaces.SelectBankWithDrawMoneyLister;

import java.util.ArrayList;
import java.util.List;

public class BankInfoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<BankBean> bankNameList;
    private SelectBankWithDrawMoneyLister selectBankWithDrawMoneyLister;

    public BankInfoAdapter(Context context, SelectBankWithDrawMoneyLister selectBank){
        this.mContext = context;
        bankNameList = new ArrayList<>();
        this.selectBankWithDrawMoneyLister = selectBank;
        bankNameList.clear();

    }

    /**
     * Copies the caller's elements into the adapter's own list, so later changes to the passed
     * list are not seen until setItem is called again; an empty list gives zero rows.
     */
    public void setItem(List<BankBean> bankBeanList){
        bankNameList.clear();
        bankNameList.addAll(bankBeanList);
        notifyDataSetChanged();
    }


    public void setBankLister(BankOnClick bankLister){

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bank,viewGroup,false);
        return new BankViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((BankViewHolder)holder).setData(holder,bankNameList.get(i),i);
    }

    @Override
    public int getItemCount() {
        if (bankNameList.size()!=0){
            return bankNameList.size();
        }else {

            return 0;
        }
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_bank)
        ImageView icon_bank;

        @BindView(R.id.layout_bank)
        LinearLayout layout_bank;



        @BindView(R.id.text_bankName)
        TextView text_bankName;

        /**
         * Read once, before any setTextColor call, so rows recycled from the last position can be
         * put back to the layout's original colors.
         */
        private final ColorStateList defaultTextColors;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultTextColors = text_bankName.getTextColors();
        }

        public void setData(RecyclerView.ViewHolder holder, BankBean bankBean, int i) {

            Log.e("获取当前数据","获取当前数据");

            // Rows whose name equals the other-bank string get no icon; every other bean must
            // carry a valid drawable id in getBankIcon.
            if (!bankBean.getBankName().equals(mContext.getResources().getString(R.string.text_qtyh))){
                icon_bank.setImageResource(bankBean.getBankIcon());
            } else {
                icon_bank.setImageDrawable(null);
            }

            text_bankName.setText(bankBean.getBankName());

            // the last item is the "select a new card" entry
            if (i == bankNameList.size()-1){
                text_bankName.setTextColor(mContext.getResources().getColor(R.color.text_wh));
            } else {
                // Restoring the saved colors matters because the last-position color would
                // otherwise stay on a recycled view bound to a regular card.
                text_bankName.setTextColor(defaultTextColors);
            }
            layout_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is captured at bind time; the notifyDataSetChanged in setItem
                    // rebinds every row, which keeps this check in step with the current list
                    // size.
                    if (i == bankNameList.size()-1){

                        selectBankWithDrawMoneyLister.seleckBank(mContext.getString(R.string.text_select_new_card),"",0);
                    }else {
                        selectBankWithDrawMoneyLister.seleckBank(bankBean.getBankName(),bankBean.getBankNum(),bankBean.getId());
                    }

                }
            });

        }
    }

}
