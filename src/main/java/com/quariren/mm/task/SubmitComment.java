/*
 * Sends a comment to the server and records the reply's "tag" verdict in
 * StockApplication.submitComment_result. doInBackground returns N_RESULT_OK whenever the reply is
 * read, whatever the verdict. The listener toasts on failure codes and then always sends empty
 * message 2 to the handler. The receiver should check the static flag to learn whether the comment
 * was accepted.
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
 * 提交评论
 * 
 * 
 */
public class SubmitComment extends GenericTask{
	private TaskListener taskListener;
	private Handler handler;
	public SubmitComment(Context context, String uriAddress, Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		// The listener dereferences SubmitComment.this.handler only when called, after the
		// constructor has assigned it at the end.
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
				SubmitComment.this.handler.sendEmptyMessage(2);
			}
			@Override
			public void onCancelled(GenericTask task){
				
			}
		};
		setListener(taskListener);
		this.handler = handler;
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try{
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsontag = (JSONObject)jsonParser.nextValue();
			// The match ignores case, so "TRUE" also counts as accepted. A missing tag throws and
			// leaves submitComment_result unchanged.
			boolean relSubmitComment = jsontag.getString("tag").equalsIgnoreCase("true");
			if(relSubmitComment){
				StockApplication.submitComment_result = true;
			}else{
				StockApplication.submitComment_result = false;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
