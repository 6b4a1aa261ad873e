/*
 * Shows a paged list of match odds and lets the user place a bet from a dialog. getCSGOBetInfo
 * builds a JSON request and hands it to GetCSGOBetInfoTask, which posts it off the UI thread. On
 * success the task either replaces the items in the shared BetAdapter (refresh) or appends a page
 * (load more). The bet dialog reads the current selection from Config.betList: index 0 is the bet
 * id, 1 the odds, 2 the title, 3 the odd name and 4 the team. It validates the amount and passes
 * it to betInfo, whose BetInfoTask posts the bet. Static fields expose the latest instance and its
 * views to static callers such as setTzText and addItemMoney.
 */
package com.obrozo.fragement;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.activity.BetListActvivity;
import com.obrozo.activity.LoginActivity;
import com.obrozo.adapter.BetAdapter;
import com.obrozo.adapter.BetItemAdapter;
import com.obrozo.bean.BetInfoBean;
import com.obrozo.bean.BetResultBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

import java.math.BigDecimal;

public class BetCSgoFragement extends Fragment {
    /**
     * Set by the constructor to the newest instance. onDestroy clears it only while it still
     * points at the instance being destroyed.
     */
    public static BetCSgoFragement betCSgoFragement;


    /**
     * Root view cached across view re-creation. Because of this, init and setLister run once per
     * fragment instance.
     */
    private View view;

    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String value;
    /**
     * Loading dialog created by BetInfoTask.onPreExecute. It stays null until the first bet is
     * submitted.
     */
    LoadingDailog dialog;
    /**
     * Static so both tasks can reach the adapter through the class name. It is replaced on each
     * first inflate and cleared in onDestroy.
     */
    public static BetAdapter betAdapter;
    @BindView(R.id.bet_layout)
    RelativeLayout bet_layout;


    @BindView(R.id.text_odd_name)
    TextView text_odd_name;
    @BindView(R.id.layout_bet_btn)
    LinearLayout layout_bet_btn;
    @BindView(R.id.layout_bet_list)
    LinearLayout layout_bet_list;
    @BindView(R.id.info_layout)
    LinearLayout info_layout;

    @BindView(R.id.layout_dashen)
    LinearLayout layout_dashen;
    @BindView(R.id.layout_kucun)
    LinearLayout layout_kucun;

    /**
     * Static so setTzText can update it without an instance. It is only valid after onCreateView
     * has found it.
     */
    private static TextView text_tz;
    private Dialog betDialog;

    /**
     * Reassigned every time show_bet_dialog runs. addItemMoney reads it, so that method needs a
     * dialog to have been opened first.
     */
    private static EditText edt_money;

    public BetCSgoFragement() {
        betCSgoFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and the first fetch happen only on the first call. Later calls return
        // the same view, which onDestroyView detached from its old parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_bet, container, false);
            ButterKnife.bind(this, view);
            betAdapter = new BetAdapter(getContext());
            // text_tz is found manually rather than bound. It must be assigned before init,
            // because init calls setTzText.
            text_tz = view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        initAdapter();
        //forecastSwitch 为0时隐藏预测信息
        if (Config.forecastSwitch == 0) {
            info_layout.setVisibility(View.GONE);
        } else {
            info_layout.setVisibility(View.VISIBLE);
        }
        // Fails with a null reference if text_tz was not yet found, hence the order in
        // onCreateView.
        setTzText(Config.tz_info);
        bet_layout.setVisibility(View.INVISIBLE);
        // Requests page 1 with 10 items and isRefresh true, so the result replaces the adapter
        // contents.
        getCSGOBetInfo(Config.csgoId, 1, 10, true);

        // SmartRefreshLayout's own load-more is disabled. Paging goes through lr1's load-more
        // listener instead.
        refreshLayout.setEnableLoadMore(false);
    }

