/*
 * Fetches a JSON object in the background through GenericTask's httpGet and copies its "message"
 * string into StockApplication.buylist. The listener then shows a toast for each failure code and
 * sends the caller's handler one Message. Its what is 2 on success and 0 otherwise, so a 2 tells
 * the handler that buylist was just refreshed.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

public class Buylist extends GenericTask {

    private TaskListener taskListener = new TaskListener() {

        @Override
        public void onPostExecute(GenericTask task, TaskResult result) {
            // what stays 0 on every failure branch because only the success branch assigns it.
            Message msg = new Message();
            if (result.getResult() >= AppConstant.N_RESULT_OK) {
                System.out.println("成功");
                msg.what = 2;
                // 成功
            } else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
                Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
                Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
                Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
            }
            handler.sendMessage(msg);
        }

        @Override
        public void onCancelled(GenericTask task) {

        }
    };

    public Buylist(Context context, String uriAddress,
            Handler handler, boolean anim_play) {
        super(context, uriAddress, handler, anim_play);
        // Stored in this class because the listener needs it after the task finishes.
        this.handler = handler;
        setListener(taskListener);
    }

    private Handler handler;

    @Override
    protected TaskResult doInBackground(TaskParams... params) {
        super.doInBackground(params);
        TaskResult result = new TaskResult();
        try {
            String data = httpGet(params);
            JSONTokener jsonParser = new JSONTokener(data);
            JSONObject obj = (JSONObject) jsonParser.nextValue();
            // There is no tag check here: whatever "message" holds is stored as is, and success
            // follows.
            StockApplication.buylist = obj.getString("message");
            result.setResult(AppConstant.N_RESULT_OK);
        } catch (Exception e) {
            // A missing "message" key or a reply that is not a JSON object keeps the previous
            // buylist and reports a data error.
            result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
        }
        return result;
    }
}
