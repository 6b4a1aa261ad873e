/*
 * Shows a shop screen with three selectable tab headers above a fragment area, a three-column gift
 * grid, and a header value taken from Config.coin. onCreate binds the views with ButterKnife and
 * creates the GiftAdapter. It then calls init(), which selects tab 0 and lets initView() set up
 * the grid and start the goods request, and setLister(), which wires the back and exchange-record
 * taps. A header tap goes through onViewClicked to showTabCheck, which swaps the fragment shown in
 * R.id.frame and restyles the headers. The goods request is an AsyncTask that posts to
 * /Api/GetShopGoods behind a blocking loading dialog and fills the adapter when the response code
 * is 0.
 */
package com.obrozo.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.GiftAdapter;
import com.obrozo.bean.GiftBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.fragement.FindInfoFragement;
import com.obrozo.fragement.SelectInfoFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商城页
 */
public class ShopActivity extends FragmentActivity {

    @BindView(R.id.layout_jmlp)
    RelativeLayout layout_jmlp;
    @BindView(R.id.layout_dota2)
    RelativeLayout layout_dota2;
    @BindView(R.id.layout_csgo)
    RelativeLayout layout_csgo;
    @BindView(R.id.text_jmlp)
    TextView text_jmlp;
    @BindView(R.id.text_dota2)
    TextView text_dota2;
    @BindView(R.id.text_csgo)
    TextView text_csgo;
    @BindView(R.id.icon_jmlp_left)
    ImageView icon_jmlp_left;
    @BindView(R.id.icon_dota2_left)
    ImageView icon_dota2_left;
    @BindView(R.id.icon_cs_left)
    ImageView icon_cs_left;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.btn_back_layout)
    RelativeLayout btn_back_layout;
    @BindView(R.id.layout_list)
    LinearLayout layout_list;

    private List<Fragment> fragments;
    /**
     * Both are replaced on each onTabFragmentSelected call, so after a call they hold the manager
     * and the transaction that was committed most recently.
     */
    FragmentManager fm;
    FragmentTransaction transaction;
    /**
     * Each fragment is created the first time its tab is chosen and is kept afterwards, so later
     * selections only show or hide it instead of adding it again.
     */
    private SelectInfoFragement selectInfoFragement;
    private SelectMatchFragement selectMatchFragement;
    private FindInfoFragement findInfoFragement;

    private GiftAdapter giftAdapter;
    /**
     * Created and shown in onPreExecute of each request and dismissed in onPostExecute; a second
     * request started before the first finishes replaces this reference.
     */
    LoadingDailog dialog;
    /**
     * Raw response text written by doInBackground and read by onPostExecute; it is set to null
     * when the request threw.
     */
    private String value;
    /**
     * Assigned in the constructor, so it holds the most recently created instance, not necessarily
     * the visible one. Cleared when that instance is destroyed.
     */
    public static ShopActivity shopActivity;
    /**
     * Static so that setText_tz() can refresh the coin value from outside this activity; it holds
     * this screen's TextView from initView() until onDestroy() clears it.
     */
    private static TextView text_tz;

    public ShopActivity() {
        shopActivity = this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        // Binding must come after setContentView and before init(), because showTabCheck and
        // initView use the bound header views and lr1 right away.
        ButterKnife.bind(this);
        // The adapter must exist before init(), since initView() wraps it in an
        // LRecyclerViewAdapter and the request started there fills it.
        giftAdapter = new GiftAdapter(this);
        init();
        setLister();
    }

    /**
     * 参数初始化
     */
    private void init() {
        fragments = new ArrayList<>();

        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectInfoFragement());

        //默认显示第一个标签
        showTabCheck(0);
        initView();
    }

    /**
     * 控件赋值
     */
    private void initView() {
        text_tz = findViewById(R.id.text_tz);
        setText_tz();
        // Three columns, with pull-refresh, load-more and nested scrolling all turned off, so the
        // grid is filled only by the single initGiftInfo(true) call below.
        lr1.setLayoutManager(new GridLayoutManager(this, 3));
        lr1.setAdapter(new LRecyclerViewAdapter(giftAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        initGiftInfo(true);
    }

    /**
     * Does nothing while no shop screen holds text_tz (before initView() or after onDestroy()).
     */
    public static void setText_tz() {
        if (text_tz != null) {
            text_tz.setText(String.valueOf(Config.coin));
        }
    }

    @Override
    protected void onDestroy() {
        // Each static is cleared only when it still belongs to this instance, so destroying an
        // older shop screen does not detach the view or reference of a newer one.
        if (text_tz != null && text_tz.getContext() == this) {
            text_tz = null;
        }
        if (shopActivity == this) {
            shopActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 设置监听
     */
    private void setLister() {
        //点击后退
        btn_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //兑换记录
        layout_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the user is not logged in, the exchange-record tap opens LoginActivity;
                // otherwise it opens GiftExchangeListActivity.
                if(!AppTools.isLogin()){
                    Intent intent = new Intent();
                    intent.setClass(ShopActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(ShopActivity.this, GiftExchangeListActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps each header layout to tab index 0, 1 or 2. ShopActivity_ViewBinding registers these
     * clicks, wrapping each one in a debouncing listener.
     */
    @OnClick({R.id.layout_jmlp, R.id.layout_dota2, R.id.layout_csgo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_jmlp:
                showTabCheck(0);
                break;
            case R.id.layout_dota2:
                showTabCheck(1);
                break;
            case R.id.layout_csgo:
                showTabCheck(2);
                break;
        }
    }

    /**
     * 展示选中的标签
     *
     * @param index 标签序号
     */
    private void showTabCheck(int index) {
        // The fragment swap runs first. The selected header then gets the R.color.click
        // background, adapter_info_bg text and a VISIBLE left icon, while the other two get
        // bg_color, unselect_match_text and GONE icons. An index outside 0 to 2 leaves the styling
        // unchanged.
        onTabFragmentSelected(index);
        switch (index) {
            case 0:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.click));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.bg_color));
                text_jmlp.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                text_dota2.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_csgo.setTextColor(getResources().getColor(R.color.unselect_match_text));

                icon_jmlp_left.setVisibility(View.VISIBLE);
                icon_dota2_left.setVisibility(View.GONE);
                icon_cs_left.setVisibility(View.GONE);
                break;
            case 1:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.click));
                text_jmlp.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_dota2.setTextColor(getResources().getColor(R.color.adapter_info_bg));
                text_csgo.setTextColor(getResources().getColor(R.color.unselect_match_text));

                icon_jmlp_left.setVisibility(View.GONE);
                icon_dota2_left.setVisibility(View.VISIBLE);
                icon_cs_left.setVisibility(View.GONE);
                break;
            case 2:
                layout_jmlp.setBackgroundColor(getResources().getColor(R.color.bg_color));
                layout_csgo.setBackgroundColor(getResources().getColor(R.color.click));
                layout_dota2.setBackgroundColor(getResources().getColor(R.color.bg_color));
                text_jmlp.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_dota2.setTextColor(getResources().getColor(R.color.unselect_match_text));
                text_csgo.setTextColor(getResources().getColor(R.color.adapter_info_bg));

                icon_jmlp_left.setVisibility(View.GONE);
                icon_dota2_left.setVisibility(View.GONE);
                icon_cs_left.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens a fresh transaction, hides every fragment created so far, then either adds the target
     * to R.id.frame on first use or shows it. Position 2 shows the same SelectInfoFragement
     * instance as position 0, and a position outside 0 to 3 commits a transaction with no
     * operations. commitAllowingStateLoss lets a call made after the state is saved go through
     * without throwing.
     */
    public void onTabFragmentSelected(int position) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        switch (position) {
            case 0:
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.frame, selectInfoFragement);
                } else {
                    transaction.show(selectInfoFragement);
                }
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:
                hideFragment(transaction);
                if (selectMatchFragement == null) {
                    selectMatchFragement = new SelectMatchFragement();
                    transaction.add(R.id.frame, selectMatchFragement);
                } else {
                    transaction.show(selectMatchFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement = new SelectInfoFragement();
                    transaction.add(R.id.frame, selectInfoFragement);
                } else {
                    transaction.show(selectInfoFragement);
                }
                break;
            case 3:
                hideFragment(transaction);
                if (findInfoFragement == null) {
                    findInfoFragement = new FindInfoFragement();
                    transaction.add(R.id.frame, findInfoFragement);
                } else {
                    transaction.show(findInfoFragement);
                }
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction 当前事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Fragments that have not been created yet are skipped, so on the very first selection
        // nothing is hidden.
        if (selectInfoFragement != null) {
            transaction.hide(selectInfoFragement);
        }
        if (selectMatchFragement != null) {
            transaction.hide(selectMatchFragement);
        }
        if (findInfoFragement != null) {
            transaction.hide(findInfoFragement);
        }
    }

    /**
     * 获取数据
     */
    public void initGiftInfo(boolean load) {
        // Builds a JSON body holding only basicInfo and starts one task for /Api/GetShopGoods. If
        // building the JSON throws, the stack trace is printed and no request starts.
        try {
            JSONObject opt1 = new JSONObject();
            opt1.put("basicInfo", AppTools.getbasicInfo(ShopActivity.this));
            new initGiftInfo("/Api/GetShopGoods", opt1.toString(), load).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取数据
     */
    private class initGiftInfo extends AsyncTask {
        /**
         * opts holds the endpoint path and infos holds the JSON body string, in the order
         * initGiftInfo(boolean) passes them.
         */
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private initGiftInfo(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A dialog that cannot be cancelled by back or an outside touch blocks input until
            // onPostExecute dismisses it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(ShopActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The result goes into the activity's value field rather than a local.
                // onPostExecute reads that field instead of its argument, and both hold the same
                // string.
                value = postUtils.gettask(ShopActivity.this, opts, infos);
                Log.e("获取赛程数据", "获取赛程数据" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
                // A null value makes new JSONObject(value) throw in onPostExecute, so the catch
                // there shows the 加载失败 toast.
                value = null;
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // The dialog is dismissed before parsing so that it closes on the success path;
                // the catch dismisses it again when parsing throws.
                dialog.dismiss();
                // Only code 0 counts as success and fills the grid from GiftBean.getData(). For
                // example, {"code":1} takes the else branch, while malformed JSON or a missing
                // code key throws into the catch; both paths show the same toast.
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    //解析成功
                    GiftBean giftBean = new Gson().fromJson(value, GiftBean.class);
                    giftAdapter.setItem(giftBean.getData());

                } else {
                    int data = new JSONObject(value).getInt("code");
                    Toast.makeText(ShopActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(ShopActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
