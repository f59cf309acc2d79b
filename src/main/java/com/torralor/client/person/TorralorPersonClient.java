package com.torralor.client.person;

import com.torralor.client.TorralorBaseClient;
import com.torralor.models.TorralorPerson;

import java.io.IOException;
import java.util.List;

import org.opensocial.RequestException;
import org.opensocial.Response;

/**
 * 获取填充人员信息的请求封装
 * 
 */
public interface TorralorPersonClient extends TorralorBaseClient {

	/**
	 * 通过viewer获取好友信息列表
	 * 
	 * @return 好友信息列表
	 * @throws IOException
	 * @throws RequestException
	 */
	public List<TorralorPerson> getFriendsAsList() throws RequestException, IOException;

	/**
	 * 通过viewer获取好友信息列表
	 * 
	 * @return 返回值是一个Response，代表了请求的响应对象
	 */
	public Response getFriends() throws RequestException, IOException;

	/**
	 * 通过用户guid获取好友信息列表
	 * 
	 * @param userID
	 * @return 好友信息列表
	 * @throws IOException
	 * @throws RequestException
	 */
	public List<TorralorPerson> getFriendsAsList(String userID) throws RequestException, IOException;

	/**
	 * 通过用户guid获取好友信息列表
	 * 
	 * @param userID
	 *            人员的id
	 * @return Response 返回值是一个Response，代表了请求的响应对象
	 */
	public Response getFriends(String userID) throws RequestException, IOException;

	/**
	 * 通过viewer获取个人信息
	 * 
	 * @return TorralorPerson viewer对应的人员对象
	 */
	public TorralorPerson getViewer() throws RequestException, IOException;

	/**
	 * 通过人员id获取个人信息
	 * 
	 * @param userID
	 * @throws IOException
	 * @throws RequestException
	 */
	public TorralorPerson getUser(String userID) throws RequestException, IOException;

}
