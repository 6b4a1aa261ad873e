/*
 * Hosts two child tabs under a header. Tapping either tab button restyles both buttons and changes
 * which child fragment is visible in R.id.content, and a third button opens the main activity's
 * menu. setSelect handles the styling and calls onTabFragmentSelected, which finds or creates the
 * chosen child through the child fragment manager, hides the other and commits. Tab 0 is selected
 * when the view is first built.
 */
package com.obrozo.fragement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrozo.activity.MainActivity;
import com.obrozo.hldj.R;

/**
 * @Describe 大神
 */
public class DaShenFragement extends Fragment {

    /**
     * Cached so the layout, listeners and first tab selection are set up only on the first
     * onCreateView.
     */
    private View view;
    @BindView(R.id.layout_mine)
    LinearLayout layout_mine;//我的
    @BindView(R.id.icon_user_img)
    ImageView icon_user_img;
    @BindView(R.id.layout_ds_tj)
    LinearLayout layout_ds_tj; //大神推荐
    @BindView(R.id.layout_ds_list)
    LinearLayout layout_ds_list;//大神赛区
    @BindView(R.id.text_dstj)
    TextView text_dstj;
    @BindView(R.id.text_dszq)
    TextView text_dszq;
    FragmentManager fm;

    /**
     * Replaced by a new transaction on each tab switch; only onTabFragmentSelected uses this
     * field.
     */
    FragmentTransaction transaction;

    /**
     * Null until found by tag or created; hideFragment skips either child while it is null.
     */
    private DashenTjFragement dashenTjFragement;//大神推荐列表

    private DashenListFragement dashenListFragement;//大神赛区

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragement_dashen, container, false);
            ButterKnife.bind(this, view);
            setLister();
            setSelect(0);
        }

        return view;
    }

    private void setLister() {
        //点击菜单栏
        layout_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static call on MainActivity, so no activity instance is needed here.
                MainActivity.setMenu();

            }
        });
        layout_ds_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
            }
        });
        layout_ds_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
            }
        });
    }


    /**
     * 0 selects the left tab; any other value selects the right one and shows tab 1.
     */
    private void setSelect(int position) {
        if (position == 0) {
            text_dstj.setTextColor(getContext().getResources().getColor(R.color.white));
            text_dszq.setTextColor(getContext().getResources().getColor(R.color.text_new_color));
            layout_ds_tj.setBackgroundResource(R.drawable.background_dasen_left_select);
            layout_ds_list.setBackgroundResource(R.drawable.background_dasen_right_unselect);
            onTabFragmentSelected(0);
        } else {
            text_dstj.setTextColor(getContext().getResources().getColor(R.color.text_new_color));
            text_dszq.setTextColor(getContext().getResources().getColor(R.color.white));
            layout_ds_list.setBackgroundResource(R.drawable.background_dasen_right_select);
            layout_ds_tj.setBackgroundResource(R.drawable.background_dasen_left_unselect);
            onTabFragmentSelected(1);
        }
    }

    /**
     * Tab页面发生改变时
     *
     * @param position tab选中的位置参数
     */
    public void onTabFragmentSelected(int position) {
        fm = getChildFragmentManager();
        transaction = fm.beginTransaction();
        // Looking up by tag picks up a child the manager already holds, such as one restored with
        // the parent, so a second copy is not added under the same tag.
        if (dashenTjFragement == null) {
            dashenTjFragement = (DashenTjFragement) fm.findFragmentByTag("dashen_tj");
        }
        if (dashenListFragement == null) {
            dashenListFragement = (DashenListFragement) fm.findFragmentByTag("dashen_list");
        }
        switch (position) {
            case 0://大神推荐
                // Hiding both first means only the chosen child is visible once the transaction
                // commits. A child is added on its first selection and only shown afterwards, so
                // its state survives switching.
                hideFragment(transaction);
                if (dashenTjFragement == null) {
                    dashenTjFragement = new DashenTjFragement();
                    transaction.add(R.id.content, dashenTjFragement, "dashen_tj");
                } else {
                    transaction.show(dashenTjFragement);
                }
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1://大神赛区
                hideFragment(transaction);
                if (dashenListFragement == null) {
                    dashenListFragement = new DashenListFragement();
                    transaction.add(R.id.content, dashenListFragement, "dashen_list");
                } else {
                    transaction.show(dashenListFragement);
                }
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            default:
                break;
        }
        // Commits even after state has been saved, so this switch may be lost on restore but the
        // call does not throw.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (dashenTjFragement != null) {
            transaction.hide(dashenTjFragement);
        }
        if (dashenListFragement != null) {
            transaction.hide(dashenListFragement);
        }
    }
}
