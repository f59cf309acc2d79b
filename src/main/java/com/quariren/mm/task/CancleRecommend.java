package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 将某推荐项删除
 * 
 */

public class CancleRecommend extends GenericTask {

    /**
     * Posts what 2 after a parsed reply and what 0 otherwise; the removal outcome itself is in
     * StockApplication.cancleRecommend_result.
     */
    private TaskListener taskListener = new TaskListener() {

        @Override
        public void onPostExecute(GenericTask task, TaskResult result) {
            Message msg = new Message();
            if (result.getResult() >= 0) {
                System.out.println("成功");
                // 成功
                msg.what = 2;
            } else if (result.getResult() == -3) {
                Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == -1) {
                Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == -2) {
                Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
            }
            // Sent after the toast on every outcome, so the handler always hears back once per
            // run.
            handler.sendMessage(msg);
        }

        @Override
        public void onCancelled(GenericTask task) {

        }
    };

    public CancleRecommend(Context context, String uriAddress, Handler handler,
            boolean anim_play) {
        super(context, uriAddress, handler, anim_play);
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
            // "True" and "TRUE" also set the flag; any other value, including "false", clears it.
            if (tag.equalsIgnoreCase("true")) {
                System.out.println("解析后 tag = " + tag);
                StockApplication.cancleRecommend_result = true;
            } else {
                StockApplication.cancleRecommend_result = false;
            }
            // 0 only means the reply parsed; check cancleRecommend_result for whether the server
            // accepted it.
            result.setResult(0);
        } catch (Exception e) {
            // Exceptions from httpGet, a reply that is not an object or a missing "tag" all end
            // here and leave the flag untouched.
            result.setResult(-2);
        }
        return result;
    }
}
