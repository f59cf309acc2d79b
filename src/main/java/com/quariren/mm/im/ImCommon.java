/*
 * Static helpers that count and group rows of the local ORMLite message table. Some of them also
 * store their results in shared static fields. getMsgNum and getNotReadMsgNum update AllMessageNum
 * and ALLNotReadMsgNum. notReadUidNum rebuilds UidList and returns one message per distinct
 * sender. SQL errors are printed, and the affected count comes back as 0 or the field keeps its
 * previous value.
 */
package com.quariren.mm.im;

import android.util.Log;

import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Message;
import com.quariren.mm.entity.Information;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImCommon {
    /**
     * Values of the status column: the queries below compare against NOT_READ (1) to find unread
     * rows.
     */
    public static int HAVE_READ = 0;
    public static int NOT_READ = 1;
    public static int SEND = 1;
    public static int RECEIVED = 0;
    public static int ALLNotReadMsgNum = 0;
    public static int AllMessageNum = 0;
    public static String[] UidList;

    /**
     * countOf counts every row, whatever its sender or status. On SQLException, AllMessageNum
     * keeps its previous value.
     */
    public static void getMsgNum() {

        try {
            ImCommon.AllMessageNum = (int) StockApplication.dbHelper.getMessageDao().countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads the unread rows and uses the list size as the count. On failure it returns 0 and
     * leaves ALLNotReadMsgNum unchanged.
     */
    public static int getNotReadMsgNum() {

        try {
            QueryBuilder<Message, Integer> queryBuilder = StockApplication.dbHelper.getMessageDao().queryBuilder();
            queryBuilder.where().eq("status", ImCommon.NOT_READ);
            List<Message> allList = queryBuilder.query();
            ImCommon.ALLNotReadMsgNum = allList.size();
            return allList.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts unread messages from one sender across all receivers; it returns 0 if the query
     * fails.
     */
    public static int getMsgNumUid(String sendUid) {

        int num = 0;
        try {
            QueryBuilder<Message, Integer> queryBuilder = StockApplication.dbHelper.getMessageDao().queryBuilder();
            queryBuilder.where().eq("status", ImCommon.NOT_READ).and().eq("sendUid", sendUid);
            List<Message> allList = queryBuilder.query();
            num = allList.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;

    }

    /**
     * Queries every message with no status filter and keeps the first message seen for each
     * distinct sender other than the current user, in query order. UidList is sized to the full
     * row count, so slots past the last written index stay null. Example: rows from A, B, A and
     * self give UidList [A, B, null, null] and map {A: first A row, B: B row}.
     */
    public static Map<String, Message> notReadUidNum() throws AppException {
        Map<String, Message> uidMap = new HashMap<String, Message>();

        try {

            QueryBuilder<Message, Integer> queryBuilder = StockApplication.dbHelper.getMessageDao().queryBuilder();


            List<Message> allList = queryBuilder.query();
            // On an empty table this throws before UidList is replaced. The catch below then
            // returns an empty map and leaves UidList as it was.
            Message msgn = allList.get(0);
            // UidList中最后写入的位置
            int index = -1;
            UidList = new String[allList.size()];
            for (int i = 0; i < allList.size(); i++) {
                Message msg = allList.get(i);
                Log.i("WW", "msg.getSendUid-------" + msg.getId());
                // The current user is skipped (stored ids are upper-case, the login id is not).
                if (uidMap.get(msg.getSendUid()) == null && !msg.getSendUid().equalsIgnoreCase(Information.userId)) {
                    index++;
                    UidList[index] = msg.getSendUid();
                    Log.i("WW", msg.getSendUid() + "---" + "----" + msg.getId());
                    uidMap.put(msg.getSendUid(), msg);
                }
            }
        } catch (Exception e) {
            Log.e("WW", "???ww??");
            // Only AppException is rethrown. Other exceptions are logged and whatever the map
            // holds so far is returned.
            if (e instanceof AppException) {
                throw (AppException) e;
            }
        }

        return uidMap;
    }

    /**
     * Uses the same two-way conversation filter as MessageList.readFromDB but returns only the row
     * count. A SQLException yields 0.
     */
    public static int readFromDBNum(String sendUid, String receiveUid) throws AppException {
        List<Message> allList = null;
        try {
            QueryBuilder<Message, Integer> queryBuilder = StockApplication.dbHelper.getMessageDao().queryBuilder();
            Where<Message, Integer> where = queryBuilder.where();

            where.or(
                    where.and(
                            where.eq("receiveUid", receiveUid),
                            where.eq("sendUid", sendUid)
                    ),
                    where.and(
                            where.eq("sendUid", receiveUid),
                            where.eq("receiveUid", sendUid)
                    )
            );
            allList = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (allList == null) {
            return 0;
        }
        Log.i("WW", String.valueOf(allList.size()));
        return allList.size();

    }
}
