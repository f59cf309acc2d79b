/*
 * A purchase screen for subscribing to one expert, who is given by the "expertqq" and
 * "expertpoint" extras. The radio group keeps buy_time equal to the text of the checked option. On
 * submit, that text is mapped to a day count and an amount, and a Buylist task posts the purchase
 * if the user is logged in and registered. Buylist reports back through handler, which shows the
 * StockApplication.buylist text in a dialog when msg.what is 2. Pause and resume are also reported
 * to TCAgent.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.task.Buylist;
import com.quariren.mm.task.TaskParams;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyExpert extends Activity {
	/**
	 * The default equals the first period label, so submitting without touching the radio group
	 * takes the 7-day branch.
	 */
	private String buy_time = "一周";
	private Button buyexpert_submit;
	private RadioGroup radioGroup;
	private String expertqq;
	private long expertpoint;
	private Buylist buylist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_expert);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.buy_expert_topbar);
		TextView textView = (TextView) relativeLayout
				.findViewById(R.id.topbar_title);
		textView.setText("购买");
		LinearLayout button = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				BuyExpert.this.finish();
			}
		});
		buyexpert_submit = (Button) findViewById(R.id.buyexpert_submit);
		radioGroup = (RadioGroup) findViewById(R.id.buyexpert_radio_layout);
		Intent intent = getIntent();
		expertqq = intent.getStringExtra("expertqq");
		// Falls back to 1 if the caller sends no price; the value goes out as the "price" field.
		expertpoint = intent.getLongExtra("expertpoint", 1);
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						// Reads the checked id back from the group and keeps the button's visible
						// text, which the submit handler matches by substring.
						int radioButtonId = arg0.getCheckedRadioButtonId(); 
						RadioButton rb = (RadioButton)BuyExpert.this.findViewById(radioButtonId);
						buy_time = rb.getText().toString();
					}
				});
		buyexpert_submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int type = 0;
				double amount = 0.0;
				System.out.println(buy_time);
				// Branches are tested in order by contains; the month label, for example, gives
				// type 30 and amount 100.0. If no label matches, type stays 0 and amount stays
				// 0.0, and those values are sent.
				if (buy_time.contains("一周")) {
					type = 7;
					amount = 30.0;
				} else if (buy_time.contains("一月")) {
					type = 30;
					amount = 100.0;
				} else if (buy_time.contains("一季")) {
					type = 90;
					amount = 300.0;
				} else if (buy_time.contains("半年")) {
					type = 182;
					amount = 600.0;
				} else if (buy_time.contains("一年")) {
					type = 365;
					amount = 1200.0;
				}
				// Both flags must be set; otherwise only a short toast is shown and nothing is
				// sent.
				if (Information.isLogined && Information.isregistered) {
					String UriAddress = "http://backend.example:8080/stock//m/mobilesNine/userPurchase.do";
					
					buylist = new Buylist(BuyExpert.this, UriAddress,
							handler, false);
					JSONObject userPurchase = new JSONObject();
					try {
						userPurchase.put("qq", Information.userId);
						userPurchase.put("master", expertqq);
						userPurchase.put("price", expertpoint);
						userPurchase.put("type", type);
						// moneyType is always 1 on this screen.
						userPurchase.put("moneyType", 1);
						userPurchase.put("amount", amount);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The purchase object goes out as one JSON string under the "userPurchase"
					// key.
					TaskParams params = new TaskParams();
					params.put("userPurchase", userPurchase.toString());
					buylist.execute(params);
				} else {
					Toast.makeText(BuyExpert.this, "请先登录", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this); 
	}
	
	/**
	 * Only what == 2 is handled, and other messages are ignored; the dialog's button just
	 * dismisses it.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Dialog alertDialog = new AlertDialog.Builder(
						BuyExpert.this)
						.setTitle("购买提示")
						.setMessage(StockApplication.buylist)
						.setIcon(R.drawable.icon)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
									}
								}).create();
				alertDialog.show();
				
				break;
			}
		}
	};
}
