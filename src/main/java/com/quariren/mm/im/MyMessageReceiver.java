/*
 * Broadcast receiver whose onReceive ignores every intent; it exposes only a notification id
 * constant and a mutable static counter.
 */
package com.quariren.mm.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义接收器
 */

public class MyMessageReceiver extends BroadcastReceiver {
	public static final int NOTIFY_ID = 0;
	public static int mNewNum = 0;
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
