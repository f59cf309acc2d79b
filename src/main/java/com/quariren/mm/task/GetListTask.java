/*
 * Fetches a JSON array of stock picks and builds a Stock from each object. Each Stock is wrapped
 * in a map under "data" and appended to one of four shared StockApplication lists chosen by the
 * constructor's list type. Every field is required, so one missing key aborts the run. The
 * listener shows a toast on failure and always posts a Message carrying the type, so the handler
 * can refresh the matching list.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_LISTVIEW_TYPE;
import com.quariren.mm.entity.Stock;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GetListTask extends GenericTask {

	private final String TAG = "GetListTask";
	private E_LISTVIEW_TYPE type;
	private Handler handler;

	public GetListTask(Context context, String uriAddress, Handler handler,
			boolean anim_play, E_LISTVIEW_TYPE type) {
		super(context, uriAddress, handler, anim_play);
		setListener(taskListener);
		this.type = type;
		this.handler = handler;
	}

	@Override
	protected TaskResult doInBackground(TaskParams... params) {
		super.doInBackground(params);
		TaskResult result = new TaskResult();
		String data = "";
		try {
			data = httpGet(params);
			JSONTokener jsonParser = new JSONTokener(data);
			JSONArray jsonArray = (JSONArray) jsonParser.nextValue();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = (JSONObject) jsonArray.get(i);
				Stock stock = new Stock();
				// getInt, getString, getDouble and getLong throw when a key is absent or not
				// convertible. That ends the loop with N_RESULT_FAILED_FOR_DATA while the earlier
				// stocks stay in the list.
				stock.setId(jsonObject.getInt("id"));
				stock.setUsername(jsonObject.getString("username"));
				stock.setQq(jsonObject.getString("qq"));
				stock.setNowprice(jsonObject.getDouble("nowprice"));
				stock.setStockcode(jsonObject.getString("stockcode"));
				stock.setStockname(jsonObject.getString("stockname"));
				stock.setSelecttime(jsonObject.getLong("selecttime"));

				// Rounds recup to two decimals by formatting and parsing back, e.g. 0.126 becomes
				// "0.13" and then 0.13. Locale.US keeps the dot separator, because a comma from
				// another locale would make Double.parseDouble throw.
				DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
				double recupcopy = jsonObject.getDouble("recup");
				String recupStr = df.format(recupcopy);
				stock.setRecup(Double.parseDouble(recupStr));

				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("data", stock);
				// Maps the list type to its list. Any other type drops the stock but still reaches
				// the success result.
				switch (type) {
				case LIST_SHORTLINE:
					StockApplication.arrayList_1.add(map);
					break;
				case LIST_MIDLINE:
					StockApplication.arrayList_2.add(map);
					break;
				case LIST_VALUELINE:
					StockApplication.arrayList_3.add(map);
					break;
				case LIST_STOCKS_CHOSEN:
					StockApplication.arrayList_4.add(map);
					break;
				default:
					break;
				}
			}
			System.out.println("type:::" + type);
			System.out.println("type.ordinal:::" + type.ordinal());
			System.out.println("size:::" + StockApplication.arrayList_1.size());
			// The success code is the ordinal of the list type rather than N_RESULT_OK.
			// onPostExecute treats it as success only when that ordinal is at least N_RESULT_OK.
			result.setResult(type.ordinal());

		} catch (Exception e) {
			result.setResult(AppConstant.N_RESULT_FAILED_FOR_DATA);
		}
		return result;
	}

	private TaskListener taskListener = new TaskListener() {
		@Override
		public void onPostExecute(GenericTask task, TaskResult result) {
			if (result.getResult() >= AppConstant.N_RESULT_OK) {
				System.out.println("成功");
			} else if (result.getResult() == AppConstant.N_RESULT_FAILE_FOR_NET) {
				Toast.makeText(context, "网络错误！", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(context, "远端的TA不给数据了", Toast.LENGTH_SHORT)
						.show();
			}
			Message msg = new Message();
			msg.obj = type;
			handler.sendMessage(msg);
		}

		@Override
		public void onCancelled(GenericTask task) {
		}
	};

}
