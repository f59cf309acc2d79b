/*
 * Sends one chat message to another user through the push server and reports the outcome by
 * starting OnlineService with the TOAST command. The message constructor encodes the message as a
 * JSON payload and derives the receiver key. run, meant for a background thread, pushes that
 * payload, stores the message on success and always closes the connection.
 */
package org.weldedex.tcp.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quariren.mm.bean.Message;

import org.weldedex.im.v1.client.appserver.Pusher;
import org.weldedex.tcp.util.Util;
import org.json.JSONObject;

public class SendMessage implements Runnable {
	private Context context;
	private byte[] uuid;
	private byte[] msg;
	private String serverIp = "push.example";
	private int port = 9966;
	private Message message;

	public SendMessage(Context context, Message message) {
		this.message = message;
		byte[] uuid= null,msg=null ;
		try {
			// MD5 of the upper-cased receiver id, the same key OnlineService uses for its own
			// client uuid.
			uuid = Util.md5Byte(message.getReceiveUid().toUpperCase());
			// Any exception here is only printed, leaving uuid and msg null for run to send.
			msg =("{\"message\":"+quote(message.getMessage())+",\"sendUid\":"+
		quote(message.getSendUid())+",\"sendName\":"+quote(message.getSendName())+
		",\"sendAvatar\":"+quote(message.getSendAvatar())+",\"status\":1,\"receiveName\":"+
		quote(message.getReceiveName())+",\"receiveAvatar\":"+quote(message.getReceiveAvatar())+",\"receiveUid\":"+
		quote(message.getReceiveUid())+",\"issend\":0,\"time\":"+message.getTime()+"}").getBytes("UTF-8");
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		this.context = context;
		this.serverIp = "push.example";
		// Overrides the 9966 field default with 9999 for this constructor.
		this.port = 9999;
		this.uuid = uuid;
		this.msg = msg;
	}

	public SendMessage(Context context, String serverIp, int port,
			byte[] uuid, byte[] msg) {
		this.context = context;
		this.serverIp = serverIp;
		this.port = port;
		this.uuid = uuid;
		this.msg = msg;
	}

	// Quotes and escapes a value as a JSON string literal
	private static String quote(Object value) {
		return JSONObject.quote(String.valueOf(value));
	}

	@Override
	public void run() {
		Pusher pusher = null;
		Intent intent = new Intent(context, OnlineService.class);
		boolean result = false;
		intent.putExtra("CMD", "TOAST");
		try {
			Log.e("", "serverIp:::"+serverIp);
			Log.e("", "port:::"+port);
			Log.e("", "uuid:::"+uuid);
			Log.e("", "msg:::"+msg);
			pusher = new Pusher(serverIp, port, 5000);
			// A false result is reported as a format error, and the message is then not stored.
			result = pusher.push0x20Message(uuid, msg);
			if (result) {
				intent.putExtra("TEXT", "自定义信息发送成功");
				message.insertOrUpdateToDB();
			} else {
				intent.putExtra("TEXT", "发送失败！格式有误");
			}
			Log.e("", "1");
		} catch (Exception e) {
			Log.e("", "2");
			e.printStackTrace();
			intent.putExtra("TEXT", "发送失败！" + e.getMessage());
		} finally {
			Log.e("", "3");
			// Closed in finally so the connection is released whether the push succeeded, failed
			// or threw.
			if (pusher != null) {
				try {
					pusher.close();
				} catch (Exception e) {
				}

			}
		}
		Log.e("", "5");
		// Runs after every outcome, so OnlineService always receives a TOAST command carrying the
		// result text.
		context.startService(intent);
	}

	
}
