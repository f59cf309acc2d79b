/*
 * Asks the server for the user's point balance and stores it in
 * StockApplication.queryUserExtension. The reply is a JSON object whose "tag" decides whether
 * "message" holds the balance. If it does not, the balance is set to 0. The listener only logs
 * success or toasts the failure kind; callers read the static field afterwards.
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
 * 查询用户货币点数
 * 
 * 
 */
public class QueryUserExtension extends GenericTask{
	
	private TaskListener taskListener;
	
	public QueryUserExtension(Context context, String uriAddress, Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		taskListener = new TaskListener(){

			@Override
			public void onPostExecute(GenericTask task, TaskResult result){
				if(result.getResult() >= AppConstant.N_RESULT_OK)
					System.out.println("成功");
				else if(result.getResult() == AppConstant.N_RESULT_FAIL)
					Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET)
					Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA)
					Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onCancelled(GenericTask task){
				
			}
		};
		setListener(taskListener);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try{
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsontag = (JSONObject)jsonParser.nextValue();
			// The comparison ignores case, so "True" or "TRUE" also count as success.
			boolean relQueryUserExtension = jsontag.getString("tag").equalsIgnoreCase("true");
			if(relQueryUserExtension){
				// getDouble reads a whole number such as 5 as well as a decimal one.
				StockApplication.queryUserExtension = jsontag.getDouble("message");
			}else{
				// Any tag other than true resets the balance to zero. A true tag with a missing or
				// non-numeric message throws instead, which leaves the old balance in place and
				// reports a data failure.
				StockApplication.queryUserExtension = 0d;
			}
			// N_RESULT_OK here means the reply was read, not that the tag was true; the balance
			// field carries that difference.
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
