// Stand-in for SlidingMenu's SlidingFragmentActivity: a FragmentActivity whose content sits in a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menu = new SlidingMenu(this);
        super.setContentView(menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, menu, false));
    }

    @Override
    public void setContentView(View view) {
        menu.setContent(view);
    }

    public void setBehindContentView(int layoutResID) {
        menu.setMenu(getLayoutInflater().inflate(layoutResID, menu, false));
    }

    public SlidingMenu getSlidingMenu() {
        return menu;
    }
}
