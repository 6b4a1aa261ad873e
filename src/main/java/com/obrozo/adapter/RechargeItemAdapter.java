/*
 * Lists the recharge amounts held in Config.rechargeItem as touchable rows. Releasing a row passes
 * its position to RechargeActivity.addItemMoney, except the sixth row, which opens a dialog for a
 * custom amount and passes the entered text to RechargeActivity.setMoney. The holder's touch
 * listener drives both paths and recolors the row while it is pressed. The dialog and its edit
 * field live in holder fields, and the adapter's handler toggles the soft keyboard once the dialog
 * is up.
 */
package com.obrozo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.RechargeActivity;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;

public class RechargeItemAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public RechargeItemAdapter(Context context) {
        mContext = context;
    }

    /**
     * showCustomAmountDialog posts message 1 here, which defers the keyboard toggle until after
     * the dialog is shown and its field has requested focus. Any other message code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e("JUNO", "onRefresh");
                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state, so it opens the keyboard
                // when hidden and hides it when already shown.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换软键盘，弹出输入框时显示
            }
            }
    };
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recharge_items, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        (((RechargeViewHolder) holder)).setData(holder, Config.rechargeItem.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (Config.rechargeItem.size() != 0) {
            return Config.rechargeItem.size();
        } else {
            return 0;
        }
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_recharge)
        TextView text_recharge;

        @BindView(R.id.layout_recharge)
        LinearLayout layout_recharge;
        @BindView(R.id.add)
        TextView add;


        public RechargeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(RecyclerView.ViewHolder holder, String s, final int position) {
            text_recharge.setText(s);
            // 第 6 项为自定义金额，点击后弹出输入框
            if (position == 5) {
                // GONE takes the add label out of the layout for the custom row, which is why the
                // touch handling below recolors only text_recharge at position 5.
                add.setVisibility(View.GONE);
            } else {
                add.setVisibility(View.VISIBLE);
            }

            // Returning true consumes every touch event, so the row acts here rather than through
            // click listeners. ACTION_DOWN darkens the text; ACTION_UP acts and then restores the
            // unselected color; ACTION_CANCEL, sent when a scrolling parent takes the gesture,
            // only restores the color.
            layout_recharge.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (position == 5) {
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.down_text));
                                } else {
                                add.setTextColor(mContext.getResources().getColor(R.color.down_text));
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.down_text));
                            }
                            break;

                        case MotionEvent.ACTION_UP:
                            if (position !=5) {
                                    // addItemMoney receives the row position, not the displayed
                                    // text.
                                    RechargeActivity.addItemMoney(position);
                            } else {
                                showCustomAmountDialog(mContext);
                            }

                            if (position == 5) {
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                            } else {
                                add.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            if (position == 5) {
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                            } else {
                                add.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                                text_recharge.setTextColor(mContext.getResources().getColor(R.color.unselect_match_text));
                            }
                            break;
                    }
                    return true;
                }
            });
        }

        /**
         * Shared by showCustomAmountDialog and its listeners, and replaced on each call, so the
         * listeners always act on the most recently created dialog and field.
         */
        private EditText edit_money;
        private Dialog amountDialog;

        public void showCustomAmountDialog(final Context context) {
            amountDialog = new Dialog(context, R.style.myDialog);
            amountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_set_money, null);
            edit_money = dialogView.findViewById(R.id.edit_money);
            LinearLayout layout_close = dialogView.findViewById(R.id.layout_close);
            LinearLayout layout_sure = dialogView.findViewById(R.id.layout_sure);
            amountDialog.setContentView(dialogView);


            // With outside touches ignored, the dialog closes through layout_close, a valid
            // confirm or the back key.
            amountDialog.setCanceledOnTouchOutside(false);
            amountDialog.show();

            edit_money.setFocusable(true);
            edit_money.setFocusableInTouchMode(true);
            edit_money.requestFocus();

            handler.sendEmptyMessage(1);

            edit_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Clearing the text re-enters onTextChanged with an empty string, which does
                    // not start with "0", so the clearing runs only once. For example, typing "0"
                    // or " 05" empties the field and shows the format toast, while "50" is kept.
                    if (s.toString().trim().startsWith("0")){
                        edit_money.setText("");
                        Toast.makeText(mContext, "金额输入格式不正确", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }


            });

            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    amountDialog.dismiss();
                }
            });

            layout_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order on the trimmed text: empty, exactly "0", then any
                    // leading zero. Each one shows its own toast and keeps the dialog open. For
                    // example, "0" stops at the second check, "007" at the third, and "100"
                    // reaches setMoney as "100".
                    if (Tools.isEmpty(edit_money.getText().toString().trim())) {
                        Toast.makeText(mContext, "充值金额不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (edit_money.getText().toString().trim().equals("0")) {
                        Toast.makeText(mContext, "请输入大于0的金额", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (edit_money.getText().toString().trim().startsWith("0")){
                        Toast.makeText(mContext, "您输入的金额不符合规范", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The trimmed string is passed as the amount, and the dialog closes only after
                    // setMoney returns.
                    RechargeActivity.setMoney(edit_money.getText().toString().trim());
                    amountDialog.dismiss();
                }
            });
        }

    }
}
