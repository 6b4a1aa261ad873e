/*
 * Shows one league's page. It reads the league id, logo, name and date from the launching Intent,
 * fills the header, and hosts four fragments in a ViewPager linked to a TabLayout whose tabs use a
 * custom view. onCreate runs getInfo before init and initView, because the fragments and the
 * header read the fields it fills. A tab looks selected when its underline layout is visible and
 * its title has the selected colour, and the two tab callbacks switch this look. A public static
 * field exposes the live instance to other code until that instance is destroyed.
 */
package com.obrozo.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.fragement.DtMatchWebviewFragement;
import com.obrozo.fragement.MatchInfoFragement;
import com.obrozo.fragement.MatchListFragement;
import com.obrozo.fragement.TeamFragement;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class MatchActivity extends FragmentActivity {
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;//返回按钮
    @BindView(R.id.text_title)
    TextView text_title;//标题文字
    @BindView(R.id.tab_type)
    TabLayout tab_type;//tab的类型
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.icon_match_logo)
    ImageView icon_match_logo;//比赛的logo
    @BindView(R.id.text_match_name)
    TextView text_match_name; //联赛名字
    @BindView(R.id.text_match_time)
    TextView text_match_time; //联赛的时间
    @BindView(R.id.layout_match)
    RelativeLayout layout_match; //联赛的日期和联赛名字和logo区域
    @BindView(R.id.app_bar)
    AppBarLayout app_bar; // app_bar
    /**
     * Built in init and indexed by the adapter; its order must match titles, since tab i shows
     * titles[i] over fragments.get(i).
     */
    private List<Fragment> fragments;  //缓存的视图
    /**
     * One entry per fragment; a fifth fragment without a fifth title would make the tab loop in
     * init throw ArrayIndexOutOfBoundsException at titles[4].
     */
    private String[] titles = new String[]{"赛程", "对阵表", "参赛队伍", "赛事数据"};//标题

    /**
     * Filled from Intent extras in getInfo; each is null when its extra is absent.
     */
    private String icon, name, date;
    /**
     * League id handed to the first three fragments.
     */
    private String id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        ButterKnife.bind(this);
        // Must run before init, which passes id to the fragments, and before initView, which shows
        // icon, name and date.
        getInfo();
        init();
        initView();
        setLister();
        StatusBarUtil.setTransparentBlacks(this);
    }


    private void getInfo() {
        id = getIntent().getStringExtra("id");
        icon = getIntent().getStringExtra("logo");
        name = getIntent().getStringExtra("name");
        date = getIntent().getStringExtra("date");
    }

    /**
     * 初始化控件的值
     */
    private void initView() {
        text_title.setText(name);
        // The same loading drawable is shown while loading, when icon is null (fallback) and when
        // the load fails.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.icon_loading).fallback(R.drawable.icon_loading).error(R.drawable.icon_loading);
        Glide.with(this).load(icon).apply(options).into(icon_match_logo);
        text_match_name.setText(name);
        text_match_time.setText(date);

    }

    /**
     * 初始化
     */
    private void init() {
        fragments = new ArrayList<>();
        fragments.add(new MatchListFragement(id));//获取比赛列表
        fragments.add(new DtMatchWebviewFragement(id));//对阵表
        fragments.add(new TeamFragement(id));//参赛队伍
        fragments.add(new MatchInfoFragement());//赛事数据
        // The adapter hands back the prebuilt instances from the list for each position instead of
        // creating new fragments.
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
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
        // setupWithViewPager creates one tab per adapter page; getPageTitle is not overridden, so
        // the titles are set through the custom views in the loop below.
        tab_type.setupWithViewPager(view_Pager);


        // Runs after setupWithViewPager, so getTabAt(i) returns a tab for each of the four pages.
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {

            TabLayout.Tab tab = tab_type.getTabAt(i);
            // The custom layout must contain text_game, line_layout and view_line, which are
            // looked up here and in selectView and unSelectView.
            tab.setCustomView(R.layout.select_match_tab_texts);

            // Only the first tab starts in the selected look, because the pager opens on page 0
            // and the listener is added after that tab is already selected.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.select_text_color));
                tab.getCustomView().findViewById(R.id.view_line).setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            ((TextView) tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);


            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab);//选中点击
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab);//未选中
                }

                // Reselecting a tab reapplies the selected look, the same as a fresh selection.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab);//选中点击
                }
            });
        }
    }

    /**
     * Set by the constructor and cleared in onDestroy, so it is null when no instance is alive.
     */
    public static MatchActivity matchActivity;

    /**
     * The static field points at the most recently constructed instance until that instance is destroyed.
     */
    public MatchActivity() {
        matchActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance, so a newer instance keeps its
        // reference when an older one is destroyed after it.
        if (matchActivity == this) {
            matchActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 设置监听器
     */
    private void setLister() {
        //获取关闭事件
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MatchActivity.this.finish();//关闭当前activity
            }
        });

    }

    /**
     * 选中tab点击
     *
     * @param tab
     */
    private void selectView(TabLayout.Tab tab) {
        // Relies on the custom view set in init; a tab without one would throw
        // NullPointerException on the lookups below.
        View v = tab.getCustomView();
        LinearLayout line_layout = v.findViewById(R.id.line_layout);//选中View
        line_layout.setVisibility(View.VISIBLE);
        TextView text_game = v.findViewById(R.id.text_game);
        text_game.setTextColor(getResources().getColor(R.color.select_text_color));
        Log.e("获取当前的数据", "获取当前的数据" + text_game.getText().toString());
    }


    /**
     * 取消选中
     *
     * @param tab
     */
    private void unSelectView(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        LinearLayout line_layout = v.findViewById(R.id.line_layout);//选中View
        // GONE hides the underline and frees its space; selectView restores it with VISIBLE.
        line_layout.setVisibility(View.GONE);
        TextView text_game = v.findViewById(R.id.text_game);
        text_game.setTextColor(getResources().getColor(R.color.unselect_match_text));
    }

}
