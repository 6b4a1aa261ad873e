/*
 * Account settings screen that shows name, birthday and phone, and lets the user pick a new
 * birthday from a date picker dialog at the bottom of the screen. It also links to the phone and
 * password change screens and to logout. Name and birthday come from the launching intent, and the
 * picker is built in onCreate with the current birthday preselected. A picked date is accepted
 * only if it lies more than 18 years before today. It is held in pendingBirthday while a
 * background task posts it, and is copied into the shown birthday only after the server answers
 * with code 0.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.ModifyPassWordActivivty;
import com.obrozo.newbet.activity.ModifyPhoneActivity;
import com.obrozo.newbet.config.AppData;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.net.PostUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class SettingsActivity extends Activity {
    @BindView(R.id.layout_date)
    RelativeLayout layout_date;
    @BindView(R.id.layout_phone)
    RelativeLayout layout_phone;
    @BindView(R.id.layout_psd)
    RelativeLayout layout_psd;
    @BindView(R.id.layout_loginout)
    LinearLayout layout_loginout;
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.text_phone)
    TextView text_phone;

    /**
     * Read once from the intent in init; birthday is replaced only after a successful server
     * update.
     */
    private String name;
    private String birthday;
    private String mobile;
    /**
     * Built in initTimePicker during onCreate, so it is non-null by the time any click handler
     * runs.
     */
    private TimePickerView pvTime;
    /**
     * The picker's own dialog, taken after build; the custom close and confirm buttons dismiss it.
     */
    private Dialog mDialog;
    LoadingDailog dialog;
    /**
     * Response text written by doInBackground on the worker thread and read by onPostExecute on
     * the UI thread.
     */
    private String value;
    /**
     * Holds the chosen date while the request runs, so a failed request leaves birthday unchanged.
     */
    private String pendingBirthday;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // init must run before initTimePicker, which parses the birthday read there.
        init();
        setLister();
        initTimePicker();
    }



    private void init() {
        StatusBarUtil.setTransparentBlack(this);

        // The birthday extra must be a non-null string of three numbers joined by "-", or
        // initTimePicker throws during onCreate.
        name = getIntent().getStringExtra("realName");
        birthday = getIntent().getStringExtra("birthday");
        mobile = getIntent().getStringExtra("mobile");
    }

    private void setLister() {
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layout_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

        layout_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, ModifyPhoneActivity.class);
                startActivity(intent);

            }
        });
        layout_psd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, ModifyPassWordActivivty.class);
                startActivity(intent);
            }
        });
        // Logout clears Config.list and the stored user info, opens the login screen, then closes
        // this one.
        layout_loginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Config.list.clear();
                AppData.setUserInfo("", "", "","","","","","");
                Intent intent = new Intent();
                intent.setClass(SettingsActivity.this, LoginsActivity.class);
                startActivity(intent);
                Toast.makeText(SettingsActivity.this, getResources().getString(R.string.text_loginout_suc), Toast.LENGTH_LONG).show();
                com.obrozo.newbet.activity.MainActivity.hideMenu();//the home whose menu MineFragement opened this
                finish();
            }
        });
    }

    /**
     * Builds the picker once; later clicks only show it again.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Part 0 is the year, part 1 the month counted from 1, and part 2 the day; a missing or
        // non-numeric part throws.
        int year = Integer.valueOf(birthday.split("-")[0]);
        int month = Integer.valueOf(birthday.split("-")[1]);
        int day = Integer.valueOf(birthday.split("-")[2]);
        // Calendar months count from 0, so a month part of 5 becomes index 4.
        selectedDate.set(year, month-1, day);// 设置默认的时间
        Calendar startDate = Calendar.getInstance();
        // The wheels are bounded to the start of 1970 and the end of 2100.
        startDate.set(1970, Calendar.JANUARY, 1);// 设置开始时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31);// 设置结束时间

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                Log.e("用户选择的时间",  "用户选择的时间"+ getTime(date));
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(new Date());
                // The cutoff is today moved back 18 years, then formatted the same way as the
                // pick.
                calendar.add(Calendar.YEAR,-18);
                String dateStr = getTime(calendar.getTime());
                // The strings compare correctly as dates because the format is fixed width and
                // zero padded. A pick on the cutoff day compares equal and is rejected, so the
                // date must be strictly earlier.
                if (getTime(date).compareTo(dateStr)<0){
                    changeBirthday(getTime(date));
                }else{
                    // A rejected pick only shows an error toast, and nothing is sent.
                    Toast.makeText(SettingsActivity.this,getResources().getString(R.string.text_error),Toast.LENGTH_LONG).show();
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The click handlers set here fire later, after mDialog has been assigned
                        // below.
                        final LinearLayout layout_close = v.findViewById(R.id.layout_close);
                        layout_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                            }
                        });
                        final LinearLayout layout_sure = v.findViewById(R.id.layout_sure);
                        layout_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheels' current date to onTimeSelect above
                                // before the dialog closes.
                                pvTime.returnData();
                                mDialog.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCyclic(false)//是否循环滚动
                .setTitleBgColor(getResources().getColor(R.color.date_bg))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.date_bg))//滚轮背景颜色
                .setTextColorOut(getResources().getColor(R.color.outside_color))//未选中项的文字颜色
                .setContentTextSize(20) //滚轮文字大小
                .setDividerColor(getResources().getColor(R.color.select)) //设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.select_color)) //设置选中项的颜色
                .build();

        mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // A full-width container aligned to the bottom with no side margins, so the picker
            // sits along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // Tapping outside the picker closes it.
            mDialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1F);//设置灰度
            }
        }
    }

    /**
     * Produces the zero-padded year-month-day form that both the age check and the server request
     * use.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    /**
     * Runs on first show and on every return, for example from the phone change screen, so the
     * phone number is re-read from Config.mobile rather than from the mobile extra.
     */
    @Override
    protected void onResume() {
        super.onResume();
        text_name.setText(name);
        date.setText(birthday);
        text_phone.setText(Config.mobile);
    }

    /**
     * The chosen date is stored before sending so onPostExecute can apply it; if building the JSON
     * throws, the error is only printed and no request starts.
     */
    private void changeBirthday(String newBirthday){
        this.pendingBirthday = newBirthday;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("birthday",newBirthday);
            jsonObject.put("basicInfo",AppTools.getbasicInfo(SettingsActivity.this));
            new CommiitBirthday("/Api/ChangeBirthday",
                    jsonObject.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Raw AsyncTask: the params are unused and the result travels as Object; onPostExecute reads
     * the value field instead.
     */
    private class CommiitBirthday extends AsyncTask {
        private String opts;
        private String infos;
        private String msg;
        private boolean load;

        private CommiitBirthday(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        /**
         * Runs on the UI thread before the request; neither the back key nor an outside touch
         * closes this dialog, so it stays up until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(SettingsActivity.this)
                    .setMessage(getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] params) {
            value = null;
            try {
                PostUtils postUtils = new PostUtils();
                // value is a field; it is cleared above, so if gettask throws, null is returned.
                value = postUtils.gettask(SettingsActivity.this, opts, infos);
                Log.e("初始化版本", "初始化版本" + value);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // Reads the field value, which holds the same response as o. A null or non-JSON
                // response throws and lands in the catch, which closes the loading dialog and
                // shows an error.
                JSONObject jsonObject = new JSONObject(value);
                // Code 0 means success; any other code shows the server's msg in a tip dialog.
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    // Updates the shared Config.birthday and this screen's birthday together, so
                    // onResume shows the new value on later returns.
                    Config.birthday = birthday = pendingBirthday;
                    date.setText(Config.birthday);
                    AppTools.setSucDialog(SettingsActivity.this,getResources().getString(R.string.text_change));
                } else {
                    // Parses the response a second time to read msg; a missing msg throws into the
                    // catch below.
                    AppTools.setTipDialog(SettingsActivity.this,new JSONObject(value).getString("msg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(SettingsActivity.this,getResources().getString(R.string.text_error),Toast.LENGTH_LONG).show();
            }

        }
    }
}
