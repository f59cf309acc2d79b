/*
 * A screen for changing the logged-in user's password. init caches the username, id and current
 * password from Information and wires the views. The confirm button checks, in order, that all
 * three fields are filled, that the old password matches, that the new one differs from it, and
 * that both new entries agree. Then DataExchange.updatePassword runs on a worker thread and the
 * result dialog is posted back to the UI thread. On success, the dialog's button saves the new
 * credentials in the "login" preferences and in Information.user before opening MyAccount. Cancel
 * opens MyAccount directly.
 */
package com.quariren.mm.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.entity.Information;
import com.quariren.mm.util.DataExchange;
import com.tendcloud.tenddata.TCAgent;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

public class ChangePswActivity extends Activity implements OnClickListener {

	private Button change_psw_btnConfig;
	private Button change_psw_btnCancel;
	private EditText change_psw_old_et;
	private EditText change_psw_new_et;
	private EditText change_psw_new_again_et;
	/**
	 * Snapshots taken in init; password is read again in confirm_oldPsw, so that check always uses
	 * the current value.
	 */
	String userName;
	int id;
	String password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		init();
		// This activity is the listener for both buttons, and onClick tells them apart by view id.
		change_psw_btnConfig.setOnClickListener(this);
		change_psw_btnCancel.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this); 
	}
	private void init() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.changepassword_topbar);
		TextView textView = (TextView) relativeLayout
				.findViewById(R.id.topbar_title);
		textView.setText("修改密码");
		LinearLayout button = (LinearLayout) relativeLayout
				.findViewById(R.id.topbar_btn_back);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ChangePswActivity.this.finish();
			}
		});
		change_psw_btnConfig = (Button) findViewById(R.id.change_psw_btnConfig);
		change_psw_btnCancel = (Button) findViewById(R.id.change_psw_btnCancel);
		change_psw_old_et = (EditText) findViewById(R.id.change_psw_old_et);
		change_psw_new_et = (EditText) findViewById(R.id.change_psw_new_et);
		change_psw_new_again_et = (EditText) findViewById(R.id.change_psw_new_again_et);
		userName = Information.username;
		id = Information.id;
		password = Information.user.getPassword();
	}

	/**
	 * Tells lint to skip its API-level check for this method.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_psw_btnConfig:

			// 首先判断各项是否补全
			if (!change_psw_old_et.getText().toString().isEmpty()
					&& !change_psw_new_et.getText().toString().isEmpty()
					&& !change_psw_new_again_et.getText().toString().isEmpty()) {
				// confirm_oldPsw returns 1 on a match and 0 otherwise, and each value has its own
				// case.
				int result = confirm_oldPsw();
				switch (result) {

				case 0:
					// 如果第一个输入框输入的密码与当前账户的密码不符合，则提示重新输入
					Dialog alertDialog = new AlertDialog.Builder(this)
							.setTitle("操作提示")
							.setMessage("原密码输入错误，请重新输入！")
							.setIcon(R.drawable.ic_launcher)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).create();
					alertDialog.show();
					break;

				case 1:
					// 输入的旧密码正确，进行下一步判断
					// 新输入框输入的数据内容
					String et_password = change_psw_new_et.getText().toString();

					// 判断新密码跟旧密码一不一样
					if (password.equals(et_password)) {
						// 如果新密码跟旧密码一样，则提示重新输入
						Dialog alertDialog2 = new AlertDialog.Builder(this)
								.setTitle("操作提示")
								.setMessage("新密码和旧密码重复，请重新输入！")
								.setIcon(R.drawable.ic_launcher)
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Only the two new-password fields are cleared; the
												// correct old password stays filled in for the
												// retry.
												change_psw_new_et.setText("");
												change_psw_new_again_et
														.setText("");
											}
										}).create();
						alertDialog2.show();
					} else {
						// 新密码跟旧密码不一样
						if (change_psw_new_et
								.getText()
								.toString()
								.equals(change_psw_new_again_et.getText()
										.toString())) {
							// 第二次输入的和第一次输入的一样
							// 调用修改密码API
							// The request runs on a worker thread, and its answer is shown on the main thread.
							final String newPassword = change_psw_new_et.getText().toString();
							// The new password is read into a final local before the thread
							// starts, so the worker never touches the EditText.
							new Thread() {
								@Override
								public void run() {
									try {
										final Boolean pswResult = DataExchange.getInstance()
												.updatePassword(newPassword, userName, id);
										runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if (pswResult) {
													// 密码修改成功
													Dialog alertDialog3 = new AlertDialog.Builder(
															ChangePswActivity.this)
															.setTitle("操作提示")
															.setMessage("修改密码成功！")
															.setIcon(R.drawable.ic_launcher)
															.setPositiveButton(
																	"确定",
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {

																			// Stores the text that is in the field when the
																			// button is pressed, together with the cached
																			// userName, in the private "login" preferences.
																			SharedPreferences.Editor sharedata = getSharedPreferences(
																					"login", Context.MODE_PRIVATE)
																					.edit();
																			sharedata.putString(
																					"username",
																					userName);
																			sharedata
																					.putString(
																							"password",
																							change_psw_new_et
																									.getText()
																									.toString());
																			sharedata.commit();
																			// Keeps the in-memory user in step, so a later
																			// confirm_oldPsw compares against the new password.
																			Information.user
																					.setPassword(change_psw_new_et
																							.getText()
																							.toString());
																			// Both result dialogs move on to MyAccount only when
																			// their button is pressed; this activity is not
																			// finished.
																			Intent intent = new Intent();
																			intent.setClass(
																					ChangePswActivity.this,
																					MyAccount.class);
																			startActivity(intent);
																		}
																	}).create();
													alertDialog3.show();

												} else {
													// 密码修改失败
													Dialog alertDialog4 = new AlertDialog.Builder(
															ChangePswActivity.this)
															.setTitle("操作提示")
															.setMessage("修改密码失败！")
															.setIcon(R.drawable.ic_launcher)
															.setPositiveButton(
																	"确定",
																	new DialogInterface.OnClickListener() {
																		@Override
																		public void onClick(
																				DialogInterface dialog,
																				int which) {
																			Intent intent = new Intent();
																			intent.setClass(
																					ChangePswActivity.this,
																					MyAccount.class);
																			startActivity(intent);
																		}
																	}).create();
													alertDialog4.show();
												}
											}
										});
									} catch (ClientProtocolException e) {
										e.printStackTrace();
									} catch (JSONException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
							}.start();
						} else {
							// 两次输入的新密码不一样
							Dialog alertDialog2 = new AlertDialog.Builder(this)
									.setTitle("操作提示")
									.setMessage("两次输入不匹配，请重新输入！")
									.setIcon(R.drawable.ic_launcher)
									.setPositiveButton("确定",
											new DialogInterface.OnClickListener() {
												@Override
												public void onClick(
														DialogInterface dialog,
														int which) {
													// When the two entries differ, both new fields are
													// cleared so the user types them again from scratch.
													change_psw_new_et
															.setText("");
													change_psw_new_again_et
															.setText("");
												}
											}).create();
							alertDialog2.show();
						}
					}
					break;
				}

			} else {
				// 提示补全信息
				Dialog alertDialog = new AlertDialog.Builder(this)
						.setTitle("操作提示")
						.setMessage("请补全信息！")
						.setIcon(R.drawable.ic_launcher)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).create();
				alertDialog.show();
			}

			break;

		// Cancel opens MyAccount without any checks and without saving.
		case R.id.change_psw_btnCancel:

			Intent intent2 = new Intent();
			intent2.setClass(ChangePswActivity.this, MyAccount.class);
			startActivity(intent2);
			break;
		}
	}

	/**
	 * Re-reads the stored password and compares it with the old-password field; a stored "abc"
	 * with "abc" typed returns 1, and any other text returns 0.
	 */
	private int confirm_oldPsw() {
		password = Information.user.getPassword();
		String et_password = change_psw_old_et.getText().toString();
		return et_password.equals(password) ? 1 : 0;
	}
}
