package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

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
				// Codes: 0 or above is success, -3 failure, -1 network, -2 data; anything else
				// gets the generic toast.
				if(result.getResult() >= 0)
					System.out.println("成功");
				else if(result.getResult() == -3)
					Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == -1)
					Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == -2)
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
			// The whole response object is kept as JSON text for callers to parse again. A
			// non-object body throws first, so str_role keeps its previous value and the result is
			// -2.
			StockApplication.str_role = jsontag.toString();
			result.setResult(0);
		}catch(Exception e){
			result.setResult(-2);
		}
		return result;
	}
	
}
