/*
 * Runs a two-person chat between the local user (sendUid) and one contact (receiveUid); both uids
 * and the contact's display name come from the starting Intent. load() rebuilds the shared
 * messages list from the local database, one more page per pull-down. The adapter draws that same
 * list, so every change is followed by notifyDataSetChanged and a scroll to the end. Incoming
 * messages arrive as CHAT_MESSAGE broadcasts caught by msgReceiver, which is registered in
 * onCreate and unregistered in onDestroy. Outgoing text is appended to the list at once and handed
 * to SendMessage on a new thread, and markRead writes read status back to the database.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.adapter.MessageChatAdapter;
import com.quariren.mm.app.AppException;
import com.quariren.mm.bean.Message;
import com.quariren.mm.bean.MessageList;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.util.MsgListView;

import org.weldedex.tcp.service.SendMessage;

import java.util.ArrayList;

/**
 * 私聊：显示两人之间的消息（下拉加载更早的消息），发送新消息，并接收推送来的消息
 */
public class ChatActivity extends Activity {

	/**
	 * The local user's uid: send() pairs it with Information.username, and the receiver accepts
	 * only messages addressed to it.
	 */
	private String sendUid;
	private String receiveUid;
	private String name;
	private MsgListView mListView;
	private EditText editComment;
	/**
	 * The same list object the adapter was built with; it is cleared and refilled in place and
	 * never replaced, so the adapter keeps seeing it.
	 */
	private ArrayList<Message> messages = new ArrayList<Message>();
	private MessageChatAdapter adapter;
	// 已显示的页数，第1页是最新的30条
	private int page = 1;

	/**
	 * Registered without a handler, so onReceive runs on the main thread and may touch the list
	 * and views directly.
	 */
	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra gives null and is ignored. Only messages the contact sent to the
			// local user pass the check below; a message from anyone else is dropped.
			Message message = (Message) intent.getSerializableExtra("msg");
			// 只显示这两人之间的消息
			if (message != null && receiveUid.equals(message.getSendUid()) && sendUid.equals(message.getReceiveUid())) {
				messages.add(message);
				// Runs after the add, so the new message, if unread, is marked read and saved at
				// once because it is already on screen.
				markRead();
				adapter.notifyDataSetChanged();
				mListView.setSelection(adapter.getCount());
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		sendUid = getIntent().getStringExtra("sendUid");
		receiveUid = getIntent().getStringExtra("receiveUid");
		name = getIntent().getStringExtra("name");
		((TextView) findViewById(R.id.topbar_title)).setText(name);
		findViewById(R.id.topbar_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		editComment = (EditText) findViewById(R.id.edit_user_comment);
		findViewById(R.id.btn_chat_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		mListView = (MsgListView) findViewById(R.id.mListView);
		adapter = new MessageChatAdapter(this, messages);
		mListView.setAdapter(adapter);
		// Pulling down asks for one more, older page; load() then rereads every page from 1, so
		// the list is rebuilt rather than prepended to.
		mListView.setonRefreshListener(new MsgListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page++;
				load();
				mListView.onRefreshComplete();
			}
		});
		// The first load shows page 1 only; the selection jumps to the last row so the newest
		// message is visible.
		load();
		mListView.setSelection(adapter.getCount());
		IntentFilter filter = new IntentFilter("android.intent.action.CHAT_MESSAGE");
		// The flag argument exists from API 33 on; RECEIVER_NOT_EXPORTED keeps broadcasts from
		// other apps out, and older versions use the plain overload.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(msgReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Matches the registration in onCreate; leaving the receiver registered would leak this
		// Activity.
		unregisterReceiver(msgReceiver);
		super.onDestroy();
	}

	/**
	 * 从库中重读最新的page页消息（按时间从早到晚）
	 */
	private void load() {
		MessageList messageList = new MessageList();
		try {
			// readFromDB is called once for each page from 1 up to page, on the same MessageList;
			// if one page throws, the pages read before it are still shown.
			for (int i = 1; i <= page; i++) {
				messageList.readFromDB(sendUid, receiveUid, i);
			}
		} catch (AppException e) {
			e.printStackTrace();
		}
		// When a pull-down asked for a page past the last one, step back so that page counts only
		// pages that exist. For example, totalPage 3 and page 4 gives page 3. Page 1 is never
		// lowered.
		if (page > 1 && page > messageList.getTotalPage()) {
			page--;
		}
		// Refills the list in place so the adapter's reference stays valid.
		messages.clear();
		messages.addAll(messageList.getArrayList());
		markRead();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 把显示出来的收到的未读消息记为已读
	 */
	private void markRead() {
		// Scans the whole list each time; only received messages still marked unread are changed
		// and written back, so messages already read cost no database write.
		for (Message message : messages) {
			if (message.getIsSend() == ImCommon.RECEIVED && message.getStatus() == ImCommon.NOT_READ) {
				message.setStatus(ImCommon.HAVE_READ);
				message.insertOrUpdateToDB();
			}
		}
	}

	private void send() {
		String text = editComment.getText().toString();
		// Empty or whitespace-only input sends nothing and leaves the box as it is; otherwise the
		// untrimmed text is sent.
		if (text.trim().length() == 0) {
			return;
		}
		Message message = new Message();
		message.setIsSend(ImCommon.SEND);
		message.setTime(System.currentTimeMillis());
		message.setSendUid(sendUid);
		message.setSendName(Information.username);
		message.setReceiveUid(receiveUid);
		message.setReceiveName(name);
		message.setMessage(text);
		// Sending runs off the main thread; the message is shown right away without waiting for
		// the result.
		new Thread(new SendMessage(this, message)).start();
		editComment.setText("");
		// The local copy has isSend set to SEND, so markRead never changes it.
		messages.add(message);
		adapter.notifyDataSetChanged();
		mListView.setSelection(adapter.getCount());
	}
}
