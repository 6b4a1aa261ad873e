/*
 * Static helpers shared across the app: device and app details packed into a JSON string for
 * requests, date and time formatting, phone number and network checks, and several small dialogs.
 * The single-bet flow runs through them in order: singleBetDialog saves its views in the static
 * fields, the custom keypad builds the stake in Config.money, queryBet checks it against
 * Config.minBetRecharge and Config.maxBetRecharge and builds the bet JSON, getbetInfo wraps it
 * with getbasicInfo, and BetTask posts it. On a success code BetTask stores the new balance and
 * opens setBuyDialog. RefreshSingleUi and the delayed tipDialog close both rely on static state
 * that only one dialog at a time can own.
 */
package com.obrozo.newbet.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.MainActivity;
import com.obrozo.newbet.activity.RechargeActivity;
import com.obrozo.newbet.activity.UserBetListActivity;
import com.obrozo.newbet.bean.PaySucResultBean;
import com.obrozo.newbet.interfaces.OnkeyboardLister;
import com.obrozo.newbet.net.PostUtils;
import com.obrozo.newbet.view.KeyBoardLinearLayout;

import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppTools {

    /**
     * These four views are assigned by singleBetDialog and set back to null by its dismiss
     * listener, so they are non-null only while that dialog is showing. RefreshSingleUi and the
     * keypad callbacks read them.
     */
    public static EditText edit_money;//金额输入框
    public static TextView text_bet;
    public static TextView text_fh;
    public static TextView text_win_money;

    /**
     * Both hold the odds id and odds passed to the latest singleBetDialog call. The dismiss
     * listener does not clear them.
     */
    public static String oddids;
    public static String odd;


    /**
     * Every value is added to one JSONObject, and the object is returned as a string. userId goes
     * through Integer.valueOf, so a uid that is not an integer throws there. The catch then
     * returns only the keys added before it, which are os, osVersion and appVersion.
     * identificationNumber and imei both receive the value returned by getIMEI.
     */
    public static String getbasicInfo(Context context){
        JSONObject json=new JSONObject();
        try {
            json.put("os","1");
            json.put("osVersion",getSystemVersion());
            json.put("appVersion",getVersion(context));
            json.put("userId",Integer.valueOf(AppData.getUid()));
            json.put("identificationNumber",getIMEI(context));
            json.put("channel", com.obrozo.config.Config.channel);
            json.put("imei",getIMEI(context));
            json.put("imsi",getIMSI(context));
            json.put("model", Build.MANUFACTURER+"-"+Build.BRAND+"-"+Build.MODEL);
        }catch (Exception e){
            e.printStackTrace();
        }
        return json.toString();
    }
    /**
     * 获取系统版本
     *
     * @return String
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取设备的 ANDROID_ID
     *
     * @return ANDROID_ID
     */
    public static String getIMEI(Context context){
        // Reads the ANDROID_ID setting through the content resolver. The value depends on the
        // device, not on telephony hardware.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * 唯一标识符
     * @return
     */
    public static String getUniquePsuedoID() {
        // Builds "35" followed by 13 digits, one for each Build field, taken as the field's length
        // mod 10, for 15 characters in total. Example: a BOARD of length 7 adds the digit 7 and a
        // BRAND of length 12 adds 2. The UUID takes the int hash of this string as its high 64
        // bits and the serial's hash as its low 64 bits.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial = null;
        try {
            // SERIAL is read by reflection. If reading it or calling toString throws, serial
            // becomes the fixed placeholder below, and the ID then varies only with the
            // Build-length digits.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            //使用serial号
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception exception) {
            //serial需要一个初始化
            serial = "serial"; // 随便一个初始化
        }
        //使用硬件信息拼凑出来的15 位号码
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * IMSI:
     * 获取IMSI的代码，注意需要添加权限android.Manifest.permission.READ_PHONE_STATE
     * @param context 上下文
     * @return IMSI号
     */
    @SuppressLint("MissingPermission")
    public static String getIMSI(Context context){
        try {
            //获取IMSI号，需要权限
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId needs the phone-state permission. A missing permission or any other
            // exception is caught below, and a null result is turned into "", so callers always
            // get a non-null string.
            String imsi = telephonyManager.getSubscriberId();
            if (null == imsi) {
                imsi = "";
            }
            return imsi;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }



    public static String getTime() {

        // Rounds the last digit of the seconds timestamp up to 3, 6 or 9, so every call within the
        // same three-second window gets the same value. Example: 1700000004 gives "1700000006",
        // 1700000000 gives "1700000003" and 1700000009 stays "1700000009". Since lastDigit is always 0 to
        // 9, endStr is never left null.
        long mNowTime = System.currentTimeMillis()/1000;//获取系统时间的10位的时间戳

        long lastDigit = mNowTime % 10;

        String endStr = null;

        if(lastDigit < 3){

            endStr = "3";

        }else if(lastDigit < 6){

            endStr = "6";

        }else if(lastDigit < 10){

            endStr = "9";

        }

        String timeText=String.valueOf(mNowTime);

        String newbet = timeText.substring(0, timeText.length()-1) + endStr;

        return newbet;

    }


    /**
     * Formats the given date in the device's default time zone as 14 digits, year to second, and
     * logs the result before returning it.
     */
    public static String getSecondTimestamp(Date date) {
        //format的格式可以任意
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        //获取当前日期
        Date dates = new Date(System.currentTimeMillis());
        Log.e("","Date获取当前日期时间"+sdf.format(date));
        return sdf.format(date);
    }

    /**
     * 按上海时区格式化时间
     * @param date
     * @return
     */
    public static String getTimestamp(Date date) {
        // The time zone is fixed to UTC+8, so the same Date gives the same 14-digit text whatever
        // zone the device is set to.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//修改时间为中国时区的时间
        Date d = new Date();
        try {
            d = sdf.parse(sdf.format(d));
        } catch (ParseException e) {

            e.printStackTrace();
        }


        return sdf.format(date);
    }

    /**
     * Returns year and month with a hyphen, such as "2019-07". getIsDates accepts text in this
     * form.
     */
    public static String getTimestamps(Date date) {
        //format的格式可以任意
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM");
        //获取当前日期
        Date dates = new Date(System.currentTimeMillis());
        Log.e("","Date获取当前日期时间"+sdf.format(date));
        return sdf.format(date);
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        // Returns the versionName of this app's own package, or "" if the package lookup fails.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;

            return version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 启动APP内部Activity
     *
     * @param source       fromClass
     * @param toClassName  类名，可带 ?key=value&key=value 形式的参数
     * @throws ClassNotFoundException
     */
    public static void startLocalActivity(Context source, String toClassName) throws ClassNotFoundException {
        // Takes a fully qualified class name with an optional query, for example
        // "pkg.FooActivity?a=1&b=2". The part before '?' is loaded as the target class, and each
        // key=value pair becomes a String extra. Only the text between the first and second '=' is
        // kept, so "a=b=c" gives extra a="b". A pair with no value, such as "a=", raises an index
        // error. That error, like an unknown class, is caught here, so no activity starts and
        // nothing is thrown to the caller.
        try {
            String className = toClassName;
            if (toClassName.contains("?"))
                className = toClassName.split("\\?")[0];
            Intent intent = new Intent(source, getActivityClassName(className));
            if (toClassName.contains("?")) {
                String[] strArgs = toClassName.split("\\?")[1].split("&");
                for (String arg : strArgs) {
                    intent.putExtra(arg.split("=")[0], arg.split("=")[1]);
                }
            }
            source.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 根据Activity的名字，获取当前的Activity类
     *
     * @param activityName
     * @return
     * @throws ClassNotFoundException
     */
    public static Class getActivityClassName(String activityName) throws ClassNotFoundException {
        // Class.forName needs the fully qualified name. A simple class name throws
        // ClassNotFoundException.
        return Class.forName(activityName);
    }




    /**
     * 对未登录状态的考虑
     * @return 当前用户是否登录
     */
    public static boolean isLogin() {
        // A uid of "-1" marks the logged-out state. Any other value, including an empty string,
        // counts as logged in.
        return !"-1".equals( AppData.getUid());
    }



    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        // Needs exactly 11 digits: a three-digit prefix from the listed ranges, then 8 more
        // digits. For example "13812345678" matches, while "15412345678" and "16612345678" fail
        // because 154 and 16x are not listed. TextUtils.isEmpty also returns true for null, so
        // null gives false.
        String telRegex = "^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$";
        //此处"[]"表示可以匹配"[]"里的任意一个
        //"\\d"表示任意一个0-9的数字
        //"{8}"表示匹配前面的字符8次  \\d{8} 表示尾数8个0-9任意数字

        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * 判断是否安装了某个app
     * @param context 上下文
     * @param app app的包名
     * @return true已安装
     */
    public static boolean isAppInstalled(Context context, String app) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed. info
        // then stays null and the method returns false.
        PackageInfo info = null;
        try {

            PackageManager manager = context.getPackageManager();
            info = manager.getPackageInfo(app, 0);

        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return info != null;
    }


    //获取当前网络状态：-1 无网络或其他类型，0 移动网络，1 WIFI

    public static int checkNet(Context context){
        // No active network gives -1. Any connected type other than mobile or Wi-Fi, such as
        // Ethernet, also gives -1.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo == null) {
            return -1;
        } else {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return 0;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
              * 获取日期  12-26
              *
     */

    public static String getTimes(String start) {
        // Splits on '-' and joins month and day with the 月 and 日 characters, so "2019-12-26" gives
        // "12月26日". With a time part, "2019-12-26 10:00" gives a day of "26 10:00", because this
        // method does not split on the space. Input with fewer than two hyphens throws
        // ArrayIndexOutOfBoundsException.
        return start.split("-")[1] + "月" + start.split("-")[2] + "日";
    }


    /**
     * 获取时间   2011年11月15日
     * @param start
     * @return
     */
    public static String getTime(String start) {
        // Drops everything after the first space, then joins year, month and day. Leading zeros
        // are kept: "2019-06-18 19:20:03" gives "2019年06月18日".
        return start.split(" ")[0].split("-")[0] + "年" + start.split(" ")[0].split("-")[1] + "月" + start.split(" ")[0].split("-")[2] + "日";
    }

    /**
     * 获取月查询的时间  2019年6月
     * @param start 2019-06-18 19:20:03
     * @return
     */

    public static String getTime1(String start) {

        String Datet = "";
        // For "2019-06-18 19:20:03" the result is "2019年06月". The month keeps its leading zero.
        Datet = start.split(" ")[0].split("-")[0] + "年" + start.split(" ")[0].split("-")[1] + "月";

        return Datet;
    }

    /**
     * 获取月查询的时间2  6-18
     * @param start 2019-06-18 19:20:03
     * @return
     */

    public static String getTime2(String start) {

        String Datet = "";
        // For "2019-06-18 19:20:03" the result is "06-18".
        Datet = start.split(" ")[0].split("-")[1] + "-" + start.split(" ")[0].split("-")[2];

        return Datet;
    }

    /**
     *    判断是根据月查询 还是根据时间时间
     * @param Datet
     * @return
     */

    public static boolean getIsDates(String Datet){
        // Compares the argument, with hyphens removed, to the current year and month on the device
        // clock. "2019-07" becomes "201907" and matches in that month. "2019-7" gives "20197" and
        // a full date gives 8 digits, so neither ever matches.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");//将Date--String
        String dateStr = sdf.format(new Date());//拿到当前日期的年月日
        String str=dateStr.substring(0, 6);//只截取年月

        boolean isDate=false;

        String s1=Datet.replace("-", "");//如果传参过来的字符串为2019-07格式

        if (str.equals(s1)){

            isDate=true;
        }else {
            isDate=false;
        }


        return isDate;

    }

    /**
     * 判断手机是否有SIM卡
     * @param context
     * @return
     */
    public static boolean ishasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Only the ABSENT and UNKNOWN states count as no card. Every other state, for example a
        // locked or not-ready SIM, leaves the result true.
        int simState = telephonyManager.getSimState();
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

   /**
    * 启动QQ
    * @param context
    * @param qq
    */
    public static void startQQChat(Context context,String qq ){
        // Builds a custom-scheme URI with the number appended and opens it with ACTION_VIEW. If no
        // installed app handles the scheme, startActivity throws ActivityNotFoundException, and
        // this method does not catch it.
        String url="mqqwpa://im/chat?chat_type=wpa&uin="+qq;//uin是发送过去的qq号码
        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
    }


    /**
     * 获取“GMT+9:00”时区的当前时间
     * */
    public static String getChinaTime(){
        //设置时区为“GMT+9:00”
        TimeZone tzChina = TimeZone.getTimeZone("GMT+9:00");
        //设置指定的日期时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The zone is a fixed +9 hour offset with no daylight saving, so the 14-digit result does
        // not depend on the device's zone.
        sdf.setTimeZone(tzChina);
        //获得此刻的时间
        Date timeNow = new Date();
        return sdf.format(timeNow);
    }

    /**
     * Connects to a fixed web address and takes the time from the response's Date header,
     * formatted in the device's zone as 14 digits. The request runs on the calling thread. Any
     * failure is caught and returns null, which includes the exception the platform throws for
     * network calls on the main thread. A missing header makes getDate return 0, which formats as
     * the epoch.
     */
    public static String getNetTime() {
        URL url = null;//取得资源对象
        String netTime = null;
        try {
            url = new URL("http://www.baidu.com");
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间

            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyyMMddHHmmss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            netTime = format.format(calendar.getTime());

        } catch (Exception e) {
            e.printStackTrace();

        }
        return netTime;
    }

    /**
     * Holds the dialog from the latest setTipDialog or setSucDialog call. Each call replaces the
     * reference, so the handler can only close the newest one.
     */
    private static Dialog tipDialog;
    /**
     * Message 0 dismisses whatever dialog tipDialog holds when it is delivered. If a second
     * tip opens within 1600 ms, the first delayed message closes the second dialog early.
     */
    private static Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created when AppTools is first loaded, so it is bound to the looper
            // of the thread that first touches this class. It takes no other message codes.
            if(msg.what==0){
                tipDialog.dismiss();
            }
        }
    };

    /**
     * 登录错误密码提示框
     * @param context
     */
    public static void setTipDialog(Context context,String con){
        // Shows the message in the error layout and does not close on an outside touch. The
        // delayed message 0 closes it after 1600 ms, and it has no button.
        tipDialog=new Dialog(context, R.style.myDialog);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_password_error,null);
        TextView text_tip = v.findViewById(R.id.text_tip);
        text_tip.setText(con);
        tipDialog.setContentView(v);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        handler.sendEmptyMessageDelayed(0,1600);
    }

    /**
     * 余额不足
     */
    public static void setNoMoneyDialog(Context context){
        // Each call creates its own dialog, and the click listeners cancel that local instance
        // rather than any shared field. The recharge button cancels it, calls
        // MainActivity.setMenu, then starts RechargeActivity from the given context. That intent
        // has no new-task flag, so the context needs to be an Activity.
        final Dialog noMoneyDialog=new Dialog(context, R.style.myDialog);
        noMoneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_no_money,null);
        LinearLayout layout_close = v.findViewById(R.id.layout_close);
        LinearLayout layout_recharge = v.findViewById(R.id.layout_recharge);
        noMoneyDialog.setContentView(v);
        noMoneyDialog.setCanceledOnTouchOutside(false);
        noMoneyDialog.show();

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoneyDialog.cancel();
            }
        });

        layout_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noMoneyDialog.cancel();
                MainActivity.setMenu();
                Intent intent=new Intent();
                intent.setClass(context,RechargeActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     *
     * @param con
     * 密码已发送成功
     *
     *
     *
     */
    public static void setSucDialog(Context context,String con){
        tipDialog=new Dialog(context, R.style.myDialog);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Works like setTipDialog with a different layout. The view is inflated with the
        // application context, so it takes the application theme instead of the activity's theme.
        View v = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.dialog_send_suc,null);
        TextView text_tip = v.findViewById(R.id.text);
        text_tip.setText(con);
        tipDialog.setContentView(v);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
        handler.sendEmptyMessageDelayed(0,1600);
    }


    /**
     * Uses the device-local hour, 0 to 23. Hours 0–6 give text_morning, 7–12 text_sw, 13
     * text_moon, 14–18 text_afternoon and 19–23 text_evening. Each hour falls in exactly one
     * range, so "" is never returned. Example: at 13:30 the hour is 13, which gives text_moon.
     */
    public static String getWH(Context context){
        String timeFrame = "";
        Date date = new Date();
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(date));

        if (hour >= 0 && hour <= 6) {
            timeFrame=context.getResources().getString(R.string.text_morning);
        }
        if (hour > 6 && hour <= 12) {
            timeFrame=context.getResources().getString(R.string.text_sw);
        }
        if (hour > 12 && hour <= 13) {
            timeFrame=context.getResources().getString(R.string.text_moon);
        }
        if (hour > 13 && hour <= 18) {
            timeFrame=context.getResources().getString(R.string.text_afternoon);
        }
        if (hour > 18 && hour <= 24) {
            timeFrame=context.getResources().getString(R.string.text_evening);
        }
        return timeFrame;

    }


    /**
     *   单注直接投注界面
     *   1.刷新赔率
     */

    public static void RefreshSingleUi(Context context,String odds){
        // Writes to the views saved by singleBetDialog. It must run only while that dialog
        // shows, and odds must parse as a float.
        text_bet.setText(odds);

        // Red marks the refreshed odds. queryBet(1) turns the same labels blue, and this call
        // turns them back.
        text_bet.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        text_fh.setTextColor(context.getResources().getColor(R.color.red_tip_color));

        KeyBoardLinearLayout.setRedBtn();


        // The win amount is odds times stake, computed in float and then rounded half-up to 2
        // places. Example: odds "1.85" and stake "100" show "185.00". With an empty stake the old
        // amount is left as it was.
        if (Tools.notEmpty(edit_money.getText().toString().trim())){
            BigDecimal winMoney = new BigDecimal(Float.valueOf(odds) * Float.valueOf(edit_money.getText().toString().trim()));
            text_win_money.setText(String.valueOf(winMoney.setScale(2, BigDecimal.ROUND_HALF_UP)));

        }
    }




    /**
     * The single-bet dialog now showing. Its dismiss listener sets this back to null.
     */
    public static Dialog setBuySingleDialog;
    /**
     *  单注直接投注界面
     * @param context  上下文
     * @param betTeam  投注队名
     * @param betName  投注队名字
     * @param leftTeam
     * @param rightTeam
     * @param odds  赔率
     * @param eventName 赛事名称
     * @param oddsid 投注ID
     * @param id 赛事id
     */

    public static void singleBetDialog(final Context context, String betTeam, String betName, String leftTeam, String rightTeam, final String odds , String eventName,final String oddsid , final String id ){

        // Config.money is the keypad's running stake string. Keys append to it rather than to the
        // field text, so it is reset here to keep a new dialog from starting with the previous
        // stake.
        Config.money="";

        oddids=oddsid;

        odd=odds;

        setBuySingleDialog=new Dialog(context, R.style.myDialog);
        setBuySingleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bet_single,null);

        edit_money = v.findViewById(R.id.edit_money);
        final LinearLayout layout_close = v.findViewById(R.id.layout_close);
        TextView text_money = v.findViewById(R.id.text_money);
        TextView text_bet_team = v.findViewById(R.id.text_bet_team);
        TextView text_bet_name = v.findViewById(R.id.text_bet_name);
        TextView text_left_team = v.findViewById(R.id.text_left_team);
        final TextView text_right_team = v.findViewById(R.id.text_right_team);
        KeyBoardLinearLayout layout_keyboard = v.findViewById(R.id.layout_keyboard);

         text_bet = v.findViewById(R.id.text_bet);//赔率
         text_win_money = v.findViewById(R.id.text_win_money);
         text_fh = v.findViewById(R.id.text_fh);//返还

        text_bet.setText(odds);
        text_right_team.setText(rightTeam);
        text_left_team.setText(leftTeam);
        text_bet_team.setText(betTeam);
        text_money.setText(String.valueOf(com.obrozo.config.Config.coin));
        text_bet_name.setText(betName);

        // TYPE_NULL keeps the system keyboard from opening. The field changes only through the
        // KeyBoardLinearLayout callbacks below.
        edit_money.setInputType(InputType.TYPE_NULL);
        edit_money.setSelection(edit_money.getText().length());

        layout_keyboard.setTextLister(new OnkeyboardLister() {
            @Override
            public void onClick(String text) {
                // Appends the key to Config.money, then reads the field back, because setText runs
                // the TextWatcher, which may clear or cap the text. Example: "5" plus "0" gives
                // "50". A first key of "0" gets cleared by the watcher, so Config.money stays "".
                edit_money.setText(Config.money+text);
                Config.money=edit_money.getText().toString().trim();
            }

            @Override
            public void onDelete() {
                // Removes the last character. An empty field is left as it is, and a single
                // character becomes "". Config.money is then synced with the field.
                if (Tools.isEmpty(edit_money.getText().toString())) {
                } else {
                    String sa = edit_money.getText().toString();
                    int num = sa.length()-1;
                    if(num<=0){
                        num = 0;
                    }
                    sa = sa.substring(0, num);
                    edit_money.setText(sa);
                    Config.money=edit_money.getText().toString().trim();

                }
            }
            @Override
            public void max(String text) {
                // Puts the given text in the field as a whole. The watcher still caps it at
                // Config.maxBetRecharge.
                edit_money.setText(text);
                Config.money=edit_money.getText().toString().trim();
            }
            @Override
            public void queryBet(int a) {
                // Code 1 does not place a bet. It turns the odds and return labels blue and puts
                // the keypad in its query state. Any other code checks the stake and submits.
                if(a==1){
                    text_bet.setTextColor(context.getResources().getColor(R.color.text_bule));
                    text_fh.setTextColor(context.getResources().getColor(R.color.text_bule));
                    KeyBoardLinearLayout.setQueryBtn();
                    return;
                }

                // Checked in order: an empty stake, then a stake below the minimum, then one above
                // the maximum. Each failure shows a toast and returns, and the dialog stays open.
                // Example: with a minimum of 10, a stake of "5" gives 10.compareTo(5) > 0 and is
                // rejected.
                if (Tools.isEmpty(edit_money.getText().toString())){
                    Toast.makeText(context,context.getResources().getString(R.string.text_qxsrje),Toast.LENGTH_LONG).show();
                    return;
                }


                //最低下注金额
                BigDecimal minMoney = new BigDecimal(Config.minBetRecharge);
                BigDecimal stake = new BigDecimal(edit_money.getText().toString().trim());

                if (minMoney.compareTo(stake) > 0){
                    Toast.makeText(context,context.getResources().getString(R.string.text_min_bet_money)+Config.minBetRecharge,Toast.LENGTH_LONG).show();
                    return;
                }
                //最高下注
                BigDecimal maxMoney = new BigDecimal(Config.maxBetRecharge);
                BigDecimal stakeForMax = new BigDecimal(edit_money.getText().toString().trim());

                if (maxMoney.compareTo(stakeForMax) < 0){
                    Toast.makeText(context,context.getResources().getString(R.string.text_max_bet_money)+Config.maxBetRecharge,Toast.LENGTH_LONG).show();
                    return;
                }

                try {

                    // Payload: an array with one object {betDetail:[{oddsId, odds}], id, money,
                    // playType}. odds comes from text_bet, so a value set by RefreshSingleUi is
                    // sent rather than the original argument. playType is the localized
                    // text_single string.
                    JSONArray jsonArray=new JSONArray();
                    JSONArray jsonArray1=new JSONArray();
                    JSONObject jsonObject=new JSONObject();
                    JSONObject jsonObject1=new JSONObject();

                    jsonObject1.put("oddsId",oddsid);
                    jsonObject1.put("odds",text_bet.getText().toString().trim());
                    jsonArray1.put(jsonObject1);

                    jsonObject.put("betDetail",jsonArray1);
                    jsonObject.put("id",id);
                    jsonObject.put("money",BigDecimal.valueOf(Double.valueOf(edit_money.getText().toString())));
                    jsonObject.put("playType",context.getResources().getString(R.string.text_single));
                    jsonArray.put(jsonObject);
                    getbetInfo(context,jsonArray,id);
                    // The dialog is cancelled only after getbetInfo has started the request. A
                    // JSONException while building skips both steps and leaves the dialog open.
                    setBuySingleDialog.cancel();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        edit_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A stake starting with "0" is wiped. That setText runs this watcher again with
                // empty text, which takes the else branch and shows 0.00.
                if (edit_money.getText().toString().trim().startsWith("0")){
                    edit_money.setText("");
                    Toast.makeText(context,context.getResources().getString(R.string.text_srjedgsbd),Toast.LENGTH_LONG).show();
                    return;
                }
                if (!Tools.isEmpty(edit_money.getText().toString().trim())&&!"0".equals(edit_money.getText().toString().trim())){
                    //正常返回
                    BigDecimal winMoney = new BigDecimal(Float.valueOf(odds) * Float.valueOf(edit_money.getText().toString().trim()));
                    text_win_money.setText(String.valueOf(winMoney.setScale(2, BigDecimal.ROUND_HALF_UP)));

                    if (Integer.valueOf(edit_money.getText().toString().trim())>Config.maxBetRecharge){
                        edit_money.setText(String.valueOf(Config.maxBetRecharge));
                        Toast.makeText(context,context.getResources().getString(R.string.text_max_bet_money)+Config.maxBetRecharge,Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }else {
                    // Empty input shows a win amount of 0.00.
                    BigDecimal winMoney = new BigDecimal(Float.valueOf(odds) * Float.valueOf("0"));
                    text_win_money.setText(String.valueOf(winMoney.setScale(2, BigDecimal.ROUND_HALF_UP)));
                }
            }
        });

        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBuySingleDialog.cancel();
            }
        });

        // Once the dialog goes, its statics let go of its views and so of the screen.
        setBuySingleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (setBuySingleDialog == dialog) {
                    setBuySingleDialog = null;
                    edit_money = null;
                    text_bet = null;
                    text_fh = null;
                    text_win_money = null;
                }
            }
        });
        // The content view is set after the listeners are attached, and then the dialog is shown,
        // so the keypad callbacks are in place before the user can press anything.
        setBuySingleDialog.setContentView(v);
        setBuySingleDialog.setCanceledOnTouchOutside(false);
        setBuySingleDialog.show();
    }



    public static Dialog buySucDialog;
    /**
     * @param context
     * @param paySucResultBean
     *
     */

    public static void setBuyDialog(final Context context,PaySucResultBean paySucResultBean){
        // Fills the result dialog from the response data. passType 1 shows text_single and 2 shows
        // text_lcgg. State 1 shows success in blue, 2 failure in red and 3 cancelled in red. Other
        // values keep the layout's default text.
        buySucDialog=new Dialog(context, R.style.myDialog);
        buySucDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_buy_success,null);
        LinearLayout layout_bet_list = v.findViewById(R.id.layout_bet_list);//投注记录
        LinearLayout layout_cancel = v.findViewById(R.id.layout_cancel);//关闭

        ImageView icon_game = v.findViewById(R.id.icon_game);
        TextView text_game_name = v.findViewById(R.id.text_game_name);
        TextView text_num = v.findViewById(R.id.text_num);
        TextView text_order = v.findViewById(R.id.text_order);
        TextView text_date = v.findViewById(R.id.text_date);
        TextView text_play_type = v.findViewById(R.id.text_play_type);//类型
        TextView text_bet_status = v.findViewById(R.id.text_bet_status);//投注状态
        TextView text_bet_money = v.findViewById(R.id.text_bet_money);//投注金额
        TextView text_win_money = v.findViewById(R.id.text_win_money);//派送返回金额

        Glide.with(context).load(paySucResultBean.getData().getIcon()).into(icon_game);
        text_game_name.setText(paySucResultBean.getData().getEventName());
        text_num.setText(String.valueOf(paySucResultBean.getData().getSumNum()));
        text_order.setText(paySucResultBean.getData().getBatchNumber());
        text_date.setText(paySucResultBean.getData().getDate());

        if (paySucResultBean.getData().getPassType() == 1){
            text_play_type.setText(context.getResources().getString(R.string.text_single));
        }else if (paySucResultBean.getData().getPassType() == 2){
            text_play_type.setText(context.getResources().getString(R.string.text_lcgg));
        }

        if (paySucResultBean.getData().getState() == 1){
            text_bet_status.setText(context.getResources().getString(R.string.text_bet_suc));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.text_bule));
        }else  if (paySucResultBean.getData().getState() == 2){
            text_bet_status.setText(context.getResources().getString(R.string.text_bet_fail));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }else if (paySucResultBean.getData().getState() == 3){
            text_bet_status.setText(context.getResources().getString(R.string.text_bet_cancle));
            text_bet_status.setTextColor(context.getResources().getColor(R.color.red_tip_color));
        }
        text_bet_money.setText(paySucResultBean.getData().getMoney());
        text_win_money.setText(paySucResultBean.getData().getWinMoney());

        buySucDialog.setContentView(v);
        buySucDialog.setCanceledOnTouchOutside(false);
        buySucDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only if it still points to this dialog, so closing an older
                // result dialog does not drop a newer one.
                if (buySucDialog == dialog) {
                    buySucDialog = null;
                }
            }
        });

        WindowManager manager= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //创建一个显示参数对象
        DisplayMetrics outMetrics=new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        //获取Dialog所在的窗体
        Window dialogWindow = buySucDialog.getWindow();
        //设置Dialog对象的重心
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is centered and made 95% of the screen width. For example, a 1080 px display
        // gives (int)(1080 * 0.95) = 1026 px.
        p.width = (int) (outMetrics.widthPixels * 0.95);
        dialogWindow.setAttributes(p);
        buySucDialog.show();

        layout_bet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then opens the bet list from the same context.
                buySucDialog.dismiss();
                Intent intent=new Intent();
                intent.setClass(context,UserBetListActivity.class);
                context.startActivity(intent);
            }
        });

        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buySucDialog.dismiss();
            }
        });
    }



    /**
     * @param jsonArray   投注数据
     * @param id   赛事 id
     *@param context
     */
    public static void getbetInfo(Context context,JSONArray jsonArray, String id){
        // Wraps the bet array as {betData, id, passType: 1, basicInfo} and posts it to
        // "/Api/UserCoinBet". basicInfo goes in as a JSON string, not as a nested object. passType
        // is always 1 here. AsyncTask.execute has to be called from the main thread.
        try{

            JSONObject Ordetjson=new JSONObject();
            Ordetjson.put("betData",jsonArray);
            Ordetjson.put("id",id);
            Ordetjson.put("passType",1);
            Ordetjson.put("basicInfo", AppTools.getbasicInfo(context));

            new BetTask(context,"/Api/UserCoinBet",Ordetjson.toString()).execute();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute shows a loading dialog that the user cannot cancel. doInBackground stores the
     * raw reply in the response field and returns null, and onPostExecute reads that field on the
     * main thread.
     */
    private static class BetTask extends AsyncTask {
        private String url;
        private String params;
        private Context context;
        private String response;
        private Dialog dialog;

        private BetTask(Context context,String u,String s){
            this.url=u;
            this.params=s;
            this.context=context;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(context.getResources().getString(R.string.text_loading))
                    .setCancelable(false)
                    .setCancelOutside(false).create();
            dialog.show();
        }
        @Override
        protected String doInBackground(Object... params) {
            try {
                PostUtils post1 = new PostUtils();
                response = post1.gettask(context, url, this.params);
                Log.e("获取手机验证码","获取手机验证码"+ response );

            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                // If the request failed, response is still null. Parsing it, or any reply that is
                // not JSON, throws inside this try, and the catch only closes the loading dialog,
                // so the user sees no message.
                if (new JSONObject(response).getInt("code") == 0) {
                    // Code 0 is success: it clears Config.list, stores the coins left (the balance the
                    // dialog shows) and shows the result dialog. Code -3 means not enough coins. Any
                    // other code shows the server's msg.
                    Config.list.clear();
                    Gson gson=new Gson();
                    PaySucResultBean paySucResultBean = gson.fromJson(response, PaySucResultBean.class);
                    com.obrozo.config.Config.coin = paySucResultBean.getOther().getUserBanlce();
                    setBuyDialog(context,paySucResultBean);
                } else if (-3 == new JSONObject(response).getInt("code")){
                    Toast.makeText(context,"金币不足",Toast.LENGTH_LONG).show();
                } else {
                    AppTools.setTipDialog(context, new JSONObject(response).getString("msg"));
                }

            } catch (Exception e) {
                e.printStackTrace();

                dialog.dismiss();
            }

        }
    }


    /**
     * 星期
     */
    public static String dateToWeek(String time) {//datatoString("2019-06-24 00:00:00")
        // Parses "yyyy-MM-dd HH:mm:ss". DAY_OF_WEEK runs from 1 (Sunday) to 7, and the minus one
        // turns that into an index of 0 to 6. If parsing fails, the calendar keeps the current
        // time, so today's weekday is returned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String[] week = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return week[w];
    }


    /**
     * Any 11-digit number with second digit 3–8 passes. This check is looser than isMobileNO:
     * "16612345678" passes here but fails there.
     */
    private final static Pattern checkMobileSimplePattern = Pattern.compile("^[1][3-8]\\d{9}$");//大陆手机号简单校验，以1开头，第二位数字3-8，第三位开始都是数字，长度11，即可通过
    /**
     * 简单校验手机号
     *
     * @param mobile mobile
     * @return 手机号是否符合标准
     */
    public static boolean checkMobile(String mobile) {
        return checkMobileSimplePattern.matcher(mobile).matches();
    }

    /**
     * 检查指定组件是否在前台运行
     *
     * @return 是否在前台
     */
    public static boolean isForeground(Activity context, String commpontName) {
        // Reads the top activity of the first running task and compares its full class name. It
        // returns false for a null activity, an empty name or an empty task list.
        if (context == null || TextUtils.isEmpty(commpontName)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (commpontName.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取token
     */
    public static void getToken(final Context context){
        // Starts a background thread and returns at once, so callers cannot wait for the token.
        // The reply's "data" value is read as a string and parsed again, and its "token" is stored
        // with AppData.setToken. Any failure is only printed, and the stored token is then left
        // unchanged.
        Log.e("获取token","获取token");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        PostUtils postUtils = new PostUtils();
                        String s = postUtils.gettask(context, "/Api/GetToken", "");

                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        Log.e("获取","获取");
                        AppData.setToken(jsonObject1.getString("token"));

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }).start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 设置textview的字体大小
     */
    public static void setTextSize(TextView textView, float value){

        // The size is set, in scaled pixels, only when the default locale's language is "en". For
        // other languages the layout's own size stays.
        String language = Locale.getDefault().getLanguage();

        if (language.equals("en")){

            textView.setTextSize(value);

        }

    }

}
