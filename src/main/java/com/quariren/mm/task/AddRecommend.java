/*
 * Runs an HTTP GET through GenericTask's httpGet in the background, parses the JSON reply and
 * records in StockApplication.addRecommend_result whether its "tag" reads "true". The listener
 * installed by the constructor then shows a toast on failure and notifies the caller's handler.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
         * 加推荐
         * 
         */
public class AddRecommend extends GenericTask {

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			// Any code at or above N_RESULT_OK counts as success; the failure codes must match
			// exactly, and any other code reaches the final toast.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
				// 成功
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
				Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
			// Sent after every branch, so the handler hears that the task ended even after a
			// failure toast.
			handler.sendEmptyMessage(1);
		}

		@Override
		public void onCancelled(GenericTask task) {

		}
	};

	public AddRecommend(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.handler = handler;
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
			// "TRUE" or "true" sets the flag; any other tag clears it, and both cases still report
			// N_RESULT_OK.
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				StockApplication.addRecommend_result = true;
			} else {
				StockApplication.addRecommend_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			// A reply that is not a JSON object or lacks "tag" lands here, and the flag keeps its
			// previous value.
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
