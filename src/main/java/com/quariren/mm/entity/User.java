package com.quariren.mm.entity;

import com.quariren.mm.app.AppException;
import com.quariren.mm.bean.E_LEVEL;
import com.quariren.mm.bean.E_USER_STYLE;
import com.quariren.mm.bean.E_USER_TYPE;

import org.json.JSONObject;

/**
 * 用户资料：登录所得的账号信息，以及个人主页（getUserIndividual）的资料
 */
public class User {

	private int id;
	private String QQ;
	private String username;
	private String password;
	/** 1 保守，2 稳健，3 激进 */
	private int style;
	private String telephone;
	private String remark;

	private String uid;
	private String avatar;
	private E_LEVEL level;
	private E_USER_STYLE user_STYLE;
	private E_USER_TYPE user_TYPE;
	/** 被查看次数 */
	private int view;
	/** 关注人数 */
	private int interested;

	/**
	 * Reads the profile object: uid, username, avatar, remark, telephone, capacity (funds, gives
	 * the level), style (1 保守, 2 稳健, 3 激进), rolecode ("general"/"master"), view and
	 * interested.
	 */
	public User parse(String jsonData) throws AppException {
		try {
			JSONObject json = new JSONObject(jsonData);
			if (json.has("uid")) {
				uid = json.getString("uid");
			}
			if (json.has("username")) {
				username = json.getString("username");
			}
			if (json.has("avatar")) {
				avatar = json.getString("avatar");
			}
			if (json.has("remark")) {
				remark = json.getString("remark");
			}
			if (json.has("telephone")) {
				telephone = json.getString("telephone");
			}
			style = json.optInt("style", 1);
			level = E_LEVEL.getEnum(json.optInt("capacity", 0));
			// E_USER_STYLE numbers 0 激进, 1 稳健, 2 保守: the reverse of style 3..1
			user_STYLE = E_USER_STYLE.getEnum(3 - style);
			user_TYPE = E_USER_TYPE.getEnum(json.optString("rolecode", "general"));
			if (user_TYPE == null) {
				user_TYPE = E_USER_TYPE.common;
			}
			view = json.optInt("view");
			interested = json.optInt("interested");
		} catch (Exception e) {
			throw AppException.json(e);
		}
		return this;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getUid() {
		return uid;
	}

	public String getAvatar() {
		return avatar;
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

	public int getView() {
		return view;
	}

	public int getInterested() {
		return interested;
	}

	@Override
	public String toString() {
		return "User [id=" + id + ", QQ=" + QQ + ", username=" + username
				+ ", style=" + style + ", telephone=" + telephone + ", remark="
				+ remark + "]";
	}
}
