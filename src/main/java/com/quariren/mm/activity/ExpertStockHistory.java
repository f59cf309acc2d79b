/*
 * Shows one expert's history of recommended stocks as a list. The logged-in user can refresh it,
 * page through it, sort it by historical gain, cancel a recommendation, open a stock's chart
 * screen or go on to a purchase screen. Every load goes through getData, which starts a
 * QueryStockHistory task that reports back to messageHandler. Before each call the code sets
 * loadType, so the handler knows whether this is the first load, a next page, a pull-to-refresh or
 * a button refresh. Results are read from the shared StockApplication.expertHistoryStocks list.
 * The list view and buttons are looked up only in init, which dealData calls on the first
 * successful load, so the other load types rely on that having run.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.task.CancleRecommend;
import com.quariren.mm.task.QueryStockHistory;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.util.MsgListView;
import com.quariren.mm.util.SinaStockInfo;
import com.quariren.mm.util.SinaStockQueryUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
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

@SuppressWarnings("unused")
public class ExpertStockHistory extends BaseActivity implements AbsListView.OnScrollListener {

	/**
	 * Null until the first load reaches dealData; the handler's branches 2 to 4 use it without a
	 * check.
	 */
	private MsgListView mListview;
	private Button mBtn_refresh, mBtn_recupsort, mBtn_order;
	private StockHistoryAdapter adapter;
	private ArrayList<Stock> stock;
	private StockInfo stockinfo = null;

	private View loadMoreView;
	private Button loadMoreButton;

	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount;// 当前窗口可见项总数
	/**
	 * Size of the first loaded batch; it is set only in dealData, so later pages never change it.
	 */
	private int datasize; // 每次服务器提交过来的数据量

	private Handler handler = new Handler();
	// 排序方式：1 表示按历史涨幅排序
	private int state = 0;
	/**
	 * Page number sent with each query: reset to 1 by pull-to-refresh and the refresh button,
	 * raised by one on each load-more.
	 */
	private int page = 1;

	// 加载历史推荐的标志：1：加载初始数据，2：加载更多，3：下拉刷新，4：刷新按钮
	private int loadType = 0;
	final UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private ProgressDialog pd = null;
	/**
	 * Created during field initialisation on the main thread, so the list is updated there. Only
	 * result code 200 is handled; any other code leaves the screen as it was.
	 */
	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 200) {
				// Takes the shared list itself rather than a copy, so sorting stock below also
				// reorders StockApplication.expertHistoryStocks.
				stock = StockApplication.expertHistoryStocks;
				switch (loadType) {
				case 1:
					System.out.println("1*******加载初始数据");
					dealData();
					pd.dismiss();
					break;
				case 2:
					System.out.println("2*******加载更多");
					loadMoreData();
					break;
				case 3:
					System.out.println("3*******下拉刷新");
					// Re-applies the gain sort once the user has chosen it. Nothing sets state
					// back to 0, so the sort stays for the rest of the screen's life.
					switch (state) {
					case 0:
						break;
					case 1:

						stock = (ArrayList<Stock>) orderByRecp(stock);// 历史涨幅排序
						break;
					}
					showListView(stock);
					if (adapter != null)
						adapter.notifyDataSetChanged();
					mListview.onRefreshComplete();
					break;

				case 4:
					System.out.println("4*******刷新按钮");
					// Unlike pull-to-refresh, this branch does not re-sort, so after the refresh
					// button the server's order is shown even when state is 1.
					showListView(stock);

					break;
				}
			}

		}

	};
	/**
	 * Passed to runOnUiThread rather than started, so run() executes as a plain Runnable on the
	 * main thread. The query itself is left to the asynchronous task that getData starts.
	 */
	Thread thread = new Thread() {

		@Override
		public void run() {
			loadType = 1;
			StockApplication.expertHistoryStocks.clear();
			getData(page);// 从指定的URL获取数据
		}

	} ;

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}

	@Override
	@SuppressLint("NewApi")
	@SuppressWarnings("unused")
	protected void onCreate(Bundle savedInstanceState) {
		// The thread policy only logs disk and network access on the main thread. The VM policy
		// kills the process when a leaked SQLite object is detected.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
				.build();
		StrictMode.setVmPolicy(vmPolicy);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.stockhistory);
		// 添加Activity到堆栈
		AppManager.getAppManager().addActivity(this);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.stockhistory_top);
		TextView tv = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		tv.setText("选股历史");
		LinearLayout button = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppManager.getAppManager().finishActivity(
						ExpertStockHistory.this);

			}
		});
		// Without a login the activity is finished at once and no query is made, so dealData never
		// runs and the list stays unbound.
		if (!Information.isLogined) {
			Toast.makeText(this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
			AppManager.getAppManager().finishActivity(ExpertStockHistory.this);

		} else {
			
			// Dismissed only by messageHandler's first-load branch, and only on a 200 result.
			pd = ProgressDialog.show(this, "数据加载", "数据正在努力加载中，请稍候......");
			runOnUiThread(thread);
		}

	}

	/**
	 * 处理数据，绑定事件
	 */
	private void dealData() {
		// Example: a first batch of 20 stocks sets datasize to 20 and adds the load-more footer
		// below. A batch of 19 or 21 leaves the footer off.
		datasize = stock.size();
		loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);

		loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);

		loadMoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMoreButton.setText("正在加载中...");
				// The 2000 ms delay keeps the loading label up before the request is made. The
				// page is advanced inside the runnable, so each tap made before it fires adds one
				// more page.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						page++;
						loadType = 2;
						getData(page); // 获取更多数据
					}
				}, 2000);
			}
		});

		init();
		showListView(stock);

		if (datasize == 20) {
			mListview.addFooterView(loadMoreView); // 设置列表底部视图
		}

		mListview.setOnScrollListener(this); // 绑定滚动事件
		// Pull-to-refresh restarts from page 1 with the shared list emptied; messageHandler's
		// branch 3 ends the refresh animation.
		mListview.setonRefreshListener(new MsgListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				loadType = 3;
				StockApplication.expertHistoryStocks.clear();
				getData(page);// 从指定的URL获取数据
			}
		});
		// 处理一些Listview的属性
		mListview.setItemsCanFocus(false);
		mListview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
	}

	/**
	 * Sorts in place with the largest selecttime first, because Double.compare(r2, r1) reverses
	 * the natural order. The same list object is returned.
	 */
	private List<Stock> orderStocksByTime(List<Stock> stocklist) {

		Comparator<Stock> comparatorTime = new Comparator<Stock>() {

			@Override
			public int compare(Stock s1, Stock s2) {
				double r1 = s1.getSelecttime();
				double r2 = s2.getSelecttime();
				return Double.compare(r2, r1);
			}

		};

		Collections.sort(stocklist, comparatorTime);
		return stocklist;

	}

	private void showListView(List<Stock> listStock) {
		Log.e("listStock.size() ==", listStock.size() + " ");
		// Copies the rows so the adapter holds its own list, and builds a fresh adapter on every
		// call. The click listener gets the original list, whose order matches the copy, so a row
		// index means the same stock in both.
		List<Stock> stocks = new ArrayList<Stock>();
		// 当返回数据有结果时，则将其显示出来，否则提示用户
		if (listStock.size() != 0) {
			for (int i = 0; i < listStock.size(); i++) {
				stocks.add(listStock.get(i));
			}

			adapter = new StockHistoryAdapter(this, stocks,
					R.layout.selfchoice_item);

			mListview.setAdapter(adapter);
			mListview.setOnItemClickListener(new MyListViewListener(listStock));
			if (StockApplication.waitingAnim != null)
				StockApplication.waitingAnim.end();

		} else {
			if (StockApplication.waitingAnim != null)
				StockApplication.waitingAnim.end();
			Toast.makeText(this, "此高手还未曾推荐股票！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The expert key comes from the "qq" intent extra and is re-read on every call. The type sent
	 * is always "2", and the result is delivered to messageHandler.
	 */
	private void getData(int page) {
		String uriAddress = "http://stock-appweb.example:8080/stock/m/mobilestocks/queryRecommendList.do";

		Intent intent = getIntent();// 获取启动该Activity的意图对象
		name = intent.getStringExtra("qq");

		QueryStockHistory queryStockHistory = new QueryStockHistory(this,
				uriAddress, messageHandler, true);
		TaskParams params = new TaskParams();
		params.put("username", name);
		params.put("type", "2");
		params.put("page", page);
		queryStockHistory.execute(params);
	}

	private String name;

	// 对列表及Button进行初始化
	private void init() {

		mListview = (MsgListView) findViewById(android.R.id.list);

		mBtn_refresh = (Button) findViewById(R.id.stockhistory_refresh);
		mBtn_recupsort = (Button) findViewById(R.id.stockhistory_recupsort);
		mBtn_order = (Button) findViewById(R.id.stockhistory_order);

		setOnClickListeners();
	}

	// 对Button按钮设置监听事件
	private void setOnClickListeners() {

		// Clears the shared list and reloads page 1; messageHandler's branch 4 redraws the list
		// without re-sorting.
		mBtn_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("mBtn_refresh");
				page = 1;
				StockApplication.expertHistoryStocks.clear();
				loadType = 4;
				getData(page);// 从指定的URL获取数据
			}
		});
		mBtn_recupsort.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("mBtn_recupsort");
				state = 1;
				// Sorts in place; the cast holds because stock is always an ArrayList. Example:
				// gains 3.5, 12.0 and -1.2 become 12.0, 3.5, -1.2.
				stock = (ArrayList<Stock>) orderByRecp(stock);// 历史涨幅排序
				showListView(stock);
			}
		});
		mBtn_order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("mBtn_order");
				// Falls back to 1 when no expertpoint extra was given. The qq extra is forwarded
				// under the different key "expertqq".
				long expertpoint = getIntent().getLongExtra("expertpoint", 1);
				System.out.println("1");
				String qq = getIntent().getStringExtra("qq");
				System.out.println("2");
				Intent intent = new Intent(ExpertStockHistory.this,
						BuyExpert.class);

				System.out.println("3");
				intent.putExtra("expertqq", qq);
				System.out.println("4");
				intent.putExtra("expertpoint", expertpoint);
				System.out.println("5");
				startActivity(intent);
				System.out.println("6");

			}
		});
	}

	/**
	 * 加载更多数据到列表中
	 */
	private void loadMoreData() {
		// Same re-sort rule as pull-to-refresh, applied after a further page arrives.
		switch (state) {
		case 0:
			break;
		case 1:

			stock = (ArrayList<Stock>) orderByRecp(stock);// 历史涨幅排序
			break;
		}

		showListView(stock);
		loadMoreButton.setText("查看更多...");

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 为了能知道滚动的详细情况，更新全局变量
		this.visibleItemCount = visibleItemCount;
		// 计算最后可见的行
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;

		Log.e("========================= ", "========================");
		Log.e("firstVisibleItem = ", "" + firstVisibleItem);
		Log.e("visibleItemCount = ", "" + visibleItemCount);
		Log.e("totalItemCount = ", "" + totalItemCount);
		Log.e("========================= ", "========================");

		// totalItemCount counts header and footer views too. Example: with datasize 20, a total of
		// 21 (20 rows plus the footer) removes the footer.
		if (totalItemCount == datasize + 1) {
			mListview.removeFooterView(loadMoreView); // 移除底部，当没有数据时
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = adapter.getCount() - 1; // 数据集最后一项的索引
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
	}

	/**
	 * Orders by recup from highest to lowest, in place, and returns the same list. The cast back
	 * to ArrayList at the call sites depends on this.
	 */
	private List<Stock> orderByRecp(List<Stock> stocklist) {
		// 定义一个比较器
		Comparator<Stock> comparatorRecup = new Comparator<Stock>() {

			@Override
			public int compare(Stock s1, Stock s2) {
				double r1 = s1.getRecup();
				double r2 = s2.getRecup();
				return Double.compare(r2, r1); // 反序排列
			}
		};

		Collections.sort(stocklist, comparatorRecup); // 利用Collections的sort方法进行比较

		return stocklist;

	}

	private class MyListViewListener implements AdapterView.OnItemClickListener {

		private List<Stock> stocklist;

		public MyListViewListener(List<Stock> stockList) {
			stocklist = stockList;
		}

		public Context getContext() {
			return getApplicationContext();
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Header and footer rows report a negative id through the list's header-aware adapter,
			// so only stock rows pass. Because getItemId returns the position, id is the index
			// into stocklist.
			if (id >= 0) {
				int realPosition = (int) id;
				System.out.println("###############################");
				System.out.println("你选择了第" + realPosition + "行\n");
				System.out.println("###############################");
				System.out
						.println(stocklist.get(realPosition).getStockcode()
								+ "\n");
				System.out.println("###############################");
				for (int i = 0; i < stocklist.size(); i++) {
					System.out.println(stocklist.get(i).getStockcode() + "  "
							+ stocklist.get(i).getStockname());
				}
				System.out.println("###############################");
				final String code = stocklist.get(realPosition).getStockcode();
				// the quote comes over the network: fetched off the main thread, the screen opens on it
				new Thread() {
					public void run() {
						try {

							final StockInfo found = SinaStockQueryUtil.getInstance().getStockInfo(
									code);
							// handler was created on the main thread, so the chart screen is
							// started there with the StockInfo stored under its class name.
							handler.post(new Runnable() {
								@Override
								public void run() {
									stockinfo = found;
									Log.e("MidlineList", stockinfo.toString());

									Intent intent = new Intent(ExpertStockHistory.this,
											PictureActivity.class);
									Bundle mBundle = new Bundle();
									System.out.println(stockinfo.toString());
									mBundle.putSerializable(
											"com.quariren.mm.entity.StockInfo", stockinfo);
									intent.putExtras(mBundle);
									startActivity(intent);
								}
							});

						} catch (StringIndexOutOfBoundsException e) {
							// Any of these failures only prints the stack trace: no screen opens
							// and the user sees no message.
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (SinaStockInfo.ParseStockInfoException e) {
							e.printStackTrace();
						}
					}
				}.start();

			}

		}

	}

	/**
	 * Binds each Stock to a selfchoice_item row that has a cancel button. getItemId returns the
	 * position, which MyListViewListener relies on.
	 */
	private class StockHistoryAdapter extends BaseAdapter {

		private List<Stock> stocks;
		private int resource;// R.layout.selfchoice_item
		private Context context;
		private LayoutInflater inflator;
		private int itemselect = 0;

		public StockHistoryAdapter(Context context, List<Stock> stocks,
				int resource) {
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

		public void remove(int position) {
			stocks.remove(position);
			this.notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is made on every call, but a reused row swaps it for its tagged holder,
			// so it is kept only for freshly inflated rows.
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
				holder.recup = (TextView) convertView
						.findViewById(R.id.scitemlist_recup);
				holder.selecttime = (TextView) convertView
						.findViewById(R.id.scitemlist_selecttime);
				holder.cancle = (Button) convertView
						.findViewById(R.id.scitemlist_cancle);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.stockname.setText(stocks.get(position).getStockname());
			holder.stockcode.setText(stocks.get(position).getStockcode());
			holder.nowprice.setText(String.valueOf(stocks.get(position)
					.getNowprice()));
			holder.recup.setText(String.valueOf(stocks.get(
					position).getRecup()) + "%");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
			// selecttime is read as milliseconds since the epoch and shown as a date only; the
			// pattern adds a trailing space.
			Date date = new Date(stocks.get(position).getSelecttime());// 参数为/long/类型
			String time = sdf.format(date);
			holder.selecttime.setText(time);
			holder.cancle.setText(R.string.cancle);
			// A new listener on each bind captures the current position, so a recycled row always
			// cancels the stock it now shows.
			DeleteOnClickListener docl = new DeleteOnClickListener(position,
					convertView, holder);
			holder.cancle.setOnClickListener(docl);

			return convertView;
		}

		public void addStocksItem(Stock stockitem) {
			stocks.add(stockitem);
		}

		class DeleteOnClickListener implements View.OnClickListener {

			private int position;
			private View convertView;
			private ViewHolder holder;
			/**
			 * Success needs both msg.what 2 and the shared cancleRecommend_result flag. Anything
			 * else shows the failure dialog and leaves both lists unchanged.
			 */
			private Handler deletehandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (StockApplication.waitingAnim != null)
						StockApplication.waitingAnim.end();
					if (msg.what != 2 || !StockApplication.cancleRecommend_result) {

							Dialog alertDialog = new AlertDialog.Builder(
									ExpertStockHistory.this)
									.setTitle("操作提示")
									.setMessage("对不起，取消推荐失败，请重试！")
									.setIcon(R.drawable.ic_launcher)
									.setPositiveButton(
											"确定",
											new DialogInterface.OnClickListener() {

												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
												}
											}).create();
							alertDialog.show();
							return;
					}

					// Removes from the activity's list by equality before removing by index from
					// the adapter's copy. In the reverse order, position would already point at
					// the next stock.
					stock.remove(stocks.get(position));
					remove(position);
					Toast.makeText(ExpertStockHistory.this, "推荐取消成功！",
							Toast.LENGTH_LONG).show();

				}
			};

			public DeleteOnClickListener(int pos, View cv, ViewHolder vh) {

				position = pos;
				convertView = cv;
				holder = vh;
			}

			@Override
			public void onClick(View v) {

				int vid = v.getId();
				// Acts only when the clicked view has the cancel button's id. The server is sent
				// the stock's own id, not its row position.
				if (vid == holder.cancle.getId()) {
					int oid = stocks.get(position).getId();
					String uriAddress = "http://stock-appweb.example:8080/stock/m/mobilestock/deleteRecommend.do";

					CancleRecommend cancleRecommend = new CancleRecommend(
							ExpertStockHistory.this, uriAddress,
							deletehandler, true);
					TaskParams params = new TaskParams();
					params.put("id", String.valueOf(oid));
					cancleRecommend.execute(params);
				}
			}
		}
	}

	static class ViewHolder {
		public TextView stockname;
		public TextView stockcode;
		public Button cancle;
		public TextView recup;
		public TextView selecttime;
		public TextView nowprice;
	}

	/**
	 * Back finishes the activity through AppManager, then the key still goes on to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
        		AppManager.getAppManager().finishActivity(this);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
