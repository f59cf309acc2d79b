/*
 * Data holder for a comment under an opinion. id and ownId can only be set and are not read back
 * here; author, time and text have getters and setters.
 */
package com.quariren.mm.bean;

/**
 * 观点下的一条评论
 */
public class Comment {

	private String id;
	private String ownId;
	private String auther;
	private String time;
	private String content;

	public void setId(String id) {
		this.id = id;
	}

	public void setOwnId(String ownId) {
		this.ownId = ownId;
	}

	public String getAuther() {
		return auther;
	}

	public void setAuther(String auther) {
		this.auther = auther;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
