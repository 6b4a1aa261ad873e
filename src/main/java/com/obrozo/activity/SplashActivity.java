/*
 * Runs the start-up sequence and then opens one next screen. onCreate asks for two permissions
 * through AndPermission. A grant starts the token request and the one-key-login setup side by
 * side. A denial jumps to the home after a delay. A token response that parses starts two more
 * requests. Game IDs and config values go into static Config fields, and the init-data response
 * picks the route: a consent dialog, a home activity (now or through init's timers) or NDJWebView.
 * The network tasks hand their results back through the value, token and gamelist fields.
 */
package com.obrozo.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.google.gson.Gson;
import com.obrozo.config.AppData;
import com.obrozo.config.AppTools;
import com.obrozo.config.StatusBarUtil;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.newbet.activity.WebActivity;
import com.obrozo.newbet.bean.GameListBean;
import com.obrozo.newbet.bean.InitBean;
import com.obrozo.newbet.config.AppStatusManager;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.net.PostUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Splash entry screen. It asks for permissions, fetches a token, then loads the game list and init
 * data, and finally routes to MainActivity, the consent dialog or NDJWebView. If the token or
 * init-data request fails, it falls back to the home after a delay. The back key is blocked
 * throughout.
 */
public class SplashActivity extends Activity {

    /**
     * Raw response bodies set on AsyncTask background threads and parsed in onPostExecute: value
     * from /Api/GetInitData, token from /Api/GetToken, and gamelist from /Api/GetGameList, which
     * both GetGameListTask and GetInitDataTasks write to.
     */
    private String value, token, gamelist;
    /**
     * Set by GetInitDataTask: false when the launchPic object in the init data is exactly "{}",
     * true otherwise; init reads it to decide whether picture extras go to the newbet
     * MainActivity.
     */
    private boolean isStatus = false;
    /** The home that this start leads to: the variant's when started through its launcher entry. */
    private Class<?> home = MainActivity.class;
    public static String[] permissionsREAD = {
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashs);
        ButterKnife.bind(this);
        setStatusBar();
        // Empties the shared static Config.list before any request starts, so a relaunch in the
        // same process does not keep its earlier entries.
        Config.list.clear();
        // The launch intent's component class name decides the home; under that name, every later
        // route to home (toMainActivity, the consent dialog, the no-forecast path) opens that
        // package's MainActivity.
        if ("com.obrozo.mj.Actvivity.Launcher".equals(getIntent().getComponent().getClassName())) home = com.obrozo.mj.Actvivity.MainActivity.class;

