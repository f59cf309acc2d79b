/*
 * Fetches a JSON array of expert records, turns each object into an Expert and appends it to the
 * shared StockApplication.generalExperts list. The constructor registers taskListener, so the
 * TaskResult built in doInBackground reaches onPostExecute. That method shows a toast for each
 * failure code and posts one message to the handler after every outcome.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.activity.MyAccount;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.entity.Expert;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetUserList extends GenericTask {
	private E_LISTVIEW_TYPE type;

	private Handler handler;

	public GetUserList(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		// taskListener is a field initializer, which Java runs after super(...) returns and before
		// this line, so the listener passed here is not null.
		setListener(taskListener);
		this.type = type;
		this.handler = handler;

	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onCancelled(GenericTask task) {
		}

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			// Any code at or above N_RESULT_OK counts as success, and each failure code gets its
			// own toast.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				// 成功
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAIL) {
				// 失败
				Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				// 网络错误
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
			} else if (result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA) {
				// 数据错误
				Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
			} else {
				// 远端的TA不给数据了
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
			}
			// Sent after success and failure alike, so this message alone does not tell the
			// receiver whether the list was filled.
			Message msg = new Message();
			// 获取了专家列表
			msg.obj = type;
			handler.sendMessage(msg);
		}

	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try {

			String data = httpGet(params);

			JSONTokener jsonParser = new JSONTokener(data);
			// A reply that is not a JSON array makes this cast throw, and the catch turns that
			// into N_RESULT_FAILED_FOR_DATA.
			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				Expert expert = new Expert();

				// Each key is optional, and a missing one keeps the Expert's default. A value that
				// cannot be read as the requested type throws and stops the loop.
				if (jsontag.has("style")) {
					expert.setStyle(jsontag.getInt("style"));
				}
				if (jsontag.has("userName")) {
					expert.setUsername(jsontag.getString("userName"));
				}
				if (jsontag.has("qq")) {
					expert.setQq(jsontag.getString("qq"));
				}
				if (jsontag.has("point")) {
					expert.setExpertPoint(jsontag.getLong("point"));
				}
				if (jsontag.has("remark")) {
					expert.setResume(jsontag.getString("remark"));
				}
				if (jsontag.has("telephone")) {
					expert.setPhone(jsontag.getString("telephone"));
				}
				if (jsontag.has("photo")) {
					// An empty photo string skips the download. Otherwise the bitmap is fetched
					// here, once per expert, before the expert is added.
					if (!jsontag.getString("photo").equals("")) {
						expert.setPhoto(MyAccount.getBitmapFromServer(jsontag
								.getString("photo")));
					}
				}

				// Appended without clearing. Experts added before a failing element stay in the
				// list even though the task then reports a data error.
				StockApplication.generalExperts.add(expert);
			}

			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
