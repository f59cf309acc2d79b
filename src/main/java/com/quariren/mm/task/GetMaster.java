/*
 * Requests a JSON object whose "tag" says whether the call succeeded and whose "message" holds the
 * expert list. Each entry is parsed into an Expert and appended to
 * StockApplication.selfchoiceExperts. The listener then shows a toast for failure codes and always
 * posts a Message with obj 200 to the handler.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Expert;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetMaster extends GenericTask {
	private Handler handler;
	public GetMaster(Context context, String uriAddress,
			Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.handler=handler;
	}
	
	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		String data = "";
		try {
			data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsonObject = (JSONObject) jsonParser.nextValue();
			// Any tag other than "true", ignoring case, skips parsing but still reports
			// N_RESULT_OK, so the listener sees success with no experts added.
			if (jsonObject.getString("tag").equalsIgnoreCase("true")) {
				// the "message" field holds the expert array as a JSON string
				JSONTokener messageParser = new JSONTokener(
						jsonObject.getString("message"));
				JSONArray jsonArray = (JSONArray) messageParser.nextValue();
				for (int i = 0; i < jsonArray.length(); i++) {
					// style, userName, qq and point are all required here. A missing one throws
					// and ends the run with N_RESULT_FAILED_FOR_DATA, keeping the experts already
					// appended.
					JSONObject expertJson = (JSONObject) jsonArray.get(i);
					Expert expert = new Expert();
					expert.setStyle(expertJson.getInt("style"));
					System.out.println(expertJson.getInt("style"));
					expert.setUsername(expertJson.getString("userName"));
					expert.setQq(expertJson.getString("qq"));
					System.out.println(expertJson.getString("qq"));
					expert.setExpertPoint(expertJson.getLong("point"));
					StockApplication.selfchoiceExperts.add(expert);
				}
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

	private TaskListener taskListener = new TaskListener() {
		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT)
						.show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
				Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
			Message msg = new Message();
			// The handler receives the boxed Integer 200 whatever the outcome, so it cannot tell
			// success from failure by this message alone.
			msg.obj = 200;
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

}
