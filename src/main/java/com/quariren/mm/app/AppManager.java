/*
 * Keeps a process-wide stack of Activities in a static field, so every caller of the single
 * AppManager shares it.
 */
package com.quariren.mm.app;

import android.app.Activity;

import java.util.Stack;

/**
 * 应用程序Activity栈：后加入的在栈顶，即当前Activity
 */
public class AppManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		// Callers push each Activity themselves; an Activity that was never added is never
		// returned by currentActivity.
		activityStack.add(activity);
	}

	/** 当前Activity（栈顶），栈空时为null */
	public Activity currentActivity() {
		if (activityStack.isEmpty()) {
			return null;
		}
		return activityStack.lastElement();
	}

	/** 结束指定的Activity并移出栈 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// Removed before finish, so the stack stops returning it even while it is closing;
			// null is ignored.
			activityStack.remove(activity);
			activity.finish();
		}
	}
}
