/*
 * Shows a detail page whose header comes from intent extras, then fills a recommendation list and
 * an HTML text block from a /Api/QueryDsRecommend request. onCreate reads the extras, init fills
 * the header and sets up the adapter, setLister wires the buttons, and QueryDsRecommend starts
 * QueryDsRecommendTask. That task's onPostExecute pushes the parsed data into the adapter that
 * init created. getbetInfo separately posts bet rows to /Api/UserBet through BetTask, which on
 * success clears Config.list and stores the returned balance in AppData. Each task shows a
 * non-cancelable loading dialog before its request and dismisses it once the result reaches the
 * main thread.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.DashenRemommondAdapter;
import com.obrozo.bean.DashenRecommendBean;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.obrozo.newbet.bean.PaySucResultBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashenBetInfoActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.icon_dashen)
    ImageView icon_dashen;
    @BindView(R.id.text_dashen_name)
    TextView text_dashen_name;
    @BindView(R.id.text_select)
    TextView text_selects;
    @BindView(R.id.text_coin)
    TextView text_coin;
    @BindView(R.id.text_dec)
    TextView text_dec;
    @BindView(R.id.text_bet_title)
    TextView text_bet_title;
    @BindView(R.id.text_date)
    TextView text_date;
    @BindView(R.id.text_tj)
    TextView text_tj;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.layout_cbet)
    RelativeLayout layout_cbet;
    @BindView(R.id.edit_money)
    EditText edit_money;
    @BindView(R.id.layout_bet)
    LinearLayout layout_bet;
    @BindView(R.id.text_recommend)
    TextView text_recommend;
    /**
     * Header values copied from the intent extras in onCreate; an absent extra stays null. id is
     * also sent in both request bodies.
     */
    private String buyNum, name, dec, title, date, coin, cc, img, id;
    private DashenRemommondAdapter dashenRemommondAdapter;
    /**
     * recommendBean, value, dialog and recommend are written by QueryDsRecommendTask; value holds
     * the raw response body that onPostExecute reads on the main thread.
     */
    private DashenRecommendBean recommendBean;
    private String value;
    private LoadingDailog dialog;
    private String recommend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashenbetinfo);
        ButterKnife.bind(this);
        // Extras are read before init, which displays them; the id extra also keys the request in
        // QueryDsRecommend.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        coin = getIntent().getStringExtra("coin");
        buyNum = getIntent().getStringExtra("buynum");
        name = getIntent().getStringExtra("name");
        dec = getIntent().getStringExtra("dec");
        title = getIntent().getStringExtra("bettitle");
        date = getIntent().getStringExtra("date");
        cc = getIntent().getStringExtra("cc");
        init();
        setLister();
        // Runs last because the task's onPostExecute calls setItem on dashenRemommondAdapter,
        // which init creates.
        QueryDsRecommend(this, id);
    }

    private void init() {
        Glide.with(this).load(img).into(icon_dashen);
        text_dashen_name.setText(name);
        text_selects.setText(buyNum);
        // The coin value follows a fixed label; a missing extra shows as the text "null" because
        // string concatenation turns null into "null".
        text_coin.setText("金币：" + coin);
        text_dec.setText(dec);
        text_bet_title.setText(title);
        text_date.setText(date);
        // The cc extra is likewise concatenated, so a missing value also shows as "null" before
        // the suffix.
        text_tj.setText(cc + "场次推荐");
        dashenRemommondAdapter = new DashenRemommondAdapter(this);
        initAdapter();
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        // The LRecyclerViewAdapter wraps the list adapter; load-more and pull-to-refresh are
        // turned off below because the list is filled once from a single response.
        lr1.setAdapter(new LRecyclerViewAdapter(dashenRemommondAdapter));
        lr1.setLoadMoreEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setNestedScrollingEnabled(false);
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Wraps the bet rows together with this page's id and basicInfo into one JSON body and posts
     * it via BetTask; a JSON error is only printed and no request is made.
     */
    public void getbetInfo(Context context, JSONArray jsonArray) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("betData", jsonArray);
            jsonObject.put("id", id);
            jsonObject.put("passType", 2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new DashenBetInfoActivity.BetTask(context, "/Api/UserBet", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for a null or non-numeric id; the catch only
     * prints it, so no task starts, no dialog appears and the list stays empty. An id of "12" is
     * sent as the number 12, not as a string.
     */
    private void QueryDsRecommend(Context context, String dsId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", Integer.valueOf(dsId));
            jsonObject.put("basicInfo", com.obrozo.config.AppTools.getbasicInfo(context));
            new QueryDsRecommendTask("/Api/QueryDsRecommend", jsonObject.toString(), context).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores its response in the activity field value and its dialog in the activity field dialog,
     * and onPostExecute reads those fields rather than its argument o.
     */
    private class QueryDsRecommendTask extends AsyncTask {
        private boolean load;
        private String opts;
        private String infos;
        private Context context;
        private String msg;

        private QueryDsRecommendTask(String opts, String infos, Context context) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable, so back presses and outside taps cannot close it while the request
            // runs; onPostExecute closes it on both its success and its catch path.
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
                // Runs on a worker thread; if the call throws, value keeps what it held before,
                // which is null on the first run.
                value = postUtils.gettask(context, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Only code 0 updates the page; any other code leaves the list and text unchanged
                // without a message. A null or non-JSON body throws here, so the catch path shows
                // the network-error toast.
                if (new JSONObject(value).getInt("code") == 0) {
                    Gson mGson = new Gson();
                    // The same body is parsed twice: once as a JSONObject for the code, then by
                    // Gson into DashenRecommendBean for the data.
                    recommendBean = mGson.fromJson(value, DashenRecommendBean.class);
                    dashenRemommondAdapter.setItem(recommendBean.getData().getDsRecommendDetail());
                    recommend = recommendBean.getData().getRecommendContent();
                    // The recommendation is HTML from the server; Html.fromHtml renders its tags
                    // as styled text.
                    text_recommend.setText(Html.fromHtml(recommend));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts a bet; unlike QueryDsRecommendTask it keeps its response and its dialog in its own
     * fields.
     */
    private class BetTask extends AsyncTask {
        private String opts;
        private String infos;
        private Context context;
        private String value;
        private Dialog dialog;

        private BetTask(Context context, String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false).create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                com.obrozo.newbet.net.PostUtils postUtils = new com.obrozo.newbet.net.PostUtils();
                value = postUtils.gettask(context, opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result passed on is null; onPostExecute reads the value field instead.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                if (new JSONObject(value).getInt("code") == 0) {
                    // On success the shared Config.list is emptied and the balance returned in the
                    // response is stored through AppData.
                    Config.list.clear();
                    Gson mGson = new Gson();
                    PaySucResultBean paySucResultBean = mGson.fromJson(value, PaySucResultBean.class);
                    Toast.makeText(CBetNewActivity.cBetActivity, R.string.text_bet_suc, Toast.LENGTH_LONG).show();
                    AppData.setBalance(paySucResultBean.getOther().getUserBanlce());
                } else {
                    // A code of -3 gets no tip dialog; any other non-zero code shows the server's
                    // msg text.
                    if (-3 != new JSONObject(value).getInt("code")) {
                        AppTools.setTipDialog(context, new JSONObject(value).getString("msg"));
                    }
                }
            } catch (Exception e) {
                // A missing or malformed body lands here and only closes the dialog, with no
                // message shown.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }

}
