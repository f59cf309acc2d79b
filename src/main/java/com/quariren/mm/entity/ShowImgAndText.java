package com.quariren.mm.entity;

/**
 * 晒单：图片、说明、评论数、点赞数与最近两条评论
 */
public class ShowImgAndText {

	private int id;
	private String qq;
	private String name;
	private String url;
	private String time;
	private String comment;
	private String praise;
	private String description;
	private String comment1_name;
	private String comment1_content;
	private String comment2_name;
	private String comment2_content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQq() {
		return qq;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getComment1_name() {
		return comment1_name;
	}

	public void setComment1_name(String comment1_name) {
		this.comment1_name = comment1_name;
	}

	public String getComment1_content() {
		return comment1_content;
	}

	public void setComment1_content(String comment1_content) {
		this.comment1_content = comment1_content;
	}

	public String getComment2_name() {
		return comment2_name;
	}

	public void setComment2_name(String comment2_name) {
		this.comment2_name = comment2_name;
	}

	public String getComment2_content() {
		return comment2_content;
	}

	public void setComment2_content(String comment2_content) {
		this.comment2_content = comment2_content;
	}
}
