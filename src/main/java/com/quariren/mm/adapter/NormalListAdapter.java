/*
 * Base adapter over a list of strings whose reads and removals lock on the list itself. del
 * removes an entry by index and then refreshes the view.
 */
package com.quariren.mm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class NormalListAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    /**
     * Every access in this class locks on this list; it is protected, so code elsewhere that
     * touches it needs the same lock.
     */
    protected List<String> mDataList = new ArrayList<String>();

    public NormalListAdapter(Context context) {

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        synchronized (mDataList) {
            return mDataList.size();
        }
    }

    @Override
    public Object getItem(int position) {

        synchronized (mDataList) {
            return mDataList.get(position);
        }
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * An empty list is left alone, but on a non-empty list an out-of-range index throws. Observers
     * are notified after the lock is released.
     */
    public void del(int local) {

        synchronized (mDataList) {
            if (!mDataList.isEmpty()) {
                mDataList.remove(local);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
