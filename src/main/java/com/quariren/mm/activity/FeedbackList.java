/*
 * Shows the feedback history as a paged list. `onCreate` opens a progress dialog and starts a
 * worker that fetches page 1. Message 1 then brings control back to the main thread, where
 * `dealData` builds the list, the adapter and a "load more" footer. Each footer click waits 2000
 * ms, fetches the next page on a new worker, and adds the rows on the main thread through the
 * adapter. `feedbacks`, `feedbacks2`, `page` and `adapter` are shared between these steps, and
 * `dealData` has to run before any load-more or scroll callback uses them.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.entity.FeedbackEntity;
import com.quariren.mm.util.DataExchange;
import com.quariren.mm.util.MsgListView;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class FeedbackList extends ListActivity implements AbsListView.OnScrollListener {
	
	private MsgListView mListview;
	
	/**
	 * Every row fetched so far. Page 1 is stored here by the worker, and later pages are appended
	 * in `loadMoreData`.
	 */
	private List<FeedbackEntity> feedbacks;
	/**
	 * First a copy of page 1 that the adapter keeps as its own list, later rebound to the newest
	 * page only. The adapter keeps the original copy.
	 */
	private List<FeedbackEntity> feedbacks2;
	/**
	 * Set once from page 1's size in `dealData`; later pages do not change it.
	 */
	private int datasize;
	private View loadMoreView;
	private Button loadMoreButton;
	/**
	 * Built as a field while the activity is created on the main thread, so work posted here runs
	 * on the UI thread.
	 */
	private Handler handler = new Handler();
	private int visibleLastIndex = 0; // 最后的可视项索引
	private int visibleItemCount; // 当前窗口可见项总数
	/**
	 * 1-based page number. The worker raises it before each load-more fetch, so the first click
	 * asks for page 2.
	 */
	private int page = 1;
	 
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	 FeedBackAdapter adapter;
	 private ProgressDialog pd = null;
	 /**
	  * Message 1 means page 1 is ready. The list is built before the progress dialog is closed,
	  * and `pd` is already set because `onCreate` assigns it before starting the worker.
	  */
	 private Handler messageHandler = new Handler() {
		 @Override
		 public void handleMessage(Message msg) {
			 switch (msg.what) {
			 case 1:
				 dealData();
				 pd.dismiss();
				 break;			 
			 }
		 };
	 };
	 
	 @Override
	 @SuppressLint("NewApi")
		protected void onCreate(Bundle savedInstanceState) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
					.detectNetwork().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
					.penaltyDeath().build());
			super.onCreate(savedInstanceState);
			setContentView(R.layout.feedbacklist);
			pd=ProgressDialog.show(FeedbackList.this, "数据加载", "数据正在努力加载中，请稍候......"); 
			// `thread` is a single Thread field, and a Thread can be started only once. Starting
			// it anywhere else again would throw IllegalThreadStateException.
			thread.start();
		}
	 
	 Thread thread = new Thread(){
        @Override
         public void run()
         {
             // `feedbacks` is written on the worker and read by `dealData` only after the message
             // below has been handled on the main thread.
             feedbacks=getData(page);
             Message m = new Message();
             m.what = 1;
             messageHandler.sendMessage(m);
         }
     };
	 
	 private void dealData() {
		 datasize=feedbacks.size();
		 loadMoreView = getLayoutInflater().inflate(R.layout.moredata, null);
		 loadMoreButton = (Button) loadMoreView.findViewById(R.id.bt_load);
		 loadMoreButton.setOnClickListener(new View.OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
				 loadMoreButton.setText("正在加载中...");
				 // The next page is fetched on a worker thread after 2000 ms, and loadMoreData adds it
				 // on the main thread, so the "loading" text stays visible until the new rows arrive.
				 handler.postDelayed(new Runnable() {
					 @Override
					 public void run() {
						 new Thread() {
							 @Override
							 public void run() {
								 page++;
								 final List<FeedbackEntity> more = getData(page);
								 handler.post(new Runnable() {
									 @Override
									 public void run() {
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
		 // Must come before `showListView`, because `init` is what assigns `mListview`.
		 init();
		 showListView(feedbacks);
		 // The footer is added only when page 1 has exactly 20 rows. With 15 rows there is no
		 // "load more" button.
		 if(datasize==20)
		 {
			 mListview.addFooterView(loadMoreView);
		 }
		 mListview.setOnScrollListener(this);
		 // The refresh listener is empty, so pulling to refresh does not reload anything.
		 mListview.setonRefreshListener(new MsgListView.OnRefreshListener() {
			 @Override
			 public void onRefresh() {
			 }
		 });
		 mListview.setItemsCanFocus(false);
		 mListview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	 }
		 
	 private void init() {
		RelativeLayout topRelativeLayout = (RelativeLayout)findViewById(R.id.feedbacklist_top);
		TextView topTextView = (TextView)topRelativeLayout.findViewById(R.id.topbar_title);
		topTextView.setText("反馈历史");
		LinearLayout backLinearLayout = (LinearLayout)topRelativeLayout.findViewById(R.id.topbar_btn_back);
		backLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FeedbackList.this.finish();
			}
		});
		mListview =(MsgListView) findViewById(android.R.id.list);			
		setOnClickListeners();
	}
	 
	private void showListView(List<FeedbackEntity> feedbacks){
		feedbacks2=new ArrayList<FeedbackEntity>();
		// Copies row by row, so the adapter's list and `feedbacks` are separate lists that both
		// grow in `loadMoreData`.
		for (int i = 0; i < feedbacks.size(); i++){
			feedbacks2.add(feedbacks.get(i));
		}
		adapter = new FeedBackAdapter(this, feedbacks2, R.layout.feedbacklist_item);
		mListview.setAdapter(adapter);
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				System.out.println("你选择了第" + position + "行");
				
			}
		}); 
	}
	
	/**
	 * Any of the three exceptions is printed and an empty list is returned, so a failed fetch
	 * shows no rows instead of crashing.
	 */
	private List<FeedbackEntity> getData(int page) {
			List<FeedbackEntity> feedbacks = new ArrayList<FeedbackEntity>();
			try {
				feedbacks =DataExchange.getInstance().getFeedbackList(page);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return feedbacks;
	}

	private void setOnClickListeners() {
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.visibleItemCount = visibleItemCount;
		// For example, first visible item 3 with 8 visible items gives a last visible index of 10.
		visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
		Log.e("========================= ", "========================");
		Log.e("firstVisibleItem = ", firstVisibleItem + "");
		Log.e("visibleItemCount = ", visibleItemCount + "");
		Log.e("totalItemCount = ", totalItemCount + "");
		Log.e("========================= ", "========================");
		// `totalItemCount` counts the footer as well, so with `datasize` 20 the footer is removed
		// when the list reports 21 items.
		if (totalItemCount == (datasize+1)){
			mListview.removeFooterView(loadMoreView);
			
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		int itemsLastIndex = adapter.getCount() - 1; // 数据集最后一项的索引
		final int lastIndex = itemsLastIndex + 1; // 加上底部的loadMoreView项
	}
	
	private void loadMoreData(List<FeedbackEntity> more) {
		// Each new page is added twice: once to `feedbacks`, and once through the adapter into its
		// own list. The caller then calls `notifyDataSetChanged`.
		feedbacks2=more;
		feedbacks.addAll(feedbacks2);
		for (int i = 0; i < feedbacks2.size(); i++){
			adapter.addFeedbacksItem(feedbacks2.get(i));
		}
	}
	
	/**
	 * Draws rows from the list passed in. That list changes only through `remove`, which refreshes
	 * the view, and `addFeedbacksItem`, which does not.
	 */
	private class FeedBackAdapter extends BaseAdapter {
		private Context context;
		private List<FeedbackEntity> feedbacks;
		private LayoutInflater inflator;
		private int resource;
		private int itemselect = 0;

		public FeedBackAdapter(Context cnt, List<FeedbackEntity> feedbacks, int res) {
			this.context = cnt;
			this.feedbacks = feedbacks;
			this.resource = res;
		}

		@Override
		public int getCount() {
			return feedbacks.size();
		}

		@Override
		public Object getItem(int position) {
			return feedbacks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		public void remove(int position) {
			feedbacks.remove(position);
			notifyDataSetChanged();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new holder is made on every call, but for a recycled view it is replaced by the
			// one stored in that view's tag.
			ViewHolder holder = new ViewHolder();
			itemselect = position;
			if (convertView == null) {
				inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(resource, null);
				holder.remark = (TextView) convertView.findViewById(R.id.feedbacklistitem_remark);
				holder.username = (TextView) convertView.findViewById(R.id.feedbacklistitem_username);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.remark.setText(feedbacks.get(position).getDescription());
			holder.username.setText(feedbacks.get(position).getUsername());
			return convertView;
		}
		/**
		 * Does not notify the list, so the caller must call `notifyDataSetChanged` afterwards, as
		 * the load-more path does.
		 */
		public void addFeedbacksItem(FeedbackEntity feedback) {
			this.feedbacks.add(feedback);
		}
	}

	/**
	 * Caches the two TextViews of a row in the row's tag, so a recycled row skips `findViewById`.
	 */
	static class ViewHolder {
		public TextView remark;
		public TextView username;
	}

	/**
	 * Fetches the current `page` into `feedbacks` in the background. It defines no
	 * `onPostExecute`, so the list view does not change here.
	 */
	public class MsgLoad extends AsyncTask<Void, Void, List<FeedbackEntity>> {
		@Override
		protected List<FeedbackEntity> doInBackground(Void... params) {
			feedbacks =getData(page);
			return feedbacks;
		}
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		// Passes the pause to the TalkingData and Umeng analytics agents.
		TCAgent.onPause(this);
        MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
        MobclickAgent.onResume(this);
	}
}
