/*
 * Caches the child widgets of one list-item view, so adapters look each one up only once. It is
 * built around the item's root view. The getters for the text and image widgets call findViewById
 * on first use and return the stored widget afterwards. The button and edit-text getters just
 * return their fields.
 */
package com.quariren.mm.entity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quariren.mm.R;

//列表项视图缓存，避免重复查找控件
public class ViewCache{
	/**
	 * Root of one inflated list item. It must contain the show_item_* ids, because every lookup
	 * below searches only beneath it.
	 */
	private View baseView;
	//描述
	private TextView decription;
	//名字
	private TextView name;
	//一级评论
	private TextView comment1_name;
	private TextView comment1_content;
	//二级评论
	private TextView comment2_name;
	private TextView comment2_content;
	//照片
	private ImageView img;
	//评论区
	private EditText comment_content;
	//评论提交
	private Button com_submit;
	//点赞
	private Button praise;
	//评论
	private Button comment;
	
	
	public ViewCache(View baseView) {
		this.baseView = baseView;
	}
	
	/**
	 * Lazy lookup pattern shared by the getters below: the first call searches baseView and later
	 * calls reuse the field. If the id is absent, the field stays null and the search repeats on
	 * every call. A widget of the wrong type fails the cast.
	 */
	public TextView getDecription() {
		if (decription==null) {
			decription = (TextView) baseView.findViewById(R.id.show_item_content);
		}
		return decription;
	}
	
	public TextView getNameTextView() {
		if (name==null) {
			name = (TextView) baseView.findViewById(R.id.show_item_name);
		}
		return name;
	}
	
	public TextView getComment1NameTextView() {
		if (comment1_name==null) {
			comment1_name = (TextView) baseView.findViewById(R.id.show_item_comment1_name);
		}
		return comment1_name;
	}

	public TextView getComment1ContentTextView() {
		if (comment1_content==null) {
			comment1_content = (TextView) baseView.findViewById(R.id.show_item_comment1_content);
		}
		return comment1_content;
	}

	public TextView getComment2NameTextView() {
		if (comment2_name==null) {
			comment2_name = (TextView) baseView.findViewById(R.id.show_item_comment2_name);
		}
		return comment2_name;
	}

	public TextView getComment2ContentTextView() {
		if (comment2_content==null) {
			comment2_content = (TextView) baseView.findViewById(R.id.show_item_comment2_content);
		}
		return comment2_content;
	}

	public ImageView getImageView() {
		if (img==null) {
			img = (ImageView) baseView.findViewById(R.id.show_item_img);
		}
		return img;
	}
	
	public Button getCommentView() {
		return comment;
	}
	
	public Button getPraiseView() {
		return praise;
	}
	
	public EditText getEditView() {
		return comment_content;
	}
	
	public Button getSubmitView() {
		return com_submit;
	}
}
