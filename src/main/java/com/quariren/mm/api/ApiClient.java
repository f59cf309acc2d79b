/*
 * Wraps the app's HTTP calls to two backends and turns the replies into beans. The index.php
 * endpoints go through _post, which uses Commons HttpClient 3, sends each parameter both in the
 * query string and as a multipart part, and turns failures into AppException. The .do endpoints go
 * through _post_http, which uses HttpComponents DefaultHttpClient with a UTF-8 form body and
 * returns null on any failure. Each public request method fills a HashMap of parameters, calls one
 * of these two and hands the response text to a bean's parse method. getNetBitmap fetches and
 * decodes an image with GET, and every request builds a fresh client object.
 */
package com.quariren.mm.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.quariren.mm.app.AppConstant;
import com.quariren.mm.app.AppException;
import com.quariren.mm.app.StockApplication;
import com.quariren.mm.bean.Investment;
import com.quariren.mm.bean.InvestmentList;
import com.quariren.mm.bean.Investor;
import com.quariren.mm.bean.InvestorList;
import com.quariren.mm.bean.Result;
import com.quariren.mm.entity.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.multipart.MultipartRequestEntity;
import org.apache.commons.httpclient.methods.multipart.Part;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ApiClient {
	/**中文UTF-8编码  */
	public static final String UTF_8 = "UTF-8";
	/**降序  */
	public static final String DESC = "descend";
	/**升序  */
	public static final String ASC = "ascend";

	/**
	 * Both timeouts are in milliseconds, so connecting and each socket read may each wait up to 20
	 * seconds before failing.
	 */
	private static final int TIMEOUT_CONNECTION = 20000;
	private static final int TIMEOUT_SOCKET = 20000;
	/**
	 * The retry loops retry only while the attempt count is below this value, so at 0 the first
	 * HttpException or IOException is rethrown and each call makes exactly one attempt.
	 */
	private static final int RETRY_TIME = 0;

	/**
	 * 获取HttpClient对象
	 * 
	 * @return
	 */
	private static HttpClient getHttpClient() {
		// A new client is built per request, so cookies accepted under the browser-compatible
		// policy are not carried over to later calls.
		HttpClient httpClient = new HttpClient();
		// 设置 HttpClient 接收 Cookie,用与浏览器一样的策略
		httpClient.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
		// 设置 默认的超时重试处理策略
		httpClient.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler());
		// 设置 连接超时时间
		httpClient.getHttpConnectionManager().getParams().setConnectionTimeout(TIMEOUT_CONNECTION);
		// 设置 读数据超时时间
		httpClient.getHttpConnectionManager().getParams().setSoTimeout(TIMEOUT_SOCKET);
		// 设置 字符集
		httpClient.getParams().setContentCharset(UTF_8);
		return httpClient;
	}

	/**
	 * 获取HttpPost对象
	 * 
	 * @param httpUrl
	 * @return
	 */
	private static PostMethod getHttpPost(String httpUrl) {
		// The socket timeout is also set on the method itself, next to the one on the connection
		// manager, and fixed Host and Connection headers are added to every POST.
		PostMethod httpPost = new PostMethod(httpUrl);// 创建HttpPost对象
		// 设置 读数据超时时间
		httpPost.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpPost.setRequestHeader("Host", "http://www.portal.example/");
		httpPost.setRequestHeader("Connection", "Keep-Alive");
		return httpPost;
	}
	
	/**
	 * 获取HttpGet对象
	 * 
	 * @param httpUrl
	 * @return
	 */
	private static GetMethod getHttpGet(String httpUrl, String cookie, String userAgent) {
		// Only the Cookie header is set here; getNetBitmap passes null for both the cookie and the
		// user agent.
		GetMethod httpGet = new GetMethod(httpUrl);// 创建HttpGet对象
		// 设置 读数据超时时间
		httpGet.getParams().setSoTimeout(TIMEOUT_SOCKET);
		httpGet.setRequestHeader("Cookie", cookie);
		return httpGet;
	}
	
	/**
	 * post请求
	 * 
	 * @param url
	 * @param params
	 * @return
	 * @throws AppException
	 */
	@SuppressWarnings("finally")
	private static String _post(StockApplication appContext, String url,
			Map<String, Object> params) throws AppException {
		// The array is sized to the map so that each entry fills exactly one multipart slot in the
		// loop below.
		Part[] parts = new Part[params == null ? 0 : params.size()];
		if(params.size()>0){
			// Every parameter is then appended as "&name=value", so {r=stockapp/getProject} turns
			// index.php into index.php?&r=stockapp/getProject. Values go in as their plain string
			// form, with no URL encoding.
			url+="?";
			Log.e("ApiClient", "http请求");
		}
		if (params != null) {
			int i = 0;
			for (String name : params.keySet()) {
				i++;
				url +="&";
				url +=name;
				url +="=";
				url +=params.get(name);
				// The same name and value are also sent as a UTF-8 multipart part, so the server
				// receives each parameter twice. HashMap iteration order decides the order in both
				// places.
				parts[i - 1] = new StringPart(name, String.valueOf(params.get(name)), UTF_8);
			}
		}
		String responseBody = "";
		int time = 0;
		HttpClient httpClient = null;
		PostMethod httpPost = null;
		// On success the break leaves the loop at once. A failed attempt either continues after a
		// one-second sleep or throws, depending on RETRY_TIME.
		do {
			try {
				httpClient = getHttpClient();
				httpPost = getHttpPost(url);
				// The multipart entity is rebuilt on each attempt from the same parts array, which
				// is filled only once above.
				httpPost.setRequestEntity(new MultipartRequestEntity(parts, httpPost.getParams()));
				
				int statusCode = httpClient.executeMethod(httpPost);
				Log.e("ApiClient", "请求返回码::" + statusCode);
				// A non-200 status is thrown here and caught by the AppException handler below, so
				// the caller sees it wrapped as AppException.network, not as the plain http error.
				if (statusCode != HttpStatus.SC_OK) {
					throw AppException.http(statusCode);
				} 

				responseBody = httpPost.getResponseBodyAsString();
				break;
			} catch (HttpException e) {
				time++;
				Log.e("ApiClient", "http异常");
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				} else {
					e.printStackTrace();
					throw AppException.http(e);
				}
			} catch (IOException e) {
				time++;
				Log.e("ApiClient", "IO异常");
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				} else {
					e.printStackTrace();
					throw AppException.io(e);
				}
			} catch (AppException e) {
				e.printStackTrace();
				// Wraps the status-code error from the try block, so the http error is nested
				// inside a network one.
				throw AppException.network(e);
			} finally {
				// The finally block runs on success and on every throw, releasing the connection
				// and closing idle connections at once so nothing stays open.
				Log.e("ApiClient", "断开Http连接");
				// 释放连接
				httpPost.releaseConnection();
				httpClient.getHttpConnectionManager().closeIdleConnections(0);
			}
		} while (time > RETRY_TIME);
		Log.e("ApiClient", "http返回结果" + responseBody);
		return responseBody;
	}
	
	/**
	 * Posts params as a UTF-8 form body and returns the body text only on status 200. Any other
	 * status, or any exception, yields null, which callers then pass straight to their parse
	 * method.
	 */
	private static String _post_http(StockApplication appContext, String url,
			Map<String, Object> params) {

		HttpClient httpclient = getHttpClient();
		HttpPost httpPost = new HttpPost(url);
		httpclient.getParams();
		List<BasicNameValuePair> data = new ArrayList<BasicNameValuePair>();
		// With an empty map the list stays empty and an empty form is posted; getRecUser and
		// getSixUser rely on this.
		if (params.size() > 0 && params != null) {
			for (String name : params.keySet()) {
				Log.e("", "_post_http参数键名:::" + name);
				Log.e("", "_post_http参数键值:::" + params.get(name));
				data.add(new BasicNameValuePair(name, String.valueOf(params
						.get(name))));
			}
			
		}	
		
		try {
			// The timeouts are set on this DefaultHttpClient, which is the client that actually
			// executes the request.
			httpPost.setEntity(new UrlEncodedFormEntity(data, UTF_8));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), TIMEOUT_CONNECTION);
			HttpConnectionParams.setSoTimeout(httpClient.getParams(), TIMEOUT_SOCKET);
			HttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			Log.e("ApiClient", "返回码" + String.valueOf(statusCode));
			Log.i("_post_http", "返回码" + String.valueOf(statusCode));
			if(statusCode == HttpStatus.SC_OK) {
				String responseString = EntityUtils.toString(
						response.getEntity(), UTF_8);
				Log.i("_post_http", "请求数据结果：：" + responseString);
				return responseString;
			}
		} catch (Exception e) {

		}

		// Reached for a non-200 status and for every swallowed exception alike, so the caller
		// cannot tell the two apart.
		return null;
	}

	/** 
	 * 获取网络图片
	 * @param url
	 * @return
	 * @throws AppException
	 */
	public static Bitmap getNetBitmap(String url) throws AppException {
		Bitmap bitmap = null;
		int time = 0;
		HttpClient httpClient = null;
		GetMethod httpGet = null;
		// Same single-attempt loop as _post, but an IOException here becomes AppException.network,
		// where _post uses AppException.io.
		do {
			try {
				httpClient = getHttpClient();
				httpGet = getHttpGet(url, null, null);
				int statusCode = httpClient.executeMethod(httpGet);
				Log.i("ApiClient", "请求返回码：："+statusCode);
				if (statusCode != HttpStatus.SC_OK) {
					throw AppException.http(statusCode);
				}

				InputStream inStream = httpGet.getResponseBodyAsStream();
				// BitmapFactory.decodeStream returns null when the bytes are not a decodable
				// image, so a 200 response can still yield a null bitmap.
				bitmap = BitmapFactory.decodeStream(inStream);
				inStream.close();
				break;
			} catch (HttpException e) {
				time++;
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				} else {
					e.printStackTrace();
					throw AppException.http(e);
				}
			} catch (IOException e) {
				time++;
				Log.e("ApiClient", "IO异常");
				if (time < RETRY_TIME) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
					}
					continue;
				} else {
					e.printStackTrace();
					throw AppException.network(e);
				}
			} finally {
				Log.e("ApiClient", "断开Http连接");
				// 释放连接
				httpGet.releaseConnection();
			}
		} while (time > RETRY_TIME);
		return bitmap;
	}
	
	
	/**
	 * 分享列表
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static InvestmentList getInvestmentList(StockApplication appContext) throws AppException {
		String url = "http://www.portal.example/index.php";
		Map<String, Object> params = new HashMap<String, Object>();
		// The server picks the action from the r parameter, which _post puts into the query
		// string.
		params.put("r", "stockapp/getProject");
		InvestmentList investmentList = new InvestmentList();
		try {
			// AppException from _post passes through unchanged, while any other exception, such as
			// a parse failure, is wrapped as AppException.network.
			return investmentList.parse(_post(appContext, url, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	
	/**
	 * Asks the same index.php endpoint for one project's details by id and parses them into an
	 * Investment.
	 */
	public static Investment getInvestment(StockApplication appContext,int id) throws AppException {
		String url = "http://www.portal.example/index.php";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("r", "stockapp/getprojectdetailed");
		params.put("id", id);
		Investment investment = new Investment();
		try {
			return investment.parse(_post(appContext, url, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	/**
	 * 提交订单
	 * @param appContext
	 * @param orderid
	 * @param projectid
	 * @param userid
	 * @param userName
	 * @param qq
	 * @param money
	 * @return
	 * @throws AppException
	 */
	public static boolean submitOrder(StockApplication appContext,String orderid,int projectid,
			String userid,String userName,String qq,int money) throws AppException {
		String url = "http://www.portal.example/index.php";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("r", "stockapp/addorder");
		params.put("orderid", orderid);
		params.put("userid", userid);
		params.put("projectid", projectid);
		try {
			// The name is URL-encoded here because _post appends values to the URL as they are;
			// the multipart part then carries this encoded form too. If encoding throws, no
			// username entry is added.
			params.put("username", URLEncoder.encode(userName,"utf-8"));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		params.put("qq", qq);
		params.put("money", money);
		
		try {
			String message = _post(appContext, url, params);
			// A reply that is not JSON throws JSONException, which surfaces as
			// AppException.network. Valid JSON without a true "result" falls through to false.
			JSONObject info = new JSONObject(message);
			if(info.has("result") && info.getBoolean("result")){
				return true;
			}
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
		return false;
	}
	
	
	public static Investor getRecUser(StockApplication appContext) throws AppException {
		// This and the other .do endpoints go through _post_http, so a failed request hands null
		// to parse instead of throwing from the HTTP layer.
		String url = "http://backend.example:8080/stock/m/twentyuser/getRecommendUser.do";
		Map<String, Object> params = new HashMap<String, Object>();
		Investor investor = new Investor();
		
		try {
			String message = _post_http(appContext, url, params);
			
			return investor.parse(message);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	public static InvestorList searchInvestor(StockApplication appContext,String name,int destPage) throws AppException {
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("userName", name);
		params.put("pageNum", destPage);
		// The page size is fixed at Investor_List_PAGE_SIZE (15), and pageNum is passed through unchanged.
		params.put("pageSize", AppConstant.Investor_List_PAGE_SIZE);
		InvestorList investorList = new InvestorList();
		String url = "http://backend.example:8080/stock/m/twentyuser/searchUserName.do";
		try {
			String message = _post_http(appContext, url, params);
			
			return investorList.parse(message);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	
	}
	
	public static Result operateType(StockApplication appContext,String opretaUid, int operateType,String uid) throws AppException {
		Map<String, Object> params = new HashMap<String, Object>();
		// toUpperCase runs before the try block, so a null opretaUid or uid throws
		// NullPointerException unwrapped, not AppException.
		Log.e("ApiClient", "opretaUid:::" + opretaUid.toUpperCase());
		Log.e("ApiClient", "uid:::" + uid.toUpperCase());
		
		params.put("operateType", operateType);
		// Both uids are sent upper-cased, so a lower-case uid such as "ab12" is posted as "AB12".
		params.put("operateUid", opretaUid.toUpperCase());
		params.put("uid", uid.toUpperCase());
		Result result = new Result();
		String url = "http://backend.example:8080/stock/m/twentyuser/operating.do";
		try {
			String message = _post_http(appContext, url, params);
			
			return result.parse(message);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	public static InvestorList getInvestorList(StockApplication appContext,int pageIndex) throws AppException {
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("pageNum", pageIndex);
		params.put("pageSize", AppConstant.Investor_List_PAGE_SIZE);
		InvestorList investorList = new InvestorList();
		String url = "http://backend.example:8080/stock/m/twentyuser/getLastUser.do";
		try {
			// pageIndex is sent as pageNum unchanged, with the page size from AppConstant.
			return investorList.parse(_post_http(appContext, url, params));
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	public static Investor getInvestorInfo(StockApplication appContext,String uid) throws AppException {
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("uid", uid);
		String url = "http://backend.example:8080/stock/m/twentyuser/getUserDetailed.do";
		Investor investor = new Investor();
		
		try {
			// The uid is the only form field. A null or failed reply reaches Investor.parse as
			// null.
			String message = _post_http(appContext, url, params);
			
			return investor.parse(message);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	
	public static User getUserInfo(StockApplication appContext,String uid) throws AppException {
		Map<String, Object> params = new HashMap<String, Object>();
	
		params.put("uid", uid);
		String url = "http://backend.example:8080/stock/m/twentyuser/getUserIndividual.do";
		User user = new User();
		
		try {
			String message = _post_http(appContext, url, params);
			
			return user.parse(message);
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
	
	/**
	 * 获取6个推荐用户信息
	 * @param appContext
	 * @return
	 * @throws AppException
	 */
	public static List<Investor> getSixUser(StockApplication appContext) throws AppException{
		Map<String, Object> params = new HashMap<String, Object>();
		String url = "http://backend.example:8080/stock/m/twentyuser/getSixUser.do";
		try {
			String message = _post_http(appContext, url, params);
			Log.i("WW", "获取六个用户：："+message);
			InvestorList investor = new InvestorList();
			// The reply is read with arrayParse, and the method returns the list that arrayParse
			// fills, not the InvestorList itself.
			investor.arrayParse(message);
			return investor.getArrayList();
		} catch (Exception e) {
			if (e instanceof AppException)
				throw (AppException) e;
			throw AppException.network(e);
		}
	}
}
