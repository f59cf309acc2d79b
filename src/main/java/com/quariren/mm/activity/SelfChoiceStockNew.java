/*
 * Runs the watchlist screen for a logged-in, registered user. It swaps one of three tab views into
 * a shared container: the user's own picks, a list of experts, or stocks those experts recommend.
 * Each tab reads a static cache in StockApplication first; when that cache is empty it starts a
 * network task, and that task's handler copies the same cache on code 200 and renders it. The
 * search and add buttons check for a six-digit code and then fetch a quote: search opens
 * PictureActivity with it, and add stores the pick and restarts the screen.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.adapter.ExpertsAdapter;
import com.quariren.mm.adapter.ExpertsStocksAdapter;
import com.quariren.mm.adapter.SelfchoiceAdapter;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Expert;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.task.GetMaster;
import com.quariren.mm.task.GetMasterstocks;
import com.quariren.mm.task.QuerySelfChoice;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.util.DataExchange;
import com.quariren.mm.util.MsgListView;
import com.quariren.mm.util.SinaStockInfo;
import com.quariren.mm.util.SinaStockQueryUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.ParseException;
import org.json.JSONException;

/**
 * 自选股。
 */
@SuppressLint("NewApi")
public class SelfChoiceStockNew extends BaseActivity implements AbsListView.OnScrollListener {
	private EditText mEdit_stockcode;
	private Button mBtn_search;
	private Button mBtn_addselfchoice;
	/**
	 * Shared container for all three tabs. Every render empties it with removeAllViews and adds a
	 * freshly inflated layout, so only one tab's view is attached at a time.
	 */
	private RelativeLayout ll;
	/**
	 * Starts as the list in the activity layout, but showListView repoints it at the list inside
	 * each newly inflated own-picks layout, so footer additions and removals hit the list shown
	 * most recently.
	 */
	private MsgListView selfchoicelistview;

	private Button selfchoice_divide_experts;  //高手
	private Button selfchoice_divide_expertsstocks; //高手推荐
	private Button selfchoice_divide_selfchoice; //自选

	/**
	 * Last fetched quote; it is assigned on the main thread right before it is put into the
	 * PictureActivity intent.
	 */
	private StockInfo stockinfo = null;
	private SelfchoiceAdapter selfchoiceadapter;
	LayoutInflater inflater;

	/**
	 * Own picks as copied from the cache or as returned by a sort; showListView never renders this
	 * list directly but copies it into stocks2.
	 */
	private List<Stock> stocks;
	/**
	 * Fresh copy built by every showListView call; the adapter and the item click listener share
	 * this same list instance.
	 */
	private List<Stock> stocks2;
	List<Expert> experts;
	List<Expert> experts2;
	List<Stock> expertsstocks;

	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数
	/**
	 * Row count of the last own-picks load. Exactly 20 means another page may exist and earns the
	 * load-more footer, and onScroll compares against this count plus one for the footer row.
	 */
	private int datasize;
	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Created while the activity is constructed on the main thread, so runnables posted to it from
	 * worker threads run there and may touch views.
	 */
	private Handler handler = new Handler(); // 用来使thread在ui层上进行ui更新

	private int state = 0; // 排序状态。
	/**
	 * Paging counter for own picks; only loadMoreDataselfchoice advances it, so the first
	 * load-more asks for page 2.
	 */
	private int page = 1;  //分页

