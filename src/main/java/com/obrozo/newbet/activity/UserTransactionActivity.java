/*
 * Shows a screen with four tabs that share one fragment container and switches between them by
 * hiding all known fragments and showing or adding the chosen one. If the activity is recreated,
 * onCreate first looks up restored fragments by their class-name tags so they are reused. Each
 * tab's click handler sets the four marker icons itself and then calls onTabFragmentSelected,
 * which leaves the icons alone. The initial selection of tab 0 therefore does not set any icon, so
 * their first state comes from the layout. The back area finishes the activity.
 */
package com.obrozo.newbet.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.hldj.R;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.fragement.AllTransationFragement;
import com.obrozo.newbet.fragement.CkTransationFragement;
import com.obrozo.newbet.fragement.TkTransationFragement;
import com.obrozo.newbet.fragement.YhTransationFragement;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionActivity extends FragmentActivity {

    @BindView(R.id.layout_all)
    RelativeLayout layout_all;
    @BindView(R.id.layout_ck)
    RelativeLayout layout_ck;
    @BindView(R.id.layout_tk)
    RelativeLayout layout_tk;
    @BindView(R.id.layout_yh)
    RelativeLayout layout_yh;
    @BindView(R.id.icon_bet_all)
    ImageView icon_bet_all;
    @BindView(R.id.icon_bet_ck)
    ImageView icon_bet_ck;
    @BindView(R.id.icon_bet_tk)
    ImageView icon_bet_tk;
    @BindView(R.id.icon_bet_yh)
    ImageView icon_bet_yh;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;

    /**
     * Both fields are overwritten on every selection; a transaction is only valid within the call
     * that began and committed it.
     */
    FragmentManager fm;
    FragmentTransaction transaction;


    /**
     * Each stays null until its tab is first selected or a restored instance is found in onCreate;
     * hideFragment skips nulls, and onTabFragmentSelected adds a new fragment only for null.
     */
    private AllTransationFragement allTransationFragement;
    private CkTransationFragement ckTransationFragement;
    private TkTransationFragement tkTransationFragement;
    private YhTransationFragement yhTransationFragement;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_transaction);
        ButterKnife.bind(this);

        // A non-null bundle means the FragmentManager has already restored earlier fragments;
        // picking them up here keeps the later add calls from stacking a duplicate in the
        // container.
        if (savedInstanceState != null) {
            fm = getSupportFragmentManager();
            // The lookup tag is the class name, which must match the tag passed to add in
            // onTabFragmentSelected.
            allTransationFragement = (AllTransationFragement) fm.findFragmentByTag(AllTransationFragement.class.getName());
            ckTransationFragement = (CkTransationFragement) fm.findFragmentByTag(CkTransationFragement.class.getName());
            tkTransationFragement = (TkTransationFragement) fm.findFragmentByTag(TkTransationFragement.class.getName());
            yhTransationFragement = (YhTransationFragement) fm.findFragmentByTag(YhTransationFragement.class.getName());
        }

        initFragement();
        initView();
        // init selects tab 0 after the possible restore above, so a restored fragment is shown
        // rather than a new one added.
        init();
        setLister();
    }

    private void initFragement() {
        fragments = new ArrayList<>();
        fragments.add(new AllTransationFragement());
        fragments.add(new CkTransationFragement());
        fragments.add(new TkTransationFragement());
        fragments.add(new YhTransationFragement());

    }

    private void init() {
        onTabFragmentSelected(0);
    }


    private void initView() {
        StatusBarUtil.setTransparentBlack(this);
    }

    /**
     * Brings the fragment for index 0 to 3 to the front in a single transaction, adding it on
     * first use and only showing it afterwards.
     */
    public void onTabFragmentSelected(int index) {
        fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        switch (index) {
            case 0:
                // The chosen fragment is hidden along with the others; the show that follows later
                // in the same transaction wins because operations run in order.
                hideFragment(transaction);
                if (allTransationFragement == null) {
                    allTransationFragement = new AllTransationFragement();
                    // The class name serves as the tag, so the lookup in onCreate can find this
                    // instance after recreation.
                    transaction.add(R.id.layout_fragement, allTransationFragement, AllTransationFragement.class.getName());
                } else {
                    transaction.show(allTransationFragement);
                }
                break;
            case 1:
                hideFragment(transaction);
                if (ckTransationFragement == null) {
                    ckTransationFragement = new CkTransationFragement();
                    transaction.add(R.id.layout_fragement, ckTransationFragement, CkTransationFragement.class.getName());
                } else {
                    transaction.show(ckTransationFragement);
                }

                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                hideFragment(transaction);
                if (tkTransationFragement == null) {
                    tkTransationFragement = new TkTransationFragement();
                    transaction.add(R.id.layout_fragement, tkTransationFragement, TkTransationFragement.class.getName());
                } else {
                    transaction.show(tkTransationFragement);
                }

                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 3:
                hideFragment(transaction);
                if (yhTransationFragement == null) {
                    yhTransationFragement = new YhTransationFragement();
                    transaction.add(R.id.layout_fragement, yhTransationFragement, YhTransationFragement.class.getName());
                } else {
                    transaction.show(yhTransationFragement);
                }

                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            // Any other index commits an empty transaction and changes nothing.
            default:
                break;
        }
        // Does not throw if the state was already saved, but a change committed then may be
        // missing after the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment that has been created; the order does not matter because the hides all
     * go into the caller's single transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (allTransationFragement != null) {
            transaction.hide(allTransationFragement);
        }
        if (tkTransationFragement != null) {
            transaction.hide(tkTransationFragement);
        }
        if (ckTransationFragement != null) {
            transaction.hide(ckTransationFragement);
        }
        if (yhTransationFragement != null) {
            transaction.hide(yhTransationFragement);
        }
    }


    /**
     * Each tab area makes its own icon the only visible one before switching fragments. Calling
     * onTabFragmentSelected from anywhere else would not move the marker.
     */
    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: tapping layout_all shows only icon_bet_all and then selects index 0;
                // the other three handlers follow the same pattern for indices 1 to 3.
                icon_bet_all.setVisibility(View.VISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(0);
            }
        });

        layout_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.VISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(1);
            }
        });

        layout_tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.VISIBLE);
                icon_bet_yh.setVisibility(View.INVISIBLE);
                onTabFragmentSelected(2);
            }
        });

        layout_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                icon_bet_all.setVisibility(View.INVISIBLE);
                icon_bet_ck.setVisibility(View.INVISIBLE);
                icon_bet_tk.setVisibility(View.INVISIBLE);
                icon_bet_yh.setVisibility(View.VISIBLE);
                onTabFragmentSelected(3);
            }
        });
    }

}
