/*
 * Wraps every call the app makes to one remote HTTP service: posting and listing opinions,
 * comments and likes, reading and changing a user's account values, game counts, purchases, stock
 * ranking lists and quiz questions. Each public method builds its own HttpClient, sends a
 * url-encoded POST with fixed 3000 ms connect and 5000 ms read timeouts, reads the whole body as
 * UTF-8, and parses it with JSONTokener into a JSONObject or JSONArray. The parsed data becomes
 * the return value or goes into entity beans. A few methods also write static fields of
 * Information as a side effect. Calls do not depend on one another and no connection state carries
 * over between them.
 */
package com.quariren.mm.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import com.quariren.mm.bean.Auther;
import com.quariren.mm.bean.Comment;
import com.quariren.mm.entity.Information;
import com.quariren.mm.entity.Opinion;
import com.quariren.mm.entity.Stock;
import com.quariren.mm.entity.User;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds no per-call state: the only field that changes is the singleton reference, and every
 * request method creates and drops its own client, post and JSON objects. Callers reach it through
 * getInstance; the constructor is private.
 */
@SuppressLint("NewApi")
public class DataExchange2 {
	
	/**
	 * Null until the first getInstance call, then kept for the life of the process.
	 */
	private static DataExchange2 instance = null;
	
	private DataExchange2(){}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call;
	 * there is no lock around the null check.
	 */
	public static DataExchange2 getInstance(){
		if(instance == null){
			instance = new DataExchange2();
		}
		return instance;
	} 
	
	//成功
	public static final String SUCCESS = "1";
	//失败
	public static final String FAILURE = "0";
	
	private static final String CHARSET = "utf-8";
	private static final int TIME_OUT = 100000000;
	private static final String TAG = "uploadFile";
	
