/*
 * Loads one page of the chat history between two users from the local ORMLite message table,
 * together with its paging counters. readFromDB runs the two-way conversation query once to count
 * every matching row and works out the page totals from that count. It then reuses the same
 * builder, adding a time sort, limit and offset, to fetch only the requested page, and puts that
 * page at the front of the held list. Callers read the rows and counters through the getters after
 * the call returns.
 */
package com.quariren.mm.bean;

import android.util.Log;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

public class MessageList {
    private ArrayList<Message> arrayList = new ArrayList<Message>();
    private int  pageSize,pageNumber,totalRow,totalPage;

    /**
     * Pages are counted back from the newest, with 30 rows per page in the offset maths. Example:
     * 65 rows give totalPage = ceil(65/30.0) = 3. Pagenum 1 gives offset (3-1)*30 = 60, the newest
     * rows 61 to 65, and pagenum 3 gives offset 0. A pagenum above totalPage fetches nothing and
     * returns with only the counters set.
     */
    public MessageList readFromDB(String sendUid,String receiveUid,int pagenum) throws AppException{

        try{
            QueryBuilder<Message, Integer> queryBuilder = StockApplication.dbHelper.getMessageDao().queryBuilder();
            // Matches messages in either direction: from sendUid to receiveUid, or from receiveUid
            // to sendUid.
            Where<Message,Integer> where = queryBuilder.where();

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
            List<Message> allList = queryBuilder.query();
            Log.i("WW", String.valueOf(allList.size()));
            // 总记录数
            setTotalRow(allList.size());
            // 总页数
            setTotalPage((int) Math.ceil(allList.size() / 30.0));
            Log.i("WW","总页数:"+totalPage+"...pagenum::::"+pagenum);
            // 当前页记录数
            setPageSize(AppConstant.MESSAGE_PAGE_SIZE);
            // 当前页号
            setPageNumber(totalPage);

            // The sort is added after the counting query, so the page query returns rows oldest
            // first, which the offset arithmetic depends on.
            queryBuilder.orderBy("time",true);

            // 只在请求的页存在时查询该页数据
            if(totalPage>=pagenum) {
                queryBuilder
                        .limit(Long.valueOf(AppConstant.MESSAGE_PAGE_SIZE))
                        .offset(Long.valueOf((totalPage - pagenum)*30L));
                List<Message> messagelist=queryBuilder.query();
                // Inserting at index 0 puts each newly fetched, older page ahead of the rows
                // already held. Calling again with increasing pagenum on the same instance
                // therefore keeps the whole list in ascending time order.
                arrayList.addAll(0, messagelist);
                Log.i("WW","arrayList--Size:::"+arrayList.size());
            }
        }
        catch(Exception e){
            // AppException passes through unchanged, and any other failure, SQL errors included,
            // is wrapped by AppException.json.
            if(e instanceof AppException) {
                throw (AppException)e;
            }
            throw AppException.json(e);
        }
        return this;
    }

    public ArrayList<Message> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Message> arrayList) {
        this.arrayList = arrayList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
