/*
 * Loads the comments for one item and stores them in StockApplication.chat_Comment under the
 * item's position. doInBackground parses a JSON array of comment objects into Comment beans with a
 * "yyyy-MM-dd" date, and it updates the map only after every entry has parsed. The listener only
 * prints or shows toasts and sends nothing to the Handler, so callers learn of new data through
 * the shared map.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Comment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetComment extends GenericTask {
	/**
	 * Used only as the map key, converted to a string.
	 */
	private int position;

	public GetComment(Context context, String uriAddress, Handler handler,
			boolean anim_play, int position) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.position = position;
	}

	private TaskListener taskListener = new TaskListener() {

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

			

			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
			List<Comment> list = new ArrayList<Comment>();

			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				String auther = jsontag.getString("username");
				// createtime arrives as a string of milliseconds; a non-numeric value throws, and
				// the whole reply then counts as a data error.
				long time = Long.parseLong(jsontag.getString("createtime"));

				// This is java.sql.Date, as imported above, which SimpleDateFormat formats like
				// any other Date.
				Date d = new Date(time);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				System.out.println(sdf.format(d));
				String content = jsontag.getString("content");

				String ownId = jsontag.getString("id");
				
				
				String subjectId = jsontag.getString("subjectid");

				Comment m = new Comment();
				m.setAuther(auther);
				m.setTime(sdf.format(d));
				m.setContent(content);
				// The comment's own "id" goes to ownId, and "subjectid" goes to id; swapping the
				// two would mix them up.
				m.setOwnId(ownId);
				m.setId(subjectId);

				list.add(m);
			}
			
			// For position 4 the key is "4". The new list replaces any earlier one for that key,
			// and because this runs after the loop, a failed parse leaves the earlier list
			// untouched.
			StockApplication.chat_Comment.put(position+"", list);
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e1) {

			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
