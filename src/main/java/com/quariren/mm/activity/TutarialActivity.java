/*
 * Shows a list of tutorials for one category chosen by the launching intent's "type" extra, and
 * opens a tutorial's content page when a row is tapped. onCreate maps the integer type to an
 * E_TUTARIAL_TYPE constant, init sets the title and the list view, then a Handler is built to
 * receive the GetTutarialTask result, and getData starts that task with a category typecode. On a
 * success message the returned list replaces arrayTutarial and becomes the adapter's data, so
 * click positions index into the same list the rows show.
 */
package com.quariren.mm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quariren.mm.R;
import com.quariren.mm.adapter.TutarialListAdapter;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.E_TUTARIAL_TYPE;
import com.quariren.mm.bean.Tutarial;
import com.quariren.mm.task.GetTutarialTask;
import com.quariren.mm.task.TaskParams;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教程列表页
 */
public class TutarialActivity extends BaseActivity {

	//listView
	private ListView listTutarial;
	//listView的适配器
	private TutarialListAdapter adapterTutarial;
	//从web端获取的数组
	private ArrayList<Tutarial> arrayTutarial;
	//handler
	private Handler handler;
	//跳转过来的type
	private int type;
	//教程类型枚举
	private E_TUTARIAL_TYPE e_TUTARIAL_TYPE;

	/* (non-Javadoc)
	 * @see com.quariren.mm.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebooks);

		//获取跳转过来时,传递的type
		type = this.getIntent().getIntExtra("type", 0);
		E_TUTARIAL_TYPE[] types = E_TUTARIAL_TYPE.values();
		e_TUTARIAL_TYPE = types[type];

		// init runs after type is read because it picks the title from type. It runs before the
		// handler is built because the handler's success branch uses the listTutarial that init
		// looks up.
		init();

		//创建handler
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The shared waiting animation is ended for every message, success or not, and
				// only when one has been set on StockApplication.
				if (StockApplication.waitingAnim != null) { //结束动画
					StockApplication.waitingAnim.end();
				}
				// A what of 0 carries the fetched ArrayList<Tutarial> in obj. Codes -1 and -2 are
				// only logged, which leaves the list without an adapter.
				switch (msg.what) {
					case 0:
						Log.e("", "成功获取数据");
						arrayTutarial = (ArrayList<Tutarial>) msg.obj;
						Log.e("", "arrayTutarial.size:::" + arrayTutarial.size());
						// A new adapter is built on each success instead of updating an existing
						// one.
						adapterTutarial = new TutarialListAdapter(TutarialActivity.this, arrayTutarial);
						listTutarial.setAdapter(adapterTutarial);

						break;
					case -1:
						Log.e("", "网络错误");
						break;
					case -2:
						Log.e("", "获取数据失败");
						break;
					default:
						break;
				}
			}

		};

		// getData runs last because the task is constructed with the handler field, which would
		// still be null before the assignment above.
		getData();
	}//end of onCreate

	/**
	 * 初始化
	 */
	private void init() {
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.ebooks_banner);
		//返回按钮
		LinearLayout backLayout = (LinearLayout) layout.findViewById(R.id.topbar_btn_back);
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				TutarialActivity.this.finish();
			}
		});
		//标题栏
		TextView titleTxt = (TextView) layout.findViewById(R.id.topbar_title);
		// Titles follow the numeric type directly. Values outside 0 to 11 leave the title text
		// unchanged.
		switch (type) {
			case 0:
				titleTxt.setText("股票入门");
				break;
			case 1:
				titleTxt.setText("买入技巧");
				break;
			case 2:
				titleTxt.setText("看盘方法");
				break;
			case 3:
				titleTxt.setText("跟庄技巧");
				break;
			case 4:
				titleTxt.setText("短线操盘");
				break;
			case 5:
				titleTxt.setText("炒股技巧");
				break;
			case 6:
				titleTxt.setText("技术指标");
				break;
			case 7:
				titleTxt.setText("K线图");
				break;
			case 8:
				titleTxt.setText("均线分析");
				break;
			case 9:
				titleTxt.setText("成交量");
				break;
			case 10:
				titleTxt.setText("证券理论");
				break;
			case 11:
				titleTxt.setText("选股技巧");
				break;
			default:
				break;
		}

		arrayTutarial = new ArrayList<Tutarial>();

		listTutarial = (ListView) findViewById(R.id.ebooks_list);
		listTutarial.setOnItemClickListener(new list_ItemClick());
	}

	/**
	 * 异步获取数据
	 */
	private void getData() {
		String url = "http://quotes-host.example:8080/stock/m/resourcemobile/findResource.do";
		GetTutarialTask task = new GetTutarialTask(this, url, handler, true);
		TaskParams params = new TaskParams();
		// The typecode sent is not the ordinal: GUPIAORUMEN sends 5, MAIRUJIQIAO sends 1 and
		// XUANGUJIQIAO sends 16. A constant with no case sends no typecode at all.
		switch (e_TUTARIAL_TYPE) {
			case GUPIAORUMEN:
				params.put("typecode", 5);
				break;
			case MAIRUJIQIAO:
				params.put("typecode", 1);
				break;
			case KANPANFANGFA:
				params.put("typecode", 3);
				break;
			case GENZHUANGJIQIAO:
				params.put("typecode", 4);
				break;
			case DUANXIANCAOPAN:
				params.put("typecode", 7);
				break;
			case CHAOGUJIQIAO:
				params.put("typecode", 10);
				break;
			case JISHUZHIBIAO:
				params.put("typecode", 11);
				break;
			case KXIANTU:
				params.put("typecode", 12);
				break;
			case JUNXIANFENXI:
				params.put("typecode", 13);
				break;
			case CHENGJIAOLIANG:
				params.put("typecode", 14);
				break;
			case ZHENGQUANLILUN:
				params.put("typecode", 15);
				break;
			case XUANGUJIQIAO:
				params.put("typecode", 16);
				break;
			default:
				break;
		}
		task.execute(params);
	}

	/*listView的item点击监听*/
	private class list_ItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			Intent i = new Intent(TutarialActivity.this, TutarialContentActivity.class);
			// The cast requires Tutarial to be Serializable. TutarialContentActivity reads the
			// object back with getSerializableExtra under the same "tutarial" key.
			i.putExtra("tutarial", (Serializable) arrayTutarial.get(position));
			startActivity(i);
		}

	}
}
