/*
 * Shows a group of recommended investors, lets the user check or uncheck them and greet the group.
 * onCreate resets the shared list and count. A background thread then fetches the users and posts
 * them to handler_recList. On the main thread, the handler stores the users, sets the count to
 * their number and passes them to groupView. Each child reports taps through checkedNum, which
 * keeps at least one checked.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.widget.MyGroupView;
import com.quariren.mm.widget.MyGroupViewChildren;

import java.util.ArrayList;
import java.util.List;

public class RecActivity extends Activity implements
		MyGroupViewChildren.CheckedListener {

	/**
	 * Static, so the list and the count are shared by all instances and outlive the activity.
	 * onCreate resets both.
	 */
	static List<Investor> investors = null;
	private static int checkedNum;
	MyGroupView groupView;
	/**
	 * 获取投资达人列表信息
	 */
	private Thread getRecUserThread;
	/**
	 * 用于接收异步加载消息的handler
	 */
	Handler handler_recList = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case AppConstant.HANDLER_GET_REC_USER:
				investors = (List<Investor>) msg.obj;
				// Every user starts checked, so the count equals the list size.
				checkedNum = investors.size(); // 刷新记录的初始值
				groupView.setInvestors(investors);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hello_activity);
		investors = new ArrayList<Investor>();
		checkedNum = 6; // 默认全部选择

		findViewById();
		getRecUser();
	}

	private void findViewById() {
		groupView = (MyGroupView) findViewById(R.id.hello_mygroupview);

	}

	/**
	 * 点击人物图标的选中动作，检测最少选中一个
	 * 
	 * @param v
	 */
	public void setChecked(View v) { // 参数是点击的控件
		// Looks the tapped view up by its id in this activity, registers this activity as its
		// listener, then toggles it.
		MyGroupViewChildren mgvc = (MyGroupViewChildren) findViewById(v.getId()); // 强转
		mgvc.setCheckedListener(this); // 设置监听
		mgvc.setChceked();
	}

	public void btnHi(View v) {
		Toast.makeText(this, "给Ta们打个招呼", Toast.LENGTH_SHORT).show();
		groupView.sendMessage(this);
	}

	/**
	 * checked is the state before the tap. With a count of 3, unchecking gives 2 and checking
	 * gives 4. At 1, an uncheck is refused with a toast and false is returned, while a check is
	 * allowed.
	 */
	@Override
	public boolean checkedNum(Boolean checked) { // 包含上次的点击事件状态信息，选中或取消选中
		if (checkedNum != 1) {
			if (checked)
				checkedNum--;
			else
				checkedNum++;
			return true; // true表示改变状态，false表示，不改变选中状态
		} else {
			if (checked) {
				Toast.makeText(this, "至少选择一个", Toast.LENGTH_SHORT).show();
				return false;
			} else
				checkedNum++;
			return true;
		}
	}

	/**
	 * 获取投资达人列表信息
	 */
	private void getRecUser() {

		getRecUserThread = new Thread() {
			@Override
			public void run() {
				try {
					Message message = new Message();
					message.obj = ApiClient.getSixUser(StockApplication
							.getInstance());
					// HANDLER_GET_REC_USER is the only what the handler acts on. On AppException nothing is sent and
					// the list stays empty.
					message.what = AppConstant.HANDLER_GET_REC_USER;
					handler_recList.sendMessage(message);
				} catch (AppException e) {
					e.printStackTrace();
				}
			};
		};
		if (!getRecUserThread.isAlive()) {
			getRecUserThread.start();
		}

	}

}
