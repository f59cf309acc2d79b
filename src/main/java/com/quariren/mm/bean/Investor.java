/*
 * Turns one user object from the server's JSON into an Investor. It fills the string fields and
 * converts capacity, style and rolecode into the level, style and type enums. The String overload
 * parses the text and delegates to the JSONObject overload, which InvestorList also calls for each
 * array element. Both return the same instance, so new Investor().parse(...) yields the filled
 * object.
 */
package com.quariren.mm.bean;

import com.quariren.mm.app.AppException;

import org.json.JSONObject;

/**
 * 用户（投资者）：twentyuser接口返回的一个用户
 */
public class Investor {

	private String uid;
	private String username;
	private String avatar;
	/** 个性签名 */
	private String message;
	private String mobile;
	private E_LEVEL level;
	private E_USER_STYLE user_STYLE;
	private E_USER_TYPE user_TYPE;

	public Investor() {
	}

	/**
	 * Reads one user object: uid, username, avatar, message, mobile, capacity (funds, gives the
	 * level), style (1 保守, 2 稳健, 3 激进, as everywhere on the server) and rolecode
	 * ("general"/"master").
	 */
	public Investor parse(String jsonData) throws AppException {
		try {
			return parse(new JSONObject(jsonData));
		} catch (AppException e) {
			// Already wrapped by the inner parse, so it is rethrown rather than wrapped a second
			// time.
			throw e;
		} catch (Exception e) {
			throw AppException.json(e);
		}
	}

	Investor parse(JSONObject json) throws AppException {
		try {
			// A missing string key leaves its field as it was, which is null on a fresh object.
			if (json.has("uid")) {
				uid = json.getString("uid");
			}
			if (json.has("username")) {
				username = json.getString("username");
			}
			if (json.has("avatar")) {
				avatar = json.getString("avatar");
			}
			if (json.has("message")) {
				message = json.getString("message");
			}
			if (json.has("mobile")) {
				mobile = json.getString("mobile");
			}
			// A missing capacity is read as 0.
			level = E_LEVEL.getEnum(json.optInt("capacity", 0));
			// E_USER_STYLE numbers 0 激进, 1 稳健, 2 保守: the reverse of the server's 3..1
			user_STYLE = E_USER_STYLE.getEnum(3 - json.optInt("style", 1));
			user_TYPE = E_USER_TYPE.getEnum(json.optString("rolecode", "general"));
			// A rolecode the enum does not know yields null, so it falls back to common.
			if (user_TYPE == null) {
				user_TYPE = E_USER_TYPE.common;
			}
		} catch (Exception e) {
			throw AppException.json(e);
		}
		return this;
	}

	public String getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getMessage() {
		return message;
	}

	public String getMobile() {
		return mobile;
	}

	public E_LEVEL getLevel() {
		return level;
	}

	public E_USER_STYLE getUser_STYLE() {
		return user_STYLE;
	}

	public E_USER_TYPE getUser_TYPE() {
		return user_TYPE;
	}
}
