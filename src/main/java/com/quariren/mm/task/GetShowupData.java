/*
 * Downloads a JSON array of posts and builds a ShowImgAndText for each, with name, up to two
 * comments, an image URL, counts, time and id. Each one is appended to the shared
 * StockApplication.showupMessages. The stored content path is rewritten into an HTTP URL by string
 * replacements. The listener toasts on failure and always posts a Message carrying the list type
 * to the handler. Any exception on an element stops the loop, leaving earlier elements in the list
 * and reporting a data error.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.entity.ShowImgAndText;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetShowupData extends GenericTask {

	private Handler handler;
	private E_LISTVIEW_TYPE type;

	public GetShowupData(Context context, String uriAddress, Handler handler,
			boolean anim_play, E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		
		setListener(taskListener);
		this.handler = handler;
		this.type = type;

	}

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

			Message msg = new Message();
			msg.obj = type;
			handler.sendMessage(msg);
		}
	};
	//高手亮亮
	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		String data = null;
		TaskResult result = new TaskResult();
		try {
			data = httpGet(params);
			System.out.println("---------------1--------------");
			JSONTokener jsonParser = new JSONTokener(data);

			JSONArray jsonarray = (JSONArray) jsonParser.nextValue();

			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				ShowImgAndText sit = new ShowImgAndText();
				String url = jsontag.getString("content");
				String qq =jsontag.getString("qq");
				int id=jsontag.getInt("id");
				String size=jsontag.getString("size");
				String msg = jsontag.getString("message");
				String time = jsontag.getString("createtime");
				
				// createtime is epoch milliseconds, shown down to the minute through the
				// "yyyy-MM-dd HH:mm" pattern.
				Date d=new Date(Long.parseLong(time));
				SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
				if(jsontag.has("fullname"))
				{
					String username = jsontag.getString("fullname");
					sit.setName(username);
				}
				else
				{
					sit.setName("");
				}
				
				// message holds zero, one or two comments of the form name:text, separated by ";".
				// For "amy:hi" the name is "amy" and the content ":hi", since the substring starts
				// at the colon. A comment without ":" makes indexOf return -1, substring throws,
				// and the load ends as a data error.
				if(msg.equals(""))
				{
					sit.setComment1_name("");
					sit.setComment1_content("");
					sit.setComment2_name("");
					sit.setComment2_content("");
				}
				else
				{
					if(!msg.contains(";"))
					{
						sit.setComment1_name(msg.substring(0, msg.indexOf(":")));
						sit.setComment1_content(msg.substring(msg.indexOf(":")));
						sit.setComment2_name("");
						sit.setComment2_content("");
					}
					else if(msg.contains(";"))
					{
						// Only the first ";" splits: "a:x;b:y;c:z" gives comment 2 the name "b"
						// and the content ":y;c:z".
						String msg1 = msg.substring(0, msg.indexOf(";"));
						sit.setComment1_name(msg1.substring(0, msg1.indexOf(":")));
						sit.setComment1_content(msg1.substring(msg1.indexOf(":")));
						String msg2 = msg.substring(msg.indexOf(";")+1);
						sit.setComment2_name(msg2.substring(0, msg2.indexOf(":")));
						sit.setComment2_content(msg2.substring(msg2.indexOf(":")));
					}
				}
				
				if("http://app-host.example:8080".equals("http://app-host.example:8080"))
				{
					url = url.replace("C:\\Server\\jboss-4.2.3.GA\\server\\default\\deploy","http://app-host.example:8080");
					
				}
				else
				{
					url = url.replace("C:\\jboss-4.2.3.GA\\server\\default\\deploy","http://app-host.example:8080");
				}
				if(jsontag.has("description"))
				{
				sit.setDescription(jsontag.getString("description"));
				}
				// These replacements run in order on the server path: the deploy directory prefix
				// becomes the host URL, then "\stock.war" becomes "/stock", then every remaining
				// backslash turns into a slash.
				url = url.replace("\\stock.war","/stock");
				url = url.replace("\\","/");
				System.out.println("url---"+url);
				// The size field fills the comment count; description and praise are set only when
				// present, otherwise the bean keeps its defaults.
				sit.setComment(size);
				if(jsontag.has("praise"))
				{
					sit.setPraise(jsontag.getString("praise"));
				}
				sit.setUrl(url);
				System.out.println(url);
				sit.setTime(sdf.format(d));
				sit.setId(id);
				StockApplication.showupMessages.add(sit);
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		
		return result;
	}

}
