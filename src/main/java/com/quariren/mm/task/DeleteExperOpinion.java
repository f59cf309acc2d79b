/*
 * Asks the server to delete an expert opinion and records the outcome in
 * StockApplication.deleteExperOpinion_result. doInBackground sets that flag from the reply's
 * "tag", and forces it false when the reply cannot be parsed. The listener set in the constructor
 * only prints on success and shows a toast for each failure code.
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
 * Description:删除专家观点
 * 
 */
public class DeleteExperOpinion extends GenericTask {

	public DeleteExperOpinion(Context context, String uriAddress,
			Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			// Success here means only that the reply parsed, not that the deletion happened; the
			// outcome of the deletion is read from deleteExperOpinion_result.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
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

		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		String data = null;

		try {
			data = httpGet(params);
			
			// 返回数据为空时会抛出异常，视为删除失败
			JSONTokener jsonParser = new JSONTokener(data);
			
			// Only a reply whose tag is a case-insensitive "true" counts as deleted.
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			StockApplication.deleteExperOpinion_result = jsontag.getString("tag").equalsIgnoreCase("true");

			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e1) {
			// Unlike CancleSelfChoice, a failure resets the flag, so a value from an earlier run
			// cannot be mistaken for this one.
			StockApplication.deleteExperOpinion_result = false;
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}

		return result;

	}
}
