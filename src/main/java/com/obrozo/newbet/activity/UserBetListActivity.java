/*
 * Shows a screen with two tabs, each backed by a fragment in one shared container, and switches
 * between them by hiding one fragment and showing the other instead of replacing it. onCreate
 * binds the views and selects tab 0 before any listener exists. Each label's click handler calls
 * onTabFragmentSelected, which also moves the marker icon, and then restyles both labels. Each
 * fragment is added on its first selection under a fixed tag. Tag lookups let fragments restored
 * after recreation be reused rather than added a second time. The back area finishes the activity.
 */
package com.obrozo.newbet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.fragement.NoSettlementFragement;
import com.obrozo.newbet.fragement.YesSettlementFragement;

import java.util.ArrayList;
import java.util.List;

public class UserBetListActivity extends FragmentActivity {
    @BindView(R.id.text_wjs)
    TextView textWjs;
    @BindView(R.id.text_yjss)
    TextView textYjss;
    @BindView(R.id.layout_fragement)
    FrameLayout layoutFragement;
    @BindView(R.id.layout_wjs)
    RelativeLayout layout_wjs;
    @BindView(R.id.layout_yjs)
    RelativeLayout layout_yjs;
    @BindView(R.id.icon_bet_yjs)
    ImageView icon_bet_yjs;
    @BindView(R.id.icon_bet_wjs)
    ImageView icon_bet_wjs;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    /**
     * Stays null until its tab is first selected or a restored instance is found by tag;
     * hideFragment and onTabFragmentSelected treat null as "not added yet".
     */
    private NoSettlementFragement noSettlementFragement;
    private YesSettlementFragement yesSettlementFragement;
    FragmentManager fm;
    FragmentTransaction transaction;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_bet_list);
        // Binding has to follow setContentView because it looks the ids up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        // init selects tab 0 and writes to the bound icon views, so it must run after
        // ButterKnife.bind.
        init();
        initFragement();
        initView();
        setLister();
    }

    private void initFragement() {
        fragments = new ArrayList<>();
        fragments.add(new NoSettlementFragement());
        fragments.add(new YesSettlementFragement());
    }

    private void init() {
        onTabFragmentSelected(0);
    }


    private void initView() {
        StatusBarUtil.setTransparentBlack(this);
    }

    private void setLister() {
        textWjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabFragmentSelected(0);
                // setTextSize(float) takes sp units: the selected label is set to 16 and the other
                // to 12, and the tab 1 handler mirrors this.
                textWjs.setTextSize(16);
                textWjs.setTextColor(getResources().getColor(R.color.white));
                textYjss.setTextSize(12);
                textYjss.setTextColor(getResources().getColor(R.color.text_color));
            }
        });
        textYjss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTabFragmentSelected(1);
                textWjs.setTextSize(12);
                textWjs.setTextColor(getResources().getColor(R.color.text_color));
                textYjss.setTextSize(16);
                textYjss.setTextColor(getResources().getColor(R.color.white));
            }
        });

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    /**
     * Puts the fragment for index 0 or 1 in front inside one transaction and shows the matching
     * marker icon; the fragment is created and added the first time, then only shown afterwards.
     */
    public void onTabFragmentSelected(int index) {
        fm = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores its fragments but these fields
        // start null again; without this tag lookup a second copy would be added on top of the
        // restored one.
        if (noSettlementFragement == null) {
            noSettlementFragement = (NoSettlementFragement) fm.findFragmentByTag("NoSettlementFragement");
        }
        if (yesSettlementFragement == null) {
            yesSettlementFragement = (YesSettlementFragement) fm.findFragmentByTag("YesSettlementFragement");
        }
        transaction = fm.beginTransaction();
        switch (index) {
            case 0:
                // Every known fragment is hidden, including the one about to be shown. The show
                // that follows in the same transaction wins because transaction operations run in
                // order.
                hideFragment(transaction);
                if (noSettlementFragement == null) {
                    noSettlementFragement = new NoSettlementFragement();
                    // The tag must match the string used in the findFragmentByTag lookup above, or
                    // restored fragments would not be found.
                    transaction.add(R.id.layout_fragement, noSettlementFragement, "NoSettlementFragement");
                } else {
                    transaction.show(noSettlementFragement);
                }
                icon_bet_wjs.setVisibility(View.VISIBLE);
                icon_bet_yjs.setVisibility(View.INVISIBLE);
                break;
            case 1:
                hideFragment(transaction);
                if (yesSettlementFragement == null) {
                    yesSettlementFragement = new YesSettlementFragement();
                    transaction.add(R.id.layout_fragement, yesSettlementFragement, "YesSettlementFragement");
                } else {
                    transaction.show(yesSettlementFragement);
                }

                icon_bet_wjs.setVisibility(View.INVISIBLE);
                icon_bet_yjs.setVisibility(View.VISIBLE);
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            // Any other index leaves the fragments and icons unchanged and commits an empty
            // transaction.
            default:
                break;
        }
        // commitAllowingStateLoss does not throw when called after the activity state was saved; a
        // change made then may be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever of the two fragments exist; null fields are skipped because hide needs a
     * fragment that has already been added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (yesSettlementFragement != null) {
            transaction.hide(yesSettlementFragement);
        }
        if (noSettlementFragement != null) {
            transaction.hide(noSettlementFragement);
        }
    }

}
