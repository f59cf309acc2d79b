/*
 * Performs a recharge request and reports it to the caller's handler. Before the request,
 * doInBackground reads the requested point amount from the "userExtension" parameter. It saves the
 * server's "tag" verdict in StockApplication.recharge_result. The listener always sends one
 * Message: what 200 with the point amount as obj on success, or an empty message after a failure
 * toast. Callers therefore check msg.what and then the static flag.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 充值异步任务
 * 
 * 
 */
public class Recharge extends GenericTask{
	private TaskListener taskListener;
	private Handler handler;
	/**
	 * Carries the amount read in doInBackground over to the listener, which sends it as the
	 * message object on success.
	 */
	private double point;
	public Recharge(Context context, String uriAddress, Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		this.handler = handler;
		taskListener = new TaskListener(){

			@Override
			public void onPostExecute(GenericTask task, TaskResult result){
				// A new Message keeps what at 0 and obj at null unless the success branch fills
				// them, so 200 marks success for the receiving handler.
				Message msg = new Message();
				if(result.getResult() >= AppConstant.N_RESULT_OK) {
					System.out.println("成功");
					msg.what = 200;
					msg.obj = point;
				} else if(result.getResult() == AppConstant.N_RESULT_FAIL) {
					Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
				} else if(result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
					Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				} else if(result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
					Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
				} else{
					Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
				}
				// This runs after every branch, so the handler gets a message even when a toast
				// was shown.
				Recharge.this.handler.sendMessage(msg);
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
			// The "userExtension" value of the first TaskParams must be a JSON object holding a
			// numeric "point". If it is missing or malformed, the exception skips the HTTP request
			// and the result is a data failure.
			JSONTokener jParser = new JSONTokener(params[0].getString("userExtension"));
			JSONObject jObject = (JSONObject)jParser.nextValue();
			point = jObject.getDouble("point");
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsontag = (JSONObject)jsonParser.nextValue();
			// The comparison ignores case. Any other tag value sets recharge_result to false, but
			// the task still returns N_RESULT_OK because the reply was read.
			boolean relRecharge = jsontag.getString("tag").equalsIgnoreCase("true");
			if(relRecharge){
				StockApplication.recharge_result = true;
			}else{
				StockApplication.recharge_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
