/*
 * Fetches a body made of two JSON arrays, one after the other, and flattens both into the shared
 * string list StockApplication.getQuestion. From the first array it appends content, then answer,
 * for each object, so those strings come in pairs. From the second it appends answer joined to
 * displaytext, one string per object. The listener only toasts on failure and sends nothing to the
 * handler, so callers must read the shared list themselves.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetQuestion extends GenericTask{

	public GetQuestion(Context context, String uriAddress, Handler handler,
			boolean anim_play, E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		this.type = type;
		setListener(taskListener);
	}

	private E_LISTVIEW_TYPE type;// 存储ListView类型 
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
			
			
			JSONArray jsonArray = (JSONArray) jsonParser.nextValue();
			// The same tokener continues after the first array, so the body must hold a second
			// array. If it is missing or not an array, the cast or parse throws and the result
			// becomes a data error before anything is added.
			JSONArray jb1 = (JSONArray) jsonParser.nextValue();
			
			
			for (int i = 0 ; i < jsonArray.length() ; i++) {
				
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				System.out.println("answer---"+jsonObject.get("answer").toString());
				// Two entries per object, content first, so index 2k is a content and 2k+1 its
				// answer, counting from where this run started appending.
				StockApplication.getQuestion.add(jsonObject.get("content").toString());
				StockApplication.getQuestion.add(jsonObject.get("answer").toString());
				
			}
			
			
			for (int i = 0 ; i < jb1.length() ; i++) {
				
				JSONObject jsonObject = jb1.getJSONObject(i);
				System.out.println("answer---"+jsonObject.get("answer").toString());
				StringBuffer st= new StringBuffer();
				// No separator is added: answer "A" and displaytext "yes" give "Ayes".
				st.append(jsonObject.get("answer").toString());
				st.append(jsonObject.get("displaytext").toString());
				StockApplication.getQuestion.add(st.toString());			
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
