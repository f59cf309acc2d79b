/*
 * Fetches a JSON array of opinions over HTTP in doInBackground and turns each element into an
 * Opinion with an Auther. Each Opinion is wrapped in a one-key map under "data" and appended to
 * the shared StockApplication.arrayList_chat. The listener then shows a toast for any non-success
 * code. It always posts a Message whose obj is the list type given to the constructor, so the
 * handler can tell which list to refresh. The shared list is only appended to here, so a repeated
 * run adds its rows after the earlier ones.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Auther;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.entity.Opinion;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetMyExpertOpinion extends GenericTask{
	
	//专家
	public GetMyExpertOpinion(Context context, String uriAddress, Handler handler, 
			boolean anim_play,E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		this.type = type;
		setListener(taskListener);
		// Kept for the listener, which posts the completion message to this handler whatever the
		// result.
		this.handler=handler;
	}
	private Handler handler;
	private E_LISTVIEW_TYPE type;// 存储ListView类型 
	
	private TaskListener taskListener = new TaskListener() {

		@Override
		public void onCancelled(GenericTask task) {
		}

		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			// Codes at or above N_RESULT_OK count as success; doInBackground here only sets OK or
			// N_RESULT_FAILED_FOR_DATA, so a failed fetch also shows the data-error toast.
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
			// Sent on success and failure alike; msg.what stays 0, so the receiver must tell lists
			// apart by obj.
			Message msg = new Message();
			msg.obj = type;
			handler.sendMessage(msg);
		}
	};		

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		String data = null;
		TaskResult result = new TaskResult();
		try {
			data = httpGet(params);
			System.out.println("1");
			System.out.println("2");
			System.out.println("3");
			
            JSONTokener jsonParser = new JSONTokener(data);
            System.out.println("4");
            JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
            System.out.println("5");
			for(int i=0;i<jsonarray.length();i++){
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				String time = jsontag.getString("createtime");//时间
				
				// createtime is read as milliseconds since the epoch. A non-numeric value throws
				// and the whole load ends as a data error, and rows already added stay in the
				// shared list.
				long value = Long.parseLong(time);
				Date d = new Date(value);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				System.out.println(sdf.format(d));
				String content = jsontag.getString("content");//内容
				String conment = jsontag.getString("commentSize");//评论数目
				String praise = jsontag.getString("attentioncount");//赞数目
				String id = jsontag.getString("id");//意见的ID
				Auther auther = new Auther();
				auther.setStrName(jsontag.getString("username"));//用户名
				String strCategory;
				String strRolecode = jsontag.getString("rolecode");//用户身份
				// Any rolecode other than exactly "general" is shown as 高手.
				if(strRolecode.equals("general"))
					strCategory = "用户";
				else
					strCategory = "高手";
				auther.setStrCategory(strCategory);
				String strStyle;
				// Style 1 and 2 map to named styles; every other number, 0 included, falls through
				// to 激进.
				int n=jsontag.getInt("style");
				if (n==1)
					strStyle="保守";
				else if (n==2)
					strStyle="稳健";
				else 
					strStyle="激进";
				auther.setStrStyle(strStyle);
				// photo is optional; without it the author's photo URL stays null.
				String strPhotoUrl = null;
				if(jsontag.has("photo"))
					strPhotoUrl = jsontag.getString("photo");
				auther.setStrPhotoUrl(strPhotoUrl);
				Opinion opinion = new Opinion();
				opinion.setAuther(auther);
				opinion.setTime(sdf.format(d));
				opinion.setContent(content);
				opinion.setConment(conment);
				opinion.setPraise(praise);
				opinion.setId(id);
		        HashMap<String, Object> map=new HashMap<String,Object>();
		        map.put("data", opinion);
		        StockApplication.arrayList_chat.add(map);
			}
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}		
		return result;
	}
}
