/*
 * Shows a paged list of match odds for one game id, lets the user open a bet dialog for the
 * selection held in Config.betList, and posts the stake to the server. onCreateView inflates the
 * layout once and keeps it, then init loads page 1. Pull-to-refresh reloads page 1 and load-more
 * fetches the next page through GetLOLBetInfoTask, which replaces or appends items in the static
 * betAdapter. show_bet_dialog reads Config.betList and checks the stake before betInfo runs
 * BetInfoTask, which shows a loading dialog, reports the server message and clears the selection
 * on success. Static fields let static methods such as setTzText and addItemMoney reach the latest
 * instance's views, and onDestroy clears them only if they still belong to this instance.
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

public class BetLOLFragement extends Fragment {

    private View view;
    /**
     * Static so other classes can reach it; a new adapter is created each time this instance first
     * inflates its view.
     */
    public static BetAdapter betAdapter;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    private Dialog betDialog;
    /**
     * Static so setTzText works without an instance; it points at the text_tz view of the most
     * recently inflated fragment.
     */
    private static TextView text_tz;
    /**
     * Number of the last requested page: starts at 1, is reset by refresh, is raised before
     * load-more and is lowered again when a load-more response fails or cannot be parsed.
     */
    private int pageIndex=1;
    private String value;
    /**
     * Stake field of the current bet dialog, static so addItemMoney can add to it; replaced each
     * time show_bet_dialog runs.
     */
    private static EditText edt_money;
    /**
     * Set in the constructor, so it refers to the latest constructed instance; onDestroy clears it
     * only while it still refers to this one.
     */
    public static BetLOLFragement betLOLFragement;
    /**
     * Loading dialog created by BetInfoTask; it is a shared field, so GetLOLBetInfoTask's error
     * path dismisses whichever dialog is current.
     */
    LoadingDailog dialog;

    /**
     * Runs on the main thread; message 1 is posted by show_bet_dialog after the stake field takes
     * focus, so the keyboard toggle comes after the dialog is shown.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Log.e("BOND", "onRefresh");
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it shows the keyboard only when it
                // was hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };

    public BetLOLFragement() {
        betLOLFragement = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept across onCreateView calls, so binding, adapter creation and the first
        // load happen once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_bet, container, false);
            ButterKnife.bind(this, view);
            betAdapter = new BetAdapter(getContext());
            text_tz = view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }

    private void init() {
        initAdapter();
        // A Config.forecastSwitch of 0 hides the info block; any other value shows it.
        if (Config.forecastSwitch==0){
            info_layout.setVisibility(View.GONE);
        }else{
            info_layout.setVisibility(View.VISIBLE);
        }
        setTzText(Config.tz_info);
        // The bet bar starts INVISIBLE (it keeps its space); BetInfoTask sets it GONE after a
        // successful bet.
        bet_layout.setVisibility(View.INVISIBLE);
        // Requests the first page of 10 with isfirst true, so the response replaces the adapter
        // items.
        getLOLBetInfo(Config.lolId, 1, 10, true);
        // Paging comes from lr1's own load-more listener, so SmartRefreshLayout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Needs onCreateView to have run first; before that, and possibly after onDestroy, text_tz is
     * null.
     */
    public static void setTzText(String value) {
        text_tz.setText(value);
    }

    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(betAdapter));
        lr1.setPullRefreshEnabled(false);//设置下拉刷新
        lr1.setLoadMoreEnabled(true); //设置上拉加载更多
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);
    }

    private void setLister() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over at page 1 and replaces the items; finishRefresh is called at
                // once, before the response arrives.
                pageIndex=1;
                getLOLBetInfo(Config.lolId, pageIndex, 10, true);
                refreshlayout.finishRefresh();
            }
        });
        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, and lowered again by GetLOLBetInfoTask on a non-zero
                // code or parse error, so the next load-more retries the same page. Example: after
                // page 2, load-more asks for 3, an error brings pageIndex back to 2.
                pageIndex++;

                getLOLBetInfo(Config.lolId, pageIndex, 10, false);
                // The toast appears when the request starts, not when it completes.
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
                // A user who is not logged in is sent to the login screen; otherwise the bet list
                // screen opens.
                if(!AppTools.isLogin()){
                    Intent intent=new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }else{
                    Intent intent=new Intent();
                    intent.setClass(getContext(), BetListActvivity.class);
                    getContext().startActivity(intent);
                }

            }
        });
        layout_dashen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"暂未开放",Toast.LENGTH_LONG).show();
            }
        });
        layout_kucun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"暂未开放",Toast.LENGTH_LONG).show();
            }
        });

    }


    ///////////////-----------------------------------------------获取竞猜s数据----------------------------------------/////////////////
    public void getLOLBetInfo(String id, int pageNum, int pageSize,boolean isfirst) {
        // Builds the body from id, pageNum, pageSize and basicInfo and starts the task; if
        // building the JSON throws, the error is only printed and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new GetLOLBetInfoTask("/Api/GetMatchOdds", jsonObject.toString(), isfirst).execute();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * doInBackground returns the response string or null, and onPostExecute parses it on the main
     * thread; load true replaces the items, false appends a page.
     */
    private class GetLOLBetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private GetLOLBetInfoTask(String opts, String infos, boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load=load;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] params) {
            String value = null;
            try {
                PostUtils post = new PostUtils();
                // The result stays local to this task, and onPostExecute reads it from o.
                value = post.gettask(getContext(), opts, infos);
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
                // A null or non-JSON response throws here and ends in the catch block.
                int code = new JSONObject(value).getInt("code");
                if (code == 0) {
                    BetInfoBean betInfoBean = new Gson().fromJson(value, BetInfoBean.class);
                    if(load){
                        betAdapter.setItem(betInfoBean.getData());
                    }else{
                        // Appends using the current pageIndex, then tells the list that 10 items
                        // arrived so its load-more footer stops.
                        betAdapter.setMoreItem(pageIndex,betInfoBean.getData());
                        lr1.refreshComplete(10);
                    }

                } else {
                    // Only reads the code again; the result is discarded.
                    new JSONObject(value).getInt("code");
                    // Only a load-more rolls back pageIndex; a failed first load or refresh leaves
                    // the current list as it is.
                    if (!load) {
                        pageIndex--;
                        lr1.refreshComplete(10);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!load) {
                    pageIndex--;
                    lr1.refreshComplete(10);
                }
                // this task shows no loading dialog, so none may exist yet
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Sends a bet on option id with money and odds as strings; BetInfoTask shows its loading
     * dialog before the request runs.
     */
    public void betInfo(int id,String money,String odds) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id",id);
            jsonObject.put("money",money);
            jsonObject.put("odds",odds);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(getContext()));
            new BetInfoTask("/Api/UserBet", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * onPreExecute creates and shows the shared loading dialog on the main thread before the
     * network call, and onPostExecute dismisses it on both its success and error paths.
     */
    private class BetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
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
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            String value = null;
            try {
                PostUtils post = new PostUtils();
                value = post.gettask(getContext(), opts, infos);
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
            try {
                dialog.dismiss();
                String value = (String) o;
                // Parsed directly by Gson, so a null response or malformed JSON ends in the catch
                // block with the retry toast.
                BetResultBean betResult = new Gson().fromJson(value, BetResultBean.class);
                // The bet dialog closes before the code is checked, so any parsed response closes
                // it, success or not.
                betDialog.dismiss();
                Toast.makeText(getContext(),betResult.getMsg(),Toast.LENGTH_LONG).show();
                // Code 0 means success: the bet bar is hidden, the rows are redrawn and the shared
                // selection is cleared, so a new bet needs a new choice.
                if(betResult.getCode()==0){
                    bet_layout.setVisibility(View.GONE);
                    betAdapter.notifyDataSetChanged();
                    Config.betList.clear();
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                // getContext is null once the fragment is detached, so the toast is skipped then.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "下注失败,请重试", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept view from its parent lets onCreateView return it again, because a
        // view that still has a parent cannot be added to another one.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Static fields are cleared only while they refer to this instance, so a newer fragment's
        // references survive this one being destroyed.
        if (betLOLFragement == this) {
            betLOLFragement = null;
            betAdapter = null;
        }
        // Checks by identity that the static text_tz came from this fragment's view before
        // clearing it.
        if (view != null && text_tz != null && view.findViewById(R.id.text_tz) == text_tz) {
            text_tz = null;
        }
        if (betDialog != null && edt_money != null && betDialog.findViewById(R.id.edt_money) == edt_money) {
            edt_money = null;
        }
    }

    /**
     * Requires Config.betList to hold at least five entries (0 bet id, 1 odds, 2 title, 3 option
     * name, 4 team), or get throws. Each call builds a new dialog and replaces betDialog and
     * edt_money.
     */
    public void show_bet_dialog(Context context) {
        betDialog = new Dialog(context, R.style.myDialog);
        betDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        BetItemAdapter betItemAdapter = new BetItemAdapter(context);
        // This local lr1 hides the bound list field; it is the quick-amount grid inside the
        // dialog.
        LRecyclerView lr1 = v.findViewById(R.id.lr1);
        edt_money = v.findViewById(R.id.edt_money);
        TextView text_win_money = v.findViewById(R.id.text_win_money);
        TextView bet_title = v.findViewById(R.id.bet_title);
        TextView text_odd_name = v.findViewById(R.id.text_odd_name);
        TextView team = v.findViewById(R.id.team);
        LinearLayout layout_close = v.findViewById(R.id.layout_close);
        LinearLayout layout_bet = v.findViewById(R.id.layout_bet);
        lr1.setLayoutManager(new GridLayoutManager(context, 3));
        lr1.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);//设置下拉刷新
        lr1.setLoadMoreEnabled(false); //设置上拉加载更多
        betDialog.setContentView(v);
        betDialog.setCanceledOnTouchOutside(false);
        betDialog.show();
        bet_title.setText(Config.betList.get(2));
        text_odd_name.setText(Config.betList.get(3) + " @ " + Config.betList.get(1));
        team.setText(Config.betList.get(4));
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        edt_money.requestFocus();
        // Posting the message makes the keyboard toggle run on a later pass of the main loop,
        // after show and requestFocus.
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
                // Checks in order: empty, below Config.betMinMoney (reset to the minimum), leading
                // zero, then submit. Example with a minimum of 10: "5" becomes "10" with a toast;
                // "010" parses as 10 and passes the minimum, then the leading zero check rejects
                // it. Non-numeric text makes Integer.valueOf throw.
                if (Tools.isEmpty(edt_money.getText().toString().trim())) {
                    Toast.makeText(getContext(), "预测T钻不可为空", Toast.LENGTH_LONG).show();
                } else {
                    if (Integer.valueOf(edt_money.getText().toString().trim()) < Config.betMinMoney) {
                        edt_money.setText(String.valueOf(Config.betMinMoney));
                        Toast.makeText(getContext(), "预测T钻不可小于" + Config.betMinMoney, Toast.LENGTH_LONG).show();
                    } else {
                        if (edt_money.getText().toString().trim().startsWith("0")) {
                            Toast.makeText(getContext(), "您输入的T钻数量不符合规范", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Sends Config.betList index 0 as the bet id and index 1 as the odds.
                        betInfo(Integer.valueOf(Config.betList.get(0)),edt_money.getText().toString().trim(),Config.betList.get(1));
                    }
                }
            }
        });
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                Log.e("获取监听的金额", "获取监听的金额"+str);
                // Empty text counts as 0, so the winnings show 0.
                if (Tools.isEmpty(s.toString())) {
                    str = "0";
                }
                // Above Config.betMaxMoney the field is reset to the maximum; that setText runs
                // this watcher again with the maximum, and that run sets the winnings.
                if (Double.valueOf(str) > Config.betMaxMoney) {
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(), "预测T钻不得大于" + Config.betMaxMoney, Toast.LENGTH_LONG).show();
                    return;
                }
                // Winnings are the odds (betList index 1) times the stake. Example: odds 2.5 and
                // stake 40 show 100.0.
                text_win_money.setText(String.valueOf(Float.valueOf(Config.betList.get(1))*Float.valueOf(str)));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Adds the quick amount at this position in Config.betItem to the current stake; a bet dialog
     * must have been shown so edt_money is set. Example: field "20" plus an item of "50" gives 70.
     * The setText also runs the dialog's maximum check.
     */
    public static void addItemMoney(int position) {
        int money;
        if (Tools.isEmpty(edt_money.getText().toString().trim())) {
            money = 0;
        } else {
            money = Integer.valueOf(edt_money.getText().toString().trim());
        }
        money += Integer.valueOf(Config.betItem.get(position));//将原基础金额与当前点击的金额进行相加
        edt_money.setText(String.valueOf(money));//赋值给EDITTEXT

    }
    ///////////////-----------------------------------------------获取竞猜e数据----------------------------------------/////////////////


}
