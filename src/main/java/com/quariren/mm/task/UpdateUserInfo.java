/*
 * Runs a background HTTP GET that updates user info, reads the "tag" field of the returned JSON
 * into a static flag on StockApplication, and reports back through the handler passed to the
 * constructor. doInBackground yields a TaskResult, and the listener set in the constructor turns
 * that result into a toast and a Message.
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
 * 更新用户密码，昵称等等信息的服务器返回
 */
public class UpdateUserInfo extends GenericTask {

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			Message msg = new Message();

			// Any result code at or above N_RESULT_OK sets what to 11; every other branch only
			// shows a toast, and the message is still sent with what left at 0.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");

				msg.what = 11;
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL)
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET)
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
			else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA)
				Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {

		}

	};

	private Handler handler;

	public UpdateUserInfo(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		this.handler = handler;
		this.setListener(taskListener);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);

		TaskResult result = new TaskResult();
		try {

			String data = "";
			data = httpGet(params);
			// 返回的 JSON 中 tag 为 "true" 表示更新成功

			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject parm = (JSONObject) jsonParser.nextValue();
			String tag = parm.getString("tag");

			// A tag of "false" or any other value still yields N_RESULT_OK; only the static flag
			// records which outcome the server reported.
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				StockApplication.updateUserInfo_result = true;
			} else {
				StockApplication.updateUserInfo_result = false;

			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}

		return result;
	}

}
