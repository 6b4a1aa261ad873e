/*
 * Shows a tab strip over a swipeable pager of three information pages, with a head icon that opens
 * a menu or the login screen. onCreateView inflates the layout, binds the view fields, builds the
 * pager and tabs in init, and then wires the icon tap. The avatar loads only from onResume, so it
 * appears once the fragment resumes, not while the view is created. A static field tracks the
 * latest instance, and onDestroy releases it.
 */
package com.obrozo.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.activity.LoginsActivity;
import com.obrozo.activity.MainActivity;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class SelectInfoFragement extends android.support.v4.app.Fragment {
	/**
	 * Reads the uid at tap time; anything but the string "-1" calls MainActivity.setMenu, while
	 * "-1" starts LoginsActivity from this fragment's context.
	 */
	private void setLister() {
		icon_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!com.obrozo.newbet.config.AppData.getUid().equals("-1")) {
					MainActivity.setMenu();
				} else {
					Intent intent = new Intent();
					intent.setClass(getContext(), LoginsActivity.class);
					getContext().startActivity(intent);
				}
			}
		});
	}

	@BindView(R.id.icon_head)
	ImageView icon_head;
	private List<Fragment> fragments;
	private String[] titles;
	@BindView(R.id.tab_type)
	TabLayout tab_type;
	@BindView(R.id.view_pager)
	ViewPager view_Pager;
	/**
	 * Holds the most recently constructed instance, because each constructor call overwrites it,
	 * until that instance is destroyed.
	 */
	public static SelectInfoFragement selectInfoFragement;

	public SelectInfoFragement() {
		titles = new String[] { "DOTA2", "CS:GO", "LOL" };
		// Points the static field at this instance as soon as it is constructed, before any view
		// exists.
		selectInfoFragement = this;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragement_select_game_info, container, false);
		// Binding must come before init and setLister, since both use tab_type, view_Pager and
		// icon_head.
		ButterKnife.bind(this, root);
		init();
		setLister();
		return root;
	}

	private void initView() {
		// Glide uses app_logo as the image while loading, when the URL is null and on failure;
		// when not logged in, only a log line is written and the icon is left alone.
		if (AppTools.isLogin()) {
			Log.e("已登录的头像", "已登录的头像");
			RequestOptions options = new RequestOptions().placeholder(R.drawable.app_logo)
					.fallback(R.drawable.app_logo).error(R.drawable.app_logo);
			Glide.with(getContext()).load(AppData.getHeadImgUrl()).apply(options).into(icon_head);

		} else {
			Log.e("未登录的头像", "未登录的头像");
		}
	}

	private void init() {
		// An exception anywhere in the setup is printed and swallowed, so onCreateView still
		// returns the layout even if the pager or tabs were only partly set up.
		try {
			fragments = new ArrayList<>();
			fragments.add(new InfoDota2Fragement());
			fragments.add(new InfoCsFragement());
			fragments.add(new InfoLOLFragement());
			// Hands out the three prebuilt fragments by position; getCount follows the list size.
			view_Pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
				@Override
				public Fragment getItem(int position) {
					return fragments.get(position);
				}

				@Override
				public int getCount() {
					return fragments.size();
				}

				@Override
				public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
					super.destroyItem(container, position, object);
				}
			});
			// Makes one tab per page without titles, so each label comes from the custom view and
			// titles[i] below.
			tab_type.setupWithViewPager(view_Pager);
			for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
				TabLayout.Tab tab = tab_type.getTabAt(i);
				tab.setCustomView(R.layout.select_tab_text);
				// The first tab is already selected before the listener exists, so its highlighted
				// look is applied here directly.
				if (i == 0) {
					tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
					tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
					((TextView) tab.getCustomView().findViewById(R.id.text_game))
							.setTextColor(getResources().getColor(R.color.select_text_color));
					tab.getCustomView().findViewById(R.id.view_line)
							.setBackgroundColor(getResources().getColor(R.color.select_text_color));
				}
				((TextView) tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);
				// Selection shows the line layout and highlight colour; unselection hides it with
				// GONE and uses adapter_info_bg; reselection repeats the selected style.
				tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
					@Override
					public void onTabSelected(TabLayout.Tab tab) {
						selectView(tab);
					}

					@Override
					public void onTabUnselected(TabLayout.Tab tab) {
						unSelectView(tab);
					}

					@Override
					public void onTabReselected(TabLayout.Tab tab) {
						selectView(tab);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void selectView(TabLayout.Tab tab) {
		View customView = tab.getCustomView();
		LinearLayout layout_line = customView.findViewById(R.id.line_layout);
		layout_line.setVisibility(View.VISIBLE);
		TextView tv_name = customView.findViewById(R.id.text_game);
		tv_name.setTextColor(getResources().getColor(R.color.select_text_color));
		Log.e("获取当前的数据", "获取当前的数据" + tv_name.getText().toString());
	}

	private void unSelectView(TabLayout.Tab tab) {
		View customView = tab.getCustomView();
		LinearLayout layout_line = customView.findViewById(R.id.line_layout);
		layout_line.setVisibility(View.GONE);
		TextView tv_name = customView.findViewById(R.id.text_game);
		tv_name.setTextColor(getResources().getColor(R.color.adapter_info_bg));
	}

	@Override
	public void onResume() {
		super.onResume();
		// The avatar load happens only here, so each return to the screen picks up the current
		// login state.
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the static only when it still points at this instance, so a newer instance's
		// reference survives the destruction of an older one.
		if (selectInfoFragement == this) {
			selectInfoFragement = null;
		}
	}

	public void setLoginoutHead() {

	}
}
