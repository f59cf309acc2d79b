/*
 * Feeds a list view with new-investment rows that show name, amount, invested sum and yield, and
 * opens the investment's detail screen when a row is tapped. Unlike the progress-bar variant, it
 * shows every entry of the list, which it keeps by reference. Rows are reused through a ViewHolder
 * kept in each view's tag, and each bind replaces the click listener so that it refers to the
 * row's current position.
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
import com.quariren.mm.activity.InvestmentInfoActivity;
import com.quariren.mm.bean.Investment;

import java.util.ArrayList;

public class InvestmentNewListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Investment> arrayList;

	public InvestmentNewListAdapter(Context context,
			ArrayList<Investment> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {

		// Every entry gets a row, odd counts included, and an empty list gives no rows.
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder viewHodler = null;

		if (convertView == null) {
			viewHodler = new ViewHolder();
			convertView = inflater.inflate(R.layout.listitem_investment_new,
					null);

			viewHodler.img = (ImageView) convertView
					.findViewById(R.id.listitem_investment_new_img);
			viewHodler.textName = (TextView) convertView
					.findViewById(R.id.listitem_investment_new_text_name);
			viewHodler.textAmount = (TextView) convertView
					.findViewById(R.id.listitem_investment_new_text_amount);
			viewHodler.textInvestment = (TextView) convertView
					.findViewById(R.id.listitem_investment_new_text_investment);
			viewHodler.textYield = (TextView) convertView
					.findViewById(R.id.listitem_investment_new_text_yield);
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHolder) convertView.getTag();
		}

		// This is the same 0, 1, 2 cycle as the image offset: row 5 gets 2, which is also passed
		// on as the "position" extra.
		final int i = position % 3;

		// three consecutive drawable resources, picked by position
		viewHodler.img.setImageResource(2130837891 + i);
		viewHodler.textName.setText(arrayList.get(position).getName());
		viewHodler.textAmount.setText(arrayList.get(position).getAmount()
				+ "万");
		viewHodler.textInvestment.setText(arrayList.get(position)
				.getInvestment() + "万");
		viewHodler.textYield.setText(arrayList.get(position).getYield() + "%");

		// position and i are final so the listener can capture them. The list entry is read when
		// the row is tapped, not when it is bound.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,
						InvestmentInfoActivity.class);
				intent.putExtra("investment", arrayList
						.get(position));
				intent.putExtra("position", i);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {

		private ImageView img;
		private TextView textName, textYield, textAmount, textInvestment;
	}

}
