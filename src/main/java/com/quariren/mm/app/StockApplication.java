/*
 * The application object, which is also the global state store for the app. onCreate must run
 * before anything else: it records the singleton, the default SharedPreferences, the application
 * context and the DBHelper. Every other static field starts empty or false and is filled and read
 * by other parts of the app. Username and password are read lazily from the default preferences
 * and cached in instance fields, and a setter changes the cache only after its write commits.
 * taskQueueClear and clearArrayList reset the shared task queue and list caches.
 */
package com.quariren.mm.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.bean.AppriseMessage;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.db.DBHelper;
import com.quariren.mm.entity.Expert;
import com.quariren.mm.entity.ShowImgAndText;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.User;
import com.quariren.mm.task.GenericTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class StockApplication extends Application {

	/**
	 * Assigned in onCreate and null before it. getUserName, getPassword and the setters all fetch
	 * preferences through this context, so they need onCreate to have run.
	 */
	public static Context context;
	public static DBHelper dbHelper;

	private static final String PREF_PWD = "pwd";
	public final String PREF_USERNAME = "username";

	// 全局任务队列
	public static Queue<GenericTask> taskQueue = new LinkedList<GenericTask>();
	/**
	 * taskQueueClear calls end() on this animation once for every task it removes, and only when
	 * the field is not null.
	 */
	public static WaitingAnim waitingAnim = null;
	/**
	 * These result flags are boxed Booleans that all start as false. Nothing in this class sets
	 * them.
	 */
	public static Boolean addRecommend_result = false;
	public static Boolean addSelfChoice_result = false;
	public static Boolean addShowComment_result = false;
	public static Boolean cancleRecommend_result = false;
	public static Boolean cancleSelfChoice_result = false;
	public static Boolean insertListlike_result = false;
	public static Boolean loginUser_result = false;
	public static Boolean orderMaster_result = false;
	public static Boolean updateUserInfo_result = false;
	public static Boolean deleteExperOpinion_result = false;
	public static Boolean praise_result = false;
	public static Boolean submitComment_result = false;
	public static Boolean recharge_result = false;
	public static Boolean getUserExtension_result = false;
	public static Boolean submitExpertOpinion_result = false;
	// 判断6个人是否加载完毕
	public static Boolean getSixUser = true;

	/**
	 * clearArrayList empties only these five lists. arrayList_chat, arrayList_Time and the other
	 * collections keep their contents.
	 */
	public static ArrayList<HashMap<String, Object>> arrayList_1 = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> arrayList_2 = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> arrayList_3 = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> arrayList_4 = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> arrayList_5 = new ArrayList<HashMap<String, Object>>();
	public static ArrayList<HashMap<String, Object>> arrayList_chat = new ArrayList<HashMap<String, Object>>();
	public static Double queryUserExtension;
	public static HashMap<String, List<Comment>> chat_Comment = new HashMap<String, List<Comment>>();
	public static ArrayList<Stock> selfchoicestocks = new ArrayList<Stock>();

	public static ArrayList<HashMap<String, Object>> arrayList_Time = new ArrayList<HashMap<String, Object>>();

	public static User expertinfo = new User();
	public static List<Expert> experts = new ArrayList<Expert>();
	public static ArrayList<Stock> expertHistoryStocks = new ArrayList<Stock>();
	public static ArrayList<Expert> generalExperts = new ArrayList<Expert>();

	public static String str_role = new String();
	public static String photoUrl = new String();

	/** 自選高手 */
	public static List<Expert> selfchoiceExperts = new ArrayList<Expert>();
	/** 自選高手歷史股票 */
	public static List<Stock> selfchoiceExpertStocks = new ArrayList<Stock>();

	public static ArrayList<AppriseMessage> appriseMessages = new ArrayList<AppriseMessage>();
	public static ArrayList<ShowImgAndText> showupMessages = new ArrayList<ShowImgAndText>();

	public static User getUserInfo = new User();

	public static String buylist = new String();
	
	public static ArrayList<Stock> queryTimeShortList = new ArrayList<Stock>();
	public static ArrayList<Stock> queryTimeMidList = new ArrayList<Stock>();
	
	public static ArrayList<String> getQuestion = new ArrayList<String>();

	/**
	 * Drains the shared queue from its head. Each removed task gets cancel(true), then the waiting
	 * animation is ended. If the queue is already empty, no task is cancelled and the animation is
	 * left running.
	 */
	public static void taskQueueClear() {
		System.out.println("\u951f\u65a4\u62f7\u59cb\u6ce8\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
		System.out.println("\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u8c10\u951f\u65a4\u62f7\u9f8b\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\ufffd" + taskQueue.size());
		// peek returns null only when the queue is empty, so remove() inside the loop always has
		// an element to take.
		while (taskQueue.peek() != null) {
			System.out.println("\u5f3a\u951f\u65a4\u62f7\u6ce8\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
			taskQueue.remove().cancel(true);
			if (waitingAnim != null) {
				waitingAnim.end();
			}
		}
	}

	/**
	 * The singleton field is not set here. getInstance returns null until onCreate has run.
	 */
	public StockApplication() {

	}

	private String userName = null;
	private String password = null;

	private static StockApplication instance;
	public static SharedPreferences mPre;

	/**
	 * 单例模式中获取唯一的StockApplication实例
	 */
	public static StockApplication getInstance() {
		return instance;
	}

	/*
	 * 程序初始化
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// mPre is the same default preference file that the credential accessors read, although
		// they look it up again through the static context.
		mPre = PreferenceManager.getDefaultSharedPreferences(this);
		instance = this;
		System.out.println("StockApplication!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
		context = getApplicationContext();
		dbHelper = DBHelper.getInstance(context);
	}

	/**
	 * The stored name is read once and cached. If the preference is absent, null is returned, and
	 * the read is repeated on each call until a name is stored.
	 */
	public String getUserName() {
		if (userName == null) {
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			userName = sharedPreferences.getString(PREF_USERNAME, null);
		}
		return userName;
	}

	public String getPassword() {
		if (password == null) {
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			password = sharedPreferences.getString(PREF_PWD, null);
		}
		return password;
	}

	/**
	 * A null username is ignored. The cached value changes only when commit() reports that the
	 * write succeeded.
	 */
	public void setUserName(String username) {
		if (username != null) {
			SharedPreferences mPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			if (mPreferences.edit().putString(PREF_USERNAME, username).commit()) {
				userName = username;
			}
		}
	}

	/**
	 * Unlike setUserName this accepts null, and the cache is again updated only after a successful
	 * commit. A null cache makes getPassword re-read the preference on its next call.
	 */
	public void setPassword(String pwd) {
		SharedPreferences mPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		if (mPreferences.edit().putString(PREF_PWD, pwd).commit()) {
			password = pwd;
		}
	}

	/**
	 * 清空数组列表信息
	 */
	public static void clearArrayList() {
		System.out.println("\u951f\u65a4\u62f7\u83bc\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7");
		// Only arrayList_1 through arrayList_5 are cleared. The task queue, expert lists and stock
		// lists are not touched.
		arrayList_1.clear();
		arrayList_2.clear();
		arrayList_3.clear();
		arrayList_4.clear();
		arrayList_5.clear();
	}

	@Override
	public void onTerminate() {
		// 程序终止的时候执行
		super.onTerminate();
	}

	/**
	 * Builds the path by appending "/stock/header" to the external storage root. No directory is
	 * created here.
	 */
	public static String getSaveImagePath() {
		return Environment.getExternalStorageDirectory() + "/stock/header";
	}

}
