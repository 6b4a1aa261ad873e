/*
 * Builds and places combination bets from the selections held in the static Config.list. On create
 * it lists the selections, asks CombineAndArrangement.combine for the k-selection combinations for
 * k from 2 to 12, and stores each combination's odds product in cList. initPassInfo then groups
 * cList into one row per combination size (passList), shown in a bottom popup through
 * cBetBottomAdapter. The keypad, backspace and max callbacks from that adapter edit a row's
 * per-combination stake and recompute its return, and setMoney refreshes the totals shown on the
 * activity. The bet button posts one entry per combination for each staked row to "/Api/UserBet"
 * in a background task and shows a dialog chosen by the reply code. Odds pushed in through setUi
 * mark the changed selections and turn the bet button into an accept step that rebuilds cList,
 * passList and the totals; the popup and the current instance live in static fields that onDestroy
 * clears.
 */
package com.obrozo.newbet.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.CBetAdapter;
import com.obrozo.newbet.adapter.CBetBottomAdapter;
import com.obrozo.newbet.adapter.UserBetPassAdapter;
import com.obrozo.newbet.bean.BetResultBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.ChuanBean;
import com.obrozo.newbet.bean.PassBean;
import com.obrozo.newbet.bean.PaySucResultBean;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.CombineAndArrangement;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.KeybroadLister;
import com.obrozo.newbet.interfaces.OnBetkeyboardLister;
import com.obrozo.newbet.interfaces.OndeleteMatchLister;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.TopSmoothScroller;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新玩法串关
 */
public class CBetActivity extends Activity {

    /**
     * Adapter for the top list of selections. It is built once in onCreate with the delete
     * callback, and every initAdapter call refills it from the live Config.list.
     */
    private CBetAdapter cBetAdapter;
    /**
     * Shared by initBottomAdapter and initDialogAdapter, each of which replaces it. setScollView
     * scrolls whichever manager initPassPopupWindow created last.
     */
    private LinearLayoutManager mManager;
    /**
     * Holds one ChuanBean for each combination that InitChuan could parse. Each bean carries its
     * size's label and the product of its odds, rounded to 2 places; initPassInfo groups these
     * beans into passList.
     */
    private List<ChuanBean> cList;
    @BindView(R.id.lr1)LRecyclerView lr1;
    @BindView(R.id.layout_cbet)RelativeLayout layout_cbet;
    @BindView(R.id.layout_close)LinearLayout layout_close;
    @BindView(R.id.layout_back)LinearLayout layout_back;
    @BindView(R.id.layout_bet)LinearLayout layout_bet;
    @BindView(R.id.layout_delete_all)LinearLayout layout_delete_all;
    @BindView(R.id.text_status) TextView text_status;
    @BindView(R.id.text_bet_btn) TextView text_bet_btn;
    @BindView(R.id.max_return) TextView maxReturn;
    /**
     * Recycler inside the popup. It is only assigned in initPassPopupWindow, so initBottomAdapter
     * depends on that method having run first.
     */
    private LRecyclerView lr2;
    /**
     * Created once in onCreate, so every rebuilt popup reattaches this same adapter and the
     * passList data it was last given.
     */
    private CBetBottomAdapter cBetBottomAdapter;
    /**
     * Event id of the first selection. betPassInfo sets it, and it is sent both inside each bet
     * entry and at the top level of the request.
     */
    private String id;
    /**
     * One PassBean per combination size, ordered from size 2 upward. Each holds a name, the
     * combination count as passNum, the odds of each combination, a per-combination stake, a win
     * money and a selected flag of "1" or "0". The keypad callbacks edit these rows in place.
     */
    private List<PassBean> passList;
    /**
     * Balance label inside the popup. It is set from AppData each time the popup is built and
     * again in onResume.
     */
    public TextView text_money;
    /**
     * Last constructed instance, assigned in the constructor. BetTask's success toast and
     * isActivivty read it, and onDestroy clears it only while it still points at the instance
     * being destroyed.
     */
    public static CBetActivity cBetActivity;
    @BindView(R.id.text_bet_money) TextView text_bet_money;
    @BindView(R.id.text_win_money) TextView text_win_money;
    /**
     * True after setUi finds a selection whose odds text differs from the pushed odds. setBtnUi
     * then shows the accept-odds form of the bet button.
     */
    public boolean isOddChange;

    /**
     * Registering the instance here, rather than in onCreate, sets the static reference as soon as
     * the system constructs the activity.
     */
    public CBetActivity() {
        cBetActivity = this;
    }

    /**
     * Measures a navigation bar by inspecting the second child of the given root, which is cast to
     * ViewGroup. It returns that child's measured height when isNavigationBar accepts the child,
     * and 0 when the root has a single child or the child does not fit. Example: a root 1920 px
     * tall with a second child spanning 1776 to 1920 at full width returns that child's measured
     * height, 144.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getSoftButtonsBarHeight(View rootLayout) {
        ViewGroup decorView = (ViewGroup) rootLayout;
        if (decorView.getChildCount() > 1) {
            View v = decorView.getChildAt(1);
            if (isNavigationBar(rootLayout, v)) {
                return v.getMeasuredHeight();
            }
            return 0;
        }
        return 0;
    }

    /**
     * A child counts as the bar only if its top lies below the root's top, its measured width
     * equals the root's, and its bottom lines up with the root's bottom. A child that is narrower
     * or ends above the bottom edge is rejected.
     */
    private static boolean isNavigationBar(View rootLayout, View v) {
        return v.getTop() > rootLayout.getTop()
                && v.getMeasuredWidth() == rootLayout.getMeasuredWidth()
                && v.getBottom() == rootLayout.getBottom();

    }

