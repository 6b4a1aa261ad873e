/*
 * Runs the app's home screen: a four-tab bar that switches four content fragments inside one
 * container, plus a left sliding menu. On create it starts an init request on an AsyncTask, and
 * the reply fills static Config fields (betting range, payment switches and limits, option lists),
 * picks the tab icon set and can open an upgrade dialog. That dialog leads through a storage
 * permission request to a download thread, which reports to a main-thread Handler, and then to an
 * install intent. Static fields (mainActivity, slidingMenu, mTencent, api) let other classes open
 * the menu and share to QQ, Qzone or WeChat without holding an instance, so these calls work only
 * after the constructor and onCreate have run.
 */
package com.obrozo.mj.Actvivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.obrozo.bean.InitBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.fragement.FindInfoFragement;
import com.obrozo.fragement.MineMenuFragement;
import com.obrozo.fragement.SelectBetFragement;
import com.obrozo.fragement.SelectInfoFragement;
import com.obrozo.fragement.SelectMatchFragement;
import com.obrozo.hldj.R;
import com.obrozo.net.PostUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *  APP 装载Fragment的容器，加载各个Fragement
 */
public class MainActivity extends SlidingFragmentActivity {
    /**
     * Holds the loading dialog built in GetInitDataTask.onPreExecute; onPostExecute and the
     * permission-granted callback in requestPermission both dismiss it.
     */
    LoadingDailog dialog;
    private List<Fragment> fragments;
    /**
     * The four tab icons; onTabViewSelectd marks one of them selected, and the drawables from
     * CreatPressedSelector swap images on that selected state.
     */
    @BindView(R.id.iv_info_icon)ImageView iv_info_icon;//资讯
    @BindView(R.id.iv_match_icon)ImageView iv_match_icon;//赛程
    @BindView(R.id.iv_bet_icon)ImageView iv_bet_icon;//投注
    @BindView(R.id.iv_discover_icon)ImageView iv_discover_icon;//发现


    /**
     * Tab containers; the one for the current tab is disabled so tapping it again does nothing,
     * while the other three stay enabled.
     */
    @BindView(R.id.ll_info_container)LinearLayout ll_info_container;
    @BindView(R.id.ll_match_container)LinearLayout ll_match_container;
    @BindView(R.id.ll_bet_container)LinearLayout ll_bet_container;
    @BindView(R.id.ll_discover_container)LinearLayout ll_discover_container;
    /**
     * Fragment placed into R.id.layout_navigationview inside the sliding menu by initSlidingMenu.
     */
    private MineMenuFragement mineMenuFragement;
    //首页四个Fragement
    private SelectInfoFragement selectInfoFragement;
    /**
     * These tab fragments start null and are filled either from the FragmentManager by tag or by
     * creating them on first show in onTabFragmentSelected.
     */
    private SelectMatchFragement selectMatchFragement;
    private SelectBetFragement selectBetFragement;
    private FindInfoFragement findInfoFragement;
    @BindView(R.id.right_layout) RelativeLayout right_layout;
    /**
     * Reassigned with a fresh transaction on each onTabFragmentSelected call and committed there.
     */
    FragmentTransaction transaction;//事务
    FragmentManager fm;//Fragment管理者
    /**
     * Static so the static setMenu and hideMenu can reach it; stays null until initSlidingMenu
     * runs.
     */
    static SlidingMenu slidingMenu;
    /**
     * Overwritten by each new instance's constructor; the static share methods, initShareView and
     * BaseUiLister's toast all use it as their Context.
     */
    public static MainActivity mainActivity ;
    public  MainActivity(){
       mainActivity = this;
    }


