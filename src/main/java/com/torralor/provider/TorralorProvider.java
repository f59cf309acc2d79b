/*
 * Configures an OpenSocial provider named "torralor" from the URLs in GlobalVar; the flag given at
 * construction decides whether requests go to the REST endpoint or to the RPC endpoint.
 */
package com.torralor.provider;

import com.torralor.pub.GlobalVar;

import org.opensocial.providers.Provider;

/**
 * TorralorProvider 的实现
 *
 */
public class TorralorProvider extends Provider {

	private static final long serialVersionUID = 1L;
	
	private boolean useRest = false;
	
	public TorralorProvider(boolean useRest){
		
		this.useRest = useRest;
		
		//设置相关属性
		setName("torralor");
		setVersion("0.8");
		
		//设置endpoint url与OAuth url
		if(this.useRest)
			setRestEndpoint(GlobalVar.REST_ENDPOINT_URL);
		else
			setRpcEndpoint(GlobalVar.RPC_ENDPOINT_URL);
		
		setAuthorizeUrl(GlobalVar.AUTHORIZE_URL);
		setAccessTokenUrl(GlobalVar.ACCESS_TOKEN_URL);
		setRequestTokenUrl(GlobalVar.REQUEST_TOKEN_URL);
	}
	
	/**
	 * The no-argument form selects RPC.
	 */
	public TorralorProvider(){
		this(false);
	}
}
