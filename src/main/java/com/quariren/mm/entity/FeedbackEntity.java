/*
 * Plain holder for a feedback submission: the description text and the name of the user sending
 * it, with getters and setters.
 */
package com.quariren.mm.entity;

public class FeedbackEntity {

	private String description;
	private String username;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
