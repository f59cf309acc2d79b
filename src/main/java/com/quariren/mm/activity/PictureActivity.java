/*
 * Shows one stock's quote, passed in as a serialized StockInfo extra, together with its percent
 * change and a chart image fetched over the network. Chart downloads and the add-to-watchlist call
 * run on short-lived background threads. Each thread posts its result to the Activity's handler,
 * which then sets the ImageView (what 1) or shows a success or failure toast (what 2) on the main
 * thread. One click listener serves all six buttons and dispatches by view id, and the minute
 * chart loads as soon as the screen opens.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.api.ApiClient;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.StockInfo;
import com.quariren.mm.util.DataExchange;
import com.quariren.mm.util.SinaStockQueryUtil;

import java.text.DecimalFormat;

/**
 * 个股行情：行情数据、涨幅和分时/日K/周K/月K图，可加入自选
 */
public class PictureActivity extends Activity {

	// K线图类型，与SinaStockQueryUtil.getImageAddress的取值一致
	private final static int IMAGE_TYPE_MINITE = 133;
	private final static int IMAGE_TYPE_DAILY = 134;
	private final static int IMAGE_TYPE_WEEKLY = 135;
	private final static int IMAGE_TYPE_MONTHLY = 136;

	private StockInfo stockinfo;
	private ImageView picture;

	/**
	 * Created on the main thread, so handleMessage runs there; what 1 carries a Bitmap and what 2
	 * carries a Boolean result.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				picture.setImageBitmap((Bitmap) msg.obj);
				break;
			case 2:
				Toast.makeText(PictureActivity.this, (Boolean) msg.obj ? "自选添加成功！" : "自选添加失败！",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture);
		// Every field below is read from this object, so the Intent must carry it under this exact
		// key.
		stockinfo = (StockInfo) getIntent().getSerializableExtra("com.quariren.mm.entity.StockInfo");
		picture = (ImageView) findViewById(R.id.picture_picture);
		((TextView) findViewById(R.id.picture_stockname)).setText(stockinfo.getStockname());
		((TextView) findViewById(R.id.picture_stockcode)).setText(stockinfo.getStockcode());
		((TextView) findViewById(R.id.picture_todayprice)).setText(stockinfo.getTodayprice());
		((TextView) findViewById(R.id.picture_yestodayprice)).setText(stockinfo.getYestodayprice());
		((TextView) findViewById(R.id.picture_high)).setText(stockinfo.getHigh());
		((TextView) findViewById(R.id.picture_low)).setText(stockinfo.getLow());
		((TextView) findViewById(R.id.picture_volume)).setText(stockinfo.getVolume());
		((TextView) findViewById(R.id.picture_turnover)).setText(stockinfo.getTurnover());
		((TextView) findViewById(R.id.picture_lastchangetime)).setText(stockinfo.getTime());
		// A caller may pass the change text ready made; only a missing extra triggers the
		// calculation below.
		String recup = getIntent().getStringExtra("picture_recup");
		if (recup == null) {
			// 没有传入涨幅时按现价和昨收计算
			try {
				double yestoday = Double.parseDouble(stockinfo.getYestodayprice());
				double current = Double.parseDouble(stockinfo.getCurrentprice());
				// Percent change against yesterday's close, to two decimals. Yesterday 10.00 and
				// current 10.50 give 0.50 * 100 / 10.00 = 5.00%, and a drop to 9.80 gives -2.00%.
				recup = new DecimalFormat("0.00").format((current - yestoday) * 100 / yestoday) + "%";
			} catch (Exception e) {
				// A price that is missing or not a number leaves the field blank instead of ending
				// the Activity.
				recup = "";
			}
		}
		((TextView) findViewById(R.id.picture_recup)).setText(recup);

		// Shared by every button in the array below; a view not listed there never reaches this
		// switch.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.picture_timechart:
					showChart(IMAGE_TYPE_MINITE);
					break;
				case R.id.picture_daykline:
					showChart(IMAGE_TYPE_DAILY);
					break;
				case R.id.picture_weekkline:
					showChart(IMAGE_TYPE_WEEKLY);
					break;
				case R.id.picture_monthkline:
					showChart(IMAGE_TYPE_MONTHLY);
					break;
				case R.id.picture_addselfchoice:
					addSelfChoice();
					break;
				case R.id.picture_back:
					finish();
					break;
				}
			}
		};
		int[] buttons = { R.id.picture_timechart, R.id.picture_daykline, R.id.picture_weekkline,
				R.id.picture_monthkline, R.id.picture_addselfchoice, R.id.picture_back };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(listener);
		}
		// The minute chart is the default view when the screen opens.
		showChart(IMAGE_TYPE_MINITE);
	}

	/**
	 * 在后台取K线图，取到后显示
	 */
	private void showChart(final int imageType) {
		new Thread() {
			@Override
			public void run() {
				try {
					// Runs off the main thread because it downloads. On any exception the trace is
					// printed and the current image stays.
					String url = SinaStockQueryUtil.getInstance().getImageAddress(stockinfo.getStockcode(), imageType);
					handler.obtainMessage(1, ApiClient.getNetBitmap(url)).sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	private void addSelfChoice() {
		// Checked on the main thread before any thread starts, so a logged-out user only gets this
		// toast.
		if (!Information.isLogined) {
			Toast.makeText(this, "您还未登录，请先登录！", Toast.LENGTH_SHORT).show();
			return;
		}
		new Thread() {
			@Override
			public void run() {
				// Starts as false, so an exception is reported as a failure through the same
				// message.
				boolean result = false;
				try {
					result = DataExchange.getInstance().addSelfChoice(Information.userId, stockinfo.getStockcode());
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.obtainMessage(2, result).sendToTarget();
			}
		}.start();
	}
}
