/*
 * Shows a list of Stock entries, one row per stock, inflated from a layout resource chosen by the
 * caller. Rows reuse convertView through a ViewHolder kept in the view's tag. Each row's user-name
 * button opens ExpertDetail with that stock's user name and qq value.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.activity.ExpertDetail;
import com.quariren.mm.entity.Stock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyListBaseAdapter extends BaseAdapter {
	/**
	 * Held by reference, so addStocksItem also adds to the caller's list.
	 */
	private List<Stock> stocks;
	private Context context;
	private LayoutInflater inflator;
	private int resource;
	/**
	 * Overwritten on every getView with the row just bound; the click listener reads from stocks,
	 * not from these fields.
	 */
	private String name=null;
	private String qq=null;

	public MyListBaseAdapter(Context context, List<Stock> stocks, int resource) {
		this.context = context;
		this.stocks = stocks;
		this.resource = resource;
	}

	@Override
	public int getCount() {
		return stocks.size();
	}

	@Override
	public Object getItem(int position) {
		return stocks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A holder is made on every call but kept only for a newly inflated row; a recycled row
		// uses the one stored in its tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(resource, null);
			holder.stockname = (TextView) convertView
					.findViewById(R.id.listitem_stockname);
			holder.stockcode = (TextView) convertView
					.findViewById(R.id.listitem_stockcode);
			holder.nowprice = (TextView) convertView
					.findViewById(R.id.listitem_nowprice);
			holder.recup = (TextView) convertView
					.findViewById(R.id.listitem_recup);
			holder.selecttime = (TextView) convertView
					.findViewById(R.id.listitem_selecttime);
			holder.username = (Button) convertView
					.findViewById(R.id.listitem_username);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.stockname.setText(stocks.get(position).getStockname());
		holder.stockcode.setText(stocks.get(position).getStockcode());
		holder.nowprice
				.setText(String.valueOf(stocks.get(position).getNowprice()));
		// The rise is shown with a percent sign, so a recup of 2.5 shows as 2.5%.
		holder.recup.setText(String.valueOf(stocks.get(position).getRecup())
				+ "%");
		// The select time is taken as epoch milliseconds and shown as a date only, followed by the
		// pattern's trailing space.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		Date date = new Date(stocks.get(position).getSelecttime());
		String time = sdf.format(date);
		holder.selecttime.setText(time);
		holder.username.setText(stocks.get(position).getUsername());
		name=stocks.get(position).getUsername();
		qq=stocks.get(position).getQq();
		Log.e("position", String.valueOf(position));
		Log.e("expertname", name);
		// A new listener is set on every bind, replacing the one from the row's previous position.
		// It reads the stock at click time through the captured position.
		holder.username.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent iIntent = new Intent(context, ExpertDetail.class);
				Bundle mBundle=new Bundle();
				mBundle.putString("expertname", stocks.get(position).getUsername());
				mBundle.putString("qq", stocks.get(position).getQq());
				iIntent.putExtras(mBundle);
				context.startActivity(iIntent);
			}
		});
		return convertView;
	}

	/**
	 * Appends without notifying; the list shows the item only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void addStocksItem(Stock stockitem) {
		stocks.add(stockitem);
	}

	class ViewHolder {
		public TextView stockname;
		public TextView stockcode;
		public TextView nowprice;
		public TextView recup;
		public TextView selecttime;
		public Button username;
	}

}
