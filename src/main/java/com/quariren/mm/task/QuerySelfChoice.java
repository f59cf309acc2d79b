/*
 * Loads the user's chosen stocks by mapping a JSON array reply, element by element, into Stock
 * objects appended to StockApplication.selfchoicestocks. recup is rounded to two decimals on the
 * way. Once the listener runs, the handler gets a message whose obj is 200 regardless of the
 * result code.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.entity.Stock;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QuerySelfChoice extends GenericTask {
	private Handler handler;

	public QuerySelfChoice(Context context, String uriAddress, Handler handler,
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
			Message msg = new Message();
			// 200 is posted after failures too, so it only signals that the task finished.
			msg.obj = 200;
			handler.sendMessage(msg);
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
			System.out.println(jsonarray.toString());
			// Every key read in this loop is required. The first element missing one throws, and
			// stocks added before it stay in the list.
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject jsontag = (JSONObject) jsonarray.get(i);
				Stock stock = new Stock();
				stock.setId(jsontag.getInt("id"));
				stock.setUsername(jsontag.getString("qq"));
				stock.setNowprice(jsontag.getDouble("nowprice"));
				stock.setStockcode(jsontag.getString("stockcode"));
				stock.setStockname(jsontag.getString("stockname"));
				stock.setSelecttime(jsontag.getLong("selecttime"));
				// Locale.US fixes '.' as the decimal separator so that Double.parseDouble below
				// can read the text. A locale using a comma would make that parse throw.
				DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
				double recupcopy = jsontag.getDouble("recup");
				// Rounds to two places with DecimalFormat's default half-even mode. For example,
				// 3.14159 becomes "3.14" and then 3.14, and 2.5 formats as "2.50".
				String recupStr = df.format(recupcopy);
				stock.setRecup(Double.parseDouble(recupStr));
				// Appended without clearing, so repeated runs add to whatever the list already
				// holds.
				StockApplication.selfchoicestocks.add(stock);
			}

			result.setResult(AppConstant.N_RESULT_OK);
		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

}
