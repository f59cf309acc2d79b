/*
 * Shows one shared picture above its list of comments and lets the user post a new comment.
 * onCreate wires the views and reads the picture URL and share id from the intent. dataInit then
 * puts a header row into mArrayList, downloads the picture on a worker thread and calls getData,
 * whose task reports back through messageHandler. Comment rows are always added after the header
 * row, so index 0 is always the picture. Dragging in the list shows or hides the input bar through
 * mHandler, and tapping the header row shows the full picture in img until that image is tapped.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.AppriseMessage;
import com.quariren.mm.entity.Information;
import com.quariren.mm.task.AddShowComment;
import com.quariren.mm.task.GetAppriseData;
import com.quariren.mm.task.TaskParams;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowupApprise extends Activity
{
	private String imageUrl;
	private Button btnSubmit;
	/**
	 * Defaults to 0 when the intent has no "shareid" extra; it is sent both when fetching comments
	 * and when posting one.
	 */
	private int shareid;

	/**
	 * Raw Y of the previous touch event, so each move is compared with the one before it rather
	 * than with the first touch.
	 */
	private int lastY;
	private Animation mShowAction;
	private Animation mHiddenAction;
	private Handler mHandler;
	private LinearLayout mLayout;
	private ImageView img;
	private boolean isFullScreen = false;
	/**
	 * Full-size downloaded picture, or null until the download finishes or when it failed; both
	 * the header thumbnail and the full-screen view read it.
	 */
	Bitmap bitmap;
	/**
	 * Screen size in pixels, read once in onCreate.
	 */
	int screenHeight;
	int screenWidth;
	private EditText etextInput;
	private ListView mListView;
	/**
	 * Rows backing the adapter. Row 0 holds the thumbnail and the hint text under "image" and
	 * "time"; later rows hold "name", "time" and "content".
	 */
	private ArrayList<HashMap<String, Object>> mArrayList = new ArrayList<HashMap<String, Object>>();
	private SimpleAdapter mSimpleAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showupapprise);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.apprise_top);
		TextView textview = (TextView) relativeLayout
				.findViewById(R.id.topbar_title);
		textview.setText("评论信息");
		LinearLayout linearLayout = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);
		linearLayout.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});

		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();

		btnSubmit = (Button) findViewById(R.id.apprise_submit);
		btnSubmit.setOnClickListener(new btnSubmit_ClickListener());
		etextInput = (EditText) findViewById(R.id.apprise_etext);
		mListView = (ListView) findViewById(R.id.apprise_list);
		mListView.setOnTouchListener(new listTouchListener());
		mListView.setOnItemClickListener(new listItemClickListener());
		img = (ImageView) findViewById(R.id.apprise_image);
		img.setOnClickListener(new imgTouchListener());
		// img takes taps only while a full picture is shown on it.
		img.setClickable(false);

		mLayout = (LinearLayout) findViewById(R.id.apprise_input);
		// Slides the input bar from one of its own heights below into place; the hide animation
		// does the reverse, and each takes 500 ms.
		mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(500);

		mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				1.0f);
		mHiddenAction.setDuration(500);

		Intent intent = getIntent();
		this.imageUrl = intent.getStringExtra("url");
		this.shareid = intent.getIntExtra("shareid", 0);
		System.out.println("url---" + this.imageUrl);

		mSimpleAdapter = new SimpleAdapter(this, mArrayList,
				R.layout.apprise_list_item, new String[]
				{ "image", "name", "time", "content" }, new int[]
				{ R.id.apprise_item_iamge, R.id.apprise_item_name,
						R.id.apprise_item_time, R.id.apprise_item_content });
		mListView.setAdapter(mSimpleAdapter);
		// dataInit runs before mHandler is assigned; this works because only the list touch
		// listener uses mHandler, and touches arrive after onCreate returns.
		dataInit();
		mHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				switch (msg.what)
				{
				// What 0 makes the bar visible before animating it so the slide-in can be seen;
				// what 1 starts the slide-out and then marks the bar invisible.
				case 0:
					mLayout.setVisibility(View.VISIBLE);
					mLayout.startAnimation(mShowAction);
					break;
				case 1:
					mLayout.startAnimation(mHiddenAction);
					mLayout.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}
			}
		};
	}

	private void dataInit()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// the header row; its image is put in once downloaded
		final HashMap<String, Object> map = new HashMap<String, Object>();
		// The picture is downloaded on a worker thread and shown on the main thread.
		new Thread()
		{
			@Override
			public void run()
			{
				// downloadBitmap blocks on the network, so it runs off the main thread, while view
				// and adapter changes are posted back with runOnUiThread.
				final Bitmap downloaded = downloadBitmap(imageUrl);
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ShowupApprise.this.bitmap = downloaded;
						// the download may fail, in which case the header row has no image
						Bitmap mBitmap = null;
						if (ShowupApprise.this.bitmap != null)
						{
							int w = ShowupApprise.this.bitmap.getWidth();
							int h = ShowupApprise.this.bitmap.getHeight();
							Matrix matrix = new Matrix();
							// w / 3 / w is one third for any width, so a 900x600 picture becomes a
							// 300x200 thumbnail for the header row.
							matrix.postScale(w / (float) 3 / w, h / (float) 3 / h);
							mBitmap = Bitmap.createBitmap(ShowupApprise.this.bitmap, 0, 0,
									ShowupApprise.this.bitmap.getWidth(), ShowupApprise.this.bitmap.getHeight(), matrix, true);
						}
						// This fills the header map that is already in mArrayList; on a failed
						// download "image" is null and the binder skips it.
						map.put("image", mBitmap);
						mSimpleAdapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
		// Binds Bitmap values into ImageViews, which SimpleAdapter's default binding does not
		// handle; returning false for anything else leaves text and other values to the default
		// binding.
		mSimpleAdapter.setViewBinder(new SimpleAdapter.ViewBinder()
		{

			@Override
			public boolean setViewValue(View view, Object data,
					String textRepresentation)
			{
				boolean result = false;
				if ((view instanceof ImageView) && (data instanceof Bitmap))
				{
					ImageView i = (ImageView) view;
					i.setImageBitmap((Bitmap) data);
					result = true;
				}
				return result;
			}
		});
		{
			map.put("time", "点击图片全屏查看");
			// The header row is added before getData so that fetched comments land after index 0.
			mArrayList.add(map);
		}
		getData();
	}

	private void getData()
	{
		// Cleared before every fetch so that the what 3 branch sees only this fetch's results.
		StockApplication.appriseMessages.clear();
		String uriAddress = "http://stock.example:8080/stock//m/shareCommentMobile/getShare.do";
		GetAppriseData getAppriseData = new GetAppriseData(this, uriAddress,
				messageHandler, false);
		TaskParams params = new TaskParams();
		params.put("shareId", shareid + "");
		getAppriseData.execute(params);
	}

	private Handler messageHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			// What 2 is the outcome of a posted comment, read from
			// StockApplication.addShowComment_result.
			if (msg.what == 2)
			{
				if (StockApplication.addShowComment_result)
				{
					// Trimming to the header row before refetching rebuilds the list from the
					// server without repeating earlier comments.
					if (mArrayList.size() > 1)
					{
						HashMap<String, Object> one = mArrayList.get(0);
						mArrayList.clear();
						mArrayList.add(one);
					}
					getData();
					mSimpleAdapter.notifyDataSetChanged();
					etextInput.setText("");
					Toast.makeText(ShowupApprise.this, "评论成功！", Toast.LENGTH_SHORT)
							.show();
				} else
				{
					Toast.makeText(ShowupApprise.this, "失败！", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (msg.what == 3)
			{
				// What 3 appends the fetched comments after the current rows; an empty result
				// leaves the list as it is.
				List<AppriseMessage> list = StockApplication.appriseMessages;
				if (list.size() == 0)
					return;
				for (int i = 0; i < list.size(); i++)
				{
					HashMap<String, Object> map = new HashMap<String, Object>();
					// A colon is appended so the name reads as a label before the comment.
					map.put("name", list.get(i).getName() + "：");
					map.put("time", list.get(i).getTime());
					map.put("content", list.get(i).getContent());
					mArrayList.add(map);
				}
				mSimpleAdapter.notifyDataSetChanged();
			}
		}
	};

	private Bitmap downloadBitmap(String imageUrl)
	{
		HttpURLConnection con = null;
		Bitmap bitmap = null;
		try
		{
			URL url = new URL(imageUrl);
			con = (HttpURLConnection) url.openConnection();
			// Connect timeout is 5 s and read timeout is 10 s; any exception, timeouts included,
			// yields null, and the connection is closed in finally either way.
			con.setConnectTimeout(5 * 1000);
			con.setReadTimeout(10 * 1000);
			con.setDoInput(true);
			con.setDoOutput(false); // output would turn the request into a POST
			bitmap = BitmapFactory.decodeStream(con.getInputStream());
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (con != null)
			{
				con.disconnect();
			}
		}
		return bitmap;
	}

	// 评论发送
	private class btnSubmit_ClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View arg0)
		{
			// Empty input shows a toast and sends nothing.
			String comment_content = etextInput.getText().toString();
			String qq = "";
			String username = "";
			String fullname = "";
			if (comment_content != null && !"".equals(comment_content))
			{
				// Only logged-in, registered users send their name and their userId (under "qq");
				// everyone else gets the fixed anonymous name and an empty qq, and fullname is
				// always empty.
				if (Information.isLogined && Information.isregistered)
				{
					username = Information.username;
					qq = Information.userId;
				} else
				{
					username = "匿名用户";
				}
				String uriAddress = "http://stock.example:8080/stock//m/shareCommentMobile/addShareComment.do";
				AddShowComment addShowComment = new AddShowComment(
						ShowupApprise.this, uriAddress, messageHandler, false);
				try
				{
					JSONObject addcomment = new JSONObject();
					addcomment.put("qq", qq);
					addcomment.put("username", username.toString());
					addcomment.put("fullname", fullname);
					addcomment.put("content", comment_content);
					addcomment.put("shareid", ShowupApprise.this.shareid);
					TaskParams params = new TaskParams();
					// The comment goes as one JSON string under "shareComment", and the result
					// comes back to messageHandler as what 2.
					params.put("shareComment", addcomment.toString());
					addShowComment.execute(params);
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			} else
			{
				Toast.makeText(ShowupApprise.this, "请输入评论内容！", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	public class listTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				lastY = (int) event.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:
				// A positive dy means the finger moved down, which shows the bar; a negative dy
				// hides it. The visibility checks keep the animation from restarting on every move
				// event.
				int dy = (int) event.getRawY() - lastY;
				if (dy > 0)
				{
					if (mLayout.getVisibility() != View.VISIBLE)
						mHandler.sendEmptyMessage(0);
				} else if (dy < 0)
				{
					if (mLayout.getVisibility() == View.VISIBLE)
						mHandler.sendEmptyMessage(1);
				}
				lastY = (int) event.getRawY();
				break;

			default:
				break;
			}
			// Returning false leaves scrolling and item clicks to the list itself.
			return false;
		}
	}

	private class listItemClickListener implements AdapterView.OnItemClickListener
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3)
		{
			// Only position 0, the header row, reacts to a click.
			if (arg2 == 0)
			{
				if (ShowupApprise.this.bitmap != null)
				{
					int w = ShowupApprise.this.bitmap.getWidth();
					int h = ShowupApprise.this.bitmap.getHeight();
					Matrix matrix = new Matrix();
					matrix.postScale((float) screenWidth / w,
							(float) screenHeight / h);
					// The full picture is stretched over img with FIT_XY and the window goes full
					// screen; img becomes clickable so that a tap clears it.
					img.setImageBitmap(ShowupApprise.this.bitmap);
					img.setScaleType(ImageView.ScaleType.FIT_XY);
					img.setClickable(true);
					int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
					Window myWindow = ShowupApprise.this.getWindow();
					myWindow.setFlags(flag, flag);
				} else
				{
					System.out.println("bitmap为空");
				}
			}
		}
	}

	public class imgTouchListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			System.out.println("imgTouchListener");
			// Clears the picture and stops taking taps until the header row is tapped again.
			ShowupApprise.this.img.setImageBitmap(null);
			ShowupApprise.this.img.setClickable(false);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The analytics sessions pause and resume with the activity, each call made after the
		// super call.
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}
}
