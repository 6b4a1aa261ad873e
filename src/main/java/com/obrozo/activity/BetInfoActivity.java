/*
 * Shows one match's odds, lets the user pick an outcome and a stake, and posts the bet to the
 * server. onCreate parses the match and odds JSON from the intent, fills the header, sets up two
 * grid lists and installs the listeners. A text watcher on the stake field recomputes the possible
 * winnings and the confirm button's look on every edit. The selection lives in Config.betList,
 * where entry 0 is the odd id and entry 1 its odds, and the text of text_bet acts as the betting
 * state that the watcher, the click handler and setBetBtn all compare with the closed and paused
 * labels. A confirmed bet runs BetInfoTask, which shows a loading dialog and posts in the
 * background; it then finishes the screen on code 0 or offers the not-enough-coins dialog on code
 * -3.
 */
package com.obrozo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.adapter.BetItemAdapter;
import com.obrozo.adapter.OddAdapter;
import com.obrozo.bean.BetInfoBean;
import com.obrozo.bean.BetResultBean;
import com.obrozo.config.AppTools;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;
import com.obrozo.hldj.R;
import com.obrozo.interfaces.ViewHolderItemOnClick;
import com.obrozo.net.PostUtils;

import java.math.BigDecimal;

import org.json.JSONObject;

public class BetInfoActivity extends Activity {

    /**
     * Match header data parsed from the oddData extra; init reads it for the header and the live
     * button reads it for the LiveActivity extras.
     */
    private BetInfoBean.Data betInfoBean;
    /**
     * Odds group parsed from the odds extra; its odd list feeds oddAdapter and its first entry's
     * status sets the initial button state.
     */
    private BetInfoBean.Data.Odds odds;
    @BindView(R.id.icon_left_team)
    ImageView icon_left_team;

    @BindView(R.id.icon_right_team)
    ImageView icon_right_team;

    @BindView(R.id.text_left_team)
    TextView text_left_team;

    @BindView(R.id.text_right_team)
    TextView text_right_team;

    @BindView(R.id.text_bo)
    TextView text_bo;
    //期次
    @BindView(R.id.text_match_name)
    TextView text_match_name;
    //比赛时间
    @BindView(R.id.time)
    TextView time;
    //左侧RecyclerView
    @BindView(R.id.lr1)
    LRecyclerView lr1;
    //右侧RecyclerView
    @BindView(R.id.lr2)
    LRecyclerView lr2;
    @BindView(R.id.text_tip)
    TextView text_tip;

    //推流状态
    @BindView(R.id.icon_live_btn)
    ImageView icon_live_btn;

    //底部布局
    public static EditText edt_money;
    /**
     * These bottom-bar views are static and looked up with findViewById in init rather than bound,
     * so the static helpers below can reach them; each new instance overwrites them.
     */
    public static TextView text_win_money;
    public static TextView text_tz;
    @BindView(R.id.root_view)
    LinearLayout root_view;
    //返回按钮的布局
    @BindView(R.id.btn_back_layout)
    LinearLayout linearLayout;

    @BindView(R.id.layout_live)
    LinearLayout layout_live;

    /**
     * Also static for setBetBtn; the label of text_bet is the betting state that other methods
     * compare against.
     */
    private static LinearLayout layout_bet_btn;
    private static TextView text_bet;

    /**
     * Set in the constructor, so it points at the most recently created instance; the static
     * helpers use it to reach resources.
     */
    private static BetInfoActivity betInfoActivity;

    public BetInfoActivity() {
        betInfoActivity = this;
    }

    //如果键盘弹出-隐藏主页面上方大块的直播区域
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 hides the live area while the keyboard is up and 0 restores it; sending
            // these from the layout listener delays the visibility change until after the current
            // layout pass.
            switch (msg.what) {
                case 0:
                    layout_live.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    layout_live.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Static so it can be reached without an instance; it is built in onCreate with the item click
     * callback before initAdapter attaches it.
     */
    public static OddAdapter oddAdapter;
    public BetItemAdapter betItemAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betinfo);
        ButterKnife.bind(this);

        // Both adapters must exist before init, because initAdapter wraps them and hands
        // oddAdapter the odd list.
        oddAdapter = new OddAdapter(BetInfoActivity.this, viewHolderItemOnClick);
        betItemAdapter = new BetItemAdapter(BetInfoActivity.this);

