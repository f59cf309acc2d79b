/*
 * Queries like counts from a JSON object reply. Information.likeremain is updated whenever the
 * reply parses, and Information.likeNum only when tag is true. On success the handler receives
 * empty message 5.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.entity.Information;

import org.json.JSONObject;
import org.json.JSONTokener;

public class QueryLikenumber extends GenericTask {
	private Handler handler;

	public QueryLikenumber(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.handler = handler;
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onCancelled(GenericTask task) {
		}

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {

			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				// 成功
				System.out.println("成功");
				// Sent only on success. Failure codes show a toast and post nothing.
				handler.sendEmptyMessage(5);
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

			// 如果是true,得到信息
			if (jsontag.getString("tag").equalsIgnoreCase("true")) {
				// The cast needs size to have been parsed as an Integer. A string, or a value
				// beyond int range, makes it throw into the catch and leaves both fields
				// unchanged.
				int likenum = (Integer) jsontag.get("size");
				// message goes through toString, so both 3 and "3" yield 3. Non-numeric text
				// throws NumberFormatException.
				int likeremain = Integer.valueOf(jsontag.get("message")
						.toString());
				Information.likeNum = likenum;
				Information.likeremain = likeremain;
			}
			else {
				// When tag is not true, only the remaining count is updated and likeNum keeps its
				// earlier value.
				int likeremain = Integer.valueOf(jsontag.get("message")
						.toString());
				Information.likeremain = likeremain;
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
