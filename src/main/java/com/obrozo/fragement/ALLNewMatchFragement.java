/*
 * Shows the match-guess list for the current game and keeps the bet slip in the shared Config.list
 * in step with what the user taps. setGameType or a pull-to-refresh runs initIndex, which starts
 * GetIndexTask to post "/Api/GetIndexInfo". Its result is parsed into indexBean, and initInfo then
 * marks each row's A or B side from Config.list before handing the rows to mainBetAdapter. Tapping
 * a side runs mainBetLister, which edits Config.list, rewrites the row's selection flags and
 * refreshes NewBetFragement. The date header, arrows and date dialog move the list by indices into
 * list, which holds one date per row. setList merges live odds updates into the rows and marks
 * each odds as rising or falling.
 */
package com.obrozo.fragement;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obrozo.adapter.MainNewBetAdapter;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.adapter.DateAdapter;
import com.obrozo.newbet.bean.BetInfoBean;
import com.obrozo.newbet.bean.ChangeInfoBean;
import com.obrozo.newbet.bean.IndexBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.interfaces.MainBetLister;
import com.obrozo.newbet.interfaces.SelectDateOnClick;
import com.obrozo.newbet.net.PostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ALLNewMatchFragement  extends Fragment{
	/**
	 * Date currently shown in the header; the arrow handlers step to the first entry in list whose
	 * text differs from it.
	 */
	private String date;
	/**
	 * Index into list of the current date; set by the arrows, the date dialog and scrolling, where
	 * it can become -1.
	 */
	private int datei;
	/**
	 * Inflated once and kept across onCreateView calls, so adapters and listeners are built only
	 * the first time.
	 */
	private View view;
	@BindView(R.id.lr1)
	LRecyclerView lr1;
	@BindView(R.id.layout_left)
	LinearLayout layout_left;
	@BindView(R.id.empty_view)
	LinearLayout empty_view;
	@BindView(R.id.text_date)
	TextView text_date;
	@BindView(R.id.icon_left_jt)
	ImageView icon_left_jt;
	@BindView(R.id.icon_right_jt)
	ImageView icon_right_jt;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.layout_right)
	LinearLayout layout_right;
	/**
	 * One datePick per row, in row order and with repeats kept, so index i here is row i of the
	 * match list.
	 */
	private List<String> list;
	/**
	 * Copy of list with repeats removed, shown in the date dialog.
	 */
	private List<String> dateList;
	private LinearLayoutManager mManager;
	private IndexBean	 indexBean;
	private MainNewBetAdapter mainBetAdapter;
	private DateAdapter dateAdapter;
	private Dialog selecDateDialog;
	LoadingDailog dialog;
	private String value;
	/**
	 * Last index the left-arrow scan visited; it is compared with datei afterwards to choose the
	 * arrow icons.
	 */
	private int leftScanIndex = -1 ;
	private int rightScanIndex;
	public static ALLNewMatchFragement allMatchFragement;
	/**
	 * Each new instance overwrites the static reference, so callers reach the most recently
	 * constructed fragment.
	 */
	public ALLNewMatchFragement(){
		allMatchFragement = this;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Returning the cached view on later calls avoids inflating and binding twice;
		// onDestroyView detaches it so it can be attached again.
		if(view==null) {
			view = inflater.inflate(R.layout.fragement_allnewbet, container, false);
			list = new ArrayList<>();
			dateList = new ArrayList<>();
			mainBetAdapter = new MainNewBetAdapter(getContext(), mainBetLister);
			dateAdapter = new DateAdapter(getContext(), selectDateOnClick);
			// Binding has to come before init and setLister, because both use the bound views
			// right away.
			ButterKnife.bind(this,view);
			init();
			setLister();
		}
		return view;
	}
	/**
	 * Set at the start of each selection: isNotAdd is true only when the tap removed an existing
	 * pick.
	 */
	private boolean isNotAdd = false;
	/**
	 * 0 means no change, 1 means this side is now picked, 2 means the pick was removed; the row's
	 * A/B flags are written from it.
	 */
	private int selectStatus = 0;
	/**
	 * Example: Config.list holds match X with oddsId A. Tapping X/A removes it (status 2). Tapping
	 * X/B removes A, shows a tip and adds B (status 1). Tapping match Y adds it only if its
	 * eventId matches the first entry's.
	 */
	private MainBetLister mainBetLister = new MainBetLister() {
		@Override
		public void select(String id,String oddsId, String odds, String side,String teamA,String teamB,String oddsName,String oddsBetTitle,String eventId) {

			isNotAdd = false;
			selectStatus = 0;
			if(Config.list == null){
				Config.list = new ArrayList<>();
			}
			//如果球的数量为空，那就添加进去
			if(Config.list.size()==0){
				selectStatus = 1;
				isNotAdd = false;
			}else{
				//如果集合里面有球的话
				for(int i =0;i<Config.list.size();i++){
					//如果id相等
					if(id.equals(Config.list.get(i).getId())){
						//玩法oddsid也相等
						if(oddsId.equals(Config.list.get(i).getOddsId())){
							//不能添加
							Config.list.remove(i);
							isNotAdd = true;
							selectStatus = 2;
							//id相等，玩法oddsid不相等，可以添加玩法，但是删除原来的玩法
						}else {
							isNotAdd = false;
							Config.list.remove(i);
							//改变背景颜色
							selectStatus = 1;

							AppTools.setTipDialog(getContext(),getContext().getResources().getString(R.string.text_tycbsznxzygwfjxcg));
						}
						break;

						//id不相等
					}else {
						selectStatus = 1;
						isNotAdd = false;
					}
				}
			}
			//能添加
			if(!isNotAdd){
				// An empty list (the first pick, or after the only entry was removed) is added
				// without the event check.
				if(Config.list.size() ==0){
					BetInfoBean betInfoBean = new BetInfoBean();
					betInfoBean.setId(id);
					betInfoBean.setOddsId(oddsId);

					betInfoBean.setOdds(odds);

					betInfoBean.setTeamA(teamA);
					betInfoBean.setTeamB(teamB);
					betInfoBean.setOddsName(oddsName);
					betInfoBean.setOddsBetTitle(oddsBetTitle);
					betInfoBean.setEventId(eventId);

					if(Config.list.size() ==10){
						Toast.makeText(getContext(),getContext().getResources().getString(R.string.text_zdznxz10bs),Toast.LENGTH_LONG).show();
						return;

					}
					Config.list.add(betInfoBean);
				}
				else {

					// Every entry must share the first entry's eventId; a pick from another event
					// shows a tip and returns before any flag or UI refresh.
					if(!Config.list.get(0).getEventId().equals(eventId)){
						AppTools.setTipDialog(getContext(),getContext().getResources().getString(R.string.text_btyxbncg));
						return;
					}
					BetInfoBean betInfoBean = new BetInfoBean();
					betInfoBean.setId(id);
					betInfoBean.setOddsId(oddsId);


					betInfoBean.setOdds(odds);

					betInfoBean.setTeamA(teamA);
					betInfoBean.setTeamB(teamB);
					betInfoBean.setOddsName(oddsName);
					betInfoBean.setOddsBetTitle(oddsBetTitle);
					betInfoBean.setEventId(eventId);
					// The slip is capped at ten entries; at ten a toast is shown and nothing is
					// added.
					if(Config.list.size() ==10){
						Toast.makeText(getContext(),getContext().getResources().getString(R.string.text_zdznxz10bs),Toast.LENGTH_LONG).show();
						return;

					}
					Config.list.add(betInfoBean);

				}
			}
			// Row position of the last matching oddsId, passed to the adapter so it can refresh
			// that row.
			int index = 0;
			//右边
			if("right".equals(side)){
				for(int i =0;i<indexBean.getData().getGameMatchGuessList().size();i++){
					if(oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())){
						if(selectStatus == 0){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
						}else 	if(selectStatus == 1){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
						}else if(selectStatus == 2){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
						}
						index = i;
					}
				}
			}
			//左边
			else if("left".equals(side)){
				for(int i =0;i<indexBean.getData().getGameMatchGuessList().size();i++){
					if(oddsId.equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())){
						if(selectStatus == 0){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
						}else if(selectStatus == 1){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
						}else if(selectStatus == 2){
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
							indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
						}
						index = i;
					}
				}
			}


			// Pushes the updated rows to the adapter, then asks NewBetFragement through its static
			// reference to redraw its view of the slip.
			mainBetAdapter.setItems(indexBean.getData().getGameMatchGuessList(),1, "1",index);
			//刷新
			Log.e("加载串关比赛数据","加载串关比赛数据"+ JSON.toJSON(indexBean.getData().getGameMatchGuessList()));
			NewBetFragement.newBetFragement.refreshUi();



		}
	};




	/**
	 * Called from the date dialog: it updates the header, then scrolls to the first list entry
	 * matching the title; the dialog is dismissed only when a match is found.
	 */
	private SelectDateOnClick selectDateOnClick = new SelectDateOnClick() {
		@Override
		public void selectDate(String title) {
			text_date.setText(title);
			date = title;
			for(int i =0;i<list.size();i++){
				if(title == list.get(i)){
					selecDateDialog.dismiss();
					datei = i;
					setScollView(i);
					break;
				}
			}

		}
	};


	/**
	 * setGameType at the end starts the first fetch for the stored Config.gameId.
	 */
	private void init() {
		refreshLayout.setEnableLoadMore(false);
		initAdapter();
		setGameType(getContext(), Config.gameId);
	}

	private void initAdapter(){
		((SimpleItemAnimator) lr1.getItemAnimator()).setSupportsChangeAnimations(false);
		mManager = new LinearLayoutManager(getContext());
		lr1.setLayoutManager(mManager);
		// Rows in the recycler sit one position after their list index; setScollView adds 1 and
		// onScrolled subtracts 1 to keep the two aligned.
		lr1.setAdapter(new LRecyclerViewAdapter(mainBetAdapter));
		lr1.setPullRefreshEnabled(false);
		lr1.setLoadMoreEnabled(false);
		lr1.setNestedScrollingEnabled(true);

	}

	private void setLister() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// finishRefresh runs at once rather than when the task ends; the modal loading
				// dialog covers the wait.
				initIndex(getContext(), Config.gameId);
				refreshLayout.finishRefresh();
			}
		});

		lr1.setLScrollListener(new LRecyclerView.LScrollListener() {
			@Override
			public void onScrollUp() {
			}

			@Override
			public void onScrollDown() {
			}

			@Override
			public void onScrolled(int distanceX, int distanceY) {
				// Every scroll event re-derives datei and the header from the first visible row,
				// so manual scrolling and the arrows share one index.
				selectLayout(mManager.findFirstVisibleItemPosition()-1);
			}

			@Override
			public void onScrollStateChanged(int state) {

			}
		});
		text_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The no-info text is set when a game has no matches, so this also keeps the
				// dialog from opening on an empty list.
				if(!text_date.getText().toString().trim().equals(getContext().getResources().getString(R.string.text_no_info))) {
					initDialog();
				}
			}
		});
		layout_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// At index 0 only the icons change. Otherwise the scan walks down from datei,
				// stopping at an entry equal to list[0] or one that differs from date. Example:
				// list [d1,d1,d2,d2], datei 2, date d2: i=2 matches date, i=1 equals list[0], so
				// datei becomes 0.
				if (datei != 0) {
					for (int i = datei; i < list.size(); i--) {
						leftScanIndex  = i;
						if(list.get(i).equals(list.get(0))){
							datei = 0;
							setScollView(0);
							date = list.get(0);
							break;
						}
						if (!date.equals(list.get(i))) {
							datei = i;
							setScollView(i);
							date = list.get(i);
							break;
						}
					}
					// After any move left, the right arrow is shown as selectable; only the left
					// icon depends on where the scan stopped.
					if(datei !=leftScanIndex){
						if(leftScanIndex ==0){
							icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
							icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
						} else {
							icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
							icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
						}
					}else{
						icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
						icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
					}

				}
				else {
					icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
					icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
				}

			}
		});

		layout_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From index 0, the scan takes the first entry whose date differs. Example:
				// [d1,d1,d2] with date d1 gives datei 2.
				if(datei == 0){
					for(int i =0;i<list.size();i++){
						if(!date.equals(list.get(i))) {
							datei = i;
							date = list.get(i);
							setScollView(i);
							break;
						}
					}
					icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
				}else if(datei ==-1){
					return;
				}
				else {
					for(int i =datei;i<list.size();i++){
						rightScanIndex = i;
						if(!date.equals(list.get(i))) {
							datei = i;
							setScollView(i);
							date = list.get(i);
							break;
						}
					}
					// When a later date is found, datei equals the last scanned index. If none is
					// found, datei stays put while the scan reaches the end, and the right arrow
					// is greyed.
					if(datei!=rightScanIndex){
						icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
					}else{
						icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
					}

				}
			}
		});
	}



	/**
	 * Sends gameType 2, the game id and the device info from AppTools; if building the body
	 * throws, the error is printed and no request is sent.
	 */
	private void initIndex(Context context, String gameId) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("gameType",2);
			jsonObject.put("ids",""+gameId);
			jsonObject.put("basicInfo", AppTools.getbasicInfo(context));
			new GetIndexTask("/Api/GetIndexInfo", jsonObject.toString(), context).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		//把缓存的视图从父布局中移除，以便下次复用
		if (view != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}



	public void setGameType(Context context, String gameId) {
		// The id is stored in Config before fetching, so pull-to-refresh and other readers use the
		// same game.
		Config.gameId  = gameId;
		initIndex(context, gameId);

	}
	private void setScollView(int i) {
		// Converts a list index into a recycler position by skipping the leading row.
		MoveToPosition(mManager, i + 1);
	}

	public static void MoveToPosition(LinearLayoutManager manager, int n) {
		try {
			// Puts row n at the top edge; exceptions from a missing manager are swallowed.
			manager.scrollToPositionWithOffset(n, 0);
			manager.setStackFromEnd(true);
		} catch (Exception e) {

		}
	}
	/**
	 * i is the first visible position minus 1. At 0 or below the left arrow is disabled, and from
	 * 0 up the header shows that row's date. Past row 1, canScrollVertically(1) decides whether
	 * the list is at its bottom, which greys the right arrow. Rows 0 and 1 leave the right arrow
	 * unchanged.
	 */
	private void selectLayout(int i) {
		datei = i;
		if (i <= 0) {
			icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
			layout_left.setEnabled(false);
		}
		if (i >= 0) {
			text_date.setText(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
		}
		if(i>1){
			if (!lr1.canScrollVertically(1)){
				Log.e("已经到底部了","已经到底部了");
				icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
				layout_right.setEnabled(false);
				icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
				layout_left.setEnabled(true);
			}else{
				icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
				layout_right.setEnabled(true);
				icon_left_jt.setImageResource(R.drawable.icon_select_left_jt);
				layout_left.setEnabled(true);
			}
		}

	}



	/**
	 * Bottom-anchored, full-width dialog at 60% of the screen height, listing the distinct dates.
	 */
	private void initDialog() {
		selecDateDialog = new Dialog(getContext(), R.style.myDialog);
		selecDateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View dateDialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_time, null);
		selecDateDialog.setContentView(dateDialogView);
		RelativeLayout layout_close = dateDialogView.findViewById(R.id.layout_close);
		LRecyclerView lr1 = dateDialogView.findViewById(R.id.lr1);
		// dateList is rebuilt each time the dialog opens, so it reflects the latest fetch.
		initDateAdapter(lr1);
		WindowManager windowManager = getActivity().getWindowManager();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		Window dialogWindow = selecDateDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = displayMetrics.widthPixels * 1;
		lp.height = (int) (displayMetrics.heightPixels * 0.6); // 高度设置为屏幕的0.6
		dialogWindow.setAttributes(lp);
		selecDateDialog.show();//显示对话框
		layout_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selecDateDialog.dismiss();

			}
		});
	}

	private void initDateAdapter(LRecyclerView lr1 ) {
		// Writes the result into dateList and leaves list intact, so list indices still line up
		// with rows.
		removeDuplicateWithOrder(list);
		lr1.setLayoutManager(new LinearLayoutManager(getContext()));
		lr1.setAdapter(new LRecyclerViewAdapter(dateAdapter));
		lr1.setPullRefreshEnabled(false);
		lr1.setLoadMoreEnabled(false);
		lr1.setNestedScrollingEnabled(true);
		dateAdapter.setItem(dateList);

	}


	/**
	 * 删除ArrayList中重复元素，保持顺序
	 */
	public  void removeDuplicateWithOrder(List list) {
		// HashSet.add returns false for a repeat, so only first occurrences are kept, in their
		// original order: [d1,d1,d2,d1] becomes [d1,d2].
		Set set = new HashSet();
		List newList = new ArrayList();
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (set.add(element))
				newList.add(element);
		}
		dateList.clear();
		dateList.addAll(newList);
	}

	/**
	 * onPreExecute shows a modal loading dialog held in the dialog field. doInBackground stores
	 * the response in the value field, and onPostExecute parses value rather than its parameter.
	 */
	private class GetIndexTask extends AsyncTask {
		private boolean load;
		private String opts;
		private String infos;
		private String msg;
		private Context context;

		private GetIndexTask(String opts, String infos, Context context) {
			this.opts = opts;
			this.infos = infos;
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(context)
					.setMessage(getResources().getString(R.string.text_loading))
					.setCancelable(false)
					.setCancelOutside(false);
			dialog = loadBuilder.create();
			dialog.show();
		}

		@Override
		protected String doInBackground(Object[] params) {
			try {
				PostUtils postUtils = new PostUtils();
				// A failed request leaves value null, and onPostExecute then reads that.
				value = postUtils.gettask(context, opts, infos);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("异常", "异常" + e.getMessage());
				value = null;
			}
			return value;
		}

		@Override
		protected void onPostExecute(Object o) {
			super.onPostExecute(o);
			try {
				// The dialog is closed before parsing; the catch closes it again if parsing
				// throws.
				dialog.dismiss();
				JSONObject jsonObject1 = new JSONObject(value);
				// Only code 0 updates the screen; any other code just closes the dialog.
				if (jsonObject1.getInt("code") == 0) {
					Gson gson = new Gson();
					indexBean = gson.fromJson(value, IndexBean.class);
					int size = indexBean.getData().getGameMatchGuessList().size();
					// A non-empty result runs initInfo, which applies the slip's picks and fills
					// the adapter; an empty result clears the adapter and shows the empty view.
					if (size != 0) {
						lr1.setVisibility(View.VISIBLE);
						empty_view.setVisibility(View.GONE);
						initInfo();
					} else {
						mainBetAdapter.setnull();
						empty_view.setVisibility(View.VISIBLE);
						lr1.setVisibility(View.GONE);
					}
					lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
					Log.e("获取当前的日期", "获取当前的日期" + JSON.toJSON(list));
					// The header is reset to the first row's date and datei to 0, list is rebuilt
					// with one date per row, and the row count goes to tab 1 of NewBetFragement.
					if (indexBean.getData().getGameMatchGuessList().size() != 0) {
						text_date.setText(indexBean.getData().getGameMatchGuessList().get(0).getDatePick());
						date = indexBean.getData().getGameMatchGuessList().get(0).getDatePick();
						datei = 0;
						list.clear();
						for (int i = 0; i < indexBean.getData().getGameMatchGuessList().size(); i++) {
							list.add(indexBean.getData().getGameMatchGuessList().get(i).getDatePick());
						}
						NewBetFragement.newBetFragement.setText(1, String.valueOf(indexBean.getData().getGameMatchGuessList().size()));
						icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
						icon_right_jt.setImageResource(R.drawable.icon_select_right_jt);
						layout_left.setEnabled(true);
						layout_right.setEnabled(true);
					} else {
						// The no-info header also blocks the date dialog; both arrows are
						// disabled, since there is nothing to move through.
						text_date.setText(getContext().getResources().getString(R.string.text_no_info));
						NewBetFragement.newBetFragement.setText(1, "0");
						icon_left_jt.setImageResource(R.drawable.icon_unselect_left_jt);
						icon_right_jt.setImageResource(R.drawable.icon_unselect_right_jt);
						layout_left.setEnabled(false);
						layout_right.setEnabled(false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				dialog.dismiss();
			}
		}
	}


	/**
	 * Only when Config.isPass is set are the flags rebuilt: all are cleared, then each slip entry
	 * whose id matches a row marks side A or B by its oddsId. Slip entries for absent matches mark
	 * nothing. Any exception skips the adapter update silently.
	 */
	public void initInfo() {
		Log.e("获取当前的数据","获取当前的数据"+ JSON.toJSON(Config.list));
		try {
			if(Config.isPass) {
				//重新设置下比赛
				int size = indexBean.getData().getGameMatchGuessList().size();
				if(Config.list.size()>0){
					for(int i =0;i<size;i++){
						indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
						indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
					}

					for(int j =0;j<Config.list.size();j++){
						for(int i =0;i<size;i++){
							if(Config.list.get(j).getId().equals(indexBean.getData().getGameMatchGuessList().get(i).getId())){
								//左边
								if(Config.list.get(j).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdA())){
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("1");
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");


								}else   if(Config.list.get(j).getOddsId().equals(indexBean.getData().getGameMatchGuessList().get(i).getOddsIdB())){
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("1");
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
								}
								else{
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
									indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");

								}
							}


						}
					}

				}else   {
					for(int i =0;i<size;i++){
						indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusB("0");
						indexBean.getData().getGameMatchGuessList().get(i).setSelectStatusA("0");
					}
				}
			}
			// Runs whether or not Config.isPass is set, so the adapter always gets the current
			// rows.
			mainBetAdapter.setItem(indexBean.getData().getGameMatchGuessList(), 1, "1");

		}catch (Exception e){

		}
	}


	/**
	 * Merges live odds: all change markers are cleared, then each incoming match with a known id
	 * is compared side by side. "2" means the stored odds were higher, "1" lower and "0" equal.
	 * Example: stored 1.85, new 1.90 gives "1". Odds strings must parse as BigDecimal.
	 */
	public void setList(ChangeInfoBean changeInfoBean) {

		//先正常显示啊
        for(int i=0;i<indexBean.getData().getGameMatchGuessList().size();i++){
            indexBean.getData().getGameMatchGuessList().get(i).setOddsAChange("0");
            indexBean.getData().getGameMatchGuessList().get(i).setOddsBChange("0");
        }
		if(indexBean.getData().getGameMatchGuessList().size() !=0){
			//循环判断下啊
			for(int i =0;i<changeInfoBean.getData().size();i++){
				for(int j =0;j<indexBean.getData().getGameMatchGuessList().size();j++){
					if(changeInfoBean.getData().get(i).getGameData().getOutData().getId().equals(indexBean.getData().getGameMatchGuessList().get(j).getId())){

						//开始循环获取改变的值啊
						if(new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA()))>0){
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("2");
                        }else if  (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsA()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsA()))<0){
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("1");
                        }else{
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsAChange("0");
                        }


						if(new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB()))>0){
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("2");
                        }else if  (new BigDecimal(indexBean.getData().getGameMatchGuessList().get(j).getOddsB()).compareTo(new BigDecimal(changeInfoBean.getData().get(i).getGameData().getOutData().getOddsB()))<0){
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("1");
                        }else{
                            changeInfoBean.getData().get(i).getGameData().getOutData().setOddsBChange("0");
                        }


						// The incoming object replaces the row, so its selection flags are not
						// carried over; initInfo below re-applies them from Config.list.
						indexBean.getData().getGameMatchGuessList().set(j,changeInfoBean.getData().get(i).getGameData().getOutData());
					}
				}
			}
			lr1.setVisibility(View.VISIBLE);
			empty_view.setVisibility(View.GONE);

		}else{
			mainBetAdapter.setnull();
			empty_view.setVisibility(View.VISIBLE);
			lr1.setVisibility(View.GONE);
		}

		initInfo();
		Log.e("解析当前游戏","解析当前游戏"+JSON.toJSON(indexBean.getData().getGameMatchGuessList()));

		lr1.refreshComplete(indexBean.getData().getGameMatchGuessList().size());
		// Pushes the row count to tab 1 through MainActivity's static reference, whereas a full
		// fetch reports it to NewBetFragement.
		MainActivity.mainActivity.setText(1,String.valueOf(indexBean.getData().getGameMatchGuessList().size()));






	}
}
