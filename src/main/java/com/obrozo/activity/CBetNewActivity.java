/*
 * Shows a parlay bet slip for the picks held in the static Config.list and submits them as
 * combination bets. InitChuan multiplies the odds of each combination of two to twelve picks into
 * cList. initPassInfo groups those combinations into one PassBean row per size in passList. A
 * bottom PopupWindow lists the rows with a keypad whose listener callbacks write stakes into
 * passList and rerun setMoney for the totals. The bet button turns each staked row into one
 * request entry per combination, and BetTask posts them; odds pushed through setUi change only the
 * picks until allowChangeOdds rebuilds cList and passList.
 */
package com.obrozo.activity;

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
import com.obrozo.newbet.activity.RechargeActivity;
import com.obrozo.newbet.activity.UserBetListActivity;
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
 * Plain Activity whose views ButterKnife binds in onCreate. InitChuan, betPassInfo and the
 * adapters read Config.list directly each time they run, so they all see the same picks in the
 * same order.
 */
public class CBetNewActivity  extends Activity {
    /**
     * Upper list of the individual picks; initAdapter rebinds it to cBetAdapter over Config.list
     * after each change to the picks or their odds.
     */
    @BindView(R.id.lr1)
    LRecyclerView lr1;

    /**
     * List inside the bottom popup. ButterKnife does not bind it because it lives in the popup
     * layout, so initPassPopupWindow looks it up in each new popup. initBottomAdapter dereferences
     * it, so it can only run after the first popup has been built.
     */
    private  LRecyclerView lr2;

    /**
     * Bottom bar whose height decides how far above the screen bottom showPopWindow places the
     * popup.
     */
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    @BindView(R.id.layout_cbet)
    RelativeLayout layout_cbet;

    @BindView(R.id.layout_close)
    LinearLayout layout_close;

    /**
     * Label that doubles as the popup state for layout_close: text_statsu_select while the popup
     * is hidden, text_statsu_gone while it is shown.
     */
    @BindView(R.id.text_status)
    TextView text_status;

    /**
     * Balance label of the current popup. It is reassigned each time initPassPopupWindow inflates
     * a new popup and stays null until the first one exists.
     */
    public TextView text_money;

    @BindView(R.id.layout_delete_all)
    LinearLayout layout_delete_all;

    @BindView(R.id.layout_bet)
    LinearLayout layout_bet;

    /**
     * Shows setMoney's stake total; layout_bet's click listener and betPassInfo read this text
     * back as the amount to check.
     */
    @BindView(R.id.text_bet_money)
    TextView text_bet_money;

    @BindView(R.id.text_win_money)
    TextView text_win_money;

    /**
     * Its text, set by setBtnUi, decides whether a tap on layout_bet accepts changed odds or
     * places the bet.
     */
    @BindView(R.id.text_bet_btn)
    TextView text_bet_btn;

    @BindView(R.id.max_return)
    TextView maxReturn;

    /**
     * One ChuanBean per combination of picks, holding the size label and the rounded product of
     * its odds; InitChuan refills it and initPassInfo groups it into passList.
     */
    private List<ChuanBean>cList;

    /**
     * Set by setUi when pushed odds differ from a pick's stored odds; setBtnUi turns it into the
     * red accept-odds button, and tapping that button clears it before allowChangeOdds recomputes.
     */
    public boolean isOddChange=false;

    /**
     * Layout manager last created by initBottomAdapter or initDialogAdapter; setScollView scrolls
     * whichever one was assigned most recently, so initPassPopupWindow calls it right after
     * initBottomAdapter.
     */
    private LinearLayoutManager mManager;

    private CBetAdapter cBetAdapter;

    private CBetBottomAdapter cBetBottomAdapter;

    /**
     * Assigned in the constructor, so it holds the most recently constructed instance; BetTask
     * shows its success toast through it and isActivivty checks it.
     */
    public static CBetNewActivity cBetActivity;

    /**
     * Rows in ascending size from the two-pick size: money is the stake as a digit string, passNum
     * the count of combinations, oddList their odds, winMoney the potential return, and isSelect
     * "1" or "0" as set by initPassInfo, keybroadLister and queryBet.
     */
    private List<PassBean> passList;

    /**
     * Event id of the first pick, set in betPassInfo and sent both inside each bet entry and at
     * the top level of the request built by getbetInfo.
     */
    private String id;

    /**
     * Publishes the instance through cBetActivity before onCreate runs.
     */
    public CBetNewActivity() {
         this.cBetActivity=this;
    }

    /**
     * Static so that the static dismissAllPopWindow, which BetTask also calls, can reach the
     * popup; onDestroy nulls it so the popup and its views do not outlive the activity.
     */
    private static PopupWindow passPopupWindow;

    /**
     * Message 0 rebuilds the popup from the current passList and shows it above the bottom bar;
     * any other message is ignored.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){

                // A popup that is still showing is closed first so it does not stay under the new
                // one. In both branches a fresh popup is inflated, which also re-points lr2,
                // mManager and text_money at its views.
                if (passPopupWindow != null && passPopupWindow.isShowing()) {
                    dismissPopWindow(passPopupWindow);
                    passPopupWindow = initPassPopupWindow();
                    showPopWindow(getWindow().getDecorView());
                }else{
                    passPopupWindow = initPassPopupWindow();
                    showPopWindow(getWindow().getDecorView());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuanguan);
        // Must come before anything touches the @BindView fields.
        ButterKnife.bind(this);

        // Both adapters must exist before init, because initAdapter binds cBetAdapter and
        // initPassInfo fills cBetBottomAdapter. The listener fields passed in are already set,
        // since field initializers run during construction.
        cBetAdapter=new CBetAdapter(this,ondeleteMatchLister);
        cBetBottomAdapter=new CBetBottomAdapter(this,keybroadLister,onBetkeyboardLister);
        cBetBottomAdapter.setHasStableIds(true);
        init();
        setLister();

        // InitChuan must run before initPassInfo, which only groups the combinations InitChuan
        // leaves in cList.
        InitChuan();
        initPassInfo();
        // The popup is shown again 500 ms later, after the first layout pass, because
        // showPopWindow offsets it by layout_cbet's height, which is 0 before layout; onResume has
        // already shown it once by then.
        popupHandler.sendEmptyMessageDelayed(0, 500);

        AppTools.setTextSize(maxReturn,10);
    }

    /**
     * Returns the measured height of the decor view's second child when isNavigationBar judges it
     * to be a full-width bar at the bottom. It returns 0 when there is no second child or the
     * child does not match; rootView must be a ViewGroup or the cast fails.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getSoftButtonsBarHeight(View rootView) {
        ViewGroup group = (ViewGroup) rootView;
        if (group.getChildCount() > 1) {
            View child = group.getChildAt(1);
            if (isNavigationBar(rootView, child))
                return child.getMeasuredHeight();
            else
                return 0;
        }
        return 0;
    }

    public void hideBottomNav(Activity activity) {
        // Between Honeycomb and KitKat only the hide-navigation flag is set; from KitKat on,
        // sticky immersive mode keeps the status and navigation bars hidden until a swipe briefly
        // reveals them. Honeycomb itself and older levels fall into neither branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 检查是否存在虚拟按键栏
     * @param context
     * @return
     */
    public static boolean checkHuaWeiDeviceHasNavigationBar(Context context) {

        // Starts from the framework's config_showNavigationBar flag when that resource exists,
        // then lets the qemu.hw.mainkeys system property override it: "1" means no bar, "0" forces
        // one, and any other value keeps the resource value. Any exception is swallowed and the
        // value read so far is returned.
        boolean hasNavigationBar = false;

        try {
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            // SystemProperties is not public API, so it is reached through reflection; invoke
            // passes the Class object as receiver, which a static method ignores.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {}

        return hasNavigationBar;

    }

    /**
     * Treats the device as having an on-screen bar when it has neither a permanent menu key nor a
     * hardware back key, and then returns the framework's bar height in pixels; otherwise it
     * returns 0. It does not tell whether the bar is currently visible, which is why showPopWindow
     * first measures a gap.
     */
    public int getNavigationBarHeight(){
        boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if(!hasMenuKey && !hasBackKey){
            //做任何你需要做的，这个设备有一个导航栏
            //获取系统界面的大小
            Resources resources= this.getResources();
            // navigation_bar_height is a framework dimension that is not exposed in android.R, so
            // it is looked up by name.
            int resourceId=resources.getIdentifier("navigation_bar_height","dimen","android");
            //获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId);
        }else{
            return 0;
        }
    }

    /**
     * Wires the four fixed buttons; the back and clear-all buttons dismiss the static popup before
     * the activity finishes.
     */
    private void setLister(){
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllPopWindow();
                finish();
            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收起弹框
                Log.e("收起弹框","收起弹框");


                // While the label reads text_statsu_select a tap builds and shows a new popup and
                // switches to text_statsu_gone; the reverse tap dismisses it. A label matching
                // neither string makes the tap do nothing.
                if(text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_select))){
                    passPopupWindow = initPassPopupWindow();
                    showPopWindow(getWindow().getDecorView());

                    text_status.setText(getResources().getString(R.string.text_statsu_gone));

                }else

