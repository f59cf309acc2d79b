/*
 * Shows a summary of a new order from the intent extras: the investment's name, the amount with a
 * 元 suffix, the order code and the time the screen opened. init fills every view once, at the end
 * of onCreate after the extras are read.
 */
package com.quariren.mm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.common.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderActivity extends BaseActivity{

	private Handler handler;
	private Investment investment;
	private int num;
	private String orderCode;
	private TextView textTime;
	private TextView textCode;
	private TextView textTitle;
	private TextView textNum;
	private Button btnPay;
	
	private String strTime;
	private long time;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		// The investment extra is required, because init calls getName on it.
		investment = (Investment) getIntent().getSerializableExtra("investment");
		// A missing amount defaults to 0 and shows as "0元".
		num = getIntent().getIntExtra("num", 0);
		orderCode= getIntent().getStringExtra("orderCode");
		handler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				UIHelper.cancelLoadingDialog();
				return false;
			}
		});
		init();
	}
	private void init(){
		RelativeLayout relativeBanner = (RelativeLayout) findViewById(R.id.order_banner);
		TextView topTitle = (TextView) relativeBanner.findViewById(R.id.topbar_title);
		topTitle.setText(getString(R.string.order_banner));
		LinearLayout back = (LinearLayout) relativeBanner.findViewById(R.id.topbar_btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
					finish();
				
			}
		});
		// Minutes are the finest unit shown. The time is taken when the screen opens, not from the
		// order.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		time = System.currentTimeMillis();
		strTime = formatter.format(new Date(time));
		textTime = (TextView) findViewById(R.id.order_time);
		textTime.setText(strTime);
		textCode = (TextView) findViewById(R.id.order_code);
		textCode.setText(orderCode);
		textTitle = (TextView) findViewById(R.id.order_title);
		textTitle.setText(investment.getName());
		textNum = (TextView) findViewById(R.id.order_num);
		textNum.setText(num+"元");
		btnPay = (Button) findViewById(R.id.order_btn_pay);
		btnPay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}
}
