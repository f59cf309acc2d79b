/*
 * Shows and edits the logged-in user's profile: name, role, trading style, telephone,
 * self-introduction, balance and avatar. onCreate closes the screen when nobody is logged in;
 * otherwise init wires the views and fills them from the shared Information state. It also starts
 * a profile fetch and an avatar lookup, and both reply to accountHander. The static handler takes
 * arg1-coded field updates, and the avatar goes gallery or camera, then crop, then preview. Saving
 * posts the profile as JSON, then writes the shown avatar to the cache directory and uploads it on
 * a worker thread; the screen closes only if the upload answers "1".
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.task.CheckUserPhoto;
import com.quariren.mm.task.GetUserInfo;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.task.UpdateUserInfo;
import com.quariren.mm.util.ContextUtil;
import com.quariren.mm.util.HttpAssist;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户个人信息展示 界面
 */
public class MyAccount extends BaseActivity {
	/**
	 * Set in init and read by the static saveBitmap2file to find the cache directory, so that
	 * method only works once init has run.
	 */
	private static Context context;
	private Button btnSave;
	private RelativeLayout layCategory, layStyle, layTelephone, layDetail,
			layBalance;
	private TextView mText_name, mText_category, mText_style, mText_telephone,
			mText_detail, mText_balance;
	private ImageView imgLine, mImageView_photo;
	/**
	 * handler maps arg1 0 to 4 onto the name, category, style, telephone and detail texts, taking
	 * the text from msg.obj; arg1 5 ends a save. rechargeHandler adds a recharge amount to the
	 * balance. Both are static so code outside this instance can post to them.
	 */
	public static Handler handler, rechargeHandler;
	private Button mBtn_change_userphoto;
	private UpdateUserInfo updateUserInfo;
	private GetUserInfo getUserInfo;
	private CheckUserPhoto checkUserPhoto;

	final UMSocialService mController = UMServiceFactory.getUMSocialService(
			"com.umeng.share", RequestType.SOCIAL);

	private ProgressDialog progressDialog;

	/**
	 * Camera output and crop input share this one file under external storage, so each new capture
	 * overwrites the previous one.
	 */
	private static final String IMAGE_FILE_NAME = "defaulthead.jpg";// 上传头像使用的默认头像名称

	/**
	 * The order matters: the avatar dialog treats index 0 as the gallery and index 1 as the
	 * camera.
	 */
	private String[] items = new String[] { "选择本地图片", "拍照" };
	/* 请求码 */
	private static final int IMAGE_REQUEST_CODE = 0;
	/**
	 * These codes, with IMAGE_REQUEST_CODE above, must stay distinct because onActivityResult
	 * dispatches on them.
	 */
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESIZE_REQUEST_CODE = 2;

	/**
	 * Copied from StockApplication.photoUrl when the avatar lookup replies with what == 2.
	 */
	private String photoUrl;

