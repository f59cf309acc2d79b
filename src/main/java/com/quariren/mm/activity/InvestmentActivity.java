/*
 * Shows two lists of investment entries on one screen, both filled from a single server call. init
 * wires the top bar's back button and binds each list view to an adapter over its own ArrayList,
 * then starts getInvestmentList. That method shows a loading dialog and fetches on a worker
 * thread. The worker stores the result in the shared field investmentList and posts a message. The
 * handler, created in onCreate, copies both sub-lists into the adapters' backing lists and
 * refreshes them.
 */
package com.quariren.mm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.adapter.InvestmentDownListAdapter;
import com.quariren.mm.adapter.InvestmentNewListAdapter;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.bean.InvestmentList;
import com.quariren.mm.common.UIHelper;
import com.quariren.mm.widget.UnScrollGridView;

import java.util.ArrayList;

public class InvestmentActivity extends BaseActivity {

	/**
	 * Written by the worker thread and read by the handler after the worker has posted its
	 * message.
	 */
	private InvestmentList investmentList;
	private ArrayList<Investment> arrayInvestmentNew;
	private InvestmentNewListAdapter adapterInvestmentNew;
	private ListView listInvestmentNew;
	private ArrayList<Investment> arrayInvestmentDown;
	private InvestmentDownListAdapter adapterInvestmentDown;
	private UnScrollGridView listInvestmentDown;

	private Thread thGetInvestmentList;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inveatment);

		// Created before init() because init starts the fetch, and the worker's sendMessage needs
		// handler to be set by then.
		handler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				// The dialog is dismissed for every message, including the -3 failure code, which
				// falls to default and leaves both lists as they were.
				UIHelper.cancelLoadingDialog();
				switch (msg.what) {
				case AppConstant.HANDLER_GETINVESTMENTLIST:
					// The adapters hold these same list objects, so they are cleared and refilled
					// in place rather than replaced; a null result leaves both lists empty.
					arrayInvestmentNew.clear();
					arrayInvestmentDown.clear();

					if (investmentList != null) {
						arrayInvestmentNew.addAll(investmentList.getArrayInvestmentNew());
						arrayInvestmentDown.addAll(investmentList.getArrayInvestmentDown());
					}

					adapterInvestmentDown.notifyDataSetChanged();
					adapterInvestmentNew.notifyDataSetChanged();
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
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.investment_banner);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText(getString(R.string.peizi));
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		listInvestmentNew = (ListView) findViewById(R.id.investment_new_list);
		arrayInvestmentNew = new ArrayList<Investment>();
		adapterInvestmentNew = new InvestmentNewListAdapter(InvestmentActivity.this, arrayInvestmentNew);
		listInvestmentNew.setAdapter(adapterInvestmentNew);

		listInvestmentDown = (UnScrollGridView) findViewById(R.id.investment_down_list);
		arrayInvestmentDown = new ArrayList<Investment>();
		adapterInvestmentDown = new InvestmentDownListAdapter(InvestmentActivity.this, arrayInvestmentDown);
		listInvestmentDown.setAdapter(adapterInvestmentDown);

		getInvestmentList();
	}

	private void getInvestmentList() {
		UIHelper.showLoadingDialog(InvestmentActivity.this);

		// The network call runs off the main thread. The result lands in investmentList and is
		// signalled only through msg.what, which is HANDLER_GETINVESTMENTLIST on success.
		thGetInvestmentList = new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					StockApplication ac = (StockApplication) getApplicationContext();
					investmentList = ApiClient.getInvestmentList(ac);
					msg.what = AppConstant.HANDLER_GETINVESTMENTLIST;
				} catch (Exception e) {
					// -3 matches no case in the handler, so a failure only closes the loading
					// dialog; the exception stored in obj is not read there.
					msg.what = -3;
					msg.obj = e;
				}
				handler.sendMessage(msg);
			}
		};
		thGetInvestmentList.start();
	}

}
