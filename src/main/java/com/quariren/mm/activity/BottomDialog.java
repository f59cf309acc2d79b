/*
 * An Activity shown as a full-width sheet at the bottom of the screen, whose content depends on
 * the int "type" extra; that extra carries the id of the account-screen row that opened it. Each
 * branch inflates its layout and pre-selects or pre-fills a value from the "content" extra. On
 * confirmation it sends a Message to MyAccount.handler and finishes: arg1 says which field changed
 * (0 username, 1 category, 2 style, 3 telephone, 4 detail) and obj holds the new value. The
 * balance branch instead calls addPoint, whose Recharge task reports to MyAccount.rechargeHandler.
 * Window placement runs after the switch, so it applies to every branch.
 */
package com.quariren.mm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quariren.mm.R;
import com.quariren.mm.entity.Information;
import com.quariren.mm.task.Recharge;
import com.quariren.mm.task.TaskParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomDialog extends Activity {

	
	/**
	 * Holds the "type" extra, which is 0 when the extra is absent; no case label is 0, so no
	 * layout is set then.
	 */
	private int id = 0;
	private String content = null;
	private Recharge recharge;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The value is matched against R.id.mycount_lay_* ids, so callers must pass the id of the
		// row that was tapped.
		id = intent.getIntExtra("type", 0);
		content = intent.getStringExtra("content");
		
		switch (id) {
		case R.id.mycount_lay_balance:
			setContentView(R.layout.bottom_dialog_balance);
			Button btn100 = (Button) findViewById(R.id.bottom_dialog_balance_btn_100);
			Button btn300 = (Button) findViewById(R.id.bottom_dialog_balance_btn_300);
			Button btnCancel = (Button) findViewById(R.id.bottom_dialog_balance_btn_cancel);
			
			// Each recharge button passes its fixed point amount to addPoint, which also closes
			// this sheet.
			btn100.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					System.out.println("pppppppppppppppp购买已点击pppppppppppppppp");
					addPoint(100.0);
					
				}
			});
			
			btn300.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					addPoint(300.0);
					
				}
			});
			
			btnCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					finish();
					
				}
			});
			
			break;

		case R.id.mycount_lay_style:
			setContentView(R.layout.bottom_dialog_style);
			RelativeLayout layKeep  = (RelativeLayout) findViewById(R.id.bottom_dialog_sytle_lay_keep);
			RelativeLayout layFirm  = (RelativeLayout) findViewById(R.id.bottom_dialog_sytle_lay_firm);
			RelativeLayout layRedical  = (RelativeLayout) findViewById(R.id.bottom_dialog_style_lay_redical);
			RelativeLayout layCancelStyle  = (RelativeLayout) findViewById(R.id.bottom_dialog_style_lay_cancel);
			
			final ImageView imgKeep = (ImageView) findViewById(R.id.bottom_dialog_style_img_keep);
			final ImageView imgFirm = (ImageView) findViewById(R.id.bottom_dialog_style_img_firm);
			final ImageView imgRedical = (ImageView) findViewById(R.id.bottom_dialog_style_img_redical);
			// Shows the check mark whose string resource equals content; if nothing matches, no
			// mark is visible. content must be non-null here because equals is called on it.
			if (content.equals(getResources().getString(R.string.style_keep))) {
				imgKeep.setVisibility(View.VISIBLE);
			}else if(content.equals(getResources().getString(R.string.style_firm))){
				imgFirm.setVisibility(View.VISIBLE);
			}else if(content.equals(getResources().getString(R.string.style_redical))){
				imgRedical.setVisibility(View.VISIBLE);
			}
			// Each row hides all three marks and then shows its own, so at most one mark is
			// visible; the commit handler reads the choice from that visibility.
			layKeep.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					imgKeep.setVisibility(View.INVISIBLE);
					imgRedical.setVisibility(View.INVISIBLE);
					imgFirm.setVisibility(View.INVISIBLE);
					imgKeep.setVisibility(View.VISIBLE);
					
				}
			});
			layFirm.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					imgKeep.setVisibility(View.INVISIBLE);
					imgRedical.setVisibility(View.INVISIBLE);
					imgFirm.setVisibility(View.INVISIBLE);
					imgFirm.setVisibility(View.VISIBLE);
				
				}
			});
			layRedical.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					imgKeep.setVisibility(View.INVISIBLE);
					imgRedical.setVisibility(View.INVISIBLE);
					imgFirm.setVisibility(View.INVISIBLE);
					imgRedical.setVisibility(View.VISIBLE);
					
				}
			});
			// This row commits the style choice: arg1 is 2 and obj is the label of the visible
			// mark, or null if no mark is visible.
			layCancelStyle.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

				     Message msg =new Message();
					 msg.arg1=2;
					String str = null;
					if (imgKeep.getVisibility() == View.VISIBLE) {
						str = "保守";
					}else if(imgFirm.getVisibility() == View.VISIBLE){
						str = "稳健";
					}else if(imgRedical.getVisibility() == View.VISIBLE){
						str =  "激进";
					}
					msg.obj=str;
					// MyAccount.handler is a static field, so MyAccount must have set it before
					// this sheet is opened.
					MyAccount.handler.sendMessage(msg);
					BottomDialog.this.finish();
				}
			});
			break;
			
		// Category works like style, but with two options (user or master) and arg1 1.
		case R.id.mycount_lay_category:
			setContentView(R.layout.bottom_dialog_category);
			RelativeLayout layUser = (RelativeLayout) findViewById(R.id.bottom_dialog_category_lay_user);
			RelativeLayout layMaster = (RelativeLayout) findViewById(R.id.bottom_dialog_category_lay_master);
			final RelativeLayout layCancel = (RelativeLayout) findViewById(R.id.bottom_dialog_category_lay_cancel);
			
			final ImageView imgUser = (ImageView) findViewById(R.id.bottom_dialog_category_img_user);
			final ImageView imgMaster = (ImageView) findViewById(R.id.bottom_dialog_category_img_master);
			System.out.println("content---"+content);
			//判断图片显示
			if (content.equals(getResources().getString(R.string.category_user))) {
				imgUser.setVisibility(View.VISIBLE);
			}else if (content.equals(getResources().getString(R.string.master))) {
				imgMaster.setVisibility(View.VISIBLE);
			}
			//图片设置监听
			layUser.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Hiding both marks before showing one keeps the choice exclusive, and the
					// commit handler reads it back from visibility.
					imgMaster.setVisibility(View.INVISIBLE);
					imgUser.setVisibility(View.INVISIBLE);
					imgUser.setVisibility(View.VISIBLE);
					
				}
			});
			
			layMaster.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {

					imgMaster.setVisibility(View.INVISIBLE);
					imgUser.setVisibility(View.INVISIBLE);
					imgMaster.setVisibility(View.VISIBLE);
			
				}
			});
			
			// Commits the category: obj is the label of the visible mark, or null when neither
			// mark is shown.
			layCancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Message msg =new Message();
					msg.arg1=1;
					String str = null;
					if (imgUser.getVisibility() == View.VISIBLE) {
						str = "用户";
					}else if(imgMaster.getVisibility() == View.VISIBLE){
						str =  "高手";
					}
					msg.obj=str;
					MyAccount.handler.sendMessage(msg);
					BottomDialog.this.finish();
	
				}
			});
			break;
			
		// Username edit: the field is pre-filled with content, and submitting sends arg1 0.
		case R.id.mycount_lay_username:
			setContentView(R.layout.bottom_dialog_username);
			
			final EditText editText = (EditText) findViewById(R.id.bottom_dialog_username_edit);
			editText.setText(content);
			
			Button button = (Button) findViewById(R.id.bottom_dialog_username_btn_submit);
			
			button.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					Message msg =new Message();
					msg.arg1=0;
					// obj is the EditText's Editable, not a String, so the receiver has to convert
					// it itself.
					msg.obj=editText.getText();
					MyAccount.handler.sendMessage(msg);
					BottomDialog.this.finish();

				}
			});
			
			break;
			
		// Telephone reuses the username layout and its view ids, and differs only in sending arg1
		// 3.
		case R.id.mycount_lay_telephone:
			setContentView(R.layout.bottom_dialog_username);
			
			final EditText editTextTelephone = (EditText) findViewById(R.id.bottom_dialog_username_edit);
			editTextTelephone.setText(content);
			Button buttonTelephone = (Button) findViewById(R.id.bottom_dialog_username_btn_submit);
			
			buttonTelephone.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					Message msg =new Message();
					msg.arg1=3;
					msg.obj=editTextTelephone.getText();
					MyAccount.handler.sendMessage(msg);
					BottomDialog.this.finish();

				}
			});
	
			break;
		// Detail also reuses the username layout, and sends arg1 4.
		case R.id.mycount_lay_detail:
			setContentView(R.layout.bottom_dialog_username);
			System.out.println("mycount_lay_detail");
			final EditText editTextDetail = (EditText) findViewById(R.id.bottom_dialog_username_edit);
			editTextDetail.setText(content);
			Button buttonDetail = (Button) findViewById(R.id.bottom_dialog_username_btn_submit);
			
			buttonDetail.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					Message msg =new Message();
					msg.arg1 = 4;
					msg.obj=editTextDetail.getText();
					MyAccount.handler.sendMessage(msg);
					BottomDialog.this.finish();
				}
			});
			
			break;
			
		default:
			break;
		}
		
		//获取当前window
				Window dialogWindow = getWindow();
				// These are the current attributes; the width changed below only takes effect when
				// setAttributes writes them back at the end.
				WindowManager.LayoutParams lp =dialogWindow.getAttributes();
				//设置window显示的位置
				dialogWindow.setGravity(Gravity.BOTTOM);
				dialogWindow.setWindowAnimations(R.style.PopupAnimation);
				
				WindowManager m = getWindowManager();
				Display d = m.getDefaultDisplay();
				// Sets the sheet to the full display width in pixels; on a 1080-pixel-wide
				// display, lp.width becomes 1080.
				lp.width = d.getWidth(); 
				dialogWindow.setAttributes(lp);
	}
	
	
	/**
	 * Builds {"qq": userId, "point": price, "balance": 0} and sends it as the "userExtension"
	 * parameter of a Recharge task, then finishes at once without waiting for the reply. If a JSON
	 * put throws, the task never runs and the sheet stays open.
	 */
	public void addPoint(Double price){
		

		String address = 
				"http://backend.example:8080/stock//m/mobilesNine/addUserExtension.do";

		
		// A new Recharge is created on each call; its result goes to MyAccount.rechargeHandler,
		// because this activity is finished straight after execute.
		recharge = new Recharge(this, address, MyAccount.rechargeHandler, true);
		
		JSONObject json = new JSONObject();
		
		try {
			json.put("qq", Information.userId);
			json.put("point",price);
			json.put("balance", 0);
			
			TaskParams params = new TaskParams();
			
			params.put("userExtension", json.toString());
			
			recharge.execute(params);
			
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}
	
}
