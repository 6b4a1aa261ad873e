/*
 * Shows two pages of child fragments, one per game, under a TabLayout whose tabs use a custom
 * icon-and-text layout. onCreateView inflates the layout, binds tab_type and view_Pager through
 * ButterKnife, then init builds the fragment list, puts a state pager adapter over it, links the
 * tabs to the pager and styles each tab. Selecting a tab shows its underline view and turns its
 * text white; unselecting hides it and restores the unselected colour. onDestroyView releases the
 * bindings, so the bound views are usable only between these two callbacks.
 */
package com.obrozo.fragement;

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
import butterknife.Unbinder;

import com.obrozo.hldj.R;

import java.util.ArrayList;
import java.util.List;

public class MySelectInfoFragement extends Fragment {
    @BindView(R.id.tab_type)
    TabLayout tab_type ;
    @BindView(R.id.view_pager)
    ViewPager view_Pager ;

    /**
     * Labels and icons are read by tab position, so each array needs at least as many entries as
     * the fragments list, or the styling loop in init runs past its end.
     */
    private String[] titles ={"DOTA2","英雄联盟"} ;
    private int[] pics ={R.drawable.icon_dota2,R.drawable.icon_lol} ;

    /**
     * Page fragments in tab order, built in init and handed out as they are by the adapter's
     * getItem and getCount.
     */
    private List<Fragment>fragments ;

    private Unbinder unbinder ;

    public MySelectInfoFragement() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_select_my_info ,container ,false) ;
        // Binding has to happen before init, which dereferences tab_type and view_Pager; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this ,view) ;
        setLister() ;

        init() ;
        return view ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment keeps no destroyed views; unbinding the same
        // Unbinder twice throws IllegalStateException.
        unbinder.unbind();
    }


    private void init (){
        fragments =new ArrayList<>() ;
        fragments.add(new MyInfoDota2Fragement()) ;
        fragments.add(new MyInfoLolFragements()) ;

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

        // Creates one tab per adapter page and selects the pager's current item, so getTabAt
        // returns tabs only after this call.
        tab_type.setupWithViewPager(view_Pager);
        for (int i =0 ;i <view_Pager.getAdapter().getCount() ;i++){
            TabLayout.Tab tab = tab_type.getTabAt(i) ;
            tab.setCustomView(R.layout.my_tab_text_icon) ;
            // The selection listener is added only after the tabs exist and tab 0 is already
            // selected, so it never hears of that first selection; tab 0 is styled as selected
            // here instead.
            if (i==0){
                tab.getCustomView().findViewById(R.id.text_game).setSelected(true);
                tab.getCustomView().findViewById(R.id.icon_game).setSelected(true);

                tab.getCustomView().findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
                ((TextView)tab.getCustomView().findViewById(R.id.text_game)).setTextColor(getResources().getColor(R.color.white));

            }

            ((TextView)tab.getCustomView().findViewById(R.id.text_game)).setText(titles[i]);
            ((ImageView)(tab.getCustomView().findViewById(R.id.icon_game))).setImageResource(pics[i]);

            //设置tab的点击监听事件
            tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectView(tab) ;
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    unSelectView(tab) ;
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    selectView(tab) ;
                }
            });
        }


    }

    private void setLister (){

    }

    /**
     * Finds the underline and name views inside the tab's custom view, so it relies on the custom
     * view that init sets on every tab.
     */
    private void  selectView(TabLayout.Tab tab){
        View view =  tab.getCustomView() ;
        view.findViewById(R.id.line_layout).setVisibility(View.VISIBLE);
        TextView gameName = view.findViewById(R.id.text_game);
        gameName.setTextColor(getResources().getColor(R.color.white));

        Log.e("获取当前的数据" ,"获取当前的数据"+ gameName.getText().toString()) ;
    }

    private void unSelectView(TabLayout.Tab tab){
        View view =  tab.getCustomView() ;
        view.findViewById(R.id.line_layout).setVisibility(View.GONE);
        TextView gameName = view.findViewById(R.id.text_game);
        gameName.setTextColor(getResources().getColor(R.color.un_select_text));
    }
}
