/*
 * Fetches a JSON array of people over HTTP on the background thread. Each object becomes an
 * Expert, wrapped in a map under the key "data", and is appended to one of the shared
 * StockApplication lists chosen by the list type given to the constructor. The listener then
 * reports the outcome and always posts a Message whose obj is that type, so the handler can tell
 * which list was refreshed. Entries are only appended, never cleared here, so running the task
 * again on a filled list duplicates them.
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

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetExpertAndUserList extends GenericTask {

	/**
	 * Selects the target list in doInBackground and is echoed back as the message payload.
	 */
	private E_LISTVIEW_TYPE type;
	private Handler handler;

	public GetExpertAndUserList(Context context, String uriAddress,
			Handler handler, boolean anim_play, E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		this.type = type;
		this.handler = handler;
		setListener(taskListener);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		String data = "";
		try {
			data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONArray jsonArray = ((JSONArray) jsonParser
					.nextValue());
			// Each key is read only when present, so a missing key leaves the Expert's default. A
			// key that is present with the wrong type throws, which turns the whole run into
			// N_RESULT_FAILED_FOR_DATA while keeping the entries already added.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				Expert expert = new Expert();
				if (jsonObject.has("style")) {
					expert.setStyle(jsonObject.getInt("style"));
				}
				if (jsonObject.has("userName")) {
					expert.setUsername(jsonObject
							.getString("userName"));
				}
				if (jsonObject.has("qq")) {
					expert.setQq(jsonObject.getString("qq"));
				}
				if (jsonObject.has("point")) {
					expert.setExpertPoint(jsonObject.getLong("point"));
				}
				if (jsonObject.has("remark")) {
					expert.setResume(jsonObject.getString("remark"));
				}
				if (jsonObject.has("telephone")) {
					expert.setPhone(jsonObject.getString("telephone"));
				}
				// The photo is downloaded synchronously here, one request per expert with a
				// non-empty photo value, which is why this loop must stay off the UI thread.
				if (jsonObject.has("photo")&&
						!jsonObject.getString("photo").equals("")) {
					expert.setPhoto(MyAccount
							.getBitmapFromServer(jsonObject
									.getString("photo")));
				}
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("data", expert);
				// A null type throws here and is caught as a data failure. Types other than the
				// two cases drop the entry while the run still reports success.
				switch (type) {
				case LIST_EXPERT:
					StockApplication.arrayList_1.add(map);
					break;
				case LSIT_USER:
					StockApplication.arrayList_2.add(map);
					break;
				default:
					break;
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
			// Sent for every outcome, so the handler is notified on failure too.
			Message msg = new Message();
			msg.obj = type;
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

}
