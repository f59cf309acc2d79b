/*
 * Shows a user profile in one of two modes chosen by the boolean extra "type". With type true the
 * screen loads the current user's own details (Information.userId) through getUserInfo and hides
 * the say-hello button. With type false it shows the user named by the extra uid, hides the
 * attention button, and sends an operation of type 1 on that uid via operate. The investor comes
 * either prefilled from a Parcelable in the "investor" bundle or, when that bundle is absent, from
 * getInvestorInfo. Each worker thread posts to one shared handler, whose message code selects
 * which views to fill.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.api.AvatarDownloaderTask;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.bean.Result;
import com.quariren.mm.common.UIHelper;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.User;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class InvestorInfoActivity extends Activity {

	/**
	 * Defaults to true when the extra is absent; besides choosing the fetch, it decides which of
	 * sayHello and attention is hidden.
	 */
	private boolean type;

	private Handler handler;
	private Thread thGetInvestorInfo;
	private Thread thOperate;
	private Thread thGetUserInfo;

	@ViewInject(R.id.investor_header)
	private ImageView investorHeader;
	@ViewInject(R.id.investor_name)
	private TextView investorName;
	@ViewInject(R.id.investor_level)
	private TextView investorLevel;
	@ViewInject(R.id.investor_style)
	private TextView investorStyle;
	@ViewInject(R.id.investor_userType)
	private TextView investorUserType;
	@ViewInject(R.id.investor_signature)
	private TextView investorMsg;
	@ViewInject(R.id.investor_phone)
	private TextView investorMobile;
	@ViewInject(R.id.investor_atten)
	private TextView interestedNum;
	@ViewInject(R.id.investor_saw)
	private TextView viewNum;

	@ViewInject(R.id.say_hello)
	private LinearLayout sayHello;
	@ViewInject(R.id.investor_attention)
	private LinearLayout attention;

	/**
	 * Set either from the prefilled Parcelable or by getInvestorInfo; the sayHello listener reads
	 * it, so it stays null until one of them sets it.
	 */
	private Investor investor;
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_investorinfo);

		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		type = intent.getBooleanExtra("type", true);
		if (intent.getBundleExtra("investor") != null) {
			investor = intent.getBundleExtra("investor").getParcelable("investor");
		} else {
			investor = null;
		}

		// Built before ViewUtils.inject and initView because initView may already start
		// getInvestorInfo, whose thread posts to this handler.
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				UIHelper.cancelLoadingDialog();
				switch (msg.what) {
				// Only getInvestorInfo posts -1, putting the caught exception in obj, which is
				// shown as a toast.
				case -1:
					((AppException) msg.obj).makeToast(InvestorInfoActivity.this);
					break;
				// Fills the profile views from the fetched investor and titles the bar with its
				// username; the avatar download is keyed by the investor's uid.
				case AppConstant.HANDLER_GET_INVESTOR:
					investorName.setText(investor.getUsername());

					investorLevel.setText(investor.getLevel().getString());
					investorStyle.setText(investor.getUser_STYLE().getString());
					investorUserType.setText(investor.getUser_TYPE().getString());
					investorMsg.setText(investor.getMessage());
					investorMobile.setText(investor.getMobile());

					AvatarDownloaderTask adlt = new AvatarDownloaderTask(investorHeader, investor.getUid());
					adlt.execute(investor.getAvatar());
					TextView topTitle = (TextView) findViewById(R.id.topbar_title);
					topTitle.setText(investor.getUsername());
					break;
				// The User arrives in msg.obj rather than a field; unlike the investor case this
				// also fills the view and interest counts, and the title is fixed text.
				case AppConstant.HANDLER_GET_USERINFO:
					User user = (User) msg.obj;

					investorName.setText(user.getUsername());
					investorLevel.setText(user.getLevel().getString());
					investorStyle.setText(user.getUser_STYLE().getString());
					investorUserType.setText(user.getUser_TYPE().getString());
					investorMsg.setText(user.getRemark());
					investorMobile.setText(user.getTelephone());
					// Concatenating with an empty string turns each count into text before it
					// reaches setText.
					viewNum.setText("" + user.getView());
					interestedNum.setText("" + user.getInterested());

					AvatarDownloaderTask adt = new AvatarDownloaderTask(investorHeader, user.getUid());
					adt.execute(user.getAvatar());

					((TextView) findViewById(R.id.topbar_title)).setText("个人信息");
					break;
				default:
					break;
				}

				return false;
			}
		});
		// Must come before initView, which reads injected fields such as investorHeader, sayHello
		// and attention.
		ViewUtils.inject(this);
		initView();

		if (type) {
			getUserInfo(Information.userId);
		} else {
			Log.e("InvestorInfoActivity", "Information.userId:::" + Information.userId);
			Log.e("InvestorInfoActivity", "uid:::" + uid);
			// The current user is sent as the operator and the viewed uid as the target; the
			// result is not read and no message is posted.
			operate(Information.userId, 1, uid);
		}
	}

	public void initView() {
		LinearLayout button = (LinearLayout) findViewById(R.id.topbar_btn_back);
		// The default avatar stays until an AvatarDownloaderTask replaces it.
		investorHeader.setImageDrawable(getResources().getDrawable(R.drawable.default_avatar));

		if (!type) {
			attention.setVisibility(View.GONE);
		} else {
			sayHello.setVisibility(View.GONE);
		}

		// With a prefilled investor only the name, avatar and title are set here and no investor
		// fetch is made, so with type false the other profile views keep their layout contents.
		if (investor != null) {
			investorName.setText(investor.getUsername());
			AvatarDownloaderTask adlt = new AvatarDownloaderTask(investorHeader, investor.getUid());
			adlt.execute(investor.getAvatar());

			((TextView) findViewById(R.id.topbar_title)).setText("个人资料");
		} else {
			getInvestorInfo();
		}

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		sayHello.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both chat ids are upper-cased. This needs investor to be set, either prefilled
				// or already fetched; until then (or after a failed fetch) the tap does nothing.
				if (investor == null) {
					return;
				}
				Intent intent = new Intent(InvestorInfoActivity.this, ChatActivity.class);
				intent.putExtra("sendUid", Information.userId.toUpperCase());
				intent.putExtra("receiveUid", investor.getUid().toUpperCase());
				intent.putExtra("name", investor.getUsername());
				startActivity(intent);
				InvestorInfoActivity.this.finish();
			}
		});

	}

	/**
	 * Fetches by the uid extra; on success the field investor is replaced before the message is
	 * posted, so the handler reads the new value.
	 */
	private void getInvestorInfo() {
		thGetInvestorInfo = new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					StockApplication ac = (StockApplication) getApplicationContext();
					investor = ApiClient.getInvestorInfo(ac, uid);
					msg.what = AppConstant.HANDLER_GET_INVESTOR;
				} catch (Exception e) {
					e.printStackTrace();
					msg.what = -1;
					msg.obj = e;
				}
				handler.sendMessage(msg);
			}
		};
		if (!thGetInvestorInfo.isAlive())
			thGetInvestorInfo.start();
	}

	/**
	 * Runs only on a worker thread; failures are printed and nothing reaches the handler, so no
	 * loading dialog or toast is involved.
	 */
	private void operate(final String opretaUid, final int operateType, final String uid) {
		thOperate = new Thread() {
			@Override
			public void run() {
				try {
					StockApplication ac = (StockApplication) getApplicationContext();
					Result result = new Result();
					result = ApiClient.operateType(ac, opretaUid, operateType, uid);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		if (!thOperate.isAlive())
			thOperate.start();
	}

	/**
	 * Posts HANDLER_GET_USERINFO with the User in obj; on AppException nothing is posted and the
	 * profile views keep their defaults.
	 */
	private void getUserInfo(final String Uid) {
		thGetUserInfo = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					StockApplication ac = (StockApplication) getApplicationContext();
					User user = new User();
					user = ApiClient.getUserInfo(ac, Uid);
					Message msg = new Message();
					msg.what = AppConstant.HANDLER_GET_USERINFO;
					msg.obj = user;
					handler.sendMessage(msg);
				} catch (AppException e) {
					e.printStackTrace();
				}
			}

		};
		if (!thGetUserInfo.isAlive()) {
			thGetUserInfo.start();
		}
	};

}
