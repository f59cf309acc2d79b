/*
 * Lets the user invest an amount in the Investment passed in the "investment" intent extra. The
 * amount must parse as an int of at least 1, and a dialog asks for confirmation. `submitOrder`
 * then shows a loading dialog, takes an order code from Pay, and sends the order through ApiClient
 * on a worker thread. The Handler built in `onCreate` gets the outcome back on the main thread,
 * closes the loading dialog, and either opens OrderActivity or shows a toast.
 */
package com.quariren.mm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.alipay.Pay;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.common.UIHelper;
import com.quariren.mm.entity.Information;

public class InvestActivity extends BaseActivity {
	/**
	 * Values of `msg.what` sent from the submit thread to the handler.
	 */
	private static final int SUBMIT_ORDER_FAILED = 0;
	private static final int SUBMIT_ORDER_SUCCESS = 1;

	private Investment investment;

	private Button btnSubmit;
	private EditText etextNum;

	/**
	 * Both `num` and `orderCode` are set on the main thread before the worker starts, and are read
	 * by both the worker and the handler.
	 */
	private int num;
	private String orderCode;
	private Handler handler;

	private Thread thSubmitOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);

		investment = (Investment) getIntent().getSerializableExtra("investment");

		// The callback returns false, so Handler's own `handleMessage` also runs after it.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// The loading dialog is closed first for every message, success or failure.
				UIHelper.cancelLoadingDialog();
				switch (msg.what) {
				case SUBMIT_ORDER_SUCCESS: // 提交订单
					Intent intent = new Intent(InvestActivity.this, OrderActivity.class);
					intent.putExtra("investment", investment);
					// Sends the same order code the server received, because it was fixed before
					// the thread started.
					intent.putExtra("orderCode", orderCode);
					intent.putExtra("num", num);
					startActivity(intent);
					break;
				case SUBMIT_ORDER_FAILED: // 提交订单
					UIHelper.ToastMessage(InvestActivity.this, "提交订单失败,请稍候再试");
					break;
				default:
					break;
				}
				return false;
			}
		});

		init();
	}

	private void init() {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.invest_banner);

		TextView tvTitle = (TextView) rl.findViewById(R.id.topbar_title);
		tvTitle.setText(getString(R.string.invest_banner));

		LinearLayout llBack = (LinearLayout) rl.findViewById(R.id.topbar_btn_back);
		llBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InvestActivity.this.finish();
			}
		});

		etextNum = (EditText) findViewById(R.id.invest_etext_num);

		btnSubmit = (Button) findViewById(R.id.invest_btn_submit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String sNum = etextNum.getText().toString();
				// Empty input is caught here. Text that is not a number, or is outside int range
				// such as "99999999999", throws in `parseInt` and reaches the catch below. "0" and
				// "-5" parse but fail the check against 1.
				if (sNum.length() < 1) {
					UIHelper.ToastMessage(InvestActivity.this, "请输入融资金额");
				} else {
					try {
						num = Integer.parseInt(sNum);
						if (num < 1) {
							UIHelper.ToastMessage(InvestActivity.this, "请正确输入融资金额");
						} else {
							// Only the "确定" button submits; cancelling just closes the dialog.
							new AlertDialog.Builder(InvestActivity.this).setTitle("确认融资")
									.setMessage("确定向" + investment.getName() + "中融资" + num + "元吗？")
									.setNegativeButton("取消", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											dialog.dismiss();
										}
									}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											dialog.dismiss();
											submitOrder();
										}
									}).create().show();
						}
					} catch (Exception e) {
						UIHelper.ToastMessage(InvestActivity.this, "请正确输入融资金额");
					}
				}
			}
		});
	}

	private void submitOrder() {
		UIHelper.showLoadingDialog(this);

		Pay pay = new Pay(this);
		// The order code is taken once on the main thread, so the request and the later
		// OrderActivity intent carry the same value.
		orderCode = pay.getOutTradeNo();
		Log.e("", "orderCode:::" + orderCode);

		thSubmitOrder = new Thread() {
			@Override
			public void run() {
				Message msg = new Message();

				try {
					boolean b = ApiClient.submitOrder(((StockApplication) getApplicationContext()), orderCode,
							investment.getId(), Information.userId, Information.username, null, num);
					if (b) {
						msg.what = SUBMIT_ORDER_SUCCESS;
					} else {
						msg.what = SUBMIT_ORDER_FAILED;
					}
				} catch (AppException e) {
					e.printStackTrace();
					msg.what = SUBMIT_ORDER_FAILED;
				}

				// Every path above sets `what` before this send, so the loading dialog is always
				// closed.
				handler.sendMessage(msg);
			}
		};
		thSubmitOrder.start();
	}
}
