/*
 * Fetches comment messages from the server, appends each one as an AppriseMessage to
 * StockApplication.appriseMessages, and then notifies the Handler. The reply must be a JSON array
 * of objects with content, createtime and username fields. createtime is a millisecond count that
 * is formatted as "yyyy-MM-dd HH:mm". The listener sends a Message whose what is 3 on success and
 * 0 otherwise.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.AppriseMessage;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Description:获取 评论消息
 * 
 */
public class GetAppriseData extends GenericTask {
	private Handler handler;

	public GetAppriseData(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		this.handler = handler;
		setListener(taskListener);
	}

	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			
			Message msg = new Message();
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
				msg.what = 3;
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
			// The message is sent in every case, so the receiver must check what to learn whether
			// new entries arrived.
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

			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();

			// Entries are appended without clearing the shared list, so repeated runs accumulate.
			// If the third entry has a bad field, the first two are already in the list while the
			// task reports a data error.
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				String content = jsontag.getString("content");
				String time = jsontag.getString("createtime");
				String username = jsontag.getString("username");
				// Long.parseLong throws on a non-numeric createtime, which aborts the whole loop
				// and sends control to the catch.
				Date d=new Date(Long.parseLong(time));
				SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
				
				AppriseMessage m = new AppriseMessage(username, sdf.format(d), content);
				System.out.println("AppriseMessage.content---" +m.getContent());
				StockApplication.appriseMessages.add(m);
			}

			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e1) {

			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
