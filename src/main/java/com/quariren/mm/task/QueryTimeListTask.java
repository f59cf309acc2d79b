/*
 * Fetches a JSON array of stock picks, turns each element into a Stock wrapped in a map under the
 * key "data", and appends it to the shared StockApplication.arrayList_Time list. doInBackground
 * does the request and parsing and returns a TaskResult. The listener set in the constructor shows
 * a toast on failure, then sends empty message 6 to the handler after every outcome so the caller
 * learns the task ended.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Stock;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 即时选股异步任务
 * 
 * 
 */
public class QueryTimeListTask extends GenericTask{
	private final String TAG = "GetTimeListTask";
	private TaskListener taskListener;
	private Handler handler;
	
	public QueryTimeListTask(Context context, String uriAddress, Handler handler, boolean anim_play) {
		super(context, uriAddress, handler, anim_play);
		// The listener reads QueryTimeListTask.this.handler only when it runs, so the field
		// assigned after setListener below is already set by then.
		taskListener = new TaskListener(){

			@Override
			public void onPostExecute(GenericTask task, TaskResult result){
				// Any code at or above N_RESULT_OK counts as success. Only the network code has
				// its own toast here; every other failure code shows the generic message.
				if(result.getResult() >= AppConstant.N_RESULT_OK)
					System.out.println("成功");
				else if(result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET)
					Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
				QueryTimeListTask.this.handler.sendEmptyMessage(6);
			}
			@Override
			public void onCancelled(GenericTask task){
				
			}
		};
		setListener(taskListener);
		this.handler = handler;
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try{
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
		    JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		    // Entries go after whatever the shared list already holds, because nothing here clears
		    // it. If element 3 fails to parse, elements 0 to 2 stay in the list even though the
		    // result is a data failure.
		    for(int i = 0; i < jsonarray.length(); i++){
		    	JSONObject jsontag = (JSONObject)jsonarray.get(i);
		    	Stock stock = new Stock();
				stock.setId(jsontag.getInt("id"));
				stock.setUsername(jsontag.getString("username"));
				stock.setQq(jsontag.getString("qq"));
				stock.setNowprice(jsontag.getDouble("nowprice"));
				stock.setStockcode(jsontag.getString("stockcode"));
				stock.setStockname(jsontag.getString("stockname"));
				stock.setSelecttime(jsontag.getLong("selecttime"));
				// Locale.US fixes '.' as the decimal separator so Double.parseDouble can read the
				// text back. For example, recup 12.3456 formats to "12.35" and is stored as 12.35.
				DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		    	double recupcopy = jsontag.getDouble("recup");
		        String recupStr = df.format(recupcopy);
				stock.setRecup(Double.parseDouble(recupStr));
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("data", stock);
				StockApplication.arrayList_Time.add(map);
		    }
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
