/*
 * Asks the server for the user's photo address, stores it in StockApplication.photoUrl and then
 * signals the supplied Handler. doInBackground parses the reply's "tag" and "message" fields. The
 * listener builds a Message, setting what to 2 only on success, and sends it whatever the outcome.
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
 * Description:测试个人头像的地址
 * 
 */
public class CheckUserPhoto extends GenericTask {
	/**
	 * Kept here because GenericTask's own handler field is private, and the listener needs it to
	 * post the result.
	 */
	private Handler handler;

	public CheckUserPhoto(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		this.handler = handler;
		setListener(taskListener);
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			Message msg = new Message();
			// No branch tests N_RESULT_FAILED_FOR_DATA, so a parse failure reaches the final
			// toast, and the message goes out with the default what of 0.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {

				msg.what = 2;
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();

		try {
			String data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			if (tag.equalsIgnoreCase("true")) {
				
				// The "message" value is stored in its string form, so a non-string value also
				// ends up as text.
				StockApplication.photoUrl = jsontag.get("message").toString();

				
			} else {
				// A reply whose tag is not true clears any address left by an earlier check.
				StockApplication.photoUrl = null;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e1) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
