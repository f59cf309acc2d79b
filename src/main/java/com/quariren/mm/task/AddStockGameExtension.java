/*
 * Sends a GET request in the background, parses the JSON reply and writes whether its "tag" reads
 * "true" into StockApplication.praise_result. The listener set in the constructor prints on
 * success and shows a toast for each failure code. It sends nothing to the handler, so the shared
 * flag carries the outcome.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

public class AddStockGameExtension extends GenericTask{

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			// Codes at or above N_RESULT_OK are success; the failure codes are matched one by one,
			// and the rest fall to the last toast.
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
				Toast.makeText(context, "远端的TA不给数据了",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancelled(GenericTask task) {

		}
	};

	public AddStockGameExtension(Context context, String uriAddress,Handler handler,boolean anim_play) {
		super(context,uriAddress,handler,anim_play);
		setListener(taskListener);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try {
			String data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);

			JSONObject obj = (JSONObject) jsonParser.nextValue();
			String tag = obj.getString("tag");
			// For example, {"tag":"True"} gives true and {"tag":"no"} gives false; both end with
			// N_RESULT_OK.
			if (tag.equalsIgnoreCase("true")) {
				StockApplication.praise_result = true;
			}else{
				StockApplication.praise_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			// A reply that is not a JSON object or lacks "tag" leaves praise_result unchanged and
			// reports a data error.
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
