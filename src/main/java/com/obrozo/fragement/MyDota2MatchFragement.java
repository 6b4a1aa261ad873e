/*
 * Shows a three-tab match screen with a year-and-month filter. onCreateView binds the views and
 * wires the tab and date listeners. It then styles the tabs, builds the picker, stores the current
 * month and opens tab 0. Each tab click restyles the three headers and calls
 * onTabFragmentSelected, which hides every child fragment, adds or shows the chosen one and calls
 * getRefresh for it. The chosen month is held in the static dates string: the picker and the
 * static setDate both write it, and the picker also refreshes whichever tab selectedTab names.
 */
package com.obrozo.fragement;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrozo.config.Config;
import com.obrozo.hldj.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Header views are filled by MyDota2MatchFragement_ViewBinding through ButterKnife.bind; only
 * text_date is looked up by hand.
 */
public class MyDota2MatchFragement extends Fragment {

    @BindView(R.id.ss)
    LinearLayout ss_layout;

    @BindView(R.id.sc)
    LinearLayout sc_layout;

    @BindView(R.id.jf)
    LinearLayout jf_layout;

    @BindView(R.id.ss_text)
    TextView ss_text;

    @BindView(R.id.sc_text)
    TextView sc_text;

    @BindView(R.id.jf_text)
    TextView jf_text;

    //时间
    @BindView(R.id.date_layout)
    LinearLayout date_layout;

    /**
     * Static so setDate can reach the label without an instance, which also keeps it out of the
     * ButterKnife binding; it points at the label of whichever instance ran init last.
     */
    private static TextView text_date;

    /**
     * Built in initTimePicker during init and shown by the date_layout click listener.
     */
    private TimePickerView pvTime;


    //判断点击了哪一个选项卡
    private int selectedTab;

    //子fragement
    private SsFragement ssFragement;
    private ScFragement scFragement;
    private Dota2ScoreFragement scoreFragement;

