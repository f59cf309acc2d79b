/*
 * Fetches a JSON object, stores the praise outcome in StockApplication.praise_result, and posts
 * empty message 0 to the handler whenever the listener runs.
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
 * Sends a praise request. Success means a reply whose tag is a case-insensitive "true".
 */
public class Praise extends GenericTask {
	private Handler handler;

	public Praise(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.handler = handler;
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onCancelled(GenericTask task) {
		}

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				// 成功
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
				// 失败
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				// 网络错误
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
				// 数据错误
				Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
			}
			// Posted for every result, so the receiver must read praise_result. Codes other than
			// the three checked above get no toast.
			handler.sendEmptyMessage(0);
		}

	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try {
			String data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);

			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			// A tag of "True" gives true and any other string gives false. A missing tag throws
			// into the catch.
			StockApplication.praise_result = jsontag.getString("tag").equalsIgnoreCase("true");
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			// Cleared on any exception, so a failed request does not leave an earlier true in
			// place.
			StockApplication.praise_result = false;
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