    public static void setTzText(String str) {
        text_tz.setText(str);
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(betAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
    }

    /**
     * Last page requested. A refresh resets it to 1 and load-more increments it before sending. A
     * failed load-more decrements it again so the same page is retried. For example, at page 2 a
     * load-more asks for 3, and an error response brings the index back to 2.
     */
    private int pageIndex = 1;

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getCSGOBetInfo(Config.csgoId, pageIndex, 10, true);
                // The refresh indicator is finished immediately, without waiting for the response.
                refreshlayout.finishRefresh();
            }
        });
        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request because GetCSGOBetInfoTask reads pageIndex when
                // it appends the result.
                pageIndex++;
                getCSGOBetInfo(Config.csgoId, pageIndex, 10, false);
                // This toast appears when the request starts, not when data arrives.
                Toast.makeText(getContext(), "加载成功", Toast.LENGTH_LONG).show();
            }
        });
        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_bet_dialog(getContext());
            }
        });
        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity instead of the bet list.
                if (!AppTools.isLogin()) {
                    Intent i = new Intent();
                    i.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(i);
                    return;
                }
                Intent i = new Intent();
                i.setClass(getContext(), BetListActvivity.class);
                getContext().startActivity(i);
            }
        });
        layout_dashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
        layout_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "暂未开放", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends id, pageNum, pageSize and basicInfo. isRefresh becomes the task's load flag: true
     * replaces the list, false appends a page. If building the JSON fails, the error is printed
     * and no request is sent.
     */
    public void getCSGOBetInfo(String typeID, int pageNum, int pageSize, boolean isRefresh) {
        try {
            JSONObject o = new JSONObject();
            o.put("id", typeID);
            o.put("pageNum", pageNum);
            o.put("pageSize", pageSize);
            o.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetCSGOBetInfoTask("/Api/GetMatchOdds", o.toString(), isRefresh).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * money is the trimmed text from the dialog and odds is Config.betList.get(1), both sent as
     * strings.
     */
    public void betInfo(int id, String money,String odds) {
        try {
            JSONObject o = new JSONObject();
            o.put("id", id);
            o.put("money", money);
            o.put("odds", odds);
            o.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new BetInfoTask("/Api/UserBet", o.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the response in a local value returned from doInBackground; onPostExecute parses
     * its own argument.
     */
    private class GetCSGOBetInfoTask extends AsyncTask {
        /**
         * opts is the endpoint path, infos the JSON request body, and load selects replace (true)
         * or append (false).
         */
        private String opts, infos, msg;
        private boolean load;

        private GetCSGOBetInfoTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils p = new PostUtils();
                // If the request throws, value stays null and onPostExecute receives null.
                value = p.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;
            try {
                // A null or non-JSON response throws here and is handled by the catch block.
                JSONObject jo = new JSONObject(value);
                // A code of 0 marks success. Any other code is treated as a failed page.
                if (jo.getInt("code") == 0) {
                    BetInfoBean reultBean = new Gson().fromJson(value, BetInfoBean.class);
                    if (load) {
                        BetCSgoFragement.betAdapter.setItem(reultBean.getData());
                    } else {
                        BetCSgoFragement.betAdapter.setMoreItem(pageIndex, reultBean.getData());
                        // refreshComplete ends lr1's load-more state, passing the page size of 10.
                        BetCSgoFragement.this.lr1.refreshComplete(10);

                    }
                } else {
                    new JSONObject(value).getInt("code");
                    // Only a load-more rolls back pageIndex. A failed refresh leaves the list
                    // untouched.
                    if (!load) {
                        pageIndex--;
                        BetCSgoFragement.this.lr1.refreshComplete(10);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!load) {
                    pageIndex--;
                    BetCSgoFragement.this.lr1.refreshComplete(10);
                }
                // the loading dialog only exists once a bet has been placed
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

    }

    /**
     * Shows a non-cancelable loading dialog during the bet request. When the response arrives it
     * closes that dialog and the bet dialog and shows the server message. On code 0 it hides
     * bet_layout, redraws the list and clears Config.betList.
     */
    private class BetInfoTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private BetInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Stored in the fragment field so onPostExecute, and the error path of
            // GetCSGOBetInfoTask, can dismiss it.
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils p = new PostUtils();
                value = p.gettask(getContext(), opts, infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;
            try {
                // Dismissed before parsing so the loading dialog closes even when the response is
                // unusable.
                dialog.dismiss();
                // Gson returns null for a null response. The later getMsg call then throws, and
                // control moves to the catch block, after the bet dialog has already been closed.
                BetResultBean reultBean = new Gson().fromJson(value, BetResultBean.class);
                betDialog.dismiss();
                Toast.makeText(getContext(), reultBean.getMsg(), Toast.LENGTH_LONG).show();
                if (reultBean.getCode() == 0) {
                    bet_layout.setVisibility(View.GONE);
                    BetCSgoFragement.betAdapter.notifyDataSetChanged();
                    // Clearing the selection means show_bet_dialog needs Config.betList refilled
                    // before it can open again.
                    Config.betList.clear();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                // The fragment may be detached by the time the response arrives, leaving no
                // context for a toast.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "下注失败,请重试", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the cached view from its parent lets onCreateView return it to a new
        // container.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Statics are cleared only if they still belong to this instance; a newer fragment may
        // already have replaced them.
        if (betCSgoFragement == this) {
            betCSgoFragement = null;
            betAdapter = null;
        }
        if (view != null && text_tz != null && view.findViewById(R.id.text_tz) == text_tz) {
            text_tz = null;
        }
        // edt_money is cleared only when it is the field of this fragment's own dialog.
        if (betDialog != null && edt_money != null && betDialog.findViewById(R.id.edt_money) == edt_money) {
            edt_money = null;
        }
    }

    /**
     * Builds a new dialog on each call, replacing betDialog and edt_money. Config.betList must
     * hold at least five entries, or the get calls below throw.
     */
    public void show_bet_dialog(Context mContext) {
        betDialog = new Dialog(mContext, R.style.myDialog);
        betDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null);
        BetItemAdapter betItemAdapter = new BetItemAdapter(mContext);
        LRecyclerView recyclerView = mView.findViewById(R.id.lr1);
        edt_money = mView.findViewById(R.id.edt_money);
        TextView text_win_money = mView.findViewById(R.id.text_win_money);
        TextView bet_title = mView.findViewById(R.id.bet_title);
        TextView text_odd_name = mView.findViewById(R.id.text_odd_name);
        TextView team = mView.findViewById(R.id.team);
        LinearLayout layout_close = mView.findViewById(R.id.layout_close);
        LinearLayout layout_bet = mView.findViewById(R.id.layout_bet);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        betDialog.setContentView(mView);
        betDialog.setCanceledOnTouchOutside(false);
        betDialog.show();

        // This fills the dialog's own local text_odd_name, not the bound field of the same name.
        bet_title.setText(Config.betList.get(2));
        text_odd_name.setText(Config.betList.get(3) + " @ " + Config.betList.get(1));
        team.setText(Config.betList.get(4));
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        edt_money.requestFocus();
        // Posting message 1 defers the keyboard toggle until after the dialog is shown and the
        // field has focus.
        handler.sendEmptyMessage(1);

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betDialog.dismiss();
            }
        });
        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty, below the minimum, leading zero, then submit. With
                // betMinMoney 10, "5" and "05" are both reset to "10" by the minimum check. "010"
                // passes the minimum and is then rejected for its leading zero.
                if (Tools.isEmpty(edt_money.getText().toString().trim())) {
                    Toast.makeText(getContext(), "预测T钻不可为空", Toast.LENGTH_LONG).show();
                } else if (Integer.valueOf(edt_money.getText().toString().trim()) < Config.betMinMoney) {
                    edt_money.setText(String.valueOf(Config.betMinMoney));
                    Toast.makeText(getContext(), "预测T钻不可小于" + Config.betMinMoney, Toast.LENGTH_LONG).show();
                } else if (edt_money.getText().toString().trim().startsWith("0")) {
                    Toast.makeText(getContext(), "您输入的T钻数量不符合规范", Toast.LENGTH_LONG).show();
                }else {
                    // Betting uses betList index 0 as the numeric id and index 1 as the odds.
                    betInfo(Integer.valueOf(Config.betList.get(0)),edt_money.getText().toString().trim(),Config.betList.get(1));
                }
            }
        });

        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String money = s.toString();
                Log.e("获取监听的金额", "获取监听的金额" + money);
                // An empty field counts as 0, so the preview shows zero winnings.
                if (Tools.isEmpty(money)) {
                    money = "0";
                }
                // BigDecimal lets amounts beyond int range still be compared. Replacing the text
                // fires this listener again with the maximum, which then passes and updates the
                // preview. For example, with a maximum of 1000, typing 1500 becomes 1000 and the
                // preview shows odds × 1000.
                if (new BigDecimal(money).compareTo(BigDecimal.valueOf(Config.betMaxMoney)) > 0) {
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(), "预测T钻不得大于" + Config.betMaxMoney, Toast.LENGTH_LONG).show();
                    return;
                }
                // Preview equals odds × amount as a float. Odds "1.5" with amount "20" shows
                // "30.0".
                text_win_money.setText(String.valueOf(Float.valueOf(Config.betList.get(1)) * Float.valueOf(money)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Uses the looper of the thread that constructs the fragment. Only message 1, sent by
     * show_bet_dialog, is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e("BOND", "onRefresh");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }

        }
    };

    /**
     * Adds Config.betItem's value at index to the current amount, treating an empty field as 0.
     * With "20" entered and an item value of "50", the field becomes "70". The new text passes
     * through the dialog's watcher, which caps it at betMaxMoney and updates the preview.
     */
    public static void addItemMoney(int index) {
        int haveMoney = 0;
        if (!Tools.isEmpty(edt_money.getText().toString().trim())) {
            haveMoney = Integer.valueOf(edt_money.getText().toString().trim());
        }
        edt_money.setText(String.valueOf(haveMoney + Integer.valueOf(Config.betItem.get(index))));
    }

}