                 if(text_status.getText().toString().trim().equals(getResources().getString(R.string.text_statsu_gone))){
                    dismissAllPopWindow();
                    text_status.setText(getResources().getString(R.string.text_statsu_select));
                }
            }
        });

        layout_bet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the button reads text_recevie_odds a tap accepts the pushed odds instead
                // of betting. That rebuilds the combinations and rows, so stakes typed earlier are
                // not carried over.
                if(text_bet_btn.getText().toString().trim().equals(getResources().getString(R.string.text_recevie_odds))){
                    isOddChange=false;
                    setBtnUi();
                    //接受赔率的变化
                    allowChangeOdds();
                }else{
                    // A parlay needs at least two picks. With two or more, a total of "0.0" or
                    // "0.00" (setMoney writes two decimals) is refused with a toast.
                    if(Config.list.size()>1){
                        if(text_bet_money.getText().toString().trim().equals("0.0")||text_bet_money.getText().toString().trim().equals("0.00")){
                            Toast.makeText(CBetNewActivity.this,R.string.text_qsrtzje,Toast.LENGTH_LONG).show();
                        }else{
                            betPassInfo();
                        }
                    }else{
                        AppTools.setTipDialog(CBetNewActivity.this,getResources().getString(R.string.text_cgwfzsxzlcbs));
                    }

                }
            }
        });

        layout_delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Clears every pick from the static Config.list, not just this screen's lists,
               // before closing.
               dismissAllPopWindow();
               Config.list.clear();
               Toast.makeText(CBetNewActivity.this,R.string.text_ywnqclsydd,Toast.LENGTH_LONG).show();
               CBetNewActivity.this.finish();
            }
        });
    }

    /**
     * Rebuilds cList from Config.list with one block per combination size k from 2 to 12, each run
     * only when there are at least k picks. Each block serializes the picks with fastjson and has
     * CombineAndArrangement.combine fill list2 with the k-pick combinations. It then reads the
     * odds of each pick in a combination and multiplies them. Sizes 2 to 8 take their labels from
     * string resources, while 9 to 12 use literal strings.
     */
    private void InitChuan(){
        cList=new ArrayList<>();
        if(Config.list.size()>1){
            //处理两串1的处理
            List<Object> list2=new ArrayList<>();
            // The picks are round-tripped through fastjson so that each element of the output can
            // be re-read as JSON text carrying an odds field.
            CombineAndArrangement.combine(0,2, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);
            for(int i=0;i<list2.size();i++) {
                try {
                    JSONArray jsonArray=JSONArray.parseArray(list2.get(i).toString());
                    // Each pick in the combination is re-parsed with org.json; getString returns
                    // the odds as text even when it was stored as a number.
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    // The product is computed in float: for example "1.5" and "2.0" give 3.0,
                    // which the next line formats as "3.00". A missing or non-numeric odds field
                    // throws, and the catch drops just this combination.
                    float val = Float.valueOf(odds) * Float.valueOf(odds2);
                    // new BigDecimal takes the float's exact binary value before rounding half up
                    // to two places, so the stored odds string always has two decimals.
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_2c1));
                    Log.e("获取当前的串关数据", "获取当前的串关数据" + getResources().getString(R.string.text_2c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);


                }catch (Exception e){
                    // A failing combination is only logged, so cList can end up with fewer entries
                    // for a size than list2 held.
                    e.printStackTrace();
                }
            }
            Log.e("2串1的长度", "2串1的长度" + cList.size());
        }

        //处理3串1的部分

        if(Config.list.size()>2) {
            // Same steps as the pair block with three factors per combination, for example 1.5 ×
            // 2.0 × 1.8 = 5.4, which is stored as "5.40".
            List<Object> list2=new ArrayList<>();
            CombineAndArrangement.combine(0,3, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);
            loge("3串1获取数据","3串1获取数据"+ JSON.toJSON(list2));
            for(int i=0;i<list2.size();i++) {
                try {
                    JSONArray jsonArray=JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_3c1));
                    chuanBean.setOdds(odd);
                    Log.e("获取3串1的数据","获取3串1的数据"+ JSON.toJSON(chuanBean));
                    cList.add(chuanBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            Log.e("3串1的长度", "3串1的长度" + cList.size());
        }

        if(Config.list.size()>3) {
            //4串1的处理
            List<Object> list2 = new ArrayList<>();
            // Four-pick block, run from four picks on; 1.5 × 2.0 × 1.8 × 1.2 gives about 6.48,
            // stored as "6.48".
            CombineAndArrangement.combine(0, 4, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);

            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));

                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_4c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Five-pick block; each block from here to twelve picks repeats the same pattern with one
        // more odds factor and its own label.
        if(Config.list.size()>4) {

            //5串1的处理
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 5, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_5c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>5) {
            //6串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 6, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_6c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(Config.list.size()>6) {
            //7串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 7, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_7c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>7) {
            //8串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 8, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());
                    JSONObject jsonObject8=new JSONObject(jsonArray.get(7).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");
                    String odds8=jsonObject8.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7)*Float.valueOf(odds8);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName(getResources().getString(R.string.text_8c1));
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>8) {
            //9串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 9, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());
                    JSONObject jsonObject8=new JSONObject(jsonArray.get(7).toString());
                    JSONObject jsonObject9=new JSONObject(jsonArray.get(8).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");
                    String odds8=jsonObject8.getString("odds");
                    String odds9=jsonObject9.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7)*Float.valueOf(odds8)*Float.valueOf(odds9);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    // Sizes nine and up use literal labels, and initPassInfo groups only up to the
                    // eight-pick label, so these entries reach cList but no passList row.
                    chuanBean.setcName("9串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>9) {
            //10串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 10, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());
                    JSONObject jsonObject8=new JSONObject(jsonArray.get(7).toString());
                    JSONObject jsonObject9=new JSONObject(jsonArray.get(8).toString());
                    JSONObject jsonObject10=new JSONObject(jsonArray.get(9).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");
                    String odds8=jsonObject8.getString("odds");
                    String odds9=jsonObject9.getString("odds");
                    String odds10=jsonObject10.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7)*Float.valueOf(odds8)*Float.valueOf(odds9)*Float.valueOf(odds10);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("10串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>10){
            //11串1的处理
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 11, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());
                    JSONObject jsonObject8=new JSONObject(jsonArray.get(7).toString());
                    JSONObject jsonObject9=new JSONObject(jsonArray.get(8).toString());
                    JSONObject jsonObject10=new JSONObject(jsonArray.get(9).toString());
                    JSONObject jsonObject11=new JSONObject(jsonArray.get(10).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");
                    String odds8=jsonObject8.getString("odds");
                    String odds9=jsonObject9.getString("odds");
                    String odds10=jsonObject10.getString("odds");
                    String odds11=jsonObject11.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7)*Float.valueOf(odds8)*Float.valueOf(odds9)*Float.valueOf(odds10)*Float.valueOf(odds11);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("11串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>11){
            //12串1的处理
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0, 12, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(), list2);
            for (int i = 0; i < list2.size(); i++) {
                try {
                    JSONArray jsonArray = JSONArray.parseArray(list2.get(i).toString());
                    JSONObject jsonObject = new JSONObject(jsonArray.get(0).toString());
                    JSONObject jsonObject2 = new JSONObject(jsonArray.get(1).toString());
                    JSONObject jsonObject3 = new JSONObject(jsonArray.get(2).toString());
                    JSONObject jsonObject4 = new JSONObject(jsonArray.get(3).toString());
                    JSONObject jsonObject5 = new JSONObject(jsonArray.get(4).toString());
                    JSONObject jsonObject6 = new JSONObject(jsonArray.get(5).toString());
                    JSONObject jsonObject7=new JSONObject(jsonArray.get(6).toString());
                    JSONObject jsonObject8=new JSONObject(jsonArray.get(7).toString());
                    JSONObject jsonObject9=new JSONObject(jsonArray.get(8).toString());
                    JSONObject jsonObject10=new JSONObject(jsonArray.get(9).toString());
                    JSONObject jsonObject11=new JSONObject(jsonArray.get(10).toString());
                    JSONObject jsonObject12=new JSONObject(jsonArray.get(11).toString());

                    String odds = jsonObject.getString("odds");
                    String odds2 = jsonObject2.getString("odds");
                    String odds3 = jsonObject3.getString("odds");
                    String odds4 = jsonObject4.getString("odds");
                    String odds5=jsonObject5.getString("odds");
                    String odds6=jsonObject6.getString("odds");
                    String odds7=jsonObject7.getString("odds");
                    String odds8=jsonObject8.getString("odds");
                    String odds9=jsonObject9.getString("odds");
                    String odds10=jsonObject10.getString("odds");
                    String odds11=jsonObject11.getString("odds");
                    String odds12=jsonObject12.getString("odds");

                    float val = Float.valueOf(odds) * Float.valueOf(odds2) * Float.valueOf(odds3) * Float.valueOf(odds4)*Float.valueOf(odds5)*Float.valueOf(odds6)*Float.valueOf(odds7)*Float.valueOf(odds8)*Float.valueOf(odds9)*Float.valueOf(odds10)*Float.valueOf(odds11)*Float.valueOf(odds12);
                    String odd = String.valueOf(new BigDecimal(val).setScale(2,BigDecimal.ROUND_HALF_UP));
                    ChuanBean chuanBean = new ChuanBean();
                    chuanBean.setcName("12串1");
                    chuanBean.setOdds(odd);
                    cList.add(chuanBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        System.out.println("串关玩法"+JSON.toJSON(cList));
    }

    /**
     * Makes the status bar transparent and binds the pick list. The bottom list is bound later,
     * because its view only exists inside the popup.
     */
    private void init(){
        StatusBarUtil.setTransparentBlack(this);
        initAdapter();
    }

    /**
     * Binds lr2 to cBetBottomAdapter through a fresh LRecyclerViewAdapter wrapper with
     * pull-refresh and load-more off. The same cBetBottomAdapter instance serves each popup, so
     * its rows and typed stakes carry over to a rebuilt popup.
     */
    private void initBottomAdapter()
    {

        mManager = new LinearLayoutManager(this);
        lr2.setLayoutManager(mManager);
        lr2.setAdapter(new LRecyclerViewAdapter(cBetBottomAdapter));
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
        lr2.setNestedScrollingEnabled(true);
        // No item animator, so row updates after keypad presses are applied without change
        // animations.
        lr2.setItemAnimator(null);

    }

    /**
     * Binds a UserBetPassAdapter list of betResultBean's data with the same settings as the bottom
     * list. It also replaces mManager, so a later setScollView would scroll this list.
     */
    private void initDialogAdapter(LRecyclerView recyclerView, BetResultBean betResultBean)
    {
        UserBetPassAdapter betPassAdapter=new UserBetPassAdapter(this);
        mManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mManager);
        recyclerView.setAdapter(new LRecyclerViewAdapter(betPassAdapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setItemAnimator(null);

        betPassAdapter.setList(betResultBean.getData());
    }

    /**
     * Creates a new layout manager and wrapper on each call, so calling it again after Config.list
     * changes fully rebinds the pick list.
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
     * Groups cList by label into passList: passNum counts the combinations with each label and
     * oddList collects their odds. Sizes are tried from two to eight in order, and the method
     * stops at the first size with no combinations, handing the rows so far to cBetBottomAdapter.
     * With fewer than two picks cList is empty, passList stays empty and the adapter keeps its
     * previous list.
     */
    private void initPassInfo() {
        passList=new ArrayList<>();
        if(cList.size()>0){
            PassBean passBean=new PassBean();
            List<String>odds=new ArrayList<>();
            int len=0;
            for(int i=0;i<cList.size();i++){
                // The setters run again on every match, so after the loop passNum holds the final
                // count, for example "3" when three pairs matched, and oddList holds one odds
                // string per pair.
                if(getResources().getString(R.string.text_2c1).equals(cList.get(i).getcName())){
                    len++;
                    passBean.setName(getResources().getString(R.string.text_2c1));
                    passBean.setPassNum(String.valueOf(len));
                    odds.add(cList.get(i).getOdds());
                    passBean.setOddList(odds);
                }
            }

            // The pair row is added without a count check because cList only has entries when
            // InitChuan's pair block has run.
            passList.add(passBean);

            PassBean passBean2=new PassBean();
            List<String>odds2=new ArrayList<>();
            int len2=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_3c1).equals(cList.get(i).getcName())){
                    len2++;
                    passBean2.setName(getResources().getString(R.string.text_3c1));
                    passBean2.setPassNum(String.valueOf(len2));
                    odds2.add(cList.get(i).getOdds());
                    passBean2.setOddList(odds2);
                }
            }
            // No three-pick combinations ends the grouping with just the pair row; early returns
            // like this one leave isSelect as PassBean was created.
            if(len2==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+ JSON.toJSON(passList));
                return;
            }
            passList.add(passBean2);
            loge("获得3串1的数据","获得3串1的数据"+ JSON.toJSON(passBean2));

            PassBean passBean3=new PassBean();
            List<String>odds3=new ArrayList<>();
            int len3=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_4c1).equals(cList.get(i).getcName())){
                    len3++;
                    passBean3.setName(getResources().getString(R.string.text_4c1));
                    passBean3.setPassNum(String.valueOf(len3));
                    odds3.add(cList.get(i).getOdds());
                    passBean3.setOddList(odds3);
                }
            }

            if(len3==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+ JSON.toJSON(passList));
                return;
            }

            passList.add(passBean3);
            Log.e("获得4串关的数据","获得4串关的数据"+ JSON.toJSON(passBean3));

            PassBean passBean4=new PassBean();
            List<String>odds4=new ArrayList<>();
            int len4=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_5c1).equals(cList.get(i).getcName())){
                    len4++;
                    passBean4.setName(getResources().getString(R.string.text_5c1));
                    passBean4.setPassNum(String.valueOf(len4));
                    odds4.add(cList.get(i).getOdds());
                    passBean4.setOddList(odds4);
                }
            }
            if(len4==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据", "获取总的串关数据" + JSON.toJSON(passList));
                return;
            }

            passList.add(passBean4);
            Log.e("获得串关的数据", "获得串关的数据" + JSON.toJSON(passBean4));

            //6串1
            PassBean passBean5=new PassBean();
            List<String>odds5=new ArrayList<>();
            int len5=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_6c1).equals(cList.get(i).getcName())){
                    len5++;
                    passBean5.setName(getResources().getString(R.string.text_6c1));
                    passBean5.setPassNum(String.valueOf(len5));
                    odds5.add(cList.get(i).getOdds());
                    passBean5.setOddList(odds5);
                }
            }
            if(len5==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+ JSON.toJSON(passList));
                return;
            }
            passList.add(passBean5);
            Log.e("获得串关的数据","获得串关的数据"+ JSON.toJSON(passBean5));



            //7串1
            PassBean passBean6=new PassBean();
            List<String>odds6=new ArrayList<>();
            int len6=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_7c1).equals(cList.get(i).getcName())){
                    len6++;
                    passBean6.setName(getResources().getString(R.string.text_7c1));
                    passBean6.setPassNum(String.valueOf(len6));
                    odds6.add(cList.get(i).getOdds());
                    passBean6.setOddList(odds6);
                }
            }

            if(len6==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+ JSON.toJSON(passList));
                return;
            }
            passList.add(passBean6);
            Log.e("获得串关的数据","获得串关的数据"+ JSON.toJSON(passBean6));


            //8串1
            PassBean passBean7=new PassBean();
            List<String>odds7=new ArrayList<>();
            int len7=0;
            for(int i=0;i<cList.size();i++){
                if(getResources().getString(R.string.text_8c1).equals(cList.get(i).getcName())){
                    len7++;
                    passBean7.setName(getResources().getString(R.string.text_8c1));
                    passBean7.setPassNum(String.valueOf(len7));
                    odds7.add(cList.get(i).getOdds());
                    passBean7.setOddList(odds7);
                }
            }

            if(len7==0){
                cBetBottomAdapter.setList(passList);
                Log.e("获取总的串关数据","获取总的串关数据"+ JSON.toJSON(passList));
                return;
            }
            passList.add(passBean7);
            Log.e("获得串关的数据","获得串关的数据"+ JSON.toJSON(passBean7));

            // Only when all seven sizes from two to eight are present is the last, eight-pick row
            // preselected.
            passList.get(passList.size()-1).setIsSelect("1");

            cBetBottomAdapter.setList(passList);

        }
    }
    /**
     * Called by the bottom adapter with a row index. It marks that row "1" and every other row "0"
     * so one row is selected at a time, then pushes passList back to the adapter.
     */
    private KeybroadLister keybroadLister=new KeybroadLister() {
        @Override
        public void onClick(int position) {
            Log.e("传过来的数据","传过来的数据"+position);


            for (int i=0;i<passList.size();i++){
                if(i==position){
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
     * Treats a child as the navigation bar when it starts below the root's top, is exactly as wide
     * as the root and ends at the root's bottom edge. It uses laid-out positions, so the answer
     * only means something after layout.
     */
    private static boolean isNavigationBar(View root, View view){
        return view.getTop() > root.getTop()
                && view.getMeasuredWidth() == root.getMeasuredWidth()
                && view.getBottom() == root.getBottom();
    }

    /**
     * Builds a full-width, content-height popup around contentView. setFocusable(false) overrides
     * the constructor's focusable flag, so the popup does not take input focus from the activity
     * window, and the transparent background lets the layout's own background show.
     */
    public PopupWindow generatePopupWindow(View contentView) {

        PopupWindow popupWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        // With clipping off, showAtLocation can place the window partly beyond the screen edges
        // instead of shifting it inside them.
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return popupWindow;
    }

    public void dismissPopWindow(PopupWindow popupWindow) {
        popupWindow.dismiss();
    }

    /**
     * Static so BetTask and the listeners can close the popup without holding a reference; does
     * nothing when the popup was never created or is already hidden.
     */
    public static void dismissAllPopWindow() {
        if (passPopupWindow != null && passPopupWindow.isShowing()) {
            passPopupWindow.dismiss();
        }
    }
    /**
     * 底部弹出的popwindow
     */
    public void showPopWindow(View rootView) {
        // Shows passPopupWindow at the bottom of rootView's window, raised so the bottom bar
        // layout_cbet stays visible below it. Callers assign passPopupWindow first; the dismiss at
        // the start only acts if that same popup is already showing. Any exception is only logged,
        // and the popup then stays hidden.
        try {
            dismissAllPopWindow();

            View decorView = getWindow().getDecorView();
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            decorView.getWindowVisibleDisplayFrame(rect);
            // Height of the decor view below the visible frame; a positive gap is taken as an
            // on-screen navigation bar. For example, decor 2340 px and frame bottom 2214 px give
            // 126; with layout_cbet 150 px tall and a 126 px bar, the popup sits 276 px above the
            // bottom.
            int bottom = decorView.getHeight() - rect.bottom;
            Log.e("获取底部的高度111", "获取底部的高度" + bottom);
            if (bottom > 0) {
                Log.e("存在底部导航栏", "存在底部导航栏");
                passPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, layout_cbet.getHeight()+getNavigationBarHeight());
            } else {
                Log.e("不存在底部导航栏", "不存在底部导航栏");
                // Without a gap, the bar's measured height alone sets the offset. It is 0 before
                // layout_cbet has been measured, and the delayed message posted in onCreate shows
                // the popup again once it has been.
                passPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, layout_cbet.getMeasuredHeight());
            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }


    //判断是否存在底部导航栏
    public  boolean checkDeviceHasNavigationBar(Context context) {
        // Same decision as checkHuaWeiDeviceHasNavigationBar, but only the system-property lookup
        // is inside the try; the resource read happens outside it.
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
     * Inflates a new popup and points text_money, lr2 and mManager at its views, then scrolls the
     * list. It returns the popup without showing it; callers assign it to passPopupWindow and then
     * call showPopWindow. passList must already exist from initPassInfo, since its size is read
     * here.
     */
    private PopupWindow initPassPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_pass_info, null, false);
        PopupWindow popupWindow = generatePopupWindow(contentView);

        text_money=contentView.findViewById(R.id.text_money);
        // Config here is com.obrozo.config.Config, a different class from the imported newbet
        // Config.
        text_money.setText(com.obrozo.config.Config.coin);//获取金额

        // The popup layout also uses the id lr1, so this lookup must go through contentView. lr2
        // and mManager are replaced every time the popup is rebuilt.
        lr2=contentView.findViewById(R.id.lr1);
        initBottomAdapter();

        // The scroll target is one past the row count, for example 8 when all seven rows exist, so
        // the list scrolls toward its end.
        setScollView(passList.size(),mManager);

        return popupWindow;
    }

    /**
     * Logcat truncates long entries, so messages over 3072 characters are split. For example, a
     * 7000-character message logs as 3072, 3072 and the remaining 856 characters under the same
     * tag. A null or empty tag or message logs nothing.
     */
    public static void loge(String tag, String msg){ //信息太长,分段打印
        if(tag==null||tag.length()==0||msg==null||msg.length()==0){
            return;
        }
        if(msg.length()<=3072){
            Log.e(tag, msg);
        }else{
            // Each pass logs the first 3072 characters and keeps the rest, so the final piece
            // logged below is never longer than 3072.
            while (msg.length() > 3072) {
                String part = msg.substring(0, 3072);
                msg = msg.substring(3072);
                Log.e(tag, part);
            }
            //剩余部分
            Log.e(tag, msg);
        }
    }

    /**
     * Starts a TopSmoothScroller on the given layout manager, aimed at position len + 1.
     */
    private void setScollView(int len, LinearLayoutManager linearLayoutManager){
        LinearSmoothScroller smoothScroller = new TopSmoothScroller(this);
        smoothScroller.setTargetPosition(len+1);
        linearLayoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * 串关的实现以及初始化的注单合计
     */
    private void setMoney(){
        // Recomputes both totals under the bottom bar from passList. The stake counts money ×
        // passNum because each combination is staked separately, so "10" on a row of three pairs
        // adds 30. The return is the sum of the rows' winMoney. Rows whose money or winMoney is
        // empty or "0.0" are skipped.
        Log.e("走到获取新的金额","走到获取新的金额"+ JSON.toJSON(passList));
        double betMoney=0;
        double winMoney=0;
        for(int i=0;i<passList.size();i++){

            if(Tools.notEmpty(passList.get(i).getMoney())&&!"0.0".equals(passList.get(i).getMoney())){
                Log.e("获取新的金额","获取新的金额"+betMoney);
                // Integer.valueOf needs money and passNum to be whole-number strings; the keypad
                // path only ever appends digits.
                betMoney=betMoney+ Double.parseDouble(String.valueOf(Integer.valueOf(passList.get(i).getMoney())*Integer.valueOf(passList.get(i).getPassNum())));
            }
            if(Tools.notEmpty(passList.get(i).getWinMoney())&&!"0.0".equals(passList.get(i).getWinMoney())){
                winMoney=winMoney+Double.parseDouble(passList.get(i).getWinMoney().trim());
            }
        }
        // Both totals are rounded half up to two places, so 97.0 shows as "97.00" and an empty
        // slip as "0.00".
        String betMoney2= String.valueOf(new BigDecimal(betMoney).setScale(2,BigDecimal.ROUND_HALF_UP));
        String winMoney2=String.valueOf(new BigDecimal(winMoney).setScale(2,BigDecimal.ROUND_HALF_UP));
        text_bet_money.setText(betMoney2);
        text_win_money.setText(winMoney2);
    }

    /**
     * Keypad callbacks from the bottom adapter, each keyed by a passList row index. Apart from the
     * early returns for a leading zero, they end by pushing passList to the adapter, and all but
     * queryBet rerun setMoney.
     */
    private OnBetkeyboardLister onBetkeyboardLister=new OnBetkeyboardLister() {
        @Override
        public void onClick(int position, String val) {
            // Appends the digit val to the chosen row's stake. Typing 0 into an empty stake is
            // refused with a toast and returns before anything is recomputed.
            for(int i=0;i<passList.size();i++){
                if(i==position){
                    if(Tools.isEmpty(passList.get(i).getMoney())){
                        // Reset to "" before concatenating, so if money was null, appending val
                        // does not produce text such as "null5".
                        passList.get(i).setMoney("");
                        if(val.equals("0")){
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetNewActivity.this,R.string.text_nsrdjebfhgf,Toast.LENGTH_LONG).show();
                            return;
                        }else{
                            String money=passList.get(i).getMoney();
                            money=money+val;
                            passList.get(i).setMoney(money);
                            // Config.maxPassRecharge caps one row's stake: with a maximum of 5000,
                            // "600" plus "0" parses to 6000 and is cut back to "5000" with a
                            // toast.
                            if(Config.maxPassRecharge<Integer.valueOf(passList.get(i).getMoney())){
                                passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                                Toast.makeText(CBetNewActivity.this,getResources().getString(R.string.text_zdjew)+Config.maxPassRecharge,Toast.LENGTH_LONG).show();
                            }
                        }
                    }else{
                        // A stored stake starting with 0 is cleared instead of extended, so "0"
                        // does not grow into "05".
                        if(passList.get(i).getMoney().startsWith("0")){
                            passList.get(i).setMoney("");
                            Toast.makeText(CBetNewActivity.this,R.string.text_nsrdjebfhgf,Toast.LENGTH_LONG).show();
                            return;
                        }
                        String money=passList.get(i).getMoney();
                        money=money+val;
                        passList.get(i).setMoney(money);
                        if(Config.maxPassRecharge<Integer.valueOf(passList.get(i).getMoney())){
                            passList.get(i).setMoney(String.valueOf(Config.maxPassRecharge));
                            Toast.makeText(CBetNewActivity.this,getResources().getString(R.string.text_zdjew)+Config.maxPassRecharge,Toast.LENGTH_LONG).show();
                        }
                    }
                }else{
                    // Other rows with no stake are set to "", leaving their stakes otherwise
                    // untouched.
                    if(Tools.isEmpty(passList.get(i).getMoney())){
                        passList.get(i).setMoney("");
                    }

                }
            }
            // Each combination is a separate bet at the same stake, so the row's return is the sum
            // of its combination odds times the stake. For example, pairs at 3.00, 2.50 and 4.20
            // with a stake of 10 give 97.00.
            for(int i=0;i<passList.size();i++){
                double oddsSum=0;
                if(i==position){
                    for(int j=0;j<passList.get(i).getOddList().size();j++){
                        oddsSum=oddsSum+ Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }
                Log.e("总赔率","总赔率"+oddsSum);
                // String.valueOf(0.0) is "0.0", so this test skips every row except the edited
                // one, whose oddsSum stayed 0 only if its odds list was empty.
                if(!String.valueOf(oddsSum).equals("0.0")){
                    String winMoney2=String.valueOf(new BigDecimal(oddsSum*Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                    passList.get(i).setWinMoney(winMoney2);
                }
            }
            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void onDelete(int realPosition) {
            // Removes the last digit of the row's stake: "25" becomes "2" and "5" becomes "". An
            // already empty stake returns at once without refreshing.
            if(Tools.isEmpty(passList.get(realPosition).getMoney())){
                return;
            }
            String val=passList.get(realPosition).getMoney();
            int len=passList.get(realPosition).getMoney().length()-1;
            if(len<=0){
                len=0;
            }
            val=val.substring(0,len);
            passList.get(realPosition).setMoney(val);
            for (int i=0;i<passList.size();i++){
                double oddsSum=0;
                if(i==realPosition){
                    for(int j=0;j<passList.get(i).getOddList().size();j++){
                        oddsSum=oddsSum+ Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }
                // Once the stake is emptied, that row's winMoney becomes "0.0", which setMoney
                // then skips. Otherwise the row's return is recomputed exactly as in onClick.
                if(Tools.isEmpty(passList.get(realPosition).getMoney())){
                    passList.get(realPosition).setWinMoney("0.0");
                }else {
                    if(!String.valueOf(oddsSum).equals("0.0")){
                        String winMoney2=String.valueOf(new BigDecimal(oddsSum*Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                        passList.get(i).setWinMoney(winMoney2);
                    }
                }
            }
            Log.e("打印出底部的数据","打印出底部的数据"+JSON.toJSON(passList));
            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void max(int position,String val) {
            // Stores val as the row's stake as given, without onClick's leading-zero or maximum
            // checks, then recomputes that row's return and the totals.
            for(int i=0;i<passList.size();i++){
                if(i==position){
                    passList.get(i).setMoney(val);
                }
            }

            //计算赔率
            for(int i=0;i<passList.size();i++){
                double oddsSum=0;
                if(i==position){
                    for(int j=0;j<passList.get(i).getOddList().size();j++){
                        oddsSum=oddsSum+ Double.parseDouble(passList.get(i).getOddList().get(j));
                    }
                }
                Log.e("总赔率","总赔率"+oddsSum);
                if(!String.valueOf(oddsSum).equals("0.0")){
                    String winMoney2=String.valueOf(new BigDecimal(oddsSum*Double.parseDouble(passList.get(i).getMoney())).setScale(2,BigDecimal.ROUND_HALF_UP));
                    passList.get(i).setWinMoney(winMoney2);
                }
            }

            cBetBottomAdapter.setList(passList);
            setMoney();
        }

        @Override
        public void queryBet(int position) {
            // Sets only this row's isSelect to "0" and leaves the totals unchanged.
            for(int i=0;i<passList.size();i++){
                if(i==position){
                    passList.get(i).setIsSelect("0");
                }
            }
            cBetBottomAdapter.setList(passList);
        }
    };

    /**
     * Removes the pick at position from Config.list and rebuilds everything derived from it: the
     * pick list, the bottom list binding, the combinations and the rows. passList is replaced with
     * fresh rows, so stakes typed before are not carried over.
     */
    private OndeleteMatchLister ondeleteMatchLister=new OndeleteMatchLister() {
        @Override
        public void delete(int position) {
            //更新CBetNewActivitiy上面的数据
            passList.clear();
            // The loop removes only at the index equal to position, so exactly one pick goes and
            // an out-of-range position removes nothing.
            for(int i=0;i<Config.list.size();i++){
                if(i==position){
                    Config.list.remove(position);
                }
            }

            // initBottomAdapter reuses the lr2 of the popup built earlier, so this relies on a
            // popup having been created already.
            initAdapter();
            initBottomAdapter();
            InitChuan();
            initPassInfo();
            Log.e("获取删除的数据","获取删除的数据"+JSON.toJSON(passList));
            cBetBottomAdapter.setALLList(passList);
            setMoney();
        }
    };

    /**
     * Builds one request entry per combination for each size from two to eight picks whose row has
     * a stake, then hands them all to getbetInfo in one request. Each entry has betDetail with the
     * odds and oddsId of its picks, the event id, the row's stake and the size label as playType.
     * A row of three pairs staked at 10 therefore yields three entries of 10 each; sizes nine and
     * up are not built here.
     */
    private void betPassInfo(){
        // The displayed total is checked against Config.bettingMoneyPassMax first: a limit of
        // 10000 and a total of "12000.00" compare below zero and stop with a toast.
        if (new BigDecimal(Config.bettingMoneyPassMax).compareTo(new BigDecimal(text_bet_money.getText().toString().trim()))<0){
            Toast.makeText(CBetNewActivity.this,Config.bettingMoneyPassMax+getResources().getString(R.string.text_he_score_limit),Toast.LENGTH_LONG).show();
            return;
        }

        org.json.JSONArray jsonArray=new org.json.JSONArray();
        // The first pick's event id stands for the whole bet. It is read before any size check, so
        // Config.list must not be empty; the button's two-pick check guarantees that.
        id=Config.list.get(0).getEventId();
        if(Config.list.size()>1){
            List<Object> list2=new ArrayList<>();
            // The pairs are recomputed from Config.list rather than taken from cList, because
            // cList keeps only labels and odds while the request needs each pick's oddsId.
            CombineAndArrangement.combine(0,2, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);

            String money="";
            // Finds this size's stake by row label, so the label must match the one InitChuan and
            // initPassInfo used for the same size.
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_2c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }
            Log.e("获取2串1的金额","获取2串1的金额"+money);
            if(Tools.notEmpty(money)){
               try{
                   // One entry per pair, each with its own betDetail array holding two odds and
                   // oddsId objects.
                   for(int i=0;i<list2.size();i++) {
                       JSONArray array=JSONArray.parseArray(list2.get(i).toString());
                       org.json.JSONArray jsonArray2=new org.json.JSONArray();
                       JSONObject jsonObject2=new JSONObject();
                       for(int j=0;j<array.size();j++) {
                           JSONObject jsonObject3 = new JSONObject();
                           JSONObject jsonObject=new JSONObject(array.get(j).toString());
                           jsonObject3.put("odds",jsonObject.getString("odds"));
                           jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                           jsonArray2.put(jsonObject3);
                       }
                       Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                       jsonObject2.put("betDetail",jsonArray2);
                       jsonObject2.put("id",id);
                       // Double.valueOf then BigDecimal.valueOf turns "10" into 10.0 in the JSON.
                       jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                       jsonObject2.put("playType",getResources().getString(R.string.text_2c1));
                       jsonArray.put(jsonObject2);
                   }
                   Log.e("最后的数据","最后的数据"+jsonArray.toString());
               }catch (Exception e){
                   // A failure partway through leaves the entries already added for this size in
                   // jsonArray and moves on to the next size.
                   e.printStackTrace();
               }
            }
        }

        if(Config.list.size()>2){
            List<Object> list2=new ArrayList<>();
            CombineAndArrangement.combine(0,3, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_3c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }

            if(Tools.notEmpty(money)){
                try{
                   for(int i=0;i<list2.size();i++) {
                       JSONArray array=JSONArray.parseArray(list2.get(i).toString());
                       org.json.JSONArray jsonArray2=new org.json.JSONArray();
                       JSONObject jsonObject2=new JSONObject();
                       for(int j=0;j<array.size();j++) {
                           JSONObject jsonObject3 = new JSONObject();
                           JSONObject jsonObject=new JSONObject(array.get(j).toString());
                           jsonObject3.put("odds",jsonObject.getString("odds"));
                           jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                           jsonArray2.put(jsonObject3);
                       }

                       Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                       jsonObject2.put("betDetail",jsonArray2);
                       jsonObject2.put("id",id);
                       jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                       jsonObject2.put("playType",getResources().getString(R.string.text_3c1));
                       jsonArray.put(jsonObject2);
                   }
                   Log.e("最后的数据","最后的数据"+jsonArray.toString());
               }catch (Exception e){
                   e.printStackTrace();
               }
            }
        }

        if(Config.list.size()>3){
            Log.e("获取4串1","获取4串1");
            List<Object> list2=new ArrayList<>();
            CombineAndArrangement.combine(0,4, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_4c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }
            if(Tools.notEmpty(money)){
                try{
                   for(int i=0;i<list2.size();i++) {
                       org.json.JSONArray jsonArray2=new org.json.JSONArray();
                       JSONObject jsonObject2=new JSONObject();
                       JSONArray array=JSONArray.parseArray(list2.get(i).toString());

                       for(int j=0;j<array.size();j++) {
                           JSONObject jsonObject=new JSONObject(array.get(j).toString());
                           JSONObject jsonObject3 = new JSONObject();
                           jsonObject3.put("odds",jsonObject.getString("odds"));
                           jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                           jsonArray2.put(jsonObject3);
                       }

                       jsonObject2.put("betDetail",jsonArray2);
                       jsonObject2.put("id",id);
                       jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                       jsonObject2.put("playType",getResources().getString(R.string.text_4c1));
                       jsonArray.put(jsonObject2);
                   }
                }catch (Exception e){
                   e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>4) {
            //5串1
            List<Object> list2 = new ArrayList<>();
            CombineAndArrangement.combine(0,5, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list2);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_5c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }

            if(Tools.notEmpty(money)){
                //将数据解析成JSONArray()
                try{
                    for(int i=0;i<list2.size();i++) {
                        JSONArray array=JSONArray.parseArray(list2.get(i).toString());
                        org.json.JSONArray jsonArray2=new org.json.JSONArray();
                        JSONObject jsonObject2=new JSONObject();
                        for(int j=0;j<array.size();j++) {
                            JSONObject jsonObject3 = new JSONObject();
                            JSONObject jsonObject=new JSONObject(array.get(j).toString());
                            jsonObject3.put("odds",jsonObject.getString("odds"));
                            jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                            jsonArray2.put(jsonObject3);
                        }

                        Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                        jsonObject2.put("betDetail",jsonArray2);
                        jsonObject2.put("id",id);
                        jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                        jsonObject2.put("playType",getResources().getString(R.string.text_5c1));
                        jsonArray.put(jsonObject2);
                    }
                    Log.e("最后的数据","最后的数据"+jsonArray.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>5){
            //6串1
            List<Object>list6=new ArrayList<>();
            CombineAndArrangement.combine(0,6, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list6);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_6c1).equals(passList.get(i).getName())){
                   money=passList.get(i).getMoney();
                }
            }

            if(Tools.notEmpty(money)){
                try{
                    for(int i=0;i<list6.size();i++) {
                        JSONArray array=JSONArray.parseArray(list6.get(i).toString());
                        org.json.JSONArray jsonArray2=new org.json.JSONArray();
                        JSONObject jsonObject2=new JSONObject();
                        for(int j=0;j<array.size();j++) {
                            JSONObject jsonObject3 = new JSONObject();
                            JSONObject jsonObject=new JSONObject(array.get(j).toString());
                            jsonObject3.put("odds",jsonObject.getString("odds"));
                            jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                            jsonArray2.put(jsonObject3);
                        }
                        Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                        jsonObject2.put("betDetail",jsonArray2);
                        jsonObject2.put("id",id);
                        jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                        jsonObject2.put("playType",getResources().getString(R.string.text_6c1));
                        jsonArray.put(jsonObject2);
                    }
                    Log.e("最后的数据","最后的数据"+jsonArray.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>6){
            //7串1
            List<Object>list7=new ArrayList<>();
            CombineAndArrangement.combine(0,7, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list7);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_7c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }

            if(Tools.notEmpty(money)){
                try{
                   for(int i=0;i<list7.size();i++) {
                       JSONArray array=JSONArray.parseArray(list7.get(i).toString());
                       org.json.JSONArray jsonArray2=new org.json.JSONArray();
                       JSONObject jsonObject2=new JSONObject();
                       for(int j=0;j<array.size();j++) {
                           JSONObject jsonObject3 = new JSONObject();
                           JSONObject jsonObject=new JSONObject(array.get(j).toString());
                           jsonObject3.put("odds",jsonObject.getString("odds"));
                           jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                           jsonArray2.put(jsonObject3);
                       }
                       Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                       jsonObject2.put("betDetail",jsonArray2);
                       jsonObject2.put("id",id);
                       jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                       jsonObject2.put("playType",getResources().getString(R.string.text_7c1));
                       jsonArray.put(jsonObject2);
                   }
                   Log.e("最后的数据","最后的数据"+jsonArray.toString());
                }catch (Exception e){
                   e.printStackTrace();
                }
            }
        }

        if(Config.list.size()>7){
            //8串1
            List<Object>list8=new ArrayList<>();
            CombineAndArrangement.combine(0,8, JSONArray.parseArray(JSON.toJSON(Config.list).toString()).toArray(),list8);
            String money="";
            for(int i=0;i<passList.size();i++){
                if(getResources().getString(R.string.text_8c1).equals(passList.get(i).getName())){
                    money=passList.get(i).getMoney();
                }
            }
            if(Tools.notEmpty(money)){
                try{
                   for(int i=0;i<list8.size();i++) {
                       JSONArray array=JSONArray.parseArray(list8.get(i).toString());
                       org.json.JSONArray jsonArray2=new org.json.JSONArray();
                       JSONObject jsonObject2=new JSONObject();
                       for(int j=0;j<array.size();j++) {
                           JSONObject jsonObject3 = new JSONObject();
                           JSONObject jsonObject=new JSONObject(array.get(j).toString());
                           jsonObject3.put("odds",jsonObject.getString("odds"));
                           jsonObject3.put("oddsId",jsonObject.getString("oddsId"));
                           jsonArray2.put(jsonObject3);
                       }
                       Log.e("获取当前的投注金额","获取当前的投注金额"+jsonArray2.toString());
                       jsonObject2.put("betDetail",jsonArray2);
                       jsonObject2.put("id",id);
                       jsonObject2.put("money",BigDecimal.valueOf(Double.valueOf(money)));
                       jsonObject2.put("playType",getResources().getString(R.string.text_8c1));
                       jsonArray.put(jsonObject2);
                   }
                   Log.e("最后的数据","最后的数据"+jsonArray.toString());
                }catch (Exception e){
                   e.printStackTrace();
                }
            }
        }

        // All sizes go out in a single request built by getbetInfo.
        getbetInfo(this,jsonArray);
    }

    /**
     * Wraps the entries with the same event id, passType 2 and the device details from
     * AppTools.getbasicInfo, then posts to /Api/UserCoinBet in a BetTask. A JSON error here is
     * only logged and nothing is sent.
     */
    public void getbetInfo(Context context,org.json.JSONArray betData) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("betData",betData);
            jsonObject.put("id",id);
            // setBuyDialog shows passType 2 with text_lcgg and 1 with text_single.
            jsonObject.put("passType",2);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(context));
            new BetTask(context,"/Api/UserCoinBet", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a title-less dialog with close and recharge buttons; recharge opens RechargeActivity
     * and leaves this activity and its picks in place.
     */
    public void setNoMoneyDialog(){
        final Dialog showDialog=new Dialog(this,R.style.myDialog);
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View container=layoutInflater.inflate(R.layout.dialog_no_money,null);

        LinearLayout layout_close=container.findViewById(R.id.layout_close);
        LinearLayout layout_recharge=container.findViewById(R.id.layout_recharge);

        showDialog.setContentView(container);
        showDialog.show();

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.cancel();
            }
        });

        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is cancelled before RechargeActivity starts, so it is gone when the
                // user comes back.
                showDialog.cancel();
                Intent intent=new Intent();
                intent.setClass(CBetNewActivity.this, RechargeActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the purchase result dialog from paySucResultBean.getData(): game icon via Glide,
     * event, count, batch number, date, play type, status and amounts. passType or state values
     * other than those checked leave the labels as in the layout.
     */
    public void setBuyDialog(Context context, PaySucResultBean paySucResultBean){
        final Dialog showDialog=new Dialog(context,R.style.myDialog);
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater=LayoutInflater.from(context);
        View container=layoutInflater.inflate(R.layout.dialog_buy_success,null);

        LinearLayout layout_bet_list=container.findViewById(R.id.layout_bet_list);
        LinearLayout layout_cancel=container.findViewById(R.id.layout_cancel);

        ImageView icon_game=container.findViewById(R.id.icon_game);
        TextView text_game_name=container.findViewById(R.id.text_game_name);
        TextView text_num=container.findViewById(R.id.text_num);
        TextView text_order=container.findViewById(R.id.text_order);
        TextView text_date=container.findViewById(R.id.text_date);
        TextView text_play_type=container.findViewById(R.id.text_play_type);
        TextView text_bet_status=container.findViewById(R.id.text_bet_status);
        TextView text_bet_money=container.findViewById(R.id.text_bet_money);
        TextView text_win_money=container.findViewById(R.id.text_win_money);

        Glide.with(context).load(paySucResultBean.getData().getIcon()).into(icon_game);
        text_game_name.setText(paySucResultBean.getData().getEventName());
        text_num.setText(String.valueOf(paySucResultBean.getData().getSumNum()));
        text_order.setText(paySucResultBean.getData().getBatchNumber());
        text_date.setText(paySucResultBean.getData().getDate());

        // passType 1 and 2 map to text_single and text_lcgg; getbetInfo sends 2 from this screen.
        if(paySucResultBean.getData().getPassType()==1){
            text_play_type.setText(getResources().getString(R.string.text_single));
        }else if(paySucResultBean.getData().getPassType()==2){
            text_play_type.setText(getResources().getString(R.string.text_lcgg));
        }

        // State 1, 2 and 3 select the success, failure and cancel texts, blue for 1 and red for
        // the other two.
        if(paySucResultBean.getData().getState()==1){
            text_bet_status.setText(getResources().getString(R.string.text_bet_suc));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.text_bule));
        }else if(paySucResultBean.getData().getState()==2){
            text_bet_status.setText(getResources().getString(R.string.text_bet_fail));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }else if(paySucResultBean.getData().getState()==3){
            text_bet_status.setText(getResources().getString(R.string.text_bet_cancle));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }

        text_bet_money.setText(paySucResultBean.getData().getMoney());
        text_win_money.setText(paySucResultBean.getData().getWinMoney());

        showDialog.setContentView(container);
        // Not cancelable, so back does not close it; the two buttons are the only way out, and
        // both finish this activity.
        showDialog.setCancelable(false);

        WindowManager m=getWindowManager();
        Display d=m.getDefaultDisplay();
        DisplayMetrics dm=new DisplayMetrics();
        d.getMetrics(dm);

        Window window=showDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=window.getAttributes();
        // The dialog is 95% of the display width, for example 1026 px on a 1080 px wide screen.
        lp.width=(int)(dm.widthPixels*0.95);
        window.setAttributes(lp);
        showDialog.show();

        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.dismiss();
                Intent intent=new Intent();
                intent.setClass(context,UserBetListActivity.class);
                context.startActivity(intent);
                finish();
            }
        });

        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Raw AsyncTask that posts infos to the path opts through PostUtils on a background thread and
     * handles the reply on the UI thread. A loading dialog that cannot be cancelled covers the
     * request. As an inner class it reaches the activity's resources, Config and dialogs directly.
     */
    private class BetTask extends AsyncTask {
        private String value;
        private String infos;
        private String opts;
        private Context context;
        private Dialog dialog;

        private BetTask(Context context, String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog is built here because onPreExecute runs on the UI thread just
            // before the background work starts.
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object... objects) {
            try {
                PostUtils postUtils = new PostUtils();
                // The response text is kept in value. On an exception, value stays null and
                // onPostExecute dismisses the dialog and reports the failure.
                value = postUtils.gettask(context, opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result travels in the value field rather than the return value, so onPostExecute
            // ignores its argument.
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();

                if (value == null) {
                    AppTools.setTipDialog(context, getResources().getString(R.string.text_bet_fail));
                    return;
                }

                JSONObject jsonObject = new JSONObject(value);

                // Code 0 means success: the picks are cleared, the reply is parsed with Gson and
                // the result dialog follows. Code -3 only shows a toast and keeps the picks, and
                // any other code shows the server's msg in a tip dialog.
                if (jsonObject.getInt("code") == 0) {
                    Config.list.clear();
                    PaySucResultBean paySucResultBean = new Gson().fromJson(value, PaySucResultBean.class);
                    // The toast goes through the static cBetActivity rather than context.
                    Toast.makeText(cBetActivity, R.string.text_bet_suc, Toast.LENGTH_LONG).show();
                    CBetNewActivity.dismissAllPopWindow();
                    AppData.setBalance(paySucResultBean.getOther().getUserBanlce());
                    // The balance is stored both in AppData and in com.obrozo.config.Config.coin;
                    // a popup built later reads the latter for its balance label.
                    com.obrozo.config.Config.coin = paySucResultBean.getOther().getUserBanlce();
                    setBuyDialog(context, paySucResultBean);
                }else if(-3==new JSONObject(value).getInt("code")){
                    Toast.makeText(CBetNewActivity.this,"金币不足",Toast.LENGTH_LONG).show();
                } else {
                    //投注失败
                    AppTools.setTipDialog(context, new JSONObject(value).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Covers replies that are not JSON or lack a code field; the failure is only
                // logged.
                dialog.dismiss();
            }
        }
    }

    /**
     * Asks AppTools.isForeground about the static instance, so it answers for the last constructed
     * CBetNewActivity.
     */
    public static boolean isActivivty() {
        return AppTools.isForeground(cBetActivity, CBetNewActivity.class.getName());
    }

    /**
     * Applies pushed odds to the picks: each pick's isChangeOdd is reset to "0", then a pushed
     * odds string that differs for a matching oddsId replaces the pick's odds and marks it "1".
     * cList and passList keep the old odds until the user accepts through allowChangeOdds;
     * setBtnUi meanwhile switches the button to the accept state.
     */
    public void setUi(ChangeInfoBean changeInfoBean){
        Log.e("串关界面","串关界面的赔率变化了");
        // Cleared first, so a push with no differences returns the button to its normal state.
        isOddChange=false;
        try{
            for(int i=0;i< Config.list.size();i++){
                Config.list.get(i).setIsChangeOdd("0");
            }

            // Walks data, gameData, inData, datas, data and odds, comparing each pushed odds entry
            // against every pick; if several entries share a pick's oddsId, the last differing one
            // wins.
            for(int i=0;i<changeInfoBean.getData().size();i++) {
                for (int j = 0; j < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().size(); j++) {
                    for (int k = 0; k < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().size(); k++) {
                        for (int p = 0; p < changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().size(); p++) {
                            for (int q = 0; q < Config.list.size(); q++) {
                                if (changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(p).getOddsId() == Config.list.get(q).getOddsId()) {
                                    if (!changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(p).getOdds().equals(Config.list.get(q).getOdds())) {
                                        isOddChange=true;
                                        Config.list.get(q).setOdds(changeInfoBean.getData().get(i).getGameData().getInData().getDatas().get(j).getData().get(k).getOdds().get(p).getOdds());
                                        Config.list.get(q).setIsChangeOdd("1");
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Only the pick list is rebound; the popup rows still show combination odds computed
            // before the change.
            initAdapter();
            setBtnUi();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The text set here is exactly what layout_bet's click listener compares against, so the label
     * strings and that listener must stay in step.
     */
    private void setBtnUi(){
        if(isOddChange){
            layout_bet.setBackground(getResources().getDrawable(R.drawable.background_bet_btn_red));
            text_bet_btn.setText(getResources().getString(R.string.text_recevie_odds));
        }else{
            layout_bet.setBackground(getResources().getDrawable(R.drawable.background_bet_btn_cg));
            text_bet_btn.setText(getResources().getString(R.string.text_query_bet));
        }
    }


    /**
     * Rebuilds and shows the popup on every resume, including the first one right after onCreate,
     * so it reflects passList and the balance after returning from another screen. The same
     * cBetBottomAdapter is reused, so typed stakes carry over.
     */
    @Override
    protected void onResume(){
        super.onResume();

        try{
            // Updates the old popup's balance label before it is replaced; the replacement reads
            // com.obrozo.config.Config.coin in initPassPopupWindow.
            if (passPopupWindow != null && passPopupWindow.isShowing()) {
                Log.e("刷新金额", "刷新金额" + AppData.getBalance());
                text_money.setText(AppData.getBalance());
            }
            // Whether or not a popup is showing, a new one replaces passPopupWindow; one still
            // showing is dismissed first.
            if (passPopupWindow != null && passPopupWindow.isShowing()) {
                dismissPopWindow(passPopupWindow);
                passPopupWindow = initPassPopupWindow();
                showPopWindow(getWindow().getDecorView());
            }else{
                passPopupWindow = initPassPopupWindow();
                showPopWindow(getWindow().getDecorView());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 接受变化后的赔率并重新计算串关
     */
    public void allowChangeOdds(){

        // Clears every change mark, then recomputes the pick list, combinations, rows and totals
        // from the odds setUi wrote into Config.list. The rows are rebuilt, so earlier stakes are
        // not carried over.
        try{
            for(int i=0;i< Config.list.size();i++){
                Config.list.get(i).setIsChangeOdd("0");
            }

            // InitChuan must run after the new odds are in Config.list, and initPassInfo after
            // InitChuan.
            initAdapter();
            InitChuan();
            initPassInfo();
            setMoney();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected  void onDestroy(){
        // Drops the pending delayed popup message, which would otherwise build a popup for a
        // destroyed activity. It then dismisses and forgets the static popup so it does not keep
        // this activity's views alive.
        popupHandler.removeCallbacksAndMessages(null);
        dismissAllPopWindow();
        passPopupWindow = null;
        super.onDestroy();
        Log.e("关闭当前的页面","关闭当前的页面");
    }
}
