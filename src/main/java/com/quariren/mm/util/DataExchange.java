/*
 * Every call from this app to its stock server goes through here. Each public method builds a new
 * HTTP client with a 3-second connect and 5-second read timeout. It posts URL-encoded form fields,
 * several of which carry JSON text, to a fixed or caller-supplied endpoint, reads the UTF-8 reply
 * and maps its JSON into Stock, Expert, User, FeedbackEntity, AppriseMessage or ShowImgAndText
 * lists, or into a boolean taken from the reply's "tag" field. The methods share no instance data.
 * Their shared state is the static Information fields: loginUser fills them, and querySelfChoice,
 * registerUser, addSelfChoice, addRecommend, updatePassword and updateUserInfo read them, so a
 * successful login must come first. Every call blocks on the network, so Android requires it to
 * run off the main thread, and most transport and JSON failures reach the caller as exceptions.
 */
package com.quariren.mm.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.quariren.mm.activity.MyAccount;
import com.quariren.mm.app.AppConstant;
import com.quariren.mm.bean.AppriseMessage;
import com.quariren.mm.entity.Expert;
import com.quariren.mm.entity.FeedbackEntity;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.ShowImgAndText;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.User;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A stateless gateway: apart from the shared instance and the style converters, every method does
 * one complete request-and-parse round trip and keeps nothing between calls.
 */
public class DataExchange {
	/**
	 * Stays null until the first getInstance call, which creates the one instance that is then
	 * returned for the rest of the process.
	 */
	private static DataExchange instance = null;
	public static final String FAILURE = "0";
	/**
	 * uploadFile compares this value, ignoring case, with the string HttpAssist.uploadFile
	 * returns; any other reply counts as a failed upload.
	 */
	public static final String SUCCESS = "1";
	private static final int TIME_OUT = 100000000;
	private static final String CHARSET = "utf-8";
	private static final String TAG = "uploadFile";
	
	/**
	 * Private, so callers outside this class can only reach the methods through getInstance.
	 */
	private DataExchange(){}
	
	/**
	 * Creates the instance on first use and returns that same object on every later call; there is
	 * no other way to get one.
	 */
	public static DataExchange getInstance(){
		if (instance == null) {
			instance = new DataExchange();
		}
		return instance;
	}
	
	/**
	 * 根据股票分类和时间段查询股神中线信息
	 */
	public List<Stock> queryStockMiddle(String uriAddress,String qq,String category,String type,int page)
			throws ClientProtocolException, IOException, JSONException {

		// Sends username (the qq argument), category, type and page as form fields. The reply must
		// be a top-level JSON array, or the cast below throws ClassCastException. An empty array
		// yields an empty list, and one element missing a required key aborts the whole call with
		// JSONException.
		List<Stock> stocks = new ArrayList<Stock>();
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		System.out.println(uriAddress);
		HttpParams httpParams = client.getParams();
		// The connect timeout is 3000 ms and the socket read timeout 5000 ms; a slower server
		// raises an IOException subclass that goes to the caller, not an empty list.
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("username", qq));
		sendData.add(new BasicNameValuePair("category", category));
		sendData.add(new BasicNameValuePair("type", type));
		sendData.add(new BasicNameValuePair("page", String.valueOf(page)));

