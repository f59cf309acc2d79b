package org.weldedex.tcp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.weldedex.tcp.service.OnlineService;

// The repeating alarm OnlineService sets: wakes the service with CMD=TICK
public class TickAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent startSrv = new Intent(context, OnlineService.class);
		startSrv.putExtra("CMD", "TICK");
		context.startService(startSrv);
	}
}
