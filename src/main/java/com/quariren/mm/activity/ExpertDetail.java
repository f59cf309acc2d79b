/*
 * Shows one expert's profile from values passed in the starting Intent and links to that expert's
 * purchase, trade-history and opinion screens. onCreate sets strict thread and VM policies, stores
 * the "qq" extra, then calls init, which fills the views and finally calls setOnClickListeners.
 * Each of the three buttons opens another activity and passes the stored qq value under a
 * different extra key. onPause and onResume only report lifecycle events to two analytics agents.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public class ExpertDetail extends Activity{

	private String qq;
	private TextView mEdit_detail;
	private Button mBtn_show,mBtn_buy,mBtn_stockhistory,mBtn_expertopinion;
	private TextView mText_style,mText_telephone,mText_name;
	
	private Handler handler;
	private Button expert_detail_chat;

    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Disk reads, disk writes and network access on this thread are only logged, so they show
        // up in logcat without stopping the screen.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        // Unlike the thread policy, a leaked SQLite object ends the whole process, not just this
        // activity.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expertdetail);
		// Kept in a field rather than a local because the click listeners set up later read it
		// when they build their Intents.
		qq=getIntent().getStringExtra("qq");
        init();
    }

	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are reported as a pair so each agent can measure time spent on this
		// screen.
		TCAgent.onPause(ExpertDetail.this);
		MobclickAgent.onPause(ExpertDetail.this);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(ExpertDetail.this);
		MobclickAgent.onResume(ExpertDetail.this);
		
	}
	private void init(){

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.expertdetail_topbar);
		TextView textView = (TextView) relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("高手详情");
		LinearLayout layout = (LinearLayout) relativeLayout.findViewById(R.id.topbar_btn_back);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		String name=getIntent().getStringExtra("expertname");
		// The shared top bar's right-hand button is reused here as the buy button.
		mBtn_buy=(Button)relativeLayout.findViewById(R.id.topbar_btn);
		mBtn_buy.setText("购买");
		mText_name=(TextView)findViewById(R.id.expertdetail_username_text);
		mText_style=(TextView)findViewById(R.id.expertdetail_style_text);
		mText_telephone=(TextView)findViewById(R.id.expertdetail_telephone_text);
		mEdit_detail=(TextView)findViewById(R.id.expertdetail_detail_text);
		mBtn_stockhistory=(Button)findViewById(R.id.expertdetail_s_stock);		
		mBtn_expertopinion=(Button)findViewById(R.id.expertdetail_s_opinion);
		// A missing "style" extra gives 0, which matches none of the cases below.
		int style=getIntent().getIntExtra("style", 0);
		String phone=getIntent().getStringExtra("phone");
		String resume=getIntent().getStringExtra("resume");		
	mText_name.setText(name);
	System.out.println("*********qq***********"+qq+"ddd"+name);
		// Only 1, 2 and 3 get a label (conservative, steady, aggressive); any other value,
		// including the default 0, passes null to the style view.
		String stylrstr=null;
		if(style==1){
			stylrstr="保守";
		}
		if(style==2){
			stylrstr="稳健";
		}
		if(style==3){
			stylrstr="激进";
		}
		mText_style.setText(stylrstr);
		mText_telephone.setText(phone);
	    mEdit_detail.setText(resume);
	    
		setOnClickListeners();
	}
	
	/**
	 * Must run after init, because the three buttons are looked up there and would still be null
	 * before it.
	 */
	private void setOnClickListeners(){
		mBtn_buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 购买
					Intent intent=new Intent(ExpertDetail.this,BuyExpert.class);
					// The receiving screens each read the same qq under a different key:
					// "expertqq" here, "qq" for trade history and "userqq" for opinions.
					intent.putExtra("expertqq", qq);
					startActivity(intent);
			}
		});
		
		mBtn_stockhistory.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// 买卖历史
					Intent intent=new Intent(ExpertDetail.this,ExpertStockHistory.class);
					intent.putExtra("qq", qq);
					startActivity(intent);
				
			}
		});
		mBtn_expertopinion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.putExtra("userqq", qq);
				System.out.println(qq);
				intent.setClass(ExpertDetail.this, ExpertMyOpinion.class);
				startActivity(intent);
			}
		});
	}
  

}
