/*
 * Shows four fixed book titles and, when one is tapped, opens BookList with that title in the
 * "name" extra. Each title becomes a one-entry map keyed "name", which SimpleAdapter binds to each
 * row's bookname view.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quariren.mm.R;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class BookClassify extends Activity {
	private ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
	private ListView mListView;
	private SimpleAdapter mSimpleAdapter = null;
	/**
	 * These strings are sent unchanged, and BookList matches them with equals, so both arrays must
	 * agree character for character, trailing spaces included.
	 */
	private String[] data = { "股票入门基础知识 ", "新股民实战操作大全", "股民常备手册 ", "从炒股新手到高手" };

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bookclassify);

		mListView = (ListView) findViewById(R.id.bookclassify_list);
		mListView.setOnItemClickListener(new listItem_ClickListener());

		// The list is filled before the adapter is built and attached, so the first layout already
		// shows all four rows.
		getData();
		mSimpleAdapter = new SimpleAdapter(BookClassify.this, mArrayList,
				R.layout.booklist_item,
				new String[] { "name" }, new int[] { R.id.bookname });
		mListView.setAdapter(mSimpleAdapter);
	}

	@SuppressWarnings("unchecked")
	private void getData() {
		for (int i = 0; i < data.length; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();

			map.put("name", data[i]);
			mArrayList.add(map);
		}
	}

	private class listItem_ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent intent = new Intent();
			// arg2 is the tapped row's position and indexes mArrayList directly, because rows are
			// built one per title in order; tapping row 1 sends "新股民实战操作大全".
			intent.putExtra("name", mArrayList.get(arg2).get("name").toString());
			intent.setClass(BookClassify.this, BookList.class);
			BookClassify.this.startActivity(intent);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The pause calls to both agents here pair with the resume calls in onResume.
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
