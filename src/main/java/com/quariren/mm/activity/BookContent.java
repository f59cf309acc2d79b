/*
 * Shows the text of one chapter, chosen by the title in the "name" extra. getData finds that
 * title's index in bookNames, reads the raw resource at that offset through getString, and stores
 * the text as the single list row, reusing the book list layouts.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.quariren.mm.R;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class BookContent extends Activity {
	private ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
	private ListView mListView;
	private SimpleAdapter mSimpleAdapter = null;
	private String bookName;

	/**
	 * Titles follow the rows of BookList.data laid end to end (10, 8, 9 and 4 entries, 31 in all),
	 * so a chapter's position here is its resource offset.
	 */
	private String[] bookNames = { "股票的概念与内容", "股票的性质", "股票的分类", "股票的作用",
			"股票与储蓄的比较", "股票与债券的比较", "股票与投资基金的比较", "股票与期货的比较", "股票的历史与发展",
			"新手炒股要量力而行", "如何开户", "如何交易(一)", "如何交易(二)", "如何看盘(一)",
			"买卖股票的方法、投资策略和操作技巧(一)", "买卖股票的方法", "买卖股票的投资策略", "买卖股票的操作技巧",
			"看分时走势图(一)", "看分时走势图(二)", "开盘看盘技巧(一)", "开盘看盘技巧(二)", "中盘看盘技巧",
			"尾盘看盘技巧", "看K线图", "看筹码分布", "选股八大原则", "教你如何成为富人", "如何规划我的投资生涯",
			"炒股的目的是什么", "炒股就是为了致富吗" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bookclassify);
		// Must be non-null, because getData calls equals on it.
		bookName = this.getIntent().getStringExtra("name");
		System.out.println(bookName);

		mListView = (ListView) findViewById(R.id.bookclassify_list);

		System.out.println("1");
		getData();
		mSimpleAdapter = new SimpleAdapter(BookContent.this, mArrayList,
				R.layout.booklist_item, new String[] { "name" },
				new int[] { R.id.bookname });
		mListView.setAdapter(mSimpleAdapter);
	}

	@SuppressWarnings("unchecked")
	private void getData() {
		for (int i = 0; i < bookNames.length; i++) {
			System.out.println("2");
			// Example: "如何交易(二)" is the third chapter of BookList's second book, so it matches at
			// i = 12 and the resource at base plus 12 is read; a title with no match leaves the
			// list empty.
			if (bookName.equals(bookNames[i])) {
				// chapter texts are consecutive raw resources, in the order of bookNames
				InputStream is = getResources().openRawResource(2131034120
						+ i);
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("name", getString(is));
				mArrayList.add(map);
			}
			System.out.println("3");
		}
	}

	/**
	 * Decodes the stream as GBK and rebuilds it line by line, ending every line, the last one
	 * included, with "\n"; an IOException stops reading and returns what was gathered so far.
	 */
	public String getString(InputStream inputStream) {
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(inputStream, "gbk");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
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
