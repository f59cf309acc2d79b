/*
 * Downloads a JSON array of stock picks, builds one Stock per element and appends it to
 * StockApplication.queryTimeShortList. Its parsing matches QueryTimeMidList field for field; only
 * the destination list differs. doInBackground returns N_RESULT_OK after the whole array is read,
 * or N_RESULT_FAILED_FOR_DATA if anything throws. The listener reacts to each status code with a
 * log line or a toast and sends no handler message. The handler goes only to the GenericTask
 * constructor.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.entity.Stock;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 短线数据异步任务
 * 
 */
public class QueryTimeShortList extends GenericTask{
	
	private TaskListener taskListener;
	private E_LISTVIEW_TYPE type;
	public QueryTimeShortList(Context context, String uriAddress, Handler handler, boolean anim_play, E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		taskListener = new TaskListener(){

			@Override
			public void onPostExecute(GenericTask task, TaskResult result){
				if(result.getResult() >= AppConstant.N_RESULT_OK)
					System.out.println("成功");
				else if(result.getResult() == AppConstant.N_RESULT_FAIL)
					Toast.makeText(context, "失败！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET)
					Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT).show();
				else if(result.getResult() == AppConstant.N_RESULT_FAILED_FOR_DATA)
					Toast.makeText(context, "数据错误！", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onCancelled(GenericTask task){
				
			}
		};
		// A code at or above N_RESULT_OK is treated as success. The three named failure codes each
		// get their own toast, and any other value gets the generic one.
		this.type = type;
		setListener(taskListener);
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		try{
			String data =  httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
		    // The cast accepts only a top-level JSON array; any other shape or an empty response
		    // throws and becomes a data failure.
		    JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		    System.out.println("jsonarray_length:::" + jsonarray.length());
		    // Each stock is appended after the existing contents, since nothing here clears the
		    // list. A throw on element i leaves elements 0 to i-1 already added.
		    for(int i = 0; i < jsonarray.length(); i++){
		    	JSONObject jsontag = (JSONObject)jsonarray.get(i);
		    	Stock stock = new Stock();
				stock.setId(jsontag.getInt("id"));
				stock.setUsername(jsontag.getString("username"));
				stock.setNowprice(jsontag.getDouble("nowprice"));
				stock.setStockcode(jsontag.getString("stockcode"));
				stock.setStockname(jsontag.getString("stockname"));
				stock.setSelecttime(jsontag.getLong("selecttime"));
				// Locale.US guarantees a '.' separator that Double.parseDouble accepts. For
				// example, recup 0.456 formats to "0.46" and is stored as 0.46.
				DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
		    	double recupcopy = jsontag.getDouble("recup");
		        String recupStr = df.format(recupcopy);
				stock.setRecup(Double.parseDouble(recupStr));
				StockApplication.queryTimeShortList.add(stock);
		    }
			result.setResult(AppConstant.N_RESULT_OK);
		}catch(Exception e){
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}
	
}
