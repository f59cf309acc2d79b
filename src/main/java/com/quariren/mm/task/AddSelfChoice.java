package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sends the request and stores whether the reply's "tag" is "true" in
 * StockApplication.addSelfChoice_result.
 */
public class AddSelfChoice extends GenericTask {

    private TaskListener taskListener = new TaskListener() {

        // Nothing is sent to the handler here; callers only see the flag and the toast.
        @Override
        public void onPostExecute(GenericTask task, TaskResult result) {
            if (result.getResult() >= 0) {
                System.out.println("成功");
                // 成功
            } else if (result.getResult() == -3) {
                Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == -1) {
                Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
            } else if (result.getResult() == -2) {
                Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancelled(GenericTask task) {

        }
    };

    public AddSelfChoice(Context context, String uriAddress, Handler handler, boolean anim_play) {
        super(context, uriAddress, handler, anim_play);
        setListener(taskListener);
    }

    @Override
    protected TaskResult doInBackground(TaskParams... params) {
        super.doInBackground(params);
        TaskResult result = new TaskResult();
        try {
            String data = httpGet(params);
            JSONTokener jsonParser = new JSONTokener(data);
            // A reply that is not a JSON object throws ClassCastException here, which the catch
            // turns into -2.
            JSONObject obj = (JSONObject) jsonParser.nextValue();
            String tag = obj.getString("tag");
            if (tag.equalsIgnoreCase("true")) {
                System.out.println("解析后 tag = " + tag);
                StockApplication.addSelfChoice_result = true;
            } else {
                StockApplication.addSelfChoice_result = false;
            }
            result.setResult(0);
        } catch (Exception e) {
            // On -2 the flag is not written, so it keeps whatever an earlier request left there.
            result.setResult(-2);
        }
        return result;
    }
}
