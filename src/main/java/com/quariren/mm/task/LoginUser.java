/*
 * Logs a user in by reading the userId parameter and requesting the server. On a JSON array reply
 * it copies the first object's fields into a User and the static Information fields, then sets
 * StockApplication.loginUser_result. A reply that is not an array is parsed again as an object,
 * and a tag of "false" clears that flag. doInBackground reports N_RESULT_OK whenever the response
 * was fetched, even if parsing failed, so onPostExecute combines the code with loginUser_result.
 */
package com.quariren.mm.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("NewApi")
public class LoginUser extends GenericTask {
	private Handler handler;

	public LoginUser(Context context, String uriAddress, Handler handler,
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
			// There is no separate branch for N_RESULT_FAIL, so that code gets the last toast.
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				// 成功
				System.out.println("成功");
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
			System.out.println("!!!!!!!!!!!!!先执行这个了!!!!!!!!!!!!");
			// obj 200 only for an accepted login; anything else is the caller's guest case.
			Message msg = new Message();
			msg.obj = result.getResult() >= AppConstant.N_RESULT_OK && StockApplication.loginUser_result ? 200 : 0;
			handler.sendMessage(msg);

		}

	};

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		String userId = null;
		TaskResult result = new TaskResult();
		try {
			// If several parameters carry userId, the last one wins. It is lowercased, so "AbC" is
			// stored as "abc".
			for (int i = 0; i < params.length; i++) {
				if (params[i].has("userId")) {

					userId = params[i].getString("userId").toLowerCase();// 如果用户名中有大写，就将其变为小写；
				}
			}

			// A failure thrown while fetching skips the inner try and reaches the outer catch,
			// which gives N_RESULT_FAILED_FOR_DATA.
			String data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONArray jsonarray = new JSONArray();

			try {
				jsonarray = (JSONArray) jsonParser.nextValue();
				// Only the first element is read. An empty array throws here and goes to the
				// fallback parse.
				JSONObject jsontag = (JSONObject) jsonarray.get(0);
				// This id is written before the other fields are read; if a later lookup
				// throws, it stays changed while loginUser_result is not set to true.
				Information.id = Integer.parseInt(jsontag.getString("id"));
				User usercopy = new User();
				usercopy.setId(Integer.parseInt(jsontag
						.getString("id")));
				usercopy.setQQ(jsontag.getString("qq"));
				usercopy.setPassword(jsontag.optString("password", null));
				// remark and telephone default to "--" when absent. qq, style, rolecode and roleId
				// are required and throw into the catch if missing.
				if (jsontag.has("remark")) {
					usercopy.setRemark(jsontag.getString("remark"));
				} else {
					usercopy.setRemark("--");
				}
				String nouse = jsontag.getString("style");
				// style may arrive as a number or a numeric string, because getString returns
				// either one as text before parseInt.
				usercopy.setStyle(Integer.parseInt(jsontag.getString("style")));
				Information.usertype = jsontag.getString("style");
				if (jsontag.has("telephone")) {
					usercopy.setTelephone(jsontag.getString("telephone"));
				} else {
					usercopy.setTelephone("--");
				}
				if (jsontag.has("userName")) {
					usercopy.setUsername(jsontag.getString("userName"));
					Information.username = jsontag.getString("userName");
				}
				Information.start = System.currentTimeMillis();
				Information.judge = true;
				
				
				String role = jsontag.getString("rolecode");
				// Only "general" and "master" set userrole. Any other non-empty code leaves the
				// previous userrole in place.
				if (!role.isEmpty()) {
					if (role.equals("general")) {
						// "用户"
						Information.userrole ="用户";
					}

					if (role.equals("master")) {
						Information.userrole = "高手";
					}

				}
				Information.roleId = jsontag.getInt("roleId");
				Information.user = usercopy;
				
					Information.isregistered = true;
					// Information.userId keeps its previous value when no parameter supplied a
					// userId.
					if (userId != null) {
						Information.userId = userId;
					}
				
				System.out
						.println("************已经成功了**************" +userId);
				// Set last, so it becomes true only after every required field above has been
				// read.
				StockApplication.loginUser_result = true;
				
			} catch (Exception e) {
				JSONObject jsontag = new JSONObject();
				try{
					// 重新解析响应，原解析器已越过首个值
					Object value = new JSONTokener(data).nextValue();
					if (value instanceof JSONObject) {
						jsontag = (JSONObject) value;
						// This is an exact, case-sensitive match. Any other tag, or a reply that
						// is neither an array nor an object, leaves loginUser_result as it was.
						if (jsontag.getString("tag").equals("false")) {
							StockApplication.loginUser_result = false;
						}
					}
				} catch(JSONException e1){
					
				}
				
			}
			System.out.println("*************StockApplication.loginUser_result*************"+StockApplication.loginUser_result);
			// Reported as OK even when the inner parse failed, so the real outcome is in
			// loginUser_result.
			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
