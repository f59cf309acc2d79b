/*
 * Keeps process-wide session state in static fields: login and third-party binding flags, the
 * current user's ids, role and balance, like counters, and the day's recommended stocks. Every
 * field is mutable and shared, so any writer changes what all readers see. resetJudge clears the
 * recommendation state once start and end are more than a day apart.
 */
package com.quariren.mm.entity;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Information {
    
    public static boolean judge = false;
    //qqname为存储QQ用户昵称的变量，sinaname为存储新浪用户昵称的变量
    public static String qqname = "";
    public static String sinaname = "";
    public static boolean isLogined = false;  //是否已登录
    public static boolean isregistered = false;  //第三方是否已经注册过
    public static boolean qqState = false;//标志qq绑定的状态
    public static boolean sinaState = false;//标志绑定新浪的状态
    public static String username = "";
    public static String userId = "";
    public static boolean needRefresh = false;
    public static String usertype = "";
    public static String userrole = "";
    public static int id = 0;

    public static int likeNum = 0;//点赞数
    public static int likeremain = 0;//点赞剩余次数
    public static boolean isliked = false;

    public static User user = new User();//当前账户信息
    public static final String ip = "203.0.113.10";

	/**
	 * Read once, when the class is first loaded.
	 */
	public static String SerialNumber = Build.SERIAL;//设备序列号
    public static Double balance = (double) 0;//存储账户当前金币
    public static int dataId = 0;//存储一键分享股票的数据id


    public static int roleId = 0;//自己的权限

    public static List<Integer> recommendedStock = new ArrayList<Integer>();//存储每日推荐的股票

    public static long start = 0;//开始时间
    public static long end = 0;//结束时间

    /**
     * start and end must be set in milliseconds by the caller beforehand. The threshold is
     * 24*60*60*1000 = 86,400,000 ms, and a gap of exactly that amount does not trigger a reset.
     */
    public static void resetJudge() {
        //大于一天则重置推荐状态
        if (end - start > 24 * 60 * 60 * 1000) {
            judge = false;
            recommendedStock.clear();//清空每日推荐
        }
    }

}
