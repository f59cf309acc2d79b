/*
 * Lists private-chat conversations, one row per contact uid read from ImCommon.UidList by
 * position, with the Message stored under that uid in the map supplying the avatar URL, name and
 * uids. Each row also shows the unread count ImCommon keeps for the uid. Tapping a row opens
 * ChatActivity addressed back to the message's sender.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.activity.ChatActivity;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.bean.Message;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.im.ViewHolder;
import com.quariren.mm.widget.CircularImage;

import java.util.Map;

public class PrivateListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Keyed by contact uid; the row order comes from ImCommon.UidList, not from this map.
	 */
	private Map<String, Message> map;
	private Context context;

	public PrivateListAdapter(Context context, Map<String, Message> map) {
		mInflater = LayoutInflater.from(context);
		this.map = map;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Rows are read through ImCommon.UidList[position], so UidList needs at least map.size()
		// entries and each one must be a key in the map, or the name lookup below throws.
		return map.size();
	}

	@Override
	public Object getItem(int position) {
		// Hands back the position itself rather than the Message, and every row reports id 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view;
		if (convertView == null) {
			view = mInflater.inflate(R.layout.private_listitem, null);
		} else {
			view = convertView;
		}
			CircularImage pr_header = ViewHolder.get(view, R.id.private_header);
			TextView pr_name = ViewHolder.get(view, R.id.private_name);
			TextView pr_num = ViewHolder.get(view, R.id.private_num);
			ImageView pr_img = ViewHolder.get(view, R.id.private_img);

			// A failure while starting the avatar load is only printed, so the name and count are
			// still bound.
			try {
				AvatarDownloaderTask adlt = new AvatarDownloaderTask(pr_header,
						ImCommon.UidList[position]);
				// execute() shows the default avatar, fetches this contact's avatar on a background
				// thread and sets it on the main thread. The tasks run one after another, so a
				// recycled row ends with the avatar of the contact it shows last.
				adlt.execute(map.get(ImCommon.UidList[position]).getSendAvatar());
			} catch (Exception e) {
				try {
					throw e;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			int num = ImCommon.getMsgNumUid(ImCommon.UidList[position]);
			pr_name.setText(map.get(ImCommon.UidList[position]).getSendName());

			// A zero count clears the badge and icon a recycled row may show.
			if (num != 0) {
				pr_num.setText(num + "");
				pr_num.setVisibility(View.VISIBLE);
				pr_img.setImageDrawable(context.getResources().getDrawable(
						R.drawable.msg_unread));
			} else {
				pr_num.setText("");
				pr_img.setImageDrawable(null);
			}
		// The listener is set again on every bind, so a recycled row opens the chat of the
		// position it now shows.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ChatActivity.class);
				// The extras swap the message's uids: the reader (the message's receiver) becomes
				// the chat's sender, and the original sender becomes the receiver. Both are
				// upper-cased.
				intent.putExtra("sendUid",
						map.get(ImCommon.UidList[position]).getReceiveUid()
								.toUpperCase());
				intent.putExtra("receiveUid", map.get(ImCommon.UidList[position])
						.getSendUid().toUpperCase());
				intent.putExtra("name", map.get(ImCommon.UidList[position])
						.getSendName());
				context.startActivity(intent);
			}
		});
		return view;
	}
}
