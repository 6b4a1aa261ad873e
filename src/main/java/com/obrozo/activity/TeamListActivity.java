/*
 * Hosts a three-page ViewPager of game score fragments tied to a TabLayout with custom tab views.
 * Pages are created once in initView and returned by the adapter. Each tab's title comes from
 * titles at the same index, so the two lists must stay in step. A tab listener restyles the custom
 * view on selection and unselection by showing or hiding line_layout and switching the text
 * colour.
 */
package com.obrozo.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.fragement.CSgoScoreFragement;
import com.obrozo.fragement.Dota2ScoreFragement;
import com.obrozo.fragement.LOLScoreFragement;
import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class TeamListActivity extends FragmentActivity {
    @BindView(R.id.tab_type)
    TabLayout tab_type;
    @BindView(R.id.view_pager)
    ViewPager view_Pager;
    @BindView(R.id.layout_btn_back)
    LinearLayout layout_btn_back;
    /**
     * Built once; getItem returns these same instances instead of creating new ones.
     */
    private List<Fragment> fragments;
    /**
     * Indexed by tab position in initView. It needs at least as many entries as fragments, or
     * titles[i] throws.
     */
    private String[] titles = {"DOTA2", "CS:GO", "LOL"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        ButterKnife.bind(this);

        init();
        setLister();
    }

    private void init() {
        initView();
    }

    private void setLister() {
        layout_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The order of the fragments fixes both the page order and the title each page gets.
     */
    private void initView() {
        fragments = new ArrayList<>();
        fragments.add(new Dota2ScoreFragement());
        fragments.add(new CSgoScoreFragement());
        fragments.add(new LOLScoreFragement());
        //绑定适配器
        view_Pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt fragment for the position; positions run from 0 to
                // getCount minus 1.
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
        //tablyout 和viewpager绑定
        tab_type.setupWithViewPager(view_Pager);
        //设置自定义的布局
        for (int i = 0; i < view_Pager.getAdapter().getCount(); i++) {
            // Tabs exist only after setupWithViewPager, which makes one per page, so getTabAt(i)
            // is non-null for each i below getCount.
            TabLayout.Tab tab = tab_type.getTabAt(i);
            // Replacing the tab view drops the default title, so the text is set by hand below.
            tab.setCustomView(R.layout.select_tab_team);
            // Page 0 is already selected before the listener is attached, so its selected look is
            // applied here rather than in onTabSelected. This branch also marks text_game selected
            // and colours view_line, which selectView leaves alone.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                TextView tabTextView = tab.getCustomView().findViewById(R.id.text_game);
                tabTextView.setTextColor(getResources().getColor(R.color.select_text_color));
                tab.getCustomView().findViewById(R.id.view_line).setBackgroundColor(getResources().getColor(R.color.select_text_color));
            }
            TextView tabTextView = tab.getCustomView().findViewById(R.id.text_game);
            tabTextView.setText(titles[i]);
            //给tablayout添加监听器
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                //点击tab进行处理
                @Override
                public void onTabSelected(TabLayout.Tab tabs) {
                    //选中后的处理--tab的内部是一个视图，你可以通过修改font,image色值，背景等达到切换效果
                    selectView(tabs);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tabs) {
                    //未选中后的处理
                    unSelectView(tabs);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tabs) {
                    //再次选中后的处理
                    selectView(tabs);
                }
            });
        }

    }

    /**
     * Needs a custom view containing line_layout and text_game, since a tab without setCustomView
     * returns null here. The title read afterwards is only logged.
     */
    private void selectView(TabLayout.Tab tabs) {
        View view = tabs.getCustomView();
        LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.VISIBLE);
        TextView tabTextView = view.findViewById(R.id.text_game);
        tabTextView.setTextColor(getResources().getColor(R.color.select_text_color));
        String tabName = tabTextView.getText().toString();
        Log.e("获取当前的数据", "获取当前的数据" + tabName);
    }

    /**
     * Reverses selectView's visible changes: hides line_layout and applies the unselected colour,
     * leaving text_game's selected state as it was.
     */
    private void unSelectView(TabLayout.Tab tabs) {
        View view = tabs.getCustomView();
        LinearLayout linearLayout = view.findViewById(R.id.line_layout);
        linearLayout.setVisibility(View.GONE);
        TextView tabTextView = view.findViewById(R.id.text_game);
        tabTextView.setTextColor(getResources().getColor(R.color.unselect_match_text));

    }

}