        init();
        setLister();
        // Clearing after init drops any selection left in the shared list by an earlier screen, so
        // the button starts disabled and no winnings are computed until a new odd is chosen.
        if (Config.betList != null) {
            Config.betList.clear();
        }
    }

    private void init() {
        layout_bet_btn = findViewById(R.id.layout_bet_btn);
        text_bet = findViewById(R.id.text_bet);

        // A missing extra makes Gson return null, and the following lines dereference both parsed
        // objects, so both extras must hold JSON for these types.
        String odd = getIntent().getStringExtra("odds");
        String oddData = getIntent().getStringExtra("oddData");
        String tip = getIntent().getStringExtra("betTitle");
        Gson gson = new Gson();
        odds = gson.fromJson(odd, BetInfoBean.Data.Odds.class);
        betInfoBean = gson.fromJson(oddData, BetInfoBean.Data.class);

        // initAdapter reads odds, so it runs after parsing; the bottom-bar views are looked up
        // before initBetBtn and setLister, which use them.
        initAdapter();
        edt_money = findViewById(R.id.edt_money);
        text_win_money = findViewById(R.id.text_win_money);
        text_tz = findViewById(R.id.text_tz);

        // The same placeholder image is shown while loading, when the icon URL is null, and when
        // loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.tbd)
                .fallback(R.drawable.tbd)
                .error(R.drawable.tbd);

        Glide.with(this).load(betInfoBean.getTeamA().getIcon()).apply(requestOptions).into(icon_left_team);
        Glide.with(this).load(betInfoBean.getTeamB().getIcon()).apply(requestOptions).into(icon_right_team);

        text_tz.setText(Config.tz_info);
        text_left_team.setText(betInfoBean.getTeamA().getName());
        text_right_team.setText(betInfoBean.getTeamB().getName());
        text_match_name.setText(betInfoBean.getMatchName());
        time.setText(betInfoBean.getBeginTime());
        // Example: a bo of 3 shows as BO3.
        text_bo.setText("BO" + betInfoBean.getBo());
        text_tip.setText(tip);

        initBetBtn();
    }


    public void initBetBtn() {
        // Only the first odd's status is read, and every recognised status keeps the disabled
        // background. Status 1 only switches the label to the confirm text; the stake watcher
        // turns the button on once there is a selection and a stake. An empty odd list or any
        // other status leaves the layout defaults.
        if (odds.getOdd().size() > 0) {
            //判断投注按钮是否可点击
            if (odds.getOdd().get(0).getOddsStatus().equals("0")) {
                text_bet.setText("投注已关闭");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            } else if (odds.getOdd().get(0).getOddsStatus().equals("1")) {
                text_bet.setText("确认下注");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            } else if (odds.getOdd().get(0).getOddsStatus().equals("3")) {
                text_bet.setText("投注已暂停");
                layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            }
        }
    }

    private void initAdapter() {
        //初始化左侧RecyclerView
        lr1.setLayoutManager(new GridLayoutManager(BetInfoActivity.this, 2));
        lr1.setAdapter(new LRecyclerViewAdapter(oddAdapter));
        lr1.setPullRefreshEnabled(false);
        lr1.setLoadMoreEnabled(false);
        lr1.setNestedScrollingEnabled(false);
        //设置adapter
        oddAdapter.setItem(odds.getOdd());

        //初始化右侧RecyclerView
        lr2.setLayoutManager(new GridLayoutManager(BetInfoActivity.this, 3));
        lr2.setAdapter(new LRecyclerViewAdapter(betItemAdapter));
        lr2.setNestedScrollingEnabled(false);
        lr2.setPullRefreshEnabled(false);
        lr2.setLoadMoreEnabled(false);
    }

    //为左侧的adapter添加点击事件监听
    private ViewHolderItemOnClick viewHolderItemOnClick = new ViewHolderItemOnClick() {
        @Override
        public void onClick(int index) {
            // Marks only the tapped index with colour flag 1, clears the rest, then hands the list
            // back so the adapter redraws with one highlighted odd. Example: tapping index 2 of
            // four odds gives flags "", "", "1", "".
            for (int i = 0; i < odds.getOdd().size(); i++) {
                if (i == index) {
                    odds.getOdd().get(i).setColors("1");
                } else {
                    odds.getOdd().get(i).setColors("");
                }
            }
            oddAdapter.setItem(odds.getOdd());
        }
    };

    //设置各种监听
    private void setLister() {
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //查看直播
        icon_live_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A game with the not-started status sends an empty liveUrl. Otherwise the URL
                // list is sent as a JSON array string, or as empty when the list has no entries.
                if (betInfoBean.getGameStatus().equals("未开始")) {
                    intent.putExtra("liveUrl", "");
                } else {


                    if (betInfoBean.getLiveUrl().size() != 0) {
                        intent.putExtra("liveUrl", String.valueOf(JSON.toJSON(betInfoBean.getLiveUrl())));
                    } else {
                        intent.putExtra("liveUrl", "");
                    }
                }

                // The rest of the match identity travels as separate extras.
                intent.putExtra("teamA", betInfoBean.getTeamA().getName());
                intent.putExtra("teamB", betInfoBean.getTeamB().getName());
                intent.putExtra("teamAIcon", betInfoBean.getTeamA().getIcon());
                intent.putExtra("teamBIcon", betInfoBean.getTeamB().getIcon());
                intent.putExtra("gameId", betInfoBean.getGameId());
                intent.putExtra("teamAId", betInfoBean.getTeamA().getId());
                intent.putExtra("teamBId", betInfoBean.getTeamB().getId());

                intent.setClass(BetInfoActivity.this, LiveActivity.class);
                startActivity(intent);
            }
        });


        edt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as 0, so the BigDecimal parse and the product below do not
                // fail on empty input.
                String tz = s.toString();
                if (Tools.isEmpty(tz)) {
                    tz = "0";
                }
                // A stake above the maximum is replaced by the maximum and the method stops.
                // setText fires this watcher again with the capped value, and that second pass
                // updates the winnings and the button. Example: with a maximum of 10000, typing
                // 12000 becomes 10000.
                if (new BigDecimal(tz).compareTo(BigDecimal.valueOf(Config.betMaxMoney)) > 0) {
                    edt_money.setText(String.valueOf(Config.betMaxMoney));
                    Toast.makeText(BetInfoActivity.this, "预测T钻不得大于" + String.valueOf(Config.betMaxMoney),
                                   Toast.LENGTH_LONG).show();
                    return;
                }

                // Winnings are odds times stake, with betList entry 1 as the odds, rounded half-up
                // to two places; the product is computed in float first. Example: odds 2 and stake
                // 50 give 100.00.
                if (Config.betList.size() != 0) {
                    //根据选中的odd的赔率计算可中金额
                    BigDecimal bigDecimal = new BigDecimal((Float.valueOf(Config.betList.get(1))) *
                                                                   (Float.valueOf(tz)));
                    text_win_money.setText(String.valueOf(bigDecimal.setScale(2, bigDecimal.ROUND_HALF_UP)));
                }

                //设置确认下注按钮
                if (Tools.notEmpty(s.toString().trim()) && !"0".equals(s.toString().trim())) {
                    if (Config.betList.size() != 0) {
                        layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                             .getDrawable(R.drawable.background_bet_btn));
                    } else {
                        layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                             .getDrawable(R.drawable.background_un_btn));
                    }
                } else {
                    layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                         .getDrawable(R.drawable.background_un_btn));
                }

                // Runs last so that a closed or paused label overrides the enabling above.
                if (text_bet.getText().toString().trim().equals("投注已暂停") ||
                        text_bet.getText().toString().trim().equals("投注已关闭")) {
                    layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //添加事件监听
        layout_bet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: closed, paused, no selection, empty stake, leading zero,
                // below minimum. Only when all of them pass is the bet sent with the selected odd
                // id, the stake text and the odds.
                if ("投注已关闭".equals(text_bet.getText().toString().trim())) {
                    Toast.makeText(BetInfoActivity.this, "投注已关闭", Toast.LENGTH_LONG).show();
                    return;
                }
                if ("投注已暂停".equals(text_bet.getText().toString().trim())) {
                    Toast.makeText(BetInfoActivity.this, "投注已暂停", Toast.LENGTH_LONG).show();
                    return;
                }
                if (Config.betList.size() == 0) {
                    Toast.makeText(BetInfoActivity.this, "您尚未选择投注结果", Toast.LENGTH_LONG).show();
                } else {
                    if (Tools.isEmpty(edt_money.getText().toString().trim())) {
                        Toast.makeText(BetInfoActivity.this, "预测T钻不可为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Rejects stakes such as 0 or 050 before the integer parse.
                    if (edt_money.getText().toString().trim().startsWith("0")) {
                        Toast.makeText(BetInfoActivity.this, "您输入的金额不符合规范", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A stake below the minimum is raised to it and not sent, so the user must tap
                    // again. Example: with a minimum of 10, a stake of 5 sets the field to 10.
                    if (Integer.valueOf(edt_money.getText().toString().trim()) < Config.betMinMoney) {
                        edt_money.setText(String.valueOf(Config.betMinMoney));
                        Toast.makeText(BetInfoActivity.this,
                                       "预测T钻不可小于" + Config.betMinMoney,
                                       Toast.LENGTH_LONG).show();
                        return;

                    }
                    if (edt_money.getText().toString().trim().startsWith("0")) {
                        Toast.makeText(BetInfoActivity.this, "请输入正确T钻数额", Toast.LENGTH_LONG).show();
                    } else {
                        // The stake is sent as the trimmed text, not the parsed integer; betList
                        // entry 0 must parse as an int.
                        betInfo(Integer.valueOf(Config.betList.get(0)),
                                edt_money.getText().toString().trim(),
                                Config.betList.get(1));
                    }
                }
            }
        });

        //监听键盘弹出、收起事件，如果键盘弹出，把主要的model隐藏
        root_view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //底部布局位置变化的时候
                //两次绘制不一致说明键盘弹出或者缩回
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom != 0)) {
                    if (oldBottom - bottom > getWindow().getDecorView().getRootView().getHeight() / 4) {   //软键盘弹出
                        handler.sendEmptyMessage(1);
                    } else {//软件盘关闭
                        handler.sendEmptyMessage(0);
                    }
                    //调整最后绘制的位置
                    v.invalidate();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 设置投注按钮
     */
    public static void setBetBtn(String status) {
        // Maps a status to a label and background as initBetBtn does. For status 1, it also
        // enables the button when there is a non-zero stake and a non-empty selected id.
        if ("0".equals(status)) {
            layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
            text_bet.setText("投注已关闭");
        } else if ("1".equals(status)) {
            text_bet.setText("确认下注");
            if (Tools.notEmpty(edt_money.getText().toString().trim()) && !"0".equals(edt_money.getText()
                                                                                             .toString()
                                                                                             .trim())) {

                if (Config.betList.size() != 0 && Tools.notEmpty(Config.betList.get(0))) {
                    layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                         .getDrawable(R.drawable.background_bet_btn));
                } else {
                    layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                         .getDrawable(R.drawable.background_un_btn));
                }
            } else {
                layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                     .getDrawable(R.drawable.background_un_btn));
            }
        } else if ("3".equals(status)) {
            layout_bet_btn.setBackground(betInfoActivity.getResources()
                                                 .getDrawable(R.drawable.background_un_btn));
            text_bet.setText("投注已暂停");
        }
        // For any other status the label stays as it was, and this check keeps the button disabled
        // if it still reads closed or paused.
        if (text_bet.getText().toString().trim().equals("投注已暂停") ||
                text_bet.getText().toString().trim().equals("投注已关闭")) {
            layout_bet_btn.setBackground(betInfoActivity.getResources().getDrawable(R.drawable.background_un_btn));
        }
    }

    public static void setMoney() {
        // Recomputes the winnings after a new selection without touching the stake; an empty or
        // "0" stake leaves the previous winnings text in place.
        if (Tools.isEmpty(edt_money.getText().toString().trim()) || "0".equals(edt_money.getText()
                                                                                          .toString()
                                                                                          .trim())) {
            return;
        }
        if (Config.betList.size() != 0) {
            //根据选中的odd的赔率计算可中金额
            BigDecimal bigDecimal = new BigDecimal((Float.valueOf(Config.betList.get(1))) *
                                                           (Float.valueOf(edt_money.getText()
                                                                                  .toString()
                                                                                  .trim())));
            text_win_money.setText(String.valueOf(bigDecimal.setScale(2, bigDecimal.ROUND_HALF_UP)));
        }
    }

    public static void setAllTzBet(String tzValue) {
        Log.e("获取投注的Tz", "获取投注的Tz" + tzValue);
        // Setting the text runs the stake watcher, so the maximum cap and the winnings update also
        // apply to this value.
        edt_money.setText(tzValue);
    }

    /**
     * This adds the preset at position index of Config.betItem to the current stake, with empty counting
     * as 0. For example, 50 plus "100" gives 150. Setting the text runs the watcher, so the
     * maximum cap applies.
     */
    public static void addItemMoney(int index) {
        int money = 0;
        if (Tools.isEmpty(edt_money.getText().toString().trim())) {
            money = 0;
        } else {
            money = Integer.valueOf(edt_money.getText().toString().trim());
        }
        // Both the preset and the current text must be whole numbers, or Integer.valueOf throws.
        String Item = Config.betItem.get(index);
        money = money + Integer.valueOf(Item);
        edt_money.setText(String.valueOf(money));
    }


    /**
     * Written by BetInfoTask.doInBackground and read in onPostExecute; it is reset to null at the
     * start of each request, so a failed request leaves null.
     */
    private String value;

    /**
     * Builds the request body from the selection, the stake text and the device info from
     * AppTools, then starts the post; a JSON error is printed and nothing is sent.
     */
    public void betInfo(int id, String money, String odds) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("money", money);
            jsonObject.put("odds", odds);
            jsonObject.put("basicInfo", AppTools.getbasicInfo(this));

            new BetInfoTask("/Api/UserBet", jsonObject.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * opts is the API path and infos the JSON body; the response is passed back through the outer
     * value field rather than the result argument.
     */
    private class BetInfoTask extends AsyncTask {
        String msg;
        String opts;
        String infos;

        private BetInfoTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        boolean load;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog cannot be cancelled by the user, so it stays until onPostExecute
            // closes it.
            LoadingDailog.Builder loadBuilder = new LoadingDailog
                    .Builder(BetInfoActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            //显示对话框
            dialog.show();
        }

        @Override
        protected String doInBackground(Object[] objects) {
            // Any exception leaves value null and is only logged.
            value = null;
            try {
                PostUtils postUtils = new PostUtils();
                value = postUtils.gettask(BetInfoActivity.this, this.opts, this.infos);
                Log.e("获取赛程数据111", "获取赛程数据111" + value);
            } catch (Exception ev) {
                ev.printStackTrace();
                Log.e("异常", "异常" + ev.getMessage());
            }
            return value;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                dialog.dismiss();
                Gson gson = new Gson();
                // A null or malformed response makes Gson return null or throw, and the catch then
                // closes the dialog and shows the network-failure toast. For any parsed code the
                // server message is shown; code 0 clears the selection and closes the screen, and
                // code -3 opens the not-enough-coins dialog.
                BetResultBean betResultBean = gson.fromJson(value, BetResultBean.class);
                Toast.makeText(BetInfoActivity.this, betResultBean.getMsg(), Toast.LENGTH_LONG).show();
                if (betResultBean.getCode() == 0) {
                    Config.betList.clear();
                    finish();
                }
                if (-3 == betResultBean.getCode()) {
                    show_bet_dialog(betInfoActivity);
                }

            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(BetInfoActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

        }
    }

    //T钻不足困处dialog
    private Dialog notEnoughCoinsDialog;
    public void show_bet_dialog(Context context) {
        // Centred dialog without a title, three quarters of the screen width and not closable by
        // an outside tap. Example: a 1080-pixel-wide display gives 810 pixels.
        notEnoughCoinsDialog = new Dialog(context, R.style.myDialog);
        notEnoughCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_tzbz, null);

        LinearLayout layout_cancel = v.findViewById(R.id.layout_cancel);
        LinearLayout layout_sure = v.findViewById(R.id.layout_sure);

        notEnoughCoinsDialog.setContentView(v);
        WindowManager m = getWindowManager();
        DisplayMetrics d = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(d);
        Window dialogWindow = notEnoughCoinsDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.widthPixels * 0.75); // 宽度
        dialogWindow.setAttributes(p);

        notEnoughCoinsDialog.setCanceledOnTouchOutside(false);
        notEnoughCoinsDialog.show();

        layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notEnoughCoinsDialog.dismiss();

            }
        });
        // Confirm leaves this screen and calls the static MainActivity.setMenu; cancel only closes
        // the dialog.
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BetInfoActivity.this.finish();
                MainActivity.setMenu();
                notEnoughCoinsDialog.dismiss();
            }
        });

    }

    /**
     * Shared with BetInfoTask: created in onPreExecute and dismissed in onPostExecute.
     */
    LoadingDailog dialog;
}
