/*
 * Opens the SQLite database stock.db through ORMLite and keeps one shared instance for the
 * process. The instance is built on the application context, so no Activity is kept alive by it.
 * The message table is created on first open, and getMessageDao hands out one cached Dao for that
 * table.
 */
package com.quariren.mm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quariren.mm.bean.Message;

import java.sql.SQLException;

/**
 * 本地数据库：保存聊天消息
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "stock.db";
	private static final int DATABASE_VERSION = 1;

	private static DBHelper instance;
	private Dao<Message, Integer> messageDao;

	private DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static synchronized DBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DBHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Message.class);
		} catch (SQLException e) {
			// These callbacks cannot throw SQLException, so failures surface as unchecked errors.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// Any version change drops the message table and rebuilds it empty, so stored chat
			// history is lost; raising DATABASE_VERSION from 1 to 2 would do this.
			TableUtils.dropTable(connectionSource, Message.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public synchronized Dao<Message, Integer> getMessageDao() throws SQLException {
		if (messageDao == null) {
			messageDao = getDao(Message.class);
		}
		return messageDao;
	}
}
