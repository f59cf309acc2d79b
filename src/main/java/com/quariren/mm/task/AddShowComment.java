/*
 * Sends a GET request through GenericTask's httpGet in the background and stores in
 * StockApplication.addShowComment_result whether the JSON reply's "tag" reads "true". Afterwards
 * the listener shows a toast on failure. It then always sends the caller's handler a Message whose
 * what is 2 on success and 0 otherwise.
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
         * 增加讨论Task
         * 
         */
public class AddShowComment extends GenericTask {

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			// A fresh Message keeps what at 0 unless the success branch sets it, which is how the
			// handler tells the outcomes apart.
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
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {

		}
	};

	public AddShowComment(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		// Kept in this class's own field because the listener sends to it after the task ends.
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
			// Compared ignoring case, so "TRUE" counts; any other value stores false but still
			// reports N_RESULT_OK.
			if (tag.equalsIgnoreCase("true")) {
				StockApplication.addShowComment_result = true;
			} else {
				StockApplication.addShowComment_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			// Any exception while fetching or parsing ends up here, and the flag is not touched.
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
