/*
 * Reads the first object of a JSON array and builds a User from it, which is then published as a
 * static. The balance and user name are also written to Information's static fields as they are
 * parsed. Those statics are written before the User is complete. A failure part way through can
 * therefore leave Information.balance updated while StockApplication.getUserInfo keeps its old
 * value.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.User;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Loads the user profile into StockApplication.getUserInfo, the balance into Information.balance,
 * and always sends obj=200 to the handler, on failure too.
 */
public class GetUserInfo extends GenericTask{

	public GetUserInfo(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		this.handler=handler;
		setListener(taskListener);
	}

	private Handler handler;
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
			Message msg= new Message();
			// The message alone cannot tell success from failure. The handler has to check
			// StockApplication.getUserInfo or Information to see what was loaded.
			msg.obj=200;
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
			
			JSONTokener jsonParser = new JSONTokener(data);
			
			
		    // Only element 0 is used; an empty array throws and the run is reported as a data
		    // error.
		    JSONObject jsontag = ((JSONArray) jsonParser.nextValue()).getJSONObject(0);
		    User user=new User();
		    // style, point and qq are required, and missing any fails the whole load. The other
		    // fields get display defaults.
		    int style=jsontag.getInt("style");
		    user.setStyle(style);
		    // point is read as a string and parsed to a double, so "12.5" gives 12.5. A
		    // non-numeric value throws here, before any static has been set.
		    Information.balance=Double.valueOf(jsontag.getString("point"));
		    user.setQQ(jsontag.getString("qq"));
		    if(jsontag.has("remark")){
		    	user.setRemark(jsontag.getString("remark"));
		    }else{
		    	user.setRemark("还未设置个性签名！");
		    }
		    if(jsontag.has("telephone")){
		    	user.setTelephone(jsontag.getString("telephone"));
		    }else{
		    	user.setTelephone("还未设置电话!");
		    }
		    if(jsontag.has("userName")){
		    	user.setUsername(jsontag.getString("userName"));
		    	// Information.username changes only when userName is present. Otherwise the User
		    	// shows "--" and the old static name stays.
		    	Information.username=jsontag.getString("userName");
		    }else{
		    	user.setUsername("--");
		    }
		    
		    // Published only after every field is set, so readers never see a half-filled User.
		    StockApplication.getUserInfo=user;
		    result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
}
