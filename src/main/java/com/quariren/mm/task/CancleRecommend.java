/*
 * Runs a GET request in the background, reads the JSON reply's "tag" and sets
 * StockApplication.cancleRecommend_result to whether it reads "true". The listener attached in the
 * constructor shows a toast for each failure code. It then hands the caller's handler a Message
 * whose what is 2 only on success.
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

/**
 * 将某推荐项删除
 * 
 */

public class CancleRecommend extends GenericTask {

    private TaskListener taskListener = new TaskListener() {

        @Override
        public void onPostExecute(GenericTask task, TaskResult result) {
            Message msg = new Message();
            // Success covers every code at or above N_RESULT_OK, not just one equal to it.
            if (result.getResult() >= AppConstant.N_RESULT_OK) {
                System.out.println("成功");
                // 成功
                msg.what = 2;
            } else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
                Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
                Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
                Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
            }
            // Sent after every branch; on failure what is still the default 0, so the handler sees
            // 2 only on success.
            handler.sendMessage(msg);
        }

        @Override
        public void onCancelled(GenericTask task) {

        }
    };

    public CancleRecommend(Context context, String uriAddress, Handler handler,
            boolean anim_play) {
        super(context, uriAddress, handler, anim_play);
        // The listener reads this field when the result arrives, so it must be set here.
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
            String tag = obj.getString("tag");
            // "TRUE" sets the flag; "false" or any other text clears it. The task still counts as
            // N_RESULT_OK, so the handler gets what 2 even when the flag is false.
            if (tag.equalsIgnoreCase("true")) {
                System.out.println("解析后 tag = " + tag);
                StockApplication.cancleRecommend_result = true;
            } else {
                StockApplication.cancleRecommend_result = false;
            }
            result.setResult(AppConstant.N_RESULT_OK);
        } catch (Exception e) {
            // An unparsable reply or a missing "tag" gives N_RESULT_FAILED_FOR_DATA, a data-error
            // toast and a handler message with what 0.
            result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
        }
        return result;
    }
}
