/*
 * Lists private messages. The views are found once in onCreate. Each onResume reloads the map from
 * ImCommon.notReadUidNum and builds a new adapter over it, so the list matches the last load.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.adapter.PrivateListAdapter;
import com.quariren.mm.app.AppException;
import com.quariren.mm.bean.Message;
import com.quariren.mm.im.ImCommon;
import com.quariren.mm.widget.PullToRefreshListView;

import java.util.Map;

/**
 * 私信界面
 *
 */
public class PrivateActivity extends Activity {

	private LinearLayout back;
	private PullToRefreshListView privateList;
	private TextView topTitle;
	/**
	 * Stays null until a load succeeds. If a later load throws, it keeps the previous map.
	 */
	Map<String,Message> map = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private);
		findView();

	}
	@Override
	protected void onResume() {
		super.onResume();
		try {
			map = ImCommon.notReadUidNum();
		} catch (AppException e) {
			e.printStackTrace();
		}
		// Runs even when the load failed, so the adapter then gets the old map or null.
		initView();
	}
	/**
	 * 页面布局初始化
	 */
	public void findView(){
		back = (LinearLayout) findViewById(R.id.topbar_btn_back);
		privateList = (PullToRefreshListView) findViewById(R.id.private_list);
		topTitle = (TextView) findViewById(R.id.topbar_title);
	}
	/**
	 * 初始化相关信息
	 */
	public void initView(){
		topTitle.setText("私信");
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		PrivateListAdapter adapter =new PrivateListAdapter(PrivateActivity.this,map);
		privateList.setAdapter(adapter);
	}
	
	
}