    /**
     * Selected month as "yyyy-MM", e.g. "2019-03", passed to SsFragement.getRefreshInfo; static,
     * so every instance and setDate share it.
     */
    public static String dates;


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_match, container, false);
        // Binding must happen before setLister and init, since both use the bound fields.
        ButterKnife.bind(this, view);
        setLister();
        init(view);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void init(View view) {

        // text_date is static and not part of the generated binding, so it is found here.
        text_date = view.findViewById(R.id.date);
        // Same styling the ss listener applies: black drawable with adapter_info_bg text marks the
        // active tab, white drawable with select_progress_bar text marks the others.
        ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
        ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));

        sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

        jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

        initTimePicker();

        initTime();

        // Builds the first tab's fragment after initTime has set dates. getRefresh(0) therefore
        // has a non-null ssFragement.
        onTabFragmentSelected(0);

    }

    @Override
    public void onDestroyView() {
        // Clears the static label only while it still belongs to this view, so a label set by
        // another instance's init is left alone.
        if (getView() != null && text_date == getView().findViewById(R.id.date)) {
            text_date = null;
        }
        super.onDestroyView();
    }

    private void initTime() {
        // The label shows the "2019/03" form while dates keeps "2019-03"; both come from the
        // current date.
        text_date.setText(getTime(new Date()).replace("-", "/"));
        dates = getTime(new Date());

    }

    private void setLister() {
        ss_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {
                // Disabling the active header ignores repeat clicks on it, and the other two are
                // re-enabled so they can be chosen.
                ss_layout.setEnabled(false);
                sc_layout.setEnabled(true);
                jf_layout.setEnabled(true);

                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));

                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                onTabFragmentSelected(0);
            }
        });
        sc_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {

                // Same pattern for tab 1: only its header is disabled and drawn black.
                ss_layout.setEnabled(true);
                sc_layout.setEnabled(false);
                jf_layout.setEnabled(true);

                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                ss_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                sc_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));

                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                onTabFragmentSelected(1);

            }
        });

        jf_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view) {

                // Same pattern for tab 2; its getRefresh call has no branch and does nothing.
                ss_layout.setEnabled(true);
                sc_layout.setEnabled(true);
                jf_layout.setEnabled(false);

                ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                ss_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
                sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));

                jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
                jf_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));

                onTabFragmentSelected(2);
            }
        });
        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvTime is created in init, which onCreateView runs right after this method, so
                // it exists before any click arrives.
                pvTime.show(view);
            }
        });

    }

    /**
     * Records the tab, hides all children, then shows or creates the one for id 0, 1 or 2,
     * refreshes it and commits; any other id only hides everything.
     */
    private void onTabFragmentSelected(int id) {
        selectedTab = id;
        FragmentManager fm = getChildFragmentManager();
        // Children are looked up by tag first, so after the child FragmentManager restores them on
        // recreation the restored ones are reused instead of being added a second time.
        if (ssFragement == null) ssFragement = (SsFragement) fm.findFragmentByTag("ss");
        if (scFragement == null) scFragement = (ScFragement) fm.findFragmentByTag("sc");
        if (scoreFragement == null) scoreFragement = (Dota2ScoreFragement) fm.findFragmentByTag("score");
        FragmentTransaction transaction = fm.beginTransaction();
        //hide方法来隐藏其他的fragment
        hideFragment(transaction);
        switch (id) {
            case 0:
                if (ssFragement == null) {
                    ssFragement = new SsFragement();
                    // A new child is added to fl_content_container under its tag; an existing one
                    // is only shown, keeping its state.
                    transaction.add(R.id.fl_content_container, ssFragement, "ss");
                } else {
                    transaction.show(ssFragement);
                }
                // 加载Fragment ，刷新Fragment状态
                getRefresh(0);

                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:
                if (scFragement == null) {
                    scFragement = new ScFragement();
                    transaction.add(R.id.fl_content_container, scFragement, "sc");
                } else {
                    transaction.show(scFragement);
                }
                getRefresh(1);
                Log.e("MyMainActivity", "  SpeedListFragement 显示");
                break;
            case 2:
                if (scoreFragement == null) {
                    scoreFragement = new Dota2ScoreFragement();
                    transaction.add(R.id.fl_content_container, scoreFragement, "score");

                } else {
                    transaction.show(scoreFragement);
                }
                getRefresh(2);
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
            default:
                break;
        }
        // Commits even after the state has been saved, in which case the change can be lost on
        // restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * FragmentTransaction事务处理 隐藏所有Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Hides each child that exists; the caller then shows or adds only the chosen one in the
        // same transaction.
        if (ssFragement != null) {
            transaction.hide(ssFragement);
        }
        if (scFragement != null) {
            transaction.hide(scFragement);
        }
        if (scoreFragement != null) {
            transaction.hide(scoreFragement);
        }
    }

    /**
     * Builds a dialog picker with only year and month columns, starting at the current date and
     * ending at the range end below.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2017, 12, 30);
        // The picker cannot scroll past this end date.
        endDate.set(2020, Calendar.DECEMBER, 30);
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Updates the shared label and month, then refreshes the tab last chosen through
                // onTabFragmentSelected.
                text_date.setText(getTime(date).replace("-", "/"));
                dates = getTime(date);

                getRefresh(selectedTab);
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)//不循环滚动
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();

        // The container gets full width, bottom gravity and no side margins so the picker spans
        // the bottom edge; the window gets a slide animation and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置背景暗度
            }
        }
    }

    private String getTime(Date date) { //格式化为 年-月
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // A new formatter is built per call with the default locale; a date in March 2019 gives
        // "2019-03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    public static void setDate() {

        // Config.getSelectTime must contain "-" after the year and have at least 7 characters. For
        // example, "2019-03-15" gives "2019/03" and dates "2019-03". Other input throws. The label
        // is updated only while a view exists.
        if (text_date != null) {
            text_date.setText(Config.getSelectTime.split("-")[0] + "/" + Config.getSelectTime.split("-")[1]);
        }
        dates = Config.getSelectTime.substring(0, 7);
        Log.e("获取截取的时间", "获取截取的时间" + dates);
    }

    //刷新fragement
    private void getRefresh(int id) {
        // Case 0 passes dates and 1 to SsFragement; case 1 calls ScFragement.refreshInfo(1, false)
        // without the month; other ids do nothing. Both branches need the child to be non-null,
        // which onTabFragmentSelected ensures before calling.
        switch (id) {
            case 0:
                ssFragement.getRefreshInfo(dates, 1);
                break;
            case 1:
                scFragement.refreshInfo(1, false);
                break;
            default:
                break;
        }
    }
}
