/*
 * Downloads a JSON array of people and appends one Expert per element to
 * StockApplication.generalExperts. Every field is optional: a key that is absent leaves that
 * Expert property at its default. A non-empty "photo" value is passed to
 * MyAccount.getBitmapFromServer inside the loop, so it runs as part of doInBackground. The
 * listener only logs success or toasts the failure kind.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.activity.MyAccount;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Expert;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 查询VIP 专家 导师
 * 
 * 
 */
public class QueryUserList extends GenericTask{
	
	private TaskListener taskListener;
	
	public QueryUserList(Context context, String uriAddress, Handler handler, boolean anim_play) {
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
		    JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
			// Each expert is appended after the list's existing entries, since nothing here clears
			// it. If element i throws, those before it stay in the list while the result is a data
			// failure.
			for(int i = 0; i < jsonarray.length(); i++){
				JSONObject jsontag = (JSONObject)jsonarray.get(i);
				Expert expert = new Expert();
				// The has() guards make keys optional, but a key that is present with a value that
				// does not convert, such as a non-numeric "style", still throws and fails the
				// whole task.
				if(jsontag.has("style")){
					expert.setStyle(jsontag.getInt("style"));
				}
				if(jsontag.has("userName")){
					expert.setUsername(jsontag.getString("userName"));
				}
				if(jsontag.has("qq")){
					expert.setQq(jsontag.getString("qq"));
				}
				if(jsontag.has("point")){
					expert.setExpertPoint(jsontag.getLong("point"));
					
				}
				if(jsontag.has("remark")){
					expert.setResume(jsontag.getString("remark"));
				}
				if(jsontag.has("telephone")){
					expert.setPhone(jsontag.getString("telephone"));
				}
				// An empty photo string skips the bitmap call entirely and leaves the photo unset.
				if(jsontag.has("photo")){
					if(!jsontag.getString("photo").equals("")) {
						expert.setPhoto(MyAccount.getBitmapFromServer(jsontag.getString("photo")));
					}
				}
				StockApplication.generalExperts.add(expert);
			}
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
