/*
 * Lists the chapter titles of the book named in the "name" extra and opens BookContent for the
 * tapped chapter. getData finds the book's index in bookNames and copies the matching row of data
 * into mArrayList, which the adapter binds row by row; the tapped row's title becomes the next
 * "name" extra.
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

public class BookList extends Activity {

	private ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
	private ListView mListView;
	private SimpleAdapter mSimpleAdapter = null;
	private String bookName;
	/**
	 * Must equal BookClassify's titles exactly, trailing spaces included; bookNames[i] names the
	 * book whose chapters are data[i].
	 */
	private String[] bookNames = { "股票入门基础知识 ", "新股民实战操作大全", "股民常备手册 ", "从炒股新手到高手" };
	/**
	 * Rows differ in length, so each book's chapter count comes from data[i].length; read end to
	 * end, the rows give BookContent's bookNames order.
	 */
	private String[][] data = {
			{ "股票的概念与内容", "股票的性质", "股票的分类", "股票的作用", "股票与储蓄的比较",
					"股票与债券的比较", "股票与投资基金的比较", "股票与期货的比较", "股票的历史与发展", "新手炒股要量力而行" },
			{ "如何开户", "如何交易(一)", "如何交易(二)", "如何看盘(一)",
					"买卖股票的方法、投资策略和操作技巧(一)", "买卖股票的方法", "买卖股票的投资策略", "买卖股票的操作技巧" },
			{ "看分时走势图(一)", "看分时走势图(二)", "开盘看盘技巧(一)", "开盘看盘技巧(二)", "中盘看盘技巧",
					"尾盘看盘技巧", "看K线图", "看筹码分布", "选股八大原则" },
			{ "教你如何成为富人", "如何规划我的投资生涯", "炒股的目的是什么", "炒股就是为了致富吗" } };

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bookclassify);
		bookName = this.getIntent().getStringExtra("name");
		mListView = (ListView) findViewById(R.id.bookclassify_list);
		mListView.setOnItemClickListener(new listItem_ClickListener());

		getData();
		mSimpleAdapter = new SimpleAdapter(BookList.this, mArrayList,
				R.layout.booklist_item, new String[] { "name" },
				new int[] { R.id.bookname });
		mListView.setAdapter(mSimpleAdapter);
	}

	@SuppressWarnings("unchecked")
	private void getData() {
		for (int i = 0; i < bookNames.length; i++) {
			// Example: "新股民实战操作大全" matches i = 1 and adds the eight chapters of data[1]; a title
			// with no match leaves the list empty.
			if (bookName.equals(bookNames[i])) {
				for (int j = 0; j < data[i].length; j++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("name", data[i][j]);
					mArrayList.add(map);
				}
			}
		}
	}

	private class listItem_ClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent intent = new Intent();
			// The title is forwarded unchanged, since BookContent finds the chapter text by
			// matching it against its own bookNames.
			intent.putExtra("name", mArrayList.get(arg2).get("name").toString());
			intent.setClass(BookList.this, BookContent.class);
			BookList.this.startActivity(intent);
		}
	}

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
}
