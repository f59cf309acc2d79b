/*
 * A chat message that travels as JSON, is passed between components as a Serializable extra, and
 * is stored as a row of the local message table through ORMLite. parse fills only the keys that
 * are present, so a partial payload leaves the other fields at their defaults. insertOrUpdateToDB
 * looks up the row with this id and either updates it or creates a new one; ChatActivity calls it
 * after changing status.
 */
package com.quariren.mm.bean;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;

import java.io.Serializable;
import java.sql.SQLException;

import org.json.JSONObject;

/**
 * 聊天消息：推送中传递的JSON（见SendMessage），保存在本地消息表中
 */
@DatabaseTable(tableName = "message")
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 行号：存库时取下一个空闲的号 */
	@DatabaseField(generatedId = true)
	private int id;
	/** 1 未读，0 已读（ImCommon.NOT_READ / HAVE_READ） */
	@DatabaseField
	private int status;
	@DatabaseField
	private String sendUid;
	@DatabaseField
	private String receiveUid;
	@DatabaseField
	private long time;
	/** 1 发出，0 收到（ImCommon.SEND / RECEIVED） */
	@DatabaseField
	private int isSend;
	@DatabaseField
	private String message;
	@DatabaseField
	private String sendName;
	@DatabaseField
	private String sendAvatar;
	@DatabaseField
	private String receiveName;
	@DatabaseField
	private String receiveAvatar;

	/**
	 * Key names must match exactly, and the sending flag is read from lowercase issend. Any JSON
	 * error, including a value of the wrong type, becomes AppException.json.
	 */
	public Message parse(String jsonData) throws AppException {
		try {
			JSONObject json = new JSONObject(jsonData);
			if (json.has("message")) {
				setMessage(json.getString("message"));
			}
			if (json.has("sendUid")) {
				setSendUid(json.getString("sendUid"));
			}
			if (json.has("sendName")) {
				setSendName(json.getString("sendName"));
			}
			if (json.has("sendAvatar")) {
				setSendAvatar(json.getString("sendAvatar"));
			}
			if (json.has("status")) {
				setStatus(json.getInt("status"));
			}
			if (json.has("receiveName")) {
				setReceiveName(json.getString("receiveName"));
			}
			if (json.has("receiveAvatar")) {
				setReceiveAvatar(json.getString("receiveAvatar"));
			}
			if (json.has("receiveUid")) {
				setReceiveUid(json.getString("receiveUid"));
			}
			if (json.has("issend")) {
				setIsSend(json.getInt("issend"));
			}
			if (json.has("time")) {
				setTime(json.getLong("time"));
			}
		} catch (Exception e) {
			throw AppException.json(e);
		}
		return this;
	}

	/**
	 * Updates the row with this id when it holds this same message (same sender and time).
	 * Otherwise the message is a new row and gets the next free id, so a number taken from a
	 * stale count never overwrites another message.
	 */
	public void insertOrUpdateToDB() {
		try {
			Dao<Message, Integer> dao = StockApplication.dbHelper.getMessageDao();
			// queryForId returns null when no row has this id, which sends the message down the
			// create branch.
			Message stored = dao.queryForId(id);
			if (stored != null && stored.time == time && TextUtils.equals(stored.sendUid, sendUid)) {
				dao.update(this);
			} else {
				// create stores the generated key back into id, so saving the same object again
				// takes the update branch.
				dao.create(this);
			}
		} catch (SQLException e) {
			// Database errors are only printed, so callers cannot tell whether the write happened.
			e.printStackTrace();
		}
	}

	public int getId() {
		return id;
	}

	/**
	 * Changing id by hand changes which row the next save compares against.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSendUid() {
		return sendUid;
	}

	public void setSendUid(String sendUid) {
		this.sendUid = sendUid;
	}

	public String getReceiveUid() {
		return receiveUid;
	}

	public void setReceiveUid(String receiveUid) {
		this.receiveUid = receiveUid;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getIsSend() {
		return isSend;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getSendAvatar() {
		return sendAvatar;
	}

	public void setSendAvatar(String sendAvatar) {
		this.sendAvatar = sendAvatar;
	}

	public String getReceiveName() {
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		this.receiveName = receiveName;
	}

	public String getReceiveAvatar() {
		return receiveAvatar;
	}

	public void setReceiveAvatar(String receiveAvatar) {
		this.receiveAvatar = receiveAvatar;
	}
}
