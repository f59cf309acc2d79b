/*
 * Shows one tutorial's title and body. The Tutarial passed by TutarialActivity under the
 * "tutarial" extra supplies the title at once and its id for a GetTutarialContentTask request,
 * whose result arrives through a Handler and fills the text view. The extra must be read before
 * init and getData, since both dereference it, and the handler must exist before getData hands it
 * to the task.
 */
package com.quariren.mm.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Tutarial;
import com.quariren.mm.task.GetTutarialContentTask;
import com.quariren.mm.task.TaskParams;

/**
 * 教程内容页面
 */
public class TutarialContentActivity extends BaseActivity {
	//显示内容的文本框
	private TextView textContent;
	//从TutarialActivity传过来对象
	private Tutarial tutarial;
	//内容
	private String content;
	//handler
	private Handler handler;
	
	/* (non-Javadoc)
	 * @see com.quariren.mm.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tutarial);
		
		tutarial = (Tutarial) this.getIntent().getSerializableExtra("tutarial");
		
		init();
		
		//创建handler
		handler = new Handler(){
			
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// This assumes the static waiting animation on StockApplication has been set. It
				// is ended before the message code is checked.
				StockApplication.waitingAnim.end();
				switch (msg.what) {
				// Only what 0 is handled: the toString of obj becomes the displayed text. Any
				// other code leaves the content view unchanged.
				case 0:
					content = msg.obj.toString();
					textContent.setText(content);
					break;

				default:
					break;
				}
			}
			
		};
		getData();
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.tutarial_banner);
		//返回按钮
		LinearLayout backLayout = (LinearLayout) layout.findViewById(R.id.topbar_btn_back);
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TutarialContentActivity.this.finish();
			}
		});
		//标题栏
		TextView titleTxt = (TextView) layout.findViewById(R.id.topbar_title);
		titleTxt.setText(tutarial.getTitle());
		textContent = (TextView) findViewById(R.id.tutarial_text_content);
	}
	
	/**
	 * 异步获取数据
	 */
	private void getData(){
		String url = "http://quotes-host.example:8080/stock/m/resourcemobile/loadResource.do";
		GetTutarialContentTask task = new GetTutarialContentTask(this, url, handler, true);
		TaskParams params = new TaskParams();
		// The passed tutorial's id is the only request parameter.
		params.put("id", tutarial.getId());
		task.execute(params);
	}
}
