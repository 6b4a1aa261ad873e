/*
 * Shows discovery entries as images, each of which opens a target page when tapped. setItem
 * replaces the entries, onCreateViewHolder inflates adapter_find into a FindViewHolder, and
 * onBindViewHolder passes the entry to setData, which loads the picture and installs a click
 * listener. On a tap, the entry's post and stop dates are checked against the current time.
 * Outside that window the entry's close message shows as a toast; inside it, the target type
 * chooses between a web page, a login-checked shop page or another local page.
 */
package com.obrozo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.activity.LoginActivity;
import com.obrozo.activity.WebViewActivity;
import com.obrozo.bean.FindBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.DateUtils;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindAdaper extends RecyclerView.Adapter {
    private List<FindBean.Find> finds;
    private Context mContext;

    public FindAdaper(Context context) {
        this.mContext = context;
        this.finds = new ArrayList<>();
    }

    /**
     * Clears and copies in the new entries, then redraws all rows.
     */
    public void setItem(List<FindBean.Find> findList) {
        finds.clear();
        finds.addAll(findList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_find, viewGroup, false);
        return new FindViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((FindViewHolder) viewHolder).setData(viewHolder, finds.get(i));
    }

    @Override
    public int getItemCount() {
        if (finds.size() != 0) {
            return finds.size();
        }
        return 0;
    }

    class FindViewHolder extends RecyclerView.ViewHolder {
        /**
         * Custom toast layout, inflated on first use and kept for later toasts from this holder.
         */
        View view;
        private Toast toast;
        @BindView(R.id.layout_find)
        LinearLayout layout_find;
        @BindView(R.id.icon_find)
        ImageView icon_find;

        public FindViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Writes the message into the text_toast view of the custom layout and shows it centered.
         * makeText creates a fresh toast on each call, replacing any held one, and the later
         * setDuration shortens it from long to short.
         */
        public void myToast(String message) {
            if (toast == null) {
                toast = new Toast(mContext);
            }
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
            }
            TextView textView = view.findViewById(R.id.text_toast);
            textView.setText(message);
            toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }

        /**
         * A new listener is set on every bind, so the tap acts on the entry now shown and not on
         * one that a recycled holder held before.
         */
        public void setData(RecyclerView.ViewHolder viewHolder, final FindBean.Find find) {
            //加载图片
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.tbd)
                    .fallback(R.drawable.tbd)
                    .error(R.drawable.tbd);
            // Glide shows the tbd image while loading, when the URL is null and when loading
            // fails.
            Glide.with(mContext).load(find.getPicUrl()).apply(options).into(icon_find);
            layout_find.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both dates are parsed at tap time with the pattern "yyyy-MM-dd HH:mm:ss".
                    // A negative post-date difference or a positive stop-date difference shows
                    // the close toast instead of navigating.
                    Date now = new Date();
                    Date postDate = Tools.str2Date(find.getPostDate(), "yyyy-MM-dd HH:mm:ss");
                    Date stopDate = Tools.str2Date(find.getStopDate(), "yyyy-MM-dd HH:mm:ss");
                    long sincePost = DateUtils.dateDiff(postDate, now);
                    long sinceStop = DateUtils.dateDiff(stopDate, now);
                    if (sincePost < 0 || sinceStop > 0) {
                        myToast(find.getCloseToast());
                    } else {
                        Log.e("点击状态", "点击状态" + find.getTargetType() + find.getTargetAndroid());
                        // Type 1 opens WebViewActivity with the entry title and the target as its
                        // url extra. Type 2 treats the target as an activity class name. Any other
                        // type does nothing on tap.
                        if (1 == find.getTargetType()) {
                            Intent intent = new Intent();
                            intent.putExtra("title", find.getTitle());
                            intent.putExtra("url", find.getTargetAndroid());
                            intent.setClass(mContext, WebViewActivity.class);
                            mContext.startActivity(intent);
                        } else if (2 == find.getTargetType()) {
                            try {
                                //跳转内部页面
                                if ("com.obrozo.activity.ShopActivity".equals(find.getTargetAndroid())) {//商城
                                    if (AppTools.isLogin()) {
                                        //币与商城相关，需要进入商城前对用户登录状态进行判断
                                        AppTools.startLocalActivity(mContext, find.getTargetAndroid());
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, LoginActivity.class);
                                        mContext.startActivity(intent);
                                        Toast.makeText(mContext, "请先登录", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    AppTools.startLocalActivity(mContext, find.getTargetAndroid());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        }
    }
}