	InfoExchangePopupWindow iepw;


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		{
			// Runs before super.onCreate. The thread policy only logs disk and network use on this
			// thread, but the VM policy kills the process when a leaked SQLite object is detected.
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectDiskReads().detectDiskWrites().detectNetwork()
					.penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
					.detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
					.build());
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccount);

		// When not logged in, init is skipped, so the handlers and views stay null for this
		// instance.
		if (!Information.isLogined) {
			Toast.makeText(MyAccount.this, "您还未登录，请先登录！",
					Toast.LENGTH_SHORT).show();
			finish();
		} else {
			init();
		}
	}
	

	/**
	 * Paired with onResume so both analytics agents see matching pause and resume calls.
	 */
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
		MobclickAgent.onResume(this);
	}

	private void init() {
		RelativeLayout relativeLayout = (RelativeLayout) this
				.findViewById(R.id.myaccount_top);
		TextView textView = (TextView) relativeLayout
				.findViewById(R.id.topbar_title);
		textView.setText("个人信息");

		LinearLayout button = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});

		imgLine = (ImageView) relativeLayout
				.findViewById(R.id.topbar_img_line);
		btnSave = (Button) relativeLayout.findViewById(R.id.topbar_btn);
		btnSave.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String username = mText_name.getText().toString();
				String stockStyle = mText_style.getText().toString();
				String qq = Information.userId;
				String telephone = mText_telephone.getText().toString();
				String selfIntro = mText_detail.getText().toString();
				String userrolestr = mText_category.getText().toString();
				// Maps the shown role label to a role code: "用户" becomes "general" and "高手"
				// becomes "master". Any other label is sent as the raw string "用户".
				String userrole = "用户";
				if (userrolestr.equalsIgnoreCase("用户")) {
					userrole = "general";
				}
				if (userrolestr.equalsIgnoreCase("高手")) {
					userrole = "master";
				}
				int roleId = Information.roleId;
				// Closed in one of two places: dismissed on the UI thread when the upload fails,
				// or cancelled by the handler's arg1 5 case after it succeeds.
				progressDialog = ProgressDialog.show(MyAccount.this, "请稍等",
						"正在保存资料");
				String address = "http://stock-server.example:8080/stock/m/mobile/updatePassword.do";
				updateUserInfo = new UpdateUserInfo(MyAccount.this, address,
						accountHander, true);

				// The three objects travel as JSON strings under the task keys user, option and
				// userRole. The style label becomes a number through styleToNum, so "稳健" is sent
				// as 2. Putting null for fullname removes that key instead of storing a JSON null.
				JSONObject userjson = new JSONObject();
				JSONObject rolejson = new JSONObject();
				JSONObject optjson = new JSONObject();
				try {
					userjson.put("userName", username);
					userjson.put("password", Information.user.getPassword());
					userjson.put("style", styleToNum(stockStyle));
					userjson.put("qq", qq);
					userjson.put("telephone", telephone);
					userjson.put("remark", selfIntro);
					userjson.put("fullname", null);
					userjson.put("id", Information.id);

					rolejson.put("qq", qq);
					rolejson.put("id", roleId);
					rolejson.put("rolecode", userrole);

					optjson.put("option", "info");
					TaskParams params = new TaskParams();
					params.put("user", userjson.toString());
					params.put("option", optjson.toString());
					params.put("userRole", rolejson.toString());
					// The task runs asynchronously and reports to accountHander with what == 11;
					// the photo upload below starts without waiting for it.
					updateUserInfo.execute(params);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mImageView_photo.setDrawingCacheEnabled(true);
				// createBitmap copies the cache, so the bitmap stays usable after the drawing
				// cache is switched off below.
				Bitmap bitmap = Bitmap.createBitmap(mImageView_photo
						.getDrawingCache());
				System.out.println(mImageView_photo.getDrawingCache()
						+ "--------cache-------");
				mImageView_photo.setDrawingCacheEnabled(false);
				// The photo is saved and uploaded on a worker thread, and the answer is handled on the
				// main thread.
				new Thread() {
					@Override
					public void run() {
						// Stays false on an IOException and on any server reply other than "1".
						boolean result = false;
						try {
							File file = saveBitmap2file(bitmap, Information.userId);
							String uriAddress = "http://stock-server.example:8080/stock//m/mobilesfour/addphoto.do";
							String resultx = HttpAssist.uploadFile(file,
									Information.userId, uriAddress);
							if (resultx.equalsIgnoreCase("1")) {
								result = true;
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A final copy is needed so the Runnable posted to the UI thread can read
						// the outcome.
						final boolean saved = result;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (!saved) {
									progressDialog.dismiss();
									Toast.makeText(MyAccount.this, "保存资料出错！",
											Toast.LENGTH_SHORT).show();
								} else {
									// Only after a successful upload is the role label stored and
									// arg1 5 sent, which cancels the progress dialog and closes
									// the screen.
									Information.userrole = mText_category.getText().toString();
									Message msg = new Message();
									msg.arg1 = 5;
									handler.sendMessage(msg);
								}
							}
						});
					}
				}.start();
			}
		});

		// Every message, including unknown arg1 values, ends by showing the top-bar line and
		// labelling the button as save. Any field update therefore reveals the save action.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.arg1) {
				case 0:
					mText_name.setText(msg.obj.toString());
					break;
				case 1:
					mText_category.setText(msg.obj.toString());
					break;
				case 2:
					mText_style.setText(msg.obj.toString());
					break;
				case 3:
					mText_telephone.setText(msg.obj.toString());
					break;
				case 4:
					mText_detail.setText(msg.obj.toString());
					break;
				case 5:
					progressDialog.cancel();
					finish();
					break;
				default:
					break;
				}
				imgLine.setVisibility(View.VISIBLE);
				btnSave.setText("保存资料");
			}
		};

		// Every message ends the waiting animation, but the balance changes only for what == 200
		// with a successful recharge flag. For example, a balance of 10.0 plus a msg.obj of 5.0
		// shows "15.0股神币"; msg.obj must be a Double.
		rechargeHandler = new Handler() {
			public void handleMessage(Message msg) {
				StockApplication.waitingAnim.end();
				if (msg.what == 200) {
					if (StockApplication.recharge_result) {
						/** 从充值获得的股神币 */
						Information.balance += (Double) msg.obj;
						mText_balance.setText(Information.balance + "股神币");
					}
				}
			}
		};

		layCategory = (RelativeLayout) findViewById(R.id.mycount_lay_category);
		layStyle = (RelativeLayout) findViewById(R.id.mycount_lay_style);
		layTelephone = (RelativeLayout) findViewById(R.id.mycount_lay_telephone);
		layDetail = (RelativeLayout) findViewById(R.id.mycount_lay_detail);
		layBalance = (RelativeLayout) findViewById(R.id.mycount_lay_balance);

		// ClickListener reads the first child of the clicked row as a TextView, so each of these
		// rows must start with one.
		findViewById(R.id.mycount_lay_username).setOnClickListener(new ClickListener());
		layCategory.setOnClickListener(new ClickListener());
		layStyle.setOnClickListener(new ClickListener());
		layTelephone.setOnClickListener(new ClickListener());
		layDetail.setOnClickListener(new ClickListener());
		layBalance.setOnClickListener(new ClickListener());

		mText_balance = (TextView) findViewById(R.id.mycount_btn_balance);
		mText_name = (TextView) findViewById(R.id.mycount_username_text);
		mText_category = (TextView) findViewById(R.id.mycount_category_text);
		mText_style = (TextView) findViewById(R.id.mycount_style_text);
		mText_telephone = (TextView) findViewById(R.id.mycount_telephone_text);
		mText_detail = (TextView) findViewById(R.id.mycount_detail_edit);
		mImageView_photo = (ImageView) findViewById(R.id.myacount_userphoto);
		// usericon touch and change the usericon image
		mBtn_change_userphoto = (Button) findViewById(R.id.myaccount_changephoto);
		mBtn_change_userphoto.setClickable(true);
		mBtn_change_userphoto.setFocusable(true);
		mBtn_change_userphoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("头像点击！");
				new AlertDialog.Builder(MyAccount.this)
						.setTitle("设置头像")
						.setItems(items,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										// Case 0 asks for any openable image, and the gallery
										// result goes to crop. Case 1 starts the camera only when
										// external storage is mounted, and it writes the shot to
										// getImageUri.
										switch (which) {
										case 0:
											Intent intentFromGallery = new Intent(
													Intent.ACTION_GET_CONTENT);
											intentFromGallery
													.addCategory(Intent.CATEGORY_OPENABLE);
											intentFromGallery
													.setType("image/*"); // 设置文件类型
											startActivityForResult(
													intentFromGallery,
													IMAGE_REQUEST_CODE);
											break;
										case 1:
											if (isSdcardExisting()) {
												Intent intentFromCapture = new Intent(
														MediaStore.ACTION_IMAGE_CAPTURE);
												intentFromCapture.putExtra(
														MediaStore.EXTRA_OUTPUT,
														getImageUri());
												intentFromCapture
														.putExtra(
																MediaStore.EXTRA_VIDEO_QUALITY,
																0);
												startActivityForResult(
														intentFromCapture,
														CAMERA_REQUEST_CODE);
											} else {
												Toast.makeText(MyAccount.this,
														"请插入sd卡",
														Toast.LENGTH_SHORT)
														.show();
											}
											break;
										}
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}

		});
		// load data from back
		String address = "http://stock-server.example:8080/stock/m/mobiles/queryExpertInfo.do";

		// The reply comes to accountHander, which refreshes the name and balance when msg.obj is
		// non-null.
		getUserInfo = new GetUserInfo(MyAccount.this, address, accountHander,
				true);

		TaskParams params = new TaskParams();
		params.put("qq", Information.userId);
		params.put("userName", Information.username);
		getUserInfo.execute(params);

		// 该处修改显示股神币的改变
		mText_balance.setText(Information.balance + "股神币");
		context = this;
		mText_name.setText(Information.username);
		System.out.println("Information.userrole---" + Information.userrole);
		System.out.println("Information.roleId---" + Information.roleId);
		mText_category.setText(Information.userrole);

		// Styles 1 to 3 map to labels, the reverse of styleToNum. Any other value leaves the
		// layout's default text.
		int type = Information.user.getStyle();
		if (type == 1) {
			mText_style.setText("保守");
		}
		if (type == 2) {
			mText_style.setText("稳健");
		}
		if (type == 3) {
			mText_style.setText("激进");
		}

		mText_telephone.setText(Information.user.getTelephone());
		mText_detail.setText(Information.user.getRemark());
		String address_c = "http://stock-server.example:8080/stock//m/mobilesfour/photo.do";
		// The reply arrives at accountHander as what == 2, and the avatar URL is read from
		// StockApplication.photoUrl.
		checkUserPhoto = new CheckUserPhoto(MyAccount.this, address_c,
				accountHander, false);
		TaskParams params_c = new TaskParams();
		params_c.put("qq", Information.userId);
		checkUserPhoto.execute(params_c);

	}

	/**
	 * 接收用户资料异步任务发送的信息
	 */
	public Handler accountHander = new Handler() {
		// Ends the waiting animation for every reply. what == 11 with a successful update copies
		// the on-screen fields into Information.user. what == 2 loads a non-empty avatar URL into
		// the image view, and setUserPhoto blocks until the download returns.
		public void handleMessage(Message msg) {
			StockApplication.waitingAnim.end();
			if (msg.obj != null) {
				System.out.println("获取数据成功");
				mText_balance.setText(Information.balance + "股神币");
				mText_name.setText(Information.username);
			}
			if (msg.what == 11) {
				if (StockApplication.updateUserInfo_result) {
					String style = mText_style.getText().toString();
					String qq = Information.userId;
					String telephone = mText_telephone.getText().toString();
					String selfIntro = mText_detail.getText().toString();
					Information.user.setQQ(qq);
					Information.username = mText_name.getText().toString();
					Information.user.setRemark(selfIntro);
					Information.user.setStyle(styleToNum(style));
					Information.user.setTelephone(telephone);
					Toast.makeText(MyAccount.this, "保存成功！", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (msg.what == 2) {
				photoUrl = StockApplication.photoUrl;
				if (photoUrl!=null&&!photoUrl.equals("")) {
					setUserPhoto(photoUrl);
				}
			}
		}
	};

	/**
	 * 底部ListView中每个条目被单击时的监听器
	 * 
	 */
	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The clicked row's id goes to BottomDialog as "type", and its first child's text goes
			// as "content".
			Intent intent = new Intent(MyAccount.this, BottomDialog.class);
			intent.putExtra("type", v.getId());
			String str = ((TextView) ((ViewGroup) v).getChildAt(0)).getText()
					.toString();
			intent.putExtra("content", str);
			startActivity(intent);
		}
	};

	// 头像更新
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored and do not reach super. Gallery and camera
		// results go to the crop step, and the crop result goes to the preview.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case IMAGE_REQUEST_CODE:
				resizeImage(data.getData());
				break;
			case CAMERA_REQUEST_CODE:
				if (isSdcardExisting()) {
					resizeImage(getImageUri());
				} else {
					Toast.makeText(MyAccount.this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case RESIZE_REQUEST_CODE:
				if (data != null) {
					showResizeImage(data);
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 检查SD卡是否存在
	 * 
	 * @return
	 */
	private boolean isSdcardExisting() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only returns false.
		final String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Labels outside the three known ones give 0. For example, "激进" gives 3 and an empty label
	 * gives 0.
	 */
	public int styleToNum(String style) {
		int num = 0;
		if (style.equals("保守"))
			num = 1;
		if (style.equals("稳健"))
			num = 2;
		if (style.equals("激进"))
			num = 3;
		return num;
	}

	public void resizeImage(Uri uri) {
		// Requests a square crop scaled to 150×150. return-data asks for the bitmap in the result
		// extras under "data", which showResizeImage reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*"); // 设置文件类型
		intent.putExtra("crop", "true");// 可剪裁

		// 裁剪框的比例，1：1
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片的大小
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);

		startActivityForResult(intent, RESIZE_REQUEST_CODE);
	}

	/**
	 * Only previews the cropped image and reveals the save action. The image leaves the device
	 * only when save copies the view's drawing cache.
	 */
	private void showResizeImage(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			mImageView_photo.setImageDrawable(drawable);
			imgLine.setVisibility(View.VISIBLE);
			btnSave.setText("保存资料");
		}
	}

	/**
	 * 获取保存图片的路径
	 * 
	 * @return
	 */
	private Uri getImageUri() {
		// The same fixed path is passed to the camera and then to the crop step.
		return Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				IMAGE_FILE_NAME));
	}

	private void setUserPhoto(String photoPath) {
		mImageView_photo.setImageBitmap(getBitmapFromServer(photoPath));
	}

	/**
	 * 获取网络上的图片
	 * 
	 * @param imagePath
	 *            服务端图片路径
	 * @return 获取的图片
	 */
	public static Bitmap getBitmapFromServer(String imagePath) {
		Bitmap bp = null;
		// An empty path gives the bundled default avatar. Otherwise a server-side deploy directory
		// prefix is rewritten to the HTTP base, and "/stock.war" becomes "/stock" before the GET.
		if(!imagePath.equals("")){
			System.out.println("imagePath---"+imagePath);
			if("http://stock-server.example:8080".equals("http://stock-server.example:8080")){
				imagePath = imagePath.replace("C:/Server/jboss-4.2.3.GA/server/default/./deploy", "http://stock-server.example:8080").replace("/stock.war", "/stock");
			}else{
				imagePath = imagePath.replace("C:/jboss-4.2.3.GA/server/default/./deploy", "http://stock-server.example:8080").replace("/stock.war", "/stock");
			}
			System.out.println(imagePath+"=============路径================");
			HttpGet get = new HttpGet(imagePath);
			HttpClient client = new DefaultHttpClient();
			try {
				HttpResponse response = client.execute(get);
				HttpEntity entity = response.getEntity();
				InputStream is = entity.getContent();
				// decodeStream returns null for undecodable data, and a network exception also
				// leaves bp null, so callers may get null.
				bp = BitmapFactory.decodeStream(is);
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}else{
			Drawable pic = ContextUtil.getInstance().getResources().getDrawable(
					R.drawable.defaulthead);
			BitmapDrawable picture = (BitmapDrawable) pic;
			bp = picture.getBitmap();
		}
		return bp;
	}

	private Bitmap drawableToBitamp(Drawable drawable) {
		BitmapDrawable bd = (BitmapDrawable) drawable;
		System.out.println(bd);
		return bd.getBitmap();
	}

	/**
	 * The file is named after userId in the cache directory and rewritten on each save, because
	 * FileOutputStream truncates it. PNG is lossless, so the 0 quality argument is ignored.
	 */
	public static File saveBitmap2file(Bitmap bmp, String userId)
			throws IOException {
		System.out.println(userId + "**********userId********");
		System.out.println(context + "**********context************");
		File file = new File(context.getCacheDir(), userId);
		file.createNewFile();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 0, bos);
		byte[] bitmapdata = bos.toByteArray();
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(bitmapdata);

		return file;
	}

}
