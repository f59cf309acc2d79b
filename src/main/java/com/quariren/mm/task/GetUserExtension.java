/*
 * Fetches a JSON object and stores its boolean tag in the shared
 * StockApplication.getUserExtension_result. The listener only toasts on failure and sends nothing
 * to the handler, so callers must read the static flag themselves.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

public class GetUserExtension extends GenericTask{

	public GetUserExtension(Context context, String uriAddress, Handler handler,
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
	};	
	
	
	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		String data = null;
		TaskResult result = new TaskResult();
		try {
			data = httpGet(params);
			
			JSONTokener jsonParser = new JSONTokener(data);
			
			
		    JSONObject jsontag = (JSONObject) jsonParser.nextValue();
		
			
			// getBoolean accepts a JSON boolean or the strings "true" and "false". Anything else,
			// or a missing tag, throws, leaves the flag unchanged and reports a data error.
			boolean relGetUserExtension=jsontag.getBoolean("tag");
			
			if(relGetUserExtension){	
				StockApplication.getUserExtension_result=true;
			}else{
				StockApplication.getUserExtension_result=false;
			}
			
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
