/*
 * Builds OpenSocial requests for activities. Each method fills the shared activities path template
 * and marks results to be read as TorralorActivity. The methods differ only in the user id and in
 * whether the user's own activities or the friends' activities are requested.
 */
package com.torralor.services;

import com.torralor.models.TorralorActivity;

import org.opensocial.Request;
import org.opensocial.services.ActivitiesService;

/**
 * 活动对象的服务扩展类
 *
 */
public class TorralorActivityService extends ActivitiesService {
	
	private static final String restTemplate = "activities/{guid}/{selector}/{appid}/{activityid}";
	
	/**
	 * 获取当前用户的所有活动
	 * @return 当前用户的所有活动
	 */
	public static Request getActivities() {
		
		// "@me" names the current user, so this is the own-activities query for the viewer.
		return getActivities("@me");
	}
	
	/**
	 * 通过id获取指定user的所有activity
	 * @param guid 用户的id
	 * @return 指定user的所有activity
	 */
	public static Request getActivities(String guid) {
		
		Request request = new Request(restTemplate, "activities.get", "GET");
		
		request.setModelClass(TorralorActivity.class);
		request.setSelector("@self");
		request.setAppId("@app");
		request.setGuid(guid);
		return request;
	}
	
	/**
	 * 获取好友的活动
	 * @param guid 指定用户的Id
	 * @return 指定用户的好友的活动列表
	 */
	public static Request getFriendActivities(String guid) {
		
		Request request = new Request(restTemplate, "activities.get", "GET");
		
		request.setModelClass(TorralorActivity.class);
		// @friends switches from the user's own entries to those of the user's friends; everything
		// else matches getActivities.
		request.setSelector("@friends");
		request.setAppId("@app");
		request.setGuid(guid);

		return request;
	}

}
