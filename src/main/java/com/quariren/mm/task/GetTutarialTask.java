/*
 * Downloads a JSON array of tutorials into a fresh list of Tutarial beans, copying description,
 * id, title and typecode when present. The listener hands that list to the handler in msg.obj with
 * what 0. On failure it toasts and posts a negative what with no list.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.bean.Tutarial;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetTutarialTask extends GenericTask {
	private final String TAG = "GetTutarialTask";
    /**
     * Written by doInBackground and sent by the listener, but only on success.
     */
    private ArrayList<Tutarial> arrayList;
	public GetTutarialTask(Context context, String uriAddress,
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
				// what 0 means success. doInBackground only sets OK or a data error, so failures
				// reach the handler as -2.
				msg.what=0;
				msg.obj=arrayList;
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
			// Created after the fetch, so a fetch that throws leaves the previous list in place. A
			// parse failure leaves this list holding the elements read so far.
			arrayList=new ArrayList<Tutarial>();
			JSONTokener jsonParser = new JSONTokener(data);
			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
			for (int i = 0; i < jsonarray.length(); i++) {
				Tutarial tutarial=new Tutarial();
				JSONObject jsonObject = (JSONObject) jsonarray.get(i);
				if(jsonObject.has("description")){
					tutarial.setDes(jsonObject.getString("description"));
				}
				if(jsonObject.has("id")){
					tutarial.setId(jsonObject.getInt("id"));
				}
				if(jsonObject.has("title")){
					tutarial.setTitle(jsonObject.getString("title"));
				}
				if(jsonObject.has("title")){
					tutarial.setTitle(jsonObject.getString("title"));
				}
				if(jsonObject.has("typecode")){
					// typecode arrives as a string and is parsed; a non-numeric value throws and
					// the run ends as a data error. Missing fields leave the bean's defaults.
					tutarial.setTypecode(Integer.parseInt(jsonObject.getString("typecode")));
				}
				Log.e("", "description:::"+tutarial.getDes());
				Log.e("", "id:::"+tutarial.getId());
				Log.e("", "title:::"+tutarial.getTitle());
				Log.e("", "typecode:::"+tutarial.getTypecode());
				arrayList.add(tutarial);
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
