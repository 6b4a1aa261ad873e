/*
 * Lists a fixed set of bank names in a RecyclerView and reports the tapped name through a
 * BankOnClick listener. The constructor fills the name list once from string resources, in an
 * order that pairs entry i with icon i of mArray, and each row binding looks up both by position.
 * The listener is stored separately through setBankLister, and rows call it on tap, so it has to
 * be set before the first click.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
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
import com.obrozo.newbet.interfaces.BankOnClick;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> bankNameList;
    private BankOnClick bankOnClick;
    // 1111 marks the last entry ("other bank"), which has no icon
    private int [] mArray = {R.drawable.icon_card_gsyh,R.drawable.icon_card_nyyh,R.drawable.icon_card_zgyh,
            R.drawable.icon_card_jsyh,R.drawable.icon_card_zsyh,R.drawable.icon_card_jtyh,R.drawable.icon_card_yzcxyh,
            R.drawable.icon_card_msyh,R.drawable.icon_card_zxyh,R.drawable.icon_card_gdyh,R.drawable.icon_card_hxyh,
            R.drawable.icon_card_zgpa,R.drawable.icon_card_xyyh,R.drawable.icon_card_bhyh,R.drawable.icon_card_dyyh,
            R.drawable.icon_card_shnsh,R.drawable.icon_card_pdfzyh,R.drawable.icon_card_shyh,R.drawable.icon_card_bjnsh,R.drawable.icon_card_bjyh,
            R.drawable.icon_card_gdfzyh,R.drawable.icon_card_njyh,R.drawable.icon_card_csyh,R.drawable.icon_card_nbyh,R.drawable.icon_card_lzyh,R.drawable.icon_card_hsyh,R.drawable.icon_card_myssyyh,R.drawable.icon_card_ahncxyhzs,1111};
    /**
     * Builds all 29 names up front, and nothing adds or removes entries later. The item count
     * therefore stays at 29 and matches mArray's 29 entries position for position: position 0 gets
     * the first name and the first icon, and position 28 gets the last name and the sentinel.
     */
    public BankAdapter(Context context){
        this.mContext = context;
        bankNameList = new ArrayList<>();
        bankNameList.clear();
        bankNameList.add(mContext.getResources().getString(R.string.text_gsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_nyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zgyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_jsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_jtyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_yzcxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_msyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_zxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_gdyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_hxyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_payh));
        bankNameList.add(mContext.getResources().getString(R.string.text_xyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bhyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_dyyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shnsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shpdfzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_shyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bjnsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_bjyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_gdfzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_njyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_csyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_nbyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_lzyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_hsyh));
        bankNameList.add(mContext.getResources().getString(R.string.text_myssyyh));
        bankNameList.add(mContext.getResources().getString(R.string.ahncxyhzs));
        bankNameList.add(mContext.getResources().getString(R.string.text_qtyh));

        notifyDataSetChanged();


    }

    /**
     * Replaces any earlier listener; rows read the field only when tapped, so setting it after
     * binding still takes effect.
     */
    public void setBankLister(BankOnClick bankLister){

        this.bankOnClick = bankLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row its layout params without adding it;
        // RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_bank,viewGroup,false);
        return new BankViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ((BankViewHolder)holder).setData(holder,bankNameList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is zero only for an empty list; both branches give the same
        // value.
        if (bankNameList.size()!=0){
            return bankNameList.size();
        }else {

            return 0;
        }
    }

    /**
     * Non-static inner class, so each holder reads the adapter's mArray, bankNameList and listener
     * directly.
     */
    class BankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_bank)
        ImageView icon_bank;

        @BindView(R.id.layout_bank)
        LinearLayout layout_bank;



        @BindView(R.id.text_bankName)
        TextView text_bankName;


        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields through the generated binding class; they are null
            // before this line.
            ButterKnife.bind(this, itemView);
        }

        /**
         * position indexes mArray directly, so a name list longer than mArray throws
         * ArrayIndexOutOfBoundsException here.
         */
        public void setData(RecyclerView.ViewHolder holder, String bankName, int position) {

            Log.e("长度","长度"+mArray.length+"名字长度"+bankNameList.size());
            // The sentinel entry is never passed to setImageResource; only real drawable ids are.
            if (mArray[position] !=1111){
                icon_bank.setImageResource(mArray[position]);
            } else {
                // Clearing is needed because holders are recycled: without it, the sentinel row
                // could show an icon that a previous row left in this view.
                icon_bank.setImageDrawable(null);
            }

            text_bankName.setText(bankName);
            // A new listener on each bind captures this row's name, so a recycled view reports the
            // name it currently shows, not the one it was first bound with.
            layout_bank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bankOnClick.selectBank(bankName);
                }
            });

        }
    }

}
