/*
 * Fetches a JSON array, reads only its first object into a User and stores it in
 * StockApplication.expertinfo for other code to read. The listener only shows a toast on failure
 * and posts no handler message.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetExpertInfoTask extends GenericTask {

	public GetExpertInfoTask(Context context, String uriAddress,
			Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
	}

	private TaskListener taskListener = new TaskListener() {
		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		TaskResult result = new TaskResult();
		String data = "";
		try {
			data = httpGet(params);
			User expert = new User();
			JSONTokener jsonParser = new JSONTokener(data);
			// An empty array, a reply that is not an array, or any of the four keys being absent
			// throws here. The exception is swallowed, leaving expertinfo unchanged and the result
			// never set by this method.
			JSONObject jsonObject = (JSONObject) ((JSONArray) jsonParser
					.nextValue()).get(0);
			int style = jsonObject.getInt("style");
			expert.setStyle(style);
			expert.setQQ(jsonObject.getString("qq"));
			expert.setRemark(jsonObject.getString("remark"));
			expert.setTelephone(jsonObject.getString("telephone"));
			// Assigned only after every field has parsed, so a partly filled User never replaces
			// the previous one.
			StockApplication.expertinfo = expert;
			result.setResult(AppConstant.N_RESULT_OK);

		} catch (Exception e) {
		}
		return result;
	}
}