	/**
	 * 提交观点方法
	 * userName
	 * 用户名
	 * fullName
	 * 作为QQ字段提交
	 * content
	 * 内容
	 * type
	 * 观点类型
	 * 返回服务器的tag结果，失败时返回false*/
	public boolean submitExpertOpinion(String userName,String fullName,String content,int type){
		// Holds the server's "tag" value only when every step succeeds; any exception on the way
		// (network error, a body that is not a JSON object, a missing or non-boolean "tag") sets
		// it to false in the catch block.
		boolean tag;
        try{  
        	System.out.println("正在提交观点信息！");
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostMobile/addStockPost.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            //使用JSON方式组装观点数据为字符串，传输给服务器
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("USERNAME", userName);
            jsonObject.put("QQ",fullName);
            jsonObject.put("CONTENT", content);
            // TYPE goes in as a JSON number, while the other three values are strings; a null
            // userName, fullName or content removes that key from the object rather than storing a
            // JSON null.
            jsonObject.put("TYPE", type);
            // Timeouts are written into the client's parameters before execute, so the connect
            // attempt gives up after 3000 ms and a stalled read after 5000 ms, both ending in the
            // catch block.
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        System.out.println(jsonObject.toString());
	        // The whole opinion travels as one form field named "stockPost" whose value is the
	        // JSON text, so the server has to parse JSON out of a form parameter rather than read
	        // separate fields.
	        sendData.add(new BasicNameValuePair("stockPost",jsonObject.toString()));
	        //最后将json数据以一个参数的形式传入服务器
	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        
	        HttpResponse response = client.execute(post);  
	        //获取返回的状态码，判断是否获取到数据
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	// nextValue returns the first JSON value in the body; if that value is an array,
        	// string or number the cast throws ClassCastException, which the catch-all turns into
        	// false.
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject json = (JSONObject) jsonParser.nextValue();
            tag = json.getBoolean("tag");
    
        }  
        catch(Exception e){
        	System.out.println("提交观点信息失败！");
        	tag = false;
        }
		return tag;
	}
	/**
	 * 获取观点列表
	 * qqName
	 * 不为空时按QQ查询
	 * type
	 * qqName为空时按类型查询*/
	public List<Opinion> getMyExpertOpinion(String qqName,int type)
	{
		// Items are appended one at a time, so if an exception hits partway through the array the
		// method returns the opinions already parsed; a network failure returns an empty list,
		// never null.
		List<Opinion> mArrayList = new ArrayList<Opinion>();
		try{  
        	System.out.println("正在获取观点信息！");
        	System.out.println("qqName:::"+qqName);
        	System.out.println("type:::"+type);
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostMobile/getStockPost.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
            // Exactly one filter is sent with a real value: a non-null qqName selects by qq, and
            // only when qqName is null does the numeric type go out as its decimal string, for
            // example type 2 becomes "2".
            if(qqName != null){
            	System.out.println("qqName为空！");
            	List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
    	        sendData.add(new BasicNameValuePair("qq", qqName));
    	        sendData.add(new BasicNameValuePair("type", null));
    	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
            }else{
            	List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
    	        sendData.add(new BasicNameValuePair("qq", null));
    	        sendData.add(new BasicNameValuePair("type", String.valueOf(type)));
    	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
            }
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            // The body must begin with a JSON array of opinion objects; a JSON object here throws
            // ClassCastException and the method ends with an empty list.
            JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
            for(int i=0;i<jsonarray.length();i++){
            	JSONObject jsontag =  (JSONObject) jsonarray.get(i);
            	Opinion  m = new Opinion();
            	// createtime arrives as a string of epoch milliseconds, for example "86400000",
            	// which Long.parseLong reads and the formatter below turns into "1970-01-02" when
            	// the default time zone is UTC; a non-numeric value throws and stops the loop.
            	long time = Long.parseLong(jsontag.getString("createtime"));
            	Date d = new Date(time);
            	// SimpleDateFormat uses the device's default time zone, so the same timestamp can
            	// show as a different calendar day on devices in different zones.
            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            	System.out.println(sdf.format(d)); 
            	
            	String content = jsontag.getString("content");
            	// commentSize, attentioncount and id are read with getString, so numeric JSON
            	// values arrive as their text form, for example 5 becomes "5".
            	String conment = jsontag.getString("commentSize");
            	String praise = jsontag.getString("attentioncount");
            	String id = jsontag.getString("id");
            	Auther auther = new Auther();
            	String username = jsontag.getString("username");
            	auther.setStrName(username);
            	String rolecode = jsontag.getString("rolecode");
            	String strCategory;
            	// Only the exact rolecode "general" maps to "用户"; any other value, including a
            	// different letter case, becomes "高手".
            	if(rolecode.equals("general")){
            		strCategory = "用户";
            	}else{
            		strCategory = "高手";
            	}
            	auther.setStrCategory(strCategory);
            	// Style 1 maps to "保守" and 2 to "稳健"; every other number, including 0 and 3, maps
            	// to "激进". NumToStyle instead returns null for numbers outside 1 to 3.
            	int n = jsontag.getInt("style");
            	String strStyle;
            	if(n==1){
            		strStyle = "保守";
            	}else if(n==2){
            		strStyle = "稳健";
            	}else{
            		strStyle = "激进";
            	}
            	auther.setStrStyle(strStyle);
            	String strPhotoUrl = null;
            	// photo is optional in the reply; when it is absent the author keeps a null photo
            	// URL instead of failing the whole item.
            	if(jsontag.has("photo")){
                	strPhotoUrl = jsontag.getString("photo");
            	}
            	auther.setStrPhotoUrl(strPhotoUrl);
            	
            	m.setAuther(auther);
            	// The same formatter output is stored, so the opinion's time holds only the date
            	// part without hours or minutes.
            	m.setTime(sdf.format(d));
            	m.setContent(content);
            	m.setConment(conment);
            	m.setPraise(praise);
            	m.setId(id);
            	
            	mArrayList.add(m);
            }
        }  
        catch(Exception e){
        	
        } 
		// The empty catch means callers cannot tell a failed request from a reply with no
		// opinions; both give an empty list.
		return mArrayList;
	}
	/**
	 *删除观点方法 
	 *id
	 *文章的ID编码*/
	public boolean deleteExpertOpinion(String id){
		// Starts false so that any failure caught below leaves the method returning false.
		boolean tag = false;
		try{  
        	System.out.println("正在删除观点信息！");
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostMobile/delStockPost.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        // Only the id form field is sent; a null id still produces a request, and the server's
	        // reply decides the result.
	        sendData.add(new BasicNameValuePair("id", id));
	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject json = (JSONObject) jsonParser.nextValue();
            // A reply without a boolean "tag" throws JSONException, which the catch swallows,
            // leaving the initial false.
            tag = json.getBoolean("tag");
        }  
        catch(Exception e){
        	
        } 
		return tag;
	}
	/**
	 * 点赞方法
	 * id
	 * 文章的ID编号*/
	public boolean praise(String id){
		// Same flow as deleteExpertOpinion, against the like-count endpoint: true only when the
		// reply is a JSON object whose "tag" is true.
		boolean tag = false;
		try{  
        	System.out.println("正在点赞！");
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostMobile/addAttentioncount.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        // The article id is the only form field; the server is expected to raise its attention
	        // count by one per call, and nothing here prevents repeated likes.
	        sendData.add(new BasicNameValuePair("id", id));
	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject json = (JSONObject) jsonParser.nextValue();
            tag = json.getBoolean("tag");
        }  
        catch(Exception e){
        	
        } 
		return tag;
	}
	/**
	 * 提交评论方法
	 * id
	 * 文章的ID编号
	 * qq
	 * 用戶QQ号码
	 * userName
	 * 用户名
	 * content
	 * 输入框内容*/
	public boolean submitComment(String id,String qq,String userName,String content){
		// Assigned on both paths: the server's "tag" on success, false in the catch.
		boolean tag;
        try{  
        	System.out.println("正在提交评论信息！");
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostCommentMobile/addStockPostComment.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("USERNAME", userName);
            jsonObject.put("QQ",qq);
            // The article id goes under SUBJECTID; getComment later reads it back as "subjectid"
            // when listing this article's comments.
            jsonObject.put("SUBJECTID",id);
            jsonObject.put("CONTENT", content);
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        System.out.println(jsonObject.toString());
	        // Like submitExpertOpinion, the comment travels as JSON text inside one form field,
	        // here named "stockPostComment".
	        sendData.add(new BasicNameValuePair("stockPostComment",jsonObject.toString()));
	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject json = (JSONObject) jsonParser.nextValue();
            tag = json.getBoolean("tag");
    
        }  
        catch(Exception e){
        	System.out.println("提交评论信息失败！");
        	tag = false;
        }
		return tag;
	}
	/**
	 * 查看评论方法
	 * id
	 * 文章的ID编号*/
	public List<Comment> getComment(String id){
		// Built incrementally; an exception partway through returns only the comments parsed
		// before it, and a request failure returns an empty list.
		List<Comment> mArrayList = new ArrayList<Comment>();
		try{  
        	System.out.println("正在获取评论信息！");
            HttpClient client = new DefaultHttpClient();
            String uriAddress = "http://backend.example:8080/stock/m/stockPostCommentMobile/getStockPostComment.do";
            System.out.println("uriAddress---"+uriAddress);
            HttpPost post = new HttpPost(uriAddress);   
            HttpParams httpParams = client.getParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        // The lookup key is sent in lower case as "subjectid", matching the field name the
	        // reply uses for each comment.
	        sendData.add(new BasicNameValuePair("subjectid", id));
	        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
            for(int i=0;i<jsonarray.length();i++){
            	JSONObject jsontag =  (JSONObject) jsonarray.get(i);
            	Comment  m = new Comment();
            	String auther = jsontag.getString("username");
            	// Same epoch-millisecond string handling as getMyExpertOpinion: "86400000" becomes
            	// "1970-01-02" under a UTC default time zone.
            	long time = Long.parseLong(jsontag.getString("createtime"));
            	Date d = new Date(time);
            	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            	System.out.println(sdf.format(d)); 
            	String content = jsontag.getString("content");
            	// The comment's own id goes to setOwnId, while the article id (subjectid) goes to
            	// setId, so getId on a Comment returns the article, not the comment.
            	String ownId = jsontag.getString("id");
            	String subjectId = jsontag.getString("subjectid");
            	
            	m.setAuther(auther);
            	m.setTime(sdf.format(d));
            	m.setContent(content);
            	m.setOwnId(ownId);
            	m.setId(subjectId);
            	
            	mArrayList.add(m);
            }
        }  
        catch(Exception e){
        	
        } 
		return mArrayList;
	}
	/**
	 * Sends the qq and returns the "message" value as a Double when the reply's tag is "true",
	 * otherwise 0.0. On success it also writes the reply's id into Information.dataId.
	 */
	public Double queryUserExtension(String qq){

		 // Returned unchanged as 0.0 when any of the caught exceptions occurs before the
		 // assignment below.
		 Double balance = 0.0;
	        HttpClient client = new DefaultHttpClient();  

	        String uriAddress = "http://backend.example:8080/stock/m/mobilesNine/queryUserExtension.do";
	        System.out.println("uriAddress---"+uriAddress);
	        HttpPost post = new HttpPost(uriAddress);   

	        HttpParams httpParams = client.getParams();
	         
	        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
	        HttpConnectionParams.setSoTimeout(httpParams, 5000);

	        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
	        sendData.add(new BasicNameValuePair("qq", qq));

	        // Only the encoding, protocol, IO and JSON exceptions are caught; a ClassCastException
	        // from a non-object body or a NumberFormatException from the id propagates to the
	        // caller.
	        try{
	        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        	//进行访问的对象是HttpClient，要从中取得返回的结果需要一个HttpResponse对象
		        
	        	HttpResponse response = client.execute(post);  
	        	int code = response.getStatusLine().getStatusCode(); 
	        	System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        	String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
		        System.out.println("获取返回信息："+retSrc);
		        JSONTokener jsonParser = new JSONTokener(retSrc);
		        JSONObject jsontag =  (JSONObject) jsonParser.nextValue();
		        
		        // tag is read with getString and compared ignoring case, so a JSON boolean true
		        // (whose text is "true") and a string "TRUE" both count as success.
		        if(jsontag.getString("tag").equalsIgnoreCase("true")){
		        	
		        	// getDouble also accepts a numeric string, so "12.5" and 12.5 both give 12.5;
		        	// a missing or non-numeric message throws JSONException and 0.0 is returned.
		        	balance = jsontag.getDouble("message");
		        	// The id is converted through toString, so both 7 and "7" give 7; a value such
		        	// as "7.0" throws NumberFormatException, which is not caught here.
		        	Information.dataId=Integer.parseInt(jsontag.get("id").toString());
		        }
		        else{
		        	// A reply whose tag is anything other than "true" leaves Information.dataId
		        	// untouched.
		        	balance = 0.0;
		        	
		        }
		        
	        	
	        }catch(UnsupportedEncodingException e){ 
		        e.printStackTrace(); 
		    }catch(ClientProtocolException e){ 
		        e.printStackTrace(); 
		    } catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		return balance;
	}
	/**
	 * Unlike most methods here, nothing is caught: network, encoding and JSON errors all reach the
	 * caller, as does a ClassCastException when the body is not an array. It also writes
	 * Information.balance and, when present, Information.username.
	 */
	public User getUserInfo(String qq,String userName) throws JSONException, IOException{
		
        HttpClient client = new DefaultHttpClient();

        String uriAddress = "http://backend.example:8080/stock/m/mobiles/queryExpertInfo.do";
        HttpPost post = new HttpPost(uriAddress);   

        HttpParams httpParams = client.getParams();
         
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000);

        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
        sendData.add(new BasicNameValuePair("qq", qq));
        sendData.add(new BasicNameValuePair("userName", userName));
        post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));

        HttpResponse response;
        response = client.execute(post);  

        Log.d("服务器返回的标志吗是：",String.valueOf(response.getStatusLine().getStatusCode()));  
        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");
        Log.d("高手详情查询返回的信息",retSrc );  
        System.out.println("获取用户信息返回的信息---"+retSrc);
         
        JSONTokener jsonParser = new JSONTokener(retSrc);

        // This empty array is replaced on the next statement by the parsed reply.
        JSONArray jsonarray = new JSONArray(); 

        jsonarray = (JSONArray) jsonParser.nextValue();

        // Only the first element is used; an empty array makes getJSONObject(0) throw
        // JSONException to the caller.
        JSONObject jsontag =  jsonarray.getJSONObject(0);
        User user = new User();

        int style=jsontag.getInt("style");
        user.setStyle(style);
        // point is read as a string and converted, so "100" sets Information.balance to 100.0; a
        // missing point throws before the remaining fields are set.
        Information.balance=Double.valueOf(jsontag.getString("point"));
        
        user.setQQ(jsontag.getString("qq"));
        
        // Optional fields fall back to fixed placeholder text, so the returned User never has a
        // null remark or telephone.
        if(jsontag.has("remark")){
        	user.setRemark(jsontag.getString("remark"));
        }
        else{
        	user.setRemark("还未设置个性签名！");
        }
        
        if(jsontag.has("telephone")){
        	user.setTelephone(jsontag.getString("telephone"));
        }
        else{
        	user.setTelephone("还未设置电话!");
        }
        
        // Information.username is only overwritten when the reply carries userName; otherwise it
        // keeps its previous value while the User gets "--".
        if(jsontag.has("userName")){
        	user.setUsername(jsontag.getString("userName"));
        	Information.username=jsontag.getString("userName");
        }
        else{
        	user.setUsername("--");
        }
        
        System.out.println(user.toString());
        return user;

	}

	/**
	 * Registers a game entry for the user and returns the server's "tag"; any failure after the
	 * JSON is built returns false.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public boolean addStockGameExtension(String userName,String type){
		System.out.println("正在创建游戏用户！");
        HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock//m/stockGameExtension/addStockGameExtension.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
        JSONObject jsonObject = new JSONObject();
        // A failure while filling the JSON is swallowed, so the request still goes out with
        // whatever keys were added.
        try{
        	jsonObject.put("USERNAME",userName);
        	jsonObject.put("GAMETYPE",type);
        }catch(Exception e){
        	e.getMessage();
        }
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
        // The JSON text is sent as the single form field "stockGameExtension".
        sendData.add(new BasicNameValuePair("stockGameExtension", jsonObject.toString()));
        boolean tag=false;
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        //获取返回的状态码，判断是否获取到数据
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject json = (JSONObject) jsonParser.nextValue();
            tag = json.getBoolean("tag");
        
        }  
        catch(Exception e){
   
        }
        return tag;
        	
	}
	/**
	 * Returns the "message" value as an int when the reply's tag is true, and 100 in every other
	 * case, including network errors and a false tag.
	 */
	public int getGameCount(String userName){
		
		System.out.println("正在获取游戏次数！");
        HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock//m/stockGameExtension/getGameCount.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
       
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();

        sendData.add(new BasicNameValuePair("username", userName));
        // 100 is returned whenever the request fails or the server answers with tag false, so
        // callers see the same number for both.
        int countGameCount=100;
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject jsontag = (JSONObject) jsonParser.nextValue();
            System.out.println("jsontag---"+jsontag.toString());
            
            // getInt accepts numeric strings, so a message of "3" yields 3; a non-numeric message
            // throws and the default 100 is kept.
            if(jsontag.getBoolean("tag")){
            	countGameCount=jsontag.getInt("message");
            }
            
        }  
        catch(Exception e){
        }
		return countGameCount;

	}
	
	/**
	 * Posts qq, point and balance as one JSON form field and returns true only when the reply's
	 * tag is true.
	 */
	public boolean recharge(String qq,long point,double balance){
		boolean result=false;
		
		// point goes in as a JSON long and balance as a double, so they keep their numeric types
		// in the JSON text.
		JSONObject userextension = new JSONObject();
        try {
        	userextension.put("qq", qq);
        	userextension.put("point", point);
        	userextension.put("balance", balance);
        	
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
		HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock//m/mobilesNine/addUserExtension.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
       
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();

        // The form field name "userExtension" starts lower case; getUserExtension sends its JSON
        // under "UserExtension".
        sendData.add(new BasicNameValuePair("userExtension", userextension.toString()));
        
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject jsontag = (JSONObject) jsonParser.nextValue();
            System.out.println("jsontag---"+jsontag.toString());
            
            // Every failure path, including a missing tag, leaves result at its initial false.
            if(jsontag.getBoolean("tag")){
            	result=true;
            }
            else{
            	result=false;
            }
            
        }  
        catch(Exception e){
        	
        }
		
		return result;
		
	}


	/**
	 * Sends the purchase details as JSON and returns the reply's "message" text; on any failure
	 * after the JSON is built it returns the initial value "test".
	 */
	public String buylist(String qq,String master,double price,int type,int moneyType,double amount){
		// Returned unchanged when the request, parsing or the "message" lookup fails, so callers
		// can compare against "test" to detect that case.
		String result="test";
		JSONObject userPurchase = new JSONObject();
        try {
        	System.out.println("购买数据:::");
        	System.out.println("type:::"+type);
        	System.out.println("moneyType:::"+moneyType);
        	System.out.println("amount:::"+amount);
        	userPurchase.put("qq", qq);
        	userPurchase.put("master", master);
        	userPurchase.put("price", price);
        	userPurchase.put("type", type);
        	userPurchase.put("moneyType", moneyType);
        	userPurchase.put("amount", amount);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
		HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock//m/mobilesNine/userPurchase.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
       
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();

        // All six values travel as the JSON text of the single form field "userPurchase".
        sendData.add(new BasicNameValuePair("userPurchase", userPurchase.toString()));
        
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject jsontag = (JSONObject) jsonParser.nextValue();
            System.out.println("jsontag---"+jsontag.toString());
            
            // getString turns a numeric message into its text, so 1 becomes "1".
            result=jsontag.getString("message");
        }  
        catch(Exception e){
        	
        }
		
		return result;
		
	}

	
	/**
	 * Posts point, qq and id as JSON and returns the reply's "tag"; every failure returns false.
	 */
	public boolean getUserExtension(String qq,int point,int id) {

		System.out.println("正在操作股神币！");
        HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock//m/stockGameExtension/getUserExtension.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000);
        JSONObject userextension = new JSONObject();
        try {
            userextension.put("point", point);
            userextension.put("qq", qq);
            userextension.put("id", id);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();

        // This field name starts with a capital U, unlike the "userExtension" field used by
        // recharge.
        sendData.add(new BasicNameValuePair("UserExtension", userextension.toString()));
       
        boolean tag=false;
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONObject jsontag = (JSONObject) jsonParser.nextValue();
            System.out.println("jsontag---"+jsontag.toString());
            tag = jsontag.getBoolean("tag");
            
        }  
        catch(Exception e){
   
        }
        return tag;

	}	
	/**
	 * Fetches one page of the short-period stock ranking and maps each array element to a Stock.
	 * Only UnsupportedEncodingException is caught; network, JSON and cast errors propagate, so the
	 * caller gets either the full list or an exception.
	 */
	public List<Stock> queryTimeShortList(String user_id, int page,long start_time, long end_time) throws ClientProtocolException, IOException, JSONException{
		List<Stock> list = new ArrayList<Stock>();
		System.out.println("正在查询涨幅排行榜！");
        HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock/m/mobilestocks/queryTimeShortList.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
        // This endpoint expects the time range as "start" and "end", while queryTimeMidList sends
        // "startTime" and "endTime".
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
        sendData.add(new BasicNameValuePair("username", user_id));
        sendData.add(new BasicNameValuePair("page", String.valueOf(page)));
        sendData.add(new BasicNameValuePair("start", String.valueOf(start_time)));
        sendData.add(new BasicNameValuePair("end", String.valueOf(end_time)));
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
            System.out.println("jsonarray_length:::"+jsonarray.length());
            for(int i=0;i<jsonarray.length();i++){
            	JSONObject jsontag =  (JSONObject) jsonarray.get(i);

            	System.out.println("stock_name:::"+jsontag.getString("stockname"));
            	Stock stock = new Stock();
            	stock.setId(jsontag.getInt("id"));
    			stock.setUsername(jsontag.getString("username"));
    			stock.setNowprice(jsontag.getDouble("nowprice"));
    			stock.setStockcode(jsontag.getString("stockcode"));
    			stock.setStockname(jsontag.getString("stockname"));
    			stock.setSelecttime(jsontag.getLong("selecttime"));
    			// Formatting with US symbols guarantees a '.' decimal separator, so
    			// Double.parseDouble can read the text back on devices whose locale uses a comma.
    			DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    			double recupcopy= jsontag.getDouble("recup");
    			String recupStr=df.format(recupcopy);
    			// recup is rounded to two decimals by formatting and reparsing, for example
    			// 12.3456 becomes "12.35" and then 12.35, and -0.5 becomes "-0.50" and then -0.5.
    			stock.setRecup(Double.parseDouble(recupStr));
    			list.add(stock);
            }
        }catch(UnsupportedEncodingException e){ 
	        e.printStackTrace(); 
	    }
		return list;
	}
	/**
	 * Same flow and Stock mapping as queryTimeShortList, against the mid-period endpoint with an
	 * extra category filter; exceptions other than the encoding one reach the caller.
	 */
	public List<Stock> queryTimeMidList(String user_id, int page,long start_time, long end_time,int category) throws ClientProtocolException, IOException, JSONException{
		List<Stock> list = new ArrayList<Stock>();
		System.out.println("正在查询涨幅排行榜！");
        HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock/m/mobilestocks/queryTimeMidList.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000); 
        List <BasicNameValuePair> sendData = new ArrayList<BasicNameValuePair>();
        sendData.add(new BasicNameValuePair("username", user_id));
        sendData.add(new BasicNameValuePair("page", String.valueOf(page)));
        // The time range goes out as "startTime" and "endTime", each as a decimal string of the
        // long value.
        sendData.add(new BasicNameValuePair("startTime", String.valueOf(start_time)));
        sendData.add(new BasicNameValuePair("endTime", String.valueOf(end_time)));
        sendData.add(new BasicNameValuePair("category", String.valueOf(category)));
        try{
        	post.setEntity(new UrlEncodedFormEntity(sendData,"UTF-8"));
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
            JSONArray jsonarray = (JSONArray) jsonParser.nextValue();
            System.out.println("jsonarray_length:::"+jsonarray.length());
            for(int i=0;i<jsonarray.length();i++){
            	JSONObject jsontag =  (JSONObject) jsonarray.get(i);

            	System.out.println("stock_name:::"+jsontag.getString("stockname"));
            	Stock stock = new Stock();
            	stock.setId(jsontag.getInt("id"));
    			stock.setUsername(jsontag.getString("username"));
    			stock.setNowprice(jsontag.getDouble("nowprice"));
    			stock.setStockcode(jsontag.getString("stockcode"));
    			stock.setStockname(jsontag.getString("stockname"));
    			stock.setSelecttime(jsontag.getLong("selecttime"));
    			DecimalFormat df=new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    			double recupcopy= jsontag.getDouble("recup");
    			String recupStr=df.format(recupcopy);
    			stock.setRecup(Double.parseDouble(recupStr));
    			list.add(stock);
            }
        }catch(UnsupportedEncodingException e){ 
	        e.printStackTrace(); 
	    }
		return list;
	}
	
	/**
	 * Returns a flat list of strings built from two JSON arrays in the reply, or null when
	 * anything fails, so callers must check for null and not only for an empty list.
	 */
	public ArrayList<String> getQuestion(){
		System.out.println("正在获取问题！");
		ArrayList<String> arrayList=new ArrayList<String>();
		HttpClient client = new DefaultHttpClient();
        String uriAddress = "http://backend.example:8080/stock/m/stockQuestion/getQuestion.do";
        HttpPost post = new HttpPost(uriAddress);   
        HttpParams httpParams = client.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 3000); 
        HttpConnectionParams.setSoTimeout(httpParams, 5000);
        
        try{
	        HttpResponse response = client.execute(post);  
	        int code = response.getStatusLine().getStatusCode(); 
	        System.out.println("服务器返回的标志吗是："+String.valueOf(code));
	        String retSrc = EntityUtils.toString(response.getEntity(), "UTF-8");//获取到的返回信息
	        System.out.println("获取返回信息："+retSrc);
        	JSONTokener jsonParser = new JSONTokener(retSrc);
        	// The body is read as two JSON arrays, one after another in the same text; the second
        	// nextValue continues where the first stopped. If only one array is present, nextValue
        	// throws and the method returns null.
        	JSONArray jsonArray = (JSONArray) jsonParser.nextValue();
            JSONArray jsonArray2 = (JSONArray) jsonParser.nextValue();  
            for(int i=0;i<jsonArray.length();i++){  
                JSONObject jsonObject =  jsonArray.getJSONObject(i);  
                System.out.println("answer---"+jsonObject.get("answer").toString());
                // Each entry of the first array adds two strings, content then answer, so callers
                // read them in pairs; 2 entries give 4 strings.
                arrayList.add(jsonObject.get("content").toString());
                arrayList.add(jsonObject.get("answer").toString());
            }
            for(int i=0;i<jsonArray2.length();i++){  
                JSONObject jsonObject =  jsonArray2.getJSONObject(i);  
                System.out.println("answer---"+jsonObject.get("answer").toString());
                StringBuffer stringBuffer=new StringBuffer();
                // Each entry of the second array adds one string, answer directly followed by
                // displaytext; for example 2 entries in the first array and 3 in the second give 7
                // strings in all.
                stringBuffer.append(jsonObject.get("answer").toString());
                stringBuffer.append(jsonObject.get("displaytext").toString());
                System.out.println("stringBuffer---"+stringBuffer);
                arrayList.add(stringBuffer.toString());
            }
        }catch(Exception e){
        	// Any failure discards the partly filled list and returns null.
        	arrayList=null;
        }
		return arrayList;
		
	}

	/**
	 * Maps "保守" to 1, "稳健" to 2 and "激进" to 3; any other text gives 0, and a null style throws
	 * NullPointerException at the first equals.
	 */
	public int styleToNum(String style){
		int num = 0;
		if(style.equals("保守")){
			num = 1;
		}
		if(style.equals("稳健")){
			num = 2;
		}
		if(style.equals("激进")){
			num = 3;
		}
		return num;
	}
	/**
	 * Maps 1, 2 and 3 back to the three style texts; any other number returns null.
	 */
	public String NumToStyle(int num){
		String style = null;
		if(num==1){
			style = "保守";
		}
		if(num==2){
			style = "稳健";
		}
		if(num==3){
			style = "激进";
		}
		return style;
	}
	
}
