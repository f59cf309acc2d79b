/*
 * Binds chat messages into a list with two row layouts, one for received messages and one for sent
 * ones, chosen by getItemViewType from each message's send flag. bindView picks or inflates the
 * row view, fills in the text, shows a date on every tenth row and sets the avatar from one of two
 * cached bitmaps. Each bitmap download is started at most once per adapter, and the adapter
 * redraws itself when one finishes.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.bean.Message;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.im.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MessageChatAdapter extends BaseListAdapter<Message> {
	private static final int TYPE_RECEIVER_TEXT = 0;
	private static final int TYPE_SEND_TEXT = 1;
	private Bitmap user_head = null;
	private Bitmap chat_head = null;
	private boolean user_head_fetching = false;
	private boolean chat_head_fetching = false;

	public MessageChatAdapter(Context context, List<Message> list) {
		super(context, list);
	}

	String currentObjectId = "";

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		final Message item = list.get(position);

		if (convertView == null) {
			convertView = createViewByType(item, position);

		} else {
			// received messages always get a freshly inflated view
			if (getItemViewType(position) == TYPE_RECEIVER_TEXT) {
				convertView = createViewByType(item, position);
			}

			if (getItemViewType(position) == TYPE_SEND_TEXT) {// 文本内容
				// A recycled view is kept for a sent row only when its id matches the sent-message
				// layout; any other view is replaced.
				if (convertView.getId() != R.id.item_chat_sent_message) {

					convertView = createViewByType(item, position);
				}
			}
		}

		ImageView iv_avatar = ViewHolder.get(convertView, R.id.iv_avatar);
		ImageView ivFailResend = ViewHolder.get(convertView,
				R.id.iv_fail_resend);
		TextView tvSendStatus = ViewHolder.get(convertView,
				R.id.tv_send_status);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		TextView tv_message = ViewHolder.get(convertView, R.id.tv_message);

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
				Locale.getDefault());
		// Only positions 0, 10, 20 and so on show the date as year, month and day. Position 11,
		// for example, hides its time view.
		if (position % 10 == 0) {
			tv_time.setText(sdf.format(item.getTime()));

		} else {
			tv_time.setVisibility(View.GONE);
		}

		tv_message.setText(item.getMessage());

		// Each avatar bitmap is fetched once, on a background thread, and kept in a field; the
		// rows are bound again once it is there. The sender of the first row of each kind decides
		// the picture for all later rows of that kind.
		if (item.getIsSend() == ImCommon.RECEIVED) {
			if (user_head == null && !user_head_fetching) {
				// The flag is set before the task starts so that rows bound while it runs do not
				// start a second download. It is never cleared, so if the task delivers null, no
				// further attempt is made.
				user_head_fetching = true;
				new AvatarDownloaderTask(iv_avatar,item.getSendUid()) {
					@Override
					public void onPostExecute(Bitmap value) {
						user_head = value;
						// The override does not call the base onPostExecute, so the bitmap reaches
						// the screen only through this field and the rebind that
						// notifyDataSetChanged triggers.
						notifyDataSetChanged();
					}
				}.execute(item.getSendAvatar());
			}
			// Until the download completes, this sets a null bitmap and leaves the avatar empty.
			iv_avatar.setImageBitmap(user_head);
		} else {
			if (chat_head == null && !chat_head_fetching) {
				chat_head_fetching = true;
				new AvatarDownloaderTask(iv_avatar,item.getSendUid()) {
					@Override
					public void onPostExecute(Bitmap value) {
						chat_head = value;
						notifyDataSetChanged();
					}
				}.execute(item.getSendAvatar());
			}
			iv_avatar.setImageBitmap(chat_head);
		}

		return convertView;
	}

	private View createViewByType(Message message, int position) {

		Log.i("WW", "position::" + position + "+++" + getItemViewType(position));
		return getItemViewType(position) == TYPE_RECEIVER_TEXT ? mInflater.inflate(
				R.layout.item_chat_received_message, null) : mInflater.inflate(
				R.layout.item_chat_sent_message, null);
	}

	@Override
	public int getItemViewType(int position) {

		Message message = list.get(position);
		// Any message whose send flag is not RECEIVED counts as sent.
		return message.getIsSend() == ImCommon.RECEIVED ? TYPE_RECEIVER_TEXT : TYPE_SEND_TEXT;
	}


}