    /**
     * On API 19 and up, this hides both the navigation and status bars in sticky immersive mode. A
     * swipe shows them briefly and they hide again. On API 12 to 18, the hide-navigation flag is
     * passed.
     */
    public void hideBottomNav(Activity activity){
        //API>11 并且 API<19 时隐藏底部菜单
        if (Build.VERSION.SDK_INT  > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            View v =this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 判断华为手机有没有底部导航栏
     */
    public static boolean checkHuaWeiDeviceHasNavigationBar(Context context) {
        // Starts at false, so any failure in the lookups below leaves the answer as no bar.
        boolean hasNavigationBar = false;
        try {
            Resources rs = context.getResources();
            // The framework bool config_showNavigationBar is found by name. An id of 0 means the
            // resource does not exist, and the default false stays.
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            // SystemProperties is reached by reflection. Its value qemu.hw.mainkeys overrides the
            // resource: "1" forces false, "0" forces true, and any other value or null keeps the
            // resource answer. Exceptions are swallowed and the current value is returned.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }


    /**
     * 获取底部虚拟按键的高度
     */
    public int getNavigationBarHeight() {
        // The system dimen navigation_bar_height is returned only when the device reports neither
        // a permanent menu key nor a hardware back key. With either key present, the device is
        // treated as having hardware buttons and the method returns 0.
        ViewConfiguration vc = ViewConfiguration.get(this);
        boolean showMenuKeyFlag = vc.hasPermanentMenuKey();
        boolean showBackKeyFlag = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!showMenuKeyFlag && !showBackKeyFlag) {
            Resources res = getResources();
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            return res.getDimensionPixelSize(id);
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuanguan);
        // Views must be bound before init(), which reads lr1. Both adapters are created before
        // init and initPassInfo, which fill them. InitChuan must run before initPassInfo because
        // it fills the cList that initPassInfo groups.
        ButterKnife.bind(this);
        cBetAdapter = new CBetAdapter(this,ondeleteMatchLister);
        cBetBottomAdapter = new CBetBottomAdapter(this,keybroadLister,onBetkeyboardLister);
        cBetBottomAdapter.setHasStableIds(true);
        init();
        setLister();
        InitChuan();
        initPassInfo();
        // The popup is shown from a delayed handler message rather than directly here. That way it
        // appears after the window has had time to attach and lay out layout_cbet, whose height
        // showPopWindow uses as the offset.
        popupHandler.sendEmptyMessageDelayed(0,500);
        AppTools.setTextSize(maxReturn,10.0F);
    }


    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is static and placed on this window, so it is dismissed before the
                // activity finishes.
                dismissAllPopWindow();
                finish();
            }
        });

            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("收起弹框","收起弹框");
                    // The text_status label doubles as the toggle state. While it reads
                    // text_statsu_select, the popup is rebuilt and shown and the label switches to
                    // text_statsu_gone. While it reads text_statsu_gone, the popup is dismissed
                    // and the label switches back. Any other text does nothing.
                    if (text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_select))){
                        dismissAllPopWindow();
                        // A fresh popup is inflated each time, but it reattaches the same
                        // cBetBottomAdapter, so the stakes in passList survive a hide and show.
                        passPopupWindow = initPassPopupWindow();
                        showPopWindow(getWindow().getDecorView());
                        text_status.setText(getResources().getString(R.string.text_statsu_gone));
                    } else if (text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_gone))){
                        dismissAllPopWindow();
                        text_status.setText(getResources().getString(R.string.text_statsu_select));
                    }
                }
            });


        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When odds have changed, the button reads text_recevie_odds. A tap then only
                // accepts the new odds: it clears the flag, restores the button, and recomputes
                // the combinations and totals. No bet is placed.
                if(text_bet_btn.getText().toString().trim().equals(getResources().getString(R.string.text_recevie_odds))){
                    //重置状态，然后恢复按钮背景
                    isOddChange = false;
                    setBtnUi();
                    allowChangeOdds();
                }else{


                    // Combination bets need at least two selections. With one or none, a tip
                    // dialog is shown instead.
                    if (Config.list.size()>1){

                        // The total is checked as label text. setMoney writes it with 2 decimal
                        // places, so an unstaked ticket reads "0.00"; "0.0" is treated as empty as
                        // well.
                        if(text_bet_money.getText().toString().trim().equals("0.0") || text_bet_money.getText().toString().trim().equals("0.00")){
                            Toast.makeText(CBetActivity.this,R.string.text_qsrtzje,Toast.LENGTH_LONG).show();
                        }else{
                            betPassInfo();
                        }
                    }else{
                        AppTools.setTipDialog(CBetActivity.this,getResources().getString(R.string.text_cgwfzsxzlcbs));
                    }
                }


            }
        });
        layout_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllPopWindow();
                // Empties the shared Config.list, which every list on this screen is derived from,
                // before closing the screen.
                Config.list.clear();
                Toast.makeText(CBetActivity.this, R.string.text_ywnqclsydd,Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }


    /**
     * Rebuilds cList from scratch. For each size k from 2 to 12 that fits Config.list, the
     * selections are turned into a fastjson array and passed with k to
     * CombineAndArrangement.combine, which fills result. Each result entry is reparsed as a JSON
     * array, the "odds" of its first k elements are multiplied as floats, and the product is
     * rounded half-up to 2 places. Example: odds 1.5, 2.0 and 2.5 give 7.5, stored as "7.50". An
     * entry that fails to parse, or that lacks "odds", is printed and skipped.
     */
    private void InitChuan() {

        cList = new ArrayList<>();
        // The same step repeats below with k one larger each time. Only the label and the number
        // of odds read change between blocks. Blocks must stay in ascending k, because
        // initPassInfo builds its rows size by size in that order.
        if (Config.list.size()>1){
            ArrayList<Object> result = new ArrayList<>();
            // The round trip through JSON.toJSON and parseArray turns the beans into plain JSON
            // objects. That lets each combination be read back with org.json by its "odds" key.
            CombineAndArrangement.combine(0,2, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");

                    // Float.valueOf throws NumberFormatException on a non-numeric odds string. The
                    // exception lands in the catch below and drops only this combination.
                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2);

                    // The float is widened to double, and BigDecimal keeps that exact binary value
                    // before rounding to 2 places half-up. Example: 1.5 × 2.0 = 3.0 becomes
                    // "3.00".
                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_2c1));
                    Log.e("获取当前的串关数据","获取当前的串关数据"+getResources().getString(R.string.text_2c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            Log.e("2串1的长度","2串1的长度"+cList.size());
        }

        // This block needs at least three selections. With exactly two, cList ends up holding only
        // size-2 entries.
        if (Config.list.size()>2){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,3,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);

            // loge is used here because the JSON dump of every combination can exceed a single
            // logcat entry.
            loge("3串1获取数据","3串1获取数据"+JSON.toJSON(result));


            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_3c1));
                    chuanBean.setOdds(roundedOdds);

                    Log.e("获取3串1的数据","获取3串1的数据"+JSON.toJSON(chuanBean));
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            Log.e("3串1的长度","3串1的长度"+cList.size());
        }

        if (Config.list.size()>3){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,4,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));


                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_4c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>4){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,5,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_5c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>5){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,6,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_6c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>6){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,7,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_7c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>7){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,8,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());
                    JSONObject answerEight = new JSONObject(answer.get(7).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");
                    String odds8 = answerEight.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7) * Float.valueOf(odds8);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_8c1));
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>8){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,9,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());
                    JSONObject answerEight = new JSONObject(answer.get(7).toString());
                    JSONObject answerNine = new JSONObject(answer.get(8).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");
                    String odds8 = answerEight.getString("odds");
                    String odds9 = answerNine.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7) * Float.valueOf(odds8) * Float.valueOf(odds9);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    // Sizes 9 to 12 store literal labels instead of resource strings. initPassInfo
                    // only looks up the names text_2c1 through text_8c1, so entries from these
                    // blocks stay in cList but never become passList rows.
                    chuanBean.setcName("9串1");
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>9){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,10,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());
                    JSONObject answerEight = new JSONObject(answer.get(7).toString());
                    JSONObject answerNine = new JSONObject(answer.get(8).toString());
                    JSONObject answerTen = new JSONObject(answer.get(9).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");
                    String odds8 = answerEight.getString("odds");
                    String odds9 = answerNine.getString("odds");
                    String odds10 = answerTen.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7) * Float.valueOf(odds8) * Float.valueOf(odds9) * Float.valueOf(odds10);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("10串1");
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>10){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,11,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());
                    JSONObject answerEight = new JSONObject(answer.get(7).toString());
                    JSONObject answerNine = new JSONObject(answer.get(8).toString());
                    JSONObject answerTen = new JSONObject(answer.get(9).toString());
                    JSONObject answerEleve = new JSONObject(answer.get(10).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");
                    String odds8 = answerEight.getString("odds");
                    String odds9 = answerNine.getString("odds");
                    String odds10 = answerTen.getString("odds");
                    String odds11 = answerEleve.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7) * Float.valueOf(odds8) * Float.valueOf(odds9) * Float.valueOf(odds10) * Float.valueOf(odds11);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("11串1");
                    chuanBean.setOdds(roundedOdds);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (Config.list.size()>11){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0,12,JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),result);
            for (int i = 0; i < result.size(); i++){

                try {
                    JSONArray answer = JSONArray.parseArray(result.get(i).toString());

                    JSONObject answerOne = new JSONObject(answer.get(0).toString());
                    JSONObject answerTwo = new JSONObject(answer.get(1).toString());
                    JSONObject answerThree = new JSONObject(answer.get(2).toString());
                    JSONObject answerFour = new JSONObject(answer.get(3).toString());
                    JSONObject answerFive = new JSONObject(answer.get(4).toString());
                    JSONObject answerSix = new JSONObject(answer.get(5).toString());
                    JSONObject answerSeven = new JSONObject(answer.get(6).toString());
                    JSONObject answerEight = new JSONObject(answer.get(7).toString());
                    JSONObject answerNine = new JSONObject(answer.get(8).toString());
                    JSONObject answerTen = new JSONObject(answer.get(9).toString());
                    JSONObject answerEleve = new JSONObject(answer.get(10).toString());
                    JSONObject answerTwelve = new JSONObject(answer.get(11).toString());

                    String odds1 = answerOne.getString("odds");
                    String odds2 = answerTwo.getString("odds");
                    String odds3 = answerThree.getString("odds");
                    String odds4 = answerFour.getString("odds");
                    String odds5 = answerFive.getString("odds");
                    String odds6 = answerSix.getString("odds");
                    String odds7 = answerSeven.getString("odds");
                    String odds8 = answerEight.getString("odds");
                    String odds9 = answerNine.getString("odds");
                    String odds10 = answerTen.getString("odds");
                    String odds11 = answerEleve.getString("odds");
                    String odds12 = answerTwelve.getString("odds");

                    float odds_result = Float.valueOf(odds1) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4) * Float.valueOf(odds5) * Float.valueOf(odds6) * Float.valueOf(odds7) * Float.valueOf(odds8) * Float.valueOf(odds9) * Float.valueOf(odds10) * Float.valueOf(odds11) * Float.valueOf(odds12);

                    String roundedOdds = String.valueOf(new BigDecimal(odds_result).setScale(2, BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("12串1");
                    chuanBean.setOdds(roundedOdds);

                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        System.out.println("串关玩法"+ JSON.toJSON(cList));
    }





    private void init() {

        // The status bar is styled before the selection list is filled.
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
    }



    /**
     * Points lr2 at a new layout manager and a wrapper around the shared cBetBottomAdapter. Pull
     * refresh and load-more are turned off so the list behaves as a plain list. The item animator
     * is removed, so the frequent setList refreshes from the keypad do not animate.
     */
    private void initBottomAdapter() {
        mManager = new LinearLayoutManager(this);
        lr2.setLayoutManager(mManager);
        lr2.setAdapter(new LRecyclerViewAdapter(cBetBottomAdapter));
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
        lr2.setNestedScrollingEnabled(true);
        lr2.setItemAnimator(null);
    }

    /**
     * Same setup, but for a recycler passed in by the caller, filled with a BetResultBean's data
     * through a new UserBetPassAdapter. It also replaces mManager.
     */
    private void initDialogAdapter(LRecyclerView lRecyclerView, BetResultBean obj) {
        UserBetPassAdapter userBetPassAdapter = new UserBetPassAdapter(this);
        mManager = new LinearLayoutManager(this);
        lRecyclerView.setLayoutManager(mManager);
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(userBetPassAdapter));
        lRecyclerView.setPullRefreshEnabled(false);
        lRecyclerView.setLoadMoreEnabled(false);
        lRecyclerView.setNestedScrollingEnabled(true);
        lRecyclerView.setItemAnimator(null);

        userBetPassAdapter.setList(obj.getData());
    }

    /**
     * Builds a fresh layout manager and wrapper on each call. This lets setUi, allowChangeOdds and
     * the delete callback redraw the selection list after Config.list has changed. The adapter
     * receives the live Config.list itself.
     */
    private void initAdapter() {
        lr1.setLayoutManager(new LinearLayoutManager(this));
        lr1.setAdapter(new LRecyclerViewAdapter(cBetAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(true);
        cBetAdapter.setItem(Config.list);

    }

    /**
     * Replaces passList with one PassBean per combination size found in cList, starting at size 2.
     * For each size it counts the cList entries carrying that size's label, stores the count as
     * passNum, and collects their odds in order. At the first size from 3 to 8 with no entries, it
     * hands the rows so far to cBetBottomAdapter and returns. Example: if combine yields three
     * pairs and one triple, the rows are (size 2, passNum 3) and (size 3, passNum 1); the size-4
     * count is 0, so it stops there. An empty cList leaves passList empty and the adapter
     * untouched.
     */
    private void initPassInfo() {
        passList = new ArrayList<>();
        if (cList.size()>0){
            PassBean passBean = new PassBean();
            List<String> odds_list = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_2c1).equals(cList.get(i).getcName())){
                    // The setters run again on each match, so the row ends up with the final count
                    // and the full odds list.
                    count++;
                    passBean.setName(getResources().getString(R.string.text_2c1));
                    passBean.setPassNum(String.valueOf(count));
                    odds_list.add(cList.get(i).getOdds());
                    passBean.setOddList(odds_list);
                }
            }
            // The size-2 row is added without a count check. Every later size is checked before
            // its row is added.
            passList.add(passBean);


            PassBean passBean1 = new PassBean();
            List<String> odds_list1 = new ArrayList<>();
            int count3c1 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_3c1).equals(cList.get(i).getcName())){
                    count3c1++;
                    passBean1.setName(getResources().getString(R.string.text_3c1));
                    passBean1.setPassNum(String.valueOf(count3c1));
                    odds_list1.add(cList.get(i).getOdds());
                    passBean1.setOddList(odds_list1);
                }
            }
            // Returning early here leaves every row unselected. Only the path that reaches the
            // size-8 row marks a row as selected.
            if (count3c1==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean1);

            loge("获得3串1的数据","获得3串1的数据"+JSON.toJSON(passBean1));

            PassBean passBean2 = new PassBean();
            List<String> odds_list2 = new ArrayList<>();
            int count4c1 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_4c1).equals(cList.get(i).getcName())){
                    count4c1++;
                    passBean2.setName(getResources().getString(R.string.text_4c1));
                    passBean2.setPassNum(String.valueOf(count4c1));
                    odds_list2.add(cList.get(i).getOdds());
                    passBean2.setOddList(odds_list2);
                }
            }
            if (count4c1==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean2);
            Log.e("获得4串关的数据","获得4串关的数据"+JSON.toJSON(passBean2));

            PassBean passBean3 = new PassBean();
            List<String> odds_list3 = new ArrayList<>();
            int count3 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_5c1).equals(cList.get(i).getcName())){
                    count3++;
                    passBean3.setName(getResources().getString(R.string.text_5c1));
                    passBean3.setPassNum(String.valueOf(count3));
                    odds_list3.add(cList.get(i).getOdds());
                    passBean3.setOddList(odds_list3);
                }
            }
            if (count3==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean3);
            Log.e("获得串关的数据","获得串关的数据"+JSON.toJSON(passBean3));

            PassBean passBean4 = new PassBean();
            List<String> odds_list4 = new ArrayList<>();
            int count4 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_6c1).equals(cList.get(i).getcName())){
                    count4++;
                    passBean4.setName(getResources().getString(R.string.text_6c1));
                    passBean4.setPassNum(String.valueOf(count4));
                    odds_list4.add(cList.get(i).getOdds());
                    passBean4.setOddList(odds_list4);
                }
            }
            if (count4==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean4);
            Log.e("获得串关的数据","获得串关的数据"+JSON.toJSON(passBean4));

            PassBean passBean5 = new PassBean();
            List<String> odds_list5 = new ArrayList<>();
            int count5 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_7c1).equals(cList.get(i).getcName())){
                    count5++;
                    passBean5.setName(getResources().getString(R.string.text_7c1));
                    passBean5.setPassNum(String.valueOf(count5));
                    odds_list5.add(cList.get(i).getOdds());
                    passBean5.setOddList(odds_list5);
                }
            }
            if (count5==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean5);
            Log.e("获得串关的数据","获得串关的数据"+JSON.toJSON(passBean5));

            PassBean passBean6 = new PassBean();
            List<String> odds_list6 = new ArrayList<>();
            int count6 = 0;
            for (int i = 0; i < cList.size(); i++){
                if (getResources().getString(R.string.text_8c1).equals(cList.get(i).getcName())){
                    count6++;
                    passBean6.setName(getResources().getString(R.string.text_8c1));
                    passBean6.setPassNum(String.valueOf(count6));
                    odds_list6.add(cList.get(i).getOdds());
                    passBean6.setOddList(odds_list6);
                }
            }
            if (count6==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+JSON.toJSON(passList));
                return;
            }
            passList.add(passBean6);
            Log.e("获得串关的数据","获得串关的数据"+JSON.toJSON(passBean6));

            // Reached only when rows for sizes 2 through 8 all exist. The last row, size 8, is
            // then marked as selected.
            passList.get(passList.size()-1).setIsSelect("1");

            cBetBottomAdapter.setList(passList);
        }

    }

    /**
     * Inflates the popup content, binds the balance label and the popup's recycler, and attaches
     * cBetBottomAdapter to it. It then smooth-scrolls toward one position past the row count. The
     * caller stores the result in passPopupWindow and shows it.
     */
    private PopupWindow initPassPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pass_info, null, false);
        PopupWindow popWindow = generatePopupWindow(view);
        text_money = view.findViewById(R.id.text_money);
        text_money.setText(AppData.getBalance());
        lr2 = view.findViewById(R.id.lr1);
        initBottomAdapter();
        setScollView(passList.size(), mManager);
        return popWindow;
    }

    /**
     * Full screen width and content height. Passing true in the constructor and then calling
     * setFocusable(false) leaves the popup non-focusable, so input focus stays with the activity
     * underneath. setOutsideTouchable(false) stops outside touches from dismissing it, clipping
     * off lets it extend past the screen edges, and the transparent drawable gives it no visible
     * frame.
     */
    public PopupWindow generatePopupWindow(View view) {
        PopupWindow popWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // 取消底部控件的自动获取焦点
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(false);
        popWindow.setClippingEnabled(false);
        popWindow.setFocusable(false);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return popWindow;
    }



    public void dismissPopWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    /**
     * Static, so it can be called without an instance. It acts only when a popup exists and is
     * showing.
     */
    public static void dismissAllPopWindow() {
        if (passPopupWindow != null && passPopupWindow.isShowing()) {
            passPopupWindow.dismiss();
        }
    }

    /**
     * The single popup in use. Each rebuild overwrites it, dismissAllPopWindow closes it, and
     * onDestroy sets it to null.
     */
    private static PopupWindow passPopupWindow;

    /**
     * Dismisses any showing popup first, so at most one is on screen. It then compares the decor
     * view's height with the bottom of its visible frame; a positive gap means the window's bottom
     * is covered, for example by a navigation bar. With Gravity.BOTTOM the y offset is measured up
     * from the bottom edge, so the popup sits just above layout_cbet, and the navigation bar
     * height is added when there is a gap. Example: a decor 1920 px tall with a visible bottom at
     * 1776 gives a gap of 144. Exceptions are printed, not thrown.
     */
    public void showPopWindow(View v) {

        try {
            dismissAllPopWindow();


            View rootview = getWindow().getDecorView();
            //如果存在底部导航栏,向上偏移导航栏的高度,最后标题栏和状态栏的偏移不用算
            Rect localRect = new Rect();
            rootview.getWindowVisibleDisplayFrame(localRect);
            rootview.getWindowVisibleDisplayFrame(localRect);
            int screenHeight = rootview.getHeight();
            int bottom = screenHeight - localRect.bottom;
            Log.e("获取底部的高度111","获取底部的高度"+bottom);

            if(bottom > 0){


                Log.e("存在底部导航栏","存在底部导航栏");
                passPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, layout_cbet.getHeight()+getNavigationBarHeight());

            }else{

                Log.e("不存在底部导航栏","不存在底部导航栏");

                passPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, layout_cbet.getMeasuredHeight());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断底部有没有导航栏
     * @return true 有   false 没有
     */
    public boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }


    /**
     * Logcat limits the length of one entry, so messages longer than 3072 characters are printed
     * in 3072-character pieces under the same tag, followed by the remainder. Example: 7000
     * characters print as 3072, 3072 and 856. A null or empty tag or message prints nothing.
     */
    public static void loge(String tag, String msg) { //信息太长,分段打印
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
            return;
        }
        int max_str_length = 3072;
        if (msg.length() <= max_str_length) {
            Log.e(tag, msg);
        } else {
            while (msg.length() > max_str_length) {
                String logContent = msg.substring(0, max_str_length);
                msg = msg.substring(max_str_length);
                Log.e(tag, logContent);
            }
            //剩余部分
            Log.e(tag, msg);
        }
    }

    /**
     * Starts a TopSmoothScroller on the given manager, targeting pos + 1. initPassPopupWindow
     * passes passList.size(), so with 3 rows the target is position 4.
     */
    private void setScollView(int pos, LinearLayoutManager mManager) {
        LinearSmoothScroller linearSmoothScroller =
                new TopSmoothScroller(this);
        linearSmoothScroller.setTargetPosition(pos+1);    //要滑动的位置
        mManager.startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Marks row pos as selected and every other row as unselected, then pushes the list to the
     * adapter. A pos outside the list leaves every row unselected.
     */
    private KeybroadLister keybroadLister = new KeybroadLister() {
        @Override
        public void onClick(int pos) {

            Log.e("传过来的数据","传过来的数据"+pos);

            for (int i = 0; i < passList.size(); i++){
                if (i == pos){
                    passList.get(i).setIsSelect("1");
                }else{
                    passList.get(i).setIsSelect("0");
                }
            }

            Log.e("得到循环以后的数据","得到循环以后的数据"+JSON.toJSON(passList));
            cBetBottomAdapter.setList(passList);
        }
    };


    /**
     * Keypad input for the stake of row position. A first digit "0" is rejected with a toast and
     * leaves the stake empty. A stake that already starts with "0" is cleared. After each digit
     * the stake is capped at Config.maxPassRecharge. Example with a cap of 5000: "500" plus "1"
     * gives "5001", which is reset to "5000".
     */
    private OnBetkeyboardLister onBetkeyboardLister = new OnBetkeyboardLister() {
        @Override
        public void onClick(int position, String num) {
            for (int i =0; i < passList.size(); i++){
                if (i == position){
                    // An empty stake is set to "" before the digit is appended, so the new stake
                    // consists of that digit alone.
                    if (Tools.isEmpty(passList.get(i).getMoney())){
                        passList.get(i).setMoney("");
                        if (num.equals("0")){
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetActivity.this,R.string.text_nsrdjebfhgf,Toast.LENGTH_LONG).show();
                            return;
                        }
                        passList.get(i).setMoney(passList.get(i).getMoney()+num);
                        // Integer.valueOf parses the whole stake after each digit, so the cap
                        // takes effect on the keystroke that crosses it.
                        if (Config.maxPassRecharge < Integer.valueOf(passList.get(i).getMoney())){
                            passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                            Toast.makeText(CBetActivity.this, Config.maxPassRecharge+getResources().getString(R.string.text_qczhzdjewts),Toast.LENGTH_LONG).show();
                        }

                    }else{
                        // A stake already starting with "0" can come from max(), which stores the
                        // text as given. Such a stake is cleared instead of being extended.
                        if (passList.get(i).getMoney().startsWith("0")){
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetActivity.this,R.string.text_nsrdjebfhgf,Toast.LENGTH_LONG).show();
                            return;
                        }
                        passList.get(i).setMoney(passList.get(i).getMoney()+num);
                        if (Config.maxPassRecharge < Integer.valueOf(passList.get(i).getMoney())){
                            passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                            Toast.makeText(CBetActivity.this,getResources().getString(R.string.text_zdjew)+Config.maxPassRecharge,Toast.LENGTH_LONG).show();

                        }

                    }
                }else{
                    // Every other row that Tools.isEmpty reports empty is set to "", so later code
                    // sees the same value for all unstaked rows.
                    if (Tools.isEmpty(passList.get(i).getMoney())){
                        passList.get(i).setMoney("");
                    }
                }


            }

            // Only row position gets recalculated: win money = (sum of the row's combination odds) ×
            // stake, half-up to 2 places. Example: a 2串1 row with odds "3.75" and "2.25" and stake
            // 10 gives (3.75 + 2.25) × 10 = "60.00". For other rows oddsSum stays 0, which prints as
            // "0.0", so their winMoney is left as it was.
            for (int i = 0; i < passList.size(); i++){
                double oddsSum = 0;

                if (i == position){
                    for (int j=0; j < passList.get(i).getOddList().size(); j++){
                        oddsSum = oddsSum + Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }
                Log.e("总赔率","总赔率"+oddsSum);

                if (!String.valueOf(oddsSum).equals("0.0")){
                    String win_money = String.valueOf(new BigDecimal(oddsSum * Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                    passList.get(i).setWinMoney(win_money);
                }
            }

            cBetBottomAdapter.setList(passList);
            // setMoney runs after setList so that the activity's totals match the rows just shown.
            setMoney();
        }

        // Backspace for row position. It drops the last character, and a one-character stake becomes
        // "". An already empty stake returns at once without recalculating or refreshing the
        // totals.
        @Override
        public void onDelete(int position) {

            if (Tools.isEmpty(passList.get(position).getMoney())){
                return;
            }else{
                String m = passList.get(position).getMoney();
                // Example: "150" gives i = 2, leaving "15"; "5" gives i = 0, leaving "".
                int i = passList.get(position).getMoney().length() - 1;
                if (i <=0){
                    i = 0;
                }
                passList.get(position).setMoney(m.substring(0, i));
            }

            for (int i = 0; i < passList.size(); i++){
                double oddsSum = 0;
                if (i == position){
                    for (int j=0; j < passList.get(i).getOddList().size(); j++){
                        oddsSum = oddsSum + Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }

                // When the stake has just become empty, winMoney of row position is reset to "0.0",
                // which setMoney treats as nothing.
                if (Tools.isEmpty(passList.get(position).getMoney())){
                    passList.get(position).setWinMoney("0.0");
                }else{
                    if (!String.valueOf(oddsSum).equals("0.0")){
                        String win_money = String.valueOf(new BigDecimal(oddsSum * Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                        passList.get(i).setWinMoney(win_money);
                    }
                }
            }
            Log.e("打印出底部的数据","打印出底部的数据"+JSON.toJSON(passList));

            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        // Sets the stake of row position to the given text as is. Unlike the keypad path there is no
        // Config.maxPassRecharge cap here, and the return is then recomputed the same way.
        @Override
        public void max(int position, String money) {
            for (int i = 0; i < passList.size(); i++){
                if (i == position){
                    passList.get(i).setMoney(money);
                }
            }

            for (int i = 0; i < passList.size(); i++){
                double oddsSum = 0;

                if (i == position){
                    for (int j=0; j < passList.get(i).getOddList().size(); j++){
                        oddsSum = oddsSum + Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }
                Log.e("总赔率","总赔率"+oddsSum);

                if (!String.valueOf(oddsSum).equals("0.0")){
                    String win_money = String.valueOf(new BigDecimal(oddsSum * Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                    passList.get(i).setWinMoney(win_money);
                }
            }

            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        // Clears only the selected flag of row position; the stake and winMoney stay.
        @Override
        public void queryBet(int position) {
            // Rows other than position are left untouched, and so are the totals, since setMoney
            // is not called here.
            for (int i =0; i < passList.size(); i++){
                if (i == position){
                    passList.get(i).setIsSelect("0");
                }
            }


            cBetBottomAdapter.setList(passList);
        }
    };
    /**
     * Per-row stakes apply to each combination, so each row adds stake × passNum to the total
     * stake. Win money is already a row total and is added as is. Example: rows (stake 10, passNum
     * 3, win "60.00") and (stake 5, passNum 1, win "18.75") give a stake of 35.00 and a win of
     * 78.75. Stakes and counts are parsed with Integer.valueOf, and values of "" or "0.0" are
     * skipped.
     */
    private void setMoney() {
        Log.e("走到获取新的金额","走到获取新的金额"+ JSON.toJSON(passList));
        double totalStake = 0;
        double totalWin = 0;
        for (int i = 0; i < passList.size(); i++){
            if (Tools.notEmpty(passList.get(i).getMoney())&&!"0.0".equals(passList.get(i).getMoney())){
                Log.e("获取新的金额","获取新的金额"+totalStake);
                totalStake = totalStake + Double.parseDouble(String.valueOf(Integer.valueOf(passList.get(i).getMoney()) * Integer.valueOf(passList.get(i).getPassNum())));
            }
            if (Tools.notEmpty(passList.get(i).getWinMoney())&&!"0.0".equals(passList.get(i).getWinMoney())){
                totalWin = totalWin + Double.parseDouble(passList.get(i).getWinMoney().trim());
            }
        }

        // Both labels are written with 2 decimal places. The bet button later reads text_bet_money
        // back as the total to check and compare.
        text_bet_money.setText(String.valueOf(new BigDecimal(totalStake).setScale(2,BigDecimal.ROUND_HALF_UP)));
        text_win_money.setText(String.valueOf(new BigDecimal(totalWin).setScale(2,BigDecimal.ROUND_HALF_UP)));

    }
    /**
     * After the total passes the cap check, builds one JSON entry per combination for each size
     * from 2 to 8 whose passList row has a stake. Each entry carries betDetail (the odds and
     * oddsId of each selection), the event id, the row's stake as money, and that size's label as
     * playType. Example: with three selections, a stake of 10 on the size-2 row and none on size
     * 3, if combine yields three pairs, three entries of money 10 are sent.
     */
    private void betPassInfo() {

        // Comparing as BigDecimal makes "500" and "500.00" equal. A total above the cap shows a
        // toast and nothing is sent.
        if(new BigDecimal(Config.bettingMoneyPassMax).compareTo(new BigDecimal(text_bet_money.getText().toString().trim()))<0){
            Toast.makeText(this,Config.bettingMoneyPassMax+ getResources().getString(R.string.text_jrdzje),Toast.LENGTH_LONG).show();
            return;
        }

        org.json.JSONArray betData = new org.json.JSONArray();

        // Every entry, and the request itself, shares the event id of the first selection.
        id = Config.list.get(0).getEventId();
        if (Config.list.size()>1) {
            // combine runs again here instead of reusing cList, because each entry also needs
            // every selection's oddsId, which cList does not keep.
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 2, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_2_1 = "";
            // The stake comes from the row whose name matches this size. Without such a row it
            // stays "", and the size is skipped.
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_2c1).equals(passList.get(i).getName())){
                    money_2_1 = passList.get(i).getMoney();
                }
            }
            Log.e("获取2串1的金额","获取2串1的金额"+money_2_1);
            if (Tools.notEmpty(money_2_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));
                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        // BigDecimal.valueOf goes through the double's decimal text, so a typed
                        // stake "10" is sent as 10.0.
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_2_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_2c1));
                        betData.put(jsonObject);

                    }
                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        // Same as the size-2 block with k = 3 and the text_3c1 row. Each later block raises k by
        // one, up to 8.
        if (Config.list.size()>2){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 3, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_3_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_3c1).equals(passList.get(i).getName())){
                    money_3_1 = passList.get(i).getMoney();
                }
            }

            if (Tools.notEmpty(money_3_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_3_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_3c1));
                        betData.put(jsonObject);

                    }

                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        if (Config.list.size()>3){
            Log.e("获取4串1","获取4串1");

            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 4, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_4_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_4c1).equals(passList.get(i).getName())){
                    money_4_1 = passList.get(i).getMoney();
                }
            }
            if (Tools.notEmpty(money_4_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_4_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_4c1));
                        betData.put(jsonObject);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        if (Config.list.size()>4){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 5, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_5_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_5c1).equals(passList.get(i).getName())){
                    money_5_1 = passList.get(i).getMoney();
                }
            }

            if (Tools.notEmpty(money_5_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_5_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_5c1));
                        betData.put(jsonObject);

                    }

                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (Config.list.size()>5){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 6, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_6_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_6c1).equals(passList.get(i).getName())){
                    money_6_1 = passList.get(i).getMoney();
                }
            }

            if (Tools.notEmpty(money_6_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_6_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_6c1));
                        betData.put(jsonObject);

                    }

                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }


        if (Config.list.size()>6){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 7, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_7_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_7c1).equals(passList.get(i).getName())){
                    money_7_1 = passList.get(i).getMoney();
                }
            }

            if (Tools.notEmpty(money_7_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_7_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_7c1));
                        betData.put(jsonObject);

                    }

                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        if (Config.list.size()>7){
            ArrayList<Object> result = new ArrayList<>();
            CombineAndArrangement.combine(0, 8, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), result);
            String money_8_1 = "";
            for (int i = 0; i < passList.size(); i++){
                if (getResources().getString(R.string.text_8c1).equals(passList.get(i).getName())){
                    money_8_1 = passList.get(i).getMoney();
                }
            }


            if (Tools.notEmpty(money_8_1)){
                try {
                    for (int i = 0; i < result.size(); i++) {
                        JSONArray answer = JSONArray.parseArray(result.get(i).toString());
                        org.json.JSONArray list_1 = new org.json.JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        for (int i1 = 0; i1 < answer.size(); i1++) {
                            JSONObject listObj = new JSONObject();
                            JSONObject o = new JSONObject(answer.get(i1).toString());
                            listObj.put("odds", o.getString("odds"));
                            listObj.put("oddsId",o.getString("oddsId"));


                            list_1.put(listObj);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+list_1.toString());
                        jsonObject.put("betDetail", list_1);
                        jsonObject.put("id", id);
                        jsonObject.put("money", BigDecimal.valueOf(Double.valueOf(money_8_1)));
                        jsonObject.put("playType",getResources().getString(R.string.text_8c1));
                        betData.put(jsonObject);

                    }

                    Log.e("最后的数据","最后的数据"+betData.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // All sizes go out together in one request.
        getbetInfo(this,betData);
    }





    /**
     * Wraps the entries together with the event id, passType 2, and the result of
     * AppTools.getbasicInfo, then runs BetTask against "/Api/UserBet". If building the JSON
     * throws, the error is printed and nothing is sent.
     */
    public void getbetInfo(Context context, org.json.JSONArray jsonArray) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("betData",jsonArray);
            jsonObject.put("id",id);
            jsonObject.put("passType",2);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
            new BetTask(context, "/Api/UserBet", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shown when the reply code is -3. Close cancels the dialog. Recharge cancels it and opens
     * RechargeActivity, leaving this screen on the back stack.
     */
    public void setNoMoneyDialog() {
        final Dialog noMoneyDialog = new Dialog(this, R.style.myDialog);
        noMoneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置为无标题
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.dialog_no_money, null);

        LinearLayout layout_close = view.findViewById(R.id.layout_close);
        LinearLayout layout_recharge = view.findViewById(R.id.layout_recharge);


        noMoneyDialog.setContentView(view);
        noMoneyDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoneyDialog.cancel();
            }
        });
        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoneyDialog.cancel();
                Intent intent = new Intent();
                intent.setClass(CBetActivity.this,RechargeActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Fills the success dialog from the reply's data. passType 1 shows text_single and 2 shows
     * text_pass. state 1 shows text_bet_suc in text_bule, while 2 and 3 show text_bet_fail and
     * text_bet_cancle in red_tip_color; other values leave those views as inflated. The local
     * text_bet_money and text_win_money shadow the activity fields of the same name.
     */
    public void setBuyDialog(Context context, PaySucResultBean paySucResultBean) {
        final Dialog buyDialog = new Dialog(context, R.style.myDialog);
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//设置为无标题
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_buy_success, null);

        LinearLayout layout_bet_list = view.findViewById(R.id.layout_bet_list);
        LinearLayout layout_cancel = view.findViewById(R.id.layout_cancel);
        //投注获取的数据
        ImageView icon_game = view.findViewById(R.id.icon_game);
        TextView text_game_name = view.findViewById(R.id.text_game_name);
        TextView text_num = view.findViewById(R.id.text_num);
        TextView text_order = view.findViewById(R.id.text_order);
        TextView text_date = view.findViewById(R.id.text_date);
        TextView text_play_type = view.findViewById(R.id.text_play_type);
        TextView text_bet_status = view.findViewById(R.id.text_bet_status);
        TextView text_bet_money = view.findViewById(R.id.text_bet_money);
        TextView text_win_money = view.findViewById(R.id.text_win_money);

        Glide.with(context).load(paySucResultBean.getData().getIcon()).into(icon_game);
        text_game_name.setText(paySucResultBean.getData().getEventName());
        text_num.setText(String.valueOf(paySucResultBean.getData().getSumNum()));
        text_order.setText(paySucResultBean.getData().getBatchNumber());
        text_date.setText(paySucResultBean.getData().getDate());
        if (paySucResultBean.getData().getPassType()==1){
            text_play_type.setText(getResources().getString(R.string.text_single));
        } else if (paySucResultBean.getData().getPassType()==2){
            text_play_type.setText(getResources().getString(R.string.text_pass));
        }

        if (paySucResultBean.getData().getState()==1){
            text_bet_status.setText(getResources().getString(R.string.text_bet_suc));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.text_bule));
        } else if (paySucResultBean.getData().getState()==2){
            text_bet_status.setText(getResources().getString(R.string.text_bet_fail));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        } else if (paySucResultBean.getData().getState()==3){
            text_bet_status.setText(getResources().getString(R.string.text_bet_cancle));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }
        text_bet_money.setText(paySucResultBean.getData().getMoney());
        text_win_money.setText(paySucResultBean.getData().getWinMoney());

        buyDialog.setContentView(view);
        // Not cancelable, so back does not close it. The only ways out are its two buttons, and
        // both finish the activity.
        buyDialog.setCancelable(false);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(dm);
        Window dialogWindow = buyDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Sets the width to 95% of the screen width. Example: 1080 px gives 1026.
        lp.width = (int) (dm.widthPixels * 0.95); // 宽度
        dialogWindow.setAttributes(lp);
        buyDialog.show();


        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens UserBetListActivity through the given context, then finishes this screen.
                buyDialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(context, UserBetListActivity.class);
                context.startActivity(intent);
                finish();
            }
        });
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();
                finish();
            }
        });


    }

    /**
     * Runs the post off the main thread and handles the reply on it. value stays null when the
     * request throws. onPostExecute then dismisses the loading dialog and shows a failure toast.
     */
    private class BetTask extends AsyncTask {
        /**
         * opts is the request path and infos the JSON body.
         */
        private String opts;
        private String infos;
        private Context context;
        private Dialog load;
        /**
         * Written on the background thread in doInBackground and read in onPostExecute, which
         * AsyncTask runs afterwards on the main thread. doInBackground returns null, so the reply
         * travels through this field instead of the result.
         */
        private String value;

        private BetTask(Context context,String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled, so the screen cannot be used while the
            // request runs.
            load = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            load.show();

        }

        @Override
        protected String doInBackground(Object[] params) {
            try {
                value = new PostUtils().gettask(context,opts, infos);
                Log.e("获取手机验证码", "获取手机验证码" + value);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                load.dismiss();
                if (value == null) {
                    Toast.makeText(context, R.string.text_bet_fail, Toast.LENGTH_LONG).show();
                    return;
                }
                // Branches on the reply's "code". 0 means success, -3 opens setNoMoneyDialog, and
                // any other value shows "msg" in a tip dialog. A reply that is not JSON, or that
                // lacks "code", ends in the catch.
                JSONObject jsonObject = new JSONObject(value);
                if (0==(jsonObject.getInt("code"))){

                    // The ticket is emptied before the dialog appears, so Config.list is already
                    // clear by the time the dialog's buttons finish the activity.
                    Config.list.clear();

                    PaySucResultBean paySucResultBean = new Gson().fromJson(value, PaySucResultBean.class);
                    Toast.makeText(cBetActivity, R.string.text_bet_suc, Toast.LENGTH_LONG).show();
                    dismissAllPopWindow();
                    // The balance from the reply's other object is stored in AppData, which the
                    // popup's balance label reads.
                    AppData.setBalance(paySucResultBean.getOther().getUserBanlce());

                    setBuyDialog(context,paySucResultBean);

                } else if (-3==new JSONObject(value).getInt("code")){
                    setNoMoneyDialog();

                } else {
                    AppTools.setTipDialog(context,new JSONObject(value).getString("msg"));
                }



            } catch (Exception e) {
                e.printStackTrace();
                // Dismissing here as well covers a throw that happens before the first dismiss.
                // Dismissing a dialog that is already closed has no effect.
                load.dismiss();
            }
        }
    }

    /**
     * Passes the static instance and this class name to AppTools.isForeground and returns its
     * answer. With no live instance, null is passed on.
     */
    public static boolean isActivivty() {
        if (AppTools.isForeground(cBetActivity,CBetActivity.class.getName())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Applies pushed odds. It first clears every selection's change mark, then walks data,
     * gameData, inData, datas, data and odds. For each odds entry whose oddsId matches a selection
     * but whose odds text differs, it copies the new odds, marks that selection "1", and sets
     * isOddChange. The comparison is on strings, so "2.0" against "2.00" counts as a change. Only
     * the top list and the button are redrawn; cList, passList and the totals keep the old odds
     * until allowChangeOdds runs.
     */
    public void setUi(ChangeInfoBean changeInfoBean) {


        Log.e("串关界面","串关界面的赔率变化了");
        // Reset first, so a push with no differences turns an earlier accept-odds button back into
        // the bet button.
        isOddChange = false;
        //重置原始数据
        try {
            for(int i = 0 ; i < Config.list.size() ; i++){
                Config.list.get(i).setIsChangeOdd("0");
            }

            for(int i = 0 ; i < changeInfoBean.getData().size() ; i++){
                for(int y = 0; y < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size() ; y++){
                    for(int j = 0; j < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(y).getData().size() ; j++){

                        for(int h = 0 ; h < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(y).getData().get(j).getOdds().size() ; h++ ){



                            for(int k = 0 ; k < Config.list.size() ; k ++){


                                if(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(y).getData().get(j).getOdds().get(h).getOddsId().equals(
                                        Config.list.get(k).getOddsId())
                                        && !changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(y).getData().get(j).getOdds().get(h).getOdds().equals(
                                        Config.list.get(k).getOdds())){

                                    isOddChange = true;
                                    //赔率不一样
                                    Config.list.get(k).setOdds(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(y).getData().get(j).getOdds().get(h).getOdds());
                                    Config.list.get(k).setIsChangeOdd("1");
                                }
                            }

                        }

                    }
                }
            }
            //刷新adapter，并更新按钮状态
            initAdapter();
            setBtnUi();

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The button label doubles as state: the bet click handler checks whether it reads
     * text_recevie_odds.
     */
    private void setBtnUi() {
        if(isOddChange){
            layout_bet.setBackground(this.getResources().getDrawable(R.drawable.background_bet_btn_red));
            text_bet_btn.setText(getResources().getString(R.string.text_recevie_odds));
        }else{
            layout_bet.setBackground(this.getResources().getDrawable(R.drawable.background_bet_btn_cg));
            text_bet_btn.setText(getResources().getString(R.string.text_query_bet));
        }
    }

    /**
     * If the popup is showing, its balance label is refreshed first. Both branches then rebuild
     * and show the popup; they differ only in dismissing the old one first. Exceptions are
     * printed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (passPopupWindow != null && passPopupWindow.isShowing()){
                Log.e("刷新金额","刷新金额"+AppData.getBalance());
                text_money.setText(AppData.getBalance());
            }
            if (passPopupWindow != null && passPopupWindow.isShowing()){
                dismissPopWindow(passPopupWindow);
                passPopupWindow = initPassPopupWindow();
                showPopWindow(getWindow().getDecorView());
            }else{

                passPopupWindow = initPassPopupWindow();
                showPopWindow(getWindow().getDecorView());
            }



        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Accepts the odds that setUi already copied into Config.list. It clears the change marks,
     * redraws the selections, rebuilds cList and passList from the new odds, and recomputes the
     * totals. passList is rebuilt from new PassBean objects whose stakes are never set here, so
     * stakes typed earlier are not carried over.
     */
    public void allowChangeOdds() {
        //重置原始数据

        try {
            for(int i = 0 ; i < Config.list.size() ; i++){
                Config.list.get(i).setIsChangeOdd("0");
            }
            initAdapter();
            InitChuan();
            initPassInfo();
            setMoney();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Message 0, sent 500 ms after onCreate, builds and shows the popup, dismissing a showing one
     * first. The handler is created with the activity on the main thread and runs its messages
     * there.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (passPopupWindow != null && passPopupWindow.isShowing()) {
                    dismissPopWindow(passPopupWindow);
                    passPopupWindow = initPassPopupWindow();
                    showPopWindow(getWindow().getDecorView());
                } else {
                    passPopupWindow = initPassPopupWindow();
                    showPopWindow(getWindow().getDecorView());
                }
            }
        }

    };

    /**
     * Removes selection pos from Config.list and rebuilds everything derived from it: the
     * selection list, the popup list, cList, passList and the totals. passList is cleared first,
     * and initPassInfo then replaces it.
     */
    private OndeleteMatchLister ondeleteMatchLister = new OndeleteMatchLister() {
        @Override
        public void delete(int pos) {
            passList.clear();

            for (int i = 0; i < Config.list.size(); i++){
                if (i == pos){
                    Config.list.remove(pos);
                }
            }

            initAdapter();
            // initBottomAdapter uses lr2, which only exists after initPassPopupWindow has
            // inflated the popup.
            initBottomAdapter();
            InitChuan();
            initPassInfo();
            Log.e("获取删除的数据","获取删除的数据"+JSON.toJSON(passList));
            cBetBottomAdapter.setALLList(passList);
            setMoney();
        }
    };

    /**
     * Only the instance still registered in cBetActivity clears the shared popup and the static
     * reference. Destroying an older instance after a newer one has been created therefore leaves
     * the newer one's state in place.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("关闭当前的页面","关闭当前的页面");
        if (cBetActivity == this) {
            dismissAllPopWindow();
            passPopupWindow = null;
            cBetActivity = null;
        }

    }

}
