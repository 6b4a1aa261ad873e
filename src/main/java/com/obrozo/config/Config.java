/*
 * Holds app-wide settings as public static fields that any code can read and reassign. They cover
 * the channel, login and share values, game ids, start-up data, recharge switches and limits, bet
 * limits and the selected odds, the user's coin values, and the selected schedule days.
 */
package com.obrozo.config;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置
 */
public class Config {
    public static String channel = "HLDJ7000";//渠道号
    public static String getUidUrl = "https://graph.qq.com/oauth2.0/me?";//QQ 获取 unionid
    public static String wxAppid = "wx0000000000000000";
    public static String privacyUrl = "http://203.0.113.10:1111/privacy.html";//用户隐私声明页

    //分享
    public static String shareUrl = "";
    public static String shareTitle = "电竞资讯";
    public static String shareDesc = "赛事、资讯与预测";

    //游戏id
    public static String dota2Id = "";
    public static String lolId = "";
    public static String csgoId = "";

    //初始化数据
    public static int forecastSwitch = 0;
    public static String newsDownLoadImg = "";
    public static String newsDownLoadUrl = "";
    public static String newsDownLoadSwitch = "";
    public static String kf_qq = "";
    public static String tCoinConvertRatio = "";
    public static int moneyConvertRatio = 1;
    /**
     * Has no initial value, so it reads 0 until something assigns it.
     */
    public static int syCode;//闪验预取号结果

    //充值
    public static int wxPaySwitch = 1;//0 关闭
    public static int aliPaySwitch = 1;
    public static int unionPaySwith = 1;
    public static int wxMin = 1;
    public static int wxMax = 10000;
    public static int aliMin = 1;
    public static int aliMax = 10000;
    public static int unionMin = 1;
    public static int unionMax = 10000;
    /**
     * These lists are created empty when the class loads and are shared by every caller, so adding
     * to one changes what all readers of Config see.
     */
    public static List<String> rechargeItem = new ArrayList<>();

    //预测
    public static int betMinMoney = 10;
    public static int betMaxMoney = 10000;
    public static List<String> betItem = new ArrayList<>();
    public static List<String> betList = new ArrayList<>();//选中的赔率: id, odds, 名称, 标题, 队伍

    //用户
    public static String coin = "0";
    public static String tz_info = "0";
    public static String tb_info = "0";

    //赛程选中的日期 yyyy-MM-dd
    public static String getSelectTime = "";
    public static String getLOLSelectTime = "";
}
