/*
 * Shows the VIP service introduction from its layout, titles the shared top bar, and finishes when
 * the bar's back button is tapped; it holds no state and has no other behaviour.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quariren.mm.R;

/**
 * VIP服务介绍
 */
public class VIPActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		TextView topTitle = (TextView) findViewById(R.id.topbar_title);
		topTitle.setText("VIP服务");
		findViewById(R.id.topbar_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
