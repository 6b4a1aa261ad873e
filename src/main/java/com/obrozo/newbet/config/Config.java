/*
 * Holds app-wide mutable static state: server addresses, broadcast action names, request codes,
 * the current bet slip, betting limits, web page addresses from the initial data and upgrade
 * details. Any code can read or reassign these fields, and nothing here synchronizes access to
 * them.
 */
package com.obrozo.newbet.config;

import com.obrozo.newbet.bean.BankBean;
import com.obrozo.newbet.bean.BetInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置 (newbet)
 */
public class Config {
    public static String baseUrl = "http://127.0.0.1:8899";//后台地址, both PostUtils read it
    /**
     * JWebSocketClientService reads this each time it connects, so a change takes effect on the
     * next connect.
     */
    public static String socketUrl = "ws://127.0.0.1:8898";//推送地址
    public static String channel = "HLDJ7000";//渠道号

    /**
     * LoginReceiver compares intent actions with these two strings.
     */
    public static final String Loginstatus = "com.obrozo.hldj.LOGIN";//登录广播
    public static final String LoginsOuttatus = "com.obrozo.hldj.LOGINOUT";//被踢下线广播
    public static final int sendResult = 1001;//请求码
    public static final int receiveResult = 1002;//返回码
    public static final int sendLoginResult = 1003;

    /**
     * Shared lists that start empty and are not thread-safe.
     */
    public static List<BetInfoBean> list = new ArrayList<>();//投注单
    public static List<BankBean> bankList = new ArrayList<>();//银行列表
    public static String gameId = "";//选中的游戏
    public static boolean isPass = false;//串关模式
    public static boolean isOddList = false;//赔率界面是否打开
    public static String DialogShow;
    public static String money = "";//键盘输入的金额

    //用户信息
    public static String mobile = "";
    public static String birthday = "";
    public static String levelDesc = "";
    public static int isAgent = 0;//0 不是代理 1 代理 2 审核中

    //投注限额
    public static int minBetRecharge = 10;
    public static int maxBetRecharge = 10000;
    public static int minPassRecharge = 10;
    public static int maxPassRecharge = 10000;
    public static int bettingMoneyPassMin = 10;
    public static int bettingMoneyPassMax = 100000;

    //初始化数据里的网页
    public static String about = "";
    public static String activity = "";
    public static String playRules = "";
    public static String recommend = "";
    public static String customerService = "";
    public static String agent = "";
    public static String agentDetail = "";

    //升级
    public static String upgradeVersion = "0";
    public static String upgradeDesc = "";
    public static String upgradeUrl = "";
}
