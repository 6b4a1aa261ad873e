/*
 * Shows a paged list of match odds with pull-to-refresh and opens a betting dialog for the odds
 * held in Config.betList. onCreateView inflates the layout once and runs init and setLister. The
 * refresh listener and the list's load-more listener both call getDota2BetInfo, which posts a JSON
 * request through GetDota2BetInfoTask; its onPostExecute either replaces the adapter's items or
 * appends a page. pageIndex is shared between the load-more listener and the task, which rolls the
 * counter back when a page fails. Several fields are static so other code can reach the adapter,
 * the notice text and the money field, and onDestroy clears them only while they still belong to
 * this instance.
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
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;

import org.json.JSONObject;

public class BetDota2Fragement extends Fragment {
    private View view;
    /**
     * Created in onCreateView and reachable from other classes through the static field; onDestroy
     * sets it to null when this instance is the registered one.
     */
    public static BetAdapter betAdapter  ;
    public static BetDota2Fragement betDota2Fragement;
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bet_layout)
    RelativeLayout bet_layout;
    @BindView(R.id.text_odd_name)
    TextView text_odd_name;
    /**
     * Static so the static setTzText can update the notice from outside; null until a view has
     * been inflated, which setTzText checks for.
     */
    private static TextView text_tz;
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
    private String value;
    /**
     * The last page requested, 1-based. Load-more raises it before the request, and a failed page
     * lowers it again.
     */
    private int pageIndex=1;
    private Dialog betDialog;
    /**
     * Static and reassigned each time a bet dialog is built, so it points at the money field of
     * the latest dialog only.
     */
    private static  EditText edt_money;
    LoadingDailog dialog;
    /**
     * The static field holds the most recently constructed instance until that instance is
     * destroyed.
     */
    public BetDota2Fragement(){
        betDota2Fragement=this;
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is sent by show_bet_dialog after it requests focus on the money field.
            // Toggling the soft keyboard from the queue lets it run after the dialog has been
            // shown.
            if (msg.what==1){
                Log.e("BOND","onRefresh");
                //打开键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns the same tree without
        // rebinding or reloading; onDestroyView detaches it so it can be added to a new container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_bet, container, false);
            ButterKnife.bind(this, view);
            betAdapter = new  BetAdapter(getContext());
            text_tz=view.findViewById(R.id.text_tz);
            init();
            setLister();
        }
        return view;
    }
    private void init(){
        initAdapter();
        // A forecastSwitch of 0 hides the info block, and any other value shows it.
        if (Config.forecastSwitch==0){
            info_layout.setVisibility(View.GONE);
        }else{
            info_layout.setVisibility(View.VISIBLE);
        }
        setTzText(Config.tz_info);
        // INVISIBLE keeps the layout's space, unlike the GONE used for the info block.
        bet_layout.setVisibility(View.INVISIBLE);
        // The first page is requested with load=true, so its rows replace the adapter's contents.
        getDota2BetInfo(Config.dota2Id,1,10,true);
        // SmartRefreshLayout only does pull-to-refresh. Paging is handled by lr1, which has pull
        // refresh off and load-more on.
        refreshLayout.setEnableLoadMore(false);
    }
    public static void setTzText(String tz_info){
        if (text_tz != null) {
            text_tz.setText(tz_info);
        }
    }
    private void initAdapter(){
        lr1.setLayoutManager(new LinearLayoutManager(getContext()));
        lr1.setAdapter(new LRecyclerViewAdapter(betAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(true);
        lr1.setHasFixedSize(true);
        lr1.setNestedScrollingEnabled(true);

    }
    private void setLister(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts paging: the counter goes back to 1 and load=true replaces the
                // list. finishRefresh runs right away, before the request returns.
                pageIndex=1;
                getDota2BetInfo(Config.dota2Id,pageIndex,10,true);
                refreshlayout.finishRefresh();
            }
        });
        lr1.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, if page 2 fails, onPostExecute moves pageIndex back to 1, so the
                // next scroll asks for page 2 again. The toast appears when the request is queued,
                // not when it succeeds.
                pageIndex++;
                Log.e("页数i","页数i"+pageIndex);
                getDota2BetInfo(Config.dota2Id, pageIndex, 10, false);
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
                // Logged-in users open the bet list, and everyone else is sent to the login
                // screen.
                if (AppTools.isLogin()){
                    Intent intent = new Intent();
                    intent.setClass(getContext(), BetListActvivity.class);
                    getContext().startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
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
    //初始化提交数据
    public void getDota2BetInfo(String id,int pageNum,int pageSize,boolean load){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("id",id);
            jsonObject.put("pageNum",pageNum);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(getContext()));
            new BetDota2Fragement.GetDota2BetInfoTask("/Api/GetMatchOdds",jsonObject.toString(),load).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //异步获取赛事赔率数据
    private class GetDota2BetInfoTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;
        /**
         * opts is the API path and infos is the JSON body string.
         */
        private GetDota2BetInfoTask(String opts, String infos,boolean load) {
            this.opts = opts;
            this.infos = infos;
            this.load = load;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String  doInBackground(Object[] objects) {
            String value = null;
            try {
                PostUtils postUtils = new PostUtils();
                // The response goes into a local value, and onPostExecute reads its argument.
                value = postUtils.gettask(getContext(),opts, infos);
                Log.e("获取赛程数据111","获取赛程数据111"+value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            String value = (String) o;

            try {
                Log.e("消失弹框","消失弹框");
                Log.e("消失弹框1","消失弹框1");
                JSONObject js = new JSONObject(value);
                // A code of 0 means success, and the whole response is then mapped to BetInfoBean
                // with Gson.
                if ((js.getInt("code")==0)){
                    Gson gson = new Gson();
                    BetInfoBean betInfo = gson.fromJson(value, BetInfoBean.class);
                    if (load){
                        betAdapter.setItem(betInfo.getData());
                        Log.e("刷新数据","刷新数据");
                    }else{
                        // This passes the outer page counter pageIndex, not the task's own state. 10
                        // matches the page size used in every request.
                        betAdapter.setMoreItem(pageIndex, betInfo.getData());
                        // Ends lr1's load-more state for the page that just arrived.
                        lr1.refreshComplete(10);
                        Log.e("加载更多数据","加载更多数据"+betInfo.getData().size());
                    }
                }else{
                    new JSONObject(value).getInt("code");
                    // A non-zero code undoes a load-more increment and ends the loading state, so
                    // the same page can be requested again.
                    if (!load){
                        pageIndex--;
                        lr1.refreshComplete(10);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!load){
                    pageIndex--;
                    lr1.refreshComplete(10);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached view from its old parent, so onCreateView can return it into another
        // container.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the static references. Clearing them only
        // when they still point at this instance keeps the newer fragment's adapter.
        if (betDota2Fragement == this) {
            betDota2Fragement = null;
            betAdapter = null;
        }
        // Reference comparison checks that the static field still holds this fragment's own notice
        // view before it is cleared.
        if (view != null && text_tz != null && view.findViewById(R.id.text_tz) == text_tz) {
            text_tz = null;
        }
        if (betDialog != null && edt_money != null && betDialog.findViewById(R.id.edt_money) == edt_money) {
            edt_money = null;
        }
    }

    /**
     * Builds a new dialog on each call with a three-column grid of BetItemAdapter items. It reads
     * Config.betList entries 1 to 4: 2 is the title, 3 and 1 form "name @ odds", and 4 is the
     * team. The list must therefore have at least five entries.
     */
    public void show_bet_dialog(Context context){
        betDialog = new Dialog(context, R.style.myDialog);
        betDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog,null);
        BetItemAdapter betItemAdapter = new BetItemAdapter(context);
        LRecyclerView lr1=dialogView.findViewById(R.id.lr1);
        edt_money=dialogView.findViewById(R.id.edt_money);
        TextView text_win_money=dialogView.findViewById(R.id.text_win_money);
        TextView bet_title=dialogView.findViewById(R.id.bet_title);
        TextView text_odd_name=dialogView.findViewById(R.id.text_odd_name);
        TextView team=dialogView.findViewById(R.id.team);
        LinearLayout layout_close=dialogView.findViewById(R.id.layout_close);
        LinearLayout layout_bet=dialogView.findViewById(R.id.layout_bet);
        lr1.setLayoutManager(new GridLayoutManager(context,3));
        lr1.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr1.setNestedScrollingEnabled(false);
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        betDialog.setContentView(dialogView);
        // Touches outside the dialog do not close it; only layout_close does.
        betDialog.setCanceledOnTouchOutside(false);
        betDialog.show();
        bet_title.setText(Config.betList.get(2));
        text_odd_name.setText(Config.betList.get(3)+" @ "+Config.betList.get(1));
        team.setText(Config.betList.get(4));
        edt_money.setFocusable(true);
        edt_money.setFocusableInTouchMode(true);
        edt_money.requestFocus();
        // Queues the keyboard toggle after focus is requested; see the handler.
        handler.sendEmptyMessage(1);
        //关闭弹框
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betDialog.dismiss();
            }
        });
        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String num=charSequence.toString();
                Log.e("获取监听的金额","获取监听的金额"+num);
                // Empty input counts as 0, so the winnings line shows 0.0 instead of failing to
                // parse.
                if (Tools.isEmpty(num)){
                    num="0";
                }
                // setText runs this listener again with the capped value, which updates the
                // winnings line.
                if (Double.valueOf(num)>Config.betMaxMoney){
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(getContext(), "预测T钻不得大于"+Config.betMaxMoney, Toast.LENGTH_LONG).show();
                    return;
                }
                // Winnings are odds times stake in float: odds "1.5" with input "20" shows 30.0.
                text_win_money.setText(String.valueOf(Float.valueOf(Config.betList.get(1)) * Float.valueOf(num)));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
