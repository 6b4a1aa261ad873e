/*
 * Feeds a RecyclerView with one row per expert recommendation and lets the user buy or open it.
 * setItem replaces the backing list, and onBindViewHolder hands each item to
 * DashenViewHolder.setData. setData fills the row, nests a VsTeamAdapter list of matchups and
 * wires the row's button. A click sends logged-out users (uid "-1") to login, asks for coin
 * confirmation when isBuy is "0", and opens DashenBetInfoActivity when it is "1" or "2".
 * Confirming passes the recommend id to the DaShenBuyOnClick callback, and refreshItem can then
 * flip that item to bought and redraw only its row.
 */
package com.obrozo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.activity.DashenBetInfoActivity;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppData;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;

import java.util.ArrayList;
import java.util.List;

public class DashenAdapter   extends RecyclerView.Adapter{

    /**
     * The adapter's own list of rows. setItem clears it and adds the given items, so later
     * structural changes to the caller's list do not affect it.
     */
    private List<DashenListDataBean.Data> dataList;
    private   Context mContext;
    /**
     * Receives the recommend id when the user confirms spending coins in the dialog.
     */
    private DaShenBuyOnClick daShenBuyOnClick;

    public DashenAdapter(Context mContext,DaShenBuyOnClick daShenBuyOnClick) {
        this.mContext = mContext;
        this.dataList = new ArrayList<>();
        this.daShenBuyOnClick = daShenBuyOnClick;
    }

