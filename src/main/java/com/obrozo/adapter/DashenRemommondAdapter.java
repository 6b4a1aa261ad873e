/*
 * Lists past bets as rows of match results. setItem copies the given records into the adapter's
 * own list and redraws. Each bind passes one record to DashenRemommondViewHolder.setData, which
 * splits the date-time and match-name strings and maps the result code to a label.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.bean.DashenListDataBean;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class DashenRemommondAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The adapter's own list, which setItem clears and refills, so later structural changes to the
     * caller's list do not affect it.
     */
    private List<DashenListDataBean.Data.UserBetRecord> userBetRecordList;

    public DashenRemommondAdapter(Context mContext) {
        this.mContext = mContext;
        this.userBetRecordList = new ArrayList<>();
    }


    public void setItem(List<DashenListDataBean.Data.UserBetRecord> mList) {
        this.userBetRecordList.clear();
        this.userBetRecordList.addAll(mList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_match_recommend,parent,false);
        return  new DashenRemommondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        ((DashenRemommondViewHolder)holder).setData(holder,userBetRecordList.get(pos),pos);
    }

    @Override
    public int getItemCount() {
        return  userBetRecordList.size() == 0?0:userBetRecordList.size();
    }

    class DashenRemommondViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_teamA)
        TextView text_teamA;
        @BindView(R.id.text_teamB)
        TextView text_teamB;
        @BindView(R.id.text_score)
        TextView text_score;
        @BindView(R.id.text_date)
        TextView text_date;
        @BindView(R.id.text_match_name)
        TextView text_match_name;
        @BindView(R.id.text_match_time)
        TextView text_match_time;
        @BindView(R.id.text_wf)
        TextView text_wf;
        @BindView(R.id.text_bet)
        TextView text_bet;
        @BindView(R.id.text_result)
        TextView text_result;


        public DashenRemommondViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * No try block wraps these steps, so any exception thrown while reading a record's fields
         * leaves this method.
         */
        public void setData(RecyclerView.ViewHolder holder, DashenListDataBean.Data.UserBetRecord data, int pos) {
              text_teamA.setText(data.getTeamNameA());
              text_teamB.setText(data.getTeamNameB());
              // Shows the score as A:B, so 2 and 1 give "2:1".
              text_score.setText(data.getTeamScoreA()+":"+data.getTeamScoreB());
              // teamDate must contain a space. The part before the first space is shown here as
              // the date, and the part after it is shown below as the time, so "d t" gives "d" and
              // "t". Without a space, index 1 throws.
              text_date.setText(data.getTeamDate().split(" ")[0]);
              // Shows the match name up to the first hyphen, so "X-Y" gives "X"; with no hyphen,
              // the whole string is kept.
              text_match_name.setText(data.getGameMatchInfo().split("-")[0]);
              text_match_time.setText(data.getTeamDate().split(" ")[1]);
              text_wf.setText(data.getBetTitle());
              text_bet.setText(data.getOddsName());
              // Result code "0" shows pending (待定), "1" shows win (胜) and "2" shows loss (负). Any
              // other value leaves the text from an earlier bind.
              if("0".equals(data.getResult())){
                    text_result.setText("待定");
              }else if("1".equals(data.getResult())){
                  text_result.setText("胜");
              }else if("2".equals(data.getResult())){
                  text_result.setText("负");
              }
        }
    }
}
