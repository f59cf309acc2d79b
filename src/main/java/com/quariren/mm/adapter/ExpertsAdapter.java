/*
 * Binds a list of Expert objects to rows that show a username, a style text, a rank label and two
 * buttons. getView reuses recycled rows through a ViewHolder kept in the row's tag, rebinds all
 * the text, and attaches fresh listeners that carry the current position, so a recycled row's
 * buttons act on the expert it now shows. The look button opens ExpertDetail with the expert's
 * name and qq. The stock button opens ExpertStockHistory with the qq and the expert points. The
 * adapter keeps the caller's list reference, so addExpertsItem changes that list directly.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.activity.ExpertDetail;
import com.quariren.mm.activity.ExpertStockHistory;
import com.quariren.mm.entity.Expert;
import com.quariren.mm.util.DataExchange;

import java.util.List;

@SuppressWarnings("all")
public class ExpertsAdapter extends BaseAdapter
{

	//关注的专家列表
	private List<Expert> experts;
	private int resource;
	private Context context;

	private String namestr = null;

	private LayoutInflater inflator;

	//构造方法
	@SuppressWarnings("all")
	public ExpertsAdapter(Context ctx, List<Expert> data, int resourceId)
	{
		this.context = ctx;
		this.experts = data;
		this.resource = resourceId;
	}//end 构造函数

	//获取数据长度
	public int getCount()
	{
		return this.experts.size();
	}//end getCount

	//获取列表项
	@Override
	public Object getItem(int position)
	{
		return experts.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are positions, so they shift when items are inserted.
		return position;
	}

	/**
	 * 缓存列表项中的各个控件
	 */
	@SuppressWarnings("all")
	static class ViewHolder
	{
		/**
		 * Holder fields are looked up once when a row is inflated, then reached through the row's
		 * tag when the row is reused.
		 */
		public TextView username;
		public TextView style;
		public Button look;
		public Button stock;
		public TextView rank;
	}

	@Override
	@SuppressWarnings("all")
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new holder is made on each call, but it is replaced by the tagged one when convertView
		// is recycled.
		ViewHolder holder = new ViewHolder();
		if (null == convertView)
		{
			inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(resource, null);
			holder.username = (TextView) convertView.findViewById(R.id.expertsubscribe_item_username);
			holder.style = (TextView) convertView.findViewById(R.id.expertsubscribe_item_style);
			holder.look = (Button) convertView.findViewById(R.id.expertsubscribe_item_lookdetail);
			holder.stock = (Button) convertView.findViewById(R.id.expertsubscribe_item_stock);
			holder.rank = (TextView) convertView.findViewById(R.id.expertsubscribe_item_rank);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		namestr = experts.get(position).getUsername();
		System.out.println("11111111111111111111111111111");
		System.out.println(namestr);

		holder.username.setText(experts.get(position).getUsername());

		System.out.println("222222222222222222222222222222");

		int styleint = experts.get(position).getStyle();
		System.out.println("33333333333333333333333333333");
		//将数字类型的风格改为字符串
		String stylestr = DataExchange.getInstance().NumToStyle(styleint);
		System.out.println("4444444444444444444444444444444444444");

		holder.style.setText(stylestr);
		System.out.println("55555555555555555555555555555");

		holder.look.setText(R.string.look);
		System.out.println("666666666666666666666666");

		long expertpoint = experts.get(position).getExpertPoint();
		// Points of zero or below show no rank, so a recycled row drops the rank it showed before.
		if (expertpoint > 0)
		{
			// Ranks apply only to points above zero. For example, 300 points is not below 250 but
			// is below 1000, so the row shows 中级. 5000 points or more shows 股神.
			if (expertpoint < 250)
			{
				holder.rank.setText("初级");
			}
			else if (expertpoint < 1000)
			{
				holder.rank.setText("中级");
			}
			else if (expertpoint < 5000)
			{
				holder.rank.setText("高级");
			}
			else
			{
				holder.rank.setText("股神");
			}
		}
		else
		{
			holder.rank.setText("");
		}

		// Listeners are replaced on every bind so their position matches the expert now shown in
		// this row.
		holder.look.setOnClickListener(new LookButtonListener(position, convertView, holder));
		holder.stock.setOnClickListener(new StockButtonListener(position, convertView, holder));

		return convertView;
	}

	//添加列表项
	public void addExpertsItem(Expert expertitem)
	{
		// Adds to the shared list without notifying the view. New rows appear only after the
		// caller calls notifyDataSetChanged.
		experts.add(expertitem);
	}

	//监听是否点击了【查看专家】按钮
	@SuppressWarnings("all")
	public class LookButtonListener implements View.OnClickListener
	{
		private View convertView;
		private ViewHolder holder;
		private int position;

		@SuppressWarnings("all")
		public LookButtonListener(int pos, View cv, ViewHolder bvh)
		{
			position = pos;
			convertView = cv;
			holder = bvh;
		}

		@Override
		@SuppressWarnings("all")
		public void onClick(View v)
		{
			int vid = v.getId();
			// The id check compares the clicked view with this row's look button.
			if (vid == holder.look.getId())
			{
				TextView tx = (TextView) convertView.findViewById(R.id.expertsubscribe_item_username);

				Intent intent = new Intent();

				intent.setClass(context, ExpertDetail.class);

				//通过bundle传值的方式传递专家的姓名
				Bundle mBundle = new Bundle();
				// The name is read from the row's text view, which getView filled with this
				// position's username.
				mBundle.putString("expertname", tx.getText().toString());
				mBundle.putString("qq", experts.get(position).getQq());


				intent.putExtras(mBundle);

				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter holds a context
				// that is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}

	//监听是否点击了【查看专家的推荐历史】按钮
	public class StockButtonListener implements View.OnClickListener
	{
		private View convertView;
		private ViewHolder holder;
		private int position;

		public StockButtonListener(int pos, View cv, ViewHolder bvh)
		{
			position = pos;
			convertView = cv;
			holder = bvh;
		}

		@Override
		@SuppressWarnings("all")
		public void onClick(View v)
		{
			int vid = v.getId();
			if (vid == holder.stock.getId())
			{
				TextView tx = (TextView) convertView.findViewById(R.id.expertsubscribe_item_username);

				Intent intent = new Intent(context, ExpertStockHistory.class);

				String userId = experts.get(position).getQq();
				// Unlike the look button, this passes the expert points as a long alongside the
				// qq, and it passes no name.
				long expertpoint = experts.get(position).getExpertPoint();

				Bundle mBundle = new Bundle();
				mBundle.putString("qq", userId);
				mBundle.putLong("expertpoint", expertpoint);

				intent.putExtras(mBundle);

				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}

}
