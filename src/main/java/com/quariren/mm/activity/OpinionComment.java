/*
 * Shows the comments on one post and lets the user add one. onCreate fills the list from the
 * shared StockApplication.chat_Comment cache through getData, then passes mHandler to each
 * SubmitComment task the submit button starts. The handler's what 2 branch reads
 * StockApplication.submitComment_result. On success it adds the new comment to the screen and,
 * when position is 0 or more, to the shared cache and to the post's comment count. Dragging the
 * list down or up posts what 0 or 1 to slide the input bar in or out.
 */
package com.quariren.mm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.task.SubmitComment;
import com.quariren.mm.task.TaskParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OpinionComment extends BaseActivity{
	
	private LinearLayout mLayout;
	private Button btnSubmit;
	/**
	 * Text of the comment being sent. It is set on each submit click and read later by the what 2
	 * branch to build the new Comment.
	 */
	private String content;
	private ListView mListView;
	private MySimpleAdapter mSimpleAdapter;
	private ArrayList<HashMap<String, Object>> mArrayList;
	private Animation mShowAction;
	private Animation mHiddenAction;
	private EditText etextInput;
	private String ID;
	/**
	 * Raw screen Y of the previous touch event, reset on ACTION_DOWN and on each ACTION_MOVE. So
	 * dy below is the step since the last event, not since the finger went down.
	 */
	private int lastY;
	private Handler mHandler;
	private int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showupapprise);
		RelativeLayout top= (RelativeLayout) findViewById(R.id.apprise_top);
        TextView title= (TextView) top.findViewById(R.id.topbar_title);
        title.setText("评论");
        LinearLayout back=(LinearLayout) top.findViewById(R.id.topbar_btn_back);
        back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppManager appManager = AppManager.getAppManager();
				appManager.finishActivity(OpinionComment.this);
			}
		});
		Intent intent = getIntent();
		ID = intent.getStringExtra("id");
		// The post's place in the home list (the string key into chat_Comment and the index into
		// arrayList_chat); -1 when the caller has none (ExpertOpinion), and then neither is touched.
		position = intent.getIntExtra("position", -1);
		mLayout = (LinearLayout) findViewById(R.id.apprise_input);
		
		mArrayList = new ArrayList<HashMap<String,Object>>();
		
		mListView = (ListView) findViewById(R.id.apprise_list);
		mListView.setOnTouchListener(new listTouchListener());
		btnSubmit = (Button) findViewById(R.id.apprise_submit);
		btnSubmit.setOnClickListener(new btnSubmit_ClickListener());
		etextInput = (EditText) findViewById(R.id.apprise_etext);
		
		getData();
		
		// The from keys name, time and content must match the keys that getData and the what 2
		// branch put into each row map.
		mSimpleAdapter = new MySimpleAdapter(this, mArrayList, R.layout.apprise_list_item,
				new String[]{"name","time","content"}, new int[]{R.id.apprise_item_name,R.id.apprise_item_time,R.id.apprise_item_content});
		mListView.setAdapter(mSimpleAdapter);
		
		
		// Slides the input bar up over 500 ms from one full height of itself below its place into
		// place. mHiddenAction is the reverse.
		mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f
				);
		mShowAction.setDuration(500);
		mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 1.0f
				);
		
		mHiddenAction.setDuration(500);

		
		mHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// what 0 and 1 come from the touch listener. what 2 ends a submit, and its outcome
				// comes from StockApplication.submitComment_result, not from the message.
				switch (msg.what) {
				case 0:
					mLayout.setVisibility(View.VISIBLE);
					mLayout.startAnimation(mShowAction);
					break;
					
				case 1:
					mLayout.startAnimation(mHiddenAction);
					mLayout.setVisibility(View.INVISIBLE);
					break;
					
				case 2:
					
					if (StockApplication.submitComment_result) {
						Comment comment = new Comment();
						comment.setAuther(Information.username);
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");    
						String date = formatter.format(new Date());  
						comment.setTime(date);
						comment.setContent(content);
						if (position >= 0) {
						// The first comment for a post creates its list under the key. Later ones
						// are appended to that same shared list, which getData reads when this
						// screen opens again.
						if (StockApplication.chat_Comment.get(position+"") == null) {
							List<Comment> liComments = new ArrayList<Comment>();
							liComments.add(comment);
							StockApplication.chat_Comment.put(position+"", liComments);
						}else {
							StockApplication.chat_Comment.get(position+"").add(comment);
						}
						Opinion opinion = (Opinion) StockApplication.arrayList_chat.get(position).get("data");
						// The count is kept as a string, so it is parsed, raised by one and stored
						// back: "4" becomes "5". A value that is not a whole number makes parseInt
						// throw.
						int i = Integer.parseInt(opinion.getConment());
						opinion.setConment((i + 1) + "");
						}
						// The new row is added to this screen's list on every success, including
						// when position is -1.
						HashMap<String, Object> map =new HashMap<String,Object>();
						map.put("name", comment.getAuther());
						map.put("time", comment.getTime());
						map.put("content", comment.getContent());
						mArrayList.add(map);
						mSimpleAdapter.notifyDataSetChanged();//更新listview
						Toast.makeText(OpinionComment.this, "提交评论成功！", Toast.LENGTH_SHORT).show();
					}else {
						Toast.makeText(OpinionComment.this, "提交评论失败！", Toast.LENGTH_SHORT).show();
					}
					if (StockApplication.waitingAnim!=null) {
						StockApplication.waitingAnim.end();
					}
					break;
					
				}
			}
		};
	}
	
	/**
	 * Copies each cached Comment for the key position into a row map, in list order. With no entry
	 * for that key, including "-1", it returns and the list stays empty.
	 */
	public void getData(){
		
		if( StockApplication.chat_Comment.get(position+"")==null){
			return;
		}
		
		List<Comment> liComments = StockApplication.chat_Comment.get(position+"");
		for (int i = 0; i < liComments.size(); i++) {
			HashMap<String, Object> map =new HashMap<String,Object>();
			map.put("name", liComments.get(i).getAuther());
			map.put("time", liComments.get(i).getTime());
			map.put("content", liComments.get(i).getContent());
			mArrayList.add(map);
		}
	}
	
	/**
	 * 下滑显示输入栏，上滑隐藏输入栏
	 */
	public class listTouchListener implements android.view.View.OnTouchListener{

		/**
		 * Returns false so the ListView still gets each event and scrolls. A downward step (Y from
		 * 300 to 310 gives dy 10) shows the bar only if it is hidden, and an upward step hides it
		 * only if it is shown. Repeated moves therefore do not restart the animation.
		 */
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = (int) event.getRawY();
				break;
				
			case MotionEvent.ACTION_MOVE:
				int dy = (int) event.getRawY() - lastY;
				if(dy > 0){
					if(mLayout.getVisibility() != View.VISIBLE){
						mHandler.sendEmptyMessage(0);
					}
				}
				else if(dy < 0){
					if(mLayout.getVisibility() == View.VISIBLE){
						
						mHandler.sendEmptyMessage(1);
					}
				}
				
				lastY = (int) event.getRawY();
				break;

			default:
				break;
			}
			return false;
		}
		
	}
	
	private class MySimpleAdapter extends SimpleAdapter{

		public MySimpleAdapter(Context context,
				List<? extends Map<String, ?>> data, int resource,
				String[] from, int[] to) {
			super(context, data, resource, from, to);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }
	
	}
	
	private class btnSubmit_ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			content = etextInput.getText().toString();
			// Only an empty string is refused; text made of spaces passes.
			if(content.length() < 1){
				Toast.makeText(OpinionComment.this, "请输入评价内容！", Toast.LENGTH_SHORT).show();
			}
			else{
				String uri = "http://stock-api.example:8080/stock/m/stockPostCommentMobile/addStockPostComment.do";//接口地址
				SubmitComment task = new SubmitComment(OpinionComment.this, uri, mHandler,true);//初始化SubmitComment对象
				TaskParams params = new TaskParams();
				
				// A failure while filling these fields is swallowed, and the task still runs.
				JSONObject json = new JSONObject();
				try {
					json.put("USERNAME", Information.username);
					json.put("QQ", Information.userId);
					json.put("SUBJECTID", ID);
					json.put("CONTENT",content );
				} catch (Exception e) {
				}

				params.put("stockPostComment", json);//添加json对象到TaskParams
				task.execute(params);//提交TaskParams至SubmitComment.doinbackground（）；
			}
		}
		
	}

}
