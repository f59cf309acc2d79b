/*
 * Each subclass instance logs its class name and registers with the shared AppManager when
 * created; subclasses that override onCreate must call super to be registered.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.os.Bundle;

import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.app.AppManager;

public abstract class BaseActivity extends Activity {

	private WaitingAnim waitingAnim = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("将Activity写入队列");
		String current_Act = BaseActivity.this.getClass() + "";
		System.out.println("Activity:::" + current_Act);
		AppManager.getAppManager().addActivity(BaseActivity.this);
	}
}
