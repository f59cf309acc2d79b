/*
 * Shows the user's chosen stocks, one row each with name, code, current price, rise percentage,
 * selection date and a cancel button. The cancel button sends the cancel request through
 * DataExchange on a new thread. It then posts the answer to the main thread through the shared
 * handler. On success the stock leaves both StockApplication.selfchoicestocks and this adapter's
 * list. The list passed in is the one the adapter reads and edits directly.
 */
package com.quariren.mm.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.util.DataExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.ParseException;
import org.json.JSONException;

public class SelfchoiceAdapter extends BaseAdapter {
	private List<Stock> stocks;
	private Context context;
	private LayoutInflater inflator;
	private int itemselect = 0;
	private int resource;
	// Hands each cancel's server answer back to the main thread.
	private Handler handler = new Handler();

	/**
	 * The inflater is not set up here; getView obtains it the first time it has to inflate a row.
	 */
	public SelfchoiceAdapter(Context context, List<Stock> stocks, int resourceId) {
		this.context = context;
		this.stocks = stocks;
		this.resource = resourceId;
	}

	public int getCount() {
		return stocks.size();
	}

	public Object getItem(int position) {
		return stocks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Takes an index, not a stock, and refreshes the list at once so the removed row disappears.
	 */
	public void remove(int position) {
		stocks.remove(position);
		notifyDataSetChanged();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// This fresh holder is used only when a row is inflated; a recycled row swaps it for the
		// holder stored in its tag.
		ViewHolder holder = new ViewHolder();
		itemselect = position;
		if (convertView == null) {
			inflator = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(resource, null);
			holder.stockname = (TextView) convertView
					.findViewById(R.id.scitemlist_stockname);
			holder.stockcode = (TextView) convertView
					.findViewById(R.id.scitemlist_stockcode);
			holder.nowprice = (TextView) convertView
					.findViewById(R.id.scitemlist_nowprice);
			holder.recup = (TextView) convertView.findViewById(R.id.scitemlist_recup);
			holder.selecttime = (TextView) convertView
					.findViewById(R.id.scitemlist_selecttime);
			holder.cancle = (Button) convertView.findViewById(R.id.scitemlist_cancle);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		System.out.println(stocks.get(position).toString());
		holder.stockname.setText(stocks.get(position).getStockname());
		holder.stockcode.setText(stocks.get(position).getStockcode());
		holder.nowprice.setText(String.valueOf(stocks.get(position).getNowprice()));
		// The rise is shown as a percentage, for example a recup of 2.5 becomes "2.5%".
		holder.recup.setText(String.valueOf(stocks.get(position).getRecup()) + "%");
		// The pattern keeps only the day, plus a trailing space, so the time of selection is not
		// shown.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		Date date = new Date(stocks.get(position).getSelecttime());
		String time = sdf.format(date);
		holder.selecttime.setText(time);
		holder.cancle.setText(R.string.cancle);
		// A new listener is made on every bind so that a recycled row cancels the stock it shows
		// now, not the one it was inflated for.
		DeleteOnClickListener docl = new DeleteOnClickListener(position, convertView,
				holder);
		holder.cancle.setOnClickListener(docl);
		return convertView;
	}

	/**
	 * Caches the row's child views in the row's tag so recycled rows skip the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		public TextView stockname;
		public TextView stockcode;
		public TextView nowprice;
		public TextView recup;
		public TextView selecttime;
		public Button cancle;
	}

	/**
	 * Appends without calling notifyDataSetChanged, so the caller must refresh the list for the
	 * new row to appear.
	 */
	public void addStocksItem(Stock stockitem) {
		stocks.add(stockitem);
	}

	class DeleteOnClickListener implements View.OnClickListener {
		private int position;
		private View convertView;
		private ViewHolder holder;

		public DeleteOnClickListener(int pos, View cv, ViewHolder vh) {
			position = pos;
			convertView = cv;
			holder = vh;
		}

		public void onClick(View v) {
			int vid = v.getId();
			// Acts only when the clicked view carries the cancel button's id.
			if (vid == holder.cancle.getId()) {
				// The stock is taken here, on the main thread, and removed later by indexOf(stock)
				// rather than by position, because the list can change while the request runs.
				final Stock stock = stocks.get(position);
				int oid = stock.getId();
				new Thread() {
					public void run() {
						try {
							// The server call runs on this thread, and its answer is handled on the
							// main thread. When it returns false, a dialog is shown and the list is
							// unchanged. The row of this stock is removed locally, and from the app's
							// cached list, only when it returns true. Listed exceptions are printed and
							// also leave the list unchanged.
							final boolean result = DataExchange.getInstance().cancleSelfChoice(String.valueOf(oid));
							handler.post(new Runnable() {
								public void run() {
									if(!result) {
										Dialog alertDialog = new AlertDialog.Builder(context)
										.setTitle("操作提示")
										.setMessage("对不起，添加取消失败，请重试！")
										.setIcon(R.drawable.ic_launcher)
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {

											}
										}).create();
									alertDialog.show();
									} else {
										StockApplication.selfchoicestocks.remove(stock);
										remove(stocks.indexOf(stock));
										Toast.makeText(context, "自选取消成功！", Toast.LENGTH_LONG).show();
									}
								}
							});
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (StringIndexOutOfBoundsException e) {
							e.printStackTrace();
						}
					}
				}.start();

			}
		}

	}
}
