/*
 * Binds recommended stocks to rows that show the name, code, current price, recommended rise,
 * selection date and a cancel button. getView reuses rows through a tagged ViewHolder and attaches
 * a fresh DeleteOnClickListener holding the row's position. Tapping cancel sends the stock's id to
 * DataExchange.cancleRecommend. If that returns true, the item is removed from the list and the
 * view is refreshed. If it returns false, an alert asks the user to retry. If it throws one of the
 * caught exceptions, the stack trace is printed and the row stays.
 */
package com.quariren.mm.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.util.DataExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.http.ParseException;
import org.json.JSONException;

@SuppressWarnings("all")
public class ExpertsStocksAdapter extends BaseAdapter
{

	//所有关注的专家推荐的股票列表
	private List<Stock> stocks;
	private int resource;
	private Context context;
	private LayoutInflater inflator;
	private int itemselect = 0;


	//构造方法
	public ExpertsStocksAdapter(Context ctx, List<Stock> data, int resourceId)
	{
		this.context = ctx;
		this.stocks = data;
		this.resource = resourceId;
	}//end 构造函数

	//获取数据长度
	public int getCount()
	{
		return this.stocks.size();
	}//end getCount

	//获取列表项
	@Override
	public Object getItem(int position)
	{
		return stocks.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	/**
	 * 缓存列表项中的各个控件
	 */
	@SuppressWarnings("all")
	static class ViewHolder
	{
		public TextView stockname;
		public TextView stockcode;
		public TextView nowprice;
		public TextView recup;
		public TextView selecttime;
		public Button cancle;
	}

	public void remove(int position)
	{
		// Removes the item from the caller's list and notifies at once, so the next getView pass
		// rebinds listeners with shifted positions. For example, removing position 2 of 5 makes
		// the former position 3 bind as 2.
		this.stocks.remove(position);
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder = new ViewHolder();
		itemselect = position;
		if (null == convertView)
		{
			inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(resource, null);
			holder.stockname = (TextView) convertView.findViewById(R.id.scitemlist_stockname);
			holder.stockcode = (TextView) convertView.findViewById(R.id.scitemlist_stockcode);
			holder.nowprice = (TextView) convertView.findViewById(R.id.scitemlist_nowprice);
			holder.recup = (TextView) convertView.findViewById(R.id.scitemlist_recup);
			holder.selecttime = (TextView) convertView.findViewById(R.id.scitemlist_selecttime);
			holder.cancle = (Button) convertView.findViewById(R.id.scitemlist_cancle);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.stockname.setText(stocks.get(position).getStockname());
		holder.stockcode.setText(stocks.get(position).getStockcode());
		// Numbers are shown through String.valueOf with no formatting.
		holder.nowprice.setText(String.valueOf(stocks.get(position).getNowprice()));
		holder.recup.setText(String.valueOf(stocks.get(position).getRecup()));

		//规定时间的显示格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		//selecttime是毫秒数，将其转换为date类型
		java.util.Date date = new java.util.Date(stocks.get(position).getSelecttime());

		String time = sdf.format(date);

		holder.selecttime.setText(time);
		holder.cancle.setText(R.string.cancle);

		DeleteOnClickListener docl = new DeleteOnClickListener(position, convertView, holder);
		// A new listener per bind keeps the captured position in step with the stock now shown in
		// a recycled row.
		holder.cancle.setOnClickListener(docl);

		return convertView;
	}

	//添加列表项
	public void addStocksItem(Stock stockitem)
	{
		// Appends without calling notifyDataSetChanged, so the caller must refresh the view.
		stocks.add(stockitem);
	}

	@SuppressWarnings("all")
	class DeleteOnClickListener implements View.OnClickListener
	{
		private int position;
		private View convertView;
		private ViewHolder holder;

		@SuppressWarnings("all")
		public DeleteOnClickListener(int pos, View cv, ViewHolder vh)
		{
			this.position = pos;
			this.convertView = cv;
			this.holder = vh;
		}

		@Override
		@SuppressWarnings("all")
		public void onClick(View v)
		{
			int vid = v.getId();
			if (vid == this.holder.cancle.getId())
			{
				// The stock's numeric id is sent as a decimal string.
				int oid = stocks.get(this.position).getId();
				String betteroid = null;
				betteroid = String.valueOf(oid);

				boolean result = false;

				try
				{
					//通过将id传给接口进行删除操作
					result = DataExchange.getInstance().cancleRecommend(betteroid);
					// A false result means the call did not cancel the recommendation. The
					// dialog's button only dismisses the dialog, and the row stays.
					if (result == false)
					{
						Dialog alertDialog = new AlertDialog.Builder(context)
								.setTitle("操作提示")
								.setMessage("对不起，取消推荐失败，请重试！")
								.setIcon(R.drawable.ic_launcher)
								.setPositiveButton("确定", new DialogInterface.OnClickListener()
								{
									@Override
									public void onClick(DialogInterface dialog, int which)
									{
									}
								}).create();
						alertDialog.show();
					}
					else
					{
						// Removing by the captured position depends on this listener having been
						// rebound since the list last changed.
						ExpertsStocksAdapter.this.remove(this.position);
						Toast.makeText(context, "推荐取消成功！", Toast.LENGTH_LONG).show();
					}
				}
				catch (ParseException e)
				{
					// Each caught exception only prints a trace. No message is shown to the user,
					// and the row remains.
					e.printStackTrace();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				catch (StringIndexOutOfBoundsException e)
				{
					e.printStackTrace();
				}

			}
		}
	}//end callback

}
