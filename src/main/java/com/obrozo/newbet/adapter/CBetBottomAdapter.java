/*
 * Lists the parlay options as RecyclerView rows, each with a stake field, a win amount text and an
 * on-screen numeric keypad. The rows are PassBean copies held in passList, refilled by setList or
 * setALLList, and bound through onBindViewHolder into the holder's setData. Taps on the row or the
 * stake field go to KeybroadLister with the row position. Keypad digits, delete, max and
 * layout_query_bet go to OnBetkeyboardLister. The adapter never edits a PassBean itself, so new
 * stake or win values appear only after the list is refilled with updated beans.
 */
package com.obrozo.newbet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obrozo.hldj.R;
import com.obrozo.newbet.bean.PassBean;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.KeybroadLister;
import com.obrozo.newbet.interfaces.OnBetkeyboardLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 串关的adapter
 */
public class CBetBottomAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PassBean> passList;
    /**
     * Receives the bound position when the row container or the stake field is tapped.
     */
    private KeybroadLister keybroadLister;
    /**
     * Receives digit, delete, max and layout_query_bet presses, each tagged with the row position.
     */
    private OnBetkeyboardLister onBetkeyboardLister;

    public CBetBottomAdapter(Context context, KeybroadLister keybroadLister, OnBetkeyboardLister onBetkeyboardLister) {
        mContext = context;
        passList = new ArrayList<>();
        this.keybroadLister = keybroadLister;
        //键盘监听事件
        this.onBetkeyboardLister = onBetkeyboardLister;

    }

    /**
     * Copies the new list but reports only a change over positions 0 to size-1, with no inserted
     * or removed rows. RecyclerView's own count stays consistent only when the new list is as long
     * as the old one. The log line also serializes the whole list with JSON.toJSON on every call.
     */
    public void setList(List<PassBean> matchList) {
        passList.clear();
        passList.addAll(matchList);
        Log.e("开始加载串关数据", "开始加载串关数据" + JSON.toJSON(matchList));
        notifyItemRangeChanged(0,matchList.size());
    }

    /**
     * notifyDataSetChanged makes RecyclerView re-read the count and rebind all rows, so a list of
     * any length is handled.
     */
    public void setALLList(List<PassBean> matchList) {
        passList.clear();
        passList.addAll(matchList);
        Log.e("开始加载串关数据", "开始加载串关数据" + JSON.toJSON(matchList));
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same adapter_bet_chuan layout, and viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bet_chuan, parent, false);
        return new CBetBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CBetBottomViewHolder) holder).setData(holder, passList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (passList.size() != 0) {
            return passList.size();
        } else {
            return 0;
        }
    }

    /**
     * Ids equal positions, so a row's id follows its index rather than its PassBean.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class CBetBottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_odd)
        LinearLayout layout_odd;
        @BindView(R.id.text_pass_info)
        TextView text_pass_info;
        @BindView(R.id.text_odds)
        TextView text_odds;
        @BindView(R.id.text_info)
        TextView text_info;
        @BindView(R.id.edit_money)
        EditText edit_money;
        @BindView(R.id.layout_keyboard)
        LinearLayout layout_keyboard;
        @BindView(R.id.text_win_money)
        TextView text_win_money;
        @BindView(R.id.text_max)
        TextView text_max;

        @BindView(R.id.layout_bet_bottom)
        RelativeLayout layout_bet_bottom;

        @BindView(R.id.layout1)
        LinearLayout layout1;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.layout3)
        LinearLayout layout3;
        @BindView(R.id.layout4)
        LinearLayout layout4;
        @BindView(R.id.layout5)
        LinearLayout layout5;
        @BindView(R.id.layout6)
        LinearLayout layout6;
        @BindView(R.id.layout7)
        LinearLayout layout7;
        @BindView(R.id.layout8)
        LinearLayout layout8;
        @BindView(R.id.layout9)
        LinearLayout layout9;
        @BindView(R.id.layout0)
        LinearLayout layout0;
        @BindView(R.id.layout_delete)
        LinearLayout layout_delete;
        @BindView(R.id.layout_max)
        LinearLayout layout_max;
        @BindView(R.id.layout_query_bet)
        LinearLayout layout_query_bet;

        public CBetBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every step runs inside one try, so any unexpected exception is printed and the remaining
         * steps are skipped. The row is then left partly bound.
         */
        public void setData(RecyclerView.ViewHolder holder, PassBean passBean, int position) {

            try {
                // The listeners are attached first, so the keypad still responds even if a later
                // step throws.
                setLister(position, passBean);
                //对于注单金额需要处理
                if (Tools.isEmpty(passBean.getMoney())) {
                edit_money.setText("");
                } else {
                    edit_money.setText(passBean.getMoney());
                }
                if (Tools.isEmpty(passBean.getWinMoney())) {
                    text_win_money.setText("0.0");
                } else {
                    text_win_money.setText(passBean.getWinMoney());
                }

                //设置光标的焦点，一直会在文章的最后面
                edit_money.setSelection(edit_money.getText().toString().trim().length());

                //串关
                if ("1".equals(passBean.getPassNum())) {
                    // For passNum "1", the odds row shows the first entry of getOddList, or an
                    // empty string when that list is empty, and the keyboard shows unless isSelect
                    // is "0". For any other passNum, the odds row is hidden and the keyboard shows
                    // only when isSelect is "1". An isSelect other than empty, "0" or "1" leaves
                    // the keyboard visibility unchanged.
                    layout_odd.setVisibility(View.VISIBLE);
                    text_odds.setText(passBean.getOddList().isEmpty() ? "" : passBean.getOddList().get(0));
                    //如果为1显示
                    if (Tools.isEmpty(passBean.getIsSelect())) {
                        layout_keyboard.setVisibility(View.VISIBLE);
                    } else if (passBean.getIsSelect().equals("1")) {
                        layout_keyboard.setVisibility(View.VISIBLE);
                    } else if (passBean.getIsSelect().equals("0")) {
                        layout_keyboard.setVisibility(View.GONE);
                    }
                } else {
                    layout_odd.setVisibility(View.GONE);
                    if (Tools.isEmpty(passBean.getIsSelect())) {
                        layout_keyboard.setVisibility(View.GONE);
                    } else if (passBean.getIsSelect().equals("1")) {
                        layout_keyboard.setVisibility(View.VISIBLE);
                    } else if (passBean.getIsSelect().equals("0")) {
                        layout_keyboard.setVisibility(View.GONE);
                    }
                }

                text_pass_info.setText(passBean.getName());

                // text_info shows the raw passNum string, the same value that chose the layout
                // above.
                text_info.setText(passBean.getPassNum());

                // text_max shows Config.maxPassRecharge as read at bind time.
                text_max.setText(String.valueOf(Config.maxPassRecharge));

                //点击某个键盘的位置
                layout_bet_bottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keybroadLister.onClick(position);
                    }
                });

                // Tapping the stake field reports the same bind-time position to keybroadLister as
                // tapping the row container, so both reach the same handler.
                edit_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        keybroadLister.onClick(position);
                    }
                });

            }catch (Exception e)
            {
                e.printStackTrace();
            }



        }


        /**
         * Replaces every keypad listener on each bind, so a recycled row reports the position it
         * was last bound to. Each digit key passes its digit as a one-character string; for
         * example, layout7 sends (position, "7"). Delete, max and layout_query_bet each call their
         * own listener method.
         */
        private void setLister(int position, PassBean passBean) {
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "1");
                }
            });

            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "2");
                }
            });

            layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "3");
                }
            });

            layout4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "4");
                }
            });

            layout5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "5");
                }
            });

            layout6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "6");
                }
            });

            layout7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "7");
                }
            });

            layout8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "8");
                }
            });

            layout9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "9");
                }
            });

            layout0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBetkeyboardLister.onClick(position, "0");
                }
            });

            layout_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //删除单个
                    onBetkeyboardLister.onDelete(position);
                }
            });

            layout_max.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Config.maxPassRecharge is read at click time, so the listener gets any
                    // change made after binding, even though text_max still shows the value from
                    // bind time.
                    onBetkeyboardLister.max(position, String.valueOf(Config.maxPassRecharge));
                }
            });

            layout_query_bet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is passed, so the handler must look up the row's PassBean
                    // itself.
                    onBetkeyboardLister.queryBet(position);
                }
            });

        }
    }

}
