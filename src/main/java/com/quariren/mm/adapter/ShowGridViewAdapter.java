/*
 * Binds shared pictures (ShowImgAndText) into a GridView. Each cell shows the image, loaded
 * through AsyncImageLoader, plus the description, the poster's name, up to two comments and
 * comment and praise counts. Each cell gets its own Handler. The Praise and AddShowComment tasks
 * report to that handler, which reads the outcome from StockApplication's shared result flags and
 * raises the count shown in the cell. The appraise area opens ShowupApprise for logged-in users.
 */
package com.quariren.mm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariren.mm.R;
import com.quariren.mm.activity.MainActivity2;
import com.quariren.mm.activity.ShowupApprise;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.ShowImgAndText;
import com.quariren.mm.task.AddShowComment;
import com.quariren.mm.task.Praise;
import com.quariren.mm.task.TaskParams;
import com.quariren.mm.util.AsyncImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowGridViewAdapter extends ArrayAdapter<ShowImgAndText> {

	private Context context;// 上下文

	private String com_content_text;// 评论的内容

	private AsyncImageLoader asyncImageLoader;// 异步加载GridView图像

	private GridView gridView;// 该主界面中的GridView

	/**
	 * shareid, username and qq are overwritten by every getView call, so they hold the values of
	 * the last cell bound; the submit handler then overwrites username and qq again before it
	 * sends.
	 */
	int shareid;// 分享ID

	String username;// 用户名

	String qq;// 用户QQ号

	/**
	 * The context must be an Activity, because getView casts getContext() to one to get its
	 * inflater.
	 */
	public ShowGridViewAdapter(Activity activity,
			List<ShowImgAndText> imageAndTexts, GridView gridView) {
		super(activity, 0, imageAndTexts);
		context = activity;
		this.gridView = gridView;
		asyncImageLoader = new AsyncImageLoader();
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		System.out.println("getView");
		Activity activity = (Activity) getContext();
		System.out.println("position---" + position);
		LayoutInflater inflater = activity.getLayoutInflater();

		// convertView is ignored and each cell is freshly inflated, so no view state from another
		// item is carried over and no visibility has to be restored.
		View rowView = inflater.inflate(R.layout.show_list_item, null);
		final ShowImgAndText imageAndText = getItem(position);
		final EditText com_content = (EditText) rowView
				.findViewById(R.id.show_list_item_etext);

		// 获取share的标识符
		shareid = imageAndText.getId();

		TextView content = (TextView) rowView
				.findViewById(R.id.show_list_item_content);
		content.setText(imageAndText.getDescription());
		String imageUrl = imageAndText.getUrl();
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.show_list_item_img);
		// 设置图像的尺寸
		imageView.setMinimumWidth(MainActivity2.screenWidth / 2 - 80);
		// For example, a 1080 by 1920 screen gives a minimum of 460 by 800 pixels.
		imageView.setMinimumHeight(MainActivity2.screenHeight / 2 - 160);
		// The URL tag lets the load callback find whichever view currently shows this image
		// through gridView.findViewWithTag. If none does, the loaded drawable is not applied.
		imageView.setTag(imageUrl);
		Drawable cachedImage = asyncImageLoader.loadDrawable(imageUrl,
				new AsyncImageLoader.ImageCallback() {
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						ImageView imageViewByTag = (ImageView) gridView
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag
									.setMinimumWidth(MainActivity2.screenWidth / 2 - 80);
							imageViewByTag
									.setMinimumHeight(MainActivity2.screenHeight / 2 - 160);
							imageViewByTag.setBackgroundDrawable(imageDrawable);
						}
					}
				});
		// A null result means the image is not ready yet, so the placeholder stays until the
		// callback replaces it.
		if (cachedImage == null) {
			imageView.setBackgroundResource(R.drawable.empty_photo);
		} else {
			imageView.setBackgroundDrawable(cachedImage);
		}

		TextView name = (TextView) rowView
				.findViewById(R.id.show_list_item_name);
		name.setText(imageAndText.getName());
		
		// The getters must not return null, since equals is called on them. An empty first
		// commenter hides both comment slots. A first commenter with an empty second hides only
		// the second slot. Otherwise both slots are filled.
		if (imageAndText.getComment1_name().equals("")) {
			TextView comment1_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_name);
			comment1_name.setVisibility(View.GONE);
			TextView comment1_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_content);
			comment1_content.setVisibility(View.GONE);
			TextView comment2_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_name);
			comment2_name.setVisibility(View.GONE);
			TextView comment2_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_content);
			comment2_content.setVisibility(View.GONE);
		} else if (!imageAndText.getComment1_name().equals("")
				&& imageAndText.getComment2_name().equals("")) {
			TextView comment1_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_name);
			comment1_name.setText(imageAndText.getComment1_name());
			TextView comment1_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_content);
			comment1_content.setText(imageAndText.getComment1_content());
			TextView comment2_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_name);
			comment2_name.setVisibility(View.GONE);
			TextView comment2_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_content);
			comment2_content.setVisibility(View.GONE);
		} else {
			TextView comment1_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_name);
			TextView comment1_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment1_content);
			TextView comment2_name = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_name);
			TextView comment2_content = (TextView) rowView
					.findViewById(R.id.show_list_item_comment2_content);
			comment1_name.setText(imageAndText.getComment1_name());
			comment1_content.setText(imageAndText.getComment1_content());
			comment2_name.setText(imageAndText.getComment2_name());
			comment2_content.setText(imageAndText.getComment2_content());
		}

		username = imageAndText.getName();

		qq = imageAndText.getQq();

		LinearLayout layAppraise = (LinearLayout) rowView
				.findViewById(R.id.show_list_item_lay_appraise);
		final TextView textAppraise = (TextView) rowView
				.findViewById(R.id.show_list_item_text_appraise);
		// Shows the comment count; the handler later parses this text back to increment it.
		textAppraise.setText(imageAndText.getComment());
		layAppraise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The appraise view is opened only for a logged-in user; otherwise a toast asks
				// the user to log in.
				if (!Information.isLogined) {
					Toast.makeText(context, "请先登录您的账号！", Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent();
					intent.putExtra("url", imageAndText.getUrl());
					intent.putExtra("shareid", imageAndText.getId());
					System.out.println(StockApplication.showupMessages
							.toString());
					intent.setClass(context, ShowupApprise.class);
					context.startActivity(intent);
				}
			}
		});

		LinearLayout layPraise = (LinearLayout) rowView
				.findViewById(R.id.show_list_item_lay_praise);
		final TextView textPraise = (TextView) rowView
				.findViewById(R.id.show_list_item_text_praise);
		// The handler treats what 2 as the comment outcome and what 0 as the praise outcome. It
		// reads success from the shared StockApplication flags rather than from the message. A
		// failed comment gives no feedback; a failed praise shows a toast.
		Handler messageHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 添加用户评论
				if (msg.what == 2) {
					if (StockApplication.addShowComment_result) {
						com_content.setText("");
						// The count is parsed from the displayed text, so it must hold a plain
						// integer. For example "5" becomes 6 and is written to both the item and
						// the view, so a later re-bind also shows 6.
						int i = Integer.parseInt(textAppraise.getText()
								.toString());
						i++;
						imageAndText.setComment(i + "");
						textAppraise.setText(i + "");
						Toast.makeText(context, "评论成功!", Toast.LENGTH_SHORT).show();
					}
				} else if (msg.what == 0) {
					if (StockApplication.praise_result) {
						int i = Integer.parseInt(textPraise.getText()
								.toString());
						i++;
						imageAndText.setPraise(i + "");
						textPraise.setText(i + "");
						Toast.makeText(context, "点赞成功！", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, "点赞失败！", Toast.LENGTH_SHORT).show();
					}
				}
			}
		};
		textPraise.setText(imageAndText.getPraise());
		// Praise does not check the login state and sends only the share's id.
		layPraise.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String uriAddress = "http://stock-appweb.example:8080/stock/m/shareMobile/addPraisecount.do";
				Praise praise = new Praise(context, uriAddress, messageHandler,
						false);
				TaskParams params = new TaskParams();
				params.put("id", imageAndText.getId());
				praise.execute(params);
			}
		});

		// 点击提交评论按钮时提交评论
		Button com_submit = (Button) rowView
				.findViewById(R.id.show_list_item_btn_submit);
		com_submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("************评论*********************"
						+ com_content_text);
				if (!Information.isLogined) {
					Toast.makeText(context, "请先登录您的账号！", Toast.LENGTH_SHORT).show();
				} else {
					com_content_text = com_content.getText().toString();
					// Only an empty box is rejected; text made only of spaces is sent.
					if (com_content_text == null
							|| "".equals(com_content_text)) {
						Toast.makeText(context, "请输入评论内容！", Toast.LENGTH_SHORT).show();
					} else {
						// isLogined is already true here, so only isregistered decides. Registered
						// users post under their name and id, while other logged-in users post as
						// an anonymous user with an empty qq.
						if (Information.isLogined && Information.isregistered) {
							username = Information.username;
							qq = Information.userId;
						} else {
							username = "匿名用户";
							qq = "";
						}
						String uriAddress = "http://stock-appweb.example:8080/stock//m/shareCommentMobile/addShareComment.do";
						AddShowComment addShowComment = new AddShowComment(
								context, uriAddress, messageHandler, false);
						// The same username fills both the username and the fullname fields, and
						// shareid ties the comment to this cell's item.
						JSONObject addcomment = new JSONObject();

						try {
							addcomment.put("qq", qq);
							addcomment.put("username", username);
							addcomment.put("fullname", username);
							addcomment.put("content", com_content_text);
							addcomment.put("shareid", imageAndText.getId());
							TaskParams params = new TaskParams();
							params.put("shareComment", addcomment);
							addShowComment.execute(params);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		return rowView;
	}
}