	private int expertpage = 1;
	private int expertstockpage = 1;

	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private ProgressDialog pd = null;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Thread policy that logs, without stopping, any disk read, disk write or network call
		// made on the main thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork().penaltyLog().build();
		StrictMode.setThreadPolicy(policy);
		// VM policy that logs a leaked SQLite object and then kills the process (penaltyDeath).
		StrictMode.VmPolicy vmpolicy = new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
				.penaltyDeath().build();
		StrictMode.setVmPolicy(vmpolicy);
		super.onCreate(savedInstanceState);
		System.out.println("111111111111");
		// Must come before any findViewById, which reads views from this layout.
		this.setContentView(R.layout.selfchoice);
		System.out.println("22222222222222");
		RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(R.id.selfchoice_top);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("自选股");
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppManager.getAppManager().finishActivity(SelfChoiceStockNew.this);
			}
		});
		Log.e("Information.isLogined", Information.isLogined + "");
		// Both gates finish the activity before init runs, so none of the views or listeners exist
		// on those paths; only a logged-in user with complete details reaches the first load.
		if (!Information.isLogined) {
			Toast.makeText(this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
			AppManager.getAppManager().finishActivity(this);
		} else {
			if (!Information.isregistered) {
				Toast.makeText(this, "请先补全资料！", Toast.LENGTH_SHORT).show();
				AppManager.getAppManager().finishActivity(this);
			} else {
				// init must come before getData, because getData renders through inflater and ll,
				// which init assigns.
				init();
				getData(page);
			}
		}

	}

	/**
	 * Renders the own-picks tab from the given list, or shows a prompt dialog when the list is
	 * empty; in the empty case ll keeps whatever tab was attached before.
	 */
	private void showListView(List<Stock> listStock) {

		// Copying first means later edits to the caller's list do not change the adapter's data.
		// For example, the sort button sorts this copy in place, stores it in stocks, and the
		// recursive call copies it again into a new list.
		stocks2 = new ArrayList<Stock>();
		if (listStock.size() != 0) {
			RelativeLayout selfchoice_selfchoice_root = (RelativeLayout) inflater
					.inflate(R.layout.selfchoice_selfchoice_layout, null)
					.findViewById(R.id.selfchoice_selfchoice_root);
			Button recupsort = (Button) selfchoice_selfchoice_root.findViewById(R.id.selfchoice_selfchoice_recupsort);
			// From here on the field points at the new layout's list, which is the one the
			// load-more footer is attached to.
			selfchoicelistview = (MsgListView)selfchoice_selfchoice_root.findViewById(android.R.id.list);
			for (int i = 0; i < listStock.size(); i++) {
				stocks2.add(listStock.get(i));
			}
			selfchoiceadapter = new SelfchoiceAdapter(this, stocks2, R.layout.selfchoice_item);
			selfchoicelistview.setAdapter(selfchoiceadapter);
			// Emptying the container first keeps a single tab attached; without it each render
			// would stack another layout inside it.
			ll.removeAllViews();
			ll.addView(selfchoice_selfchoice_root);
			selfchoicelistview.setOnItemClickListener(new MyListViewListener(stocks2));
			recupsort.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// orderByRecp returns the very list it sorted, so stocks and stocks2 name the
					// same sorted list until showListView replaces stocks2.
					state = 1;
					stocks = orderByRecp(stocks2);
					showListView(stocks);
				}
			});
		} else {
			Dialog alertDialog = new AlertDialog.Builder(this).setTitle("操作提示").setMessage("您还未添加自选股！")
					.setIcon(R.drawable.icon).setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setClass(SelfChoiceStockNew.this, MainActivity2.class);
						}
					}).create();
			alertDialog.show();
		}

	}

	/**
	 * Loads own picks from StockApplication.selfchoicestocks when it holds anything, and otherwise
	 * requests them. The request always sends page 1 whatever argument is passed, and its result
	 * arrives through stocksHandler.
	 */
	@SuppressLint("NewApi")
	private void getData(int page) {
		if (StockApplication.selfchoicestocks.size() != 0) {
			stocks = new ArrayList<Stock>();
			for (int i = 0; i < StockApplication.selfchoicestocks.size(); i++) {
				stocks.add(StockApplication.selfchoicestocks.get(i));
			}
			// datasize is measured before the footer decision below: a cache of 20 rows gets the
			// footer, a cache of 7 does not.
			datasize = stocks.size();
			showListView(stocks);
			// The shared waiting animation is ended once rows are on screen; it may be null, hence
			// the check.
			if (StockApplication.waitingAnim != null)
				StockApplication.waitingAnim.end();
			loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);
			loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);
			loadMoreButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					loadMoreButton.setText("正在加载中...");
					// The next page is requested two seconds after the click. notifyDataSetChanged
					// runs as soon as that request starts, while the new page's rows appear only
					// when stocksHandler receives code 200 and rebuilds the tab.
					handler.postDelayed(new Runnable() {

						public void run() {
							loadMoreDataselfchoice();
							selfchoiceadapter.notifyDataSetChanged();
							loadMoreButton.setText("查看更多...");
						}
					}, 2000);
				}
			});
			if (datasize == 20) {
				// The footer is added after showListView so it goes on the list view that is now
				// attached.
				selfchoicelistview.addFooterView(loadMoreView);
			}
		} else {
			System.out.println("===============自选股无数据==============");
			String uriAddress = "http://stock-appweb.example:8080/stock/m/mobilestocks/querySelfchoiceList.do";
			// stocksHandler receives the outcome as an Integer in msg.obj; the same handler serves
			// the first load and every load-more.
			QuerySelfChoice querySelfChoice = new QuerySelfChoice(this, uriAddress, stocksHandler, true);
			TaskParams params = new TaskParams();
			// The user id is sent under the key "username", together with a fixed page of 1.
			params.put("username", Information.userId);
			params.put("page", 1);
			querySelfChoice.execute(params);
		}
	}

	/**
	 * Same cache-first pattern for the expert-recommended stocks.
	 * StockApplication.selfchoiceExpertStocks is shown directly when it is not empty; otherwise
	 * GetMasterstocks starts, sending the user id under "qq", and masterStockHandler renders the
	 * result.
	 */
	private void getMasterStocksData() {
		if (StockApplication.selfchoiceExpertStocks.size() != 0) {
			if (Information.username.trim().isEmpty()) {
				expertsstocks = new ArrayList<Stock>();
			}
			System.out.println("===============自选股有数据==============");
			expertsstocks = new ArrayList<Stock>();
			for (int i = 0; i < StockApplication.selfchoiceExpertStocks.size(); i++) {
				expertsstocks.add(StockApplication.selfchoiceExpertStocks.get(i));
			}
			showMasterStock(expertsstocks);
			if (StockApplication.waitingAnim != null)
				StockApplication.waitingAnim.end();
		} else {
			System.out.println("===============自选股无数据==============");
			String uriAddress = "http://stock-appweb.example:8080/stock//m/mobilesfour/getMasterStock.do";
			GetMasterstocks getMaster = new GetMasterstocks(this, uriAddress, masterStockHandler, true);
			TaskParams params = new TaskParams();
			params.put("qq", Information.userId);
			getMaster.execute(params);
		}
	}

	/**
	 * Same cache-first pattern for the expert list, using StockApplication.selfchoiceExperts,
	 * GetMaster and masterHandler.
	 */
	@SuppressLint("NewApi")
	private void getMasterData() {
		if (StockApplication.selfchoiceExperts.size() != 0) {
			if (Information.username.trim().isEmpty()) {
				expertsstocks = new ArrayList<Stock>();
			}
			System.out.println("===============自选股有数据==============");
			// The copy, not the static cache, becomes experts, which is the list the row click
			// listener in showMasterListview indexes.
			experts = new ArrayList<Expert>();
			for (int i = 0; i < StockApplication.selfchoiceExperts.size(); i++) {
				experts.add(StockApplication.selfchoiceExperts.get(i));
			}
			showMasterListview(experts);
			if (StockApplication.waitingAnim != null)
				StockApplication.waitingAnim.end();
		} else {
			System.out.println("===============自选股无数据==============");
			String uriAddress = "http://stock-appweb.example:8080/stock//m/mobilesfour/getMaster.do";
			GetMaster getMaster = new GetMaster(this, uriAddress, masterHandler, true);
			TaskParams params = new TaskParams();
			params.put("qq", Information.userId);
			getMaster.execute(params);
		}

	}

	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 1:
					pd.dismiss();
					break;
			}

		}
	};

	/**
	 * 当activity不可见时，将统计暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These resume calls pair with the pause calls in onPause, so both analytics agents count
		// only the time the screen is visible.
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}

	/**
	 * Binds the views of the activity layout and attaches all button listeners; it runs once, from
	 * onCreate, after setContentView.
	 */
	private void init() {

		inflater = LayoutInflater.from(this);

		ll = (RelativeLayout) findViewById(R.id.selfchoice_changeable_info);
		mEdit_stockcode = (EditText) findViewById(R.id.selfchoice_edit);
		mBtn_search = (Button) findViewById(R.id.selfchoice_search);
		mBtn_addselfchoice = (Button) findViewById(R.id.selfchoice_addselfchoice);
		selfchoicelistview = (MsgListView)findViewById(android.R.id.list);
		selfchoice_divide_experts = (Button)findViewById(R.id.selfchoice_divide_experts);
		selfchoice_divide_expertsstocks = (Button)findViewById(R.id.selfchoice_divide_expertsstocks);
		selfchoice_divide_selfchoice = (Button)findViewById(R.id.selfchoice_divide_selfchoice);

		setOnClickListeners();

	}

	private void setOnClickListeners() {

		mBtn_search.setOnClickListener(new View.OnClickListener() {
			// Returns true for null or an empty string; a string of spaces is not treated as empty
			// and is left to the digit check.
			private Boolean checkNull(String stockcode) {
				Boolean nullflag = false;
				if (stockcode == null || stockcode.length() == 0) {
					nullflag = true;
				}
				return nullflag;
			}

			// Returns true only when the whole string is exactly six ASCII digits, so true means
			// the code is acceptable: "123456" passes, while "12345" and "12345a" fail.
			private Boolean checkErr(String stockcode) {
				Boolean errflag = false;
				Pattern p = Pattern.compile("^[0-9]{6}$");
				Matcher m = p.matcher(stockcode);
				errflag = m.matches();
				return errflag;
			}

			@Override
			public void onClick(View v) {
				Log.v("日志输出：", "mBtn_search 被点击了！---1 ");

				String stockcode = mEdit_stockcode.getText().toString();
				// The three branches are exclusive: empty input gets one dialog, input that is not
				// six digits gets another, and only a valid code reaches the lookup.
				if (checkNull(stockcode)) {
					Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
							.setMessage("您所输入的股票代码为空!").setIcon(R.drawable.icon)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									return;
								}
							}).create();
					alertDialog.show();
				} else if (!checkErr(stockcode)) {
					Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
							.setMessage("您所输入的股票代码不是六位数字！").setIcon(R.drawable.icon)
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									return;
								}
							}).create();
					alertDialog.show();
				} else {
					Log.v("股票代码：", stockcode);
					Log.v("日志输出：", "mBtn_search 被点击了！---1 ");
					// A final copy is needed so the worker thread below can read the code.
					final String code = stockcode;
					// the quote comes over the network: fetched off the main thread, its screen or message shown on it
					new Thread() {
						public void run() {
							try {
								// The lookup blocks on the network, so it runs on the worker
								// thread; its result is handed to the main thread through
								// handler.post before any view or activity call.
								final StockInfo found = SinaStockQueryUtil.getInstance().getStockInfo(code);
								handler.post(new Runnable() {
									public void run() {
										stockinfo = found;
										Intent intent = new Intent(SelfChoiceStockNew.this, PictureActivity.class);
										Bundle mBundle = new Bundle();
										System.out.println(stockinfo.toString());
										mBundle.putSerializable("com.quariren.mm.entity.StockInfo", stockinfo);
										intent.putExtras(mBundle);
										Log.v("日志输出：", "mBtn_search 被点击了！---1 ");
										startActivity(intent);
									}
								});
							} catch (HttpException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (StringIndexOutOfBoundsException e) {
								handler.post(new Runnable() {
									public void run() {
										Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
												.setMessage("您所输入的股票代码程序未能找到。").setIcon(R.drawable.icon)
												.setPositiveButton("确定", new DialogInterface.OnClickListener() {
													public void onClick(DialogInterface dialog, int which) {
														return;
													}
												}).create();
										alertDialog.show();
									}
								});
								e.printStackTrace();
							} catch (SinaStockInfo.ParseStockInfoException e) {
								e.printStackTrace();
							}
						}
					}.start();
				}
			}
		});

		// Adds the typed code to the user's picks, after a login check and the same empty and
		// six-digit checks as the search button.
		mBtn_addselfchoice.setOnClickListener(new View.OnClickListener() {
			private Boolean checkNull(String stockcode) {
				Boolean nullflag = false;
				if (stockcode == null || stockcode.length() == 0) {
					nullflag = true;
				}
				return nullflag;
			}

			private Boolean checkErr(String stockcode) {
				Boolean errflag = false;
				Pattern p = Pattern.compile("^[0-9]{6}$");
				Matcher m = p.matcher(stockcode);
				errflag = m.matches();
				return errflag;
			}

			@Override
			public void onClick(View v) {

				if (!Information.isLogined) {
					Toast.makeText(SelfChoiceStockNew.this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
				} else {

					Log.v("日志输出：", "mBtn_addselfchoice 被点击了！---1 ");
					System.out.println("----------Information.userId" + Information.userId);
					String stockcode = mEdit_stockcode.getText().toString();
					if (checkNull(stockcode)) {
						Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
								.setMessage("您所输入的股票代码为空!").setIcon(R.drawable.icon)
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										return;
									}
								}).create();
						alertDialog.show();
					} else if (!checkErr(stockcode)) {
						Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
								.setMessage("您所输入的股票代码不是六位数字！").setIcon(R.drawable.icon)
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										return;
									}
								}).create();
						alertDialog.show();
					} else {
						Log.v("股票代码：", stockcode);
						try {
							// The quote is fetched first because addRecommend needs its name, its
							// current price and the previous close, which is passed twice; the
							// remaining constants 1, 1.00 and 1 are sent as they stand.
							StockInfo stockcopy = SinaStockQueryUtil.getInstance().getStockInfo(stockcode);
							boolean result;
							result = DataExchange.getInstance().addRecommend(Information.userId, stockcode, 1,
									Double.parseDouble(stockcopy.getYestodayprice()), stockcopy.getStockname(),
									Double.parseDouble(stockcopy.getCurrentprice()),
									Double.parseDouble(stockcopy.getYestodayprice()), 1.00, 1);
							System.out.println("0000000" + stockcopy.getYestodayprice() + "-----------"
									+ Information.userId);
							Log.v("日志输出：", "mBtn_addselfchoice 被点击了！---2 ");
							// A false result is reported as a duplicate pick and leaves the cache
							// untouched.
							if (!result) {
								Log.v("日志输出：", "mBtn_addselfchoice 被点击了！---3 ");
								Toast.makeText(SelfChoiceStockNew.this, "该自选股已经存在，请不要重复添加！", Toast.LENGTH_SHORT)
										.show();
							} else {
								Log.v("日志输出：", "mBtn_addselfchoice 被点击了！---4 ");
								Toast.makeText(SelfChoiceStockNew.this, "自选添加成功！", Toast.LENGTH_SHORT).show();
								// Clearing the cache makes the restarted screen's getData take the
								// network path, so the new pick is loaded from the server rather
								// than from the old list.
								StockApplication.selfchoicestocks.clear();

								// Starts another instance of this same activity; this instance is
								// not finished here.
								Intent intent = new Intent(SelfChoiceStockNew.this, SelfChoiceStockNew.class);
								startActivity(intent);
							}
						} catch (ParseException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (HttpException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						} catch (StringIndexOutOfBoundsException e) {
							Dialog alertDialog = new AlertDialog.Builder(SelfChoiceStockNew.this).setTitle("错误提示")
									.setMessage("您所输入的股票代码程序未能找到。").setIcon(R.drawable.icon)
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											return;
										}
									}).create();

							alertDialog.show();
							e.printStackTrace();
						} catch (SinaStockInfo.ParseStockInfoException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		selfchoice_divide_experts.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tab button rebuilds its tab from the cache or the network, so switching
				// tabs never keeps the previous view.
				getMasterData();
				
			}
		});
		
		selfchoice_divide_expertsstocks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getMasterStocksData();
				
			}
		});
		
		selfchoice_divide_selfchoice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When the cache is empty, getData only starts a request, so this listener is
				// attached to stocks2 as it stood. The later render from stocksHandler attaches
				// its own listener on the fresh copy.
				getData(1);
				selfchoicelistview.setOnItemClickListener(new MyListViewListener(stocks2));
				
			}
		});
	}

	private ListView masterstocklistview;
	private ExpertsStocksAdapter expertsStockAdapter;
	/**
	 * Completion handler for QuerySelfChoice, created on the main thread. msg.obj carries an
	 * Integer status and only 200 is acted on; a null obj or any other code leaves the screen
	 * unchanged.
	 */
	private Handler stocksHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj != null) {
				int code = (Integer) msg.obj;
				switch (code) {
					// 网络资源加载完成
					case 200:
						// The handler reads the static cache again rather than the message, so the
						// rows shown are whatever StockApplication.selfchoicestocks holds at this
						// moment; datasize becomes that cache's size.
						stocks = new ArrayList<Stock>();
						for (int i = 0; i < StockApplication.selfchoicestocks.size(); i++) {
							stocks.add(StockApplication.selfchoicestocks.get(i));
						}
						datasize = stocks.size();
						showListView(stocks);
						if (StockApplication.waitingAnim != null)
							StockApplication.waitingAnim.end();
						// A new footer is built on each successful load, including loads triggered
						// by the footer itself.
						loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);
						loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);
						loadMoreButton.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {
								loadMoreButton.setText("正在加载中...");
								handler.postDelayed(new Runnable() {

									public void run() {
										loadMoreDataselfchoice();
										selfchoiceadapter.notifyDataSetChanged();
										loadMoreButton.setText("查看更多...");
									}
								}, 2000);
							}
						});
						if (datasize == 20) {
							selfchoicelistview.addFooterView(loadMoreView);
						}
						break;
				}

			}

		}
	};

	private ExpertsAdapter expertsadapter;
	private ListView masterlistview;

	/**
	 * Completion handler for GetMaster. On code 200 it copies StockApplication.selfchoiceExperts
	 * into experts and shows the expert tab; other codes are ignored.
	 */
	private Handler masterHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj != null) {
				int code = (Integer) msg.obj;
				switch (code) {
					// 网络资源加载完成
					case 200:
						// When the username is blank after trimming, the expertsstocks field is
						// also reset to an empty list.
						if (Information.username.trim().isEmpty()) {
							expertsstocks = new ArrayList<Stock>();
						}
						experts = new ArrayList<Expert>();
						for (int i = 0; i < StockApplication.selfchoiceExperts.size(); i++) {
							experts.add(StockApplication.selfchoiceExperts.get(i));
						}
						showMasterListview(experts);
						if (StockApplication.waitingAnim != null)
							StockApplication.waitingAnim.end();
						break;
				}

			}
		}
	};
	/**
	 * Completion handler for GetMasterstocks. On code 200 it copies
	 * StockApplication.selfchoiceExpertStocks and shows the expert-stock tab; other codes are
	 * ignored.
	 */
	private Handler masterStockHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			System.out.println("===============自选股handler1==============");
			if (msg.obj != null) {
				int code = (Integer) msg.obj;
				switch (code) {
					// 网络资源加载完成
					case 200:
						System.out.println("===============自选股handler 200==============");
						expertsstocks = new ArrayList<Stock>();
						for (int i = 0; i < StockApplication.selfchoiceExpertStocks.size(); i++) {
							expertsstocks.add(StockApplication.selfchoiceExpertStocks.get(i));
						}
						showMasterStock(expertsstocks);
						if (StockApplication.waitingAnim != null)
							StockApplication.waitingAnim.end();

						break;
				}

			}
		}
	};

	/**
	 * Renders the expert tab; a row click opens ExpertDetail with that expert's username and qq.
	 */
	private void showMasterListview(List<Expert> expertslist) {
		RelativeLayout selfchoice_experts_root = (RelativeLayout) inflater
				.inflate(R.layout.selfchoice_experts_layout, null).findViewById(R.id.selfchoice_experts_root);
		Button selfchoice_experts_timebtn = (Button) selfchoice_experts_root
				.findViewById(R.id.selfchoice_experts_timebtn);
		Button selfchoice_experts_refreshbtn = (Button) selfchoice_experts_root
				.findViewById(R.id.selfchoice_experts_refreshbtn);
		masterlistview = (ListView) selfchoice_experts_root.findViewById(R.id.selfchoice_experts_list);
		expertsadapter = new ExpertsAdapter(this, expertslist, R.layout.expertsubscribe_item);
		masterlistview.setAdapter(expertsadapter);
		ll.removeAllViews();
		ll.addView(selfchoice_experts_root);
		masterlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private String name;

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Log.e("arg2", String.valueOf(arg3));
				// The row id is used as an index into the experts field, not into expertslist;
				// both callers pass experts itself, so the two agree.
				name = experts.get((int) arg3).getUsername();
				Intent intent = new Intent(SelfChoiceStockNew.this, ExpertDetail.class);
				Bundle mBundle = new Bundle();
				mBundle.putString("expertname", name);
				mBundle.putString("qq", experts.get((int) arg3).getQq());
				intent.putExtras(mBundle);
				startActivity(intent);

			}
		});

		selfchoice_experts_timebtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});
		selfchoice_experts_refreshbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	// ========================= 下面是加载更多 =============================================
	// 用于加载更多自选股数据
	private void loadMoreDataselfchoice() {
		// page is advanced before the request, so the first load-more sends page 2 and the next
		// sends page 3. Nothing resets it when tabs switch or the cache is reloaded.
		page++;
		String uriAddress = "http://stock-appweb.example:8080/stock/m/mobilestocks/querySelfchoiceList.do";
		QuerySelfChoice querySelfChoice = new QuerySelfChoice(this, uriAddress, stocksHandler, true);
		TaskParams params = new TaskParams();
		params.put("username", Information.userId);
		params.put("page", page);
		querySelfChoice.execute(params);
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// Index of the last visible row; for example, a first row of 5 with 8 visible gives 12.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;

		Log.e("========================= ", "========================");
		Log.e("firstVisibleItem = ", firstVisibleItem + "");
		Log.e("visibleItemCount = ", visibleItemCount + "");
		Log.e("totalItemCount = ", totalItemCount + "");
		Log.e("========================= ", "========================");

		// A list of datasize rows with the footer attached reports datasize + 1 items, for example
		// 20 rows plus the footer make 21. In that case the footer is taken off the list currently
		// held in selfchoicelistview.
		if (totalItemCount == datasize + 1) {
			selfchoicelistview.removeFooterView(loadMoreView);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
		int itemsLastIndex = selfchoiceadapter.getCount() - 1; // 数据集最后一项的索引
		int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
	}

	/**
	 * 自选股按选择时间从新到旧排序
	 *
	 * @param stocklist
	 * @return
	 */
	private List<Stock> orderStocksByTime(List<Stock> stocklist) {

		// Sorts the given list in place, newest selection first, and returns that same list
		// instance, so any adapter or listener sharing it sees the new order.
		Comparator<Stock> comparatorTime = new Comparator<Stock>() {

			public int compare(Stock s1, Stock s2) {

				double r1 = s1.getSelecttime();
				double r2 = s2.getSelecttime();

				// The arguments are swapped to reverse the natural order: select times 5 and 9
				// come out as 9, 5.
				return Double.compare(r2, r1);

			}

		};
		Collections.sort(stocklist, comparatorTime); // 调用Collections的sort()方法，进行排序
		return stocklist;

	}

	/**
	 * 自选股按收益率从高到低排序
	 *
	 * @param stocklist
	 * @return
	 */
	private List<Stock> orderByRecp(List<Stock> stocklist) {

		// Sorts the given list in place by recup, highest first, and returns that same instance.
		Comparator<Stock> comparatorRecup = new Comparator<Stock>() {
			public int compare(Stock s1, Stock s2) {

				double r1 = s1.getRecup();
				double r2 = s2.getRecup();

				// Reversed Double.compare gives descending order, so 0.12, -0.03, 0.05 becomes
				// 0.12, 0.05, -0.03. Double.compare ranks NaN above every number, so a NaN recup
				// sorts to the top.
				return Double.compare(r2, r1);

			}

		};
		Collections.sort(stocklist, comparatorRecup); // 调用Collections的sort()方法，进行排序
		return stocklist;

	}

	/**
	 * Renders the expert-stock tab. Both sort buttons sort the captured list in place and call
	 * this method again, which inflates a new layout and replaces the old one in ll.
	 */
	private void showMasterStock(List<Stock> expertsstockslist) {
		System.out.println("=============showMasterStock==============" + expertsstockslist.size());
		RelativeLayout selfchoice_expertsstock_root = (RelativeLayout) inflater
				.inflate(R.layout.selfchoice_expertsstock_layout, null)
				.findViewById(R.id.selfchoice_expertsstock_root);
		Button selfchoice_expertsstock_recupsort = (Button) selfchoice_expertsstock_root
				.findViewById(R.id.selfchoice_expertsstock_recupsort);
		Button selfchoice_expertsstock_order = (Button) selfchoice_expertsstock_root
				.findViewById(R.id.selfchoice_expertsstock_order);
		masterstocklistview = (ListView) selfchoice_expertsstock_root
				.findViewById(R.id.selfchoice_expertsstock_listview);
		// This local shadows the field of the same name, so the sort buttons keep working on the
		// list passed in even if the field is later replaced.
		final List<Stock> expertsstocks = expertsstockslist;
		expertsStockAdapter = new ExpertsStocksAdapter(this, expertsstockslist, R.layout.selfchoice_item);
		masterstocklistview.setAdapter(expertsStockAdapter);
		ll.removeAllViews();
		ll.addView(selfchoice_expertsstock_root);
		// The listener holds the same list the adapter shows, so after an in-place sort, clicks
		// still map to the displayed order.
		masterstocklistview.setOnItemClickListener(new ExpertsstocksListViewListener(expertsstockslist));
		selfchoice_expertsstock_recupsort.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMasterStock(orderByRecp(expertsstocks));

			}
		});

		selfchoice_expertsstock_order.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMasterStock(orderStocksByTime(expertsstocks));

			}
		});

	}

	/**
	 * Opens PictureActivity for the clicked expert-stock row, fetching its quote on a worker
	 * thread.
	 */
	private class ExpertsstocksListViewListener implements AdapterView.OnItemClickListener {
		private List<Stock> stocklist;

		public ExpertsstocksListViewListener(List<Stock> stockList) {
			stocklist = stockList;

		}

		public Context getContext() {
			return SelfChoiceStockNew.this.getApplicationContext();
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {

			// ListView reports header and footer rows with id -1, so only data rows pass this
			// check; the id is then used directly as the index into stocklist.
			if (id >= 0) {
				int realPosition = (int) id;

				System.out.println("###############################");
				System.out.println("你选择了第" + realPosition + "行" + '\n');
				System.out.println("###############################");
				System.out.println(stocklist.get(realPosition).getStockcode() + '\n');
				System.out.println("###############################");
				for (int i = 0; i < stocklist.size(); i++) {
					System.out.println(stocklist.get(i).getStockcode() + "  " + stocklist.get(i).getStockname());
				}
				System.out.println("###############################");
				// The code is read on the main thread before the worker starts, so the worker
				// never touches stocklist.
				final String code = stocklist.get(realPosition).getStockcode();
				// the quote comes over the network: fetched off the main thread, the screen opens on it
				new Thread() {
					public void run() {
						try {
							final StockInfo found = SinaStockQueryUtil.getInstance().getStockInfo(code);
							handler.post(new Runnable() {
								@Override
								public void run() {
									stockinfo = found;
									Log.e("MidlineList", stockinfo.toString());
									Intent intent = new Intent(SelfChoiceStockNew.this, PictureActivity.class);
									Bundle mBundle = new Bundle();
									System.out.println(stockinfo.toString());
									// The extra key here is StockInfo's class name; the search
									// button passes the same string written out as a literal.
									mBundle.putSerializable(StockInfo.class.getName(), stockinfo);
									intent.putExtras(mBundle);
									startActivity(intent);
								}
							});
						} catch (StringIndexOutOfBoundsException e) {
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
	 * Same behaviour for the own-picks list. It is built with stocks2, so it indexes the copy that
	 * the adapter displays.
	 */
	private class MyListViewListener implements AdapterView.OnItemClickListener {
		private List<Stock> stocklist;

		public MyListViewListener(List<Stock> stockList) {
			stocklist = stockList;

		}

		public Context getContext() {
			return SelfChoiceStockNew.this.getApplicationContext();
		}

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {

			// The load-more footer can be attached to this list; rows reported with id -1, such as
			// a footer, are skipped before the id is used as an index.
			if (id >= 0) {
				int realPosition = (int) id;
				System.out.println("###############################");
				System.out.println("你选择了第" + realPosition + "行" + '\n');
				System.out.println("###############################");
				System.out.println(stocklist.get(realPosition).getStockcode() + '\n');
				System.out.println("###############################");
				for (int i = 0; i < stocklist.size(); i++) {
					System.out.println(stocklist.get(i).getStockcode() + "  " + stocklist.get(i).getStockname());
				}
				System.out.println("###############################");
				final String code = stocklist.get(realPosition).getStockcode();
				// the quote comes over the network: fetched off the main thread, the screen opens on it
				new Thread() {
					public void run() {
						try {
							final StockInfo found = SinaStockQueryUtil.getInstance().getStockInfo(code);
							handler.post(new Runnable() {
								@Override
								public void run() {
									stockinfo = found;
									Log.e("SelfChoiceStock", stockinfo.toString());
									Intent intent = new Intent(SelfChoiceStockNew.this, PictureActivity.class);
									Bundle mBundle = new Bundle();
									System.out.println(stockinfo.toString());
									mBundle.putSerializable(StockInfo.class.getName(), stockinfo);
									intent.putExtras(mBundle);
									startActivity(intent);
								}
							});
						} catch (StringIndexOutOfBoundsException e) {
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

}
