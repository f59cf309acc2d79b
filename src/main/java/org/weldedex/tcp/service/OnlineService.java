/*
 * Keeps a UDP push client connected for the current user and turns incoming push packets into
 * notifications, broadcasts and stored chat messages. onCreate schedules a repeating wake-up
 * alarm, creates a partial wake lock and builds the client. Each start command may take the wake
 * lock (TICK, RESET) or rebuild the client (RESET), and then records packet counters. The inner
 * client calls back into the service: trySystemSleep releases the wake lock and onPushMessage
 * dispatches on the command byte. So the wake lock and myUdpClient are state shared between
 * service commands and client callbacks.
 */
package org.weldedex.tcp.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.activity.MainActivity2;
import com.quariren.mm.app.AppException;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;

import java.nio.ByteBuffer;

import org.weldedex.im.v1.client.appuser.Message;
import org.weldedex.im.v1.client.appuser.UDPClientBase;
import org.weldedex.tcp.receiver.TickAlarmReceiver;
import org.weldedex.tcp.util.DateTimeUtil;
import org.weldedex.tcp.util.Util;
import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineService extends Service {
	/**
	 * Replaced on every successful resetClient; while it is null, setPkgsInfo does nothing.
	 */
	MyUdpClient myUdpClient;
	/**
	 * Acquired only when not already held, so it is held at most once and a single release in
	 * tryReleaseWakeLock frees it.
	 */
	PowerManager.WakeLock wakeLock;
	Notification notification;
	protected PendingIntent tickPendIntent;
	protected TickAlarmReceiver tickAlarmReceiver = new TickAlarmReceiver();

	/**
	 * The alarm is scheduled before the wake lock exists, and resetClient runs last so the client
	 * can already use the lock through trySystemSleep.
	 */
	public void onCreate(){
		super.onCreate();
		this.setTickAlarm();
		PowerManager pm=(PowerManager)this.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "OnlineService");
		resetClient();
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		// Android passes a null intent when it restarts a sticky service, so only START_STICKY is
		// returned and no command runs.
		if(intent == null){
			return START_STICKY;
		}
		String cmd = intent.getStringExtra("CMD");
		// A missing CMD becomes "" so the equals checks below cannot throw; no branch matches, but
		// the counters are still saved.
		cmd = cmd==null?"":cmd;
		
		if(cmd.equals("TICK")){
			if(wakeLock != null) {
				if(!wakeLock.isHeld()){
					wakeLock.acquire();
				}
			}
		}
		
		if(cmd.equals("RESET")){
			if(wakeLock != null) {
				if(!wakeLock.isHeld()){
					wakeLock.acquire();
				}
			}
			resetClient();
		}
		
		if(cmd.equals("TOAST")){
			String text = intent.getStringExtra("TEXT");
		}
		
		setPkgsInfo();//display pkgs info
		return START_STICKY;
	}

	/**
	 * Saves both counters as decimal strings; commit writes them synchronously before returning.
	 */
	protected void setPkgsInfo() {
		if(myUdpClient == null){
			return;
		}
		long sent = myUdpClient.getSentPackets();
		long received = myUdpClient.getReceivedPackets();
		SharedPreferences sp = this.getSharedPreferences("1061901", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putString("sentPkgs", "" + sent);
		ed.putString("receivePkgs", "" + received);
		ed.commit();
	}

	/**
	 * The server values are fixed, so in practice only a blank user id makes this return early,
	 * and the existing client is then left untouched.
	 */
	protected void resetClient() {
		String serverIp = "push.example";
		String serverPort = "9966";
		String pushPort = "9999";
		String userName = Information.userId.toUpperCase();
		if(serverIp == null || serverIp.trim().length() == 0 || 
				serverPort == null || serverPort.trim().length() == 0 || 
				pushPort == null || pushPort.trim().length() == 0 || 
				userName == null || userName.trim().length() == 0
				){
			return;
		}

		// Stops the previous client before replacing it; any exception from stop is ignored so a
		// new client is still built.
		if(this.myUdpClient != null){
			try{
				myUdpClient.stop();
			}catch(Exception e){
				
			}
		}
		
		try{
			Log.e("OnlineService", "username:::" + userName);
			String md5 = Util.md5(userName);
			Log.e("OnlineService", "md5:::" + md5);
			// The client uuid is the MD5 of the upper-cased user id, which is the same key
			// SendMessage derives from a receiver id, so pushes addressed to this user reach this
			// client.
			myUdpClient = new MyUdpClient(Util.md5Byte(userName), 1, serverIp, Integer.parseInt(serverPort));
			myUdpClient.setHeartbeatInterval(50);
			myUdpClient.start();
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "操作失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	protected void tryReleaseWakeLock(){
		if(wakeLock != null) {
			if(wakeLock.isHeld()){
				wakeLock.release();
			}
		}
	}
	
	/**
	 * Fires a wake-up alarm every 5 × 60 × 1000 = 300000 ms, starting now; FLAG_UPDATE_CURRENT
	 * reuses the same PendingIntent, so calling this again replaces the alarm rather than adding
	 * one.
	 */
	protected void setTickAlarm(){
		AlarmManager alarmMgr = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(this, TickAlarmReceiver.class);
		tickPendIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);		
		long triggerAtTime = System.currentTimeMillis();
		int interval = 5 * 60 *1000; //5分钟呼吸一次心跳
		alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval, tickPendIntent);
	}
	
	
	/**
	 * Relies on tickPendIntent having been set by setTickAlarm.
	 */
	protected void cancelTickAlarm(){
		AlarmManager alarmMgr = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
		alarmMgr.cancel(tickPendIntent);	
	}
	
	protected void cancelNotifyRunning(){
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(0);
	}
	
	
	/**
	 * msgId is also the notification id, so a new 0x10, 0x11 or 0x20 message replaces the previous
	 * notification of that kind instead of stacking.
	 */
	public  void notifyUser(int msgId,String title,String content,String bartitle) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		Notification notification = new Notification();
		Intent appIntent = new Intent(this, MainActivity2.class);

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				appIntent, PendingIntent.FLAG_ONE_SHOT);

		notification.contentIntent = contentIntent;
		notification.setLatestEventInfo(this, title, content, contentIntent);
		notification.defaults = Notification.DEFAULT_ALL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.icon;
		notification.when = System.currentTimeMillis();
		notification.tickerText = bartitle;
		notificationManager.notify(msgId, notification);
	}

	public class MyUdpClient extends UDPClientBase{

		public MyUdpClient(byte[] uuid, int bussId, String serverIp,
				int serverPort) throws Exception {
			super(uuid, bussId, serverIp, serverPort);
		}

		@Override
		public boolean hasNetworkConnection() {
			return Util.hasNetwork(OnlineService.this);
		}

		@Override
		public void trySystemSleep() {
			// Called by the client when it has nothing more to do, letting the device sleep until
			// the next alarm.
			tryReleaseWakeLock();
		}

		@Override
		public void onPushMessage(Message msg) {
			if(msg == null || msg.getData() == null || msg.getData().length == 0){
				return; //something is wrong
			}
			
		    // The command bytes are checked independently; a message matching none of them only
		    // updates the counters.
		    if(msg.getCmd() == 0x10){
		        notifyUser(0x10, "DDPush通用推送信息", "时间：" + DateTimeUtil.getCurDateTime(), "收到通用推送信息");
		    }
		    
		    if(msg.getCmd() == 0x11){
		        // Reads the 8 bytes at offsets 5–12 as a big-endian long, so the data must be at
		        // least 13 bytes long or wrap throws.
		        long serial= ByteBuffer.wrap(msg.getData(), 5, 8).getLong();
		        notifyUser(0x11, "DDPush分组推送信息", serial+"", "收到通用推送信息");
		    }
		    
		    if(msg.getCmd() == 0x20) {
		    	try {//自定义信息返回
		        	// The payload starts at offset 5 and is getContentLength bytes long, decoded
		        	// as UTF-8.
		        	String content = new String(msg.getData(), 5, msg.getContentLength(),"UTF-8");
					Log.e("OnlineService", "收到推送消息:::" + content);
					Intent intent = null;
					String message_content = null;
					try {
						 JSONArray jsonArray=new JSONArray(content);
						Log.e("WW", "收到的内容"+content);
						// Both branches build the same USER_ONLINE intent, and each typed element
						// overwrites intent and message_content, so only the last typed element is
						// broadcast and notified.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject msg2=jsonArray.getJSONObject(i);
							if(msg2.has("type")){
								int type=msg2.getInt("type");
								if(type==1){
									intent = new Intent("android.intent.action.USER_ONLINE");
									if(msg2.has("body")){
										String abstractMsg=msg2.getString("body");
										Log.e("OnlineService", "body:::" + abstractMsg);
										intent.putExtra("msg", abstractMsg);
										// The body must itself be a JSON object; if it fails to
										// parse, the exception falls to the catch below and the
										// whole payload is handled as a chat message.
										JSONObject abstractMsg2=new JSONObject(abstractMsg);
										if(abstractMsg2.has("message")){
											message_content=abstractMsg2.getString("message");
										}
									}
									Log.e("OnlineService", "发送用户上线提醒广播");
								}
								else{
									intent = new Intent("android.intent.action.USER_ONLINE");
									if(msg2.has("body")){
										String abstractMsg=msg2.getString("body");
										intent.putExtra("msg", abstractMsg);
										JSONObject abstractMsg2=new JSONObject(abstractMsg);
										if(abstractMsg2.has("message")){
											message_content=abstractMsg2.getString("message");
										}
									}
									Log.e("OnlineService", "发送用户注册提醒广播");
								}
							}
						}
						sendBroadcast(intent);
						notifyUser(0x20, OnlineService.this.getString(R.string.app_name), message_content, "收到自定义推送信息");
					} catch (Exception e) {
						// Not a JSON array: treat the payload as a chat message
						String content2 = Util.convert(msg.getData(),5,msg.getContentLength());
						com.quariren.mm.bean.Message message=new com.quariren.mm.bean.Message();
						try {
							message.parse(content2);
							// The shared counter supplies the message id, and it is incremented
							// before being stored.
							ImCommon.AllMessageNum++;
							message.setId(ImCommon.AllMessageNum);
							message.insertOrUpdateToDB();
						} catch (AppException e1) {
							e1.printStackTrace();
						}
						// This notification and broadcast are sent even when parsing failed,
						// carrying whatever the Message object holds.
						notifyUser(0x20, "收到一条新消息", message.getSendName()+":"+message.getMessage(), "收到自定义推送信息");
						intent = new Intent("android.intent.action.CHAT_MESSAGE");
						intent.putExtra("msg", message);
						sendBroadcast(intent);
						Log.e("OnlineService", "发送普通消息广播");
						
					}
		    	}catch(Exception e){
		    	}
		    	Log.e("OnlineService", "444");
		    }
		    // Runs for every non-empty message, so the stored counters follow each received
		    // packet.
		    setPkgsInfo();
		}
	}
	
	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		cancelNotifyRunning();
		tryReleaseWakeLock(); 
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


}
