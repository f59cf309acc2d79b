/*
 * Lists the opinions stored for the user given by the "userqq" extra and lets the user select and
 * delete some of them. onCreate runs init to wire the views, then getData to load opinions from
 * DataExchange2 into maps, then builds MySimpleAdapter over that same list. The edit button
 * switches a selection mode whose state lives in isEdit, isAll and checkedNum, and mHandler slides
 * the bottom bar holding the select-all and delete buttons in or out. Row clicks and select-all
 * change checkedNum; delete removes each selected opinion through DataExchange2, then reloads the
 * list.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.util.DataExchange2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertMyOpinion extends Activity{

	private List<Opinion> mList;
	private ListView listview;
	private ArrayList<HashMap<String, Object>> mArrayList=new ArrayList<HashMap<String, Object>>();
	private MySimpleAdapter mSimpleAdapter; 
	/**
	 * Row backgrounds are cycled through these nine drawables by list position.
	 */
	private int[] colors = {R.drawable.background_1, R.drawable.background_2, R.drawable.background_3, R.drawable.background_4, R.drawable.background_5, R.drawable.background_6, R.drawable.background_7, R.drawable.background_8, R.drawable.background_9};
	private boolean isEdit;
	private boolean isAll;
	private Button btnEdit;
	private Button btnAll;
	private Button btnDelete;
	/**
	 * Positions of the rows that are currently selected; they index both mArrayList and mList,
	 * which getData fills in the same order.
	 */
	private ArrayList<Integer> checkedNum=new ArrayList<Integer>();
	private LinearLayout mLayout;
	private String userqq;
	private Animation mShowAction;
	private Animation mHiddenAction;
	private Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expertmyopinion);
		userqq=getIntent().getStringExtra("userqq");
		init();
		getData();
		
		 // The keys must match the ones getData puts in each map, and each key is bound to the
		 // view id at the same index in the second array.
		 mSimpleAdapter=new MySimpleAdapter(this, mArrayList, R.layout.myopinion_item, new String[] { "auther", "time","content", "comment","praise" },
                 new int[] { R.id.myopinion_item_auther, R.id.myopinion_item_time,R.id.myopinion_item_content, R.id.myopinion_item_comment, R.id.myopinion_item_praise });
		
		listview.setAdapter(mSimpleAdapter);

	}

	private class MySimpleAdapter extends SimpleAdapter {
		public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
				int[] to) {
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			// With nine backgrounds, position 10 gives 10 % 9 = 1, so that row uses background_2.
			int colorPos = position % colors.length;
			v.setBackgroundResource(colors[colorPos]);
			System.out.println("position---"+position);
			
			ImageView check=(ImageView)v.findViewById(R.id.myopinion_item_checked);
			// Recycled row views may still show a tick from an earlier position, so the icon is
			// hidden first and shown again only if this position is in checkedNum.
			check.setVisibility(View.GONE);
			for(int i=0;i<checkedNum.size();i++){
				System.out.println("checkedNum.get(i)---"+checkedNum.get(i));
				if(checkedNum.get(i)==position){
					check.setVisibility(View.VISIBLE);
					check.setImageResource(R.drawable.cb_checked);
				}
				
			}
			return v;
		}
	}
	
	private void init(){
		RelativeLayout relativeLayout=(RelativeLayout)findViewById(R.id.myopinion_top);
		TextView textView=(TextView)relativeLayout.findViewById(R.id.topbar_title);
		textView.setText("我的观点");
		LinearLayout layout=(LinearLayout)relativeLayout.findViewById(R.id.topbar_btn_back);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		ImageView image=(ImageView)relativeLayout.findViewById(R.id.topbar_img_line);
		image.setVisibility(View.VISIBLE);
		btnEdit=(Button)relativeLayout.findViewById(R.id.topbar_btn);
		btnEdit.setText("编辑");
		btnEdit.setOnClickListener(new btnEdit_ClickListener());
		
		listview=(ListView)findViewById(R.id.myopinion_list);
		listview.setOnItemClickListener(new list_ItemClickListener());
		listview.setClickable(false);
		
		mLayout=(LinearLayout)findViewById(R.id.myopinion_layout);
		btnAll=(Button)findViewById(R.id.myopinion_btn_all);
		btnAll.setOnClickListener(new btnAll_ClickListener());
		btnDelete=(Button)findViewById(R.id.myopinion_btn_delete);
		btnDelete.setOnClickListener(new btnDelete_ClickListener());
		
		 // The show animation starts one full view height below and slides up into place over 500
		 // ms; the hide animation makes the reverse move.
		 mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
	                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
	        mShowAction.setDuration(500);
	        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
	                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
	        mHiddenAction.setDuration(500);
	        
	        // Message 0 shows and slides in the bottom bar, and message 1 slides it out and hides
	        // it; the edit button's listener is the only sender.
	        mHandler=new Handler(){
	        	@Override
	        	public void handleMessage(Message msg) {
	        		super.handleMessage(msg);
	        		switch(msg.what){
	        		case 0:
	        			mLayout.setVisibility(View.VISIBLE);
	        			mLayout.startAnimation(mShowAction);
	        			break;
	        		case 1:
	        			mLayout.startAnimation(mHiddenAction);
	        			mLayout.setVisibility(View.INVISIBLE);
	        			break;
	        		}
	        	}
	        };
	}
	
	private void getData(){
		//listview显示数据
		HashMap<String, Object> map=new HashMap<String, Object>();
		// The list is emptied and refilled in place rather than replaced, because the adapter
		// holds this same list object and notifyDataSetChanged only redraws from it.
		mArrayList.clear();
		// The call runs on the calling thread and returns a fresh list; when called from the
		// delete listener, this replaces mList, so old positions in checkedNum no longer point at
		// the same opinions.
		mList = DataExchange2.getInstance().getMyExpertOpinion(userqq,0);
		for(int i=0;i<mList.size();i++){
			map=new HashMap<String, Object>();
			map.put("auther", mList.get(i).getAuther().getStrName());
			map.put("time", mList.get(i).getTime());
			map.put("content", mList.get(i).getContent());
			map.put("comment", "评论："+mList.get(i).getConment());
			map.put("praise","赞："+ mList.get(i).getPraise());
			mArrayList.add(map);
		}
	}
	
	
	private class btnEdit_ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Leaving edit mode drops every selection and redraws the rows so no tick remains.
			if(isEdit){
				btnEdit.setText("编辑");
				checkedNum.clear();
				mSimpleAdapter.notifyDataSetChanged();
				mHandler.sendEmptyMessage(1);
				listview.setClickable(false);
				
				isEdit=false;
			}
			else{
				btnEdit.setText("取消");
				mHandler.sendEmptyMessage(0);
				listview.setClickable(true);
				
				isEdit=true;
			}
		}
		
	}
	
	private class list_ItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			boolean has=false;
			if(isEdit){
				// Because i is an int, remove(i) takes out the entry at that index, not the value;
				// a position found here is unselected, and one not found is added.
				for(int i=0;i<checkedNum.size();i++){
					if(checkedNum.get(i)==arg2){
						checkedNum.remove(i);
						has=true;
					}
				}
				if(!has){
					checkedNum.add(arg2);
				}
				mSimpleAdapter.notifyDataSetChanged();
			}
			
			// This check runs even outside edit mode; once any row is unselected, select-all goes
			// back to its initial label and isAll turns false, so the next select-all press
			// selects everything again.
			if(checkedNum.size()<mArrayList.size()){
				btnAll.setText("全选");
				isAll=false;
			}
		}
		
	}
	
	private class btnAll_ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			if(!isAll){
				btnAll.setText("取消");
				checkedNum.clear();
				// Select-all stores every position from 0 to size - 1; with five rows, checkedNum
				// becomes 0, 1, 2, 3, 4.
				for(int i=0;i<mArrayList.size();i++){
					checkedNum.add(i);
				}
				isAll=true;
			}else{
				btnAll.setText("全选");
				checkedNum.clear();
				isAll=false;
			}
			
			mSimpleAdapter.notifyDataSetChanged();
		}
	}
	private class btnDelete_ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			boolean deleted=false;
			// Each selected position is looked up in mList to get the opinion id. Every item shows
			// its own success or failure toast, and one success is enough to trigger the reload.
			for(int i=0;i<checkedNum.size();i++){
				System.out.println("id---"+mList.get(checkedNum.get(i)).getId());
				if(DataExchange2.getInstance().deleteExpertOpinion(mList.get(checkedNum.get(i)).getId())){
					Toast.makeText(ExpertMyOpinion.this, "删除成功！", Toast.LENGTH_SHORT).show();
					deleted=true;
				}else{
					Toast.makeText(ExpertMyOpinion.this, "删除失败！", Toast.LENGTH_SHORT).show();
				}
				}
			// reload only after all checked items are processed, so indices stay valid
			if(deleted){
				getData();
				mSimpleAdapter.notifyDataSetChanged();
				// If no deletion succeeded, the selection is kept so the user can try again.
				checkedNum.clear();
			}
		}
	}
}
