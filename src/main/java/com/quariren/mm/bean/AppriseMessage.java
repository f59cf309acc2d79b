/*
 * Holds one comment's author name, time and text; all three are set once in the constructor and
 * only read afterwards, and the time is kept as a string.
 */
package com.quariren.mm.bean;

/**
 * 晒单下的一条评论
 */
public class AppriseMessage {

	private String name;
	private String time;
	private String content;

	public AppriseMessage(String name, String time, String content) {
		this.name = name;
		this.time = time;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
}
