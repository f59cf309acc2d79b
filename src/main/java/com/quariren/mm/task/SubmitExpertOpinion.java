/*
 * Submits an expert opinion and stores the server's boolean "tag" in
 * StockApplication.submitExpertOpinion_result. doInBackground reports N_RESULT_OK once the reply
 * is read, whether the tag is true or false. The listener toasts any failure code, then always
 * sends empty message 8 to the handler. The receiver reads the static flag to tell acceptance from
 * rejection.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Opinion;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 提交专家观点
 * 
 * 
 */
public class SubmitExpertOpinion extends GenericTask{
	private TaskListener taskListener;
	private Handler handler;
	private Opinion opinion;
	public SubmitExpertOpinion(Context context, String uriAddress, Handler handler, boolean anim_play) {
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
				// Sent after every branch, including success, so the handler hears about each
				// finished run exactly once.
				SubmitExpertOpinion.this.handler.sendEmptyMessage(8);
			}
			@Override
			public void onCancelled(GenericTask task){
				
			}
		};
		setListener(taskListener);
		this.handler = handler;
		this.opinion = opinion;
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try{
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsontag = (JSONObject)jsonParser.nextValue();
			// getBoolean is used here instead of comparing tag's text as the other submit tasks
			// do. A tag that is missing or not convertible to a boolean throws, leaves the flag
			// unchanged and reports a data failure.
			boolean relSubmitExpertOpinion = jsontag.getBoolean("tag");
			if(relSubmitExpertOpinion){
				StockApplication.submitExpertOpinion_result = true;
			}else{
				StockApplication.submitExpertOpinion_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
