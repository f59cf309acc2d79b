/*
 * Fetches the user's role as a JSON object and stores it in StockApplication.str_role as text, so
 * other code can parse it later. doInBackground returns N_RESULT_OK once the object is read and
 * saved, or N_RESULT_FAILED_FOR_DATA otherwise. The listener only logs success or toasts the
 * failure kind.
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
 * 查询用户角色
 * 
 * 
 */
public class QueryUserRole extends GenericTask{
	
	private TaskListener taskListener;
	
	public QueryUserRole(Context context, String uriAddress, Handler handler, boolean anim_play) {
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
			// The cast requires a top-level object; an array, a bare value or an empty reply
			// throws, and str_role keeps its previous value.
			JSONObject jsontag = (JSONObject)jsonParser.nextValue();
			// The object is serialized again by toString, so the stored text is its JSON form and
			// need not match the reply character for character.
			StockApplication.str_role = jsontag.toString();
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
