package com.torralor.services;

import com.torralor.models.TorralorPerson;

import org.opensocial.Request;
import org.opensocial.services.PeopleService;

/**
 * 人员对像的服务扩展类
 *
 */
public class TorralorPeopleService extends PeopleService {
	
	/**
	 * pid is never set by these methods; only guid and selector fill the path.
	 */
	private static final String restTemplate = "people/{guid}/{selector}/{pid}";
	
	/**
	 * 获取人员的信息
	 * @param guid 人员的id
	 * @return 人员的请求对象
	 */
	public static Request getUser(String guid) {
		return get(guid, "@self");
	}
	
	/**
	 * 获取当前人员的好友列表
	 * @return 好友的请求对象
	 */
	public static Request getFriends() {
		return getFriends("@me");
	}
	
	/**
	 * 获取指定人员的好友列表
	 * @param guid 指定的人员的id
	 * @return 指定人员的好友请求的对象
	 */
	public static Request getFriends(String guid) {
		// "@friends" lists guid's friends, while "@self" in getUser returns the person itself.
		return get(guid, "@friends");
	}
	
	/**
	 * 获取查阅者的信息
	 * @return 查阅者的请求对象
	 */
	public static Request getViewer() {
		// The viewer is "@me" fetched with the "@self" selector.
		return getUser("@me");
	}
	
	/**
	 * 获取信息
	 * @param guid 人员的id
	 * @param selector 选择器
	 * @return 获取的Request
	 */
	private static Request get(String guid, String selector) {
		// Every people request here is a GET whose results are read as TorralorPerson.
		Request request = new Request(restTemplate, "people.get", "GET");
		request.setModelClass(TorralorPerson.class);
		request.setSelector(selector);
		request.setGuid(guid);
		return request;
	}
}
