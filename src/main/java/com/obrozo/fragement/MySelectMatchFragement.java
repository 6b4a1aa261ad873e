/*
 * Shows two pages of per-game match fragments in a ViewPager linked to a TabLayout with custom
 * icon-and-text tabs. onCreateView inflates the layout and binds tab_type and view_Pager through
 * ButterKnife before init creates the fragments, sets a state pager adapter, connects the tabs and
 * styles them. Tab selection shows an underline view and whitens the label, while unselection
 * hides it and applies the unselected colour. The bindings are released in onDestroyView, which
 * bounds when the view fields may be used.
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

public class MySelectMatchFragement extends Fragment {

    @BindView(R.id.tab_type)
    TabLayout tab_type ;
    @BindView(R.id.view_pager)
    ViewPager view_Pager ;

    /**
     * Indexed by tab position in init, so both arrays must be at least as long as fragments, or
     * the loop overruns them.
     */
    private String[] titles ={"DOTA2","英雄联盟"} ;
    private int[] pics ={R.drawable.icon_dota2,R.drawable.icon_lol} ;

    /**
     * Match pages in tab order, filled in init and returned directly by the adapter.
     */
    private List<Fragment>fragments ;
    private Unbinder unbinder ;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_select_match, container, false);
        // Must run before init, which uses the bound views; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this ,view) ;
        setLister() ;

        init() ;
        return view ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; calling unbind again on this Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private void init (){
        fragments =new ArrayList<>() ;
        fragments.add(new MyDota2MatchFragement()) ;
        fragments.add(new MyLOLMatchFragement()) ;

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

        // Builds one tab per adapter page and selects the current item, so the tabs read by
        // getTabAt exist only from here on.
        tab_type.setupWithViewPager(view_Pager);
        for (int i =0 ;i <view_Pager.getAdapter().getCount() ;i++){
            TabLayout.Tab tab = tab_type.getTabAt(i) ;
            tab.setCustomView(R.layout.my_tab_text_icon) ;
            // The listener is added after the initial selection of tab 0 has already happened, so
            // it never sees it; that tab gets its selected look by hand here.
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
     * Reads the underline and label from the tab's custom view, which init sets on every tab
     * before any listener can fire.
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
