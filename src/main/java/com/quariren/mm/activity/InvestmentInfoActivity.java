/*
 * Shows the detail screen of one investment passed in through the intent. onCreate reads the
 * serialized investment and its list position, then builds a handler. init sets the top bar and
 * calls getInvestmentInfo, which shows a loading dialog and refetches the investment by its id on
 * a worker thread. The fresh object replaces the field investment, and message 1 makes the handler
 * call dataInit. dataInit writes each field into its TextView with a unit suffix and starts the
 * yield image download.
 */
package com.quariren.mm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.common.UIHelper;

public class InvestmentInfoActivity extends BaseActivity {

	private Investment investment;
	private int position;
	private Thread thGetInvestmentInfo;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investmentinfo);

		// The fetch uses only the id of this intent copy, and a successful fetch overwrites the
		// rest. position defaults to 0 when the extra is absent.
		investment = (Investment) getIntent().getSerializableExtra("investment");
		position = getIntent().getIntExtra("position", 0);

		handler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {
				UIHelper.cancelLoadingDialog();
				switch (msg.what) {
				// 1 is the only success code; any other value only closes the dialog, so dataInit
				// runs only after getInvestment returned without an AppException.
				case 1:
					dataInit();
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
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.investmentinfo_banner);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("基金详情");
		LinearLayout button = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		getInvestmentInfo();
	}

	/**
	 * Runs on the handler's thread after a successful fetch, so it reads the investment object
	 * that getInvestmentInfo stored, not the intent copy.
	 */
	private void dataInit() {
		ImageView img = (ImageView) findViewById(R.id.investmentinfo_img_head);
		// head images are consecutive drawable resources, picked by list position
		img.setImageResource(2130837891 + position);
		TextView name = (TextView) findViewById(R.id.investmentinfo_text_name);
		name.setText(investment.getName());
		TextView ratio = (TextView) findViewById(R.id.investmentinfo_text_ratio);
		// Numbers get fixed suffixes appended by string concatenation: ratio with 倍, amount and
		// investment with 万, yield with %, person count with 人; for example a ratio of 5 shows as
		// 5倍.
		ratio.setText(investment.getRatio() + "倍");
		TextView type = (TextView) findViewById(R.id.investmentinfo_text_type);
		type.setText(investment.getType());
		TextView introduction = (TextView) findViewById(R.id.investmentinfo_text_introduction);
		introduction.setText(investment.getIntroduction());
		TextView amount = (TextView) findViewById(R.id.investmentinfo_text_amount);
		amount.setText(investment.getAmount() + "万");
		TextView invest = (TextView) findViewById(R.id.investmentinfo_text_investment);
		invest.setText(investment.getInvestment() + "万");
		TextView yield = (TextView) findViewById(R.id.investmentinfo_text_yield);
		yield.setText(investment.getYield() + "%");
		TextView personNumber = (TextView) findViewById(R.id.investmentinfo_text_personNumber);
		personNumber.setText(investment.getPersonNumber() + "人");

		ImageView img_yield = (ImageView) findViewById(R.id.investmentinfo_img_yield);
		// The yield image loads asynchronously from getYeildURI(), so it may appear after the text
		// fields. It is cached under the project's id from the intent (the server's copy has none).
		AvatarDownloaderTask task = new AvatarDownloaderTask(img_yield,
				"yield" + ((Investment) getIntent().getSerializableExtra("investment")).getId());
		task.execute(investment.getYeildURI());

		TextView des = (TextView) findViewById(R.id.investmentinfo_text_des);
		des.setText(investment.getDes());
		TextView team = (TextView) findViewById(R.id.investmentinfo_text_team);
		team.setText(investment.getTeam());
		TextView riskdes = (TextView) findViewById(R.id.investmentinfo_text_riskdes);
		riskdes.setText(investment.getRiskdes());
		TextView profitModel = (TextView) findViewById(R.id.investmentinfo_text_profit_model);
		profitModel.setText(investment.getProfitModel());
		TextView fituser = (TextView) findViewById(R.id.investmentinfo_text_fituser);
		fituser.setText(investment.getFituser());
		TextView superiority = (TextView) findViewById(R.id.investmentinfo_text_superiority);
		superiority.setText(investment.getSuperiority());
	}

	private void getInvestmentInfo() {
		UIHelper.showLoadingDialog(InvestmentInfoActivity.this);

		thGetInvestmentInfo = new Thread() {
			@Override
			public void run() {
				Message msg = new Message();
				try {
					StockApplication ac = (StockApplication) getApplicationContext();
					// investment.getId() is read from the current object before the assignment
					// replaces it; the field is shared with dataInit on the handler's thread.
					investment = ApiClient.getInvestment(ac, investment.getId());
					msg.what = 1;
				} catch (AppException e) {
					e.printStackTrace();
				}
				handler.sendMessage(msg);
			}
		};
		thGetInvestmentInfo.start();
	}

}
