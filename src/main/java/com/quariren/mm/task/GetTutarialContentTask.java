/*
 * Fetches a JSON array and takes the html field of the elements that have one. parseContent strips
 * the markup, and the listener passes the resulting text to the handler in msg.obj with what 0.
 * Failures toast and post a negative what with no text.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetTutarialContentTask extends GenericTask {
	private final String TAG = "GetListTask";
    /**
     * Written by doInBackground and read by the listener; each element with html overwrites it, so
     * only the last one survives.
     */
    private String content;
	public GetTutarialContentTask(Context context, String uriAddress,
			Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.handler = handler;
	}

	private Handler handler;

	private TaskListener taskListener = new TaskListener() {
		@Override
		public void onCancelled(GenericTask task) {
		}
		
		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
		    Message msg= new  Message();
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
				// what 0 marks success with text in obj. A data error, the only failure
				// doInBackground sets, takes the final branch and gives what -2.
				msg.obj=content;
				msg.what=0;
			} 
			 else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				msg.what=-1;
			} 
			 else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
				msg.what=-2;
			}
			handler.sendMessage(msg);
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
			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonarray.get(i);
				if(jsonObject.has("html")){
				 content = jsonObject.getString("html");
				 parseContent();
				}
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}


	
	private void parseContent(){
		//把<br>或<br/>或<br >替换为换行符
		int i=content.indexOf("<br");
		if(i>=0){
			int n=content.indexOf(">",i);
			String huanhang=content.substring(i, n+1);
			content=content.replaceAll(huanhang, "aaaaa");
		}
		// Stops when no '<' has a '>' after it; a '>' before the first '<' is plain text. Each pass
		// removes every copy of the first "<…>" span.
		while(content.indexOf("<")>=0 && content.indexOf(">",content.indexOf("<"))>0){
			int ii=content.indexOf("<");
			int nn=content.indexOf(">",ii);
			String str=content.substring(ii, nn+1);
			content=content.replace(str, "");
		}
		// The placeholder is turned into a newline only after all tags are gone, so it survives
		// the stripping loop.
		content=content.replaceAll("aaaaa", "\n");
	}
}
