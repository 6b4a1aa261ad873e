/*
 * Shows a web page and, depending on the intent's "type", an application bar and a details link.
 * init() loads the intent's "url" into the WebView and sets the header to its "title". Clicking
 * layout_dl builds an input dialog on MainActivity.mainActivity and then finishes this screen.
 * Confirming that dialog stores the optional net value in the static field and passes the entered
 * values to MineFragement.mineFragement.UserAgentApply. Clicking text_dl opens HYWebActivity with
 * a URL built from Config.agentDetail, the user id and a device identifier.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

public class DLWebActivity extends Activity {
	/**
	 * Set by the constructor, so it holds the most recently constructed instance; nothing here
	 * clears it.
	 */
	public static DLWebActivity dlWebActivity;

	public DLWebActivity() {
		dlWebActivity = this;
	}

	@BindView(R.id.layout_back)
	LinearLayout layout_back;
	@BindView(R.id.text_title)
	TextView text_title;
	@BindView(R.id.webview)
	WebView webView;
	@BindView(R.id.layout_dl)
	LinearLayout layout_dl;
	@BindView(R.id.text_dl)
	TextView text_dl;
	/**
	 * Last trimmed text_net value from the confirm handler, or "" when that field was left blank.
	 */
	public static String net="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dlwebviews);
		ButterKnife.bind(this);
		init();
		setLister();
	}

	private void init(){
		StatusBarUtil.setTransparentBlack(this);
		String type = getIntent().getStringExtra("type");
		// Three cases: when Tools.isEmpty reports the type empty, the bar is shown; "1" hides only
		// the bar and leaves text_dl as the layout declares it; any other value hides both.
		if(Tools.isEmpty(type)){
			layout_dl.setVisibility(View.VISIBLE);
		}else {
			if("1".equals(type)){
				layout_dl.setVisibility(View.GONE);
			}else {
				layout_dl.setVisibility(View.GONE);
				text_dl.setVisibility(View.GONE);
			}

		}
		String webUrl = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		text_title.setText(title);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		//不使用缓存，只从网络加载。
		webView.getSettings().setCacheMode(
				WebSettings.LOAD_NO_CACHE);
		// Pages may open windows from script without a user gesture.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(webUrl);
	}

	private void setLister(){
		layout_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		layout_dl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The dialog is built on MainActivity's context, not this one, which is why
				// finish() can follow straight after showing it.
				setDlDialog(MainActivity.mainActivity);
				finish();
			}
		});

		text_dl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		// setOnClickListener keeps only the last listener, so this one is what runs for text_dl.
		text_dl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("title",getResources().getString(R.string.text_hynr));
				// Both parameters are appended with a leading "&", so they join whatever query
				// Config.agentDetail already carries.
				intent.putExtra("url",Config.agentDetail+"&id="+ AppData.getUid()+"&identificationNumber="+AppTools.getIMEI(DLWebActivity.this));
				intent.setClass(DLWebActivity.this,HYWebActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * The given context owns the dialog, but the screen size used for the window always comes from
	 * MainActivity.mainActivity, as do the tip dialogs.
	 */
	public void setDlDialog(final Context context){
		final Dialog agentDialog= new Dialog(context, R.style.myDialog);
		agentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view= LayoutInflater.from(context).inflate(R.layout.dialog_dl_bg,null);
		LinearLayout layout_close=view.findViewById(R.id.layout_close);
		final EditText text_name=view.findViewById(R.id.text_name);
		final EditText text_qq=view.findViewById(R.id.text_qq);
		final EditText text_net=view.findViewById(R.id.text_net);
		final EditText text_info=view.findViewById(R.id.text_info);
		LinearLayout layout_sure=view.findViewById(R.id.layout_sure);
		agentDialog.setContentView(view);
		agentDialog.setCanceledOnTouchOutside(true);
		text_name.setText(AppData.getNames());
		// The name is filled from AppData.getNames() and locked; it is not among the values sent
		// on confirm.
		text_name.setEnabled(false);
		layout_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				agentDialog.dismiss();
			}
		});
		layout_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Checked in order: text_qq, then text_info; the first empty one shows a tip and
				// returns with the dialog still open. text_net is optional.
				if(Tools.isEmpty(text_qq.getText().toString().trim())){
					AppTools.setTipDialog(MainActivity.mainActivity,getResources().getString(R.string.text_qsrqqh));
					return;
				}else if(Tools.isEmpty(text_info.getText().toString().trim())){
					AppTools.setTipDialog(MainActivity.mainActivity,getResources().getString(R.string.text_qsrtgsm));
					return;
				}
				if(Tools.isEmpty(text_net.getText().toString().trim())){
					net="";
				}else {
					net=text_net.getText().toString().trim();
				}
				agentDialog.dismiss();
				// Depends on MineFragement.mineFragement being set when the user confirms.
				MineFragement.mineFragement.UserAgentApply(text_qq.getText().toString().trim(),net,text_info.getText().toString().trim());
			}
		});

		WindowManager windowManager = MainActivity.mainActivity.getWindowManager();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		Window dialogWindow = agentDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Example: on a 1080×1920 screen the dialog is 1026 px wide (1080×0.95) and 1152 px tall
		// (1920×0.6), centred.
		lp.width=(int)(displayMetrics.widthPixels*0.95);
		lp.height = (int)(displayMetrics.heightPixels * 0.6);
		dialogWindow.setAttributes(lp);
		agentDialog.show();
	}
}
