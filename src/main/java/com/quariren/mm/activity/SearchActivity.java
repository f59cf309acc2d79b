/*
 * Shows a paged list of users fetched from the server, with a name search, pull-to-refresh,
 * load-more and three spinner filters, plus a greeting panel that slides in when a user-online
 * broadcast arrives. Each fetch runs on a worker thread that appends one page to arrayInvestorList
 * and posts a message to handler. On the main thread, handler copies the newest page into
 * arrayInvestor (the list the adapter shows), applies the active filter again and decides whether
 * more pages may load. The spinners rebuild arrayInvestor from all fetched pages. The receiver is
 * registered in onStart and unregistered in onStop; it fills the panel from JSON, and message 1
 * slides the panel away.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.adapter.InvestorListAdapter;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.bean.InvestorList;
import com.quariren.mm.common.UIHelper;
import com.quariren.mm.entity.Information;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.widget.PullToRefreshListView;

import java.util.ArrayList;

import org.weldedex.tcp.service.SendMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends Activity {

	/**
	 * List with a pull-to-refresh header and a load-more footer; handler ends both indicators
	 * after each fetch.
	 */
	private PullToRefreshListView lvInvestor;

	private EditText etextSearch;
	private Spinner s1, s2, s3;
	/**
	 * The spinner picked last: its filter is the one the list shows, and pages loaded after the
	 * pick pass it too. A search or refresh starts over with every row shown.
	 */
	private Spinner filter = null;
	/**
	 * One-based page that the next fetch requests. It is read when the worker thread runs, set to
	 * 1 by init, search and refresh, and increased by loadMore.
	 */
	private int pageNum = 1;

	/**
	 * Holds the latest fetch thread; each call to getInvestorList or search builds a new one.
	 */
	private Thread thGetInvestorList;
	private Thread thSearch;
	/**
	 * The name last searched for, whose later pages load more fetches; null for the latest users.
	 */
	private String searchName = null;

	/**
	 * Runs on the main thread. Message -1 carries an AppException in obj,
	 * HANDLER_GET_INVESTOR_LIST means a page was appended, and 1 slides the hint panel out.
	 */
	private Handler handler;
	private InvestorListAdapter adapterInvestor;

	/**
	 * Every page fetched since the last reset, in arrival order. The last element is the page
	 * handler reads, and the filters rebuild the shown rows from all of them.
	 */
	private ArrayList<InvestorList> arrayInvestorList;
	/**
	 * Rows on screen. The adapter holds this same list, so it is only cleared and added to, never
	 * replaced.
	 */
	private ArrayList<Investor> arrayInvestor;

	// 广播相关
	private LinearLayout layHint;
	private ImageView avatar;
	private TextView textName;
	private TextView textMsg;
	private Button btnHi;
	private Button btnSkip;
	private MsgReciver msgReciver = new MsgReciver();

	/**
	 * Sender id from the latest broadcast. This and the next three fields keep an earlier value
	 * when a later JSON lacks the key.
	 */
	private String uid = null;
	private String strAvatar = null;
	private String message = null;
	private String username = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// Built before init, because init starts the first fetch, which posts to this handler.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Runs for every message, including the panel slide-out.
				UIHelper.cancelLoadingDialog();
				switch (msg.what) {
				case -1:
					// A failed fetch ends both the refresh and the load-more indicators and shows
					// the error as a toast.
					lvInvestor.onRefreshComplete(false);
					lvInvestor.onLoadMoreComplete();
					AppException e = (AppException) msg.obj;
					e.makeToast(SearchActivity.this);
					break;
				case AppConstant.HANDLER_GET_INVESTOR_LIST:
					lvInvestor.onRefreshComplete();
					lvInvestor.onLoadMoreComplete();
					// Copies only the newest page's rows, since earlier pages are already in
					// arrayInvestor or were filtered out of it.
					for (int i = 0; i < arrayInvestorList.get(arrayInvestorList.size() - 1).getArrayList().size(); i++) {
						arrayInvestor.add(arrayInvestorList.get(arrayInvestorList.size() - 1).getArrayList().get(i));
					}
					// A filter picked in a spinner is applied again, so the new page's rows pass it too.
					if (filter != null && filter.getSelectedItemPosition() != 0) {
						filter.getOnItemSelectedListener().onItemSelected(filter, null, filter.getSelectedItemPosition(), 0);
					}
					adapterInvestor.notifyDataSetChanged();
					// More pages remain while pageNumber is below totalPage. For example, page 2
					// of 5 leaves load-more on, while page 5 of 5 turns it off.
					if (arrayInvestorList.get(arrayInvestorList.size() - 1).getPageNumber() < arrayInvestorList.get(arrayInvestorList.size() - 1).getTotalPage()) {
						if (!lvInvestor.isCanLoadMore()) {
							lvInvestor.setCanLoadMore(true);
						}
					} else {
						lvInvestor.setCanLoadMore(false);
					}
					// Checked after filtering, so a page whose rows all fail the filter shows the
					// no-data view.
					if (arrayInvestor.size() == 0) {
						lvInvestor.showHasNoDataView();
					} else {
						lvInvestor.removeHasNoDataView();
					}
					break;
				case 1:
					// Moves the panel 200 pixels down over one second. Since fillAfter is false
					// the view snaps back when the animation ends, which is why onAnimationEnd
					// hides it.
					Animation animation = new TranslateAnimation(0, 0, 0, 200);
					animation.setFillAfter(false);
					animation.setDuration(1000);
					animation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							Log.e("SearchActivity", "\ufffd\ufffd\u02a7\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
							layHint.setVisibility(View.GONE);
						}
					});
					layHint.startAnimation(animation);
					break;
				}
				// Returning false lets the Handler's own handleMessage run too; it does nothing
				// here.
				return false;
			}
		});

		init();
	}

	/*
	 * ========================================================================
	 * Function:方法重写
	 * ========================================================================
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Listens for the same action that onReceive checks again.
		IntentFilter filter = new IntentFilter("android.intent.action.USER_ONLINE");
		if (Build.VERSION.SDK_INT >= 33) {
			// From API 33 the flag form marks the receiver as not exported, so only broadcasts
			// from this app reach it.
			registerReceiver(msgReciver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(msgReciver, filter);
		}
	}

	/*
	 * ========================================================================
	 * Function:方法重写
	 * ========================================================================
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with registration in onStart, so broadcasts arrive only while the activity is
		// started.
		unregisterReceiver(msgReciver);
	}

	/*
	 * ========================================================================
	 * Function:自定义方法
	 * ========================================================================
	 */
	private void init() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.search_banner);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("搜索");
		textView.setText("在线用户");

		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Closes this screen through the app's activity manager.
				AppManager.getAppManager().finishActivity(SearchActivity.this);
			}
		});

		etextSearch = (EditText) findViewById(R.id.search_edit);

		Button btnSearch = (Button) findViewById(R.id.search_btn_search);
		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str = etextSearch.getText().toString();
				// Empty text only shows the hint toast; no fetch is made and the list stays as it
				// is.
				if (str.length() == 0) {
					UIHelper.ToastMessage(SearchActivity.this, getString(R.string.search_hint));
				} else {
					// A new search starts from page 1 with nothing shown. The name is kept so that
					// load-more pages the search results, and any filter is dropped.
					arrayInvestor.clear();
					arrayInvestorList.clear();
					pageNum = 1;
					searchName = str;
					filter = null;
					search(str);
				}
			}
		});

		// Both lists exist before the adapter and the first fetch, which the handler reads.
		arrayInvestor = new ArrayList<Investor>();
		arrayInvestorList = new ArrayList<InvestorList>();
		adapterInvestor = new InvestorListAdapter(this, arrayInvestor);
		lvInvestor = (PullToRefreshListView) findViewById(R.id.search_list);
		lvInvestor.setAdapter(adapterInvestor);
		lvInvestor.setCanRefresh(true);
		// Refresh and load-more both go through 300 ms delayed runnables on the handler.
		lvInvestor.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refresh();
			}
		});
		lvInvestor.setOnLoadListener(new PullToRefreshListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				loadMore();
			}
		});

		s1 = (Spinner) findViewById(R.id.spinner1);
		// Position 0 restores every row from every fetched page, and positions 1 and 2 keep only
		// rows whose user type is 股民 or 高手.
		s1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Records this spinner so handler can apply it to later pages. Only the last
				// picked spinner filters; picks in the other two are not combined with it.
				filter = (Spinner) arg0;
				switch (arg2) {
				case 0:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						arrayInvestor.addAll(arrayInvestorList.get(i).getArrayList());
					}
					break;
				case 1:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getUser_TYPE().getString().equals("股民")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				case 2:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getUser_TYPE().getString().equals("高手")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				}
				adapterInvestor.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		s2 = (Spinner) findViewById(R.id.spinner2);
		// Same scheme on the user style: position 0 shows all rows, and 1 to 3 keep 稳健, 激进 or 保守.
		s2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				filter = (Spinner) arg0;
				switch (arg2) {
				case 0:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						arrayInvestor.addAll(arrayInvestorList.get(i).getArrayList());
					}
					break;
				case 1:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getUser_STYLE().getString().equals("稳健")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				case 2:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getUser_STYLE().getString().equals("激进")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				case 3:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getUser_STYLE().getString().equals("保守")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				}
				adapterInvestor.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		s3 = (Spinner) findViewById(R.id.spinner3);
		// Same scheme on the level: position 0 shows all rows, and 1 to 3 keep 低级, 中级 or 高级.
		s3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				filter = (Spinner) arg0;
				switch (arg2) {
				case 0:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						arrayInvestor.addAll(arrayInvestorList.get(i).getArrayList());
					}
					break;
				case 1:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getLevel().getString().equals("低级")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				case 2:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getLevel().getString().equals("中级")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				case 3:
					arrayInvestor.clear();
					for (int i = 0; i < arrayInvestorList.size(); i++) {
						for (int j = 0; j < arrayInvestorList.get(i).getArrayList().size(); j++) {
							Investor investor = arrayInvestorList.get(i).getArrayList().get(j);
							if (investor.getLevel().getString().equals("高级")) {
								arrayInvestor.add(investor);
							}
						}
					}
					break;
				}
				adapterInvestor.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Panel filled and slid in by MsgReciver and slid out by message 1.
		layHint = (LinearLayout) findViewById(R.id.search_lay_hint);
		avatar = (ImageView) findViewById(R.id.search_avatar);
		textName = (TextView) findViewById(R.id.search_text_name);
		textMsg = (TextView) findViewById(R.id.search_text_msg);
		btnHi = (Button) findViewById(R.id.search_btn_sayhi);
		btnHi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 发送招呼
				// Without a uid from a broadcast there is nobody to greet: the panel only slides away.
				if (uid == null) {
					handler.sendEmptyMessage(1);
					return;
				}
				// 构建消息实体类
				com.quariren.mm.bean.Message message = new com.quariren.mm.bean.Message();
				message.setIsSend(ImCommon.SEND);
				message.setTime(System.currentTimeMillis());
				// Both ids are upper-cased, so sender and receiver ids take one case form whatever
				// case the sources used.
				message.setSendUid(Information.userId.toUpperCase());
				message.setSendName(Information.username);
				message.setReceiveUid(uid.toUpperCase());
				message.setMessage("Hi~交个朋友吧");
				SendMessage sendMessage = new SendMessage(SearchActivity.this, message);
				Thread thread = new Thread(sendMessage);
				thread.start();
				handler.sendEmptyMessage(1);
			}
		});

		btnSkip = (Button) findViewById(R.id.search_btn_skip);
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping only slides the panel out; nothing is sent.
				handler.sendEmptyMessage(1);
			}
		});

		// The screen opens on page 1 of the latest users, with no search.
		pageNum = 1;
		getInvestorList();
	}

	// 获取用户列表
	private void getInvestorList() {
		// On a worker thread, fetches page pageNum and appends it to arrayInvestorList before
		// posting the success message. Any exception is posted instead as what -1 with the
		// exception in obj, so exactly one message follows each call.
		thGetInvestorList = new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					// The application context is cast to StockApplication, which the API client
					// takes.
					InvestorList investorList = ApiClient.getInvestorList(((StockApplication) getApplicationContext()), pageNum);
					arrayInvestorList.add(investorList);
					msg.what = AppConstant.HANDLER_GET_INVESTOR_LIST;
				} catch (Exception e) {
					e.printStackTrace();
					msg.obj = e;
					msg.what = -1;
				}
				handler.sendMessage(msg);
			}
		};

		if (thGetInvestorList.isAlive() == false) {
			// The thread was created just above, so this starts it.
			thGetInvestorList.start();
		}
	}

	private void search(final String name) {
		// Works like getInvestorList, but asks the search API for page pageNum of users matching
		// name.
		thSearch = new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					StockApplication application = (StockApplication) getApplicationContext();
					InvestorList investorList = ApiClient.searchInvestor(application, name, pageNum);
					arrayInvestorList.add(investorList);
					msg.what = AppConstant.HANDLER_GET_INVESTOR_LIST;
				} catch (Exception e) {
					e.printStackTrace();
					msg.obj = e;
					msg.what = -1;
				}
				handler.sendMessage(msg);
			}
		};

		if (thSearch.isAlive() == false) {
			thSearch.start();
		}
	}

	private void refresh() {
		// After 300 ms, drops all pages, the search name and the filter, then fetches page 1 of
		// the latest users. The list is empty until that page arrives.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				arrayInvestor.clear();
				arrayInvestorList.clear();
				pageNum = 1;
				searchName = null;
				filter = null;
				getInvestorList();
			}
		}, 300);
	}

	private void loadMore() {
		// Waits 300 ms, then fetches the next page of whichever listing is current.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// pageNum is increased before the fetch, so the next page is requested. For
				// example, after page 1 this asks for page 2. After a search it is the search's next page.
				pageNum++;
				if (searchName != null) {
					search(searchName);
				} else {
					getInvestorList();
				}
			}
		}, 300);
	}

	/*
	 * ========================================================================
	 * Function:广播类
	 * ========================================================================
	 */
	private class MsgReciver extends BroadcastReceiver {

		/**
		 * Reads a JSON string from the msg extra, updates the panel's name and message, then
		 * slides the panel in and schedules its slide-out.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("searchActivity", "收到广播");
			if (intent.getAction().equals("android.intent.action.USER_ONLINE")) {
				String str = intent.getStringExtra("msg");

				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(str);
					// Each key is optional; a missing key leaves the value from an earlier
					// broadcast in place.
					if (jsonObject.has("uid")) {
						uid = jsonObject.getString("uid");
					}
					if (jsonObject.has("avatar")) {
						strAvatar = jsonObject.getString("avatar");
					}
					if (jsonObject.has("message")) {
						message = jsonObject.getString("message");
					}

					if (jsonObject.has("username")) {
						username = jsonObject.getString("username");
					}

					Log.e("SearchActivity", "uid:::" + uid);
					Log.e("SearchActivity", "avatar:::" + strAvatar);
					Log.e("SearchActivity", "message:::" + message);

					// The texts are set only once a value is known, so the panel can show a name
					// or message from an earlier broadcast.
					if (username != null) {
						textName.setText(username);
					}
					if (message != null) {
						textMsg.setText(message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Slides the panel up from 200 pixels below into its place over one second.
				Animation animation = new TranslateAnimation(0, 0, 200, 0);
				animation.setFillAfter(false);
				animation.setDuration(1000);
				animation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Log.e("SearchActivity", "\ufffd\ufffd\ufffd\u05b6\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
						layHint.setVisibility(View.VISIBLE);
						// Five seconds after it is shown, message 1 slides the panel out. Each
						// broadcast schedules its own slide-out.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								handler.sendEmptyMessage(1);
							}
						}, 5000);
					}
				});
				// Made visible before the animation starts so the slide-in can be seen.
				layHint.setVisibility(View.VISIBLE);
				layHint.startAnimation(animation);
			}
		}
	}
}