		// Encoding the form as UTF-8 keeps Chinese category or user text intact; the reply below
		// is decoded the same way.
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		// The status code is only logged, never checked, so an error page with a non-JSON body
		// fails later in the JSON parsing rather than here.
		HttpResponse response = client.execute(post);

		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String returnJsonData = EntityUtils.toString(response.getEntity(),
				HTTP.UTF_8);
		Log.d("股神中线数据查询", returnJsonData);
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		// nextValue returns whatever the first JSON value is; if the server answers with an object
		// such as a tag reply, this cast throws.
		JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);

			Stock stock = new Stock();
			stock.setId(jsontag.getInt("id"));
			// The server's "qq" field is what gets stored as the stock's username.
			stock.setUsername(jsontag.getString("qq"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));

			// Rounds recup to two decimals. For example 3.14159 formats as "3.14" and parses back
			// to 3.14, and 12.5 formats as "12.50" and becomes 12.5. The US symbols force a '.'
			// separator, which Double.parseDouble needs; a locale using ',' would make the parse
			// fail.
			DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy = jsontag.getDouble("recup");
			String recupStr = df.format(recupcopy);
			stock.setRecup(Double.parseDouble(recupStr));
			stocks.add(stock);
		}
		
		return stocks;
	}
	
	
	/**
	 * 查询已添加到自选股票信息
	 */
	public List<Stock> querySelfChoice(String uriAddress,String username,int page) throws ClientProtocolException, IOException,
			JSONException {
		// The username argument only appears in this log line; the request itself sends
		// Information.userId, so this returns the logged-in user's list whatever is passed.
		Log.v("查询自选股票信息", username+uriAddress);
		List<Stock> stocks = new ArrayList<Stock>();
		JSONObject user = new JSONObject();
		user.put("username", Information.userId);
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		System.out.println(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// Depends on loginUser having stored Information.userId. Together with the page number it
		// is the only data sent.
		sendData.add(new BasicNameValuePair("username", Information.userId));
		sendData.add(new BasicNameValuePair("page", String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String returnJsonData = EntityUtils.toString(response.getEntity(),
				HTTP.UTF_8);
		System.out.println("*****"+returnJsonData);
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
		System.out.println(jsonarray.toString());
		
		// Each element is mapped to a Stock exactly as in queryStockMiddle, including the
		// two-decimal rounding of recup.
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);

			Stock stock = new Stock();
			stock.setId(jsontag.getInt("id"));
			stock.setUsername(jsontag.getString("qq"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));

			DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy = jsontag.getDouble("recup");
			String recupStr = df.format(recupcopy);
			stock.setRecup(Double.parseDouble(recupStr));
			stocks.add(stock);
		}

		return stocks;
	}
	
	/**
	 * 根据股票分类和时间段查询股神短线信息
	 */
	public List<Stock> queryStockShort(String qq,String uriAddress,String category,String type,int page)
			throws ClientProtocolException, IOException, JSONException {

		// Same request and parsing as queryStockMiddle, but the first two parameters come in the
		// opposite order (qq, then address). A caller that swaps them posts to the user's qq as if
		// it were a URL.
		List<Stock> stocks = new ArrayList<Stock>();
		JSONObject user = new JSONObject();
		user.put("qq", qq);

		JSONObject categoryjson = new JSONObject();
		categoryjson.put("category", category);

		JSONObject typejson = new JSONObject();
		typejson.put("type", type);

		HttpClient client = new DefaultHttpClient();

		HttpPost post = new HttpPost(uriAddress);
		System.out.println(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// These four form fields are the whole request body.
		sendData.add(new BasicNameValuePair("username", qq));
		sendData.add(new BasicNameValuePair("category", category));
		sendData.add(new BasicNameValuePair("type", type));
		sendData.add(new BasicNameValuePair("page", String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);

		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String returnJsonData = EntityUtils.toString(response.getEntity(),
				HTTP.UTF_8);
		System.out.println(returnJsonData);
		
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
		// Parses the same element shape as the other stock queries: id, qq, nowprice, stockcode,
		// stockname, selecttime and recup are all required.
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);

			Stock stock = new Stock();
			stock.setId(jsontag.getInt("id"));
			stock.setUsername(jsontag.getString("qq"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));

			DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy = jsontag.getDouble("recup");
			String recupStr = df.format(recupcopy);
			stock.setRecup(Double.parseDouble(recupStr));
			stocks.add(stock);
		}
		return stocks;
	}
	/**
	 * 排行榜的显示
	 * @throws JSONException 
	 */
	public List<Stock> queryShortList(String qq,String uriAddress,int page) throws ClientProtocolException, IOException, JSONException {
		// Ranking query that sends only page and username. Unlike the other stock queries, each
		// row reads the stock owner from the "username" key rather than "qq", so the two reply
		// shapes are not interchangeable.
		List<Stock> stocks = new ArrayList<Stock>();
		HttpClient client=new DefaultHttpClient();
		HttpPost post=new HttpPost(uriAddress);
		System.out.println(uriAddress);		
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    sendData.add(new BasicNameValuePair("page",String.valueOf(page)));
	    // qq.toString() throws NullPointerException when qq is null, before any request is made.
	    sendData.add(new BasicNameValuePair("username",qq.toString()));		    	
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		
		String returnJsonData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("短线排行榜数据查询", returnJsonData);
		System.out.println(returnJsonData);
		
		JSONTokener jsonParser=new JSONTokener(returnJsonData);
		JSONArray jsonarray=(JSONArray) jsonParser.nextValue();
		for(int i=0;i<jsonarray.length();i++){
			JSONObject jsontag=(JSONObject) jsonarray.get(i);
			
			Stock stock=new Stock();	
			stock.setId(jsontag.getInt("id"));
			// The "username" key is required here; a row carrying only "qq" ends the call with
			// JSONException.
			stock.setUsername(jsontag.getString("username"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));
			
			DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy=jsontag.getDouble("recup");
			String recupStr=df.format(recupcopy);	
			stock.setRecup(Double.parseDouble(recupStr));		
			
			stocks.add(stock);
		}
		return stocks;
	}

	/**
	 * 中线排行榜的显示
	 */
	public List<Stock> queryMidList(String qq,String uriAddress,int page,int category) throws ClientProtocolException, IOException, JSONException {	
		// Like queryShortList, plus an integer category that is sent as its decimal text, so
		// category 2 goes out as the field value "2".
		List<Stock> stocks = new ArrayList<Stock>();
		System.out.println("page:::"+page);
		HttpClient client=new DefaultHttpClient();
		HttpPost post=new HttpPost(uriAddress);
		System.out.println(uriAddress);		
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    sendData.add(new BasicNameValuePair("page",String.valueOf(page)));
	    sendData.add(new BasicNameValuePair("username",qq.toString()));	
	    // Field order does not matter to the form encoding, but all three fields are always sent.
	    sendData.add(new BasicNameValuePair("category",String.valueOf(category)));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		
		String returnJsonData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("中线排行榜数据查询", returnJsonData);
		System.out.println(returnJsonData);
		
		JSONTokener jsonParser=new JSONTokener(returnJsonData);
		JSONArray jsonarray=(JSONArray) jsonParser.nextValue();
		for(int i=0;i<jsonarray.length();i++){
			JSONObject jsontag=(JSONObject) jsonarray.get(i);
			
			Stock stock=new Stock();	
			stock.setId(jsontag.getInt("id"));
			// Reads the owner from "username", matching queryShortList and not the qq-keyed
			// queries.
			stock.setUsername(jsontag.getString("username"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));
			
			DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy=jsontag.getDouble("recup");
			String recupStr=df.format(recupcopy);	
			stock.setRecup(Double.parseDouble(recupStr));		
			
			stocks.add(stock);
		}
		return stocks;
	}

	/**
	 * 根据股票分类和时间段查询推荐股票信息
	 */
	public List<Stock> queryStockHistory(String uriAddress,String userId,String type,int page) throws ClientProtocolException, IOException,
			JSONException {
		// Sends username, type and page and parses rows keyed by "qq", the same element shape as
		// queryStockMiddle.
		Log.v("查询推荐股票信息", userId+uriAddress);
		List<Stock> stocks = new ArrayList<Stock>();
		JSONObject user = new JSONObject();
		user.put("username", userId);
		JSONObject typejson = new JSONObject();
		typejson.put("type", type);
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		System.out.println(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("username", userId));
		System.out.println(userId);
		sendData.add(new BasicNameValuePair("type", type));
		sendData.add(new BasicNameValuePair("page", String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String returnJsonData = EntityUtils.toString(response.getEntity(),
				HTTP.UTF_8);
		Log.d("推荐历史数据查询", returnJsonData);
		System.out.println(returnJsonData);
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		System.out.println("1");
		// The numbered prints around here only trace progress; if the reply is not an array, the
		// trace stops after "1".
		JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
		System.out.println("2");
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			System.out.println("3");
			Stock stock = new Stock();
			System.out.println("4");
			stock.setId(jsontag.getInt("id"));
			System.out.println("5");
			stock.setUsername(jsontag.getString("qq"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));
			System.out.println("6");
			// Same two-decimal rounding of recup as in the other stock queries.
			DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy = jsontag.getDouble("recup");
			String recupStr = df.format(recupcopy);
			stock.setRecup(Double.parseDouble(recupStr));
			stocks.add(stock);
			System.out.println("7");
		}

		return stocks;
	}
	
	/**
	 * 用户登录交互
	 */
	@SuppressLint("NewApi")
	public boolean  loginUser(String username, String userId) throws ClientProtocolException, IOException,
			JSONException {		
		// Logs in by user id alone against a fixed endpoint. On success it fills the shared
		// Information fields that many later calls depend on. It returns true only if every parse
		// step in the try block completes. If some steps finish and a later one throws, the
		// Information fields already assigned keep their new values while the method returns
		// false.
		String uriAddress="http://market-data.example:8080/stock/m/mobile/login.do";
		System.out.println(uriAddress);	
		JSONObject user = new JSONObject();
		user.put("username", username);
		// The JSON built here goes only to the log below; the request body carries just the userId
		// field.
		user.put("userId", userId);

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// userId.toString() throws NullPointerException for a null id before any network traffic.
		sendData.add(new BasicNameValuePair("userId", userId.toString()));
		Log.d("用户登录信息", user.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		System.out.println("xixi");
		JSONTokener jsonParser = new JSONTokener(retSrc);
		JSONObject jsontag=new JSONObject();
		JSONArray jsonarray=new JSONArray();
		// Stays false unless the try block reaches its last line.
		boolean flag = false;

		try {		
				
			System.out.println("11111111111111111111");
			// The reply is expected to be an array whose first element is the user record. An
			// empty array makes get(0) throw, which lands in the catch below.
			jsonarray=(JSONArray) jsonParser.nextValue();
			jsontag=(JSONObject) jsonarray.get(0);
			System.out.println("22222222222222222222"+jsontag.toString());
			// The id is read as a string and then parsed, so either a JSON number or a numeric
			// string works; text that is not a number throws NumberFormatException, which is also
			// caught.
			Information.id = Integer.parseInt(jsontag.getString("id"));
			User usercopy=new User();
			usercopy.setId(Integer.parseInt(jsontag.getString("id")));
			usercopy.setQQ(jsontag.getString("qq"));
			System.out.println("33333333333333333333333");
			// remark and telephone are optional; when missing, the placeholder "--" is stored so
			// display code never sees a missing value.
			if (jsontag.has("remark")) {
				usercopy.setRemark(jsontag.getString("remark"));
			} else {
				usercopy.setRemark("--");
			}
			
			String style=jsontag.getString("style");
			// style is required and must be numeric; it is stored both as an int on the User and
			// as raw text in Information.usertype.
			usercopy.setStyle(Integer.parseInt(jsontag.getString("style")));
			Information.usertype=jsontag.getString("style");
			
			if (jsontag.has("telephone")) {
				usercopy.setTelephone(jsontag.getString("telephone"));
			} else {
				usercopy.setTelephone("--");
			}
			System.out.println("4444444444444");
			// When userName is missing, both the User's username and Information.username keep
			// whatever they held before.
			if (jsontag.has("userName")) {
				usercopy.setUsername(jsontag.getString("userName"));
				Information.username = jsontag.getString("userName");
			}
			System.out.println("test3");
			// Records the login time and sets the judge flag as soon as the core fields have
			// parsed, which is before rolecode is checked.
			Information.start = System.currentTimeMillis();
			Information.judge = true;
			System.out.println("到这了");
		// rolecode is required, and a missing key ends the try block. Only "general" and "master"
		// are mapped to the display labels; any other non-empty code leaves Information.userrole
		// as it was.
		String role = jsontag.getString("rolecode");
			System.out.println("role---" + role);
			if (!role.isEmpty()) {
				if (role.equals("general")) {
					Information.userrole = "用户";
					System.out.println("1");
				}
				if (role.equals("master")) {
					Information.userrole = "高手";
					System.out.println("1");
				}
			}
			System.out.println("Information.userrole---" + Information.userrole);
			// roleId must be an integer; updateUserInfo later sends it back as the role record id.
			Information.roleId=jsontag.getInt("roleId");
			Information.user=usercopy;
			Information.isregistered=true;
			// Set last, after the role data, so Information.userId only changes once the whole
			// record has parsed.
			Information.userId=userId;
			System.out.println("用户登录请求返回的信息输出："+Information.id+Information.user.toString());
			System.out.println("daozhele");
			System.out.println("111111111111");
			flag=true;
			
		} catch (Exception e) {
			// the server may answer with a tag object instead of the user array
			try {
				// This branch only ever leaves flag at false, so the method returns false here
				// whatever tag the server sends; a JSONException is printed and swallowed.
				jsontag=(JSONObject) jsonParser.nextValue();
				String tag=jsontag.getString("tag");
				System.out.println(tag.toString());
				if(tag.equals("false")){
					flag=false;
				}
			} catch (JSONException e1) {
				System.out.println(e1.getMessage());
			}
		}
		return flag;
	
	}
	
	/**
	 * 注册用户交互
	 */
	public boolean registerUser(String username,String password,String style,String QQ,String telephone,
			String remark,String rolecode) throws JSONException,
			ClientProtocolException, IOException {
		// Registration posts two JSON-in-form fields, "user" and "userRole". Both the QQ value and
		// the role's qq come from Information.userId, not from the QQ argument.
		String uriAddress = "http://market-data.example:8080/stock/m/mobile/register.do";
		System.out.println(uriAddress);
		JSONObject userjson = new JSONObject();

		userjson.put("username", username);
		userjson.put("password", password);
		userjson.put("style", style);
		// The QQ parameter is not sent; Information.userId has to be set beforehand.
		userjson.put("QQ", Information.userId);
		userjson.put("telephone", telephone);
		userjson.put("remark", remark);
		// With Android's org.json, putting null removes the key, so "fullname" never appears in
		// the sent JSON.
		userjson.put("fullname", null);

		JSONObject userrole = new JSONObject();

		userrole.put("qq", Information.userId);
		userrole.put("rolecode", rolecode);

		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// Each value is JSON text inside a form field, so the server decodes the form first and
		// then parses the JSON.
		sendData.add(new BasicNameValuePair("user", userjson.toString()));
		sendData.add(new BasicNameValuePair("userRole", userrole
				.toString()));
		Log.d("用户注册信息",
				username + userrole.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("用户注册请求返回的信息", retSrc);

		// 解析返回服务器的数据
		int start = retSrc.indexOf(':') + 1;
		// If the reply has no ',' at all, end is -1 and the substring call below throws
		// StringIndexOutOfBoundsException, which goes to the caller.
		int end = retSrc.indexOf(',');
		String tag = retSrc.substring(start, end);
		Log.e("tag", tag);
		boolean flag;
		if (tag.equalsIgnoreCase("true")) {
			System.out.println("解析后 tag = " + tag);
			// Only on success is the local role label set, using the same general/master mapping
			// as loginUser; rolecode must not be null, since equals is called on it.
			if (rolecode.equals("general"))
				Information.userrole = "用户";
			if (rolecode.equals("master"))
				Information.userrole = "高手";
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 反馈信息交互
	 */
	public boolean feedbackUser(String username,String description) throws JSONException,
			ClientProtocolException, IOException {
		// Posts the feedback as JSON in a single "comment" field. Only a tag equal to "true",
		// ignoring case, returns true; any other tag returns false, and a reply without "tag"
		// throws JSONException.
		JSONObject comment = new JSONObject();

		comment.put("username", username);
		comment.put("description", description);
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock/m/mobilecomment/commentSubmit.do";
		System.out.println(uriAddress);		
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("comment", comment.toString()));
		Log.d("用户添加反馈信息", comment.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("用户添加自选返回的信息", retSrc);
		JSONTokener jsonParser = new JSONTokener(retSrc);
		// The reply must be a JSON object; an array here throws ClassCastException.
		JSONObject jsontag = (JSONObject) jsonParser.nextValue();
		String tag = jsontag.getString("tag");
		boolean flag;
		if (tag.equalsIgnoreCase("true")) {
			System.out.println("解析后 tag = " + tag);
			flag = true;
		}

		else {
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 意见反馈列表查询
	 * @throws JSONException 
	 */
	public List<FeedbackEntity> getFeedbackList(int page) throws ClientProtocolException, IOException, JSONException {
		// Paged list of all feedback entries from a fixed endpoint; only the page number is sent,
		// and each row needs both "description" and "username".
		List<FeedbackEntity> feedbacks = new ArrayList<FeedbackEntity>();
		String uriAddress="http://market-data.example:8080/stock/m/mobilecomment/queryAllComment.do";		
		HttpClient client=new DefaultHttpClient();
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		
		List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("page",String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
        
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));	
		String returnJsonData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("意见反馈列表查询", returnJsonData);
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			
			FeedbackEntity feedback = new FeedbackEntity();
			feedback.setDescription(jsontag.getString("description"));
			feedback.setUsername(jsontag.getString("username"));
			feedbacks.add(feedback);
			System.out.println("------"+jsontag.getString("username")+jsontag.getString("description"));
		}
		return feedbacks;
	}
	
	/**
	 * 高手信息获取
	 */
	public List<Expert> getExpertList(int page) throws ClientProtocolException, IOException, JSONException {
		// Unlike the stock queries, every expert field is optional, so a sparse row still produces
		// an Expert with only the present fields set.
		List<Expert> experts = new ArrayList<Expert>();
		String uriAddress="http://market-data.example:8080/stock/m/mobile/queryAllExpert.do";
		HttpClient client=new DefaultHttpClient();
		HttpPost post=new HttpPost(uriAddress);		
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		
		List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("page",String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		
		String returnJsonData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		System.out.println(returnJsonData);
		
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			
			Expert expert = new Expert();			
			if(jsontag.has("style")){
				// getInt also accepts a numeric string, but a non-numeric style string throws
				// JSONException.
				expert.setStyle(jsontag.getInt("style"));
				System.out.println(jsontag.getInt("style"));
			}
			if(jsontag.has("userName")){
				expert.setUsername(jsontag.getString("userName"));
			}
			if (jsontag.has("qq")) {
				expert.setQq(jsontag.getString("qq"));
				System.out.println(jsontag.getString("qq"));
			}		
			if (jsontag.has("point")) {
				// point is read as a long; the key check above keeps a missing point from
				// throwing.
				expert.setExpertPoint(jsontag.getLong("point"));
				System.out.println(jsontag.getLong("point"));
			}						
		
			if (jsontag.has("remark")) {
				expert.setResume(jsontag.getString("remark"));
			}
			
			if (jsontag.has("telephone")) {
				expert.setPhone(jsontag.getString("telephone"));
			}	
			
			// An empty photo string skips the image fetch. For a non-empty one,
			// MyAccount.getBitmapFromServer is called inside this loop, once for each such expert,
			// before the list is returned.
			if (jsontag.has("photo")) {
				String str=jsontag.getString("photo");
				System.out.println("str---"+str+"___");
				if(!str.equals("")){
					expert.setPhoto(MyAccount.getBitmapFromServer(jsontag.getString("photo")));
				}
			}
			experts.add(expert);
		}
		return experts;
	}
	
	
	
	/**
	 * 普通用户高手信息获取
	 */
	public List<Expert> getUserList(int page) throws ClientProtocolException, IOException, JSONException {
		// Same parsing as getExpertList against a different endpoint; the numbered prints only
		// trace how far the call got.
		List<Expert> experts = new ArrayList<Expert>();
		
		String uriAddress="http://market-data.example:8080/stock/m/mobile/queryUserAllExpert.do";
		System.out.println("1");
		HttpClient client=new DefaultHttpClient();
		System.out.println("2");
		HttpPost post=new HttpPost(uriAddress);		
		System.out.println("3");
		HttpParams httpParams=client.getParams();
		System.out.println("4");
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		System.out.println("5");
		
		System.out.println("6");
		List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
		System.out.println("7");
		sendData.add(new BasicNameValuePair("page",String.valueOf(page)));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		
		HttpResponse response = client.execute(post);
		System.out.println("1");
		
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		
		String returnJsonData = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		System.out.println(returnJsonData);
		
		System.out.println("2");
		
		JSONTokener jsonParser = new JSONTokener(returnJsonData);
		System.out.println("3");
		JSONArray jsonarray= (JSONArray)jsonParser.nextValue();
		System.out.println("4");
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			
			Expert expert = new Expert();			
			// Each key is guarded by has(), exactly as in getExpertList, so both lists handle
			// missing fields the same way.
			if(jsontag.has("style")){
				expert.setStyle(jsontag.getInt("style"));
				System.out.println(jsontag.getInt("style"));
			}
			if(jsontag.has("userName")){
				expert.setUsername(jsontag.getString("userName"));
			}
			if (jsontag.has("qq")) {
				expert.setQq(jsontag.getString("qq"));
				System.out.println(jsontag.getString("qq"));
			}		
			if (jsontag.has("point")) {
				expert.setExpertPoint(jsontag.getLong("point"));
				System.out.println(jsontag.getLong("point"));
			}						
		
			if (jsontag.has("remark")) {
				expert.setResume(jsontag.getString("remark"));
			}
			
			if (jsontag.has("telephone")) {
				expert.setPhone(jsontag.getString("telephone"));
			}	
			
			if (jsontag.has("photo")) {
				String str=jsontag.getString("photo");
				System.out.println("str---"+str+"___");
				if(!str.equals("")){
					expert.setPhoto(MyAccount.getBitmapFromServer(jsontag.getString("photo")));
				}
			}
			experts.add(expert);
		}
		return experts;
	}
	
	
	/**
	 * 高手详情查询
	 */
	public User getExpertInfo(String expertname) throws JSONException, IOException {
		// The expertname argument is sent under the form key "qq". Only the first element of the
		// returned array is used; an empty array throws JSONException to the caller.
		HttpClient client = new DefaultHttpClient();	
		String uriAddress="http://market-data.example:8080/stock/m/mobiles/queryExpertInfo.do";		
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("qq", expertname));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		User user = new User();
		
		JSONTokener jsonParser = new JSONTokener(retSrc);
		JSONArray jsonarray=(JSONArray)jsonParser.nextValue();
		JSONObject jsontag=(JSONObject)jsonarray.get(0);
		int style= jsontag.getInt("style");
		user.setStyle(style);
		user.setQQ(jsontag.getString("qq"));
		// Unlike loginUser, remark and telephone are required here; a missing one throws instead
		// of defaulting to "--".
		user.setRemark(jsontag.getString("remark"));
		user.setTelephone(jsontag.getString("telephone"));
		
		System.out.println(user.toString());
		
		return user;
	}


	/**
	 * 添加自选股票交互
	 */
	public boolean addSelfChoice(String username, String stockcode)
			throws JSONException, ParseException, IOException {
		// The result starts false and becomes true only on an HTTP OK status plus a "true" tag.
		// The username argument is not sent; the owner is Information.userId.
		boolean flag = false;
		JSONObject addSelfchoice = new JSONObject();
		addSelfchoice.put("username", Information.userId);
		addSelfchoice.put("stockcode", stockcode);

		HttpClient client = new DefaultHttpClient();
		String uriAddress = "http://market-data.example:8080/stock/m/mobilestocks/addSelfchoice.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// The JSON with username and stockcode travels as the value of one form field named
		// "addSelfchoice".
		sendData.add(new BasicNameValuePair("addSelfchoice", addSelfchoice
				.toString()));
		Log.d("用户添加自选", addSelfchoice.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code = response.getStatusLine().getStatusCode();
		Log.d("服务器返回的标志吗是：", String.valueOf(code));
		// This method, along with cancleSelfChoice, addRecommend and cancleRecommend, checks the
		// status against AppConstant.HTTP_RESPONSE_STATUS_OK before reading the body. A non-OK
		// reply returns false without parsing.
		if (code != AppConstant.HTTP_RESPONSE_STATUS_OK) {
			flag = false;
		} else {
			String retSrc = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);
			Log.d("用户添加自选返回的信息", retSrc);
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				flag = true;
			}
			// A tag other than "true" or "false" leaves flag at its initial false.
			if (tag.equalsIgnoreCase("false")) {
				System.out.println("解析后 tag = " + tag);
				flag = false;
			}
		}
		return flag;

	}

	/**
	 * 取消自选股票交互
	 */
	public boolean cancleSelfChoice(String id) throws JSONException,
			ParseException, IOException {
		// Removes a self-chosen stock by the id given, sent as a plain form field, and returns
		// true only for an OK status with a "true" tag.
		boolean flag = false;

		HttpClient client = new DefaultHttpClient();
		String uriAddress = "http://market-data.example:8080/stock/m/mobilestock/deleteSelfchoice.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("id", id));
		Log.d("用户取消自选", id);
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code = response.getStatusLine().getStatusCode();
		Log.d("服务器返回的标志吗是：", String.valueOf(code));
		// Initialised empty so the variable has a value on the non-OK path, where the body is
		// never read.
		String retSrc="";
		if (code != AppConstant.HTTP_RESPONSE_STATUS_OK) {
			flag = false;
		} else {
			retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			Log.d("用户取消自选返回的信息", retSrc);
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;

	}

	/**
	 * 添加推荐股票交互
	 */
	public boolean addRecommend(String username, String stockcode,
			int category, double yesterdayprice, String stockname,
			double nowprice, double yesterdayprice2, double recup, int type)
			throws JSONException, ParseException, IOException {
		// add recommendation
		JSONObject addRecommend = new JSONObject();
		// The recommender is always Information.userId. Both "lastprice" and "recprice" carry
		// yesterdayprice; the username and yesterdayprice2 arguments are not sent.
		addRecommend.put("qq", Information.userId);
		addRecommend.put("stockcode", stockcode);
		addRecommend.put("category", category);
		addRecommend.put("stockname", stockname);
		addRecommend.put("nowprice", nowprice);
		addRecommend.put("lastprice", yesterdayprice);
		addRecommend.put("recprice", yesterdayprice);
		addRecommend.put("recup", recup);
		// category and type go into the JSON as numbers, unlike the stock queries, which send them
		// as form strings.
		addRecommend.put("type", type);

		boolean flag;

		HttpClient client = new DefaultHttpClient();
		String uriAddress = "http://market-data.example:8080/stock/m/mobilestocks/addRecommend.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// The whole recommendation travels as JSON text in a single form field named "stock".
		sendData.add(new BasicNameValuePair("stock", addRecommend.toString()));
		Log.d("用户添加推荐", addRecommend.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code = response.getStatusLine().getStatusCode();
		Log.d("服务器返回的标志吗是：", String.valueOf(code));
		String retSrc;
		// A non-OK status returns false without touching the body.
		if (code != AppConstant.HTTP_RESPONSE_STATUS_OK) {
			flag = false;
		} else {
			retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			Log.d("用户添加推荐返回的信息", retSrc);
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;

	}

	/**
	 * 取消推荐股票交互
	 */
	public boolean cancleRecommend(String id) throws JSONException,
			ParseException, IOException {
		// Same shape as cancleSelfChoice: one "id" form field, and a result that needs both an OK
		// status and a "true" tag.
		HttpClient client = new DefaultHttpClient();
		String uriAddress = "http://market-data.example:8080/stock/m/mobilestock/deleteRecommend.do";
		System.out.println(uriAddress);
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("id", id));
		Log.d("用户取消推荐", id);
		boolean flag;
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code = response.getStatusLine().getStatusCode();
		Log.d("服务器返回的标志吗是：", String.valueOf(code));

		// The status check comes before the body is read, so a server error page never reaches the
		// JSON parser.
		if (code != AppConstant.HTTP_RESPONSE_STATUS_OK) {
			flag = false;
		} else {
			String retSrc = EntityUtils.toString(response.getEntity(),
					HTTP.UTF_8);
			Log.d("用户取消推荐返回的信息", retSrc);
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			String tag = jsontag.getString("tag");
			if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				flag = true;
			} else {
				flag = false;
			}

		}

		return flag;

	}
	
	/**
	 * 用户修改密码
	 */
	public boolean updatePassword(String newPassword, String username, int id) throws JSONException, ClientProtocolException, IOException 
	{	
		// Rebuilds the full user record from Information.user and Information.id with only the
		// password replaced, so loginUser must have filled those fields. The id argument is not
		// used; Information.id is sent instead.
		JSONObject userjson = new JSONObject();
		userjson.put("userName", username);
		userjson.put("password", newPassword);
		userjson.put("style", Information.user.getStyle());
		userjson.put("QQ", Information.user.getQQ());
		userjson.put("telephone", Information.user.getTelephone());
		userjson.put("remark", Information.user.getRemark());
		// As in registerUser, the null value removes the "fullname" key from the JSON.
		userjson.put("fullname", null);
		userjson.put("id", Information.id);

		JSONObject optjson = new JSONObject();
		// option "password" tells the shared update endpoint which change this is; updateUserInfo
		// posts to the same address with "info".
		optjson.put("option", "password");
		
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock/m/mobile/updatePassword.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		System.out.println("++++++"+Information.id);
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("user", userjson.toString()));
		sendData.add(new BasicNameValuePair("option", optjson.toString()));
		Log.d("用户修改密码", username);
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		// No charset is passed here, so EntityUtils falls back to the reply's declared charset or,
		// if none is declared, ISO-8859-1. Non-ASCII reply text can therefore decode differently
		// than in the other methods.
		String retSrc = EntityUtils.toString(response.getEntity());
		Log.d("用户取消推荐返回的信息", retSrc);
		// 解析返回服务器的JSON数据
		JSONTokener jsonParser = new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
	String tag=jsontag.getString("tag");
		boolean flag;
		if (tag.equalsIgnoreCase("true")) {
			System.out.println("解析后 tag = " + tag);
			flag = true;
		} else {
			
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 用户修改个人信息
	 */
	public boolean updateUserInfo(String username, String stokeStyle, String qq,String telephone
			,String selfIntro,String userrole,int roleId) throws JSONException,ClientProtocolException, IOException 
	{	
		// Sends the edited profile, the role record and option "info". Only after a "true" tag
		// does it copy qq, remark, style and telephone into Information.user; the username and
		// role are not updated locally.
		JSONObject userjson = new JSONObject();
		JSONObject rolejson = new JSONObject();
		System.out.println("roleId---" + roleId);
		System.out.println("userrole---" + userrole);
		System.out.println("style---" + stokeStyle);
		// styleToNum maps the style label to 1 to 3; any other label becomes 0, and that 0 is what
		// gets sent.
		System.out.println("style---" + styleToNum(stokeStyle));
		userjson.put("userName", username);
		// The password is re-sent from Information.user so that this update keeps it unchanged.
		userjson.put("password", Information.user.getPassword());
		userjson.put("style", styleToNum(stokeStyle));
		userjson.put("QQ", qq);
		userjson.put("telephone", telephone);
		userjson.put("remark", selfIntro);
		userjson.put("fullname", null);
		userjson.put("id", Information.id);
		
		// roleId should be the value loginUser stored in Information.roleId, so the server can
		// tell which role row to update.
		rolejson.put("qq", qq);
		rolejson.put("id", roleId);
		rolejson.put("rolecode", userrole);
		
		JSONObject optjson = new JSONObject();
		optjson.put("option", "info");
		
		HttpClient client=new DefaultHttpClient();
		// This is the same endpoint as updatePassword; the "option" field set below is what
		// separates the two kinds of update.
		String uriAddress="http://market-data.example:8080/stock/m/mobile/updatePassword.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("user", userjson.toString()));
		sendData.add(new BasicNameValuePair("option", optjson.toString()));
		sendData.add(new BasicNameValuePair("userRole", rolejson.toString()));
		Log.d("用户修改用户信息", username);
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("用户取消推荐返回的信息", retSrc);
		// 解析返回服务器的JSON数据
		JSONTokener jsonParser = new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
		String tag=jsontag.getString("tag");
		boolean flag;
		if (tag.equalsIgnoreCase("true")) {
			System.out.println("解析后 tag = " + tag);
			// Local state changes only on success, so a rejected update leaves Information.user
			// matching what the server still holds.
			Information.user.setQQ(qq);
			Information.user.setRemark(selfIntro);
			Information.user.setStyle(styleToNum(stokeStyle));
			Information.user.setTelephone(telephone);
			flag = true;
		} else {
			
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 用户群信息获取
	 */
	public String queryUserRole(String username) throws JSONException, IOException {

		// Returns the reply object re-serialised as a string rather than a parsed result, so
		// callers have to parse it again. A reply that is not a JSON object throws
		// ClassCastException.
		JSONObject queryUserRole = new JSONObject();

		queryUserRole.put("username", username);

		HttpClient client = new DefaultHttpClient();
		String uriAddress = "http://market-data.example:8080/stock/m/mobile/queryuserrole.do";
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		// The JSON with the username is sent as the value of a form field named "userrole".
		sendData.add(new BasicNameValuePair("userrole", queryUserRole
				.toString()));
		Log.d("高手详情查询", queryUserRole.toString());
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine()
				.getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);

		JSONTokener jsonParser = new JSONTokener(retSrc);

		JSONObject jsontag = (JSONObject) jsonParser.nextValue();
		String str = jsontag.toString();
		System.out.println("result");
		return str;
	}
	/**
	 * 获取用户的头像
	 * */
	public String checkUserPhoto(String userId) throws JSONException, IOException{
		// Looks up a user's photo path by id. It returns the reply's "message" as a string when
		// the tag is "true", and null otherwise, so callers must handle null.
		System.out.println("checkUserPhoto");
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/photo.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		System.out.println("1");
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);					    
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    sendData.add(new BasicNameValuePair("qq",userId.toString()));
		System.out.println("2");
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		System.out.println("3");
		int code = response.getStatusLine().getStatusCode();
		Log.d("服务器返回的标志吗是：", String.valueOf(code));
		String retSrc = EntityUtils.toString(response.getEntity(),
				HTTP.UTF_8);
		Log.d("获取头像返回的信息", retSrc);
		System.out.println("服务器返回的标志吗是：" + String.valueOf(code));
		System.out.println("获取头像返回的信息" + retSrc);
		JSONTokener jsonParser = new JSONTokener(retSrc);
		// The status code is only logged; the body is parsed as a JSON object whatever the code.
		JSONObject jsontag = (JSONObject) jsonParser.nextValue();
		String str;
		String tag = jsontag.getString("tag");
		System.out.println("4");
		if (tag.equalsIgnoreCase("true")) {
			// get(...).toString() turns any JSON value into text, so a numeric or nested message
			// still comes back as a string; a missing key throws JSONException.
			str = jsontag.get("message").toString();
			System.out.println("++++++++路径++++++"+str);
		} else {
			str=null;
		}
		return str;
	}
	
	/**
	 * 增加点赞的数量
	 * */
	public Boolean insert_listlike(String qq,String odid,int column) throws JSONException, IOException{
		// Sends qq, the odid argument under the key "udid", and the column number as JSON in a
		// "stockextension" form field; the result is true only for a "true" tag.
		JSONObject Extension=new JSONObject();
		Extension.put("qq", qq);
		Extension.put("udid", odid);
		Extension.put("columns", column);
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/addStockExtension.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("stockextension",Extension.toString()));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		boolean flag;
		JSONTokener jsonParser=new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
		String tag=jsontag.getString("tag");
		if(tag.equalsIgnoreCase("true")){
			System.out.println("解析后 tag = "+tag);
			flag=true;
		}else{
			flag=false;
		}
		return flag;	
	}
	/**
	 * 按高手功能
	 * */
	public Boolean order_master(String userId,String masterId,double price,double amount) throws JSONException, IOException{
		// Purchase request: qq, master id, price and amount go as JSON in a "userPurchase" field.
		// The result is a boxed Boolean that is always non-null.
		JSONObject query_master=new JSONObject();
		query_master.put("qq", userId);
		query_master.put("master", masterId);
		query_master.put("price", price);
		query_master.put("amount", amount);
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/userPurchase.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("userPurchase",query_master.toString()));
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		Boolean order;
		JSONTokener jsonParser=new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
		String tag=jsontag.getString("tag");
		if(tag.equalsIgnoreCase("true")){
			order=true;
		}else{
			order=false;
		}
		return order;
		
	}
	
	
	
	/**
	 * 获取点赞的数量
	 * @throws IOException 
	 * @throws JSONException 
	 * */
	public int query_likenumber() throws JSONException, IOException{
		// Fetches like counts. On a "true" tag it stores size in Information.likeNum and message
		// in Information.likeremain and returns size. On any other tag it returns 0 and updates
		// only likeremain, leaving likeNum as it was.
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/getExtension.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    // The request carries no real parameter; this pair only gives the form a single entry.
	    sendData.add(new BasicNameValuePair("null",null));		    	
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		int likenum,likeremain;
		JSONTokener jsonParser=new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
		String tag=jsontag.getString("tag");
		System.out.println(tag.toString());
		if(tag.equalsIgnoreCase("true")){
			System.out.println("解析后 tag = "+tag);
			// The cast requires "size" to be stored as an Integer. A string, or a number too large
			// for int, throws ClassCastException.
			likenum=(Integer) jsontag.get("size");
			likeremain=Integer.valueOf(jsontag.get("message").toString());
			Information.likeNum=likenum;
			Information.likeremain=likeremain;
			System.out.println("点赞个数为++++++"+likenum);
			System.out.println("点赞个数为++++++++"+likeremain);
		}else{
			likenum=0;
			// "message" is parsed as an integer on both paths, so a non-numeric message throws
			// NumberFormatException even when the tag is false.
			likeremain=Integer.valueOf(jsontag.get("message").toString());
			Information.likeremain=likeremain;
			System.out.println("++++++false+++++++");
		}
		return likenum;
		
	}
	/**
	 * 获取我关注高手的list
	 * */
	public List<Expert> get_master(String qq) throws JSONException, IOException{
		// Lists the experts a user follows. Unlike most queries, the array sits inside the reply
		// object's "message" field. When the tag is not "true" it returns null rather than an
		// empty list, so callers must check for null.
		List<Expert> experts=new ArrayList<Expert>();
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/getMaster.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    sendData.add(new BasicNameValuePair("qq",qq.toString()));		    	
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		JSONTokener jsonParser=new JSONTokener(retSrc);
		JSONObject jsontag=(JSONObject)jsonParser.nextValue();
		String tag=jsontag.getString("tag");
		if(tag.equalsIgnoreCase("true")){
			// getString gives the text of the message value whether the server sent a string
			// holding JSON or an embedded array, and that text is then parsed a second time.
			JSONTokener jsonParser2=new JSONTokener(jsontag.getString("message"));
			JSONArray jsonarray=(JSONArray)jsonParser2.nextValue();
			for(int i=0;i<jsonarray.length();i++){
				JSONObject jsontag2=(JSONObject)jsonarray.get(i);	
				Expert expert=new Expert();
				// Unlike getExpertList, style, userName, qq and point are all required here; one
				// missing key aborts the whole list.
				expert.setStyle(jsontag2.getInt("style"));
				System.out.println(jsontag2.getInt("style"));
				expert.setUsername(jsontag2.getString("userName"));
				expert.setQq(jsontag2.getString("qq"));
				System.out.println(jsontag2.getString("qq"));
				expert.setExpertPoint(jsontag2.getLong("point"));	
				experts.add(expert);	
			}
		}else{
			experts=null;		
		}		
		return experts;		
	}
	/**
	 * 获取我关注高手的股票list
	 * */
	public List<Stock> get_masterstocks(String qq) throws JSONException, IOException{
		// Stocks of followed experts. The reply is a top-level array, unlike get_master's wrapped
		// one, and each row is mapped exactly like the other qq-keyed stock queries.
		List<Stock> stocks=new ArrayList<Stock>();
		HttpClient client=new DefaultHttpClient();
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/getMasterStock.do";
		HttpPost post=new HttpPost(uriAddress);
		HttpParams httpParams=client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
	    List<BasicNameValuePair> sendData= new ArrayList<BasicNameValuePair>();
	    sendData.add(new BasicNameValuePair("qq",qq.toString()));		    	
		post.setEntity(new UrlEncodedFormEntity(sendData,HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		Log.d("服务器返回的标志吗是：", String.valueOf(response.getStatusLine().getStatusCode()));
		String retSrc = EntityUtils.toString(response.getEntity(),HTTP.UTF_8);
		Log.d("高手详情查询返回的信息", retSrc);
		JSONTokener jsonParser=new JSONTokener(retSrc);
		JSONArray jsonarray=(JSONArray)jsonParser.nextValue();
		for(int i=0;i<jsonarray.length();i++){
			JSONObject jsontag=(JSONObject)jsonarray.get(i);
			Stock stock=new Stock();
			stock.setId(jsontag.getInt("id"));
			stock.setUsername(jsontag.getString("qq"));
			stock.setNowprice(jsontag.getDouble("nowprice"));
			stock.setStockcode(jsontag.getString("stockcode"));
			stock.setStockname(jsontag.getString("stockname"));
			stock.setSelecttime(jsontag.getLong("selecttime"));
			// The same two-decimal US-locale rounding of recup as elsewhere, e.g. 0.456 becomes
			// "0.46" and then 0.46.
			DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
			double recupcopy=jsontag.getDouble("recup");
			String recupStr=df.format(recupcopy);
			stock.setRecup(Double.parseDouble(recupStr));
			stocks.add(stock);	
		}	
		return stocks;	
	}
	/**
	 * Loads the comments for one shared item. Each row needs content, createtime and username;
	 * createtime must be millisecond epoch text and is shown in the device's default time zone as
	 * "yyyy-MM-dd HH:mm". A non-numeric time throws NumberFormatException.
	 */
	public List<AppriseMessage> getAppriseData(int shareID) throws ClientProtocolException, IOException, JSONException{
		
		List<AppriseMessage> appriseMessages=new ArrayList<AppriseMessage>();
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost("http://market-data.example:8080/stock//m/shareCommentMobile/getShare.do");
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("shareId",String.valueOf(shareID)));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code=response.getStatusLine().getStatusCode();
		System.out.println("服务器返回的标志吗是："+String.valueOf(code));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		System.out.println("获取返回信息："+retSrc);
		JSONTokener jsonParser = new JSONTokener(retSrc);
		
		JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			String content = jsontag.getString("content");
			String time = jsontag.getString("createtime");
			String username = jsontag.getString("username");
			// Long.parseLong needs digits only; a time sent as a JSON number still works, because
			// getString gives its decimal text.
			Date d = new Date(Long.parseLong(time));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			AppriseMessage m = new AppriseMessage(username, sdf.format(d), content);
			System.out.println("AppriseMessage.content---"+m.getContent());
			appriseMessages.add(m);	
		}
		return appriseMessages;
		
	}
	/**
	 * Loads a user's shared images. Each row becomes a ShowImgAndText holding the image URL, the
	 * raw size string, a formatted time, the fullname as display name, the id, and up to two
	 * comments parsed out of the "message" text.
	 */
	public List<ShowImgAndText> getShowupData(String uriAddress,String userid) throws ClientProtocolException,
			IOException, JSONException {
		List<ShowImgAndText> showupMessages=new ArrayList<ShowImgAndText>();
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(uriAddress);
		HttpParams httpParams = client.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		HttpConnectionParams.setSoTimeout(httpParams, 5000);
		List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
		sendData.add(new BasicNameValuePair("qq",userid));
		post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
		HttpResponse response = client.execute(post);
		int code=response.getStatusLine().getStatusCode();
		System.out.println("服务器返回的标志吗是："+String.valueOf(code));
		String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
		System.out.println("获取返回信息："+retSrc);
		JSONTokener jsonParser = new JSONTokener(retSrc);
		JSONArray jsonarray = (JSONArray)jsonParser.nextValue();
		System.out.println("---------"+jsonarray.toString());
		System.out.println("1");
		System.out.println("lengh---"+jsonarray.length());
		System.out.println("2");
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsontag = (JSONObject) jsonarray.get(i);
			ShowImgAndText sit=new ShowImgAndText();
			String url = jsontag.getString("content");
			String username1=jsontag.getString("qq");
			int id=jsontag.getInt("id");
			String size=jsontag.getString("size");
			String msg=jsontag.getString("message");
			String time=jsontag.getString("createtime");
			Date d=new Date(Long.parseLong(time));
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String username=jsontag.getString("fullname");
			// The comment text is split by position. For "amy:hi", name is "amy" and content is
			// ":hi", because the content substring starts at the colon itself.
			if(msg.equals("")){
				sit.setComment1_name("");
				sit.setComment1_content("");		
				sit.setComment2_name("");
				sit.setComment2_content("");
			   }else if(!msg.contains(";")){
					// A non-empty message without ':' makes indexOf return -1; substring(0, -1)
					// then throws StringIndexOutOfBoundsException, which escapes the method.
					sit.setComment1_name(msg.substring(0, msg.indexOf(":")));
				    sit.setComment1_content(msg.substring(msg.indexOf(":")));		
				    sit.setComment2_name("");
				    sit.setComment2_content("");
			   }else if(msg.contains(";")){
				   // Only the first ';' is used. For "amy:hi;bo:yo", comment 1 is "amy" / ":hi"
				   // and comment 2 is ";bo" / ":yo", because msg2 keeps the ';'. Text after a
				   // second ';' stays inside comment 2's content.
				   String msg1=msg.substring(0, msg.indexOf(";"));
				   sit.setComment1_name(msg1.substring(0,msg1.indexOf(":")));
				   sit.setComment1_content(msg1.substring(msg1.indexOf(":")));
				   String msg2=msg.substring(msg.indexOf(";"));
				   sit.setComment2_name(msg2.substring(0,msg2.indexOf(":")));
				   sit.setComment2_content(msg2.substring(msg2.indexOf(":")));
			   }
			System.out.println("77777");
			// turn the server's file path into a download URL
			if("http://market-data.example:8080".equals("http://market-data.example:8080")){
				// The server-side deploy directory prefix is replaced with the HTTP base address,
				// so the stored file path points at the web server instead.
				url=url.replace("C:\\Server\\jboss-4.2.3.GA\\server\\default\\deploy","http://market-data.example:8080");
			}else{
				url=url.replace("C:\\jboss-4.2.3.GA\\server\\default\\deploy", "http://market-data.example:8080");
			}
			url=url.replace("\\stock.war", "/stock");
			// After the ".war" segment is renamed, every remaining backslash becomes '/'. A stored
			// path ending in \stock.war\img\a.jpg therefore ends in /stock/img/a.jpg.
			url=url.replace("\\", "/");
			System.out.println("url---"+url);
			// The raw "size" string is what goes into the comment field, and the list keeps the
			// server's order.
			sit.setComment(size);
			sit.setPraise("23");
			sit.setUrl(url);
			System.out.println(url);
			sit.setTime(sdf.format(d));
			sit.setName(username);
			sit.setId(id);
			showupMessages.add(sit);
		}
		System.out.println("size---"+showupMessages.size());
		return showupMessages;
	}
	/**
	 * Posts one comment on a shared item as JSON in a "shareComment" field and returns true only
	 * for a "true" tag. Calling toString on each string argument throws NullPointerException for a
	 * null qq, username, fullname or content.
	 */
	public boolean addShowComment(int shareid,String qq,String username,String fullname,String content ) throws ClientProtocolException, IOException, JSONException{
		      JSONObject addcomment=new JSONObject();
		      addcomment.put("qq", qq.toString());
		      addcomment.put("username", username.toString());
		      addcomment.put("fullname", fullname.toString());
		      addcomment.put("content", content.toString());
		      // shareid goes into the JSON as a number, while getAppriseData sends the same id as
		      // form text.
		      addcomment.put("shareid", shareid);
		      HttpClient client = new DefaultHttpClient();
			  HttpPost post = new HttpPost("http://market-data.example:8080/stock//m/shareCommentMobile/addShareComment.do");
			  HttpParams httpParams = client.getParams();
			  HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
			  HttpConnectionParams.setSoTimeout(httpParams, 5000);
			  List<BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
			  sendData.add(new BasicNameValuePair("shareComment",addcomment.toString()));
			  System.out.println(qq+username+"----"+fullname+"----"+content+"----"+shareid);
			  post.setEntity(new UrlEncodedFormEntity(sendData, HTTP.UTF_8));
			  HttpResponse response = client.execute(post);
			  int code=response.getStatusLine().getStatusCode();
			  System.out.println("服务器返回的标志吗是："+String.valueOf(code));
			  String retSrc = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
			  System.out.println("获取返回信息："+retSrc);
			  boolean result ;
			  JSONTokener jsonParser = new JSONTokener(retSrc);
			  JSONObject jsontag = (JSONObject) jsonParser.nextValue();
			  String tag = jsontag.getString("tag");
			  if (tag.equalsIgnoreCase("true")) {
				System.out.println("解析后 tag = " + tag);
				result=true;
			  }else {
				result=false;
			  }
			return result;
	}
	/**
	 * A plain holder of an image URL, qq, id, size and message string. Being a non-static inner
	 * class, it can only be built through an existing DataExchange, e.g. getInstance().new
	 * ShowupMessage(...).
	 */
	public class ShowupMessage{
		private String imageURL;
		private String qq;
		private String id;
		private String size;
		private String msg;
		public ShowupMessage(String imageUrl, String userQq, String itemId,
				String itemSize,String msg) {
			this.imageURL = imageUrl;
			this.qq = userQq;
			this.id = itemId;
			// Passing the size through the setter gives the same result as assigning it directly,
			// as the other fields are.
			this.setSize(itemSize);
			this.msg=msg;
		}
		public String getImageURL() {
			return imageURL;
		}
		public void setImageURL(String imageURL) {
			this.imageURL = imageURL;
		}
		public String getQq() {
			return qq;
		}
		public void setQq(String qq) {
			this.qq = qq;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getSize() {
			return size;
		}
		public void setSize(String size) {
			this.size = size;
		}
		public String getMsg() {
			return msg;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}	
	}
	/**
	 * Hands the multipart upload to HttpAssist.uploadFile and turns its string reply into a
	 * Boolean; only a reply equal to SUCCESS ("1"), ignoring case, gives true.
	 */
	public Boolean uploadFile(File file,String qq){
		Boolean judge=false;
		String uriAddress="http://market-data.example:8080/stock//m/mobilesfour/addphoto.do";		
		String flag = HttpAssist.uploadFile(file, qq, uriAddress);
		if (flag.equalsIgnoreCase(SUCCESS)) judge=true;
		return judge;
	}
	
	/**
	 * Maps the three style labels to 1, 2 and 3; updateUserInfo uses it before sending and when
	 * copying the style locally. Any other label gives 0, and a null label throws
	 * NullPointerException at the first equals.
	 */
	public int styleToNum(String style) {
	int num = 0;
		if (style.equals("保守")) {
			num = 1;
		}
		if (style.equals("稳健")) {
			num = 2;
		}
		if (style.equals("激进")) {
			num = 3;
		}
		return num;
	}

	/**
	 * The inverse of styleToNum: 1, 2 and 3 give back the same labels, so styleToNum of the second
	 * label is 2 and NumToStyle(2) returns that label. Any other number, including 0, returns
	 * null.
	 */
	public String NumToStyle(int num) {
		String style = null;
		if (num == 1) {
			style = "保守";
		}
		if (num == 2) {
			style = "稳健";
		}
		if (num == 3) {
			style = "激进";
		}
			return style;
		}
	}
