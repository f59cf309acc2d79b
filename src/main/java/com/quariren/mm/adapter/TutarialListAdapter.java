/*
 * Lists tutorial entries by title, each drawn with an icon picked at random from a fixed set of
 * drawables.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.bean.Tutarial;

import java.util.ArrayList;
import java.util.Random;

public class TutarialListAdapter extends BaseAdapter {
	private ArrayList<Tutarial> arrayList;
	private Context context;
	/**
	 * Eleven icon ids, but the picker below draws from 0 to 9, so the last entry,
	 * icon_expert_help, is never shown.
	 */
	private int[] imgIds = new int[] { R.drawable.icon_miji,
			R.drawable.icon_shiping, R.drawable.icon_dianzishu,
			R.drawable.icon_wangzhan, R.drawable.icon_forum,
			R.drawable.icon_gongsi, R.drawable.icon_login,
			R.drawable.icon_acountmsg, R.drawable.icon_choise_self,
			R.drawable.icon_user_help, R.drawable.icon_expert_help };

	public TutarialListAdapter(Context context, ArrayList<Tutarial> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
	}

	public int getCount() {
		return arrayList.size();
	}

	/**
	 * No item or id is exposed: getItem returns null and every row has id 0.
	 */
	public Object getItem(int id) {
		return null;
	}

	public long getItemId(int id) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated every time, ignoring convertView.
		View view = LayoutInflater.from(context).inflate(
				R.layout.listitem_tutarial, null);
		// 随机产生0到9的随机数，用于索引drawable的图片资源ID
		int index = new Random().nextInt(10);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.listitem_tutarial_img);
		// A new random icon is chosen on every bind, so a row's icon can change as the list
		// scrolls and rebinds it.
		imageView.setImageResource(imgIds[index]);
		TextView textView = (TextView) view
				.findViewById(R.id.listitem_tutarial_title);
		textView.setText(arrayList.get(position).getTitle());
		return view;
	}
}
