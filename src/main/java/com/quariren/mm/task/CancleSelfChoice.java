/*
 * Asks the server to cancel a stock's self-choice entry and publishes the server's verdict in
 * StockApplication.cancleSelfChoice_result. doInBackground posts the request through the inherited
 * httpGet, reads the reply's "tag" and sets that static flag. The listener registered in the
 * constructor then shows a toast for each failure code and only prints a console line on success.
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
 * Description:取消自选股
 * 
 */
public class CancleSelfChoice extends GenericTask {

	/**
	 * The listener must be registered here so GenericTask.onPostExecute can hand it the result;
	 * the field initializer has already run by the time this body executes.
	 */
	public CancleSelfChoice(Context context, String uriAddress, Handler handler,boolean anim_play) {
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
			// A reply of {"tag":"TRUE"} also counts as cancelled because the comparison ignores
			// case; any other tag value sets the flag false, yet the task still reports
			// N_RESULT_OK.
			if(tag.equalsIgnoreCase("true")){
				System.out.println("解析后 tag = "+tag);
				StockApplication.cancleSelfChoice_result = true;
			}else{
				StockApplication.cancleSelfChoice_result = false;
			}
			
			
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e1) {

			// On a parse failure the flag is not touched, so it keeps whatever value an earlier
			// run left.
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}

		return result;
	}

}