        // Start of the whole chain; both permissions go through AndPermission, whose grant and
        // deny callbacks are set in requestPermission.
        requestPermission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * After 1000 ms on a Timer thread, type 0 picks a home: forecastSwitch 1 opens the newbet
     * MainActivity, any other value opens home. Any other type waits another 2000 ms (3000 ms in
     * all) and opens NDJWebView with url. The one call, from GetInitDataTask, passes type 0 and
     * forecastSwitch 1.
     */
    private void init(final int type, final String url, final String picUrl, final String targetType, final String targetUrl, final int forecastSwitch) {
        Log.e("获取闪屏的图片", "获取闪屏的图片" + picUrl);

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                if (type == 0) {
                    if (1 == forecastSwitch) {

                        // isStatus false means launchPic was "{}", so the newbet MainActivity
                        // starts with no picture extras and the app status is left alone.
                        if (!isStatus) {
                            Intent intents = new Intent();
                            intents.setClass(SplashActivity.this, com.obrozo.newbet.activity.MainActivity.class);
                            startActivity(intents);
                            SplashActivity.this.finish();
                        } else {
                            Intent intents = new Intent();
                            intents.putExtra("picUrl", picUrl);
                            intents.putExtra("type", targetType);
                            intents.putExtra("targetUrl", targetUrl);
                            intents.setClass(SplashActivity.this, com.obrozo.newbet.activity.MainActivity.class);
                            // App status 1 is set only on this picture path, before the activity
                            // starts.
                            AppStatusManager.getInstance().setAppStatus(1);
                            startActivity(intents);
                            SplashActivity.this.finish();
                        }

                    } else {
                        Intent intents = new Intent();
                        intents.setClass(SplashActivity.this, home);
                        startActivity(intents);
                        SplashActivity.this.finish();

                    }

                } else {
                    // A second Timer, so this branch shows the splash for 1000 + 2000 ms before
                    // opening the web view.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.setClass(SplashActivity.this, com.obrozo.newbet.activity.NDJWebView.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            SplashActivity.this.finish();
                        }
                    }, 2000);
                }
            }

        }, 1000);
    }

    /**
     * Called once from onCreate, after the layout is set and ButterKnife has bound it.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    /**
     * Used on the denied path and when a startup request fails. The 2000 ms delay runs on a Timer
     * thread, not the main thread, and
     * startActivity and finish are called from that thread.
     */
    public void toMainActivity() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, home);
                startActivity(intent);
                SplashActivity.this.finish();
            }
        }, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and only its first result is read: a denial finishes the
        // splash and shows a toast asking for the grant again; a grant is only logged.
        if (requestCode == 0) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                finish();
                Toast.makeText(SplashActivity.this, "请重新授权", Toast.LENGTH_LONG).show();
            } else {
                Log.e("权限允许通过", "权限允许通过");
            }
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed, so the user cannot leave the
        // splash while requests or timers are pending.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//这是按返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Runs at the same time as getToken, and neither waits for the other. Only init status 1022
     * leads on to pre-fetching the phone number and setting the auth page theme. Any other code
     * skips both, so the theme is only set on that path.
     */
    private void setListener() {
        //初始化接口，在需要的地方调用,调用成功后，方可调用预取号接口和拉起授权页接口。
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_APP_ID", "YOUR_APP_KEY", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                if (code == 1022) {
                    //获取运营商信息
                    OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                        @Override
                        public void getPhoneInfoStatus(int code, String result) {
                            // The pre-fetch result code is kept in the static Config.syCode for
                            // later screens; nothing here branches on it.
                            com.obrozo.config.Config.syCode = code;
                            Log.e("VVV", "预取号code=" + code);
                        }
                    });

                    //获取授权页面样式，需在授权页拉起前设置
                    OneKeyLoginManager.getInstance().setAuthThemeConfig(AppTools.getUiConfig(SplashActivity.this.getApplicationContext()));
                }
            }
        });
    }


    /**
     * Builds and shows the consent dialog. Agree stores "1" through AppData.setSelect, and
     * GetInitDataTask reads that value to skip this dialog on later launches. Cancel only
     * dismisses, which leaves the splash up with the back key blocked.
     */
    public void initTipDialog() {
        final Dialog tipDialog = new Dialog(this, R.style.myDialog);
        tipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        final TextView textInfo = view.findViewById(R.id.text_info);
        final LinearLayout sureLayout = view.findViewById(R.id.layout_sure);
        final LinearLayout calnLayout = view.findViewById(R.id.layout_cancel);


        // This HTML-parsed text is replaced at once by the span below; the text the dialog ends up
        // showing comes only from the final setText.
        textInfo.setText(Html.fromHtml("注册协议和隐私政策请你务必审慎阅读、充分理解“注册协议”和“隐私政策”各条款，包括但不限于:\n\n为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n\n你可阅读《注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。"));
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("注册协议和隐私政策请你务必审慎阅读、充分理解“注册协议”和“隐私政策”各条款，包括但不限于:\n\n为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n\n你可阅读《注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // The clickable range runs from character 126 up to, but not including, 130 of the
        // appended text. These offsets must track that text: if it is shortened below 137
        // characters, setSpan throws.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "用户注册协议");
                intent.putExtra("url", "http://www.site.example/agreement.html");
                intent.setClass(SplashActivity.this, WebActivity.class);
                startActivity(intent);
            }
        }, 126, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText is called again after each span change; the last call, once all four spans are
        // set, is what the dialog shows.
        textInfo.setText(span);

        // Colours the same 126–130 range as the first clickable span, so the link looks different
        // from the plain text.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#e22f29")),
                126, 130, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A second link over characters 133 to 136 opens the privacy page in WebActivity; it must
        // not overlap the first range.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", "http://www.site.example/privacy.html");
                intent.setClass(SplashActivity.this, WebActivity.class);
                startActivity(intent);
            }
        }, 133, 137, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textInfo.setText(span);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#e22f29")),
                133, 137, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // neither link would open.
        textInfo.setMovementMethod(LinkMovementMethod.getInstance());
        textInfo.setText(span);


        tipDialog.setContentView(view);
        // Touching outside the dialog and pressing back both leave it open, so only the two
        // buttons close it.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
        sureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty value stops the dialog from coming back, because the check in
                // GetInitDataTask is Tools.isEmpty on this stored value.
                AppData.setSelect("1");
                tipDialog.dismiss();
                Intent in = new Intent();
                in.setClass(SplashActivity.this, home);
                startActivity(in);
                SplashActivity.this.finish();
            }
        });
        calnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without navigating; no route is taken until the app is started
                // again.
                tipDialog.dismiss();
            }
        });
    }


    /**
     * AndPermission calls onGranted only when every requested permission is granted; otherwise
     * onDenied sends the user home after 2000 ms without making any request.
     */
    private void requestPermission(String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .onGranted(new Action() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onAction(List<String> permissions) {
                        getToken();
                        setListener();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        toMainActivity();
                    }
                })
                .start();
    }


    //获取初始化状态
    public void GetInitData() {
        // The request body is a JSON object with the one key basicInfo. If building it throws, the
        // exception is only printed and no task runs.
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(this));
            new SplashActivity.GetInitDataTask("/Api/GetInitData", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to the game-list endpoint through GetInitDataTasks, whose result only fills the game
     * IDs; routing does not depend on it.
     */
    public void GetInitDatas() {
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", AppTools.getbasicInfo(this));
            new SplashActivity.GetInitDataTasks("/Api/GetGameList", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取Token
    public void getToken() {
        Log.e("获取token", "获取token");
        try {
            // The token request is sent with an empty body; its onPostExecute starts the two later
            // requests.
            new SplashActivity.GetTokenTask("/Api/GetToken", "").execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as GetInitDatas, but it builds basicInfo with the newbet AppTools and sends
     * through GetGameListTask, which uses the newbet PostUtils.
     */
    private void getGameList() {
        try {
            JSONObject object = new JSONObject();
            object.put("basicInfo", com.obrozo.newbet.config.AppTools.getbasicInfo(this));
            new SplashActivity.GetGameListTask("/Api/GetGameList", object.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class GetGameListTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private GetGameListTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            PostUtils postUtils;
            try {
                postUtils = new PostUtils();
                // If the call throws, gamelist keeps whatever value it had before, which may be
                // null. onPostExecute then fails to parse it and prints the error, and nothing
                // else happens.
                gamelist = postUtils.gettask(SplashActivity.this, opts, infos);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return gamelist;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                // Parses the shared field rather than the result argument, so a later write by
                // GetInitDataTasks to gamelist is what gets read.
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    GameListBean bean = gson.fromJson(gamelist, GameListBean.class);
                    // Names are matched exactly and case-sensitively. When a name appears more
                    // than once, the last match wins. For example, data [{LOL,3},{LOL,7}] leaves
                    // lolId at 7.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if ("DOTA2".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.dota2Id = bean.getData().get(i).getId();
                        }
                        if ("LOL".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.lolId = bean.getData().get(i).getId();
                        }
                        if ("CSGO".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.csgoId = bean.getData().get(i).getId();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A failure to parse the response or any error in its callback leads to the delayed fallback
     * home, not to the init-data requests.
     */
    public class GetTokenTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private GetTokenTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;

        }

        @Override
        protected String doInBackground(Object[] params) {
            com.obrozo.net.PostUtils postUtils;
            try {
                postUtils = new com.obrozo.net.PostUtils();
                token = postUtils.gettask(SplashActivity.this, opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return token;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(token);
                // The data field is read as a string and parsed again, so
                // {"code":0,"data":{"token":"t"}} yields "t". A missing data or token key throws
                // and ends in toMainActivity.
                JSONObject tokenObject = new JSONObject(jsonObject.getString("data"));
                Log.e("获取TOKEN", "获取TOKEN");
                AppData.setToken(tokenObject.getString("token"));
                // The same token goes to both AppData classes, so code that reads either one sees
                // it.
                com.obrozo.newbet.config.AppData.setToken(tokenObject.getString("token"));
                // On API 11 and later, AsyncTask.execute runs tasks one after another on a single
                // background thread, so the game-list request is sent before the init-data request
                // that picks the route.
                GetInitDatas();
                GetInitData();
            } catch (Exception e) {
                e.printStackTrace();
                toMainActivity();
            }
        }

    }

    /**
     * Works like GetGameListTask but sends through com.obrozo.net.PostUtils and logs the exception
     * message.
     */
    private class GetInitDataTasks extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private GetInitDataTasks(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Object[] params) {
            com.obrozo.net.PostUtils postUtils;
            try {
                postUtils = new com.obrozo.net.PostUtils();
                gamelist = postUtils.gettask(SplashActivity.this, opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return gamelist;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(gamelist);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    Gson gson = new Gson();
                    GameListBean bean = gson.fromJson(gamelist, GameListBean.class);
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if ("DOTA2".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.dota2Id = bean.getData().get(i).getId();
                        }
                        if ("LOL".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.lolId = bean.getData().get(i).getId();
                        }
                        if ("CSGO".equals(bean.getData().get(i).getName())) {
                            com.obrozo.config.Config.csgoId = bean.getData().get(i).getId();
                        }
                        // Logs inside the loop, so the current dota2Id is printed once per game
                        // item.
                        Log.e("游戏ID", "游戏ID" + com.obrozo.config.Config.dota2Id);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Its onPostExecute picks the route out of the splash. A response code other than 0 takes no
     * branch, and the splash stays up. A parse error, or an exception from the route branches
     * before a start, ends in toMainActivity.
     */
    private class GetInitDataTask extends AsyncTask {
        private String opts, infos, msg;
        private boolean load;

        private GetInitDataTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] params) {
            com.obrozo.net.PostUtils postUtils;
            try {
                postUtils = new com.obrozo.net.PostUtils();
                value = postUtils.gettask(SplashActivity.this, opts, infos);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("异常", "异常" + e.getMessage());
            }
            return value;

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            try {
                JSONObject jsonObject = new JSONObject(value);
                int code = jsonObject.getInt("code");
                if (code == 0) {
                    // getString on a nested object returns its JSON text, so an empty launchPic
                    // object gives "{}" and sets isStatus false, while {"picUrl":"a"} sets it
                    // true.
                    String launchPic = new JSONObject(new JSONObject(value).getString("data")).getString("launchPic");
                    Gson gson = new Gson();
                    InitBean bean = gson.fromJson(value, InitBean.class);
                    // These static Config values are set before any route is taken, so the next
                    // activity can read them.
                    com.obrozo.config.Config.newsDownLoadImg = bean.getData().getNewsDownLoadImg();
                    com.obrozo.config.Config.newsDownLoadSwitch = bean.getData().getNewsDownLoadSwitch();
                    com.obrozo.config.Config.newsDownLoadUrl = bean.getData().getNewsDownLoadUrl();
                    com.obrozo.config.Config.forecastSwitch = bean.getData().getForecastSwitch();
                    if ("{}".equals(launchPic)) {
                        isStatus = false;
                    } else {
                        isStatus = true;
                    }

                    // H5Switch 0 keeps to the native screens. Any other value, for example 1,
                    // opens NDJWebView right away with indexUrl, with no consent dialog and no
                    // delay.
                    if (bean.getData().getH5Switch() == 0) {
                        // First launch, or no consent yet: show the dialog. Otherwise go straight
                        // to MainActivity with the launch picture extras, or, with forecastSwitch
                        // 1, to the newbet home through init().
                        if (Tools.isEmpty(AppData.getselect())) {
                            initTipDialog();
                        } else if (1 == bean.getData().getForecastSwitch()) {
                            // Only the forecast-on case goes through init, so it gets the 1000 ms
                            // delay; the branch below starts home at once.
                            init(0, bean.getData().getIndexUrl(), bean.getData().getLaunchPic().getPicUrl(), bean.getData().getLaunchPic().getTargetType(), bean.getData().getLaunchPic().getTargetUrl(), 1);
                        } else {
                            Intent intents = new Intent();
                            // getLaunchPic() must not be null here. A null throws and is caught,
                            // and the splash falls back to the home after a delay.
                            intents.putExtra("picUrl", bean.getData().getLaunchPic().getPicUrl());
                            intents.putExtra("type", bean.getData().getLaunchPic().getTargetType());
                            intents.putExtra("targetUrl", bean.getData().getLaunchPic().getTargetUrl());

                            // home is com.obrozo.activity.MainActivity, or the variant's home when
                            // started through its launcher entry; never the newbet one.
                            intents.setClass(SplashActivity.this, home);
                            startActivity(intents);
                            SplashActivity.this.finish();
                        }
                    } else {

                        Intent intent = new Intent();
                        intent.setClass(SplashActivity.this, com.obrozo.newbet.activity.NDJWebView.class);
                        // indexUrl comes from the init data; this path passes no launch picture
                        // extras.
                        intent.putExtra("url", bean.getData().getIndexUrl());
                        startActivity(intent);
                        SplashActivity.this.finish();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                toMainActivity();
            }
        }

    }


}
