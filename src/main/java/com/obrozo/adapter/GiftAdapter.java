/*
 * Lists exchangeable gifts, each row showing a picture, name and coin price, and opens an exchange
 * dialog chosen by the item's type when a row is tapped. setItem replaces the list and setMoreItem
 * appends to it, and both redraw every row. The dialogs collect a phone number, plus name and
 * address for offline gifts, and require a login before getGift builds a JSON body and runs an
 * AsyncTask that posts it. On code 0 the task stores the returned userCoin in Config.coin and
 * refreshes the shop's coin text. Each holder keeps its own exchange dialog, loading dialog,
 * keyboard handler and last response.
 */
package com.obrozo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.activity.LoginActivity;
import com.obrozo.activity.ShopActivity;
import com.obrozo.application.Application;
import com.obrozo.bean.GiftBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GiftAdapter extends RecyclerView.Adapter {
    /**
     * Adapter-owned list of gifts; onBindViewHolder reads it by position and getItemCount returns
     * its size.
     */
    private List<GiftBean.Data> giftList;
    public Context mContext;

    public GiftAdapter(Context mContext) {
        this.mContext = mContext;
        giftList = new ArrayList<>();
    }

    /**
     * setItem clears and then adds the items, while setMoreItem only appends, so passing the same
     * items to setMoreItem twice lists those gifts twice.
     */
    public void setItem(List<GiftBean.Data> items) {
        giftList.clear();
        giftList.addAll(items);
        notifyDataSetChanged();
    }
    public void setMoreItem(List<GiftBean.Data> items) {
        giftList.addAll(items);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_gift, parent, false);
        return new GiftViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only creates GiftViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GiftViewHolder) holder).setData(giftList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (giftList.size() != 0) {
            return giftList.size();
        } else {
            return 0;
        }
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_gift)
        ImageView icon_gift;
        @BindView(R.id.text_gift_title)
        TextView text_gift_title;
        @BindView(R.id.text_tz)
        TextView text_tz;

        @BindView(R.id.layout_gift)
        LinearLayout layout_gift;
        /**
         * Created in onPreExecute and dismissed in onPostExecute; a later request from the same
         * row replaces the reference.
         */
        LoadingDailog dialog;//加载框

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so the click listener is replaced each time and always captures the
         * current row's data.
         */
        public void setData(final GiftBean.Data data, int position) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd).error(R.drawable.tbd);
            // Glide is bound to the application context, so the load is not tied to an activity;
            // tbd shows while loading, for a null URL and on failure.
            Glide.with(Application.getApplication).load(data.getPic()).apply(requestOptions).into(icon_gift);
            text_gift_title.setText(data.getName());
            text_tz.setText(String.valueOf(data.getCoin()));

            layout_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" opens the dialog with phone, name and address fields and type "2"
                    // the phone-only one; any other type, including null, ignores the tap.
                    if ("1".equals(data.getType())) {
                        //线下奖品
                        showOfflineGiftDialog(mContext, data);
                    } else if ("2".equals(data.getType())) {
                        //线上奖品
                        showOnlineGiftDialog(mContext, data);
                    }
                }
            });
        }


        /**
         * Shared by both dialog methods; the close and confirm listeners dismiss whichever dialog
         * this holder created last.
         */
        private Dialog exchangeDialog;//弹窗
        /**
         * Built when the holder is created on the main thread; message 1 is queued after a dialog
         * is shown, so the keyboard toggle runs once the dialog and its focused field are on
         * screen.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                    // toggleSoftInput shows the keyboard when hidden and hides it when shown, so
                    // the result depends on the keyboard being closed when the dialog opens.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        };

        /**
         * 显示线上奖品页面
         */
        public void showOnlineGiftDialog(Context context, final GiftBean.Data data) {
            // Each call builds a new dialog and overwrites exchangeDialog; the title feature has
            // to be requested before setContentView.
            exchangeDialog = new Dialog(context, R.style.myDialog);
            //去掉标题栏
            exchangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_gtif, null);

            final EditText edit_phone = view.findViewById(R.id.edit_phone);//手机号
            LinearLayout layout_close = view.findViewById(R.id.layout_close);//关闭
            LinearLayout layout_sure = view.findViewById(R.id.layout_sure);//确定
            exchangeDialog.setContentView(view);
            exchangeDialog.setCanceledOnTouchOutside(false);
            exchangeDialog.show();
            edit_phone.setFocusable(true);
            edit_phone.setFocusableInTouchMode(true);
            edit_phone.requestFocus();
            // Sent through the handler instead of toggling directly so the toggle runs after
            // show() and requestFocus() have taken effect.
            handler.sendEmptyMessage(1);
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeDialog.dismiss();
                }
            });
            layout_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login the tap starts LoginActivity and leaves the dialog open, so
                    // the user can confirm after returning.
                    if (!AppTools.isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Whitespace-only input counts as empty because of trim(); this dialog
                        // sends name and address as empty strings.
                        if (Tools.isEmpty(edit_phone.getText().toString().trim())) {
                            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            //请求接口,兑换礼物
                            getGift(data.getId(), edit_phone.getText().toString().trim(), "", "");
                            // The dialog closes as soon as the request starts; the outcome arrives
                            // later as a toast from onPostExecute.
                            exchangeDialog.dismiss();
                        }
                    }
                }
            });
        }

        /**
         * 展示线下奖品页面
         */
        public void showOfflineGiftDialog(Context context, final GiftBean.Data data) {
            exchangeDialog = new Dialog(context, R.style.myDialog);
            //去掉标题栏
            exchangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_unline_gtif, null);

            final EditText edit_phone = view.findViewById(R.id.edit_phone);//手机号
            final EditText edit_name = view.findViewById(R.id.edit_name);//姓名
            final EditText edit_address = view.findViewById(R.id.edit_address);//地址
            LinearLayout layout_close = view.findViewById(R.id.layout_close);//关闭
            RelativeLayout layout_sure = view.findViewById(R.id.layout_sure);//确定
            TextView text_tip = view.findViewById(R.id.text_tip);//提示
            text_tip.setText("您正在兑换:"+data.getName());

            exchangeDialog.setContentView(view);
            exchangeDialog.setCanceledOnTouchOutside(false);
            // Screen size is read through the static ShopActivity.shopActivity, so this dialog
            // needs that activity to exist; the width is set before show().
            WindowManager windowManager = ShopActivity.shopActivity.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            Window window = exchangeDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // For example, a 1080 px wide screen gives (int) 1026.0 = 1026 px; the height keeps
            // the layout's value.
            lp.width = (int) (dm.widthPixels * 0.95);
            window.setAttributes(lp);
            exchangeDialog.show();
            edit_phone.setFocusable(true);
            edit_phone.setFocusableInTouchMode(true);
            edit_phone.requestFocus();
            handler.sendEmptyMessage(1);
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exchangeDialog.dismiss();
                }
            });
            layout_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppTools.isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Only the phone is required; an empty name or address is sent as an empty
                        // string.
                        if (Tools.isEmpty(edit_phone.getText().toString().trim())) {
                            Toast.makeText(mContext, "手机号码不能为空", Toast.LENGTH_LONG).show();
                        } else {
                            //请求接口,兑换礼物
                            getGift(data.getId(),edit_phone.getText().toString().trim(),edit_name.getText().toString().trim(),edit_address.getText().toString().trim());
                            exchangeDialog.dismiss();
                        }
                    }
                }
            });
        }

        /**
         * * 物品兑换
         * {
         * "id":"1", //物品ID
         * "mobile":"电话", //手机号码
         * "name":"姓名", //姓名
         * "address":"地址", //地址
         * "basicInfo":"用户基本信息"， //用户基本信息
         * }
         */
        public void getGift(int id, String mobile, String name, String address) {
            try {
                JSONObject json = new JSONObject();
                json.put("id", id);
                json.put("mobile", mobile);
                json.put("name", name);
                json.put("address", address);
                json.put("basicInfo", AppTools.getbasicInfo(mContext));
                // A new task is created per call because an AsyncTask instance can execute only
                // once.
                new getGiftInfo("/Api/ExchangeShopGoods", json.toString()).execute();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Holds the last response body. onPostExecute reads this field rather than its argument.
         * It is cleared before each request, so a failed request leaves null.
         */
        private String value;

        /**
         * Posts infos to the path opts; doInBackground writes the holder's value field off the
         * main thread and onPostExecute reads it back on the main thread.
         */
        private class getGiftInfo extends AsyncTask {
            private String opts;
            private String infos;
            private boolean load;
            private String msg;

            private getGiftInfo(String opts, String infos) {
                this.opts = opts;
                this.infos = infos;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(mContext)
                        .setMessage("加载中...")
                        .setCancelable(false)
                        .setCancelOutside(false);
                // Stored in the holder's dialog field so onPostExecute can dismiss it; being
                // non-cancelable, it blocks input until the response is handled.
                dialog = loadBuilder.create();
                dialog.show();
            }

            @Override
            protected String doInBackground(Object[] params) {
                value = null;
                try {
                    PostUtils asyncPost = new PostUtils();
                    value = asyncPost.gettask(mContext, opts, infos);
                    Log.e("获取赛程数据", "获取赛程数据" + value);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("异常", "异常" + ex.getMessage());
                }
                return value;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                try {
                    dialog.dismiss();
                    // A null or non-JSON value throws into the catch, which shows a failure
                    // message to the user.
                    JSONObject json = new JSONObject(value);
                    // For example {"code":0,"data":{"userCoin":"120"}} shows the success toast,
                    // sets Config.coin to "120" and calls ShopActivity.setText_tz() to refresh the
                    // shown balance.
                    if (json.getInt("code") == 0) {
                        //成功
                        Toast.makeText(mContext, "兑换成功", Toast.LENGTH_LONG).show();
                        // data is read as a string and parsed again to reach userCoin; if userCoin
                        // is missing, the exception comes after the success toast, so the failure
                        // toast follows it.
                        String data = new JSONObject(value).getString("data");
                        Config.coin = new JSONObject(data).getString("userCoin");
                        ShopActivity.setText_tz();
                    } else {
                        // Any other code shows the server's msg text; a response without msg falls
                        // into the catch and shows 兑换失败 instead.
                        Toast.makeText(mContext, new JSONObject(value).getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dialog.dismiss();
                    Toast.makeText(mContext, "兑换失败", Toast.LENGTH_LONG).show();
                }
            }
        }

    }
}
