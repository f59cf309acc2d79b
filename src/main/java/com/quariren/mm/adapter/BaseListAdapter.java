/*
 * Base for list adapters backed by a List the caller owns. Count, item and id come straight from
 * that list, with the position as the id, and each row comes from the subclass's bindView. The
 * list is held by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类在bindView中生成每一行。行类型最多两种（MessageChatAdapter的收、发两种）。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	protected List<T> list;
	protected LayoutInflater mInflater;

	public BaseListAdapter(Context context, List<T> list) {
		this.list = list;
		this.mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * BaseAdapter's default getItemViewType returns 0; a subclass with two layouts overrides it to
	 * return 0 or 1.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent);
	}

	public abstract View bindView(int position, View convertView, ViewGroup parent);
}
