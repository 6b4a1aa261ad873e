/*
 * Shows a web page whose url and title come from intent extras, in a WebView with JavaScript and
 * DOM storage on and caching off. The agent bar stays visible unless Config.isAgent is 1. Tapping
 * it shows an agent-application dialog owned by MainActivity.mainActivity, then finishes this
 * activity and DLWebActivity.dlWebActivity. The dialog checks three inputs and passes them to
 * MineFragement.mineFragement.UserAgentApply. The code depends on those static instances being
 * set.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.fragement.MineFragement;

public class HYWebActivity extends Activity {

    @BindView(R.id.layout_back)
    LinearLayout layout_back;


    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.webview)
    WebView webView;//网页主体


    /**
     * Hidden when Config.isAgent is 1; otherwise it keeps its layout visibility and opens the
     * agent dialog when tapped.
     */
    @BindView(R.id.layout_dl)
    LinearLayout layout_dl;//代理
    @BindView(R.id.text_dl)
    TextView text_dl;//代理联系客服




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dlwebviews);
        ButterKnife.bind(HYWebActivity.this);
        init();
        setLister();
    }

    /**
     * 初始化配置
     */
    private void init() {
        StatusBarUtil.setTransparentBlack(this);
        if (Config.isAgent==1){
            layout_dl.setVisibility(View.GONE);
        }
        // Always hidden, and its click listener does nothing.
        text_dl.setVisibility(View.GONE);
        // Both extras are supplied by whoever starts this activity; the title becomes the header
        // text.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        text_title.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Every load goes to the network and ignores cached copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //在Android中WebView打开window.open时，默认是不执行的
        //打开js子窗口，/子窗口中的链接
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);//载入网页
    }
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //代理
        layout_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on MainActivity.mainActivity, so it stays up after this
                // activity and DLWebActivity.dlWebActivity finish just below.
                setDlDialog(MainActivity.mainActivity);
                finish();
                //代理
                DLWebActivity.dlWebActivity.finish();
            }
        });
        text_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Uses the given context to build and inflate the dialog, but the screen size and the tip
     * dialogs come from MainActivity.mainActivity.
     */
    public void setDlDialog(Context context) {
        final Dialog agentDialog = new Dialog(context, R.style.myDialog);
        agentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View agentView = LayoutInflater.from(context).inflate(R.layout.dialog_dl_bg, null);
        LinearLayout layout_close = agentView.findViewById(R.id.layout_close);
        EditText text_name = agentView.findViewById(R.id.text_name);
        EditText text_qq = agentView.findViewById(R.id.text_qq);
        EditText text_net = agentView.findViewById(R.id.text_net);
        EditText text_info = agentView.findViewById(R.id.text_info);
        LinearLayout layout_sure = agentView.findViewById(R.id.layout_sure);
        agentDialog.setContentView(agentView);
        agentDialog.setCanceledOnTouchOutside(true);
        //设置用户正在使用的名称
        text_name.setText(AppData.getNames());
        // Filled from AppData.getNames() and disabled so it cannot be edited; it is not part of
        // what gets submitted.
        text_name.setEnabled(false);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agentDialog.dismiss();
            }
        });
        //确认QQ号码输入
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断qq号码输入
                if (Tools.isEmpty(text_qq.getText().toString().trim())){
                    AppTools.setTipDialog(MainActivity.mainActivity,getResources().getString(R.string.text_qsrqqh));
                    return;
                }
                //判断网址
                if (Tools.isEmpty(text_net.getText().toString().trim())){
                    AppTools.setTipDialog(MainActivity.mainActivity,getResources().getString(R.string.text_qsrwz));
                    return;
                }
                //判断介绍
                if (Tools.isEmpty(text_info.getText().toString().trim())){
                    AppTools.setTipDialog(MainActivity.mainActivity,getResources().getString(R.string.text_qsrtgsm));
                    return;
                }
                //关闭模式框
                agentDialog.dismiss();
                //提交代理申请
                MineFragement.mineFragement.UserAgentApply(text_qq.getText().toString().trim(),text_net.getText().toString().trim(),text_info.getText().toString().trim());
            }
        });
        //获取屏幕的信息
        WindowManager windowManager = MainActivity.mainActivity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        Window window = agentDialog.getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        // The cast truncates; for example, a 1080 x 1920 screen gives a 1026 x 1152 dialog,
        // centred.
        lp.width = (int) (displayMetrics.widthPixels * 0.95); // 设置宽度
        lp.height = (int) (displayMetrics.heightPixels * 0.6); // 设置高度
        window.setAttributes(lp);
        // Width, height and gravity are applied before showing, so the dialog opens at that size.
        agentDialog.show();
    }

}