    /**
     * Replaces all rows and redraws the whole list; an empty list yields zero rows.
     */
    public void setItem(List<DashenListDataBean.Data> mList) {
        this.dataList.clear();
        this.dataList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Marks each row whose recommend id equals id as bought (isBuy "1") and rebinds just that
     * position, so its label switches to the bought text. id must not be null, because equals is
     * called on it. Duplicate ids are all updated.
     */
    public void refreshItem(String id){
        for (int i = 0; i <dataList.size() ; i++) {
            if(id.equals(dataList.get(i).getRecommendId())){
                dataList.get(i).setIsBuy("1");
                notifyItemChanged(i);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dashen,parent,false);
         return  new DashenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ((DashenViewHolder)holder).setData(holder,dataList.get(pos),pos);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so this is simply the row count.
        return dataList.size() == 0?0:dataList.size();
    }

    class DashenViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.icon_dashen)
        ImageView icon_dashen;
        @BindView(R.id.text_dashen_name)
        TextView text_dashen_name;
        @BindView(R.id.layout_status)
        LinearLayout layout_status;
        @BindView(R.id.text_zzj)
        TextView text_zzj;
        @BindView(R.id.lr1)
        LRecyclerView lr1;
        @BindView(R.id.text_need_gold)
        TextView text_need_gold;
        @BindView(R.id.layout_select_btn)
        LinearLayout layout_select_btn;
        @BindView(R.id.text_title)
        TextView text_title;
        @BindView(R.id.text_buy)
        TextView text_buy;
        @BindView(R.id.text_playtype)
        TextView text_playtype;
        @BindView(R.id.text_dec)
        TextView text_dec;
        @BindView(R.id.icon_status)
        ImageView icon_status;
        /**
         * Replaced with a fresh adapter on each bind, so a recycled holder does not show the
         * previous item's matchups.
         */
        private VsTeamAdapter vsTeamAdapter;

        public DashenViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        /**
         * Runs on every bind, including for recycled holders. Any exception is printed and the
         * remaining steps for that row are skipped, which leaves those views as they were.
         */
        public void setData( RecyclerView.ViewHolder holder,DashenListDataBean.Data data,int pos){
            try {
                vsTeamAdapter = new VsTeamAdapter(mContext);
                initAdapter();
                //头像
                Glide.with(mContext).load(data.getUserImg()).into(icon_dashen);
                //名称
                text_dashen_name.setText(data.getUserName());
                //方案
                text_title.setText(data.getRecommendTitle());
                //购买数量
                text_buy.setText(data.getBuyNum());
                //玩法
                text_playtype.setText(data.getPlayTypes());
                //简介
                text_dec.setText(data.getUserDsDescription());
                // Shows the win rate as a percentage; for example, "65" gives "胜率65%" (win rate
                // 65%).
                text_zzj.setText("胜率"+data.getWinRate()+"%");
                //对阵列表
                if(data.getDsRecommendDetail() != null){
                    vsTeamAdapter.setItem(data.getDsRecommendDetail());
                }

                // The status icon shows only when winState is "1". Empty or any other value hides
                // it, which also resets a recycled row.
                if(Tools.isEmpty(data.getWinState())){
                    icon_status.setVisibility(View.GONE);
                }else if("1".equals(data.getWinState())){
                    icon_status.setVisibility(View.VISIBLE);
                }else{
                    icon_status.setVisibility(View.GONE);
                }
                //购买状态
                if("0".equals(data.getIsBuy())){
                    // Not bought: show the coin price, so coin "30" gives "金币:30". Values other
                    // than "0", "1" or "2" leave this text as an earlier bind set it.
                    text_need_gold.setText("金币:"+data.getCoin());
                }else if("1".equals(data.getIsBuy())){
                    text_need_gold.setText(("已购买"));
                }else if("2".equals(data.getIsBuy())){
                    text_need_gold.setText("可查看");
                }
                // A new listener replaces the old one on each bind and captures this row's data,
                // so a click acts on the item the row currently shows.
                layout_select_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A uid of "-1" counts as logged out: open the login screen and show a
                        // "please log in first" toast.
                        if("-1".equals(AppData.getUid())){
                            Intent intent = new Intent();
                            intent.setClass(mContext, LoginsActivity.class);
                            mContext.startActivity(intent);
                            Toast.makeText(mContext,"请先登录",Toast.LENGTH_LONG).show();
                        }else{
                            if("0".equals(data.getIsBuy())){
                                showSpendCoinDialog(mContext,data.getCoin(),data.getRecommendId());
                            }else if("1".equals(data.getIsBuy()) || "2".equals(data.getIsBuy())){
                                Intent intent = new Intent();
                                intent.putExtra("id",data.getRecommendId());
                                intent.putExtra("img",data.getUserImg());
                                intent.putExtra("buynum",data.getBuyNum());
                                intent.putExtra("coin",data.getCoin());
                                intent.putExtra("name",data.getUserName());
                                intent.putExtra("dec",data.getUserDsDescription());
                                intent.putExtra("bettitle",data.getRecommendTitle());
                                // Passes only the part of stopDate before the first space, so "d
                                // t" yields "d".
                                intent.putExtra("date",data.getStopDate().split(" ")[0]);
                                // Sends the number of matchups as a string: "0" when the detail
                                // list is null, and "3" for three entries.
                                intent.putExtra("cc",""+(data.getDsRecommendDetail() == null ? 0 : data.getDsRecommendDetail().size()));
                                intent.putExtra("recommend",data.getRecommendContent());
                                intent.setClass(mContext, DashenBetInfoActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        private void initAdapter() {
            //创建默认的线性LayoutManager
            lr1.setLayoutManager(new LinearLayoutManager(mContext));
            lr1.setAdapter(new LRecyclerViewAdapter(vsTeamAdapter));

            // Pull-to-refresh and load-more are off, so the nested matchup list shows only what
            // setItem supplied.
            lr1.setPullRefreshEnabled(false);
            lr1.setLoadMoreEnabled(false);
            lr1.setNestedScrollingEnabled(true);


        }

        /**
         * Shows a modal asking whether to spend the given coins to view this plan. The close
         * button only dismisses it; the confirm button dismisses it and then calls
         * daShenBuyOnClick.Buy with id.
         */
        public   void  showSpendCoinDialog( Context context,String coin,String id){
            final Dialog moneyDialog = new Dialog(context, R.style.myDialog);
            moneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_coin,null);
            TextView text_tip = view.findViewById(R.id.text_tip);
            LinearLayout layout_close = view.findViewById(R.id.layout_close);
            LinearLayout layout_recharge = view.findViewById(R.id.layout_recharge);
            text_tip.setText("是否要花费"+coin+"金币查看此大神方案？");
            moneyDialog.setContentView(view);
            // Touches outside the dialog do not dismiss it, leaving its two buttons as the
            // on-screen ways out.
            moneyDialog.setCanceledOnTouchOutside(false);
            moneyDialog.show();
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moneyDialog.cancel();
                }
            });

            layout_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moneyDialog.cancel();
                    daShenBuyOnClick.Buy(id);
                }
            });
        }
    }
}
