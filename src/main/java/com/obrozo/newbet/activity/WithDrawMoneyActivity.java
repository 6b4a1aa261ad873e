/*
 * Lets the user withdraw an amount to one of the bank cards returned by the server. onCreate reads
 * the "type" and "money" extras and starts GetRechargeTask; on a zero code that task parses a
 * ReachargeBean, stores the real name and calls init, which fills in the default card, the balance
 * and the picker list. Type "1" takes its limit from the server's withdrawMoney and posts to
 * /Api/UserWithdraw; type "2" uses the money extra and posts to /Api/UserWithdrawCommission.
 * Confirm checks the entered amount against the limit before WithDrawMoneyTask submits it.
 */
package com.obrozo.newbet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDailog;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obrozo.hldj.R;
import com.obrozo.newbet.adapter.BankInfoAdapter;
import com.obrozo.newbet.bean.BankBean;
import com.obrozo.newbet.bean.ReachargeBean;
import com.obrozo.newbet.config.AppTools;
import com.obrozo.newbet.config.Config;
import com.obrozo.newbet.config.StatusBarUtil;
import com.obrozo.newbet.config.Tools;
import com.obrozo.newbet.interfaces.SelectBankWithDrawMoneyLister;
import com.obrozo.newbet.net.PostUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WithDrawMoneyActivity extends Activity {
    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.layout_user_bank)
    LinearLayout layout_user_bank;
    @BindView(R.id.layout_sure)
    LinearLayout layout_sure;
    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.text_balances)
    TextView text_balances;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.edit_balance)
    EditText edit_balance;
    @BindView(R.id.text_sure)
    TextView text_sure;
    LoadingDailog dialog;
    private Dialog selectBankDialog;


    /**
     * Null until GetRechargeTask succeeds; for type "1" the confirm and "all" handlers check it
     * before reading the limit.
     */
    private ReachargeBean reachargeBean;
    private String bankNum;
    private String response;
    /**
     * Static, so the real name from the last successful load outlives this instance; the new-card
     * path passes it to CommitCardActivity as "name".
     */
    public static String name;
    /**
     * BankId and BankNum start as the first server card and change when another card is picked in
     * the dialog; BankId is sent as "id" when withdrawing.
     */
    private int BankId;
    /**
     * Picker rows built in init: one row per server card whose name matches an entry in
     * Config.bankList, then a trailing new-card row.
     */
    private List<BankBean> list;
    private BankInfoAdapter bankInfoAdapter;
    private String type;
    private String money;
    private String BankNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_money);
        type=getIntent().getStringExtra("type");
        money=getIntent().getStringExtra("money");
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentBlack(this);
        list=new ArrayList<>();
        getRecharge();
        setLister();
    }

    private void init() {
        if(!reachargeBean.getData().getBankInfos().isEmpty()){
            String bankNum = reachargeBean.getData().getBankInfos().get(0).getBankNum();
            BankId=reachargeBean.getData().getBankInfos().get(0).getId();
            // Only the last four digits are shown; for example, a number ending 6789 displays as
            // the bank name followed by "(6789)".
            String s = bankNum.substring(bankNum.length() - 4, bankNum.length());
            bank_name.setText(reachargeBean.getData().getBankInfos().get(0).getBankName()+"("+s+")");
            BankNum = reachargeBean.getData().getBankInfos().get(0).getBankNum();
        }
        // Type "1" shows the server's withdrawMoney; any other type shows the money extra exactly
        // as passed.
        if("1".equals(type)){
            text_balances.setText(reachargeBean.getData().getWithdrawMoney());
        }else{
            text_balances.setText(money);
        }
        // Clearing before refilling keeps rows from doubling if init runs again.
        list.clear();
        bankInfoAdapter=new BankInfoAdapter(this, new SelectBankWithDrawMoneyLister() {
            @Override
            public void seleckBank(String BankName,String BankNum, int id) {
                // The trailing row is recognised by its label; picking it opens CommitCardActivity
                // with "news" set to "1" and closes this screen instead of changing the selected
                // card.
                if(getResources().getString(R.string.text_select_new_card).equals(BankName)){
                    Intent intent=new Intent();
                    intent.setClass(WithDrawMoneyActivity.this, CommitCardActivity.class);
                    intent.putExtra("news","1");
                    intent.putExtra("name",name);
                    startActivity(intent);
                    finish();
                }else{
                    WithDrawMoneyActivity.this.BankNum=BankNum;
                    BankId=id;
                    String s = BankNum.substring(BankNum.length() - 4, BankNum.length());
                    bank_name.setText(BankName+"("+s+")");
                }
                // Runs after either branch, so the dialog closes after any pick.
                selectBankDialog.dismiss();
            }
        });
        Log.e("获取银行卡第二条数据","获取银行卡第二条数据"+Config.bankList);
        // Matching is by bank name, so a server card whose name is not in Config.bankList gets no
        // row, and a name listed twice in bankList yields two rows for one card.
        for (int i=0;i<reachargeBean.getData().getBankInfos().size();i++){
            for (int j=0;j<Config.bankList.size();j++){
                if (reachargeBean.getData().getBankInfos().get(i).getBankName().equals(Config.bankList.get(j).getBankName())){
                    BankBean bankBean=new BankBean();
                    bankBean.setBankName(Config.bankList.get(j).getBankName());
                    bankBean.setBankIcon(Config.bankList.get(j).getBankIcon());
                    bankBean.setId(reachargeBean.getData().getBankInfos().get(i).getId());
                    bankBean.setBankNum(reachargeBean.getData().getBankInfos().get(i).getBankNum());
                    list.add(bankBean);
                }
            }
        }
        // The trailing row gets only a name and no id or number, which is why seleckBank tests the
        // name before it uses BankNum.
        BankBean bankBean=new BankBean();
        bankBean.setBankName(getResources().getString(R.string.text_select_new_card));
        list.add(bankBean);
    }

    private void setLister() {
        edit_balance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setBtn only restyles the confirm button between two backgrounds and text
                // colours; it never enables or disables it.
                setBtn();
            }
        });
        layout_user_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bankInfoAdapter exists only after init, so taps before a successful load do
                // nothing.
                if(bankInfoAdapter==null){
                    return;
                }
                initDialog();
            }
        });
        text_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "All" fills in the limit truncated to whole units, so 123.75 becomes 123, and
                // moves the cursor to the end.
                if(type.equals("1") && reachargeBean!=null){
                     Double money=Double.valueOf(reachargeBean.getData().getWithdrawMoney());
                    edit_balance.setText(String.valueOf(money.intValue()));
                    edit_balance.setSelection(edit_balance.getText().toString().trim().length());
                }else if(type.equals("2")){
                    Double money=Double.valueOf(WithDrawMoneyActivity.this.money);
                    edit_balance.setText(String.valueOf(money.intValue()));
                    edit_balance.setSelection(edit_balance.getText().toString().trim().length());
                }

            }
        });
        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        layout_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled at once to block double taps; every early return and
                // every failed request turns it back on, while a successful withdraw finishes the
                // activity.
                layout_sure.setEnabled(false);
               Integer money=null;
                if(type.equals("1")) {
                    if(reachargeBean==null){
                        layout_sure.setEnabled(true);
                        return;
                    }
                    money = Double.valueOf(reachargeBean.getData().getWithdrawMoney()).intValue();
                }else if(type.equals("2")){
                    money = Double.valueOf(WithDrawMoneyActivity.this.money).intValue();
                }
               if(Tools.isEmpty(edit_balance.getText().toString().trim())){
                   AppTools.setTipDialog(WithDrawMoneyActivity.this,getResources().getString(R.string.text_qsrje));
                    layout_sure.setEnabled(true);
                    return;
                }
                // The entered value, as a double, is compared with the truncated limit; with a
                // limit of 123.75, an entry of 123.5 is rejected because 123.5 > 123.
                if(Double.valueOf(edit_balance.getText().toString().trim())>money){
                    AppTools.setTipDialog(WithDrawMoneyActivity.this,getResources().getString(R.string.text_srjebkdykted));
                    layout_sure.setEnabled(true);
                    return;
                }
                withDrawMoney();
            }
        });
    }

    private void setBtn() {
        if (Tools.isEmpty(edit_balance.getText().toString().trim())){
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_registe_btn_bg));
            text_sure.setTextColor(getResources().getColor(R.color.text_wh));
        }else {
            layout_sure.setBackground(getResources().getDrawable(R.drawable.background_login_btn));
            text_sure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void initDialog() {
        // A new Dialog is built on every tap, while the adapter and the list are reused, so the
        // rows stay the same across openings.
        selectBankDialog = new Dialog(this, R.style.myDialog);
        selectBankDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bankinfo, null);
        selectBankDialog.setContentView(view);//这里填充的是界面布局文件
        RelativeLayout layout_close=view.findViewById(R.id.layout_close);
        LRecyclerView lRecyclerView=view.findViewById(R.id.lr1) ;
        initBankAdapter(lRecyclerView);
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Window dialogWindow = selectBankDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //可以改变dilog的显示位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Width is the full screen width and height is 60 percent of the screen height; for
        // example, 1920 pixels tall gives a 1152-pixel dialog, anchored at the bottom.
        lp.width=displayMetrics.widthPixels*1;
        lp.height= (int) (displayMetrics.heightPixels*0.6);
        dialogWindow.setAttributes(lp);
        selectBankDialog.show();
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectBankDialog.dismiss();
            }
        });
    }

    private void initBankAdapter(LRecyclerView lRecyclerView) {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(bankInfoAdapter));
        // Refresh and load-more are both off because init fills the list locally.
        lRecyclerView.setPullRefreshEnabled(false);//设置不启用下拉刷新
        lRecyclerView.setLoadMoreEnabled(false);//设置不添加加载更多
        lRecyclerView.setNestedScrollingEnabled(true);
        // Gives the adapter the list init built; pick callbacks come from the listener passed in
        // init.
        bankInfoAdapter.setItem(list);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getRecharge(){
        try {
            JSONObject jsonobj=new JSONObject();
            jsonobj.put("type",2);
            jsonobj.put("basicInfo",AppTools.getbasicInfo(this));
            // The request runs on a background thread, and its result is handled in onPostExecute
            // on the main thread.
            new GetRechargeTask("/Api/GetPayInfo",jsonobj.toString()).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void withDrawMoney(){
        try {
            JSONObject jsonobj=new JSONObject();
            // The amount is sent as the trimmed text the user typed, not as the integer limit used
            // for checking.
            jsonobj.put("id",BankId);
            jsonobj.put("money",edit_balance.getText().toString().trim());
            jsonobj.put("basicInfo",AppTools.getbasicInfo(this));
            WithDrawMoneyTask withDrawMoneyTask=null;
            if(type.equals("2")){
                withDrawMoneyTask=new WithDrawMoneyTask("/Api/UserWithdrawCommission",jsonobj.toString());
            }else if(type.equals("1")) {
                withDrawMoneyTask=new WithDrawMoneyTask("/Api/UserWithdraw",jsonobj.toString());
               }
            withDrawMoneyTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private class GetRechargeTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private GetRechargeTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(WithDrawMoneyActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCancelOutside(false);
            dialog = loadBuilder.create();
            dialog.show();

        }

        @Override
        protected String doInBackground(Object[] params) {
            try{
                PostUtils postUtils=new PostUtils();
                // The reply is stored in the activity's response field, and onPostExecute reads
                // that field rather than its argument; if the post throws, response keeps whatever
                // an earlier request left there.
                response=postUtils.gettask(WithDrawMoneyActivity.this,opts,infos);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }

            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                // A null or non-JSON response throws here and falls to the catch, which only
                // dismisses the dialog, leaving the screen without card data.
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                if(code==0){
                    Gson gson=new Gson();
                    reachargeBean = gson.fromJson(response,ReachargeBean.class);
                    // name is set before init so the new-card path in the picker can pass it on.
                    name= reachargeBean.getData().getRealityName();
                    init();
                }else {
                    AppTools.setTipDialog(WithDrawMoneyActivity.this,jsonObject.getString("msg"));
                }
                // dialog is the field that onPreExecute replaced with this task's dialog, so this
                // dismisses that same one.
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        }
    }



    private class WithDrawMoneyTask extends AsyncTask {
        private String opts;
        private String infos;
        private boolean load;
        private String msg;

        private WithDrawMoneyTask(String opts, String infos) {
            this.opts = opts;
            this.infos = infos;
        }

        @Override
        protected void onPreExecute() {
            // The withdraw request shows no loading dialog; the disabled confirm button is the
            // only sign that it is in progress.
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Object[] params) {
            try{
                PostUtils postUtils=new PostUtils();
                response=postUtils.gettask(WithDrawMoneyActivity.this,opts,infos);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("异常","异常"+e.getMessage());
            }

            return response;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                // On a zero code a toast confirms and the screen closes; otherwise the server's
                // "msg" is shown and the button is turned back on for another try.
                if(code==0){
                    Toast.makeText(WithDrawMoneyActivity.this,"提款申请已提交",Toast.LENGTH_LONG).show();
                    finish();
                }else {
                    AppTools.setTipDialog(WithDrawMoneyActivity.this,new JSONObject(response).getString("msg"));
                    layout_sure.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure also turns the button back on so the user can submit again.
                layout_sure.setEnabled(true);
            }
        }
    }
}
