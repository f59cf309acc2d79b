/*
 * Holds process-wide connection settings: the endpoint and OAuth URLs plus consumer credentials.
 * They are filled once, when the class is first used, by reading resource.properties from beside
 * this class. Each missing key falls back to a built-in URL, or to an empty string for the
 * credentials. Callers such as the provider read the public fields directly.
 */
package com.torralor.pub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * 供全局使用的变量
 *
 */
public class GlobalVar {
	
	
	private final static Logger logger= Logger.getLogger(GlobalVar.class.toString());
	//服务url
	public static  String REST_ENDPOINT_URL="";
	public static  String RPC_ENDPOINT_URL="";
	public static  String AUTHORIZE_URL="";

	// OAuth 获取AccessToken URL
	public static  String ACCESS_TOKEN_URL="";

	// OAuth 获取RequestToken URL
	public static  String REQUEST_TOKEN_URL="";

	// 认证的CONSUMER_KEY与CONSUMER_SECRET
	public static  String CONSUMER_KEY="";
	public static  String CONSUMER_SECRET="";
	
	
	/**
	 * 加载服务属性文件到缓存中
	 */
	static{
		//加载服务属性文件
		InputStream is = GlobalVar.class.getResourceAsStream("resource.properties");
		
		Properties p=new Properties();
		try {
			p.load(is);
			if(p!=null){
				
				REST_ENDPOINT_URL=p.getProperty("REST_ENDPOINT_URL","http://os.api.social-portal.example/social/rest/");
				RPC_ENDPOINT_URL=p.getProperty("RPC_ENDPOINT_URL","http://os.api.social-portal.example/social/rpc/");
				AUTHORIZE_URL=p.getProperty("AUTHORIZE_URL","http://my.social-portal.example/oauth/authorize");
				ACCESS_TOKEN_URL=p.getProperty("ACCESS_TOKEN_URL","http://my.social-portal.example/oauth/access_token");
				REQUEST_TOKEN_URL=p.getProperty("REQUEST_TOKEN_URL","http://my.social-portal.example/oauth/request_token");
				
				CONSUMER_KEY=p.getProperty("CONSUMER_KEY","");
				CONSUMER_SECRET=p.getProperty("CONSUMER_SECRET","");
				
			}
			
			
		} catch (IOException e) {
			logger.severe("加载参数配置信息出现异常!"+e.getMessage());
		}
		
		
	}

}
