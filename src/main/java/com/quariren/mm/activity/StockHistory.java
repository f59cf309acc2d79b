/*
 * Shows the signed-in user's recommendation history as a paged list from the server. The user can
 * refresh it, sort it by gain since recommendation, load more pages, open a quote screen for a row
 * and cancel a recommendation. onCreate checks login and role, then a worker thread fetches page
 * one, and messageHandler hands it to the main thread. There dealData builds the list, the footer
 * and the listeners. Every later network call runs on a new thread and posts its result through
 * handler, and each showListView call binds a new adapter over a copy of the rows it gets.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.util.DataExchange;
import com.quariren.mm.util.MsgListView;
import com.quariren.mm.util.SinaStockInfo;
import com.quariren.mm.util.SinaStockQueryUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class StockHistory extends ListActivity implements AbsListView.OnScrollListener
{
	private MsgListView mListview;
	private StockHistoryAdapter adapter;
	private Button mBtn_refresh, mBtn_recupsort;
	/**
	 * stocks is the working list: fetched, appended to and sorted in place. stocks2 is the copy
	 * given to the latest adapter, or the batch being appended.
	 */
	private List<Stock> stocks, stocks2;
	private int datasize;// 首次加载得到的数据条数
	private Button loadMoreButton;
	private View loadMoreView;
	private StockInfo stockinfo = null;
	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数
	private Handler handler = new Handler();
	/**
	 * 0 redisplays rows in server order after more are loaded; 1, set by the sort button, re-sorts
	 * the whole list by recup after each appended page.
	 */
	private int state = 0;
	/**
	 * Last page merged into stocks; refresh resets it to 1 and loadMoreData increments it once a
	 * further page arrives, so the load-more button always asks for page + 1.
	 */
	private int page = 1;
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	private ProgressDialog pd = null;
	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there;
	 * what 1 means the first page is in stocks, and dealData builds the list before the progress
	 * dialog from onCreate is dismissed.
	 */
	private Handler messageHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{

			switch (msg.what)
			{
				case 1:
					dealData();
					pd.dismiss();
					break;
			}

		}
	};

	/**
	 * Started once from onCreate; the message is sent only after stocks is assigned, so dealData
	 * never runs before the first fetch ends.
	 */
	Thread thread = new Thread()
	{
		public void run()
		{
			stocks = getData(page);
			Message m = new Message();
			m.what = 1;
			messageHandler.sendMessage(m);
		}

	};

	@Override
	protected void onPause()
	{
		super.onPause();
		// Paired with the call in onResume so the agent sees each visible period of this screen.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		TCAgent.onResume(this);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The thread policy only logs disk and network use on the main thread, while the VM policy
		// kills the process on a leaked SQLite object.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);

		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build();

		StrictMode.setVmPolicy(vmpolicy);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockhistory);
		// 设置标题栏
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.stockhistory_top);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("推荐历史");
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);

		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		Button button2 = (Button) findViewById(R.id.stockhistory_order);
		ImageView imageView = (ImageView) findViewById(R.id.stockhistory_img_2);
		button2.setVisibility(View.GONE);
		imageView.setVisibility(View.GONE);
		Log.e("Information.isLogined", Information.isLogined + "");

		// A signed-out user only gets a toast and the screen stays open and empty; a user with any
		// other role is told so and the activity finishes; only the matching role starts the first
		// fetch.
		if(!Information.isLogined)
		{
			Toast.makeText(this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Log.e("Information.userrole", Information.userrole + "");
			if(!Information.userrole.equals("高手"))
			{
				Toast.makeText(this, "您并不是高手，无此权限！", Toast.LENGTH_SHORT).show();
				finish();
			}
			else
			{
				// pd must exist before the thread starts because handleMessage dismisses it.
				pd = ProgressDialog.show(this, "数据加载", "数据正在努力加载中，请稍候......");
				thread.start();
			}
		}
	}

	private void dealData()
	{
		// Keeps the first page's size for the footer check below and in onScroll; it is not
		// updated when more pages load.
		datasize = stocks.size();
		loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);
		loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);
		// Clicking waits 2000 ms through handler, then fetches page + 1 on a new thread and posts
		// the rows back, so loadMoreData, the adapter refresh and the button text reset all run on
		// the main thread.
		loadMoreButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				loadMoreButton.setText("正在加载中...");
				handler.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						// the next page comes over the network: fetched off the main thread, shown on it
						new Thread()
						{
							public void run()
							{
								final List<Stock> more = getData(page + 1);
								handler.post(new Runnable()
								{
									@Override
									public void run()
									{
										loadMoreData(more);
										adapter.notifyDataSetChanged();
										loadMoreButton.setText("查看更多...");
									}
								});
							}
						}.start();
					}
				}, 2000);

			}
		});

		// init must come first: showListView and the lines after it use mListview, which init
		// looks up.
		init();
		showListView(stocks);
		// 添加更多按钮
		if (datasize == 20)
			mListview.addFooterView(loadMoreView);
		mListview.setOnScrollListener(this);

		// 添加下拉刷新监听
		mListview.setonRefreshListener(new MsgListView.OnRefreshListener()
		{

			@Override
			public void onRefresh()
			{
				// 这里可以做刷新后的操作，例如重新请求数据等。
				mBtn_refresh.performClick();
				mListview.onRefreshComplete();

			}
		});
		mListview.setItemsCanFocus(false);
		mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	}

	/**
	 * Copies the given rows into a fresh stocks2 and binds a new adapter to that copy, while the
	 * click listener keeps the list passed in. An empty list only shows a toast and leaves any
	 * earlier adapter in place.
	 */
	private void showListView(List<Stock> listStock)
	{
		stocks2 = new ArrayList<Stock>();

		if (listStock.size() == 0)
		{
			Toast.makeText(this, "您还未曾推荐股票！", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Log.e("listStock.size() ==", listStock.size() + " ");
			for (int i = 0; i < listStock.size(); i++)
			{
				stocks2.add(listStock.get(i));
			}
			adapter = new StockHistoryAdapter(StockHistory.this, stocks2, R.layout.selfchoice_item);
			mListview.setAdapter(adapter);
			mListview.setOnItemClickListener(new MyListViewListener(listStock));
		}

	}

	/**
	 * Returns an empty list without a request when userId is blank; if the query throws, the empty
	 * list made first is returned, so the caller sees no rows rather than an error.
	 */
	@SuppressLint("NewApi")
	private List<Stock> getData(int page)
	{
		List<Stock> stock = new ArrayList<Stock>();
		String uriAddress = "http://stock.example:8080/stock/m/mobilestocks/queryRecommendList.do";

		if (Information.userId.trim().isEmpty())
		{
			return new ArrayList<Stock>();
		}
		else
		{
			try
			{

				stock = DataExchange.getInstance().queryStockHistory(uriAddress, Information.userId, "2", page);
			}
			catch (ClientProtocolException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			return stock;
		}
	}

	/**
	 * Finds the views in the layout set in onCreate and wires the two buttons; dealData relies on
	 * it before binding any data.
	 */
	private void init()
	{
		mListview = (MsgListView) findViewById(android.R.id.list);
		mBtn_refresh = (Button) findViewById(R.id.stockhistory_refresh);
		mBtn_recupsort = (Button) findViewById(R.id.stockhistory_recupsort);
		setOnClickListeners();

	}

	private void setOnClickListeners()
	{
		// Refresh resets paging and replaces stocks with a fresh first page on the main thread.
		// state is left as it is, so after sorting the refreshed rows show in server order until
		// more rows are loaded.
		mBtn_refresh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				page = 1;
				System.out.println("page---" + page);
				// the first page comes over the network: fetched off the main thread, shown on it
				new Thread()
				{
					public void run()
					{
						final List<Stock> first = getData(1);
						handler.post(new Runnable()
						{
							@Override
							public void run()
							{
								stocks = first;
								System.out.println("null---" + String.valueOf(stocks) == null);
								showListView(stocks);
							}
						});
					}
				}.start();
			}
		});
		// Sorts stocks in place and sets state to 1 so later pages are re-sorted once appended.
		mBtn_recupsort.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				state = 1;
				System.out.println("ooooooooooooooooooooooooooooooooo");
				stocks = orderByRecp(stocks);
				showListView(stocks);
			}
		});
	}

	/**
	 * Runs on the main thread with the next page: page advances even when the page is empty, the
	 * rows go onto stocks and the current adapter's list, and the full list is shown through a new
	 * adapter, as is for state 0 or re-sorted for state 1. For example, 20 rows plus a page of 20
	 * leaves stocks with 40 and page at 2.
	 */
	private void loadMoreData(List<Stock> more)
	{
		page++;
		stocks2 = new ArrayList<Stock>();
		stocks2 = more;
		stocks.addAll(stocks2);
		for (int i = 0; i < stocks2.size(); i++)
			adapter.addStocksItem(stocks2.get(i));

		switch (state)
		{
			case 0:
				stocks2 = stocks;
				break;
			case 1:
				stocks2 = orderByRecp(stocks);
				break;
			default:
				break;
		}

		showListView(stocks2);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		this.visibleItemCount = visibleItemCount;
		// For example, rows 5 to 12 visible gives 5 + 8 - 1 = 12.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.e("========================= ", "========================");
		Log.e("firstVisibleItem = ", firstVisibleItem + "");
		Log.e("visibleItemCount = ", visibleItemCount + "");
		Log.e("totalItemCount = ", totalItemCount + "");
		Log.e("========================= ", "========================");
		// Fires whenever the reported total equals datasize plus one; with a 20-row first page
		// that is a total of 21.
		if (totalItemCount == datasize + 1) {
			// 数据已经全部加载，移除查看更多按钮
			mListview.removeFooterView(loadMoreView);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		int itemsLastIndex = adapter.getCount() - 1; // 数据集最后一项的索引
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
	}

	/**
	 * Sorts the given list in place by recup, highest first, and returns that same list; recup
	 * values 3.5, -1.2 and 8.0 come out as 8.0, 3.5, -1.2. Double.compare ranks NaN above every
	 * number, so NaN rows would come first.
	 */
	private List<Stock> orderByRecp(List<Stock> stocklist)
	{
		// 按推荐以来涨幅从高到低排序
		Comparator<Stock> comparatorRecup = new Comparator<Stock>() {
			@Override
			public int compare(Stock s1, Stock s2)
			{
				double r1 = s1.getRecup();
				double r2 = s2.getRecup();
				return Double.compare(r2, r1);
			}
		};
		Collections.sort(stocklist, comparatorRecup);

		return stocklist;
	}

	/**
	 * Holds the list given to showListView and maps a clicked row into it by id, which the adapter
	 * sets to the row position.
	 */
	private class MyListViewListener implements AdapterView.OnItemClickListener
	{
		private List<Stock> stocklist;

		public MyListViewListener(List<Stock> stockList)
		{
			stocklist = stockList;
		}

		public Context getContext()
		{
			return getApplicationContext();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// ListView reports a negative id for header and footer rows, so only data rows pass;
			// for them the id equals the adapter position.
			if (id >= 0)
			{
				int realPosition = (int) id;
				System.out.println("你选择了第" + realPosition + "行");
				System.out.println(stocklist.get(realPosition).getStockcode());
				final String code = stocklist.get(realPosition).getStockcode();
				// the quote comes over the network: fetched off the main thread, the screen opens on it
				new Thread()
				{
					public void run()
					{
						try
						{
							final StockInfo found = SinaStockQueryUtil.getInstance().getStockInfo(code);
							handler.post(new Runnable()
							{
								@Override
								public void run()
								{
									stockinfo = found;
									Log.e("MidlineList", stockinfo.toString());

									Intent intent = new Intent(StockHistory.this, PictureActivity.class);
									Bundle mBundle = new Bundle();
									System.out.println(stockinfo.toString());
									mBundle.putSerializable("com.quariren.mm.entity.StockInfo", stockinfo);
									intent.putExtras(mBundle);

									startActivity(intent);
								}
							});
						}
						catch (StringIndexOutOfBoundsException e)
						{
							e.printStackTrace();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						catch (SinaStockInfo.ParseStockInfoException e)
						{
							e.printStackTrace();
						}
					}
				}.start();

			}
		}

	}

	/**
	 * Binds stock rows to selfchoice_item over the list it is given. remove and addStocksItem
	 * change that list directly, and each row's cancel button gets its own listener carrying that
	 * row's position.
	 */
	private class StockHistoryAdapter extends BaseAdapter
	{
		private Context context;
		private List<Stock> stocks;
		private LayoutInflater inflator;
		private int resource, itemselect = 0;

		public StockHistoryAdapter(Context context, List<Stock> stocks, int resource)
		{
			this.context = context;
			this.stocks = stocks;
			this.resource = resource;
		}

		@Override
		public int getCount()
		{
			return stocks.size();
		}

		@Override
		public Object getItem(int position)
		{
			return stocks.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position doubles as the id, which onItemClick then uses as a list index.
			return (position);
		}

		public void remove(int position)
		{
			stocks.remove(position);
			this.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A fresh holder is made on each call but replaced by the tagged one when a recycled
			// view comes in, so the child lookups only happen for newly inflated rows.
			ViewHolder holder = new ViewHolder();
			View view = null;
			itemselect = position;
			if (convertView == null)
			{
				inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflator.inflate(resource, null);
				holder.stockname = (TextView) view.findViewById(R.id.scitemlist_stockname);
				holder.stockcode = (TextView) view.findViewById(R.id.scitemlist_stockcode);
				holder.nowprice = (TextView) view.findViewById(R.id.scitemlist_nowprice);
				holder.recup = (TextView) view.findViewById(R.id.scitemlist_recup);
				holder.selecttime = (TextView) view.findViewById(R.id.scitemlist_selecttime);
				holder.cancle = (Button) view.findViewById(R.id.scitemlist_cancle);
				view.setTag(holder);
			}
			else
			{
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			System.out.println("null---" + holder.stockname == null);
			System.out.println("null---" + String.valueOf(stocks.get(position)) == null);
			holder.stockname.setText(stocks.get(position).getStockname());
			holder.stockcode.setText(stocks.get(position).getStockcode());
			holder.nowprice.setText(String.valueOf(stocks.get(position).getNowprice()));
			holder.recup.setText(String.valueOf(stocks.get(position).getRecup()));

			// getSelecttime is taken as epoch milliseconds and shown as the day only, with the
			// trailing space from the pattern.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
			Date date = new Date(stocks.get(position).getSelecttime());
			String time = sdf.format(date);

			holder.selecttime.setText(time);
			holder.cancle.setText(R.string.cancle);
			// A new listener on every bind captures the current position, so a recycled view's
			// button always targets the row it now shows.
			DeleteOnClickListener docl = new DeleteOnClickListener(position, view, holder);
			holder.cancle.setOnClickListener(docl);

			return view;
		}

		public void addStocksItem(Stock stockitem)
		{
			stocks.add(stockitem);
		}

		/**
		 * Sends the cancel for the row's stock id off the main thread. On failure it shows a
		 * dialog; on success it drops the row from the activity list and from the adapter.
		 */
		class DeleteOnClickListener implements View.OnClickListener
		{
			private int position;
			private View convertView;
			private ViewHolder holder;

			public DeleteOnClickListener(int pos, View cv, ViewHolder vh)
			{
				position = pos;
				convertView = cv;
				holder = vh;
			}

			@Override
			public void onClick(View v)
			{
				int vid = v.getId();
				if (vid == holder.cancle.getId())
				{
					// The id is read on the main thread at click time; x is final so the worker
					// thread can capture it.
					int oid = stocks.get(position).getId();
					final int x = oid;
					// the cancel goes over the network: sent off the main thread, its answer shown on it
					new Thread()
					{
						public void run()
						{
							try
							{
								final boolean result = DataExchange.getInstance().cancleRecommend(String.valueOf(x));
								handler.post(new Runnable()
								{
									@Override
									public void run()
									{
										if (!result)
										{
											Dialog alertDialog = new AlertDialog.Builder(StockHistory.this).setTitle("操作提示").setMessage("对不起，取消推荐失败，请重试！")
													.setIcon(R.drawable.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {

														@Override
														public void onClick(DialogInterface dialog, int which)
														{
														}
													}).create();
											alertDialog.show();
										}
										else
										{
											// Here stocks means the adapter's list, so the
											// activity list loses the first element equal to this
											// row. This must come before the adapter removal,
											// which shifts the rows and would change what
											// stocks.get(position) returns.
											StockHistory.this.stocks.remove(stocks.get(position));
											StockHistoryAdapter.this.remove(position);
											Toast.makeText(StockHistory.this, "推荐取消成功！", Toast.LENGTH_LONG).show();
										}
									}
								});
							}
							catch (ParseException e)
							{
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
					}.start();
				}
			}
		}
	}

	/**
	 * Caches a row's child views as the view's tag so getView can reuse them without looking them
	 * up again.
	 */
	static class ViewHolder
	{
		public TextView stockname;
		public TextView stockcode;
		public TextView nowprice;
		public TextView recup;
		public TextView selecttime;
		public Button cancle;
	}
}
