/*
 * Data holder for an opinion post. The comment and praise counts are stored as strings, and the
 * author is kept as an Auther object. Every field has a matching getter and setter and starts as
 * null.
 */
package com.quariren.mm.entity;

import com.quariren.mm.bean.Auther;

/**
 * 高手观点：作者、时间、内容、评论数与点赞数
 */
public class Opinion {

	private String id;
	private Auther auther;
	private String time;
	private String content;
	private String conment;
	private String praise;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Auther getAuther() {
		return auther;
	}

	public void setAuther(Auther auther) {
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

	public String getConment() {
		return conment;
	}

	public void setConment(String conment) {
		this.conment = conment;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}
}
