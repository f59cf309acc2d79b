/*
 * Feeds a list view with investment rows that show name, amount, invested sum, yield and a
 * completion progress bar, and opens a detail screen when a row is tapped. The list is kept by
 * reference and read by position, and getCount trims it to an even length when it holds more than
 * two entries. A ViewHolder kept in each view's tag lets rows be reused, and each bind attaches a
 * new click listener so that a recycled row opens the investment it now shows.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.activity.InvestmentInfoActivity;
import com.quariren.mm.bean.Investment;

import java.util.ArrayList;

public class InvestmentDownListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Investment> arrayList;

	public InvestmentDownListAdapter(Context context,
			ArrayList<Investment> arrayList) {
		this.context = context;
		this.arrayList = arrayList;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {

		// When the list is odd and longer than two, the last entry is dropped: 5 items give 4 rows
		// and 3 give 2, while 1 or 2 items are all shown. The dropped entry is never bound.
		if (arrayList.size() > 2 && arrayList.size() % 2 == 1) {
			return arrayList.size() - 1;
		} else {
			return arrayList.size();
		}
	}

	@Override
	public Object getItem(int position) {

		// Rows read arrayList directly, so nothing looks items up through this or getItemId.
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
			convertView = inflater.inflate(R.layout.listitem_investment_down,
					null);

			viewHodler.img = (ImageView) convertView
					.findViewById(R.id.listitem_investment_down_img);
			viewHodler.textName = (TextView) convertView
					.findViewById(R.id.listitem_investment_down_text_name);
			viewHodler.textComplete = (TextView) convertView
					.findViewById(R.id.listitem_investment_down_text_complete);
			viewHodler.textAmount = (TextView) convertView
					.findViewById(R.id.listitem_investment_down_text_amount);
			viewHodler.textInvestment = (TextView) convertView
					.findViewById(R.id.listitem_investment_down_text_investment);
			viewHodler.textYield = (TextView) convertView
					.findViewById(R.id.listitem_investment_down_text_yield);
			viewHodler.progressBar = (ProgressBar) convertView
					.findViewById(R.id.listitem_investment_down_pgbar);
			// The holder goes in the tag so that a recycled view skips the findViewById lookups in
			// the else branch.
			convertView.setTag(viewHodler);
		} else {
			viewHodler = (ViewHolder) convertView.getTag();
		}

		// Cycles 0, 1, 2 down the rows, so position 4 gives 1. It picks the image and is also
		// passed to the detail screen as "position".
		final int i = position % 3;

		// three consecutive drawable resources, picked by position
		viewHodler.img.setImageResource(2130837891 + i);
		viewHodler.textName.setText(arrayList.get(position).getName());
		viewHodler.textAmount.setText(arrayList.get(position).getAmount()
				+ "万");
		viewHodler.textComplete.setText(arrayList.get(position).getComplete()
				+ "%");
		viewHodler.textInvestment.setText(arrayList.get(position)
				.getInvestment() + "万");
		viewHodler.textYield.setText(arrayList.get(position).getYield() + "%");
		viewHodler.progressBar.setMax(100);
		// With a maximum of 100, getComplete is read as a percentage, the same value printed with
		// % above.
		viewHodler.progressBar.setProgress(arrayList.get(position)
				.getComplete());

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
		private TextView textName, textYield, textAmount, textComplete,
				textInvestment;
		private ProgressBar progressBar;
	}

}
