/*
 * Lets the user pick one preset amount and pays it in two server rounds. The comma-separated
 * "recharge" extra becomes a three-column grid, and tapping an item copies its amount into
 * text_money. Confirming posts to /Api/UserDeposit and opens WebViewActivity for result with the
 * returned URL. When that activity returns Config.receiveResult, a dialog asks for the outcome and
 * posts /Api/UserRechargeQuery with the stored order id. Both tasks share the dialog and value
 * fields, and orderId links the second request to the first.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.RechargeItemsAdapter;
import com.obrozo.newbet.bean.PayBean;
import com.obrozo.newbet.bean.RechargeDean;
import com.obrozo.newbet.bean.RechargeResultBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.RechargeItemOnclick;
import com.obrozo.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DeRechargeActivity extends Activity {
	@BindView(R.id.text_money)
	TextView text_money;
	@BindView(R.id.layout_back)
	LinearLayout layout_back;
	@BindView(R.id.rl_recharge)
	LRecyclerView lr_recharge;
	@BindView(R.id.layout_sure)
	LinearLayout layout_sure;
	@BindView(R.id.text_title)
	TextView text_title;
	@BindView(R.id.memo)
	TextView memo;

	private RechargeItemsAdapter rechargeItemsAdapter;
	private List<RechargeDean> rechargeDeans;
	private String itemName;
	private String amountOptions;
	private String payType;
	/**
	 * Raw server response, written on the background thread by doInBackground and read in
	 * onPostExecute; null after a failed request.
	 */
	private String value;
	/**
	 * Null until a deposit answers with code 0; sent by the later query.
	 */
	private String orderId;
	/**
	 * Replaced by each task's onPreExecute and dismissed in its onPostExecute.
	 */
	private LoadingDailog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_de_recharge);
		ButterKnife.bind(this);
		init();
		setLister();
	}

	private void init() {
		StatusBarUtil.setTransparentBlack(this);
		rechargeDeans = new ArrayList<>();
		itemName = getIntent().getStringExtra("itemName");
		amountOptions = getIntent().getStringExtra("recharge");
		payType = getIntent().getStringExtra("payType");
		String mem = getIntent().getStringExtra("memo");
		// The text is set before the check, so an empty memo still gets text but is hidden.
		memo.setText("(" + mem + ")");
		if (Tools.isEmpty(mem)) {
			memo.setVisibility(View.GONE);
		}
		// The "recharge" extra must be present. Example: "100,200,500" gives items with ids 0, 1
		// and 2, all with select "0".
		String[] amounts = amountOptions.split(",");
		text_title.setText(itemName);
		for (int i = 0; i < amounts.length; i++) {
			RechargeDean rechargeDean = new RechargeDean();
			rechargeDean.setId(i);
			rechargeDean.setName(amounts[i]);
			rechargeDean.setSelect("0");
			rechargeDeans.add(rechargeDean);
		}
		rechargeItemsAdapter = new RechargeItemsAdapter(this, rechargeItemOnclick);
		rechargeItemsAdapter.item(rechargeDeans);
		initAdapter();
	}

	private void initAdapter() {
		lr_recharge.setLayoutManager(new GridLayoutManager(this,3));
		lr_recharge.setAdapter(new LRecyclerViewAdapter(rechargeItemsAdapter));
		lr_recharge.setNestedScrollingEnabled(true);
		// The amount list is fixed, so pull-to-refresh and load-more are off.
		lr_recharge.setPullRefreshEnabled(false);
		lr_recharge.setLoadMoreEnabled(false);
	}

	private void setLister() {
		layout_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		layout_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact text "0" blocks submission; the tip appears only when
				// Tools.isFastDoubleClick() returns true, but the click returns either way.
				if (text_money.getText().toString().trim().equals("0")) {
					if (Tools.isFastDoubleClick()) {
						AppTools.setTipDialog(DeRechargeActivity.this, "请输入充值金额");
					}
					return;
				}
				recharge();
			}
		});
	}

	private void recharge() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("money", text_money.getText().toString().trim());
			// payType must be numeric; otherwise Integer.valueOf throws, the catch below runs and
			// no request is sent.
			jsonObject.put("payChannelId", Integer.valueOf(payType));
			jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
			new RechargeTask("/Api/UserDeposit", jsonObject.toString()).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks only the item whose id equals id as "1" and copies its name into text_money as the
	 * amount. All other items are reset to "0".
	 */
	private RechargeItemOnclick rechargeItemOnclick = new RechargeItemOnclick() {
		@Override
		public void onClick(int id, String name) {
			for (int i = 0; i < rechargeDeans.size(); i++) {
				if (rechargeDeans.get(i).getId() == id) {
					rechargeDeans.get(i).setSelect("1");
					text_money.setText(rechargeDeans.get(i).getName());
				} else {
					rechargeDeans.get(i).setSelect("0");
				}
			}
			// The updated list is handed back to the adapter through item() so the grid can show
			// the new selection.
			rechargeItemsAdapter.item(rechargeDeans);
		}
	};

	/**
	 * doInBackground returns null; the response travels through the value field instead.
	 */
	private class RechargeTask extends AsyncTask {
		private String opts, infos;

		private RechargeTask(String opts, String infos) {
			this.opts = opts;
			this.infos = infos;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(DeRechargeActivity.this)
					.setMessage(getResources().getString(R.string.text_loading))
					.setCancelable(false)
					.setCancelOutside(false);
			dialog = loadBuilder.create();
			dialog.show();
		}

		@Override
		protected String doInBackground(Object[] objects) {
			try {
				PostUtils postUtils = new PostUtils();
				value = postUtils.gettask(DeRechargeActivity.this, opts, infos);
			} catch (Exception e) {
				e.printStackTrace();
				value = null;
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			try {
				dialog.dismiss();
				// Code 0 opens the pay URL with request code Config.sendResult and keeps the order
				// id; -5 opens BindUserInfoActivity; any other code shows the server's "msg". A
				// null value makes the JSONObject constructor throw, and the catch dismisses the
				// dialog.
				if (new JSONObject(value).getInt("code") == 0) {
					Gson gson = new Gson();
					PayBean payBean = gson.fromJson(value, PayBean.class);
					orderId = payBean.getData().getOrderId();
					Intent intent = new Intent();
					intent.putExtra("url", payBean.getData().getUrl());
					intent.setClass(DeRechargeActivity.this, WebViewActivity.class);
					startActivityForResult(intent, Config.sendResult);
				} else {
					if (-5 == new JSONObject(value).getInt("code")) {
						Intent intent = new Intent();
						intent.setClass(DeRechargeActivity.this, BindUserInfoActivity.class);
						startActivity(intent);
					} else {
						AppTools.setTipDialog(DeRechargeActivity.this, new JSONObject(value).getString("msg"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The outcome dialog appears only when both the request code and the result code match.
		if (requestCode == Config.sendResult && resultCode == Config.receiveResult) {
			setRechargeDialog(this);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Tapping outside does not close this dialog. icon_close only dismisses it. layout_recharge
	 * queries with state 1, and layout_close queries with state 2.
	 */
	public void setRechargeDialog(final Context context) {
		final Dialog rechargeDialog = new Dialog(context, R.style.myDialog);
		rechargeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(R.layout.recharge_dialog_show, null);
		LinearLayout layout_recharge = view.findViewById(R.id.layout_recharge);
		LinearLayout layout_close = view.findViewById(R.id.layout_close);
		ImageView icon_close=view.findViewById(R.id.icon_close);
		rechargeDialog.setContentView(view);
		rechargeDialog.setCanceledOnTouchOutside(false);
		rechargeDialog.show();
		icon_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rechargeDialog.dismiss();
			}
		});
		layout_recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rechargeDialog.dismiss();
				selectResult(1);

			}
		});

		layout_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rechargeDialog.dismiss();
				selectResult(2);
			}
		});
	}

	private void selectResult(int type) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("orderId", orderId);
			jsonObject.put("basicInfo", AppTools.getbasicInfo(this));
			// 1 or 2, depending on which button in setRechargeDialog was pressed.
			jsonObject.put("userClickState", type);
			new SelectResultTask("/Api/UserRechargeQuery", jsonObject.toString()).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private class SelectResultTask extends AsyncTask {
		private String opts;
		private String infos;

		private SelectResultTask(String opts, String infos) {
			this.opts = opts;
			this.infos = infos;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(DeRechargeActivity.this)
					.setMessage(getResources().getString(R.string.text_loading))
					.setCancelable(false)
					.setCancelOutside(false);
			dialog = loadBuilder.create();
			dialog.show();
		}

		@Override
		protected String doInBackground(Object[] params) {
			PostUtils postUtils;
			try {
				postUtils = new PostUtils();
				value = postUtils.gettask(DeRechargeActivity.this, opts, infos);
			} catch (Exception e) {
				e.printStackTrace();
				value = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			try {
				dialog.dismiss();
				if (new JSONObject(value).getInt("code") == 0) {
					Gson gson = new Gson();
					RechargeResultBean rechargeResultBean = gson.fromJson(value, RechargeResultBean.class);
					// "1" shows a success toast and stays on this screen; "2" and "3" toast and
					// finish; any other result does nothing.
					if (rechargeResultBean.getData().getResult().equals("1")) {
						Toast.makeText(DeRechargeActivity.this, getResources().getString(R.string.text_recharge_suc), Toast.LENGTH_LONG).show();
					} else if (rechargeResultBean.getData().getResult().equals("2")) {
						Toast.makeText(DeRechargeActivity.this, getResources().getString(R.string.text_select_other_recharge), Toast.LENGTH_LONG).show();
						finish();
					} else if (rechargeResultBean.getData().getResult().equals("3")) {
						Toast.makeText(DeRechargeActivity.this, getResources().getString(R.string.text_select_other_recharge), Toast.LENGTH_LONG).show();
						finish();
					}
				} else {
					AppTools.setTipDialog(DeRechargeActivity.this, new JSONObject(value).getString("msg"));
				}
			} catch (Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}
}
