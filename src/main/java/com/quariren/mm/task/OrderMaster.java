/*
 * Sends a request and reads the tag of the JSON object reply into
 * StockApplication.orderMaster_result. It reports only through a toast or a console line; the
 * handler is passed to the superclass and no message is posted here.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

public class OrderMaster extends GenericTask {

	public OrderMaster(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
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
			} else {
				// 远端的TA不给数据了
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
			}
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
		

			// The check is case-insensitive, so "true" or "True" sets the flag and any other
			// string clears it. A missing tag throws first and leaves the flag from an earlier
			// run.
			if (jsontag.getString("tag").equalsIgnoreCase("true")) {
				StockApplication.orderMaster_result = true;
			}
			else {
				StockApplication.orderMaster_result = false;
			}
			// OK here means the reply was parsed, not that the order was accepted, so callers read
			// orderMaster_result.
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;

	}

}
