package com.quariren.mm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.util.MsgListView;

/**
 * 下拉刷新、点击底部或滑到底部加载更多的ListView；没有数据时可在底部显示提示。
 */
public class PullToRefreshListView extends MsgListView implements AbsListView.OnScrollListener {

	private View footView;
	private TextView loadMoreText;
	private ProgressBar loadingIcon;
	private View noDataView;
	private boolean canLoadMore = false;
	private boolean isLoading = false;
	private OnLoadMoreListener loadMoreListener;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		footView = LayoutInflater.from(context).inflate(R.layout.load_more, null);
		loadMoreText = (TextView) footView.findViewById(R.id.load_more);
		loadingIcon = (ProgressBar) footView.findViewById(R.id.loading_icon);
		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		onLoadMoreComplete();
		setOnScrollListener(this);
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	public void setOnRefreshListener(final OnRefreshListener listener) {
		setonRefreshListener(new MsgListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				listener.onRefresh();
			}
		});
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/**
	 * @param updated 为false时（刷新失败）不改动更新时间
	 */
	public void onRefreshComplete(boolean updated) {
		if (updated) {
			onRefreshComplete();
		} else {
			setState(DONE);
		}
	}

	public boolean isCanLoadMore() {
		return canLoadMore;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		removeFooterView(footView);
		if (canLoadMore) {
			addFooterView(footView);
		}
	}

	private void loadMore() {
		if (canLoadMore && !isLoading && loadMoreListener != null) {
			isLoading = true;
			loadMoreText.setText("正在加载...");
			loadingIcon.setVisibility(View.VISIBLE);
			loadMoreListener.onLoadMore();
		}
	}

	public void onLoadMoreComplete() {
		isLoading = false;
		loadMoreText.setText("加载更多");
		loadingIcon.setVisibility(View.GONE);
	}

	public void showHasNoDataView() {
		if (noDataView == null) {
			noDataView = LayoutInflater.from(getContext()).inflate(R.layout.list_hasnot_data, null);
			addFooterView(noDataView, null, false);
		}
	}

	public void removeHasNoDataView() {
		if (noDataView != null) {
			removeFooterView(noDataView);
			noDataView = null;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 用户滑到列表底部停下时加载下一页
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
