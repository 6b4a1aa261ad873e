/*
 * Shows a three-tab screen with a year-month picker. Tapping one of three header layouts restyles
 * the headers and changes which child fragment is visible in one shared container. Picking a month
 * stores it in the static dates string and asks the visible tab to reload. onCreateView binds
 * views, wires the listeners, then init styles the first header as selected, builds the picker,
 * seeds dates with the current month and shows tab 0. Child fragments are created on first use,
 * tagged, and found again by tag in the child fragment manager; the static fields let setDate
 * change the month without holding an instance.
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

public class MyLOLMatchFragement extends Fragment{
    @BindView(R.id.ss)
    LinearLayout ss_layout;
    @BindView(R.id.sc)
    LinearLayout sc_layout;
    @BindView(R.id.jf)
    LinearLayout jf_layout;
    @BindView(R.id.date_layout)
    LinearLayout date_layout;
    @BindView(R.id.ss_text)
    TextView ss_text;
    @BindView(R.id.sc_text)
    TextView sc_text;
    @BindView(R.id.jf_text)
    TextView jf_text;
    /**
     * These stay null until their tab is first shown or found by tag; once set they are kept, so
     * hideFragment only touches children that exist.
     */
    private LOLSsFragement ssFragement;
    private LOLScFragement scFragement;
    private Dota2ScoreFragement scoreFragement;
    /**
     * Static, so it points at the date view of the most recently created instance. It is null
     * before init() runs and after that view is destroyed; setDate() then only updates dates.
     */
    private static TextView text_date;            //当前选择的日期
    /**
     * Month in the form yyyy-MM, written by initTime, the picker callback and setDate, and passed
     * to the first tab's refresh; being static, it is shared by every instance.
     */
    public static String dates;                     //选择时间
    /**
     * Built once in init and shown by the date row's click listener.
     */
    private TimePickerView pvTime;
    /**
     * Index of the visible tab, kept so that a month picked later refreshes that tab rather than
     * always the first.
     */
    private int selectedTab;

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragement_match, container, false);
        // Binding must come before setLister and init, since both use the bound fields at once.
        ButterKnife.bind(this, view);
        setLister();
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        View v = getView();
        // Clears the static label only when it still points at this instance's view, so a newer
        // instance that has already run init keeps its label reachable for setDate.
        if (v != null && text_date == v.findViewById(R.id.date)) {
            text_date = null;
        }
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void init(View v) {
        // Must run before initTime, which writes into this view.
        text_date = v.findViewById(R.id.date);
        // Starts with the first header dark and the other two light, matching tab 0 shown below;
        // unlike the click handlers, this leaves all three headers enabled.
        ss_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_black_left));
        ss_text.setTextColor(getResources().getColor(R.color.adapter_info_bg));
        sc_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        sc_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
        jf_layout.setBackground(getResources().getDrawable(R.drawable.shape_radius_fill_white_left));
        jf_text.setTextColor(getResources().getColor(R.color.select_progress_bar));
        initTimePicker();
        // initTime must come before onTabFragmentSelected, because showing tab 0 passes dates to
        // that tab's refresh.
        initTime();
        onTabFragmentSelected(0);
    }

    //初始化时间
    private void initTime() {
        // Both lines format the current month with getTime; the label shows it with slashes
        // (yyyy/MM) while dates keeps the dashed form.
        text_date.setText(getTime(new Date()).replace("-", "/"));
        dates = getTime(new Date());
    }

    private void setLister() {
        // Each header handler disables its own layout so a repeat tap does nothing, re-enables the
        // other two, gives the tapped header the dark background with light text and the others
        // the reverse, then switches to its tab index.
        ss_layout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
        // Opens the month picker dialog that initTimePicker built.
        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show(v);
            }
        });
    }


    //选中fragement
    private void onTabFragmentSelected(int position) {
        // Recorded first so the picker callback can refresh whichever tab is on screen.
        selectedTab = position;
        FragmentManager fm = getChildFragmentManager();
        // After the system recreates this fragment, the child manager restores the children under
        // their tags while these fields start null; looking them up by tag reuses them instead of
        // adding a second copy.
        if (ssFragement == null) {
            ssFragement = (LOLSsFragement) fm.findFragmentByTag("ss");
        }
        if (scFragement == null) {
            scFragement = (LOLScFragement) fm.findFragmentByTag("sc");
        }
        if (scoreFragement == null) {
            scoreFragement = (Dota2ScoreFragement) fm.findFragmentByTag("jf");
        }
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有的fragment
        hideFragment(transaction);
        // All existing children were hidden above, so only the chosen one ends up visible: a new
        // one is added under its tag, an existing one is shown. A position outside 0 to 2 matches
        // no case and leaves everything hidden.
        switch (position) {
            case 0:
                if (ssFragement == null) {
                    ssFragement = new LOLSsFragement();
                    transaction.add(R.id.fl_content_container, ssFragement, "ss");
                } else {
                    transaction.show(ssFragement);
                }
                getRefresh(0);
                Log.e("MyMainActivity", "  SelectGameFragment 显示");
                break;
            case 1:
                if (scFragement == null) {
                    scFragement = new LOLScFragement();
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
                    transaction.add(R.id.fl_content_container, scoreFragement, "jf");
                } else {
                    transaction.show(scoreFragement);
                }
                getRefresh(2);
                Log.e("MyMainActivity", "  MineFragment 显示");
                break;
        }
        //提交使用commitAllowingStateLoss
        transaction.commitAllowingStateLoss();
    }

    //隐藏Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Hides each child that exists and skips null ones, so the very first call hides nothing.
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

    //时间选择器
    private void initTimePicker() {
        // The picker opens on the current moment and is limited to two fixed calendars; set
        // changes only year, month and day, so the time of day comes from getInstance. The type
        // array below enables only the first two of six columns, year and month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, Calendar.DECEMBER, 30);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, Calendar.DECEMBER, 30);
        //时间选择器 选择年月
        pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            // Confirm callback: the picked month updates the label and dates, then the tab
            // recorded in selectedTab reloads with it.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                text_date.setText(getTime(date).replace("-", "/"));
                dates = getTime(date);
                getRefresh(selectedTab);
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Fires while the wheels move; it only logs, so scrolling alone changes no state.
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();

        // When the dialog exists, its content is stretched to full width at the bottom, and its
        // window slides in, sits at the bottom and dims the screen behind it by 0.1.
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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Takes the first 7 characters of Config.getLOLSelectTime, e.g. "2019-03-15" becomes
     * "2019-03". That value needs at least 7 characters. The label is updated only while a view
     * exists. It does not refresh any tab.
     */
    public static void setDate() {
        dates = Config.getLOLSelectTime.substring(0, 7);
        if (text_date != null) {
            text_date.setText(dates.replace("-", "/"));
        }
        Log.e("获取截取的时间", "获取截取的时间" + dates);
    }

    /**
     * Keeps only year and two-digit month joined by a dash, dropping day and time; a new formatter
     * is created on each call and uses the default locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Position 0 passes the current dates to the first tab, position 1 asks the second tab to
     * reload without a month, and any other position, including 2, does nothing. The field for the
     * given position must be non-null; onTabFragmentSelected sets it before calling, and the
     * picker callback only runs after tab 0 has been shown.
     */
    private void getRefresh(int position) {
        switch (position) {
            case 0:
                ssFragement.getRefreshInfo(dates, 2);
                break;
            case 1:
                scFragement.refreshInfo(2,false);
                break;
        }
    }
}
