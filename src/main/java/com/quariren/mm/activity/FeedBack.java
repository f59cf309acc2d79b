/*
 * Runs the feedback screen, which shows the signed-in user's name, a text box and a captcha image.
 * Submitting checks the typed captcha against the code saved for the current image, then sends the
 * name and text through DataExchange on a worker thread. The result comes back to the main thread
 * as a toast, and a success draws a new captcha. `piccode` is the state shared by `changepic` and
 * the submit handler, so `changepic` must run before any submit can pass. A second button opens
 * FeedbackList, and pause and resume are passed to two analytics agents.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.entity.Information;
import com.quariren.mm.util.BPUtil;
import com.quariren.mm.util.DataExchange;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class FeedBack extends Activity {

	private TextView mText_account;
	private EditText mEdit_feedback;
	private Button mBtn_looklist;
	private Button mBtn_submit;
	private ImageView mImage_identifyingcode;
	private Button mBtn_changepicture;
	private EditText mEdit_identifyingcode;
	/**
	 * Holds the code for the image now on screen. It starts empty, and `init` fills it by calling
	 * `changepic`.
	 */
	private String piccode="";
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The thread policy only logs disk and network use on the main thread. The VM policy below
		// also kills the process if a leaked SQLite object is found.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites()
				.detectNetwork().penaltyLog().build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog()
				.penaltyDeath().build());
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		
		init();
	}
	
	private void init() {
		RelativeLayout topRelativeLayout = (RelativeLayout)findViewById(R.id.feedback_top);
		TextView topTextView = (TextView)topRelativeLayout.findViewById(R.id.topbar_title);
		topTextView.setText("意见反馈");
		LinearLayout backLinearLayout = (LinearLayout)topRelativeLayout.findViewById(R.id.topbar_btn_back);
		backLinearLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FeedBack.this.finish();
			}
		});
		mBtn_looklist=(Button)findViewById(R.id.feedback_looklist);
		mBtn_submit=(Button)findViewById(R.id.feedback_submit);
		mText_account=(TextView)findViewById(R.id.feedback_account);
		// Shows the shared static username, and the submit handler later reads it back from this
		// view as the sender name.
		mText_account.setText(Information.username);
		mEdit_feedback=(EditText)findViewById(R.id.feedback_edit);
		mBtn_changepicture=(Button)findViewById(R.id.feedback_check_button);
		mEdit_identifyingcode=(EditText)findViewById(R.id.feedback_check_edit);
		mImage_identifyingcode=(ImageView)findViewById(R.id.feedback_check_image);
		// Must run before `setOnClickListeners`, so that `piccode` already matches the image when
		// the first submit click can arrive.
		changepic();
		setOnClickListeners();
	}
	//验证码是否正确
	public boolean checkidentifyingcode(String code,String right)
	{
		// The comparison ignores case, so a typed "ab3x" passes when the code is "AB3X". `code`
		// must not be null, and the caller passes `getText().toString()`.
		if(code.equalsIgnoreCase(right))
			return true;
		return false;
	}
	//改变验证码的方法
		private void changepic()
		{
			// The bitmap is created before the code is read, and `piccode` is stored as the answer
			// for the image just set.
			mImage_identifyingcode.setImageBitmap(BPUtil.getInstance().createBitmap());
			piccode=BPUtil.getInstance().getCode();
		}
	// 点击事件
	private void setOnClickListeners() {
		mBtn_changepicture.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changepic();
			}
		});
		mBtn_looklist.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("feedback_looklist onclicked");
				Intent intent=new Intent(FeedBack.this,FeedbackList.class);
				FeedBack.this.startActivity(intent);
			}
		});
		mBtn_submit.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// All three inputs are read on the main thread before the worker starts, and the
				// worker only uses these local copies.
				String feedback=mEdit_feedback.getText().toString();
				String name=mText_account.getText().toString();
				String re=mEdit_identifyingcode.getText().toString();
				System.out.println(re);
				// An empty captcha gets its own toast and never reaches the comparison. A wrong
				// captcha gets a different toast and sends nothing.
				if(!re.isEmpty())
				{
				if(checkidentifyingcode(re, piccode)){
				// The request runs on a worker thread, and its answer is shown on the main thread.
				new Thread() {
					@Override
					public void run() {
						try {
							// The three caught exceptions are only printed, so the user sees no toast for them.
							final boolean result=DataExchange.getInstance().feedbackUser(name, feedback);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(result)
									{
										Toast.makeText(FeedBack.this, "反馈信息提交成功！", Toast.LENGTH_SHORT).show();
										// After a successful submit, the old code no longer
										// matches, so another submit needs the newly drawn
										// captcha.
										FeedBack.this.changepic();
									}
									else
										Toast.makeText(FeedBack.this, "反馈信息提交失败！", Toast.LENGTH_SHORT).show();
								}
							});
						} catch (ClientProtocolException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}catch (IOException e) {
							e.printStackTrace();
						}
					}
				}.start();
				}
				else
					Toast.makeText(FeedBack.this, "提交反馈信息失败，验证码输入不正确！", Toast.LENGTH_SHORT).show();
				}
				else
					Toast.makeText(FeedBack.this, "提交反馈信息失败，请先输入验证码！", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Called in step with the `onResume` calls below, so both agents see each pause that ends
		// a resumed period.
		TCAgent.onPause(this);
        MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
        MobclickAgent.onResume(this);
	}
}
