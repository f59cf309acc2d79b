/*
 * Lets the user sign in through QQ Zone or Sina Weibo using the ShareSDK AbstractWeibo API, then
 * logs in to the app server with that platform's user id. Clicking a platform row does one of two
 * things: it starts authorization through showUser, or, if the platform is already authorized, it
 * runs a LoginUser task. The SDK's auth callbacks are turned into Messages, and handleMessage
 * handles them on the main thread by refreshing the row's labels. loginHandler receives the
 * LoginUser results, sets the shared Information login flags, ends the waiting animation and
 * closes the page. initSDK in onCreate must come before any platform lookup, and stopSDK runs in
 * onDestroy.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.WeiboActionListener;

import com.quariren.mm.R;
import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.share.ShareFriend;
import com.quariren.mm.task.LoginUser;
import com.quariren.mm.task.TaskParams;
import com.tencent.tauth.Tencent;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.weldedex.tcp.service.OnlineService;

/**
 * @Description: 使用第三方API登录页面
 */
public class LoginThirdth2 extends BaseActivity implements Handler.Callback,
		OnClickListener, WeiboActionListener {

	private static final int MSG_USERID_FOUND = 1;

	private static final int MSG_LOGIN = 2;
	/** 授权取消 */
	private static final int MSG_AUTH_CANCEL = 3;
	/** 授权错误 */
	private static final int MSG_AUTH_ERROR = 4;
	/** 授权成功 */
	private static final int MSG_AUTH_COMPLETE = 5;

	private String qqName = "尚未授权";
	private String userId;
	private RelativeLayout laySina;
	private RelativeLayout layQQ;

	private Button cancle; //重置授权按钮
	private TextView textQqName;
	private TextView textSinaName;
	private TextView textQqState;
	private TextView textSinaState;

	private LoginUser loginUserTask;
	private String message;
	boolean loginresult = false;
	private Handler handler;
	private Tencent mTencent;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The thread policy only logs disk and network access on this thread, so the network and
		// disk work here produces log lines instead of failing.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);

		// The VM policy logs and then kills the process when a leaked SQLite object is detected,
		// because of penaltyDeath.
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects()
				.penaltyLog().penaltyDeath().build();
		StrictMode.setVmPolicy(vmpolicy);
		super.onCreate(savedInstanceState);
		// 加载视图布局文件
		this.setContentView(R.layout.loginthirdth);
		
		RelativeLayout topWindow = (RelativeLayout) this
				.findViewById(R.id.loginthirdth_topbar);
		// 设置title名字
		TextView titleView = (TextView) topWindow.findViewById(R.id.topbar_title);
		titleView.setText("登录");
		// 设置顶部点击返回按钮事件
		LinearLayout backButton = (LinearLayout) topWindow
				.findViewById(R.id.topbar_btn_back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 将当前页面删除,并返回前一个页面
				AppManager.getAppManager().finishActivity(LoginThirdth2.this);
			}
		});

		// 顶部的重置授权按钮
		cancle = (Button) topWindow.findViewById(R.id.topbar_btn);
		// 设置按钮文字
		cancle.setText("重置授权");
		// 显示右边按钮的分割线
		ImageView imgLine = (ImageView) topWindow.findViewById(R.id.topbar_img_line);
		imgLine.setVisibility(View.VISIBLE);
		
		textQqName = (TextView) findViewById(R.id.loginthirdth_qq_name);
		textSinaName = (TextView) findViewById(R.id.loginthirdth_sina_name);
		textQqState = (TextView) findViewById(R.id.loginthirdth_qq_state);
		textSinaState = (TextView) findViewById(R.id.loginthirdth_sina_state);

		// The SDK must be initialized before getWeiboList and getWeibo are used in initData,
		// onResume and the click handlers.
		AbstractWeibo.initSDK(this);
		// The Handler is built with this activity as its Callback, so messages posted by onCancel,
		// onComplete and onError are run by handleMessage on the main thread, where the views may
		// be changed.
		this.handler = new Handler(this);
		
		// 获取QQ登录按钮
		layQQ = (RelativeLayout) findViewById(R.id.loginthirdth_lay_qq);
		// 获取新浪微博登录按钮
		laySina = (RelativeLayout) findViewById(R.id.loginthirdth_lay_sina);

		// initData registers listeners on layQQ, laySina and cancle, so it must run after they are
		// assigned above.
		initData();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 统计
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);

		// This repeats the row refresh from initData on every resume, so the rows reflect
		// authorizations completed while this page was not in front.
		AbstractWeibo[] arrayOfWeibo = AbstractWeibo.getWeiboList(this);
		for (int i = 0; i < arrayOfWeibo.length; i++) {
			// Only authorized platforms are updated; rows of unauthorized platforms keep their
			// current text.
			if (arrayOfWeibo[i].isValid()) {
				RelativeLayout lay = getView(arrayOfWeibo[i]);
				if (lay != null) {
					((TextView) lay.getChildAt(4)).setText("登录");
					((TextView) lay.getChildAt(4)).setTextColor(Color.RED);
					String name = arrayOfWeibo[i].getDb().get("nickname");
					// A stored nickname that is null, empty or the literal text "null" counts as
					// missing. The row then shows the platform's display name, and showUser(null)
					// fetches the profile, whose onComplete callback refreshes the row again.
					if (name == null || name.length() <= 0
							|| "null".equals(name)) {
						name = getWeiboName(arrayOfWeibo[i]);
						arrayOfWeibo[i].setWeiboActionListener(this);
						arrayOfWeibo[i].showUser(null);
					}
					((TextView) lay.getChildAt(1)).setText(name);
					// 把当前QQ或sina的登陆昵称给username， 赋值控件用。
					if (name.trim().length() > 0) {
						Information.username = name;
					}
				}
			}
		}
		
	} 
	
	

	/** 初始化数据 */
	private void initData() {
		//为点击事件安排监听器
		laySina.setOnClickListener(this);
		layQQ.setOnClickListener(this);
		
		//重置授权，即取消授权
		cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {// 提示用户，确认是否关闭当前授权
				// Only the positive button clears the accounts; the negative button just closes
				// the dialog.
				Dialog alertDialog = new AlertDialog.Builder(LoginThirdth2.this)//实例化一个对话框对象
				.setTitle("消息确认")//对话框的标题
				.setMessage("确定切换账号吗（点击后，原授权的帐号会取消授权）？")//对话框的提示信息
				 .setIcon(R.drawable.icon)//对话框的小图标
				 .setPositiveButton("确定", new DialogInterface.OnClickListener() {//设置对话框右侧按钮
					 @Override 
					 public void onClick(DialogInterface dialog, int which) {
						 // 关闭授权
							AbstractWeibo[] arrayOfWeibo = AbstractWeibo
									.getWeiboList(LoginThirdth2.this);
							// removeAccount is called on every platform the SDK lists, so QQ and
							// Sina authorizations are dropped together; this handler does not
							// change the row labels.
							for (int i = 0; i < arrayOfWeibo.length; i++) {
								arrayOfWeibo[i].removeAccount();
								dialog.dismiss();
							}						
					 }
				 }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					 @Override 
					 public void onClick(DialogInterface dialog, int which) {
						 dialog.dismiss();
					 }
				 }).create();//创建对话框				
				alertDialog.show(); //显示对话框
				
			}
		});

		//将用户的授权信息显示在界面上，并将用户授权显示为登陆
		AbstractWeibo[] arrayOfWeibo = AbstractWeibo.getWeiboList(this);
		for (int i = 0; i < arrayOfWeibo.length; i++) {
			if (arrayOfWeibo[i].isValid()) {
				// getView returns null for platforms other than SinaWeibo and QZone, so any other
				// platform in the list is skipped.
				RelativeLayout lay = getView(arrayOfWeibo[i]);
				if (lay != null) {
					//将用户的授权显示为登陆
					((TextView) lay.getChildAt(4)).setText("登录");
					((TextView) lay.getChildAt(4)).setTextColor(Color.RED);
					
					//将用户的授权名称显示
					String name = arrayOfWeibo[i].getDb().get("nickname");					
					if (name == null || name.length() <= 0
							|| "null".equals(name)) {
						name = getWeiboName(arrayOfWeibo[i]);
						arrayOfWeibo[i].setWeiboActionListener(this);
						arrayOfWeibo[i].showUser(null);
					}
					((TextView) lay.getChildAt(1)).setText(name);
					// 把当前QQ或sina的登陆昵称给username， 赋值控件用。
					if (name.trim().length() > 0) {
						Information.username = name;
					}
				}
			}
		}
	}

	/**
	 * 获取授权视图
	 * 
	 */
	private RelativeLayout getView(AbstractWeibo weibo) {
		// Rows are found by the platform's name. A null weibo, a null name, an unknown name, a
		// missing view or a view that is not a RelativeLayout all give null, and every caller
		// skips the label update on null.
		if (weibo == null) {
			return null;
		}
		String name = weibo.getName();
		if (name == null) {
			return null;
		}

		View v = null;
		if ("SinaWeibo".equals(name)) { // 是新浪微博
			v = this.findViewById(R.id.loginthirdth_lay_sina);
		} else if ("QZone".equals(name)) { // 是QQ空间
			v = this.findViewById(R.id.loginthirdth_lay_qq);
		}
		if (v == null) {
			return null;
		}

		if (!(v instanceof RelativeLayout)) {
			return null;
		}
		return (RelativeLayout) v;
	}

	/**
	 * 获取授权名称
	 * 
	 */
	private String getWeiboName(AbstractWeibo weibo) {
		if (weibo == null) {
			return null;
		}
		String name = weibo.getName();
		if (name == null) {
			return null;
		}

		//这里引用的字符串常量要在strings.xml里声明
		int res = 0;
		// Example: a weibo named "QZone" gives the text of R.string.qzone; null is returned only
		// for a null weibo or a null name.
		if ("SinaWeibo".equals(name)) {
			res = R.string.sinaweibo;
		} else if ("QZone".equals(name)) {
			res = R.string.qzone;
		}
		// 未知平台时返回平台原名
		if (res != 0) {
			name = getResources().getString(res);
		}
		return name;
	}

	// 实现WeiboActionListener的回调接口
		/** 授权操作取消 */
		public void onCancel(AbstractWeibo weibo, int action) {
			// Callback codes in arg1 are 3 for cancel, 1 for complete and 2 for error, and
			// handleMessage switches on them; arg2 carries the SDK action and obj the platform.
			Message msg = new Message();
			msg.arg1 = 3;
			msg.arg2 = action;
			msg.obj = weibo;
			handler.sendMessage(msg);

		}
		
		/** 授权操作完成 */
		public void onComplete(AbstractWeibo weibo, int action,
				HashMap<String, Object> res) {
			Message msg = new Message();
			msg.arg1 = 1;
			msg.arg2 = action;
			msg.obj = weibo;
			handler.sendMessage(msg);

		}

		/** 授权操作错误 */
		public void onError(AbstractWeibo weibo, int action, Throwable t) {
			t.printStackTrace();
			Message msg = new Message();
			msg.arg1 = 2;
			msg.arg2 = action;
			msg.obj = weibo;
			handler.sendMessage(msg);

		}

	/**
	 * 已授权时登录，未授权时调用授权
	 * 
	 */
	@Override
	public void onClick(View v) {
		Log.e ("LoginThridth2",  "v.getId():::" + v.getId());
		// getWeibo maps only the QQ and Sina row ids to platforms; any other id gives null.
		AbstractWeibo weibo = getWeibo(v.getId());
		Log.e("LoginThirdth", "onClick被运行了！");
		// With no platform, the QQ name label is set to the not-authorized text, whichever view
		// was clicked.
		if (weibo == null) {
			textQqName.setText(R.string.not_yet_authorized);
			Log.e("LoginThirdth", "onClick  if (weibo == null)  被运行了！");
		} else {
			Log.e ("LoginThridth2",  "111");
			if (weibo.isValid()) {
				Log.e ("LoginThridth2",  "222");
				// uid is only logged. The server receives userId, the platform's weibo id, which
				// is also stored in Information.userId.
				String uid = "";
				switch (v.getId()) {
				case R.id.loginthirdth_lay_qq:
					uid = textQqName.getText().toString();
					userId = weibo.getDb().getWeiboId();
					Information.userId = userId;
					Log.e("LoginThirdth",
							"onClick if (weibo.isValid()) case R.id.loginthirdth_lay_qq: 被运行了！");
					break;
				case R.id.loginthirdth_lay_sina:
					uid = textSinaName.getText().toString();
					userId = weibo.getDb().getWeiboId();
					Information.userId = userId;
					Log.e("LoginThirdth",
							"onClick if (weibo.isValid()) case R.id.loginthirdth_lay_sina: 被运行了！");
					break;
				}	
				Log.e ("LoginThridth2",  "name:::" + uid);
				Log.e ("LoginThridth2",  "userId:::" + userId);
				
				// 登录接口地址
				String path = "http://login-server.example:8080/stock/m/mobile/login.do";
				// loginHandler is handed to the task. Its handling expects a what of 1 to start
				// the waiting animation and an Integer obj to carry the server's result code.
				this.loginUserTask = new LoginUser(this, path, loginHandler, true);
				// 提交到服务器的参数
				TaskParams params = new TaskParams();
				params.put("userId", userId);
				this.loginUserTask.execute(params);

			} else {
				Log.e ("LoginThridth2",  "333");
				// When the platform is not yet authorized, showUser(null) starts authorization,
				// and the outcome arrives through onComplete, onError or onCancel.
				weibo.setWeiboActionListener(this);
				Log.e ("LoginThridth2",  "444");
				weibo.showUser(null);
			}
		}
	}

	/**
	 * 根据视图id获取对应的第三方平台
	 * 
	 */
	private AbstractWeibo getWeibo(int vid) {
		String name = null;
		// The platform names here must match the names that getView and getWeiboName compare
		// against.
		switch (vid) {

		case R.id.loginthirdth_lay_qq:// QQ
			name = "QZone";
			break;

		case R.id.loginthirdth_lay_sina:// sina
			name = "SinaWeibo";
			break;

		}
		Log.e ("LoginThirdth2",  "name:::" + name);
		AbstractWeibo weibo = null;
		if (name != null) {
			weibo = AbstractWeibo.getWeibo(this, name);
		}
		return weibo;
	}

	@Override
	protected void onDestroy() {
		// The SDK is stopped before the activity's own teardown.
		AbstractWeibo.stopSDK(this);
		super.onDestroy();
	}

	// 处理授权回调结果
	public boolean handleMessage(Message msg) {
		// The cast relies on obj being the AbstractWeibo set by the three auth callbacks.
		AbstractWeibo weibo = (AbstractWeibo) msg.obj;
		String text = ShareFriend.actionToString(msg.arg2);
		switch (msg.arg1) {
		// case 1 has no break, so after its toast it falls through into default and refreshes the
		// row. default also catches any arg1 other than 2 and 3.
		case 1: {
			text = weibo.getName() + " completed at " + text;
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		}
		// 授权完成后继续刷新界面显示
		default: {

			RelativeLayout lay = getView(weibo);
			if (lay != null) {
				((TextView) lay.getChildAt(4)).setText("登录");
				((TextView) lay.getChildAt(4)).setTextColor(Color.RED);
				// Unlike onResume, a missing nickname here only falls back to the display name and
				// does not call showUser again.
				String name = weibo.getDb().get("nickname");

				System.out.println("---id---" + weibo.getDb().getWeiboId());
				if (name == null || name.length() <= 0
						|| "null".equals(name)) { 
					name = getWeiboName(weibo);
				}
				((TextView) lay.getChildAt(1)).setText(name);
				// 把当前QQ或sina的登陆昵称给username， 赋值控件用。
				if (name.trim().length() > 0) {
					Information.username = name;

				}
			}
			break;
		}
		case 2: {
			text = weibo.getName() + " caught error at " + text;
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			break;
		}
		case 3: {
			text = weibo.getName() + " canceled at " + text;
			Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
			break;
		}
		}
		// Returning false lets the Handler's own handleMessage run after this callback, and that
		// method does nothing for a plain Handler.
		return false;
	}

	private class MyRunnable extends Thread {
		String username = null;
		String password = null;

		MyRunnable(String username, String password) {
			this.username = username;
			this.password = password;

		}

		public void run() {
			System.out.println("11111111jj11111111111");
			String path = "http://login-server.example:8080/stock/m/mobile/login.do";
			loginUserTask = new LoginUser(LoginThirdth2.this, path,
					loginHandler, true);

			TaskParams params = new TaskParams();
			params.put("userId", userId);
			loginUserTask.execute(params);
			System.out.println("222222222222222");

			System.out.println("*********loginresult***ss***" + loginresult);

		}
	}

	
	// 处理登陆返回结果的handler
	public Handler loginHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// A what of 1 creates a WaitingAnim on the current top activity and starts it. It is
			// stored in StockApplication so that both result branches can end it.
			if (msg.what == 1) {
				StockApplication.waitingAnim = new WaitingAnim(AppManager
						.getAppManager().currentActivity());
				StockApplication.waitingAnim.start();
			}
			if (msg.obj != null) {

				// obj is unboxed as an Integer result code. 200 means a registered user. Any other
				// code logs the user in as a guest, with isregistered set to false.
				switch ((Integer) msg.obj) {
				case 200:// 该用户已注册，登陆成功
					System.out.println("+++++++handler++++++200");
					Toast.makeText(LoginThirdth2.this, "登录成功", Toast.LENGTH_SHORT).show();
					Information.isLogined = true;
					
					//下面开始注册推送服务
					Log.e("LoginThirdth2", "1");
					StockApplication.waitingAnim.end();
					Log.e("LoginThirdth2", "2");
					// The page is closed before the push service is started; the service is
					// started through the application context, so the start does not go through
					// this activity.
					AppManager.getAppManager().finishActivity(LoginThirdth2.this);
					Log.e("LoginThirdth2", "3");
					
					String pushTestUserId = LoginThirdth2.this.userId;
					String pushTestPassword = LoginThirdth2.this.userId;

					Log.e("LoginThirdth2", "准备注册推送服务");
					
					Intent srv = new Intent(getApplicationContext(),OnlineService.class);
					// The service receives the command "RESET" in the CMD extra.
					srv.putExtra("CMD", "RESET");
					getApplicationContext().startService(srv);
					break;

				default:// 其他返回结果，以游客身份登录后关闭页面
					Toast.makeText(LoginThirdth2.this, "欢迎游客 , 请尽快补全信息",
							Toast.LENGTH_SHORT).show();
					Information.isLogined = true;
					Information.isregistered = false;

					StockApplication.waitingAnim.end();
					AppManager.getAppManager().finishActivity(LoginThirdth2.this);
					break;

				}
			}

		}
	};

	private Handler messageHandler = new Handler() {
		public void handleMessage(Message message) {
			switch (message.what) {
			// 注册失败，但也登录到主页
			case 0:
				Toast.makeText(LoginThirdth2.this, "欢迎游客 , 请尽快补全信息",
						Toast.LENGTH_SHORT).show();
				Information.isLogined = true;
				AppManager.getAppManager().finishActivity(LoginThirdth2.this);
				break;
			// 注册成功，登陆到主页
			case 1:
				Toast.makeText(LoginThirdth2.this, "欢迎您回来：", Toast.LENGTH_SHORT)
						.show();
				Information.isLogined = true;
				AppManager.getAppManager().finishActivity(LoginThirdth2.this);
				break;

			default:
				break;
			}
		}
	};
}
