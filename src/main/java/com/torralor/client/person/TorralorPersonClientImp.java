package com.torralor.client.person;

import com.torralor.client.TorralorBaseClientAdapter;
import com.torralor.models.TorralorPerson;
import com.torralor.services.TorralorPeopleService;

import java.io.IOException;
import java.util.List;

import org.opensocial.Request;
import org.opensocial.RequestException;
import org.opensocial.Response;

/**
 * 获取填充人员信息的请求封装
 * 
 */
public class TorralorPersonClientImp extends TorralorBaseClientAdapter implements TorralorPersonClient {

	public TorralorPersonClientImp() {
		super();
	}

	public TorralorPersonClientImp(String consumerKey,String consumerSecret,String viewerID) {
		this(consumerKey,consumerSecret,viewerID,false);
	}
	
	public TorralorPersonClientImp(String consumerKey,String consumerSecret,String viewerID,boolean useRest) {
		super();
		this.consumerKey = consumerKey;
		this.consumerSecret = consumerSecret;
		this.viewerID = viewerID;
		this.useRest = useRest;
	}
	
	/**
	 * 通过viewer获取好友信息列表
	 * 
	 * @return 返回值是一个CnfolPerson列表
	 */
	public List<TorralorPerson> getFriendsAsList()  throws RequestException, IOException{
		// "@me" is not blank, so getFriends(String) sends it through
		// TorralorPeopleService.getFriends(userID), not the no-argument request.
		return getFriendsAsList("@me");
	}

	/**
	 * 通过viewer获取好友信息列表
	 * 
	 * @return 返回值是一个Response对象,代表了请求的响应对象
	 */
	public Response getFriends()  throws RequestException, IOException{
		return getFriends("@me");
	}

	/**
	 * 通过用户guid获取好友信息列表
	 * 
	 * @param userID
	 *            人员的id
	 * @return 返回值是一个CnfolPerson列表
	 */
	public List<TorralorPerson> getFriendsAsList(String userID)  throws RequestException, IOException{
		Response response = getFriends(userID);
		return response.getEntries();
	}

	/**
	 * 通过用户guid获取好友信息列表
	 * 
	 * @param userID
	 *            人员的id
	 * @return 返回值是一个Response对象,代表了请求的响应对象
	 */
	public Response getFriends(String userID)  throws RequestException, IOException{
		Request request;
		// A null, empty or whitespace-only id such as "  " falls back to the no-argument service
		// request, so a blank id is never sent.
		if (userID == null || userID.trim().length() == 0) {
			request = TorralorPeopleService.getFriends();
		} else {
			request = TorralorPeopleService.getFriends(userID);
		}

		return send(request);
	}

	/**
	 * 通过viewer获取个人信息
	 * 
	 * @return 返回值是一个CnfolPerson对象
	 */
	public TorralorPerson getViewer() throws RequestException,IOException{
		Request request = TorralorPeopleService.getViewer();
		Response response = send(request);
		// The cast assumes the response entry was built as a TorralorPerson. Any other type throws
		// ClassCastException here.
		return (TorralorPerson) response.getEntry();
	}

	/**
	 * 通过用户guid获取个人信息
	 * 
	 * @param userID
	 *            人员的id
	 * @return 返回值是一个CnfolPerson对象
	 */
	public TorralorPerson getUser(String userID)  throws RequestException, IOException {
		// Unlike getFriends, a blank or null id is passed to the service unchanged.
		Request request = TorralorPeopleService.getUser(userID);
		Response response = send(request);
		return (TorralorPerson) response.getEntry();
	}

}
