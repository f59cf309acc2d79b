/*
 * Shows a list of investors with avatar, name and user type, and offers two actions per row. A
 * button sends a fixed greeting message to that investor on a background thread, and a tap on the
 * row opens the investor's info screen. The investor is looked up once per bind and captured by
 * both listeners, which each bind replaces so that recycled rows act on the person they now show.
 * Each bind starts a new download task for the avatar.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.activity.InvestorInfoActivity;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.bean.Message;
import com.quariren.mm.bean.RoundAngleImageView;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;

import java.util.ArrayList;

import org.weldedex.tcp.service.SendMessage;

public class InvestorListAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater inflater;
	private ArrayList<Investor> arrayList;

	public InvestorListAdapter(Context context, ArrayList<Investor> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {

		return arrayList.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Read before the view is set up so that the final reference can be captured by the
		// listeners below.
		final Investor investor = arrayList.get(position);
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_investor, null);

			viewHolder = new ViewHolder();
			viewHolder.avatar = (RoundAngleImageView) convertView
					.findViewById(R.id.listitem_investor_avatar);
			viewHolder.textName = (TextView) convertView
					.findViewById(R.id.listitem_investor_text_name);
			viewHolder.textUserType = (TextView) convertView
					.findViewById(R.id.listitem_investor_text_usertype);
			viewHolder.btnHi = (Button) convertView
					.findViewById(R.id.listitem_investor_btn_hi);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 设置用户头像
		AvatarDownloaderTask task = new AvatarDownloaderTask(viewHolder.avatar,
				investor.getUid());
		// A new task starts on every bind, including when a recycled row is rebound. It gets the
		// target view and the investor's uid along with the avatar address.
		task.execute(investor.getAvatar());
		viewHolder.textName.setText(investor.getUsername());
		viewHolder.textUserType.setText(investor.getUser_TYPE().getString());

		viewHolder.btnHi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("InvestorListAdapter", "打招呼:::" + investor.getUsername());
				Message message = new Message();
				message.setIsSend(ImCommon.SEND);
				message.setTime(System.currentTimeMillis());
				// Both uids are upper-cased, so Information.userId and the investor's uid must be
				// non-null here.
				message.setSendUid(Information.userId.toUpperCase());
				message.setSendName(Information.username);
				message.setReceiveUid(investor.getUid().toUpperCase());
				message.setMessage("Hi~交个朋友吧");
				SendMessage sendMessage = new SendMessage(context, message);
				// SendMessage runs on its own thread so that the click handler returns at once.
				// Each press starts a new message and thread.
				Thread thread = new Thread(sendMessage);
				thread.start();
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, InvestorInfoActivity.class);
				intent.putExtra("uid", investor.getUid());
				intent.putExtra("type", false);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		RoundAngleImageView avatar;
		TextView textName;
		TextView textUserType;
		Button btnHi;
	}
}
