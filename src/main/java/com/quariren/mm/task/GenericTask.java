/*
 * Base for the app's background HTTP tasks, built on AsyncTask. The constructor registers each
 * task in StockApplication.taskQueue and, when asked, starts a WaitingAnim on the current
 * activity. Subclasses call setListener in their constructors and do their request in
 * doInBackground through httpGet. The base onPostExecute then hands the TaskResult to that
 * listener on the UI thread. getResultData exposes the body of the last successful response.
 */
package com.quariren.mm.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.quariren.mm.animation.WaitingAnim;
import com.quariren.mm.app.AppManager;
import com.quariren.mm.app.StockApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

/**
 * Description:所有任务的基类
 * 
 */
public abstract class GenericTask extends
		AsyncTask<TaskParams, Object, TaskResult> {

	/**
	 * Set by subclasses; while it is null, neither onPostExecute nor onCancelled forwards
	 * anything.
	 */
	private TaskListener mListener = null;

	protected Context context;

	private String uriAddress = null;

	/**
	 * Set to true in onPostExecute; nothing in this class resets it.
	 */
	protected boolean canDel;
	/**
	 * 存储httpGet()请求后服务器端返回的数据
	 */
	private String resultData = null;

	public GenericTask(Context context, String uriAddress, Handler handler,
			boolean anim_play) {
		this.uriAddress = uriAddress;
		this.context = context;
		this.handler = handler;
		this.anim_play = anim_play;

		// Registration happens in the constructor, so every task that is created is queued even if
		// it is never executed.
		StockApplication.taskQueue.add(this);
		if (anim_play) {
			// The animation is tied to whichever activity AppManager reports as current at
			// construction time, and it replaces any earlier StockApplication.waitingAnim
			// reference.
			StockApplication.waitingAnim = new WaitingAnim(
					AppManager.getAppManager().currentActivity());
			StockApplication.waitingAnim.start();
		}
	}

	// 设置TaskListener监听器
	public void setListener(TaskListener taskListener) {
		mListener = taskListener;
	}

	public TaskListener getListener() {
		return mListener;
	}

	public String getResultData() {
		return resultData;
	}

	private boolean anim_play = false;
	private Handler handler;

	@Override
	protected TaskResult doInBackground(TaskParams... params) {

		// Returns null; subclasses call it first and then build their own TaskResult.
		return null;

	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (mListener != null) {
			mListener.onCancelled(this);
		}
	}

	@Override
	protected void onPostExecute(TaskResult result) {

		super.onPostExecute(result);
		canDel = true;
		if (mListener != null) {
			mListener.onPostExecute(this, result);
			System.out.println("注销任务");
			// cancel(true) runs only when a listener exists, and only after that listener has
			// handled the result.
			cancel(true);
		}

	}

	/**
	 * Despite its name, this sends a POST whose form body holds every key of params[0], UTF-8
	 * encoded, and returns the body only on HTTP 200. Any other status, a null uriAddress or any
	 * exception yields null. params must hold at least one element, because params[0] is read
	 * before the address check.
	 */
	protected String httpGet(TaskParams... params) {

		String key = null;
		System.out.println("httpget");
		Set<String> keyNames = params[0].getKeySet();

		if (uriAddress != null) {
			HttpClient httpClient = null;
			try {
				httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(uriAddress);
				
				System.out.println("http地址为：" + uriAddress);
				// 请求超时
				httpClient.getParams().setIntParameter(
						HttpConnectionParams.CONNECTION_TIMEOUT, 3000);
				// 读取超时
				httpClient.getParams().setIntParameter(
						HttpConnectionParams.SO_TIMEOUT, 5000);

				// POST数据
				List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();

				Iterator<String> itr = keyNames.iterator();

				while (itr.hasNext()) {
					key = itr.next();
					// A key mapped to null is still sent, with a null value, rather than dropped.
					if (params[0].get(key) != null) {
						System.out.println("key:::" + key);
						System.out
								.println("comment:::" + params[0].get(key).toString());

						sendData.add(new BasicNameValuePair(key, params[0].get(
								key).toString()));
					} else {
						sendData
								.add(new BasicNameValuePair(key, null));
					}
				}
				httpPost.setEntity(new UrlEncodedFormEntity(sendData, "UTF-8"));

				HttpResponse httpResponse = httpClient.execute(httpPost);

				int state = httpResponse.getStatusLine().getStatusCode();
				System.out.println("服务器返回的标志吗是：" + String.valueOf(state));
				if (state == HttpStatus.SC_OK) {
					resultData = EntityUtils.toString(httpResponse.getEntity(),
							"UTF-8");

					System.out.println("服务器返回数据：" + resultData);
					return resultData;
				}

			} catch (Exception e) {

				return null;
			} finally {
				if (httpClient != null) {
					// This runs on every exit, including the early returns, so the client created
					// by each call is shut down.
					httpClient.getConnectionManager().shutdown();
				}
			}
		}

		return null;
	}
}