   // 来自微信
    private static  IWXAPI api;
    // 来自腾讯
    private static Tencent mTencent;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound views exist, and both must
        // precede showTabCheck and the listeners that touch those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mj);
        ButterKnife.bind(this);
        // Only starts the request; its result is handled on the main thread after onCreate
        // returns, where initImageView and updateApk use the views bound above.
        initTask();
        initFragement();
        showTabCheck(0);
        // Sets the same enabled state the info tab's click listener sets, so the first tab starts
        // as the current one.
        ll_info_container.setEnabled(false);
        ll_match_container.setEnabled(true);
        ll_bet_container.setEnabled(true);
        ll_discover_container.setEnabled(true);
        StatusBarUtil.setTransparentBlacks(this);
        setLister();
        initSlidingMenu();
        // Creates the Tencent instance that shareQQ, shareQzone and onActivityResult rely on.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
    }
    private void initFragement(){
        fragments = new ArrayList<>();
        fragments.add(new SelectInfoFragement());
        fragments.add(new SelectMatchFragement());
        fragments.add(new SelectBetFragement());
        fragments.add(new FindInfoFragement());
    }

    //初始化左滑菜单
    private  void initSlidingMenu(){
        slidingMenu = getSlidingMenu();
        com.obrozo.activity.MainActivity.slidingMenu = slidingMenu;//the shared fragments open the menu through activity.MainActivity.setMenu
        // The behind view must be set before the transaction below, because
        // R.id.layout_navigationview lives in that layout.
        setBehindContentView(R.layout.fragement_menus);
        mineMenuFragement = new MineMenuFragement();
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_navigationview,mineMenuFragement).commit();
        slidingMenu.setMode(SlidingMenu.LEFT);
       // With no touch mode above, the menu cannot be swiped open from the content; it opens only
       // through setMenu.
       slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);//设置菜单滑动模式
        slidingMenu.setFadeDegree(0.35f);//SlidingMenu滑动时的渐变程度
        // A scale of 0.5 makes the menu move at half the speed of the sliding content.
        slidingMenu.setBehindScrollScale(0.5f);
        slidingMenu.setFadeEnabled(true);//设置slidingmenu滑动时的渐变
    }
    //菜单显示
    public static void setMenu(){
        // Needs initSlidingMenu to have run; it also needs the static
        // MineMenuFragement.mineMenuFragement to be set before refreshUserInfo is called on it.
        slidingMenu.showMenu();
        MineMenuFragement.mineMenuFragement.refreshUserInfo();
    }
    //菜单隐藏
    public static void hideMenu(){
        // Toggles the menu, so it closes it when open and would open it when closed.
        slidingMenu.toggle();
    }

    /**
     * Each listener calls showTabCheck with its tab index (0 info, 1 match, 2 bet, 3 discover),
     * then disables its own container and enables the other three.
     */
    public void setLister(){
        //资讯
        ll_info_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(0);
                ll_info_container.setEnabled(false);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
            }
        });

        //赛程
        ll_match_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(1);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(false);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(true);
            }
        });


        //投注
        ll_bet_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(2);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(false);
                ll_discover_container.setEnabled(true);
            }
        });

        //发现
        ll_discover_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTabCheck(3);
                ll_info_container.setEnabled(true);
                ll_match_container.setEnabled(true);
                ll_bet_container.setEnabled(true);
                ll_discover_container.setEnabled(false);
            }
        });
    }
    /**
     * 用于选中查看的界面
     *
     * @param index
     * 0->资讯
     * 1->赛程
     * 2->投注
     * 3->发现
     */
    public void showTabCheck(int index){
        Log.e("点击日志","点击日志"+index);
        // Icon state and fragment visibility are updated separately; both take the same index.
        onTabViewSelectd(index);//点击控制
        onTabFragmentSelected(index); //界面显示
    }
    /**
     * 用于控制选中的样式
     *
     * @param index
     * 0->资讯
     * 1->赛程
     * 2->投注
     * 3->发现
     */

    private void onTabViewSelectd(int index) {
        // An index outside 0 to 3 matches no case and leaves all icon states unchanged.
        switch (index) {
            case 0:
                iv_info_icon.setSelected(true);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                break;
            case 1:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(true);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(false);
                break;
            case 2:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(true);
                iv_discover_icon.setSelected(false);
                break;
            case 3:
                iv_info_icon.setSelected(false);
                iv_match_icon.setSelected(false);
                iv_bet_icon.setSelected(false);
                iv_discover_icon.setSelected(true);
                break;
        }
    }

    /**
     * 用于控制对应的界面显示
     *
     * @param index
     * 0->资讯
     * 1->赛程
     * 2->投注
     * 3->发现
     */
    public void onTabFragmentSelected(int index) {
        // Looking fragments up by tag recovers ones the FragmentManager restored after the
        // activity was recreated, so they are reused rather than added a second time. For example,
        // after recreation with info and match already added, both are found here, hidden, and the
        // requested one is shown.
        fm = getSupportFragmentManager();
        if (selectInfoFragement == null) {
            selectInfoFragement = (SelectInfoFragement) fm.findFragmentByTag("SelectInfoFragement");
        }
        if (selectMatchFragement == null) {
            selectMatchFragement = (SelectMatchFragement) fm.findFragmentByTag("SelectMatchFragement");
        }
        if (selectBetFragement == null) {
            selectBetFragement = (SelectBetFragement) fm.findFragmentByTag("SelectBetFragement");
        }
        if (findInfoFragement == null) {
            findInfoFragement = (FindInfoFragement) fm.findFragmentByTag("FindInfoFragement");
        }
        // Each case hides every known fragment, then adds the requested one on first use or shows
        // it; an index outside 0 to 3 commits an empty transaction.
        transaction = fm.beginTransaction();
        switch (index) {
            case 0:
                hideFragment(transaction);
                if (selectInfoFragement == null) {
                    selectInfoFragement= new SelectInfoFragement();
                    // The tag here must equal the one passed to findFragmentByTag above, or the
                    // lookup after recreation misses it.
                    transaction.add(R.id.fl_content_container, selectInfoFragement, "SelectInfoFragement");
                } else {
                    transaction.show(selectInfoFragement);
                }
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:
                hideFragment(transaction);
                if (selectMatchFragement == null) {
                    selectMatchFragement= new SelectMatchFragement();
                    transaction.add(R.id.fl_content_container, selectMatchFragement, "SelectMatchFragement");
                } else {
                    transaction.show(selectMatchFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                hideFragment(transaction);
                if (selectBetFragement == null) {
                    selectBetFragement= new SelectBetFragement();
                    transaction.add(R.id.fl_content_container, selectBetFragement, "SelectBetFragement");
                } else {
                    transaction.show(selectBetFragement);
                }
                break;
            case 3:
                hideFragment(transaction);
                if (findInfoFragement == null) {
                    findInfoFragement= new FindInfoFragement();
                    transaction.add(R.id.fl_content_container, findInfoFragement, "FindInfoFragement");
                } else {
                    transaction.show(findInfoFragement);
                }
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
        }
        // Allowing state loss lets a tab switch commit even after onSaveInstanceState instead of
        // throwing; the switch may then be missing when state is restored.
        transaction.commitAllowingStateLoss();
    }



        // 隐藏 Fragement
        private void hideFragment(FragmentTransaction transaction) {
            // Hides every non-null tab fragment, including the one about to be shown; the later
            // show in the same transaction makes that one visible again.
            if (selectInfoFragement != null) {
                transaction.hide(selectInfoFragement);
            }
            if (selectMatchFragement != null) {
                transaction.hide(selectMatchFragement);
            }
            if (selectBetFragement != null) {
                transaction.hide(selectBetFragement);
            }
            if (findInfoFragement != null) {
                transaction.hide(findInfoFragement);
            }
        }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Tencent SDK so a QQ or Qzone share outcome reaches a
        // BaseUiLister.
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiLister());
    }

    //-------------------------------------------------首页加载数据-------------------------------
    /**
     * 初始化首页图片
     */
    private void initImageView() {
        // A forecastSwitch of 0 picks the mj icon set and any other value picks the alternate set;
        // it is called only from onPostExecute after forecastSwitch is assigned.
        if(Config.forecastSwitch==0){
            iv_info_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.icon_mj_info_select, R.drawable.icon_mj_info_unselect));
            iv_match_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.icon_mj_match_select, R.drawable.icon_mj_match_unselect));
            iv_bet_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.icon_mj_bet_select, R.drawable.icon_mj_bet_unselect));
            iv_discover_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.icon_mj_fx_select, R.drawable.icon_mj_fx_unselect));
        }else{
            iv_info_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.info_select, R.drawable.info_unselect));
            iv_match_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.match_select, R.drawable.match_unselect));
            iv_bet_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.bet_select, R.drawable.bet_unselect));
            iv_discover_icon.setImageDrawable(CreatPressedSelector(this, R.drawable.discover_select, R.drawable.discover_unselect));
        }
    }


    /**
     * 设置下面tab按键
     *
     * @param context
     * @param pressed
     * @param normal
     * @return
     */
    public static Drawable CreatPressedSelector(Context context, int pressed,
                                                int normal) {
        // The state is state_selected, matched through setSelected in onTabViewSelectd.
        // StateListDrawable uses the first state set that matches, so the empty set added last
        // acts as the default: a selected icon shows pressed, otherwise normal.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable
                .addState(
                        new int[]{android.R.attr.state_selected},
                        ContextCompat.getDrawable(context, pressed));
        stateListDrawable.addState(new int[]{},
                ContextCompat.getDrawable(context, normal));
        // Fade durations of 400 ms are applied only above API 10.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            stateListDrawable.setEnterFadeDuration(400);
            stateListDrawable.setExitFadeDuration(400);
        }
        return stateListDrawable;
    }



    //-------------------------------------------------更新-------------------------------
    private void initTask() {
        GetInitData();
    }

    /**
     * Builds a body of the form {"basicInfo": ...} and posts it to /Api/GetInitData; if building
     * the JSON throws, the error is printed and no request is sent.
     */
    public void GetInitData() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("basicInfo", AppTools.getbasicInfo(MainActivity.this));
            new GetInitDataTask("/Api/GetInitData", obj.toString()).execute();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Runs the init request: onPreExecute shows a blocking loading dialog, doInBackground stores
     * the reply in the outer field value, and onPostExecute parses it on the main thread.
     */
    private class GetInitDataTask extends AsyncTask {
        /**
         * opts is the API path and infos the JSON body passed to PostUtils.gettask.
         */
        private String opts, infos, msg;
        private boolean load;
        private GetInitDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(MainActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            // Assigns the outer dialog field, replacing any earlier loading dialog held there.
            dialog = loadBuilder.create();
            dialog.show();
        }
        @Override
        protected String doInBackground(Object[] params) {
            try {
                PostUtils postUtils = new PostUtils();
                // Writes the reply into the outer field so onPostExecute can read it. If gettask
                // throws, value keeps what it held before (null on the first run), parsing in
                // onPostExecute then throws, and its catch dismisses the dialog.
                value = postUtils.gettask(MainActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // The loading dialog is dismissed first, so it closes whatever the reply holds.
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                // A code of 0 is the only case that applies the settings below.
                if (code == 0) {
                    InitBean initBean = new Gson().fromJson(new JSONObject(value).getString("data"), InitBean.class);
                    Log.e("发现新版本","发现新版本"+initBean.getQq());
                    Config.forecastSwitch=initBean.getForecastSwitch();
                    // The betting range is parsed as min-max: "10-5000" gives betMinMoney 10 and
                    // betMaxMoney 5000. A value without a dash throws at index 1, jumping to the
                    // catch and leaving later Config fields unassigned.
                    Config.betMinMoney=Integer.valueOf(initBean.getBettingRange().split("-")[0]);
                    Config.betMaxMoney=Integer.valueOf(initBean.getBettingRange().split("-")[1]);
                    Config.tCoinConvertRatio=initBean.gettCoinConvertRatio();
                    Config.wxPaySwitch=initBean.getWeiXinPaySwitch();
                    Config.aliPaySwitch=initBean.getAliPaySwitch();
                    Config.unionPaySwith=initBean.getUnionPaySwitch();
                    Config.kf_qq=initBean.getQq();
                    //订单限额
                    Config.wxMin = Integer.valueOf(initBean.getWeiXinPayLimit().split("-")[0]);
                    Config.wxMax = Integer.valueOf(initBean.getWeiXinPayLimit().split("-")[1]);
                    Config.aliMin = Integer.valueOf(initBean.getAliPayLimit().split("-")[0]);
                    Config.aliMax = Integer.valueOf(initBean.getAliPayLimit().split("-")[1]);
                    Config.unionMin = Integer.valueOf(initBean.getUnionPayLimit().split("-")[0]);
                    Config.unionMax = Integer.valueOf(initBean.getUnionPayLimit().split("-")[1]);
                    Config.moneyConvertRatio=Integer.valueOf(initBean.getMoneyConvertRatio());

                    version=initBean.getUpgradeVersion();
                    // Options arrive comma-separated: "10,50,100" becomes betItem [10, 50, 100]
                    // plus the trailing all entry appended below.
                    String str[]=initBean.getBettingOptions().split(",");
                    //充值选项
                    String payStr[]=initBean.getPayOptions().split(",");
                    // Both shared lists are cleared first so a repeated init does not append
                    // duplicates.
                    Config.betItem.clear();
                    Config.rechargeItem.clear();
                    // Placed after forecastSwitch is assigned, because initImageView chooses the
                    // icon set from it.
                    initImageView();
                    for (int i = 0; i <str.length; i++) {
                        Config.betItem.add(str[i] );
                    }
                    Config.betItem.add("全部");
                    for (int i = 0; i <payStr.length; i++) {
                        Config.rechargeItem.add(payStr[i] );
                    }
                    Config.rechargeItem.add("其他金额");
                    // downloadUrl must be set before updateApk, since the dialog's confirm path
                    // ends in showDownloadDialog reading it.
                    downloadUrl=initBean.getUpgradeUrl();
                    // Called on every successful init; whether a dialog appears depends on the
                    // upgrade type.
                    updateApk(initBean.getUpgradeDesc(),initBean.getUpgradeType(),initBean.getUpgradeVersion());

                } else {
                    // For a non-zero code the code is read again and nothing else changes; the
                    // loading dialog is already closed.
                    int resultCode = jsonObject.getInt("code");
                }
            }   catch (Exception e) {
                // Any parse or format error lands here; settings applied before the failing line
                // stay in Config.
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute.
     */
    private String value;
    private String version;

    /**
     * 版本更新
     * @param msg  升级日志
     * @param type  升级类型
     * @param version 升级版本
     */
    private void updateApk(String msg, final int type, String version) {
        // Type 1 shows no dialog; type 2 lets cancel dismiss it; type 3 makes cancel finish the
        // activity. Any other type shows the dialog, but its cancel does nothing.
        final Dialog dialog = new Dialog(this,
                R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_updates, null);
        TextView msgText = layout.findViewById(R.id.text_update_info);
        TextView versionText = layout.findViewById(R.id.version);
        LinearLayout cancelLayout = layout.findViewById(R.id.layout_cancel);
        LinearLayout sureLayout = layout.findViewById(R.id.layout_sure);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        if(type!=1){
            dialog.show();
        }

        versionText.setText("V" + version);
        msgText.setText(msg);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==3){
                    finish();
                }else if(type==2){
                    dialog.dismiss();
                }
            }
        });
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog does not start the download; that starts only once the
                // storage permission is granted in requestPermission.
                dialog.dismiss();
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }


    /**
     * 添加下载的一些操作
     */
    private ProgressBar mProgressBar;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * What 1 updates the progress bar from mProgress, and what 2 closes the download dialog and
     * starts the install.
     */
    private Handler mUpdateProgressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 更新进度
                case 1:
                    Log.e("下载进度条","下载进度条"+mProgress);
                    // mProgress is written by the download thread; this only reads its latest
                    // value.
                    mProgressBar.setProgress(mProgress);
                    break;
                case 2:
                    mDownloadDialog.dismiss();
                    // The version passed here is the same one downloadAPK uses for the file name,
                    // so installAPK finds the saved file.
                    installAPK(AppTools.getVersion(MainActivity.this));
                    break;
            }
        };
    };

    private Dialog mDownloadDialog;
    private String mSavePath;// 下载保存路径
    /**
     * Percentage from 0 to 100, set in downloadAPK.
     */
    private int mProgress;// 记录进度条数量
    private String downloadUrl;
    /**
     * mProgressBar and mDownloadDialog are assigned before downloadAPK starts, so the handler has
     * both when messages arrive.
     */
    protected void showDownloadDialog(Context mContext, String down_app_url) {

        // 构造软件下载对话框
        // android.app.AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("下载中");
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.dialog_progress, null);
        mProgressBar = v.findViewById(R.id.id_progress);
        builder.setView(v);
        mDownloadDialog = builder.create();
        // 点击屏幕外无法隐藏Dialog
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.show();
        downloadAPK(down_app_url);
    }

    /**
     * 下载完成后调用此方法进行安装
     *
     * @param version
     */
    private void installAPK(String version) {

        // Builds the same path as downloadAPK: the external files dir, then hldj, then the version
        // followed by .apk.
        String rootPath = getExternalFilesDir(null) + "/";
        String filePath = rootPath + "hldj";
        File apkPath = new File(filePath, version + ".apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 版本在7.0以上是不能直接通过uri访问的
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriApkPath = FileProvider.getUriForFile(MainActivity.this, "com.obrozo.hldj.fileprovider", apkPath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 增加读权限
            intent.setDataAndType(uriApkPath, "application/vnd.android.package-archive");

        } else {
            // Below API 24 a plain file Uri is passed to the installer.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkPath), "application/vnd.android.package-archive");

        }
        startActivity(intent);
    }

    private boolean mIsCancel = false;
    private void downloadAPK(final String down_app_url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                File apkFile = null;
                try {
                    // Downloads only when external storage is mounted; otherwise nothing is
                    // written and no handler message is sent.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 获取本应用在sd卡上的目录路径
                        String rootPath = getExternalFilesDir(null) + "/";
                        mSavePath = rootPath + "hldj";
                        Log.e("下载的路径","下载的路径"+mSavePath);
                        File dir = new File(mSavePath);
                        if (!dir.exists()) {// 判断文件目录是否存在
                            // mkdir creates only the last level; the parent comes from
                            // getExternalFilesDir.
                            dir.mkdir();
                        }
                        Log.e("下载链接111","下载链接111"+down_app_url);
                        URL url = new URL(down_app_url);

                        // 创建连接
                        conn = (HttpURLConnection) url.openConnection();
                        conn.connect();
                        is = conn.getInputStream();
                        // 获取文件大小
                        int length = conn.getContentLength();
                        // 创建文件
                        apkFile = new File(mSavePath, AppTools.getVersion(MainActivity.this) + ".apk");
                        // The file is named after AppTools.getVersion, matching the path
                        // installAPK rebuilds.
                        fos = new FileOutputStream(apkFile);
                        int count = 0;
                        // 缓存
                        byte buf[] = new byte[1024];
                        // 写入到文件中
                        while (!mIsCancel) {
                            // The loop copies 1 KB chunks until read returns a negative count at
                            // end of stream or mIsCancel becomes true.
                            int numread = is.read(buf);
                            if (numread < 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            count += numread;
                            // 计算进度条位置
                            if (length > 0) {
                                // Example: after 512000 of 1024000 bytes, 512000 / 1024000 × 100
                                // gives 50. When the length is unknown (-1 or 0) mProgress keeps
                                // its last value.
                                mProgress = (int) (((float) count / length) * 100);
                            }
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            fos.write(buf, 0, numread);
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the stream is closed first and the partial file deleted.
                    try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                    if (apkFile != null) apkFile.delete();
                } finally {
                    // Runs on success and failure alike; repeated closes are wrapped so they
                    // cannot throw out of the thread.
                    try { if (fos != null) fos.close(); } catch (Exception ignored) { }
                    try { if (is != null) is.close(); } catch (Exception ignored) { }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }


    /**
     * 跳转更新
     */
    private void requestPermission(String... premissions) {
        // On grant the download dialog opens with downloadUrl. If the permission is permanently
        // denied the app settings screen opens; any other denial does nothing, so the user has to
        // tap confirm again.
        AndPermission.with(this)
                .permission(premissions)
                .onGranted(new Action() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.M)
                    public void onAction(List<String> permissions) {
                        showDownloadDialog(MainActivity.this, downloadUrl);
                        Log.e("发现版本的数据","下载url： "+downloadUrl);
                        // This is the loading dialog field; the update dialog was already
                        // dismissed by the confirm button.
                        dialog.dismiss();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                            AndPermission.permissionSetting(MainActivity.this).execute();
                            return;
                        }
                    }
                })
                .start();
    }

    /**
     * 添加分享功能
     */
    public  static  void initShareView(){
        // Uses the static mainActivity, so it works only once an instance exists; the dialog sits
        // at the bottom of the screen.
        final Dialog dialog = new Dialog(mainActivity,
                R.style.myDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(mainActivity).inflate(R.layout.share_dialog, null);
        dialog.setContentView(layout);
        LinearLayout layout_qq_share = layout.findViewById(R.id.layout_qq_share);
        LinearLayout layout_qzone_share = layout.findViewById(R.id.layout_qzone_share);
        LinearLayout layout_wx_share = layout.findViewById(R.id.layout_wx_share);
        LinearLayout layout_wxpyq_share = layout.findViewById(R.id.layout_wxpyq_share);
        LinearLayout layout_cancel = layout.findViewById(R.id.layout_cancel);
        //获取屏幕像素
        WindowManager m = mainActivity.getWindowManager();
        DisplayMetrics metrics  = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(metrics);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // 设置对话框宽度
       // 获取屏幕宽度（像素）
        params.width = (int) ((double)metrics.widthPixels*0.95);
        // With bottom gravity, y lifts the dialog 20 px above the bottom edge.
        params.y = 20;
        window.setAttributes(params);
        dialog.show();
        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        layout_qq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Title, summary and link all come from static Config share fields.
                shareQQ(Config.shareTitle,Config.shareDesc,Config.shareUrl);

            }
        });

        layout_qzone_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareQzone(Config.shareTitle,Config.shareDesc,Config.shareUrl);
            }
        });


        layout_wx_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareWeixin(1,Config.shareTitle,Config.shareDesc,Config.shareUrl);
            }
        });
        layout_wxpyq_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                shareWeixin(2,Config.shareTitle,Config.shareDesc,Config.shareUrl);
            }
        });
    }

    /**
     * 分享至QQ
     * @param title 分享标题
     * @param summary  分享摘要
     * @param targetUrl 分享目标链接
     */
    public static void shareQQ(String title,String summary,String targetUrl) {
        // Builds the QQ share bundle; req_type is 1, and the result goes to a new BaseUiLister,
        // with onActivityResult forwarding it.
        Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary",summary);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", "https://static.example/app_logo.png");
        params.putString("appName", "欢乐电竞");
        params.putString("cflag", "其它附加功能");
        mTencent.shareToQQ(mainActivity, params, new BaseUiLister());
    }

    /**
     * QQ空间
     * @param title 分享标题
     * @param summary  分享摘要
     * @param targetUrl 分享目标链接
     */
    public static void shareQzone(String title,String summary,String targetUrl) {
        //分享类型
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",title);//必填
        params.putString("summary",summary);//选填
        params.putString("targetUrl",targetUrl);//必填
        // Qzone takes imageUrl as a string list rather than the single string that shareQQ uses.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add("https://static.example/app_logo.png");
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(mainActivity, params, new BaseUiLister());
    }

    /**
     * 分享至微信好友或朋友圈
     */
    public static void shareWeixin(int type ,String title,String description,String webpageUrl){
        // A WeChat API object is created and registered with Config.wxAppid on every call.
        api = WXAPIFactory.createWXAPI(mainActivity, Config.wxAppid, true);
        api.registerApp(Config.wxAppid);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl =webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.app_logo);
        msg.setThumbImage(thumb);

        thumb.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Type 1 sends to a chat session; any other value posts to the timeline.
        if(1==type){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        api.sendReq(req);
        return;
    }
    /**
     * 基类
     */
    public static class BaseUiLister implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.e("分享数据","分享数据"+response);
            try {
                // A reply that is not JSON or lacks ret shows a retry toast; a reply with ret
                // shows nothing, whatever its value.
                JSONObject obj = new JSONObject(response.toString());
                obj.getInt("ret");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(MainActivity.mainActivity, "连接失败，请重试", Toast.LENGTH_SHORT).show();
            }

        }
        @Override
        public void onError(UiError e) {



        }
        @Override
        public void onCancel() {

        }
    }

    /**
     * Empty, so this hook does nothing; back is handled in dispatchKeyEvent.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event, both down and up, calls finish and is consumed, so back never
        // reaches onBackPressed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
