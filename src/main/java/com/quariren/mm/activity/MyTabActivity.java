/*
 * Base for tab-hosting screens: in onCreate each instance adds itself to AppManager's shared
 * activity list after the TabActivity setup, so subclasses must call super.onCreate.
 */
package com.quariren.mm.activity;

import android.app.TabActivity;
import android.os.Bundle;

import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.app.AppManager;

/**
 * 继承了TabActivity的Activity需要继承该类(拥有分页功能的)
 */
public class MyTabActivity extends TabActivity {
	// 实现用户的等待动画类
	private WaitingAnim waitingAnim = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("将Activity写入队列");
		System.out.println("Activity:::" + getClass());
		//将其压入栈中
		AppManager.getAppManager().addActivity(this);
	}

}
