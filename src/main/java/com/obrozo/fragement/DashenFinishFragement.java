/*
 * Shows the entries of a list event whose stop time has already passed and lets the user buy one.
 * receiveMessage gets a DashenListDataBean from EventBus on the main thread and splits its items
 * by comparing each stop date string with the current time. It marks past items with isBuy "2" and
 * hands them to DashenAdapter. The adapter's buy callback posts the item id to
 * /Api/BuyDsRecommend, and a code of 0 makes the adapter refresh the item stored in buyiId.
 */
package com.obrozo.fragement;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obrozo.adapter.DashenAdapter;
import com.obrozo.bean.DashenListDataBean;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.DaShenBuyOnClick;
import com.obrozo.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Describe 已结束大神
 */
public class DashenFinishFragement extends Fragment {

    private View view;
    LoadingDailog dialog;
    /**
     * Response holder that is written on the background thread and read in onPostExecute.
     */
    private String value;
    private DashenAdapter dashenAdapter;
    /**
     * listing collects items not yet ended and listfinish collects those already ended; only
     * listfinish is passed to the adapter.
     */
    private List<DashenListDataBean.Data> listing,listfinish;
    /**
     * Set on each buy click and read when that request returns; a second click before the response
     * replaces it.
     */
    private String buyiId;//当前购买的赛程ID
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dj_child, container, false);
            ButterKnife.bind(this, view);
            // Registered only on the first view creation, matching the single unregister in
            // onDestroy.
            EventBus.getDefault().register(this);
            listing = new ArrayList<>();
            listfinish = new ArrayList<>();
            // daShenBuyOnClick is a field initializer, so it is already set when it is read here.
            dashenAdapter=new DashenAdapter(getContext(),daShenBuyOnClick);
            init();
            setLister();
        }

        return view;
    }

    private void init() {
        initAdapter();

    }

    private void setLister() {
        lr1.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ends the pull gesture at once without fetching; the list changes only through
                // events.
                lr1.refreshComplete(0);
            }
        });
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(dashenAdapter));
        lr1.setPullRefreshEnabled(true);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private DaShenBuyOnClick daShenBuyOnClick =new DaShenBuyOnClick() {
        @Override
        public void Buy(String id) {
            buyiId=id;
            buyDashenData(getContext(),id);
        }
    };



    //购买大神推荐
    private void buyDashenData(Context context, String ids) {
        try {

            JSONObject object = new JSONObject();
            // A non-numeric id throws NumberFormatException here and is caught, so no purchase
            // request is sent.
            object.put("id", Integer.valueOf(ids));
            object.put("basicInfo", AppTools.getbasicInfo(context));
            new DashenFinishFragement.BuyDashenDataTask("/Api/BuyDsRecommend", object.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class BuyDashenDataTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;
        private Context context;

        private BuyDashenDataTask(String opt, String info, Context context) {
            opts = opt;
            infos = info;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // getResources needs the fragment to be attached when the task starts.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                value = null;
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            // value is a shared field. On failure it is null.
            return value;
        }

        @Override
        protected void onPostExecute(Object s) {
            super.onPostExecute(s);
            try {
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    // Only code 0 updates the row, using the id stored by the click that started
                    // the purchase.
                    dashenAdapter.refreshItem(buyiId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(final DashenListDataBean message) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       // An event with an empty list leaves both lists and the adapter unchanged.
       if(message.getData().size()!=0){
           listing.clear();
           listfinish.clear();
           for (int i=0;i<message.getData().size();i++){
               Log.e("解析已结束的数据","解析已结束的数据"+message.getData().get(i).getStopDate());
               String stopTime=message.getData().get(i).getStopDate(); // 截止时间
               String currentTime = format.format(new Date()); // 当前时间

               // Both strings use yyyy-MM-dd HH:mm:ss, zero-padded from year down to second, so
               // comparing them as text orders them in time. A stop time equal to now counts as
               // not ended. stopDate must follow that same pattern for this to hold.
               int status = currentTime.compareTo(stopTime);
               if (status > 0) { // 判断 当前时间有没有 大于 截止时间
                   // 为true 则已结束
                   message.getData().get(i).setIsBuy("2");
                   // The lists are cleared for each non-empty event, so they hold only its items.
                   listfinish.add(message.getData().get(i));
               } else { // 为false 则今天或之后时间为未结束
                   listing.add(message.getData().get(i));
               }
           }
           // The same listfinish instance is passed on every event.
           dashenAdapter.setItem(listfinish);

       }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView. Unregistering in onDestroy rather than
        // onDestroyView keeps events arriving while the cached view is detached.
        EventBus.getDefault().unregister(this);
    }

}
