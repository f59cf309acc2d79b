/*
 * Sends user feedback to the server and turns the reply's "tag" into the task result. Unlike the
 * other tasks, a parsed reply whose tag is not true yields N_RESULT_FAIL, so the listener shows
 * the failure toast. Only a parse failure reports a data error.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Description:反馈用户
 * 
 */
public class FeedbackUser extends GenericTask {

	public FeedbackUser(Context context, String uriAddress, Handler handler,boolean anim_play) {
		super(context, uriAddress, handler,anim_play);
		setListener(taskListener);
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			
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
			JSONTokener jsonParser = new JSONTokener(data);

			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			// Example: {"tag":"True"} gives N_RESULT_OK and just a console line, while
			// {"tag":"no"} gives N_RESULT_FAIL.
			if(tag.equalsIgnoreCase("true")){
				result.setResult(AppConstant.N_RESULT_OK);
			}else{
				result.setResult(AppConstant.N_RESULT_FAIL);
			}
		} catch (Exception e1) {

			// A reply that is not a JSON object, or that has no "tag" key, ends here because the
			// cast or getString throws.
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}

		return result;
	}

}
